/*
 * Holds app-wide state in static fields and in a lazily built shared instance. It also offers
 * helpers that many screens call: dialogs and a progress overlay, locale, font, theme and scanner
 * setup, barcode weight parsing, printer settings and status icons. Most settings are named config
 * rows read and written through MainDBHelper, so that helper must be assigned before nearly any
 * method here runs. Sync runs in three steps keyed by the same module string.
 * performSyncProcessModules builds and posts a JSON body. insertData turns the returned rows into
 * model objects and stores them. saveLastSyncDate then records the server time captured by the
 * Time Server module as that module's next lastSync value. Login data flows from decodeTokenParts
 * into config rows that validateToken and the sync requests read back.
 */
package com.nortevik.wms.MainLogic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainActivity;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.PhysicalActivity;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.LayoutModalBinding;
import com.nortevik.wms.databinding.ModalOkBinding;
import com.nortevik.wms.databinding.ModalYesNoBinding;
import com.nortevik.wms.databinding.ProgressBarBinding;
import com.nortevik.wms.model.DeliveryItemStatus;
import com.nortevik.wms.model.ManualInventoryStatus;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.request.APIMgr;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.WHttp;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.print.main.Utils;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.utils.LanguageHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppMgr implements Common {

    /**
     * Values for the stored scanner mode; setScannerCurrent writes Option1D into the config row
     * when none exists yet, and otherwise copies whatever string the row holds.
     */
    public static final String Option1D = "1D";
    public static final String Option2D = "2D";
    public static String API_URL_RS = "https://identity.api.rackspacecloud.com/v2.0/tokens";
    public static String API_URL_RSC = "https://storage101.dfw1.clouddrive.com/v1/MossoCloudFS_";
    public static String rackSpaceToken;
    public static ArrayList<Struct_cFile> _catalogFiles;
    public static String containerName;
    public static String commonRSUrl;
    public static String commonRSToken;
    public static String rackSpaceApi;
    public static String rackSpaceApiKey;
    public static String catalogPath;
    public static String imgeProduct = "";
    public static int rotationDegrees;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean isPhone = true;
    public static Boolean onlyLogin = false;
    public static Boolean isLogged = false;
    public static Boolean renderSettings = false;
    public static String baseUrlEndpoint = "";
    private static AppMgr commonAppMgr;
    public static String lastSyncDate;
    public static ObjPickOrderItem currentPickItem;
    public static String ApiToken;

    public static String language = "";
    public static String startDate = "";

    public static String AppURL;
    public static String WebserviceURL;
    /**
     * Sent as the token field of every body that performSyncProcessModules builds; getSessionToken
     * loads it from the commonToken config row and keeps the current value when that row is
     * missing or empty.
     */
    public static String token; //token cf
    public static Integer userAccountId;
    public static String userName = "";
    public static String passwordCF = "";
    public static String fontSize = "";
    public static String themeSelected = "Default";
    public static String idRole;
    public static int filesDownloaded;
    public static int filesSuccessDownloaded;
    public static int filesFailedDownloaded;
    public static boolean WMSConfirmPickAll = false;
    public static boolean WMSUPCAutoIncrement = false;
    public static boolean WMSShowOrderInvRefNumber = false;
    public static boolean WMSShowRepFilterOnMain = false;
    public static boolean ShowPickHold = false;
    public static boolean WMSSetAllQtyPicked = false;
    public static boolean isPalletRequired = true;
    public static boolean PickForceNoSkip = false;
    public static boolean PickForceNoSkipAllowQtyEdit = false;
    public static boolean PickForceNoSkipAllowAnyQty = false;
    public static boolean PickingAllowAddItems = false;
    /**
     * Set only by insertData for the Time Server module, either from the response's lDateTime or
     * from a fixed default; saveLastSyncDate stores this value, so Time Server must be handled
     * before a module's save or the stored value is empty or left over from an earlier run.
     */
    public static String lastDateTimeServer = "";
    /**
     * Set to true by insertData whenever the Files module returns at least one row.
     */
    public static boolean StartSyncCatalog = true;

    /**
     * Every config lookup, sync and settings helper in this class dereferences this field, so it
     * has to be assigned before the first such call.
     */
    public static DBHelper MainDBHelper;
    /**
     * Holds only the most recently shown progress overlay; showProgressBar replaces it on each
     * call, so dismissProgress and updateTextProgressBar act on that latest dialog alone.
     */
    public static Dialog progressDialog;

    public LoginActivity commLoginActivity;
    public MainActivity commonMainActivity;
    public SyncActivity commonSyncActivity;
    public DashBoardActivity commonDashBoard;
    /**
     * Set by setScannerCurrent from the currentScanner row, 2 when the row is absent; value 2
     * triggers barcode broadcast profile setup and value 1 makes setDispatchTouchEvent return
     * early.
     */
    public int CurrentScanner = 0;
    public String ZebraScannerMode = Option1D;
    /**
     * Prints up to four decimals and drops trailing zeros, with default HALF_EVEN rounding and the
     * default locale's separator: 2.50 becomes "2.5", 3.0 becomes "3", 1.23456 becomes "1.2346".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.####");

    public static APIMgr ApiMgr;

    /**
     * Private, so instances come only from CommAppMgr.
     */
    private AppMgr() {

    }

    /**
     * Builds the shared instance on first use and returns the same one afterwards. After setNull
     * or clear, the next call builds a fresh instance with new activity objects and resets
     * language to an empty string. Instance fields such as CurrentScanner, the scanner mode, the
     * alert dialogs and the media players last only as long as that instance, while the static
     * fields survive the reset.
     */
    public static AppMgr CommAppMgr() {
        if (commonAppMgr == null) {
            commonAppMgr = new AppMgr();
            commonAppMgr.commLoginActivity = new LoginActivity();
            commonAppMgr.commonMainActivity = new MainActivity();
            commonAppMgr.commonSyncActivity = new SyncActivity();
            commonAppMgr.commonDashBoard = new DashBoardActivity();
            AppMgr.language = "";
        }
        return commonAppMgr;
    }

    /**
     * Drops the shared instance exactly as clear does; the next CommAppMgr call rebuilds it.
     */
    public static void setNull() {
        commonAppMgr = null;
    }

    /**
     * Uses the no-argument Handler, so the runnable runs on the calling thread's Looper, and that
     * thread must have one. The returned handle's invalidate removes the runnable if it is still
     * pending, and does nothing once it has already run.
     */
    public static TaskHandle setTimeout(Runnable runnable, long timeout) {
        Handler handler = new Handler();
        handler.postDelayed(runnable, timeout);
        return () -> handler.removeCallbacks(runnable);
    }

    /**
     * Hides any progress overlay first, so an error never appears underneath a spinner. For status
     * 0, 401, 408 and 500, the caller's message is replaced by a fixed text. Any other status
     * keeps the caller's text: showMessageError(404, "Not found", ctx) shows "Error code: 404"
     * with "Not found" below it.
     */
    public static void showMessageError(int errorStatus, String message, Context mContext) {
        //hide progressbar
        dismissProgress();

        switch (errorStatus) {
            case 0:
                message = mContext.getString(R.string.error_offLine);
                break;
            case 401:
                message = mContext.getString(R.string.error_token);
                break;
            case 408:
                message = "Timeout error!";
                break;
            case 500:
                message = mContext.getString(R.string.error_server);
                break;
        }

        // The status code becomes the primary line and the chosen message the secondary line; the
        // dialog is shown at once, unlike renderNewDialogOk, which leaves showing to the caller.
        Dialog dialog = AppMgr.renderNewDialogOk(mContext, mContext.getString(R.string.error), "Error code: " + errorStatus, message, "ERROR");
        dialog.show();
    }

    /**
     * Returns the dialog without showing it, so callers can attach listeners before calling show.
     * The OK button only dismisses, and a touch outside the dialog also closes it. An empty or
     * null message hides its text view instead of leaving a blank gap.
     */
    public static Dialog renderNewDialogOk(Context context, String title, String primaryMsg, String secondaryMsg, String type) {
        final Dialog dialog = new Dialog(context, R.style.PauseDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ModalOkBinding mBinding = ModalOkBinding.inflate(inflater, null, false);
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        mBinding.titleDialog.setText(title);
        mBinding.messagePrimaryDialog.setText(primaryMsg);
        mBinding.messagePrimaryDialog.setVisibility((primaryMsg != null && !primaryMsg.isEmpty()) ? View.VISIBLE : View.GONE);
        mBinding.messageSecondaryDialog.setText(secondaryMsg);
        mBinding.messageSecondaryDialog.setVisibility((secondaryMsg != null && !secondaryMsg.isEmpty()) ? View.VISIBLE : View.GONE);
        mBinding.btnOk.setOnClickListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(mBinding.getRoot());
        int colorId;
        int icon;
        // Handles only ERROR, WARNING and SUCCESS; any other type, INFO included, gets the warning
        // colour and icon. The yes/no dialog further down also handles INFO.
        switch (type) {
            case "ERROR":
                colorId = R.color.mainRedNortevik;
                icon = R.drawable.icon_error;
                break;
            case "WARNING":
                colorId = R.color.colorWarning;
                icon = R.drawable.icon_warning;
                break;
            case "SUCCESS":
                colorId = R.color.mainGreenDarkNortevik;
                icon = R.drawable.icon_success_check;
                break;
            default:
                colorId = R.color.colorWarning;
                icon = R.drawable.icon_warning;
        }
        // The title bar and the OK button share one tint, so the type controls both.
        mBinding.titleDialog.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorId)));
        mBinding.iconMessage.setImageResource(icon);
        mBinding.btnOk.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorId)));
        return dialog;
    }

    /**
     * A null message falls back to the default progress string resource. The overlay cannot be
     * dismissed by touching outside, so it stays until dismissProgress runs, for example from
     * showMessageError.
     */
    public static void showProgressBar(Context mContext, String message) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ProgressBarBinding inf = ProgressBarBinding.inflate(inflater, null, false);
        String text = message == null ? mContext.getString(R.string.progressDialog) : message;
        inf.status.setText(text);
        progressDialog = new Dialog(mContext, R.style.PauseDialog);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(inf.getRoot());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Looks up the status view inside the current overlay and changes its text; nothing happens
     * when no overlay is showing.
     */
    public static void updateTextProgressBar(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            TextView status = progressDialog.findViewById(R.id.status);
            status.setText(message);
        }
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void clear() {
        commonAppMgr = null;
    }

    /**
     * Returns the platform's ANDROID_ID setting for this device.
     */
    public static String getIdUnique(ContentResolver content) {
        return Settings.Secure.getString(content, Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the stored value of the named row, or defaultValue when the row is missing or its
     * value is null; a stored empty string is returned as it is.
     */
    public static String getConfigValue(String name, String defaultValue) {
        String value = defaultValue;
        Struct_Config commonConfig = MainDBHelper.getSpecificConfig(name);
        if (commonConfig != null) {
            if (commonConfig.getValue() != null) {
                value = commonConfig.getValue();
            }
        }
        return value;
    }

    /**
     * The bundle's entries become the intent's extras; target screens read keys such as "Module"
     * from them.
     */
    public void loadActivity(Class<?> mActivity, Context context, Bundle bundle) {
        Intent intent = new Intent(context, mActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Requires the validated capability, not just a connected network, so a network the system has
     * not confirmed as reaching the internet counts as unavailable; a missing capabilities object
     * also yields false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Empty or null arguments are replaced by built-in default addresses before saving. Both
     * values are written to the AppURL and WebService config rows in one call and then mirrored
     * into the static fields, so getURLServer returns the new value without a database read.
     */
    public static void setURLServer(String appUrl, String WebService) {

        Struct_Config struct_config = new Struct_Config();
        struct_config.name = "AppURL";
        if (appUrl == null || appUrl.isEmpty()) {
            appUrl = "https://app.vendor.example/";
        }
        struct_config.parameter = appUrl;

        Struct_Config struct_config2 = new Struct_Config();
        struct_config2.name = "WebService";
        if (WebService == null || WebService.isEmpty()) {
            WebService = "https://app.vendor.example/sqrlws/";
        }
        struct_config2.parameter = WebService;

        ArrayList<Struct_Config> objects = new ArrayList<>();

        objects.add(struct_config);
        objects.add(struct_config2);

        MainDBHelper.insertOrUpdateConfig(objects);

        AppMgr.AppURL = struct_config.parameter;
        AppMgr.WebserviceURL = struct_config2.parameter;
    }

    /**
     * The static field acts as a cache: the AppURL row is read only while the field is null or
     * empty. When neither the field nor the row holds a value, the field's null or empty value is
     * returned as it is, and every request path below is appended to it.
     */
    public static String getURLServer() {
        if (AppMgr.AppURL == null || AppMgr.AppURL.isEmpty()) {
            //load from config
            Struct_Config config = MainDBHelper.getSpecificConfig("AppURL");
            if (config != null) {
                if (config.parameter != null && !config.parameter.isEmpty()) {
                    AppMgr.AppURL = config.parameter;
                }
            }
        }
        return AppMgr.AppURL;
    }

    /**
     * tenantId is inserted into the lookup address template with String.format. This is the only
     * request here built with method 0, and its body is an empty JSON object; the result goes to
     * callbackRequest.
     */
    public static void performGetURLServerRequest(CallbackRequest callbackRequest, String tenantId) {
        WHttp whttp = new WHttp();
        String link = "https://login.vendor.example/GetUrl.aspx?id=%s";
        whttp.urlPath = String.format(Locale.getDefault(), link, tenantId);
        whttp.method = 0;
        whttp.callbackRequest = callbackRequest;
        whttp.body = new JSONObject();
        whttp.execute();
    }

    /**
     * Posts the caller's body as it is to the sync endpoint under the server URL from
     * getURLServer; unlike performSyncProcessModules, no token or module is added.
     */
    public static void performSyncDataPost(CallbackRequest callbackRequest, JSONObject body) {
        WHttp whttp = new WHttp();
        whttp.urlPath = AppMgr.getURLServer() + "/apimodel/api/Sync/Post";
        whttp.method = 1;
        whttp.callbackRequest = callbackRequest;
        whttp.body = body;
        whttp.execute();
    }

    /**
     * Same request shape as performSyncDataPost, sent to the cloud save endpoint instead.
     */
    public static void syncImages(CallbackRequest callbackRequest, JSONObject body) {
        WHttp whttp = new WHttp();
        whttp.urlPath = AppMgr.getURLServer() + "/apimodel/api/Cloud/Save";
        whttp.method = 1;
        whttp.callbackRequest = callbackRequest;
        whttp.body = body;
        whttp.execute();
    }

    /**
     * Generic post to the same data endpoint that performSyncProcessModules uses, but the caller
     * supplies the full body, including any token, source and element keys.
     */
    public static void performCommonPostWithCallbackRequest(CallbackRequest callbackRequest, JSONObject body) {
        WHttp http = new WHttp();
        http.urlPath = AppMgr.getURLServer() + "/ApiModel/api/Data/Post";
        http.method = 1;
        http.callbackRequest = callbackRequest;
        http.body = body;
        http.execute();
    }

    /**
     * Builds one request for the named module and posts it. The body always holds token, and, for
     * a recognised module, source plus an element array of parameterName/parameterValue pairs. An
     * unknown module string sends a body with only token, so module names here must match the case
     * labels in insertData and saveLastSyncDate. Paged modules send currentPage together with the
     * page size _skip_Value.
     */
    public static void performSyncProcessModules(String module, CallbackRequest request, int currentPage) throws JSONException {

        // The userId row is dereferenced without a null check in the Configurations and User
        // Security branches, so those two modules need the row that decodeTokenParts stores at
        // login.
        Struct_Config configuration = MainDBHelper.getSpecificConfig("userId");
        Struct_Config configuration2 = MainDBHelper.getSpecificConfig("cContactId");
        // Despite several parameter names (UserId, cEmployeeId, cContactId), each branch sends
        // this same value, taken from the cContactId row and defaulting to "0".
        String userOrContactId = "0";
        if (configuration2 != null && configuration2.parameter != null) {
            userOrContactId = configuration2.parameter;
        }

        // tenantId stays an empty string unless the row holds a non-empty value; only Mobile
        // Configurations sends it.
        Struct_Config configuration3 = MainDBHelper.getSpecificConfig("tenantId");
        String tenantId = "";
        if (configuration3 != null) {
            if (configuration3.parameter != null) {
                if (!configuration3.parameter.isEmpty()) {
                    tenantId = configuration3.parameter;
                }
            }
        }

        // The token comes from the static field, so getSessionToken or a login must have set it
        // before sync starts.
        JSONObject data = new JSONObject();
        data.put("token", token);

        if (module.equals("Time Server")) {
            JSONArray arrayTimeServer = new JSONArray();
            JSONObject element121 = new JSONObject();
            element121.put("parameterName", "cContactId");
            element121.put("parameterValue", userOrContactId);
            arrayTimeServer.put(element121);

            data.put("source", "app_get_datetime_server");
            data.put("element", arrayTimeServer);
            // log without the session token
            System.out.println("Config: " + new JSONObject(data, new String[]{"source", "element"}));
        }


        // configurations
        if (module.equals("Configurations")) {
            // Sends the stored userId with fixed config type and version values to get_UserConfig;
            // insertData then stores each returned Name/Parameter pair as a config row.
            JSONArray element1 = new JSONArray();
            //Element
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "UserId");
            element11.put("parameterValue", configuration.parameter);

            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "cUserConfigTypeId");
            element12.put("parameterValue", "1");

            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "Version");
            element13.put("parameterValue", "1.0");

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);

            data.put("source", "get_UserConfig");
            data.put("element", element1);
            System.out.println("Config: " + new JSONObject(data, new String[]{"source", "element"}));
        }

        // mobile configurations
        if (module.equals("Mobile Configurations")) {
            // Mobile configuration is keyed by tenant; the response's first row supplies the
            // company name and address that getCompanyHeader later formats for printing.
            JSONArray element1 = new JSONArray();

            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "Id");
            element11.put("parameterValue", tenantId);

            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "version");
            element12.put("parameterValue", "1");

            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "cType");
            element13.put("parameterValue", 1);

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);

            data.put("source", "app_get_mobile_config");
            data.put("element", element1);
            System.out.println("Config Mobile: " + new JSONObject(data, new String[]{"source", "element"}));
        }

        // Items
        if (module.equals("Items")) {

            // Each incremental module reads its own key through getLastSyncDate; the key must
            // match the one saveLastSyncDate writes for the same module, or every sync restarts
            // from the default date.
            String startDate = getLastSyncDate("lastSyncItems");

            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "lastSync");
            element11.put("parameterValue", startDate);
            //Element 2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "UserId");
            element12.put("parameterValue", userOrContactId);
            //Element 3
            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "currentPage");
            element13.put("parameterValue", currentPage);
            //Element 4
            JSONObject element14 = new JSONObject();
            element14.put("parameterName", "pageSize");
            // Page size comes from the Common interface constant, so all paged modules request
            // pages of the same size.
            element14.put("parameterValue", _skip_Value);

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);
            element1.put(element14);
            data.put("source", "app_wms_get_items");
            data.put("element", element1);

        }

        // Categories
        if (module.equals("Categories")) {

            String startDate = getLastSyncDate("lastCategoriesSync");

            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "lastSync");
            element11.put("parameterValue", startDate);

            element1.put(element11);
            data.put("source", "wms_get_Category");
            data.put("element", element1);
        }

        // MultiUPC
        if (module.equals("MultiUPC")) {

            String startDate = getLastSyncDate("lastMultiUPCSync");

            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "lastSync");
            element11.put("parameterValue", startDate);

            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "cContactId");
            element12.put("parameterValue", userOrContactId);

            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "currentPage");
            element13.put("parameterValue", currentPage);

            JSONObject element14 = new JSONObject();
            element14.put("parameterName", "pageSize");
            element14.put("parameterValue", _skip_Value);

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);
            element1.put(element14);
            data.put("source", "app_wms_get_item_multi_upc");
            data.put("element", element1);
        }

        // Warehouse
        if (module.equals("Warehouse")) {
            // Always sends a fixed start date and never a stored sync date, so each Warehouse sync
            // asks for the full list.
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "startDate");
            element11.put("parameterValue", "01/22/2010");

            element1.put(element11);
            data.put("source", "wms_get_InvWarehouse");
            data.put("element", element1);
        }

        // Warehouse Location
        if (module.equals("Warehouse Location")) {
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "cEmployeeId");
            element11.put("parameterValue", userOrContactId);
            //Element 2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "currentPage");
            element12.put("parameterValue", currentPage);
            //Element 3
            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "pageSize");
            element13.put("parameterValue", _skip_Value);

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);
            data.put("source", "wms_get_warehouselocation");
            data.put("element", element1);
        }

        // Trucks
        if (module.equals("Trucks")) {
            // cTruckId "0" is sent as a fixed value.
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "cTruckId");
            element11.put("parameterValue", "0");
            element1.put(element11);
            data.put("source", "wms_get_TrucksToLoad");
            data.put("element", element1);
        }

        // Employees
        if (module.equals("Employees")) {
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "cEmployeeId");
            element11.put("parameterValue", userOrContactId);
            element1.put(element11);
            data.put("source", "get_Employees");
            data.put("element", element1);
        }

        //Item Status
        if (module.equals("Item Status")) {
            // The empty element array still has to be present, because every other body carries
            // one.
            JSONArray element1 = new JSONArray();

            data.put("source", "Get_DeliveryItemStatus");
            data.put("element", element1);
        }


        //Manual Inventory Status
        if (module.equals("Manual Inventory Status")) {
            // Shares the get_DropdownListV2 source with the Vendor module; only the DropdownTypeId
            // differs, 33 here and 23 for Vendor.
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "DropdownTypeId");
            element11.put("parameterValue", 33);
            element1.put(element11);
            data.put("source", "get_DropdownListV2");
            data.put("element", element1);
        }

        // Warehouse items
        if (module.equals("Warehouse Items")) {

            String startDate = getLastSyncDate("lastWarehouseItemsSync");

            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "startDate");
            element11.put("parameterValue", startDate);
            //Element 2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "UserId");
            element12.put("parameterValue", userOrContactId);
            //Element 3
            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "currentPage");
            element13.put("parameterValue", currentPage);
            //Element 4
            JSONObject element14 = new JSONObject();
            element14.put("parameterName", "pageSize");
            element14.put("parameterValue", _skip_Value);

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);
            element1.put(element14);
            data.put("source", "app_wms_get_stock_item_warehouse");
            data.put("element", element1);
        }

        // STAGING_LOCATION
        if (module.equals("Staging Location")) {
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "cWarehouseLocationTypeId");
            element11.put("parameterValue", "2");
            //Element 2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "active");
            element12.put("parameterValue", "1");

            element1.put(element11);
            element1.put(element12);

            data.put("source", "wms_get_WarehouseStagingLocations");
            data.put("element", element1);
        }

        // User Security
        if (module.equals("User Security")) {
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "appId");
            element11.put("parameterValue", "4");
            //Element 2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "UserId");
            element12.put("parameterValue", configuration.parameter);

            element1.put(element11);
            element1.put(element12);
            data.put("source", "get_UserSecurity");
            data.put("element", element1);
        }

        // Files
        if (module.equals("Files")) {

            // The file count is read before the body is built, so the type sent reflects the local
            // table before this page's rows are stored.
            String startDate = getLastSyncDate("lastFilesSync");

            int filesCount = MainDBHelper.getFilesCount();

            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "cContactId");
            element11.put("parameterValue", userOrContactId);
            //Element 2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "lastSync");
            element12.put("parameterValue", startDate);
            //Element 3
            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "currentPage");
            element13.put("parameterValue", currentPage);
            //Element 4
            JSONObject element14 = new JSONObject();
            element14.put("parameterName", "pageSize");
            element14.put("parameterValue", _skip_Value);
            //Element 5
            JSONObject element15 = new JSONObject();
            element15.put("parameterName", "type");
            // The server receives -1 while the local file table is empty and 1 once any file row
            // exists.
            int value = filesCount == 0 ? -1 : 1;
            element15.put("parameterValue", value);

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);
            element1.put(element14);
            element1.put(element15);
            data.put("source", "app_wms_get_item_files");
            data.put("element", element1);
        }

        // Item UM
        if (module.equals("Item UM") || module.equals("Item UM Xref")) {

            // Both modules use the same source and are told apart by the type parameter, 1 or 2,
            // and by separate lastSync keys, so each resumes independently.
            String sKey = module.equals("Item UM") ? "lastSyncUM" : "lastSyncUMXref";
            String startDate = getLastSyncDate(sKey);

            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "cContactId");
            element11.put("parameterValue", userOrContactId);
            element1.put(element11);
            //Element2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "currentPage");
            element12.put("parameterValue", currentPage);
            element1.put(element12);
            //Element3
            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "pageSize");
            element13.put("parameterValue", _skip_Value);
            element1.put(element13);
            //Element4
            JSONObject element14 = new JSONObject();
            element14.put("parameterName", "type");
            int typeValue = module.equals("Item UM") ? 1 : 2;
            element14.put("parameterValue", typeValue);
            element1.put(element14);
            //Element5
            JSONObject element15 = new JSONObject();
            element15.put("parameterName", "lastSync");
            element15.put("parameterValue", startDate);
            element1.put(element15);

            data.put("source", "app_wms_get_itemUM");
            data.put("element", element1);
        }

        // Vendor
        if (module.equals("Vendor")) {
            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "DropdownTypeId");
            element11.put("parameterValue", 23);

            element1.put(element11);
            data.put("source", "get_DropdownListV2");
            data.put("element", element1);
        }

        // Item Vendor
        if (module.equals("Item Vendor")) {

            String startDate = getLastSyncDate("lastItemVendorSync");

            JSONArray element1 = new JSONArray();
            //Element 1
            JSONObject element11 = new JSONObject();
            element11.put("parameterName", "lastSync");
            element11.put("parameterValue", startDate);
            //Element 2
            JSONObject element12 = new JSONObject();
            element12.put("parameterName", "cContactId");
            element12.put("parameterValue", userOrContactId);
            //Element3
            JSONObject element13 = new JSONObject();
            element13.put("parameterName", "currentPage");
            element13.put("parameterValue", currentPage);
            //Element4
            JSONObject element14 = new JSONObject();
            element14.put("parameterName", "pageSize");
            element14.put("parameterValue", _skip_Value);

            element1.put(element11);
            element1.put(element12);
            element1.put(element13);
            element1.put(element14);

            data.put("source", "app_wms_get_item_vendor");
            data.put("element", element1);
        }

        // Copying only source and element keeps the token out of the log; Time Server,
        // Configurations and Mobile Configurations are printed twice, once in their own branch and
        // once here.
        System.out.println(new JSONObject(data, new String[]{"source", "element"}));
        // Every module uses method 1 and the same data endpoint; module is attached to the request
        // so the response side can tell which module it belongs to.
        WHttp wHttp = new WHttp();
        wHttp.method = 1;
        wHttp.module = module;
        wHttp.callbackRequest = request;
        wHttp.body = data;
        wHttp.urlPath = AppMgr.getURLServer() + "/ApiModel/api/Data/Post";
        wHttp.execute();


    }

    /**
     * Returns the stored timestamp for the key, or a fixed early default when the row or its
     * parameter is null; an empty stored string is returned as it is.
     */
    private static String getLastSyncDate(String sKey) {
        String startDate = "01/01/2010 00:00:00";
        Struct_Config sConfig = MainDBHelper.getSpecificConfig(sKey);
        if (sConfig != null && sConfig.parameter != null) startDate = sConfig.parameter;
        return startDate;
    }

    // save the last sync date
    public static void saveLastSyncDate(String module) {

        // Only the modules that send lastSync map to a key; any other module, such as Warehouse or
        // Trucks, leaves sKey null and stores nothing.
        String sKey = null;
        switch (module) {
            case "Items":
                sKey = "lastSyncItems";
                break;
            case "Categories":
                sKey = "lastCategoriesSync";
                break;
            case "MultiUPC":
                sKey = "lastMultiUPCSync";
                break;
            case "Warehouse Items":
                sKey = "lastWarehouseItemsSync";
                break;
            case "Files":
                sKey = "lastFilesSync";
                break;
            case "Item UM":
                sKey = "lastSyncUM";
                break;
            case "Item UM Xref":
                sKey = "lastSyncUMXref";
                break;
            case "Item Vendor":
                sKey = "lastItemVendorSync";
                break;
        }
        if (sKey != null) {
            // Stores the server-reported time from the Time Server response rather than the device
            // clock, so the next lastSync value is on the server's clock.
            Struct_Config sConfig = new Struct_Config(sKey, lastDateTimeServer, 0);
            MainDBHelper.insertOrUpdateSpecificConfig(sConfig);
        }
    }


    /**
     * Posts the caller's login body to the login endpoint with module "Login"; the URL comes from
     * getURLServer, so the server address must be set or stored first.
     */
    public static void performNewLoginRequest(CallbackRequest callbackRequest, JSONObject bodyPost) {
        String module = "Login";
        WHttp whttp = new WHttp();
        whttp.callbackRequest = callbackRequest;
        whttp.body = bodyPost;
        whttp.module = module;
        whttp.method = 1;
        whttp.urlPath = AppMgr.getURLServer() + "/ApiModel/api/Login/Post";
        whttp.execute();
    }

    /**
     * Returns false right away when the SessionClosed row holds "1". Otherwise it compares the
     * stored expiry with the current time and returns true only while now is strictly earlier. If
     * parsing fails, it logs the error and returns false.
     */
    public Boolean validateToken() {
        Boolean vSession = false;

        // has session closed?
        Struct_Config sessionClosedConfig = MainDBHelper.getSpecificConfig("SessionClosed");
        if (sessionClosedConfig != null) {
            String sVal = sessionClosedConfig.getValue();
            if (sVal.equals("1")) {
                return vSession;
            }
        }

        // Reads "expriresOn", the key decodeTokenParts writes, and falls back to "expriresDate";
        // the code after this dereferences the result, so one of the two rows must exist.
        Struct_Config configToken = MainDBHelper.getSpecificConfig("expriresOn");
        if (configToken == null) {
            configToken = MainDBHelper.getSpecificConfig("expriresDate");
        }

        String dateExpire = configToken.getValue();
        String localDate = "";

        try {
            // Both the stored expiry and the current time are read with this pattern in the
            // device's default time zone, so a stored value with another layout, such as trailing
            // zone text, is parsed only up to the seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date dateE = formatter.parse(dateExpire);
            //get current local date
            Date currentDate = new Date();
            // Formatting now and then parsing it again cuts the current time down to whole
            // seconds, the precision of the stored expiry. With an expiry of T10:00:00, the result
            // is true at 09:59:59 and false at exactly 10:00:00.
            localDate = formatter.format(currentDate);
            Log.i("DATE", "dateExpire: " + dateExpire);

            //compare dates
            Date cDate = formatter.parse(localDate);

            if (cDate.before(dateE)) {
                vSession = true;
                Log.i("DATE", "TOKEN VALIDO");
            } else {
                Log.i("DATE", "TOKEN NO VALIDO");
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return vSession;
    }

    /**
     * Splits the token on dots and decodes each part independently. Every part must decode to a
     * JSON array whose first object has all five keys; for each such part the five values are
     * stored as config rows. A part that fails JSON parsing sets the result to false, but the
     * remaining parts are still processed. Invalid Base64 throws out of the method, since only
     * JSONException is caught.
     */
    static public boolean decodeTokenParts(String jwt) {
        boolean decoded = true;
        // A limit of 0 drops trailing empty strings, so a token ending in a dot yields no empty
        // last part.
        String[] parts = jwt.split("\\.", 0);

        for (String part : parts) {
            byte[] asBytes;
            // java.util.Base64 exists only from API 26, so its URL-safe decoder is used there, and
            // older releases fall back to android.util.Base64 with DEFAULT flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.Decoder decoder = Base64.getUrlDecoder();
                asBytes = decoder.decode(part);
            } else {
                asBytes = android.util.Base64.decode(part, android.util.Base64.DEFAULT);
            }
            String decodedString = new String(asBytes, StandardCharsets.UTF_8);
            String[] mConfigNames = {
                    "userId", "tenantId", "currentTime", "expriresOn", "cContactId"
            };

            try {
                //get payload from body array
                JSONArray array = new JSONArray(decodedString);
                // A missing key makes getString throw, so a part's rows are stored only when all
                // five keys are present; these rows feed validateToken and
                // performSyncProcessModules.
                JSONObject jObject = array.getJSONObject(0);
                ArrayList<Struct_Config> arrayExists = new ArrayList<>();
                for (String mConfigName : mConfigNames) {
                    String key = mConfigName;
                    Struct_Config elementNew = new Struct_Config();
                    elementNew.name = key;
                    String configValue = jObject.getString(key);
                    elementNew.parameter = configValue;
                    arrayExists.add(elementNew);
                }

                // Rows go in through insertConfigObjects, whereas most other config writes in this
                // class use insertOrUpdateConfig.
                MainDBHelper.insertConfigObjects(arrayExists);
            } catch (JSONException ex) {
                ex.printStackTrace();
                decoded = false;
            }
        }
        return decoded;
    }

    Dialog dialogAlert;
    AlertDialog dialog;

    /**
     * Keeps at most one generic alert open per shared instance by dismissing the previous one
     * first. The empty positive-button handler still closes the dialog, because AlertDialog
     * buttons dismiss by default.
     */
    public void ShowAlertMessage(Context self, String message) {
        if (dialogAlert != null && dialogAlert.isShowing()) {
            dialogAlert.dismiss();
            dialogAlert = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(self, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Alert").setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                }).setIcon(android.R.drawable.ic_dialog_alert);
        dialogAlert = builder.create();
        dialogAlert.show();
    }

    /**
     * Hides any earlier success dialog, then builds a new one from the modal layout with a green
     * line, an info icon and a success title.
     */
    public void showAlertSuccess(Activity ctx, String message) {
        HideAlertMessage();
        LayoutModalBinding binding = LayoutModalBinding.inflate(ctx.getLayoutInflater(), null, false);
        binding.content.setText(message);
        binding.tvTitle.setText(ctx.getString(R.string.success));
        binding.lineTop.setBackgroundTintList(ColorStateList.valueOf(ctx.getResources().getColor(R.color.mainGreenNortevik)));
        binding.imageTitle.setImageResource(R.drawable.ic_info);
        binding.imageTitle.setColorFilter(ctx.getResources().getColor(R.color.mainGreenNortevik));
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ctx);
        alertBuilder.setView(binding.getRoot())
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                });
        dialog = alertBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
        // The positive button does not exist until the dialog is shown, so it is restyled in the
        // show listener, not right after create.
        dialog.setOnShowListener(dialogInterface -> {
            Button btnOk = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btnOk.setBackground(ctx.getResources().getDrawable(R.drawable.btn_green_radius_four));
            btnOk.setBackgroundTintList(ColorStateList.valueOf(ctx.getResources().getColor(R.color.mainGreenNortevik)));
            btnOk.setTextColor(ctx.getResources().getColor(R.color.white));
            // Fixes the button at 32dp high with 8dp side padding; getPixels converts these to
            // pixels for the current screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getPixels(32, ctx));
            btnOk.setPadding(getPixels(8, ctx), 0, getPixels(8, ctx), 0);
            btnOk.setLayoutParams(params);
        });
        dialog.show();
    }

    /**
     * Multiplies by display density and truncates: 32dp at density 2.0 gives 64px, and 8dp at 1.33
     * gives 10.64, truncated to 10.
     */
    public int getPixels(int dips, Context ctx) {
        return (int) (dips * ctx.getResources().getDisplayMetrics().density);
    }

    /**
     * Closes only the success dialog held in dialog; the generic alert in dialogAlert is handled
     * inside ShowAlertMessage.
     */
    public void HideAlertMessage() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Turns rows of JSON values into XML, using startElement both as the outer wrapper and as each
     * row's tag, with column names as child tags. Values are inserted verbatim. Columns {"a","b"},
     * one row ["1","2"] and startElement "R" give "<R><R><a>1</a><b>2</b></R></R>".
     */
    public String getXMLStringFromObjectStartElement(String[] columns, ArrayList<JSONArray> values, String startElement) {
        // convert from json to xml
        int nColumns = columns.length;
        String xml = "";
        boolean success = false;
        // No columns returns an empty string; columns with no rows return "<R></R>".
        if (nColumns > 0) {
            xml = String.format(Locale.getDefault(), "<%s>", startElement);
            try {
                int nRows = values.size();
                for (int i = 0; i < nRows; i++) {
                    JSONArray row = values.get(i);
                    String rowStart = String.format(Locale.getDefault(), "<%s>", startElement);
                    xml += rowStart;

                    for (int j = 0; j < columns.length; j++) {
                        String attrName = columns[j];
                        // A row shorter than the columns throws here; the catch then leaves
                        // success false, so the partial XML is returned without its outer closing
                        // tag.
                        String attrVal = row.getString(j);
                        String elementStart = String.format(Locale.getDefault(), "<%s>", attrName);
                        xml = xml + elementStart + attrVal + String.format(Locale.getDefault(), "</%s>", attrName);
                    }
                    String rowEnd = String.format(Locale.getDefault(), "</%s>", startElement);
                    xml = xml + rowEnd;
                }

                success = true;
                System.out.println("XML" + " " + " " + xml);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (success) {
                xml += String.format(Locale.getDefault(), "</%s>", startElement);
            }
        }
        return xml;
    }

    /**
     * Turns the rows returned for one module into model objects and stores them, using the same
     * module strings as performSyncProcessModules. Rows are collected first and written in one
     * helper call, and a JSONException from any row is caught once for the whole switch, so one
     * bad row means nothing is stored for that module. Gson parse failures are not JSONException
     * and are not caught here.
     */
    public static void insertData(JSONArray result, String module) {

        try {

            Gson gson = new GsonBuilder().create();

            switch (module) {
                // Time Server
                case "Time Server":

                    // An empty result makes getJSONObject(0) throw, which leaves
                    // lastDateTimeServer at its previous value.
                    JSONObject resultT = result.getJSONObject(0);

                    // Without lDateTime, the same fixed early default that getLastSyncDate uses is
                    // recorded, so the next sync for a module saved now starts from the beginning.
                    if (resultT.has("lDateTime")) {
                        lastDateTimeServer = resultT.getString("lDateTime");
                    } else {
                        lastDateTimeServer = "01/01/2010 00:00:00";
                    }

                    break;

                // Configurations
                case "Configurations":

                    ArrayList<Struct_Config> configs = new ArrayList<>();

                    for (int i = 0; i < result.length(); i++) {

                        Struct_Config structConfig = new Struct_Config();
                        JSONObject jInfo = result.getJSONObject(i);
                        structConfig.setName(jInfo.getString("Name"));
                        structConfig.setValue(jInfo.getString("Parameter"));

                        // syncFlag is optional; isNull also covers a missing key, and
                        // getBooleanInt is reached only for a present, non-null value.
                        if (!jInfo.isNull("syncFlag"))
                            structConfig.setSyncFlag(getBooleanInt(jInfo.get("syncFlag")));

                        configs.add(structConfig);
                    }

                    MainDBHelper.insertConfigObjects(configs);
                    break;

                // Mobile configurations
                case "Mobile Configurations":

                    ArrayList<Struct_Config> configList = new ArrayList<>();
                    // Only the first row is read; Company and Address become the CompanyName and
                    // CompanyAddress rows that getCompanyHeader later formats.
                    if (result.length() > 0) {

                        JSONObject jInfo = result.getJSONObject(0);

                        Struct_Config structConfig = new Struct_Config();
                        structConfig.setName("CompanyName");
                        structConfig.setValue(jInfo.getString("Company"));

                        Struct_Config structConfig2 = new Struct_Config();
                        structConfig2.setName("CompanyAddress");
                        structConfig2.setValue(jInfo.getString("Address"));

                        configList.add(structConfig);
                        configList.add(structConfig2);
                        MainDBHelper.insertOrUpdateConfig(configList);
                    }
                    break;

                // Items
                case "Items":

                    ArrayList<Struct_Item> items = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        // Gson maps each object's JSON keys to Struct_Item fields, so a renamed
                        // server field leaves the matching field at its default.
                        Struct_Item item = gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_Item.class);
                        items.add(item);
                    }
                    MainDBHelper.insertItems(items);
                    break;

                // Category
                case "Categories":


                    ArrayList<Struct_Category> categories = new ArrayList<>();

                    // Adds the synthetic "All" category with id 0 in the same batch while the
                    // helper's flag reports that it is not yet present, so screens get a catch-all
                    // filter entry.
                    if (!MainDBHelper.isZeroCategoryAdded) {
                        Struct_Category zero = new Struct_Category();
                        zero.setcItemGroupId(0);
                        zero.setNameCategory("All");
                        zero.setOldName("All");
                        zero.setParentName("");
                        zero.setOrgChartPathLabel("");
                        zero.setActive(1);
                        zero.setcParentItemGroupId(0);
                        zero.setSortId(0);

                        //adding a new category with name All
                        categories.add(zero);
                    }

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObject = result.getJSONObject(i);

                        Struct_Category category = new Struct_Category();
                        category.setcItemGroupId(jsonObject.getInt("cItemGroupId"));
                        category.setNameCategory(jsonObject.getString("name"));
                        category.setOldName(jsonObject.getString("oldname"));
                        category.setParentName(jsonObject.getString("ParentName"));
                        category.setOrgChartPathLabel(jsonObject.getString("OrgChartPathLabel"));
                        // getBooleanInt accepts a boolean, an integer or a "true"/"false" string,
                        // since active arrives in more than one shape.
                        category.setActive(getBooleanInt(jsonObject.get("active")));
                        category.setcParentItemGroupId(result.getJSONObject(i).getInt("cParentItemGroupId"));
                        category.setSortId(result.getJSONObject(i).getInt("sortId"));
                        categories.add(category);

                    }
                    MainDBHelper.insertItemsCategory(categories);
                    break;

                // MULTI UPC
                case "MultiUPC":
                    ArrayList<Struct_ItemUpc> upcs = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        Struct_ItemUpc upc = gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_ItemUpc.class);
                        upcs.add(upc);
                    }
                    MainDBHelper.insertcItemUpcObjects(upcs);
                    break;
                case "Warehouse":

                    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObject = result.getJSONObject(i);

                        Struct_Warehouse warehouse = new Struct_Warehouse();
                        warehouse.setWarehouseId(jsonObject.getInt("warehouseId"));
                        warehouse.setCode(jsonObject.getString("code"));
                        warehouse.setName(jsonObject.getString("name"));
                        warehouse.setActive(getBooleanInt(jsonObject.get("active")));

                        warehouses.add(warehouse);
                    }
                    MainDBHelper.insertWareHouseObjs(warehouses);
                    break;
                case "Trucks":

                    ArrayList<Struct_cTruck> trucks = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObject = result.getJSONObject(i);

                        Struct_cTruck truck = new Struct_cTruck();
                        truck.setcTruckId(jsonObject.getInt("cTruckId"));
                        truck.setName(jsonObject.getString("name"));
                        truck.setBarcode(jsonObject.getString("barCode"));
                        truck.setSortId(jsonObject.getString("sortId"));
                        truck.setCode(jsonObject.getString("code"));

                        trucks.add(truck);
                    }
                    //insertar en la bd
                    MainDBHelper.insertTrucks(trucks);
                    break;
                case "Files":

                    ArrayList<Struct_cFile> files = new ArrayList<>();

                    if (result.length() > 0) {
                        //Start to download the catalog
                        AppMgr.StartSyncCatalog = true;

                        // The catalog flag is raised only when this page returns files; an empty
                        // page leaves it as it was.
                        for (int i = 0; i < result.length(); i++) {
                            //instance and assign data to class
                            Struct_cFile file = new Struct_cFile();
                            // The three ids default to 0 when missing, whereas nameFile, UrlImage,
                            // IsPrimary and active are required and throw when absent.
                            file.cItemFileXrefId = result.getJSONObject(i).optInt("cItemFileXrefId", 0);
                            file.setcItemId(result.getJSONObject(i).optInt("cItemId", 0));
                            file.setcFileId(result.getJSONObject(i).optInt("cFileId", 0));
                            file.setNameFile(result.getJSONObject(i).getString("nameFile"));
                            file.UrlImage = result.getJSONObject(i).getString("UrlImage");
                            file.primary = getBooleanInt(result.getJSONObject(i).get("IsPrimary"));
                            file.setActive(getBooleanInt(result.getJSONObject(i).get("active")));
                            files.add(file);
                        }

                        //save into the database
                        MainDBHelper.insertFiles(files);
                    }
                    break;

                // Employees
                case "Employees":

                    ArrayList<Struct_Employee> employees = new ArrayList<>();

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jEmp = result.getJSONObject(i);
                        int cEmpContact = jEmp.getInt("cContactId");
                        // Rows with a cContactId of zero or less are skipped, so only employees
                        // linked to a contact are stored.
                        if (cEmpContact > 0) {
                            Struct_Employee employee = new Struct_Employee();
                            employee.cContactId = cEmpContact;
                            employee.name = jEmp.getString("name");
                            employee.cEmployeeId = jEmp.getInt("cEmployeeId");
                            employee.cDeptId = jEmp.getInt("cDeptId");
                            employee.active = getBooleanInt(jEmp.get("active"));
                            employees.add(employee);
                        }
                    }
                    MainDBHelper.insertEmployeesList(employees);
                    break;

                // Item Status
                case "Item Status":

                    if (result != null && result.length() > 0) {
                        // The whole array is deserialized in one Gson call; an empty result stores
                        // nothing.
                        DeliveryItemStatus[] objItemStatus = gson.fromJson(String.valueOf(result), DeliveryItemStatus[].class);
                        if (objItemStatus != null && objItemStatus.length > 0) {
                            ArrayList<DeliveryItemStatus> items_status = new ArrayList<>(Arrays.asList(objItemStatus));
                            MainDBHelper.insertDeliveryItemStatus(items_status);
                        }
                    }
                    break;

                // Manual Inventory Status
                case "Manual Inventory Status":

                    if (result != null && result.length() > 0) {
                        ManualInventoryStatus[] objInvStatus = gson.fromJson(String.valueOf(result), ManualInventoryStatus[].class);
                        if (objInvStatus != null && objInvStatus.length > 0) {
                            ArrayList<ManualInventoryStatus> statuses = new ArrayList<>(Arrays.asList(objInvStatus));
                            MainDBHelper.insertManualInventoryStatus(statuses);
                        }
                    }
                    break;

                // Warehouse Items
                case "Warehouse Items":

                    ArrayList<Struct_WareHouseItems> ItemsWH = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObject = result.getJSONObject(i);
                        int cItemWarehouseId = jsonObject.getInt("cItemWarehouseId");

                        // Rows with an id of zero or less are skipped, and every later key in a
                        // kept row is required.
                        if (cItemWarehouseId > 0) {

                            Struct_WareHouseItems swh = new Struct_WareHouseItems();
                            swh.setcItemWarehouseId(cItemWarehouseId);
                            swh.setcItemId(jsonObject.getInt("cItemId"));
                            swh.setcWarehouseId(jsonObject.getInt("cWarehouseId"));
                            swh.setcWarehouseLocationId(jsonObject.getInt("cWarehouseLocationId"));
                            swh.setWarehouseCode(jsonObject.getString("warehouseCode"));
                            swh.setItemCode(jsonObject.getString("itemCode"));
                            swh.setItemName(jsonObject.getString("itemName"));
                            swh.setBinLocation(jsonObject.getString("binLocation"));
                            swh.setQuantity(jsonObject.getDouble("quantityOnHand"));

                            // The unit quantity is always reset to 0.0 here instead of being read
                            // from the response.
                            swh.setQuantityUnits(0.0);

                            swh.setQuantityOnPurchaseOrder(jsonObject.getDouble("quantityOnPurchaseOrder"));
                            swh.setQuantityOnSalesOrder(jsonObject.getDouble("quantityOnSalesOrder"));
                            swh.setQuantityOnBackOrder(jsonObject.getDouble("quantityOnBackOrder"));
                            swh.setAverageCost(jsonObject.getDouble("averageCost"));
                            swh.setReorderPointQty(jsonObject.getDouble("reorderPointQty"));
                            swh.setLastPhysicalCountDate(jsonObject.getString("lastPhysicalCountDate"));
                            swh.setPackSize(jsonObject.getInt("packSize"));
                            swh.setUpcCode(jsonObject.getString("upcCode"));
                            swh.setUnitWeight(jsonObject.getDouble("unitWeight"));
                            swh.setGrossWeight(jsonObject.getDouble("grossWeight"));
                            swh.setHasLot(getBooleanInt(jsonObject.get("hasLot")));
                            swh.setHasSerial(getBooleanInt(jsonObject.get("hasSerial")));

                            // isRandomW is optional and defaults to 0; hasCatchWeight and
                            // hasExpDate below are required.
                            if (jsonObject.has("isRandomW"))
                                swh.setIsRandomW(getBooleanInt(jsonObject.get("isRandomW")));
                            else
                                swh.setIsRandomW(0);

                            swh.setHasCatchWeight(getBooleanInt(jsonObject.get("hasCatchWeight")));
                            swh.setHasExpDate(getBooleanInt(jsonObject.get("hasExpDate")));
                            swh.setNote(jsonObject.getString("note"));
                            ItemsWH.add(swh);
                        }

                    }
                    MainDBHelper.insertWHItems(ItemsWH);
                    break;

                // User Security
                case "User Security":

                    ArrayList<Struct_Security> securityList = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonSecurity = result.getJSONObject(i);

                        Struct_Security security = new Struct_Security();
                        security.appAreaId = jsonSecurity.getInt("cAppAreaId");
                        security.name = jsonSecurity.getString("name");
                        security.access = jsonSecurity.getString("access");
                        securityList.add(security);
                    }
                    MainDBHelper.saveUserSecurity(securityList);

                    break;

                case "Staging Location":

                    ArrayList<Struct_StagingLocation> items_staging = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject rowItemWH = result.getJSONObject(i);
                        // getBoolean accepts only a boolean or a "true"/"false" string, so an
                        // integer active value throws and aborts the whole batch.
                        int activeTmp = rowItemWH.getBoolean("active") ? 1 : 0;

                        Struct_StagingLocation whStaging = new Struct_StagingLocation();
                        whStaging.setcWarehouseLocationId(rowItemWH.getInt("cWarehouseLocationId"));
                        whStaging.setcWarehouseLocationTypeId(rowItemWH.getInt("cWarehouseLocationTypeId"));

                        // Only a value parsed as Integer is used; JSON null, which org.json
                        // returns as JSONObject.NULL, and any other type become 0.
                        if (rowItemWH.get("cWarehouseStagingTypeId") instanceof Integer) {
                            whStaging.setcWarehouseStagingTypeId(rowItemWH.getInt("cWarehouseStagingTypeId"));
                        } else {
                            whStaging.setcWarehouseStagingTypeId(0);
                        }

                        whStaging.setcWarehouseId(rowItemWH.getInt("cWarehouseId"));
                        whStaging.setCode(rowItemWH.getString("code"));
                        whStaging.setName(rowItemWH.getString("name"));
                        whStaging.setDisplayName(rowItemWH.getString("displayName"));
                        whStaging.setcWarehouseName(rowItemWH.getString("cWarehouseName"));
                        whStaging.setActive(activeTmp);
                        whStaging.setStagingTypeName(rowItemWH.getString("stagingTypeName"));
                        items_staging.add(whStaging);
                    }

                    MainDBHelper.insertWarehouseAndStaginLocations(items_staging, module);
                    break;

                // Warehouse Location
                case "Warehouse Location":

                    ArrayList<Struct_WHLocation> locations = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        // Gson fills the boolean active field; activeSync, the integer copy, is
                        // derived from it right after, as 1 or 0.
                        Struct_WHLocation location = gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_WHLocation.class);
                        // get active value
                        location.activeSync = location.active ? 1 : 0;
                        locations.add(location);
                    }
                    MainDBHelper.insertWarehouseLocations(locations, module);
                    break;

                case "Item UM":
                    System.out.println("RESULT ARRAY FOR ITEM UM" + result);
                    if (result != null && result.length() > 0) {
                        Struct_UM[] arr = gson.fromJson(String.valueOf(result), Struct_UM[].class);
                        if (arr != null && arr.length > 0) {
                            ArrayList<Struct_UM> ums = new ArrayList<>(Arrays.asList(arr));
                            MainDBHelper.insertOrReplaceItemUMs(ums);
                        }
                    }
                    break;

                case "Item UM Xref":
                    System.out.println("RESULT ARRAY FOR ITEM UM XREF" + result);
                    if (result != null && result.length() > 0) {
                        Struct_ItemUMXref[] arr = gson.fromJson(String.valueOf(result), Struct_ItemUMXref[].class);
                        if (arr != null && arr.length > 0) {
                            ArrayList<Struct_ItemUMXref> umxrefs = new ArrayList<>(Arrays.asList(arr));
                            MainDBHelper.insertOrReplaceItemUMXrefs(umxrefs);
                        }
                    }
                    break;

                //Vendor
                case "Vendor":
                    System.out.println("RESULT ARRAY FOR VENDOR" + result);
                    ArrayList<Struct_Vendor> vendors = new ArrayList<>();
                    // The dropdown reply supplies ValueID as the account id and Description as the
                    // company name; an empty result stores nothing.
                    if (result != null && result.length() > 0) {
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject rowItem = result.getJSONObject(i);
                            Struct_Vendor vendor = new Struct_Vendor();
                            vendor.cAccountId = rowItem.getInt("ValueID");
                            vendor.company = rowItem.getString("Description");
                            vendors.add(vendor);
                        }
                        MainDBHelper.insertVendors(vendors);
                    }
                    break;

                //Item Vendor
                case "Item Vendor":
                    System.out.println("RESULT ARRAY FOR ITEM VENDOR" + result);
                    if (result != null && result.length() > 0) {
                        Struct_ItemVendor[] arr = gson.fromJson(String.valueOf(result), Struct_ItemVendor[].class);
                        if (arr != null && arr.length > 0) {
                            ArrayList<Struct_ItemVendor> itemVendors = new ArrayList<>(Arrays.asList(arr));
                            MainDBHelper.insertOrReplaceItemVendors(itemVendors);
                        }
                    }
                    break;
            }

        } catch (JSONException e) {
            // The error is logged twice, by printStackTrace and by Log.i, and insertData then
            // returns normally, so callers cannot tell that a batch was dropped.
            e.printStackTrace();
            Log.i("JSONException", "JSONException: " + e);
        }
    }

    /**
     * Restores the three session values from config rows into static fields; each field keeps its
     * current value when its row is missing or holds an empty string.
     */
    public static void getSessionToken() {
        Struct_Config commonTokenConfig = MainDBHelper.getSpecificConfig("commonToken");
        if (commonTokenConfig != null) {
            if (commonTokenConfig.parameter != null && commonTokenConfig.parameter.length() > 0) {
                token = commonTokenConfig.parameter;
            }
        }

        Struct_Config commonTokenConfig2 = MainDBHelper.getSpecificConfig("commonApiToken");
        if (commonTokenConfig2 != null) {
            if (commonTokenConfig2.parameter != null && commonTokenConfig2.parameter.length() > 0) {
                ApiToken = commonTokenConfig2.parameter;
            }
        }

        Struct_Config commonTokenConfig3 = MainDBHelper.getSpecificConfig("commonEndPoint");
        if (commonTokenConfig3 != null) {
            if (commonTokenConfig3.parameter != null && commonTokenConfig3.parameter.length() > 0) {
                baseUrlEndpoint = commonTokenConfig3.parameter;
                System.out.println("Base EndPoint  " + baseUrlEndpoint);
            }
        }
    }

    /**
     * Normalises mixed JSON flags to an int. A Boolean gives 1 or 0, an Integer is returned
     * unchanged, so 2 stays 2, and a String gives 1 only for "true" after trimming and
     * lower-casing, so "1" gives 0. Any other type, including Long, Double and JSONObject.NULL,
     * gives 0. A Java null argument throws.
     */
    public static int getBooleanInt(Object object) {
        int value = 0;
        if (object.getClass() == boolean.class || object.getClass() == Boolean.class) {
            if ((Boolean) object) {
                value = 1;
            }
        } else if (object.getClass() == int.class || object.getClass() == Integer.class) {
            value = (int) object;
        } else if (object.getClass() == String.class) {
            if (((String) object).toLowerCase().trim().equals("true")) {
                value = 1;
            }
        }
        return value;
    }


    /**
     * Changes the font scale on the context's own Configuration object and recomputes
     * scaledDensity to match. At density 2.0 and scale 1.3, scaledDensity becomes 2.6, so 10sp
     * text measures 26px.
     */
    public void setFontScale(Context ctx, double fontScaleValue, WindowManager wm) {
        Configuration configuration = ctx.getResources().getConfiguration();
        configuration.fontScale = (float) fontScaleValue;
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // scaledDensity has to follow the new fontScale, since sp-to-pixel conversion uses
        // scaledDensity, not fontScale.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        ctx.getResources().updateConfiguration(configuration, metrics);
    }

    MediaPlayer mpSuccess;
    MediaPlayer mpFailure;

    /**
     * Both players are created on the first call with that call's context and reused by this
     * shared instance afterwards. A request for a sound that is already playing is ignored rather
     * than restarted, so rapid scans don't stack sounds.
     */
    public void PlaySoundS(Boolean typesound, Context self) {
        if (mpSuccess == null)
            mpSuccess = MediaPlayer.create(self, R.raw.scan);
        if (mpFailure == null)
            mpFailure = MediaPlayer.create(self, R.raw.alert);

        if (typesound) {
            if (mpSuccess.isPlaying())
                return;
            mpSuccess.start();
        } else {
            if (mpFailure.isPlaying())
                return;
            mpFailure.start();
        }

    }

    /**
     * Tries each pattern in list order against the trimmed text with find, so a pattern may match
     * part of the text and the first match wins. Adding a pattern therefore means choosing its
     * index, and getPropertiesUpcData must read the matching fields at that same index. When
     * nothing matches, a fresh UpcData is returned with none of its fields set here.
     */
    public UpcData isGS1B(String dataMain) {
        UpcData upcData = new UpcData();
        dataMain = dataMain.trim();
        //FORMATS
        ArrayList<String> formats = new ArrayList<>();
        //FORMAT GS1-128
        formats.add(0, "01(\\d{14})1([1-3])(\\d{6})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})");
        // Index 0 expects "01", a 14-digit GTIN, a 1x field with six digits, then a weight field
        // starting at offset 24; index 1 has no 1x field, so its weight field starts at offset 16.
        formats.add(1, "01(\\d{14})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})");
        formats.add(2, "(\\d{2})\\.(\\d{2})(\\d{8})(\\d{1,25})(\\d)-(\\d{3})");
        formats.add(3, "00(\\d{18})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})");
        //FORMAT GS1-DATABAR
        formats.add(4, "^[\\d]{22}$");
        // Index 5 is 8, 6, 6 and 9 digits, three lowercase letters and 8 digits, 40 characters in
        // all; its weight is read in kilograms and converted to pounds.
        formats.add(5, "(\\d{8})(\\d{6})(\\d{6})(\\d{9})([a-z]{3})(\\d{8})$");
        // Fixed-length all-digit formats are told apart only by length: 22 at index 4, 24 here and
        // 21 at index 9.
        formats.add(6, "^[\\d]{24}$");//24 characters
        //PATTERN LABELS MEAT
        formats.add(7, "(\\d{13})\\.(\\d{2})");//13 characters point, then 2 for weight
        // Index 8 is five digits, a slash, a digit, two capitals, a dash, five digits, a slash and
        // a two-digit.two-digit weight, 21 characters long.
        formats.add(8, "(\\d{5})/(\\d)([A-Z]{2})-(\\d{5})/(\\d{2})\\.(\\d{2})");
        formats.add(9, "^[\\d]{21}$");//21 characters

        for (int i = 0; i < formats.size(); i++) {
            String strPattern = formats.get(i);
            Pattern objPattern = Pattern.compile(strPattern);
            Matcher objMatcher = objPattern.matcher(dataMain);
            // The stdout lines record which index matched and what was extracted.
            if (objMatcher.find()) {
                System.out.printf("MATCH FORMAT WITH INDEX %d\n", i);
                upcData = getPropertiesUpcData(i, dataMain);
                System.out.printf("RESULT UPC DATA %s\n", upcData.toString());
                break;
            }
        }
        return upcData;
    }

    /**
     * Reads the GTIN and the weight for the matched format index. Any exception is caught, and the
     * finally block always stores whatever was read. A GTIN taken before a failed weight read is
     * kept with weight 0, and a failure at the GTIN itself leaves both empty and 0.
     */
    private UpcData getPropertiesUpcData(int typeFormat, String dataMain) {
        UpcData upcData = new UpcData();
        upcData.setBarcodeOrigin(dataMain);
        String pfxGTIN = "";
        double pfxWeight = 0.;
        try {
            switch (typeFormat) {
                case 0:
                    // For "01" + GTIN 12345678901234 + "3202001550" + "1", the GTIN is
                    // 12345678901234 and getWeightGS1 at offset 16 reads prefix 320, 2 decimals
                    // and digits 001550, giving 15.5.
                    pfxGTIN = dataMain.substring(2, 16);
                    pfxWeight = getWeightGS1(dataMain, 24);
                    break;
                case 1:
                    pfxGTIN = dataMain.substring(2, 16);
                    pfxWeight = getWeightGS1(dataMain, 16);
                    break;
                case 2:
                    // The GTIN is the single digit before the dash plus everything after it, dash
                    // included; the weight is the whole text before the first point as integer
                    // part plus the two digits after it, so text starting "12.34" gives 12.34.
                    pfxGTIN = dataMain.substring(dataMain.indexOf("-") - 1);

                    if (dataMain.contains(".")) {
                        int pointIndex = dataMain.indexOf(".");
                        // Unlike case 7, the integer part starts at offset 0, so it takes every
                        // character before the point.
                        int intPart = Integer.parseInt(dataMain.substring(0, pointIndex));
                        String decPart = dataMain.substring(pointIndex + 1, pointIndex + 3);
                        double weight = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", decPart));
                        pfxWeight = intPart + weight;
                    }
                    break;
                case 3:
                    pfxGTIN = dataMain.substring(2, 20);
                    pfxWeight = getWeightGS1(dataMain, 20);
                    break;
                case 4:
                    // In the 22-digit form, characters 4 to 8 are the GTIN, 12 to 13 the whole
                    // part of the weight and 14 to 15 its decimals.
                    pfxGTIN = dataMain.substring(4, 9);
                    int weight1 = Integer.parseInt(dataMain.substring(12, 14));
                    double weight2 = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", dataMain.substring(14, 16)));
                    pfxWeight = weight1 + weight2;

                    break;
                case 5:
                    pfxGTIN = dataMain.substring(0, 8);
                    int weightInt = Integer.parseInt(dataMain.substring(15, 18));
                    double weightDouble = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", dataMain.substring(18, 20)));
                    double weightTotal = weightInt + weightDouble;
                    // Characters 15 to 17 and 18 to 19 form the weight in kilograms, multiplied by
                    // 2.20462 to store pounds: 001 and 50 give 1.5 × 2.20462 ≈ 3.307.
                    pfxWeight = weightTotal * 2.20462;
                    break;
                case 6:
                    // In the 24-digit form the last four characters are the GTIN and the first
                    // five hold the weight: leading digits "01250" give 12 + 0.50 = 12.5.
                    pfxGTIN = dataMain.substring(20, 24);
                    int intPart = Integer.parseInt(dataMain.substring(0, 3));
                    double decPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", dataMain.substring(3, 5)));
                    pfxWeight = intPart + decPart;
                    break;
                case 7:
                    // With "0000001234512.75", characters 6 to 10 give GTIN 12345 and the integer
                    // part runs from offset 11 up to the point, so the weight is 12.75.
                    pfxGTIN = dataMain.substring(6, 11);
                    if (dataMain.contains(".")) {
                        int pointIndex7 = dataMain.indexOf(".");
                        int intPart7 = Integer.parseInt(dataMain.substring(11, pointIndex7));
                        String decPart7 = dataMain.substring(pointIndex7 + 1, pointIndex7 + 3);
                        double weight7 = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", decPart7));
                        pfxWeight = intPart7 + weight7;
                    }
                    break;
                case 8:
                    pfxGTIN = dataMain.substring(0, 5);
                    if (dataMain.contains(".")) {
                        int pointIndex8 = dataMain.indexOf(".");
                        // In this 21-character layout the weight's integer part is always
                        // characters 16 to 17 before the point, and the two digits after the point
                        // are the decimals.
                        int intPart8 = Integer.parseInt(dataMain.substring(16, pointIndex8));
                        String decPart8 = dataMain.substring(pointIndex8 + 1, pointIndex8 + 3);
                        double weight8 = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", decPart8));
                        pfxWeight = intPart8 + weight8;
                    }
                    break;
                case 9:
                    // In the 21-digit form, characters 4 to 7 are the GTIN, 11 to 12 the whole
                    // weight and 13 to 14 the decimals.
                    pfxGTIN = dataMain.substring(4, 8);
                    int intPart9 = Integer.parseInt(dataMain.substring(11, 13));
                    double decPart9 = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", dataMain.substring(13, 15)));
                    pfxWeight = intPart9 + decPart9;
                    break;
                default:
                    System.out.println("NOT FOUND MATCH FORMAT");
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error getting data GS1-128: " + e.getMessage());
        } finally {
            // Runs on success and after an exception alike, so the returned object always carries
            // the original barcode plus whatever GTIN and weight were reached.
            upcData.setGTIN(pfxGTIN);
            upcData.setPounds(pfxWeight);
        }

        return upcData;
    }

    /**
     * Reads a four-character weight header at pos: three digits for the prefix, then one for the
     * count of implied decimals, followed by six value digits. Only prefixes 310 and 320 produce a
     * weight; any other gives 0.0. Prefix 320 with decimal digit 2 and value 001550 gives 0015 and
     * 50, so 15.5.
     */
    private double getWeightGS1(String upc, int pos) {
        double valor = 0.0D;
        int prefijo = Integer.parseInt(upc.substring(pos, pos + 3));
        if (prefijo == 320 || prefijo == 310) {
            int decimales = Integer.parseInt(upc.substring(pos + 3, pos + 4));
            String valorString = upc.substring(pos + 4, pos + 10);
            // With 0 decimals, the decimal string is empty, "0." parses to 0.0, and all six digits
            // form the integer part.
            int entero = Integer.parseInt(valorString.substring(0, 6 - decimales));
            String decimalString = upc.substring(pos + 4, pos + 10).substring(6 - decimales);
            double decimal = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", decimalString));
            valor = entero + decimal;
            // A 310 weight is in kilograms and is multiplied by 2.20462 so callers always receive
            // pounds, matching UpcData.setPounds.
            if (prefijo == 310) {
                valor *= 2.20462;
            }
        }
        return valor;
    }

    /**
     * Maps processing status 10, 4 and 5 to the new, incomplete and complete indicators; any other
     * status returns null, so callers must handle a missing drawable.
     */
    public static Drawable getDrawableProcessStatus(int status, Resources res) {
        Drawable result = null;
        switch (status) {
            case 10:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_new, null);
                break;
            case 4:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_incomplete, null);
                break;
            case 5:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_complete, null);
                break;
        }
        return result;
    }

    /**
     * Uses a different code scale from getDrawableProcessStatus: here 4 means complete and 2
     * incomplete, and any unlisted status gets the pending indicator instead of null.
     */
    public static Drawable getDrawableStatus(int status, Resources res) {
        Drawable result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_pending, null);
        switch (status) {
            case 1:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_new, null);
                break;
            case 2:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_incomplete, null);
                break;
            case 4:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_complete, null);
                break;
            case 3:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_pending, null);
                break;
            case 5:
                result = ResourcesCompat.getDrawable(res, R.drawable.indicator_status_commited, null);
                break;
        }
        return result;
    }

    /**
     * Uses the same code scale as getDrawableStatus; statuses 1 and any unlisted value share the
     * "new" colour.
     */
    public static int getColorStatus(int status, Resources res) {
        switch (status) {
            case 2:
                return res.getColor(R.color.mainRedNortevik);
            case 3:
                return res.getColor(R.color.indicator_status_started);
            case 4:
                return res.getColor(R.color.mainGreenNortevik);
            case 5:
                return res.getColor(R.color.indicator_status_commited);
        }
        return res.getColor(R.color.indicator_status_new);
    }

    /**
     * Disables the view for 300 ms, so a quick second tap lands on a disabled view and its handler
     * doesn't run twice; the re-enable runs on the calling thread's Looper.
     */
    public static void disableView(View v) {
        v.setEnabled(false);
        new Handler().postDelayed(() -> v.setEnabled(true), 300);
    }

    /**
     * Returns an unshown yes/no dialog. Yes only dismisses by default, so callers replace its
     * listener through findViewById(R.id.btnYes), as showDialogConfirm does. Unlike
     * renderNewDialogOk, touching outside never closes it, and the title argument is not applied
     * to any view.
     */
    public static Dialog renderNewDialogPositiveNegative(Context context, String title, String primaryMsg, String secondaryMsg, String type) {
        final Dialog dialog = new Dialog(context, R.style.PauseDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ModalYesNoBinding binding = ModalYesNoBinding.inflate(inflater, null, false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        binding.cardMessage.setClipToOutline(true);
        binding.messagePrimaryDialog.setText(primaryMsg);
        binding.messageSecondaryDialog.setText(secondaryMsg);
        binding.messageSecondaryDialog.setVisibility((secondaryMsg != null && !secondaryMsg.isEmpty()) ? View.VISIBLE : View.GONE);

        // Calling cancel before dismiss fires any OnCancelListener, which lets callers tell the
        // back icon and Cancel apart from Yes, since Yes only dismisses.
        binding.iconBack.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });
        binding.btnCancel.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });
        binding.btnYes.setOnClickListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());

        int colorId;
        int icon;
        switch (type) {
            case "ERROR":
                colorId = R.color.mainRedNortevik;
                icon = R.drawable.icon_error;
                break;
            case "WARNING":
                colorId = R.color.colorWarning;
                icon = R.drawable.icon_warning;
                break;
            case "SUCCESS":
                colorId = R.color.mainGreenDarkNortevik;
                icon = R.drawable.icon_check_circle;
                break;
            case "INFO":
                colorId = R.color.mainBlueNortevik;
                icon = R.drawable.icon_info_fit;
                break;
            default:
                colorId = R.color.colorWarning;
                icon = R.drawable.icon_warning;
        }
        binding.titleDialog.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorId)));
        binding.iconMessage.setImageResource(icon);
        binding.btnYes.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorId)));
        return dialog;
    }

    /**
     * Applies the stored language and font size, seeding "en" and "Medium" rows on first run so
     * later reads find values. Font sizes map Large to 1.5, Medium to 1.3 and Small to 1.2; any
     * other stored text keeps 1.3. The scale is applied to the given activity through the shared
     * instance's setFontScale.
     */
    public static void setAppLocaleCurrent(Activity activity) {
        Struct_Config languageConf = MainDBHelper.getSpecificConfig("languageConfig");
        if (languageConf == null || languageConf.getValue() == null) {
            languageConf = new Struct_Config();
            languageConf.name = "languageConfig";
            languageConf.parameter = "en";
            MainDBHelper.insertOrUpdateSpecificConfig(languageConf);
        }
        String _language = languageConf.getValue();
        language = _language;
        LanguageHelper.setAppLocale(_language, activity);

        Struct_Config fontSizeConfig = MainDBHelper.getSpecificConfig("fontSizeConfig");
        if (fontSizeConfig == null || fontSizeConfig.getValue() == null) {
            fontSizeConfig = new Struct_Config();
            fontSizeConfig.name = "fontSizeConfig";
            fontSizeConfig.parameter = "Medium";
            MainDBHelper.insertOrUpdateSpecificConfig(fontSizeConfig);
        }
        String _fontSize = fontSizeConfig.getValue();
        fontSize = _fontSize;
        float font = 1.3f;
        switch (_fontSize) {
            case "Large":
                font = 1.5f;
                break;
            case "Medium":
                font = 1.3f;
                break;
            case "Small":
                font = 1.2f;
                break;
        }
        //change font size
        AppMgr.CommAppMgr().setFontScale(activity, font, activity.getWindowManager());
    }

    /**
     * "Bold Font" selects AppThemeMaterial2 and every other name, "Default" included, selects
     * AppThemeMaterial; the platform applies setTheme only to views inflated after the call, so it
     * must run before setContentView.
     */
    public static void setCustomizedThemes(Context context, String theme) {
        switch (theme) {
            case "Bold Font":
                context.setTheme(R.style.AppThemeMaterial2);
                break;
            case "Default":
                context.setTheme(R.style.AppThemeMaterial);
                break;
            default:
                context.setTheme(R.style.AppThemeMaterial);
        }

    }

    /**
     * Restores the shared instance's scanner number and scanner mode from config. With no scanner
     * row the number defaults to 2, and with no mode row Option1D is both stored and used. Scanner
     * 2 also sets up the broadcast scanner profile for the activity. A non-numeric scanner row
     * makes parseInt throw.
     */
    public static void setScannerCurrent(Activity activity){

        //scanner config
        Struct_Config scannerConfig = MainDBHelper.getSpecificConfig("currentScanner");
        if(scannerConfig != null && scannerConfig.parameter != null){
            CommAppMgr().CurrentScanner = Integer.parseInt(scannerConfig.parameter);
        }else{
            CommAppMgr().CurrentScanner = 2;
        }
        //To parameterize scanner with current setting
        Struct_Config zebraConfig = MainDBHelper.getSpecificConfig("ZebraScannerMode");
        if (zebraConfig != null) {
            CommAppMgr().ZebraScannerMode = zebraConfig.getValue();
        } else {
            MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerMode", Option1D, 1));
            CommAppMgr().ZebraScannerMode =  Option1D;
        }
        if(AppMgr.CommAppMgr().CurrentScanner == 2){
            BarcodeBroadcast barcodeBroadcast = new BarcodeBroadcast();
            barcodeBroadcast.setupScannerProfile(activity);
        }
    }

    /**
     * Writes the printer's model, connection type, Bluetooth and IP addresses and port as five
     * config rows in one call; getDataPrinter reads the same five keys back.
     */
    public static void saveDataPrinter(Struct_Device info){

        ArrayList<Struct_Config> config = new ArrayList<>();
        Struct_Config modelC = new Struct_Config("ModelDevicePrint", info.model);
        config.add(modelC);

        Struct_Config typeConnectionC = new Struct_Config("TypeConnectionDevicePrint", info.typeConnection);
        config.add(typeConnectionC);

        Struct_Config addressC = new Struct_Config("MACAddressDevicePrint", info.bluetoothAddress);
        config.add(addressC);

        Struct_Config IPC = new Struct_Config("IPAddressDevicePrint", info.ipWifiAddress);
        config.add(IPC);

        // The port is stored as text, so getDataPrinter has to parse it back with
        // Integer.parseInt.
        Struct_Config portC = new Struct_Config("portDevicePrint", String.valueOf(info.portNumber));
        config.add(portC);

        MainDBHelper.insertOrUpdateConfig(config);
    }

    /**
     * Builds a print header from stored company rows. The name defaults to the configureHeader
     * string and is upper-cased when stored, the slogan is kept as it is, and the address is split
     * into lines only when it has the expected markers.
     */
    public static Struct_Company getCompanyHeader(Context context){
        //company data
        Struct_Config configName = MainDBHelper.getSpecificConfig("CompanyName");
        Struct_Config configAddress = MainDBHelper.getSpecificConfig("CompanyAddress");
        Struct_Config configSlogan = MainDBHelper.getSpecificConfig("CompanySlogan");
        Struct_Company companyHeader = new Struct_Company(context.getString(R.string.configureHeader), "", "", "", "");
        if(configName != null && configName.parameter != null){
            companyHeader.companyName = configName.parameter.toUpperCase();
        }
        if(configAddress != null && configAddress.parameter != null){
            String address = configAddress.parameter;
            int pos1 = address.indexOf(",");
            int posTel = address.indexOf("Tel:");
            int posFax = address.indexOf("Fax:");
            // All three markers must sit past index 0. "A, B Tel: X Fax: Y" gives lineAddress "A",
            // lineCity "B " with its trailing space, and linePhone "TEL: X "; the Fax part is not
            // kept.
            if(pos1 > 0 && posTel > 0 && posFax > 0){
                companyHeader.lineAddress = address.substring(0, pos1).toUpperCase();
                // The +2 skips the comma and the single space that must follow it.
                companyHeader.lineCity = address.substring(pos1 + 2, posTel).toUpperCase();
                companyHeader.linePhone = address.substring(posTel, posFax).toUpperCase();
            }
        }
        if(configSlogan != null && configSlogan.parameter != null){
            companyHeader.slogan = configSlogan.parameter;
        }
        return companyHeader;
    }

    /**
     * Shows a pending-transactions warning whose Yes button opens the screen for moduleId 1, 3, 4
     * or 5 with the matching "Module" extra, or none for receiving. Any other id only closes the
     * dialog.
     */
    public static void showDialogConfirm(int moduleId, Activity activity){
        Dialog dialogC = AppMgr.renderNewDialogPositiveNegative(activity, "", activity.getString(R.string.confirm), activity.getResources().getString(R.string.transactionsPending), "WARNING");
        Button btnYes = dialogC.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            switch (moduleId){
                case 1: // Physical Inventory
                    Bundle bundleBC = new Bundle();
                    bundleBC.putString("Module", "PhysicalInventory");
                    AppMgr.CommAppMgr().loadActivity(PhysicalActivity.class, activity, bundleBC);
                    break;
                case 3: // Move Inventory
                    Bundle bundleI = new Bundle();
                    bundleI.putString("Module", "MoveInventory");
                    AppMgr.CommAppMgr().loadActivity(InventoryActivity.class, activity, bundleI);
                    break;
                case 4: // UN Load Truck
                    Bundle bundleT = new Bundle();
                    bundleT.putString("Module", "UnLoadTruck");
                    AppMgr.CommAppMgr().loadActivity(UnloadTruckActivity.class, activity, bundleT);
                    break;
                case 5: // Receiving
                    CommAppMgr().loadActivity(ReceiveActivity.class, activity, new Bundle());
                    break;
            }
           // cancel before dismiss fires any cancel listener even after Yes, matching the
           // behaviour of the Cancel button.
           dialogC.cancel();
           dialogC.dismiss();
        });
        dialogC.show();
    }

    /**
     * Starts from the printer in Utils.getPrinters whose model equals the stored one, then
     * overrides its connection type, Bluetooth address, IP address and port with each stored row
     * that exists.
     */
    public static Struct_Device getDataPrinter(){
        Struct_Device infoLoadPrinter = new Struct_Device();
        Struct_Config modelDP = MainDBHelper.getSpecificConfig("ModelDevicePrint");
        String model = "";
        if(modelDP != null &&  modelDP.parameter != null){
            model = modelDP.parameter;
        }
        boolean found = false;
        ArrayList<Struct_Device> devices = Utils.getPrinters();
        for(Struct_Device obj: devices){
            if(obj.model.equals(model)){
                infoLoadPrinter = obj;
                found = true;
                break;
            }
        }
        // Without a stored model match, the entry at index 1 is used, so the printer list must
        // hold at least two entries.
        if(!found){
            infoLoadPrinter = devices.get(1);//other default
        }
        Struct_Config connectionDP = MainDBHelper.getSpecificConfig("TypeConnectionDevicePrint");
        if(connectionDP != null) {
            infoLoadPrinter.typeConnection = connectionDP.parameter;
        }
        Struct_Config addressDP = MainDBHelper.getSpecificConfig("MACAddressDevicePrint");
        if(addressDP != null) {
            infoLoadPrinter.bluetoothAddress = addressDP.parameter;
        }
        Struct_Config addressIPDP = MainDBHelper.getSpecificConfig("IPAddressDevicePrint");
        if(addressIPDP != null) {
            infoLoadPrinter.ipWifiAddress = addressIPDP.getValue();
        }
        Struct_Config portDP = MainDBHelper.getSpecificConfig("portDevicePrint");
        if(portDP != null) {
            // A stored port that isn't numeric makes parseInt throw; saveDataPrinter always writes
            // a number.
            infoLoadPrinter.portNumber = Integer.parseInt(portDP.getValue());
        }
        return infoLoadPrinter;
    }

    /**
     * Removes everything inside the catalog directory but keeps the directory itself; nothing
     * happens when the path doesn't exist or isn't a directory.
     */
    public static void deleteCatalog() throws IOException {
        File catalog = new File(catalogPath);

        if (catalog.exists() && catalog.isDirectory()) {
            FileUtils.cleanDirectory(catalog);
        }
    }

    /**
     * Disables the button and starts a spinner as its icon: an icon that is already animatable is
     * reused, otherwise the theme's small progress drawable replaces it. Nothing here restores the
     * icon or re-enables the button, so callers must do both when loading ends.
     */
    public static void setButtonLoading(MaterialButton materialButton) {
        materialButton.setEnabled(false);
        Drawable drawable = materialButton.getIcon();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            drawable = getProgressBarDrawable(materialButton.getContext());
            materialButton.setIcon(drawable);
            ((Animatable) drawable).start();
        }
    }

    private static Drawable getProgressBarDrawable(Context context) {
        TypedValue value = new TypedValue();

        // With resolveRefs false, value.data holds the id of the theme's small progress bar style,
        // which is then read as a style resource.
        context.getTheme().resolveAttribute(android.R.attr.progressBarStyleSmall, value, false);

        int[] attribute = new int[]{android.R.attr.indeterminateDrawable};
        // Reads indeterminateDrawable from that style; the TypedArray is recycled right after,
        // since it is a pooled object.
        TypedArray array = context.obtainStyledAttributes(value.data, attribute);
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    /**
     * A permission containing "D" always denies; otherwise access needs "W", so a value of "RW"
     * allows and a value of "R" denies, and "RWD" denies.
     */
    public static boolean hasPermission(String key) {
        String permission = MainDBHelper.getUserPermissionForModuleName(key);
        if (key == null) return true;
        if (permission.contains("D")) return false;
        return permission.contains("W");
    }

    /**
     * On each touch-down, when an EditText has focus and the touch lands outside every visible
     * EditText, focus is cleared and the soft keyboard hidden. Touches on another EditText leave
     * focus to move normally. Scanner 1 returns early and skips all of this.
     */
    public static void setDispatchTouchEvent(MotionEvent ev, Activity activity) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if( AppMgr.CommAppMgr().CurrentScanner == 1) return;
            View v = activity.getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                // Collects every touchable view in the hierarchy, so tapping any other EditText
                // counts as inside and keeps the keyboard up.
                ArrayList<View> touchables = v.getRootView().getTouchables();
                boolean isInside = false;
                for (View view : touchables) {
                    if (view instanceof EditText) {
                        Rect r2 = new Rect();
                        view.getGlobalVisibleRect(r2);
                        if (r2.contains((int) ev.getX(), (int) ev.getY())) {
                            isInside = true;
                            break;
                        }
                    }
                }
                // Touch coordinates are compared with global visible rectangles.
                if (!isInside && !r.contains((int) ev.getX(), (int) ev.getY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Uses the same ids as showDialogConfirm for the inventory modules, 1 and 3, plus 6; every
     * other id returns "NA".
     */
    public static String getManualInventoryTypeById(int id) {
        switch (id) {
            case 1:
                return "Physical Inventory";
            case 3:
                return "Move Inventory";
            case 6:
                return "Cycle Count";
            default: return "NA";
        }
    }

    /**
     * Returned by setTimeout; invalidate cancels the pending runnable.
     */
    public interface TaskHandle {
        void invalidate();
    }
}
