package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.nortevik.wms.AppRun;
import com.nortevik.wms.MainActivity;
import com.nortevik.wms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The dashboard's own jobs, from the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    private static DashBoardActivity dashboard() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = AppRun.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtName)).setText("super");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Super#2024");
        login.findViewById(R.id.loginLayout).performClick();
        AppRun.next(SyncActivity.class);
        return AppRun.next(DashBoardActivity.class);
    }

    /** The same user logging in on another device. */
    private static void loginElsewhere(String user, String password) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("https://app.vendor.example/ApiModel/api/Login/Post").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"user\":\"" + user + "\",\"password\":\"" + password + "\",\"deviceId\":\"other-device\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        post.getInputStream().close();
    }

    @Test
    public void loginOnAnotherDeviceClosesThisSession() throws Exception {
        dashboard();
        loginElsewhere("picker", "Picker#2024");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppRun.started());

        Intent[] started = new Intent[1];
        AppRun.waitFor(() -> {
            try {
                loginElsewhere("super", "Super#2024");
                Thread.sleep(500);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            started[0] = AppRun.started();
            return started[0] != null;
        });
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.multipleSesion), started[0].getStringExtra("ShowMessageWarning"));
    }
}
