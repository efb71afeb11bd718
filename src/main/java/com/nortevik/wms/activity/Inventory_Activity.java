/*
 * Shows the inventory menu and routes its two entries. Physical Inventory first checks for pending
 * local transactions and may ask for confirmation. It then places a resync fragment over the menu
 * and opens the inventory screen only once that fragment posts a result. Cycle Count skips the
 * check and the resync and places its list over the menu directly. Both fragments are added on top
 * of the menu container rather than replacing it, and the system back key is ignored, so
 * backButton is how the screen closes.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityPhysicalInventoryBinding;
import com.nortevik.wms.fragments.ResyncFragment;
import com.nortevik.wms.fragments.adjustment.CycleCountListFragment;
import com.nortevik.wms.model.Struct_Config;

import java.util.ArrayList;

public class Inventory_Activity extends AppCompatActivity {
    ActivityPhysicalInventoryBinding binding;
    String tenantId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhysicalInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // tenantId stays empty unless the stored tenantId config and its parameter are both
        // non-null.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
            if (config != null && config.parameter != null) {
                tenantId = config.parameter;
            }

        binding.iconPhysicalInv.setOnClickListener(v -> {
            // The icon is disabled before the flow starts, so further taps are blocked while it
            // runs; this class does not re-enable it.
            AppMgr.disableView(binding.iconPhysicalInv);
            startModule(1, "Physical Inventory");
        });
        binding.iconCycleCount.setOnClickListener(v -> {
            // Cycle Count goes straight to its list, with no pending-transaction check and no
            // resync.
            initPhysicalInventoryWithSubType(3, "Cycle Count");
        });
        binding.backButton.setOnClickListener(v -> finish());
    }

    /**
     * The override is empty, so the system back key does nothing here and only backButton finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Any pending count above zero, for example 3, routes through the confirmation dialog; a count
     * of 0 goes straight to the resync.
     */
    private void startModule(int module, String moduleTitle) {
        int countPendingTransactions = AppMgr.MainDBHelper.getCountTransactionsPending();
        if (countPendingTransactions > 0) {
            showDialogConfirm(module, moduleTitle, Inventory_Activity.this);
        } else {
            startModuleAndSyncData(module, moduleTitle);
        }
    }
    /**
     * Only the affirmative button gets a listener here. It starts the resync and then closes the
     * dialog.
     */
    public void showDialogConfirm(int module, String moduleTitle, Context context) {
        String title = context.getString(R.string.confirm);
        String message = context.getString(R.string.pendingTransactions);
        String positive = context.getString(R.string.transactionsPending);
        String negative = "WARNING";

        Dialog confirmationDialog = AppMgr.renderNewDialogPositiveNegative(context, title, message, positive, negative);
        Button buttonAffirmative = confirmationDialog.findViewById(R.id.btnYes);
        buttonAffirmative.setOnClickListener(v -> {
            startModuleAndSyncData(module, moduleTitle);
            confirmationDialog.cancel();
            confirmationDialog.dismiss();
        });
        confirmationDialog.show();
    }
    /**
     * Adds a ResyncFragment over the menu with the list of modules to refresh, then waits for its
     * result before opening the module.
     */
    public void startModuleAndSyncData(int module, String moduleTitle) {
        ArrayList<String> modulesToSync = new ArrayList<>();
        modulesToSync.add("Time Server");
        modulesToSync.add("Warehouse Items");
        modulesToSync.add("Time Server");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ResyncFragment resyncFragment = new ResyncFragment();
        resyncFragment.setSyncModules(modulesToSync);

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.menuView.getId(), resyncFragment, "RESYNC_DATA");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        // The listener is registered after the commit. FragmentManager keeps a result set before a
        // listener exists and delivers it on registration. A later call with the same key replaces
        // this listener, so repeated starts do not stack callbacks. Delivery is tied to this
        // activity's lifecycle.
        fragmentManager.setFragmentResultListener("RESYNC_DATA_RESULT",
                this, (requestKey, result) ->
                        initPhysicalInventoryWithSubType(module, moduleTitle));
    }
    /**
     * Type 1 opens InventoryActivity with Module set to PhysicalInventory, type 3 places the cycle
     * count list over the menu, and any other value does nothing.
     */
    private void initPhysicalInventoryWithSubType(int typeEnumActivity, String moduleTitle){
            switch (typeEnumActivity) {
                case 1:
                    Bundle params = new Bundle();
                    params.putString("Module", "PhysicalInventory");
                    AppMgr.CommAppMgr().loadActivity(InventoryActivity.class,
                            Inventory_Activity.this, params);
                    break;
                case 3:
                    CycleCountListFragment cycleCountFrag = CycleCountListFragment.newInstance();
                    FragmentManager supportFragmentMngr = getSupportFragmentManager();
                    FragmentTransaction fragmentTransact = supportFragmentMngr.beginTransaction();
                    fragmentTransact.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                    fragmentTransact.add(binding.menuView.getId(), cycleCountFrag, "cycleCountList").commit();
                    // The result listener for the cycle count fragment only logs that the fragment
                    // came back.
                    supportFragmentMngr.setFragmentResultListener("inventory", this, (requestKey, result) -> System.out.println("BACK FROM FRAGMENT"));
                    break;
            }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to AppMgr first; returning the superclass result keeps normal dispatch
        // to the views.
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }
}
