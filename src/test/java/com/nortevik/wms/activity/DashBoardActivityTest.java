/*
 * Tests the dashboard's own actions: settings (scanner, printer, language), resync and expired
 * sessions, catalog image download, rebuilding after recreation, the calendar button, and logout
 * forced from elsewhere. Each test resets AppRun and gets a synced dashboard through
 * AppRun.dashboard, by default as the supervisor. Two helpers act as outside parties over real
 * HTTP: pickerLogsInElsewhere posts a login for another device, and one test publishes a message
 * to the messaging service the app listens to. completedTab opens the transactions tile, reads a
 * label and closes that activity again, so the language can be checked on a screen the dashboard
 * opens.
 */
package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.AppRun;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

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
        // Uses the supervisor account.
        return dashboard("super", "Super#2024");
    }

    private static DashBoardActivity dashboard(String user, String password) throws Exception {
        return AppRun.dashboard(user, password);
    }

    /** The picker logging in on another device. */
    private static void pickerLogsInElsewhere() throws Exception {
        // Posts a JSON login for the picker with the deviceId "other-device". Any response code
        // other than 200 fails the test, and the body is closed without being read.
        HttpURLConnection post = (HttpURLConnection) new URL("https://app.vendor.example/ApiModel/api/Login/Post").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"user\":\"picker\",\"password\":\"Picker#2024\",\"deviceId\":\"other-device\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        post.getInputStream().close();
    }

    @Test
    public void settingsChangeTheLanguageAndTheScanner() throws Exception {
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.btnSettings).performClick();
        // Runs the posted work so the settings views exist before they are used.
        shadowOf(Looper.getMainLooper()).idle();
        ((Switch) dashboard.findViewById(R.id.switchCamera)).setChecked(true);
        // Checking switchCamera changes the current scanner at once, with no save step.
        assertEquals(4, AppMgr.CommAppMgr().CurrentScanner);

        dashboard.findViewById(R.id.PrinterBtn).performClick();
        ((Spinner) dashboard.findViewById(R.id.spnOptionsType)).setSelection(1);
        ((EditText) dashboard.findViewById(R.id.edtAddress)).setText("127.0.0.1");
        ((EditText) dashboard.findViewById(R.id.edtPortNumber)).setText("9100");
        dashboard.findViewById(R.id.backPrinterSettings).performClick();
        // The printer values are taken when backPrinterSettings is clicked. The port text "9100"
        // becomes the int 9100.
        assertEquals("127.0.0.1", AppMgr.getDataPrinter().getAddress());
        assertEquals(9100, AppMgr.getDataPrinter().portNumber);

        dashboard.findViewById(R.id.LangBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 of the language list stores "es" under languageConfig and starts a new dashboard,
        // which AppRun.next returns.
        assertEquals("es", AppMgr.MainDBHelper.getSpecificConfig("languageConfig").getValue());
        DashBoardActivity rebuilt = AppRun.next(DashBoardActivity.class);
        assertEquals("es", rebuilt.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // a screen that the dashboard opens reads Spanish, and English once English is chosen again
        assertEquals("Completadas", completedTab(rebuilt));
        rebuilt.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rebuilt.findViewById(R.id.LangBtn).performClick();
        // Item 0 switches back; the dashboard is rebuilt again and its transactions screen reads
        // English.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Completed", completedTab(AppRun.next(DashBoardActivity.class)));
    }

    private static String completedTab(DashBoardActivity dashboard) throws Exception {
        // The tile is looked up by its label in the dashboard's current language. The transactions
        // activity is finished after the read so it does not stay open.
        AppRun.openTile(dashboard, dashboard.getString(R.string.transactions));
        TransactionActivity transactions = AppRun.next(TransactionActivity.class);
        String text = ((TextView) transactions.findViewById(R.id.btnCompleted)).getText().toString();
        transactions.finish();
        return text;
    }

    @Test
    public void resyncRunsItsModulesAndAStaleSessionLeadsToTheLogin() throws Exception {
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.btnSync).performClick();
        // The resync shows a fragment tagged "resync"; once that tag is no longer found, the
        // resync is over.
        AppRun.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("resync") == null);

        // A token the server will not accept makes the next sync end in the session-expired
        // dialog.
        AppMgr.token = "stale";
        dashboard.findViewById(R.id.btnSync).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.customDialogOk) != null);
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals(dashboard.getString(R.string.sesionExpired), ((TextView) expired.findViewById(R.id.txt_message)).getText().toString());
        expired.findViewById(R.id.customDialogOk).performClick();
        // OK on that dialog starts the login.
        assertEquals(LoginActivity.class.getName(), AppRun.started().getComponent().getClassName());
    }

    @Test
    public void catalogImagesAreDownloaded() throws Exception {
        dashboard();
        File catalog = new File(AppMgr.catalogPath);
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Each round advances the main looper by a second and then counts the folder's
            // entries, until there are 31 (30 + 1). printerLogo.jpg must be one of them.
            return catalog.list().length == 30 + 1;
        });
        assertTrue(new File(catalog, "printerLogo.jpg").exists());
    }

    @Test
    public void theDashboardKeepsItsTilesWhenTheSystemRecreatesIt() throws Exception {
        DashBoardActivity dashboard = dashboard();
        // a configuration change (a font size, a tablet turned) rebuilds the pages from saved state
        ActivityController<DashBoardActivity> recreated = Robolectric.buildActivity(DashBoardActivity.class, dashboard.getIntent()).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = recreated.get().getSupportFragmentManager().getFragments();
        assertTrue(!pages.isEmpty());
        for (Fragment page : pages) {
            RecyclerView tiles = page.requireView().findViewById(R.id.recyclerModules);
            // Every restored page must have a tile list with at least one item.
            assertTrue(tiles.getAdapter().getItemCount() > 0);
        }
        // The recreated activity is taken down explicitly so it does not outlive the test.
        recreated.pause().stop().destroy();
    }

    @Test
    public void calendarHandsOffToTheCalendarApp() throws Exception {
        View calendar = dashboard().findViewById(R.id.btnCalendar);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        calendar.performClick();
        // The click must start exactly this calendar component, compared by package and class
        // name.
        assertEquals(new ComponentName("com.google.android.calendar", "com.android.calendar.LaunchActivity"), AppRun.started().getComponent());
    }

    @Test
    public void loginOnAnotherDeviceClosesThisSession() throws Exception {
        dashboard("picker", "Picker#2024");
        // A logout action addressed to another user on another device.
        String forSomeoneElse = URLEncoder.encode("{\"type\":\"action\",\"typeValue\":\"logout\",\"to\":\"someone\",\"device\":\"other-device\"}", "UTF-8");
        HttpURLConnection publish = (HttpURLConnection) new URL("https://ps.pndsn.com/publish/pub/sub-c-standin-placeholder/0/wms-standin-placeholder/0/" + forSomeoneElse).openConnection();
        assertEquals(200, publish.getResponseCode());
        // A real sleep gives the message time to arrive over the network before the looper runs.
        // Nothing may start, so this session survives a message meant for someone else.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppRun.started());

        Intent[] started = new Intent[1];
        // The outside login is repeated until the app reacts, because the notice it causes can
        // arrive late. Each round posts, sleeps 500 ms, runs the main looper and checks for a
        // started activity.
        AppRun.waitFor(() -> {
            try {
                pickerLogsInElsewhere();
                Thread.sleep(500);
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so they are wrapped.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            started[0] = AppRun.started();
            return started[0] != null;
        });
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // The login is started with the multipleSesion string as its ShowMessageWarning extra.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.multipleSesion), started[0].getStringExtra("ShowMessageWarning"));
    }
}
