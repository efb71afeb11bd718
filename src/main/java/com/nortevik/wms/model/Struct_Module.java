/*
 * Describes one menu module: label, security string, icon, target activity and bundle.
 * actionModule opens the target activity, unless the module asks for confirmation and the database
 * still holds pending transactions.
 */
package com.nortevik.wms.model;

import android.app.Activity;
import android.os.Bundle;

import com.nortevik.wms.MainLogic.AppMgr;

import java.util.List;

public class Struct_Module {
    public String nameModule;
    public String security;
    public int iconModule;
    public int confirmPendingTransactions;
    public Class activityTo;
    public Bundle bundle;
    public boolean active;
    public int hasBadge;
    /**
     * Stays null unless set directly, since neither constructor sets it.
     */
    public List<String> syncModules = null;

    public Struct_Module(){

    }

    /**
     * Leaves active, hasBadge and syncModules at their defaults.
     */
    public Struct_Module(String nameModule, String security, int iconModule, int confirmPendingTransactions, Class activityTo, Bundle bundle){
        this.nameModule = nameModule;
        this.security = security;
        this.iconModule = iconModule;
        this.confirmPendingTransactions = confirmPendingTransactions;
        this.activityTo = activityTo;
        this.bundle = bundle;
    }

    /**
     * A confirmPendingTransactions value of 0 or less skips the database count and loads the
     * activity at once. For example, a value of 2 with 3 pending records calls
     * showDialogConfirm(2, activity) instead, and with 0 pending the activity loads.
     */
    public void actionModule(Activity activity){
        int typeScreen = 0;
        if (this.confirmPendingTransactions>typeScreen) {
            int records = AppMgr.MainDBHelper. getCountTransactionsPending();
            if (records>0) {
                AppMgr.showDialogConfirm(this.confirmPendingTransactions, activity);
            }else{
                AppMgr.CommAppMgr().loadActivity( this.activityTo, activity, this.bundle );
            }
        }
        else {
            AppMgr.CommAppMgr().loadActivity( this.activityTo, activity, this.bundle );
        }

    }
}
