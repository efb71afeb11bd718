/*
 * Sends real requests through AppMgr and reads every answer through one shared callback. A tenant
 * lookup by user name gives the server URLs for the login. A login returns a token whose decoded
 * parts must appear as config rows, and a wrong password must get a non-200 code with a
 * description. The Items sync module is fetched page by page and then again after a last-sync date
 * is stored. The callback fills answer, and await blocks on it and clears it, so each request must
 * be awaited before the next one is sent.
 */
package com.nortevik.wms.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.nortevik.wms.AppRun;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.model.Struct_Config;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's calls through WHttp to the stand-in server: the tenant lookup, the login and a paged
 * sync module.
 */
@RunWith(RobolectricTestRunner.class)
public class WHttpTest {
    /**
     * Slot 0 holds the response body and slot 1 the status code; a null status means no reply has
     * come yet.
     */
    private final Object[] answer = new Object[2];

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // Set after AppRun.reset() so that both the database and the API manager use the
        // Robolectric application context.
        AppMgr.MainDBHelper = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        AppMgr.ApiMgr = new APIMgr(RuntimeEnvironment.getApplication());
    }

    private final CallbackRequest callback = (response, statusCode, message, module) -> {
        answer[0] = response;
        answer[1] = statusCode;
    };

    private JSONArray await() throws Exception {
        AppRun.waitFor(() -> answer[1] != null);
        assertEquals(200, answer[1]);
        Object body = answer[0];
        // Both slots are cleared before returning, so the next await waits for the next reply
        // rather than seeing this one again.
        answer[0] = answer[1] = null;
        // A single object is wrapped as an array, so a body of {"code":200} becomes [{"code":200}]
        // and getJSONObject(0) works on either form.
        return new JSONArray(body.toString().startsWith("[") ? body.toString() : "[" + body + "]");
    }

    private JSONObject login(String user, String password) throws Exception {
        AppMgr.performGetURLServerRequest(callback, user);
        JSONObject tenant = await().getJSONObject(0);
        // The tenant's AppURL and WebService are set before the login request is made.
        AppMgr.setURLServer(tenant.getString("AppURL"), tenant.getString("WebService"));
        AppMgr.performNewLoginRequest(callback, new JSONObject().put("user", user).put("password", password)
                .put("deviceId", AppMgr.getIdUnique(RuntimeEnvironment.getApplication().getContentResolver())));
        return await().getJSONObject(0);
    }

    @Test
    public void loginGivesATokenCarryingTheSession() throws Exception {
        JSONObject answer = login("super", "Super#2024");
        assertEquals(200, answer.getInt("code"));
        // The config rows checked next are expected to have been filled in by this decode.
        assertTrue(AppMgr.decodeTokenParts(answer.getString("token")));
        for (String key : new String[]{"userId", "tenantId", "currentTime", "expriresOn", "cContactId"}) {
            assertTrue(key, !AppMgr.MainDBHelper.getSpecificConfig(key).getValue().isEmpty());
        }
        assertTrue(AppMgr.CommAppMgr().validateToken());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        JSONObject answer = login("super", "wrong");
        assertNotEquals(200, answer.getInt("code"));
        assertTrue(answer.getString("descripcion").length() > 0);
    }

    @Test
    public void itemsComePageByPageThenOnlyNewerRows() throws Exception {
        AppMgr.token = login("super", "Super#2024").getString("token");
        AppMgr.decodeTokenParts(AppMgr.token);
        AppMgr.performSyncProcessModules("Items", callback, 1);
        // A full first page holds _skip_Value rows, and page 2 is expected to hold 20 rows.
        assertEquals(AppMgr._skip_Value, await().length());
        AppMgr.performSyncProcessModules("Items", callback, 2);
        assertEquals(20, await().length());

        // With lastSyncItems stored, page 1 is expected to carry only rows changed after that
        // date: some rows, but fewer than the 20 of page 2.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("lastSyncItems", "01/01/2025 00:00:00", 0));
        AppMgr.performSyncProcessModules("Items", callback, 1);
        JSONArray newer = await();
        assertTrue(newer.length() > 0 && newer.length() < 20);
    }
}
