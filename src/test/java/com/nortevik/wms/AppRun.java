package com.nortevik.wms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.model.Struct_Module;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would under Robolectric: activities started through the app's own
 * intents, the main looper idled while the stand-in server answers on other threads.
 */
public final class AppRun {

    private AppRun() {
    }

    private static final List<ActivityController<?>> running = new ArrayList<>();

    /** A fresh process: the last test's screens closed, no manager state, a new database helper. */
    public static void reset() throws Exception {
        // answers still on their way to the last screens arrive first
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : running) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen the app already finished
            }
        }
        running.clear();
        // each test class starts from the seed's data
        StandInServer.start(StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> name.endsWith("Test") || name.endsWith("StartApp")).findFirst().orElse("")));
        // the device plays the app's sounds (Robolectric's player knows no media by itself)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // a device has an id; Robolectric's settings start empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device-1");
        if (AppMgr.MainDBHelper != null) {
            AppMgr.MainDBHelper.close();
            AppMgr.MainDBHelper.setNewInstance();
        }
        AppMgr.MainDBHelper = null;
        if (AppMgr.ApiMgr != null) {
            // answers to the last test's screens are not delivered to this one
            AppMgr.ApiMgr.getRequestQueue().cancelAll(request -> true);
            AppMgr.ApiMgr.getRequestQueue().stop();
        }
        AppMgr.ApiMgr = null;
        AppMgr.AppURL = null;
        AppMgr.onlyLogin = false;
        AppMgr.setNull();
        // the FileProvider keeps the folders of the first app it served; each test's app has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Logs in from the launcher, as a person would, through the first sync to the dashboard. */
    public static DashBoardActivity dashboard(String user, String password) throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtName)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.loginLayout).performClick();
        next(SyncActivity.class);
        DashBoardActivity dashboard = next(DashBoardActivity.class);
        // the catalog's pictures, fetched a second after the start, arrive before the test goes on
        // (none lands after the test has ended)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> AppMgr._catalogFiles == null || AppMgr.filesDownloaded >= AppMgr._catalogFiles.size());
        return dashboard;
    }

    /** Does what tapping the dashboard's tile of this name does. */
    public static void openTile(DashBoardActivity dashboard, String name) {
        for (Struct_Module module : dashboard.getModules()) {
            if (module.nameModule.equals(name)) dashboard.startModuleAndSyncData(module);
        }
    }

    /** Idles the main looper until the condition holds (requests run on Volley's threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The next activity the app asked for, or null (other intents, such as permission requests, are skipped). */
    public static Intent started() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) return intent;
        }
        return null;
    }

    /** Starts the activity that the app asked for last. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) started[0] = intent;
            }
            return started[0] != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        running.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
