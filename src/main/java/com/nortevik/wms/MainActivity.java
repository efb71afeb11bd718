package com.nortevik.wms;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.request.APIMgr;

import java.io.File;

/**
 * The launcher: sets up what the manager and the screens share, then opens the dashboard when the
 * data was synced (the dashboard itself sends an expired session back to the login), else the
 * login.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.MainDBHelper = DBHelper.getInstance(this);
        if (AppMgr.ApiMgr == null) AppMgr.ApiMgr = new APIMgr(this);

        File catalog = new File(getFilesDir(), "catalog");
        catalog.mkdirs();
        AppMgr.catalogPath = catalog.getPath();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppMgr.screenWidth = metrics.widthPixels;
        AppMgr.screenHeight = metrics.heightPixels;
        AppMgr.isPhone = getResources().getConfiguration().smallestScreenWidthDp < 600;

        Struct_Config dataSynced = AppMgr.MainDBHelper.getSpecificConfig("dataSynced");
        boolean synced = dataSynced != null && "1".equals(dataSynced.getValue());
        AppMgr.CommAppMgr().loadActivity(synced ? DashBoardActivity.class : LoginActivity.class, this, new Bundle());
        finish();
    }
}
