package com.nortevik.wms;

import static org.junit.Assert.assertNotNull;

import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.SyncActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.EditText;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void loginSyncDashboard() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = AppRun.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtName)).setText("super");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Super#2024");
        login.findViewById(R.id.loginLayout).performClick();
        SyncActivity sync = AppRun.next(SyncActivity.class);
        DashBoardActivity dashboard = AppRun.next(DashBoardActivity.class);
        assertNotNull(dashboard);
    }
}
