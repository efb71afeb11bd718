/*
 * Tests the path from MainActivity to login, the first sync, the dashboard's tiles and logout,
 * plus the session and permission checks behind them. Each test first resets AppRun. UI tests
 * reach the login screen through loginScreen, or a synced dashboard through AppRun.dashboard, then
 * drive views by typing and clicking. They check field errors, dialogs, table row counts and
 * stored config values. sessionRules and permissionRules build no activity; they assign the
 * DBHelper instance themselves, write config or security rows, and call AppMgr's checks directly.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Module;
import com.nortevik.wms.model.Struct_Security;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The program's start: login, the first sync, the dashboard and logout, from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no test depends on another's database or started activities.
        AppRun.reset();
    }

    private static LoginActivity loginScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The LoginActivity comes from AppRun.next, the next activity started, not from
        // MainActivity itself.
        return AppRun.next(LoginActivity.class);
    }

    private static void typeAndLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edtName)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        // Login is triggered by a click on the loginLayout view.
        login.findViewById(R.id.loginLayout).performClick();
    }

    private static DashBoardActivity syncedDashboard(String user, String password) throws Exception {
        return AppRun.dashboard(user, password);
    }

    private static List<String> tiles(DashBoardActivity dashboard) {
        List<String> names = new ArrayList<>();
        // Names are taken in the dashboard's module order, which pickerSeesOnlyTheTilesItMayOpen
        // compares exactly.
        for (Struct_Module module : dashboard.getModules()) names.add(module.nameModule);
        return names;
    }

    private static long rows(String table) {
        // Counts rows through the same DBHelper the app writes to.
        return DatabaseUtils.queryNumEntries(AppMgr.MainDBHelper.getWritableDatabase(), table);
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        LoginActivity login = loginScreen();
        // Each empty field is tried on its own: first an empty name with a password, then a name
        // with an empty password. Each must put an error on the empty field.
        typeAndLogin(login, "", "x");
        assertNotNull(((EditText) login.findViewById(R.id.edtName)).getError());
        typeAndLogin(login, "super", "");
        assertNotNull(((EditText) login.findViewById(R.id.edtPassword)).getError());
        // Null means neither click started an activity, so the screen stayed on the login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = loginScreen();
        typeAndLogin(login, "super", "not-the-password");
        // The message dialog shows up only after the reply arrives, so the test polls until the
        // latest dialog is showing and holds the message view.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog);
        assertTrue(message.getText().length() > 0);
        // A refused login leaves the password field empty.
        assertEquals("", ((EditText) login.findViewById(R.id.edtPassword)).getText().toString());
    }

    @Test
    public void firstLoginSyncsEveryModuleAndShowsTheSupervisorsTiles() throws Exception {
        DashBoardActivity dashboard = syncedDashboard("super", "Super#2024");
        for (String table : new String[]{"cItem", "cItemUPC", "cCategory", "cWareHouse", "cWareHouseLocation",
                "warehouseItems", "cFiles", "cUserSecurity", "cTruck", "cEmployee", "cVendor", "ldDeliveryItemStatus",
                "cManualInventoryStatus"}) {
            // Every listed table must hold at least one row after the first sync; the table name
            // is the failure message.
            assertTrue(table, rows(table) > 0);
        }
        // cItem must hold exactly 120 rows, not just some.
        assertEquals(120, rows("cItem"));
        // dataSynced is "1" once the sync has run.
        assertEquals("1", AppMgr.MainDBHelper.getSpecificConfig("dataSynced").getValue());
        assertTrue(tiles(dashboard).containsAll(List.of("Picking", "Pick Ticket", "Receive", "Physical Inventory", "Load Truck", "Production")));
        // the password is kept, but not as it was typed
        String password = AppMgr.getConfigValue("listasoPrivateViaKey2020", "");
        // The stored value must be non-empty and must not contain the typed password anywhere.
        assertTrue(!password.isEmpty() && !password.contains("Super#2024"));
    }

    @Test
    public void pickerSeesOnlyTheTilesItMayOpen() throws Exception {
        // The comparison is exact and ordered, so an extra tile or a different order fails.
        assertEquals(List.of("Picking", "Pick Ticket", "Pick & Pack", "Item Inquiry"), tiles(syncedDashboard("picker", "Picker#2024")));
    }

    @Test
    public void logoutLeadsToTheLoginAndTheNextLoginSkipsTheSync() throws Exception {
        DashBoardActivity dashboard = syncedDashboard("super", "Super#2024");
        dashboard.findViewById(R.id.btnLogout).performClick();
        // The logout click opens a confirmation dialog; only its Yes button leads to the login.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnYes).performClick();
        LoginActivity login = AppRun.next(LoginActivity.class);
        // The login screen comes back with the last user name already filled in.
        assertEquals("super", ((EditText) login.findViewById(R.id.edtName)).getText().toString());

        typeAndLogin(login, "super", "Super#2024");
        // This time the login is typed directly and the dashboard must follow, with no call to
        // AppRun.dashboard.
        assertNotNull(AppRun.next(DashBoardActivity.class));
    }

    @Test
    public void sessionRules() {
        // MainDBHelper is assigned here because these tests build no activity.
        AppMgr.MainDBHelper = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        // expriresOn is written in this local-time pattern, with no zone in the text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        ArrayList<Struct_Config> session = new ArrayList<>();
        // Expiry one hour ahead (3,600,000 ms) and SessionClosed "0": the token is valid.
        session.add(new Struct_Config("expriresOn", format.format(new Date(System.currentTimeMillis() + 3600000)), 1));
        session.add(new Struct_Config("SessionClosed", "0", 1));
        AppMgr.MainDBHelper.insertConfigObjects(session);
        assertTrue(AppMgr.CommAppMgr().validateToken());

        // SessionClosed "1" alone makes the token invalid while the expiry is still in the future.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("SessionClosed", "1", 1));
        assertFalse(AppMgr.CommAppMgr().validateToken());

        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("SessionClosed", "0", 1));
        // With the session reopened but the expiry 1000 ms in the past, the token is invalid
        // again, so both conditions must hold.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("expriresOn", format.format(new Date(System.currentTimeMillis() - 1000)), 1));
        assertFalse(AppMgr.CommAppMgr().validateToken());
    }

    @Test
    public void permissionRules() {
        AppMgr.MainDBHelper = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<Struct_Security> security = new ArrayList<>();
        // "W" on Receive grants it, "D" on Production denies it, an area with no row (Load Truck)
        // is denied, and a null name is allowed.
        security.add(security(405, "Receive", "W"));
        security.add(security(412, "Production", "D"));
        AppMgr.MainDBHelper.saveUserSecurity(security);
        assertTrue(AppMgr.hasPermission("Receive"));
        assertFalse(AppMgr.hasPermission("Production"));
        assertFalse(AppMgr.hasPermission("Load Truck"));
        assertTrue(AppMgr.hasPermission(null));
    }

    /**
     * Only the three fields the check reads are set; the rest keep their defaults.
     */
    private static Struct_Security security(int appAreaId, String name, String access) {
        Struct_Security row = new Struct_Security();
        row.appAreaId = appAreaId;
        row.name = name;
        row.access = access;
        return row;
    }
}
