/*
 * Runs the warehouse app's dashboard. It shows a paged grid of menu modules filtered by user
 * permissions. It reopens a picking order or truck-load invoice left in progress by fetching its
 * items from the server and merging progress saved on the device. It also listens on a PubNub
 * channel for remote actions and table updates. onCreate wires the view, requests runtime
 * permissions, initializes PubNub and replays channel history from a saved time token; onStart
 * revalidates the session token, reloads configuration flags and rebuilds the pager. A static
 * reference to the live instance lets static helpers drive the catalog image download pool and its
 * progress bar.
 */
package com.nortevik.wms.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.transition.Fade;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.downloadThread;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.DashboardFragmentAdapter;
import com.nortevik.wms.databinding.ActivityDashboardBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.fragments.ResyncFragment;
import com.nortevik.wms.fragments.SettingFragment;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.NotificationAction;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Module;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.viewmodels.PubNubViewModel;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.pubnub.api.models.consumer.history.PNHistoryResult;
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult;
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult;
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds dashboard state shared by lifecycle callbacks and static helpers; the static dashboard
 * field must be set before any static method runs, because those methods dereference it directly.
 */
public class DashBoardActivity extends AppCompatActivity {

    /**
     * Utilization of View Binding.
     */
    public ActivityDashboardBinding binding;

    /**
     * Latest created instance, set in onCreate; stopDownloadCatalog, updateStatus, addLineSync and
     * removeLineSync act only on this instance's executor and views.
     */
    private static DashBoardActivity dashboard;
    DashboardFragmentAdapter dashboardAdapter;
    /**
     * Pool running the catalog image downloads; null while no download is active, recreated by
     * mediaContentThreads and cleared by stopDownloadCatalog.
     */
    ThreadPoolExecutor executor;
    /**
     * Number of catalog files found for the tenant in the current download run, used as the
     * denominator of the progress percentage.
     */
    int totalCount = 0;
    /**
     * Page count of the module pager, computed in setPagerAdapter; the dot indicator only exists
     * when it is greater than 1.
     */
    int numPage = 0;
    /**
     * Last selected pager page, kept so a rebuilt adapter reopens on the same page; reset to 0
     * after a full resync.
     */
    int currentPage = 0;
    SettingFragment settingFragment;
    PubNubViewModel pubNubViewModel;
    /**
     * One dot view per pager page, rebuilt by renderDots; empty when there is one page or none.
     */
    ArrayList<ImageView> dots;
    /**
     * Tenant identifier read from the "tenantId" config in onCreate; stays empty when that config
     * or its parameter is absent, and selects which catalog files are downloaded.
     */
    String tenantId = "";
    /**
     * Request code passed to requestPermissions so onRequestPermissionsResult can recognize the
     * answer to this request.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before any content is set on the window, so this
        // comes ahead of super.onCreate and setContentView; the Fade transitions set further down
        // depend on it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // Theme, locale and scanner are applied before the binding is inflated so the inflated
        // views pick up the selected theme and language.
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setScannerCurrent(this);
        binding = ActivityDashboardBinding.inflate(this.getLayoutInflater());
        // Phones are locked to portrait; tablets keep free rotation.
        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(binding.getRoot());
        // Publishes this instance to the static helpers before anything below can trigger them.
        dashboard = this;
        // The view model must exist before initializePubNub and the finally block below, which
        // both dereference it.
        configViewModel();
        Struct_Config configuration = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (configuration != null && configuration.parameter != null) {
            tenantId = configuration.parameter;
        }

        // Builds the module pager now; onStart rebuilds it again so permission or config changes
        // made while away are shown.
        updateModules();

        /**
         * Setting of the corresponding view when we start.
         */
        binding.viewPager.setSelected(true);
        binding.viewPager.setCurrentItem(currentPage);
        binding.viewPager.addOnPageChangeListener(setupOnPageChangeListener());

        /**
         * Apply actions to the elements of the interface.
         */
        binding.btnLogout.setOnClickListener(view -> CloseSessionAction());
        binding.btnSettings.setOnClickListener(view -> ShowSettings());
        binding.btnSync.setOnClickListener(view -> resyncAction());
        binding.btnCalendar.setOnClickListener(view -> actionCalendar());

        Calendar now = Calendar.getInstance();
        binding.tvCopyright.setText(String.format(Locale.getDefault(), getResources().getString(R.string.copyRight), now.get(Calendar.YEAR), "2.3.3"));

        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());

        // Each check runs once per creation. When its config holds a positive id, it shows the
        // loading overlay and later adds a detail fragment over the dashboard.
        checkIsOrderInProgress();
        checkIsInvoiceInProgress();

        // Base set of four permissions requested on every version; the two version blocks below
        // can only extend it, and never both, because their API ranges do not overlap.
        String[] permissionsToRequest = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };

        // Agrega permisos según la versión del sistema
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Up to API 28, write access to external storage is still a grantable permission, so
            // the array grows from 4 to 5 entries.
            permissionsToRequest = Arrays.copyOf(permissionsToRequest, permissionsToRequest.length + 1);
            permissionsToRequest[permissionsToRequest.length - 1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the Bluetooth runtime permissions are needed, growing the array from 4
            // to 7 with the three new entries placed at the end.
            permissionsToRequest = Arrays.copyOf(permissionsToRequest, permissionsToRequest.length + 3);
            permissionsToRequest[permissionsToRequest.length - 3] = Manifest.permission.BLUETOOTH;
            permissionsToRequest[permissionsToRequest.length - 2] = Manifest.permission.BLUETOOTH_SCAN;
            permissionsToRequest[permissionsToRequest.length - 1] = Manifest.permission.BLUETOOTH_CONNECT;
        }

        // Solicita los permisos si falta alguno
        checkPermissions(permissionsToRequest);

        // PubNub setup may throw; the finally block still runs, so history replay is attempted
        // with whatever the view model holds.
        try {
            initializePubNub();
        } catch (PubNubException e) {
            e.printStackTrace();
        } finally {
            // A positive saved token is used right away to gate the history query; otherwise the
            // server time is fetched first and a token derived from it is saved.
            final long time = pubNubViewModel.getLastTimeToken();
            if (time > 0) {
                System.out.println("LAST TOKEN: " + time);
                checkHistory(time);
            } else {
                // The server timetoken and 60 are passed to the view model to derive a starting
                // token, which is saved and then used to gate the history query; a null result
                // leaves history unchecked.
                pubNubViewModel.getPubnub().time().async((result, status) -> {
                    if (result != null) {
                        long timetoken = result.getTimetoken();
                        System.out.println("NEW TOKEN: " + timetoken);
                        timetoken = pubNubViewModel.getTimeTokenInitialInMillisNew(timetoken, 60);
                        System.out.println("NEW TOKEN - 60 seg: " + timetoken);
                        pubNubViewModel.saveLastTimeToken(timetoken);
                        checkHistory(timetoken);
                    }
                });
            }
        }
    }

    /**
     * This method retrieves the PubNub ViewModel bound to this activity.
     */
    private void configViewModel() {
        // Scoped to this activity, so the same view model instance is shared by the callbacks
        // below and survives configuration changes.
        pubNubViewModel = new ViewModelProvider(this).get(PubNubViewModel.class);
    }

    /**
     * Initializes the PubNub connection with a unique identifier.
     *
     * @throws PubNubException if there is an error while initializing the PubNub connection.
     */
    private void initializePubNub() throws PubNubException {
        // The device's unique id becomes the PubNub identity; execAction compares the same id
        // against the sender device of logout actions.
        String idUnique = AppMgr.getIdUnique(this.getContentResolver());
        pubNubViewModel.initializePubNub(idUnique, new SubscribeCallback() {
            @Override
            public void status(@NonNull PubNub pubnub, @NonNull PNStatus status) {
                // Only the connected status is logged; the other categories arrive with no
                // handling.
                if (status.getCategory() == PNStatusCategory.PNUnexpectedDisconnectCategory) {
                } else if (status.getCategory() == PNStatusCategory.PNConnectedCategory) {
                    System.out.println(status);
                } else if (status.getCategory() == PNStatusCategory.PNReconnectedCategory) {
                } else if (status.getCategory() == PNStatusCategory.PNDecryptionErrorCategory) {
                }
            }

            @Override
            public void message(@NonNull PubNub pubnub, @NonNull PNMessageResult message) {
                // Messages from any channel other than the one named in the PubNub settings are
                // ignored. After a matching message is dispatched, its timetoken is recorded
                // through the view model.
                if (message.getChannel() != null && pubNubViewModel.getPnSettings().getPnChannelName().equals(message.getChannel())) {
                    final JsonElement jsonMessage = message.getMessage();
                    System.out.println("Received message content: " + jsonMessage.toString());
                    processPubNubMessage(jsonMessage);
                    // Saving only after processing means the recorded token points at the last
                    // message actually handled.
                    pubNubViewModel.saveLastTimeToken(message.getTimetoken());
                }
            }

            @Override
            public void presence(@NonNull PubNub pubnub, @NotNull PNPresenceEventResult presence) {

            }

            @Override
            public void signal(@NotNull PubNub pubnub, @NotNull PNSignalResult signal) {

            }

            @Override
            public void uuid(@NotNull PubNub pubnub, @NotNull PNUUIDMetadataResult pnUUIDMetadataResult) {

            }

            @Override
            public void channel(@NotNull PubNub pubnub, @NotNull PNChannelMetadataResult pnChannelMetadataResult) {

            }

            @Override
            public void messageAction(@NotNull PubNub pubnub, @NotNull PNMessageActionResult pnMessageActionResult) {

            }

            @Override
            public void file(@NotNull PubNub pubnub, @NotNull PNFileEventResult pnFileEventResult) {

            }

            @Override
            public void membership(@NotNull PubNub pubnub, @NotNull PNMembershipResult pnMembershipResult) {

            }
        });
    }

    /**
     * Retrieves the history of data from the PubNub network when the given time token is valid.
     * This method initiates a history query on the configured PubNub channel, ending at the
     * time token of the PubNub settings.
     *
     * @param timeToken The time token that enables the history query.
     */
    private void checkHistory(long timeToken) {
        // The argument only gates the query; the end bound of the history request comes from the
        // time token stored in the PubNub settings, not from this value.
        if (timeToken > 0) {
            pubNubViewModel.getPubnub()
                    .history()
                    .channel(pubNubViewModel.getPnSettings().getPnChannelName())
                    .includeMeta(false)
                    .includeTimetoken(true)
                    .end(pubNubViewModel.getPnSettings().getPnTimeToken())
                    .async(processHistory());
        }
    }

    /**
     * Processes the message history received from the PubNub network.
     * This method attempts to process each message in the received history result.
     *
     * @return A callback that handles the result of the history query.
     */
    private PNCallback<PNHistoryResult> processHistory() {
        // On an error status or a null result nothing is processed. Otherwise each returned
        // message is dispatched in the order the result lists it, and its timetoken is saved in
        // turn.
        return (result, status) -> {
            if (!status.isError() && result != null) {
                for (PNHistoryItemResult message : result.getMessages()) {
                    // Skips the entry whose timetoken equals the settings token, which is the end
                    // bound of the query, so that entry is not dispatched through this path.
                    if (message.getTimetoken() != pubNubViewModel.getPnSettings().getPnTimeToken()) {
                        processPubNubMessage(message.getEntry());
                        pubNubViewModel.saveLastTimeToken(message.getTimetoken());
                    }
                }
            }
        };
    }

    /**
     * Processes the given JSON element received from a PubNub message and dispatches
     * the appropriate action based on the message type.
     *
     * @param jsonElement The JSON element received from the PubNub message.
     */
    private void processPubNubMessage(JsonElement jsonElement) {
        // The payload must be a JSON object; Gson throws for arrays or primitives. A missing
        // "type" becomes an empty string and falls to the default branch, so the message is
        // ignored. For example {"type":"action",...} goes to execAction and {"type":"table",...}
        // to syncTables.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        String type = jsonObject.has("type") ? jsonObject.get("type").getAsString() : "";

        switch (type) {
            case "action":
                execAction(jsonElement);
                break;
            case "table":
                syncTables(jsonObject);
                break;
            default:
                break;
        }
    }

    /**
     * Performs an action based on the given JSON element that contains information
     * about a notification action.
     *
     * @param jsonElement The JSON element containing the notification action information.
     */
    private void execAction(JsonElement jsonElement) {
        // The whole message is mapped onto NotificationAction; only the "logout" type value is
        // acted on here.
        final Gson gson = new GsonBuilder().create();
        final NotificationAction notificationAction = gson.fromJson(jsonElement, NotificationAction.class);

        if (notificationAction != null && notificationAction.getTypeValue().equals("logout")) {
            final String currentUser = AppMgr.getConfigValue("lastLogin", "");
            // Logout applies only when the action targets the user stored as lastLogin and was
            // sent from a different device id; a logout sent from this same device leaves the
            // session open. For example, when user X logs in on another device and a logout for X
            // arrives, this device closes its session with the multiple-session warning.
            if (notificationAction.getTo().equals(currentUser)) {
                final String currentDvId = AppMgr.getIdUnique(this.getContentResolver());
                if (!notificationAction.getDevice().equals(currentDvId)) {
                    closeSession(true);
                }
            }
        }
    }

    /**
     * Function to read the table data contained in a JSON object.
     *
     * @param jsonObject JSON object containing the table data.
     */
    private void syncTables(JsonObject jsonObject) {
        // "typeValue" names the table and "data" must be an array; without an array the loop below
        // runs zero times.
        String tableName = jsonObject.has("typeValue") ? jsonObject.get("typeValue").getAsString() : "";
        JsonArray tableDataArray = new JsonArray();
        if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
            tableDataArray = jsonObject.get("data").getAsJsonArray();
        }

        switch (tableName) {
            // Only the "cItemWarehouse" table name is recognized; any other name passes through
            // with no effect.
            case "cItemWarehouse":
                // Read the cItemWarehouse values
                for (JsonElement dataElement : tableDataArray) {
                    // Non-object entries are skipped; each object entry is expected to carry all
                    // six numeric fields read below.
                    if (dataElement.isJsonObject()) {
                        JsonObject dataObject = dataElement.getAsJsonObject();
                        int cItemId = dataObject.get("cItemId").getAsInt();
                        int warehouseId = dataObject.get("cWarehouseId").getAsInt();
                        int warehouseItemId = dataObject.get("cItemWarehouseId").getAsInt();
                        double unitsInStock = dataObject.get("unitsInStock").getAsDouble();
                        double unitsInOrder = dataObject.get("unitsInOrder").getAsDouble();
                        double unitsInPO = dataObject.get("unitsInPO").getAsDouble();
                    }

                }
                break;
        }
    }

    /**
     * Function to check if all permissions are granted.
     *
     * @param permissions List of permissions to verify.
     * @return true if all permissions are granted, false otherwise.
     */
    private boolean allPermissionsGranted(String[] permissions) {
        // Stops at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Function to check if permissions are granted and, if not, request them.
     *
     * @param permissions List of permissions to check and request if necessary.
     */
    private void checkPermissions(String[] permissions) {
        // Requests the whole array, including entries already granted, under
        // REQUEST_CODE_PERMISSIONS.
        if (!allPermissionsGranted(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * Method to handle the result of the permission request.
     *
     * @param requestCode  Request code.
     * @param permissions  List of permissions.
     * @param grantResults List of granted permissions (results).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-queries the current grant state of every requested permission rather than reading
        // grantResults, then reports the outcome with a toast.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted(permissions)) {
                Toast.makeText(this, "Permissions granted.", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
    * Action that is able to update the icons beneath view pager based on the current page.
    */
    private ViewPager.OnPageChangeListener setupOnPageChangeListener() {
        // Keeps currentPage in step with the pager and swaps the selected and default dot
        // drawables.
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                System.out.println("currentPage: " + currentPage);
                // Dots are only created when there is more than one page, so this guard keeps
                // dots.get(i) inside the list. With 3 pages and position 1, the middle dot becomes
                // selected and the other two become default.
                if (numPage > 1) {
                    for (int i = 0; i < numPage; i++) {
                        int resource = i == position ? R.drawable.selected_dot : R.drawable.defaul_dot;
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resource, null);
                        dots.get(i).setImageDrawable(drawable);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
    }

    /**
     * Action that launch Calendar application of the device.
     */
    private void actionCalendar() {
        // First tries an explicit component of a fixed calendar package. The flag is set whether
        // it launches or only shows the disabled toast, so the fallback runs only when that
        // attempt throws.
        Intent intent = new Intent().setClassName("com.google.android.calendar", "com.android.calendar.LaunchActivity");
        Boolean scc = false;
        try {
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.calendarDisable), Toast.LENGTH_SHORT).show();
            }
            scc = true;
        } catch (Exception ignored) {
        }
        if (!scc) {
            try {
                // Fallback opens the platform calendar content URI with the "time" path through a
                // generic view intent; if that also throws, the disabled toast is shown.
                Uri builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build();
                Intent calendarIntent = new Intent(Intent.ACTION_VIEW, builder);
                startActivity(calendarIntent);
            } catch (Exception ignored1) {
                ignored1.printStackTrace();
                Toast.makeText(this, getString(R.string.calendarDisable), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Action that launch SettingFragment.
     */
    private void ShowSettings() {
        // One SettingFragment instance is reused across calls, and isAdded keeps a second tap from
        // stacking another copy on the dashboard container.
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        if (!settingFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_out_left);
            // Added rather than replaced, so the dashboard stays underneath and shows again once
            // the fragment is removed.
            transaction.add(binding.baseDashboard.getId(), settingFragment, "SETTINGS");
            transaction.commit();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * It is going to start a threads manager that will be retrieving and downloading each one of the Images needed through this module.
     */
    public void mediaContentThreads() {
        // Any running download pool is shut down first, so two pools never feed the same counters.
        if (executor != null) {
            stopDownloadCatalog();
        }
        final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        System.out.println("NUMBER_OF_CORES: " + NUMBER_OF_CORES);
        // Core size is half the processors and the maximum is all of them. With an unbounded
        // queue, a ThreadPoolExecutor only grows past the core size when the queue refuses a task,
        // so on 8 cores 4 threads run and the remaining tasks wait in the queue.
        executor = new ThreadPoolExecutor(
                NUMBER_OF_CORES / 2, // Número de hilos a tener en el pool.
                NUMBER_OF_CORES,     // Número máximo de hilos permitidos.
                60L, TimeUnit.SECONDS, // Tiempo de espera antes de que los hilos sobrantes sean terminados.
                new LinkedBlockingQueue<>()  // Cola para mantener las tareas Runnable en espera.
        );
        // Counters live in AppMgr so download tasks can update them; they are reset before the
        // file list is reloaded for the tenant.
        AppMgr.filesDownloaded = 0;
        AppMgr.filesSuccessDownloaded = 0;
        AppMgr.filesFailedDownloaded = 0;
        AppMgr._catalogFiles = AppMgr.MainDBHelper.getItemFilesReference(tenantId);
        totalCount = AppMgr._catalogFiles.size();
        // The progress line is shown only when the tenant has catalog files.
        if (totalCount > 0) {
            updateStatus();
            addLineSync();
        }
        // The loop captures this pool and list locally, so replacing executor or the AppMgr list
        // later does not change what this thread iterates.
        final ThreadPoolExecutor pool = executor;
        final ArrayList<Struct_cFile> files = AppMgr._catalogFiles;
        new Thread(() -> {
            // Walks the files off the UI thread and stops as soon as the pool is shut down.
            for (int i = 0; i < files.size() && !pool.isShutdown(); i++) {
                Struct_cFile cFile = files.get(i);
                final String path = cFile.getNameFile();
                File file = new File(AppMgr.catalogPath, path);
                // A file already on disk is counted as downloaded and successful without a task,
                // except printerLogo.jpg, which is queued again on every run. Every other file
                // gets a task carrying its index, URL, a main-looper handler and its name.
                if (!cFile.getNameFile().equals("printerLogo.jpg") && file.exists()) {
                    AppMgr.filesDownloaded++;
                    AppMgr.filesSuccessDownloaded++;
                } else {
                    try {
                        pool.execute(new downloadThread(i, cFile.UrlImage, new Handler(Looper.getMainLooper()), path));
                    } catch (RejectedExecutionException e) {
                        break;
                    }
                }
            }

            // Refreshes the progress once queueing ends, so files already present are reflected
            // before any task finishes.
            runOnUiThread(DashBoardActivity::updateStatus);

        }).start();
    }

    /**
     * Stops the threads manager of the catalog download and hides its progress line.
     */
    public static void stopDownloadCatalog() {
        // Acts on the static instance's pool: shutdownNow interrupts running tasks, the queue is
        // emptied, the field is cleared and the progress line is hidden.
        if (dashboard.executor != null) {
            dashboard.executor.shutdownNow(); // Interrumpe forzosamente los hilos
            dashboard.executor.getQueue().clear(); // Remove waiting tasks from the queue.
            dashboard.executor = null; // Set the threads manager to null to release resources.
            removeLineSync();
        }
    }

    private static void removeLineSync() {
        // Visibility changes are posted to the UI thread because callers may run on the download
        // thread or a timer.
        dashboard.runOnUiThread(() -> dashboard.binding.progressCatalog.setVisibility(View.GONE));

    }

    public static void addLineSync() {
        dashboard.runOnUiThread(() -> dashboard.binding.progressCatalog.setVisibility(View.VISIBLE));
    }

    /**
     * Launch a dialog to show options (Yes or No to closing session).
     */
    private void CloseSessionAction() {
        // The dialog layout must contain btnYes; only the confirm button is wired here, and it
        // closes the dialog before ending the session.
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.app_name), getString(R.string.closeSessionAlert), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
            closeSession(false);
        });
        dialog.show();
    }

    /**
     * Proccess to go to LoginActivity class.
     */
    private void closeSession(boolean isLogOutNotification) {
        // The bundle reaches the login screen; it carries a warning only when the close comes from
        // a remote logout.
        Bundle bundle = new Bundle();
        if (isLogOutNotification) {
            final Struct_Config sessionClosed = AppMgr.MainDBHelper.getSpecificConfig("SessionClosed");
            // A remote logout is ignored once SessionClosed already holds "1", so the login screen
            // is not launched again for a session already closed.
            if (sessionClosed != null && !sessionClosed.getValue().isEmpty() && sessionClosed.getValue().equals("1")) {
                return;
            }
            bundle.putString("ShowMessageWarning", getString(R.string.multipleSesion));
        }
        // Marks the session closed in the local config with sync flag 1 before leaving, which is
        // what the check above reads for later logout notifications.
        final Struct_Config sessionClosed = new Struct_Config();
        sessionClosed.setName("SessionClosed");
        sessionClosed.setValue("1");
        sessionClosed.setSyncFlag(1);
        ArrayList<Struct_Config> config = new ArrayList<>();
        config.add(sessionClosed);
        AppMgr.MainDBHelper.insertOrUpdateConfig(config);
        // Opens the login activity, then sets onlyLogin, cancels every pending request in the API
        // queue through a filter that accepts all of them, and finishes the dashboard.
        AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), this, bundle);
        AppMgr.onlyLogin = true;
        AppMgr.ApiMgr.getRequestQueue().cancelAll(request -> true);
        finish();
    }

    /**
     * Action to call super sync method.
     */
    @SuppressLint("CommitTransaction")
    private void resyncAction() {
        // A new ResyncFragment is added over the dashboard on each call; commitAllowingStateLoss
        // lets the commit go through even after state has been saved.
        ResyncFragment resyncFragment = new ResyncFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);

        transaction.add(binding.baseDashboard.getId(), resyncFragment, "resync").commitAllowingStateLoss();
        // The result listener is bound to this activity's lifecycle and shares its key with
        // startModuleAndSyncData. The FragmentManager keeps one listener per key, so the most
        // recent registration decides what a resync result does. Here the result returns to page 0
        // and reruns onStart to revalidate and rebuild the dashboard.
        fragmentManager.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
            currentPage = 0;
            onStart();
        });
    }

    /*
     * Action to call super sync method to sync data match with a module and then launch its intended Activity module destination.
     */
    public void startModuleAndSyncData(Struct_Module module) {
        // A module with a non-empty sync list first runs a ResyncFragment limited to those modules
        // and opens its activity when the result arrives. A null or empty list opens the activity
        // immediately.
        if (module.syncModules != null && module.syncModules.size() > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ResyncFragment resyncFragment = new ResyncFragment();
            resyncFragment.setSyncModules(module.syncModules);
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            transaction.add(binding.baseDashboard.getId(), resyncFragment, "RESYNC_DATA");
            transaction.setReorderingAllowed(true);
            transaction.commit();

            fragmentManager.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
                // The result can arrive after the activity is gone, so the module is only launched
                // while this activity is still alive.
                if (!isDestroyed()) {
                    AppMgr.CommAppMgr().loadActivity(module.activityTo, this, module.bundle);
                }
            });
        } else {
            if (!isDestroyed()) {
                AppMgr.CommAppMgr().loadActivity(module.activityTo, this, module.bundle);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start revalidates the session token; an invalid token closes the session and skips
        // the rest of the refresh.
        if (!AppMgr.CommAppMgr().validateToken()) {
            closeSession(false);
            return;
        }
        // Config flags are reloaded before the modules are rebuilt, so the menu reflects current
        // settings.
        initConfigs();
        AppMgr.setAppLocaleCurrent(this);
        if (AppMgr.StartSyncCatalog) {
            // When flagged, the catalog download starts one second after start; updateStatus
            // clears the flag once progress reaches 100%.
            new Handler().postDelayed(this::mediaContentThreads, 1000);
        }
        // renderSettings is a one-shot request to open settings on return, cleared after use.
        if (AppMgr.renderSettings) {
            ShowSettings();
            AppMgr.renderSettings = false;
        }
        updateModules();
        Struct_Config c = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        String valueTenantId = "";
        if (c != null) {
            valueTenantId = c.parameter;
        }
        // The calendar button is shown only for two specific tenant id values and hidden for every
        // other tenant, including an empty one.
        binding.btnCalendar.setVisibility(valueTenantId.equals(String.valueOf(5049)) ||
                valueTenantId.equals(String.valueOf(1813)) ? View.VISIBLE : View.GONE);
        Struct_Config lastLogin = AppMgr.MainDBHelper.getSpecificConfig("lastLogin");
        // The welcome text shows the stored lastLogin value; without it the previous text stays.
        if (lastLogin != null && lastLogin.getValue() != null) {
            binding.welcome.setText(String.format(Locale.getDefault(), getString(R.string.welcomeMsg), lastLogin.getValue()));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback only runs for changes the activity handles itself; the app locale is
        // reapplied so the new system configuration does not replace it.
        AppMgr.setAppLocaleCurrent(this);
    }

    private void checkIsInvoiceInProgress() {
        // The stored value must be an integer string, since parseInt throws otherwise. An absent
        // config, or a value of 0 or less, means no invoice is in progress and nothing else
        // happens.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("invoiceInProgress");
        int cInvoiceId = 0;
        if (config != null && config.getValue() != null) {
            cInvoiceId = Integer.parseInt(config.getValue());
        }
        if (cInvoiceId > 0) {
            binding.loadingView.setVisibility(View.VISIBLE);

            // Builds the request body, for example
            // {"token":...,"element":[{"parameterName":"cInvoiceId","parameterValue":"123"}],"source":"get_wms_InvoicesPendingLoadDetail"};
            // the parallel name and value arrays must have the same length.
            JSONObject jsonObject = new JSONObject();
            String[] parameterNames = new String[]{"cInvoiceId"};
            String[] parameterValues = new String[]{String.valueOf(cInvoiceId)};
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < parameterNames.length; i++) {
                    JSONObject jsonMessage = new JSONObject();
                    jsonMessage.put("parameterName", parameterNames[i]);
                    jsonMessage.put("parameterValue", parameterValues[i]);
                    jsonArray.put(jsonMessage);
                }
                jsonObject.put("token", AppMgr.token);
                jsonObject.put("element", jsonArray);
                jsonObject.put("source", "get_wms_InvoicesPendingLoadDetail");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final ArrayList<InvoiceItemLoad> itemsLoad = new ArrayList<>();
            final int finalCInvoiceId = cInvoiceId;
            // The callback receives the HTTP status: anything other than 200 is turned into an
            // alert, with 0 treated as offline. The loading overlay is hidden after every outcome.
            AppMgr.performCommonPostWithCallbackRequest((response, resultCode, headers, errorResponse) -> {
                if (resultCode == HttpsURLConnection.HTTP_OK) {
                    try {
                        JSONArray items = new JSONArray(response);
                        if (items.length() > 0) {
                            // Items saved on the device for this invoice are matched by
                            // cInvoiceItemXrefId to restore the loaded quantity and loaded flag;
                            // server items without a match start at 0. For example, if the server
                            // lists xref 10 and 11 and the device holds 11 with quantityLoaded 4,
                            // item 11 reopens with 4 loaded.
                            ArrayList<InvoiceItemLoad> recoveredItems = AppMgr.MainDBHelper.getItemsInvoiceRecovered(finalCInvoiceId);
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject json = items.getJSONObject(i);
                                InvoiceItemLoad item = new InvoiceItemLoad();
                                item.cInvoiceItemXrefId = json.getInt("cInvoiceItemXrefId");
                                item.cInvoiceId = json.getInt("cInvoiceId");
                                item.cItemId = json.getInt("cItemId");
                                item.itemCode = json.getString("itemCode");
                                item.upcCode = json.getString("upcCode");
                                item.itemLineNumber = json.getInt("itemLineNumber");
                                item.itemName = json.getString("itemName");
                                // Quantity and weights arrive as strings and are parsed to float;
                                // a non-numeric value throws and is reported through the alert
                                // below.
                                item.quantity = Float.parseFloat(json.getString("quantity"));
                                item.quantityLoaded = 0;
                                item.packSize = json.getInt("packSize");
                                item.unitTypeCode = json.getString("unitTypeCode");
                                item.unitWeight = Float.parseFloat(json.getString("unitWeight"));
                                item.grossWeight = Float.parseFloat(json.getString("grossWeight"));
                                item.measurementCode = json.getString("measurementCode");
                                item.isLoaded = 0;

                                for (int c = 0; c < recoveredItems.size(); c++) {
                                    InvoiceItemLoad pItem = recoveredItems.get(c);
                                    if (item.cInvoiceItemXrefId == pItem.cInvoiceItemXrefId) {
                                        item.quantityLoaded = pItem.quantityLoaded;
                                        item.isLoaded = pItem.isLoaded;
                                        break;
                                    }
                                }
                                itemsLoad.add(item);
                            }
                        }
                        // Runs even for an empty response array, opening the load detail with no
                        // items.
                        renderLoadTruckDetail(itemsLoad, finalCInvoiceId);
                    } catch (Exception e) {
                        AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                    }
                } else {
                    switch (resultCode) {
                        case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_server));
                            break;
                        case HttpsURLConnection.HTTP_UNAUTHORIZED:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_token));
                            break;
                        case 0:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine));
                            break;
                        default:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(resultCode));
                            break;
                    }
                }
                binding.loadingView.setVisibility(View.GONE);
            }, jsonObject);
        }
    }

    /**
     * This method verifies if there is an order in progress.
     * It retrieves the order ID from the application's specific configuration.
     * If a valid order ID is found, it triggers an API request to get the list of items in the order.
     */
    private void checkIsOrderInProgress() {
        // Same rules as the invoice check: the stored value must parse as an integer, and only a
        // positive id triggers the request.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("orderInProgress");
        int cOrderId = 0;
        if (config != null && config.getValue() != null) {
            cOrderId = Integer.parseInt(config.getValue());
        }
        if (cOrderId > 0) {
            binding.loadingView.setVisibility(View.VISIBLE);
            // The cContactId config must exist here, since its parameter is read without a null
            // check and sent as the second request parameter.
            Struct_Config cContactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            JSONObject jsonObject = new JSONObject();
            String[] parameterNames = new String[]{"OrderIds", "cContactId"};
            String[] parameterValues = new String[]{String.valueOf(cOrderId), cContactId.parameter};
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < parameterNames.length; i++) {
                    JSONObject jsonMessage = new JSONObject();
                    jsonMessage.put("parameterName", parameterNames[i]);
                    jsonMessage.put("parameterValue", parameterValues[i]);
                    jsonArray.put(jsonMessage);
                }
                jsonObject.put("token", AppMgr.token);
                jsonObject.put("element", jsonArray);
                jsonObject.put("source", "get_Warehouse_Orders_Items");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final ArrayList<ObjPickOrderItem> items = new ArrayList<>();
            final int finalCOrderId = cOrderId;
            AppMgr.performCommonPostWithCallbackRequest((response, resultCode, headers, errorResponse) -> {
                if (resultCode == HttpsURLConnection.HTTP_OK) {
                    try {
                        JSONArray pickOrderItemsObj = new JSONArray(response);
                        // Saved progress is only merged when the server returns at least one item;
                        // with an empty response the detail opens with no items at all.
                        if (pickOrderItemsObj.length() > 0) {
                            // Server items come first; saved items are then matched by
                            // cOrderItemXrefId. A match copies qtySent, isPicking, lotNumber and
                            // notes onto the server item. A saved item the server no longer lists
                            // is appended, with its quantity set to qtySent when quantity is 0.
                            // Example: server A, B and saved B (qtySent 3), C (quantity 0, qtySent
                            // 2) give A, then B with qtySent 3, then C with quantity 2.
                            ArrayList<ObjPickOrderItem> recoveredItems = AppMgr.MainDBHelper.getItemsRecoveredForId(finalCOrderId);
                            for (int i = 0; i < pickOrderItemsObj.length(); i++) {
                                JSONObject json = pickOrderItemsObj.getJSONObject(i);
                                ObjPickOrderItem item = ObjPickOrderItem.fromJson(json);
                                items.add(item);
                            }
                            ArrayList<ObjPickOrderItem> newItems = new ArrayList<>();
                            for (int i = 0; i < recoveredItems.size(); i++) {
                                ObjPickOrderItem pItem = recoveredItems.get(i);
                                boolean hasEquals = false;
                                for (int c = 0; c < items.size(); c++) {
                                    ObjPickOrderItem item = items.get(c);
                                    if (item.cOrderItemXrefId == pItem.cOrderItemXrefId) {
                                        item.qtySent = pItem.qtySent;
                                        item.isPicking = pItem.isPicking;
                                        item.lotNumber = pItem.lotNumber;
                                        item.notes = pItem.notes;
                                        hasEquals = true;
                                        break;
                                    }
                                }
                                if (!hasEquals) {
                                    if (pItem.quantity == 0) {
                                        pItem.quantity = pItem.qtySent;
                                    }
                                    newItems.add(pItem);
                                }
                            }
                            if (newItems.size() > 0) {
                                items.addAll(newItems);
                            }
                        }
                        // Opens the picking detail for the merged list even when that list is
                        // empty.
                        renderPickingDetail(items, finalCOrderId);
                    } catch (Exception e) {
                        AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                    }
                } else {
                    switch (resultCode) {
                        case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_server));
                            break;
                        case HttpsURLConnection.HTTP_UNAUTHORIZED:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_token));
                            break;
                        case 0:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine));
                            break;
                        default:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(resultCode));
                            break;
                    }
                }
                binding.loadingView.setVisibility(View.GONE);
            }, jsonObject);
        }
    }

    /**
     * This method renders the picking detail information in the UI.
     * It retrieves the order details and displays them using a PickingDetailFragment.
     * @param items list of ObjPickOrderItem.
     * @param cOrderId the ID of the order to display details for.
     */
    private void renderPickingDetail(ArrayList<ObjPickOrderItem> items, int cOrderId) {

        // Header fields come from configs stored with the order in progress. An absent account or
        // warehouse id becomes 0 and absent names become empty, but a present id config must hold
        // an integer string.
        Struct_Config accountId = AppMgr.MainDBHelper.getSpecificConfig("orderAccInProgress");
        Struct_Config accountName = AppMgr.MainDBHelper.getSpecificConfig("orderNameInProgress");
        Struct_Config orderAddress = AppMgr.MainDBHelper.getSpecificConfig("orderAdrsInProgress");
        Struct_Config orderStatusId = AppMgr.MainDBHelper.getSpecificConfig("statusInProgress");
        Struct_Config orderWarehouseId = AppMgr.MainDBHelper.getSpecificConfig("orderWarehouseId");
        Struct_Config orderWarehouseName = AppMgr.MainDBHelper.getSpecificConfig("orderWarehouseName");
        ObjectPickOrder order = new ObjectPickOrder();
        order.cOrderId = cOrderId;
        order.cAccountId = accountId == null ? 0 : Integer.parseInt(accountId.parameter);
        order.accountName = accountName == null ? "" : accountName.parameter;
        order.shipToAddress = orderAddress == null ? "" : orderAddress.parameter;
        order.numberOfItems = items.size();
        order.WarehouseId = Integer.parseInt(orderWarehouseId != null ? orderWarehouseId.parameter : "0");
        order.Warehouse = orderWarehouseName != null ? orderWarehouseName.parameter : "";
        // Sums item quantities into an integer total; quantities 2, 3 and 5 give a total of 10
        // across 3 items.
        int totalQty = 0;
        for (int i = 0; i < items.size(); i++) {
            totalQty += items.get(i).quantity;
        }
        order.totalQty = totalQty;
        PickingDetailFragment pickingDetail = new PickingDetailFragment();
        pickingDetail.currentModule = "Picking";
        // A stored status of "15" opens the fragment with currentModule set to "PickingReview"
        // instead of "Picking".
        if (orderStatusId != null && orderStatusId.parameter.equals("15")) {
            pickingDetail.currentModule = "PickingReview";
        }
        pickingDetail.items = items;
        // SelectedOrder is a static field of the fragment class, assigned before the transaction
        // is committed.
        PickingDetailFragment.SelectedOrder = order;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.baseDashboard.getId(), pickingDetail, "fragmentPickDetail").commitAllowingStateLoss();
    }

    /**
     * Builds the invoice header from the same account and address configs used for orders, then
     * opens PickingDetailFragment in load-truck mode with the invoice items.
     */
    private void renderLoadTruckDetail(ArrayList<InvoiceItemLoad> itemsLoad, int cInvoiceId) {

        Struct_Config accountId = AppMgr.MainDBHelper.getSpecificConfig("orderAccInProgress");
        Struct_Config accountName = AppMgr.MainDBHelper.getSpecificConfig("orderNameInProgress");
        Struct_Config orderAddress = AppMgr.MainDBHelper.getSpecificConfig("orderAdrsInProgress");

        InvoiceLoadObj invoice = new InvoiceLoadObj();
        invoice.cInvoiceId = cInvoiceId;
        invoice.cAccountId = accountId == null ? 0 : Integer.parseInt(accountId.parameter);
        invoice.accountName = accountName == null ? "" : accountName.parameter;
        invoice.shipToAddress = orderAddress == null ? "" : orderAddress.parameter;

        PickingDetailFragment pickingDetail = new PickingDetailFragment();
        pickingDetail.invoiceItems = itemsLoad;
        pickingDetail.isLoadTruck = true;
        pickingDetail.SelectedInvoice = invoice;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.baseDashboard.getId(), pickingDetail, "fragmentPickDetail").commitAllowingStateLoss();
    }


    private void initConfigs() {
        // Each flag becomes true only when its config value is exactly "true"; an absent config
        // leaves the earlier AppMgr value untouched. Each key is fetched twice, once to test and
        // once to read.
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain") != null) {
            AppMgr.WMSShowRepFilterOnMain = AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain").getValue().equals("true");
        }
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber") != null) {
            AppMgr.WMSShowOrderInvRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber").getValue().equals("true");
        }
        if (AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold") != null) {
            AppMgr.ShowPickHold = AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold").getValue().equals("true");
        }
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll") != null) {
            AppMgr.WMSConfirmPickAll = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll").getValue().equals("true");
        }
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement") != null) {
            AppMgr.WMSUPCAutoIncrement = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement").getValue().equals("true");
        }
        if (AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked") != null) {
            AppMgr.WMSSetAllQtyPicked = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked").getValue().equals("true");
        }
        // rotationDegrees is only replaced when the config carries a parameter, which must parse
        // as an integer.
        Struct_Config rotationConfig = AppMgr.MainDBHelper.getSpecificConfig("rotationDegrees");
        if (rotationConfig != null && rotationConfig.parameter != null) {
            AppMgr.rotationDegrees = Integer.parseInt(rotationConfig.parameter);
        }


    }

    /**
     * Method to refresh the activity, it is just redirected to the Main DashBoard activity.
     */
    public void refreshActivity() {
        // Starts a fresh dashboard in a cleared task, without animation. The old instance is
        // destroyed, and its onDestroy only touches the static pool while the static reference
        // still points at it.
        Intent in = new Intent(this, DashBoardActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(in);
    }


    /**
     * Method which is going to update all the components of the interface for the catalog.
     */
    public static void updateStatus() {
        // Percentage of files finished, capped at 100: 50 of 200 files give 25.00 and the text
        // "Downloading Images(200) - 25.00% (50)". With totalCount 0 the division yields NaN, the
        // cast shows 0, and the completion branch is not taken.
        double progress_item = Math.min(AppMgr.filesDownloaded / (double) dashboard.totalCount * 100.0, 100.0);
        String textProgress = String.format(Locale.getDefault(), "Downloading Images(%d) - %.2f%% (%d)", dashboard.totalCount, progress_item, AppMgr.filesDownloaded);
        String textProgressInfoAdditional = String.format(Locale.getDefault(), "Success: %d | Failed: %d", AppMgr.filesSuccessDownloaded, AppMgr.filesFailedDownloaded);
        // Values are computed on the calling thread and applied on the UI thread; the Handler is
        // created inside the UI lambda, so it is bound to the main looper.
        dashboard.runOnUiThread(() -> {
            dashboard.binding.progressBar.setProgress((int) progress_item);
            dashboard.binding.textProgress.setText(textProgress);
            dashboard.binding.textProgressInfoAdditional.setText(textProgressInfoAdditional);
            // At 100% the sync flag is cleared so onStart does not restart downloads, and the pool
            // is stopped five seconds later.
            if (progress_item == 100) {
                AppMgr.StartSyncCatalog = false;
                new Handler().postDelayed(DashBoardActivity::stopDownloadCatalog, 5000);
            }
        });
    }

    /*
    Intended to be initialized the corresponding adapter for view pager and its sync logic to each page.
     */
    private void setPagerAdapter() {
        // Phones show 3 columns and 6 modules per page; tablets show 4 columns and 8 per page.
        int spanCount, pageItemsCount;
        if (AppMgr.isPhone) {
            spanCount = 3;
            pageItemsCount = 6;
        } else {
            spanCount = 4;
            pageItemsCount = 8;
        }
        ArrayList<Struct_Module> modules = getModules();
        // Pages needed to show every module: 13 modules on a phone give ceil(13/6) = 3 pages, and
        // on a tablet ceil(13/8) = 2. No modules give 0 pages and no dots.
        numPage = (int) Math.ceil((double) modules.size() / pageItemsCount);
        renderDots(numPage);
        // A new adapter is created on every rebuild, and the pager is then moved back to
        // currentPage.
        dashboardAdapter = new DashboardFragmentAdapter(getSupportFragmentManager(), modules, spanCount, pageItemsCount, numPage);
        binding.viewPager.setAdapter(dashboardAdapter);
        System.out.println("COUNTT: " + Objects.requireNonNull(binding.viewPager.getAdapter()).getCount());
        binding.viewPager.setCurrentItem(currentPage);
    }

    /*
        Generator of every dot based on current quantity of pages of view pager.
     */
    private void renderDots(int numPage) {
        //region Paginador
        binding.dots.removeAllViews();
        // Dots are rebuilt from scratch so their count matches numPage; a single page gets none,
        // which matches the guard in the page listener.
        dots = new ArrayList<>();
        if (numPage > 1) {
            // Each dot is sized from getPixels with 8 and spaced by margins from getPixels with 5;
            // the first dot starts as selected.
            int margins = AppMgr.CommAppMgr().getPixels(5, this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppMgr.CommAppMgr().getPixels(8, this), AppMgr.CommAppMgr().getPixels(8, this));
            params.setMargins(margins, margins, margins, margins);
            for (int i = 0; i < numPage; i++) {
                ImageView pageDot = new ImageView(this);
                pageDot.setLayoutParams(params);
                pageDot.setBackgroundResource(i == 0 ? R.drawable.selected_dot : R.drawable.defaul_dot);
                binding.dots.addView(pageDot);
                dots.add(pageDot);
            }
        }
        //endregion
    }

    /**
     * Build the arrayList of Menu's modules.
     *
     * @return - The Menu's modules.
     */
    public ArrayList<Struct_Module> getModules() {
        // Builds fourteen module descriptions and returns only those whose security key passes
        // AppMgr.hasPermission, in a fixed menu order.
        ArrayList<Struct_Module> modules = new ArrayList<>();
        //region Picking
        Struct_Config reviewConfig = AppMgr.MainDBHelper.getSpecificConfig("WMS_pickreviewtype");
        // Without a stored WMS_pickreviewtype value the default "1" applies, which sends
        // pickReviewMenu to PickingActivity.
        String reviewType = "1";
        if (reviewConfig != null && reviewConfig.getValue() != null) {
            reviewType = reviewConfig.getValue();
        }
        Struct_Module picking = new Struct_Module();
        picking.nameModule = getString(R.string.picking);
        picking.security = "Picking";
        picking.iconModule = R.drawable.piking_icon;
        picking.confirmPendingTransactions = -1;
        picking.activityTo = PickingActivity.class;
        picking.bundle = getBundle(new String[]{"Module"}, new String[]{"Picking"});
        picking.syncModules = null;
        //endregion
        //region PickingTicket
        Struct_Module pickticket = new Struct_Module();
        pickticket.nameModule = getString(R.string.pick_ticket);
        pickticket.security = "Pick Ticket";
        pickticket.iconModule = R.drawable.pick_ticket_icon;
        pickticket.confirmPendingTransactions = -1;
        // Pick Ticket and Pick & Pack open the same activity and are told apart only by their
        // "Module" bundle value.
        pickticket.activityTo = PickTicketActivity.class;
        pickticket.bundle = getBundle(new String[]{"Module"}, new String[]{"PICK TICKET"});
        pickticket.syncModules = null;
        //endregion
        //region PickPack
        Struct_Module pickPack = new Struct_Module();
        pickPack.nameModule = getString(R.string.pick_and_pack);
        pickPack.security = "Pick & Pack";
        pickPack.iconModule = R.drawable.icon_pick_pack;
        pickPack.confirmPendingTransactions = -1;
        pickPack.activityTo = PickTicketActivity.class;
        pickPack.bundle = getBundle(new String[]{"Module"}, new String[]{"PICK AND PACK"});
        pickPack.syncModules = null;
        //endregion
        //region PickingReview
        Struct_Module pickReviewMenu = new Struct_Module();
        pickReviewMenu.nameModule = getString(R.string.pickReviewMenu);
        pickReviewMenu.security = "Picking:Review";
        pickReviewMenu.iconModule = R.drawable.icon_menu_picking_review;
        pickReviewMenu.confirmPendingTransactions = -1;
        // A value of "2" sends pickReviewMenu to PickTicketReviewActivity; any other value uses
        // PickingActivity with the "PickingReview" module value.
        if (reviewType.equals("2")) {
            pickReviewMenu.activityTo = PickTicketReviewActivity.class;
            pickReviewMenu.bundle = getBundle(new String[]{"Module"}, new String[]{"PICKING REVIEW"});
        } else {
            pickReviewMenu.activityTo = PickingActivity.class;
            pickReviewMenu.bundle = getBundle(new String[]{"Module"}, new String[]{"PickingReview"});
        }
        pickReviewMenu.syncModules = null;
        //endregion

        //region Receive
        Struct_Module receive = new Struct_Module();
        receive.nameModule = getString(R.string.receive);
        receive.security = "Receive";
        receive.iconModule = R.drawable.receive;
        receive.confirmPendingTransactions = -1;
        receive.activityTo = ReceiveActivity.class;
        receive.bundle = new Bundle();
        //endregion

        //region Receive Review
        Struct_Module receiveReviewMenu = new Struct_Module();
        receiveReviewMenu.nameModule = getString(R.string.receiveReview);
        receiveReviewMenu.security = "Receive:Review";
        receiveReviewMenu.iconModule = R.drawable.icon_menu_picking_review;
        receiveReviewMenu.confirmPendingTransactions = -1;
        receiveReviewMenu.activityTo = ReceiveReviewActivity.class;
        receiveReviewMenu.bundle = new Bundle();
        receiveReviewMenu.syncModules = null;
        //endregion

        //region ItemInquiry
        Struct_Module inquiry = new Struct_Module();
        inquiry.nameModule = getString(R.string.item_inquiry);
        inquiry.security = "Item Inquiry";
        inquiry.iconModule = R.drawable.item_inq_icon;
        inquiry.confirmPendingTransactions = -1;
        inquiry.activityTo = ItemInquiryActivity.class;
        inquiry.bundle = new Bundle();
        inquiry.syncModules = null;
        //endregion
        //region Physical
        Struct_Module physical = new Struct_Module();
        physical.nameModule = getString(R.string.physicalInventory);
        physical.security = "Physical Inventory";
        physical.iconModule = R.drawable.physical_icon;
        physical.confirmPendingTransactions = -1;
        physical.activityTo = PhysicalActivity.class;
        physical.bundle = getBundle(new String[]{"Module"}, new String[]{"PhysicalInventory"});
        physical.syncModules = null;
        //endregion
        //region Move Inventory
        Struct_Module move = new Struct_Module();
        move.nameModule = getString(R.string.move_inventory);
        move.security = "Move Inventory";
        move.iconModule = R.drawable.move_icon;
        move.confirmPendingTransactions = 3;
        move.bundle = getBundle(new String[]{"Module"}, new String[]{"MoveInventory"});
        move.syncModules = null;
        // An empty, non-null sync list still opens Move Inventory directly in
        // startModuleAndSyncData, because only a non-empty list triggers a resync.
        move.syncModules = new ArrayList<>();
        move.activityTo = InventoryActivity.class;
        //endregion

        //region Load Truck
        Struct_Module loadTruck = new Struct_Module();
        loadTruck.nameModule = getString(R.string.load_truck);
        loadTruck.security = "Load Truck";
        loadTruck.iconModule = R.drawable.icon_menu_load_truck;
        loadTruck.confirmPendingTransactions = -1;
        loadTruck.activityTo = LoadTruckActivity.class;
        loadTruck.bundle = getBundle(new String[]{"Module"}, new String[]{"LoadTruck"});
        loadTruck.syncModules = null;
        //endregion

        //region Unload Truck
        Struct_Module unloadTruck = new Struct_Module();
        unloadTruck.nameModule = getString(R.string.unloadTruck);
        unloadTruck.security = "Unload Truck";
        unloadTruck.iconModule = R.drawable.unloadt_icon;
        unloadTruck.confirmPendingTransactions = 4;
        unloadTruck.activityTo = UnloadTruckActivity.class;
        unloadTruck.bundle = getBundle(new String[]{"Module"}, new String[]{"UnLoadTruck"});
        unloadTruck.syncModules = null;
        //endregion

        //region Production
        Struct_Module production = new Struct_Module();
        production.nameModule = getString(R.string.production);
        production.security = "Production";
        production.iconModule = R.drawable.production;
        production.confirmPendingTransactions = -1;
        production.activityTo = ProductionActivity.class;
        production.bundle = new Bundle();
        production.syncModules = null;
        //endregion
        //region Transactions
        Struct_Module transactions = new Struct_Module();
        transactions.nameModule = getString(R.string.transactions);
        transactions.security = "Transaction";
        transactions.iconModule = R.drawable.transactions_icon;
        transactions.confirmPendingTransactions = -1;
        transactions.activityTo = TransactionActivity.class;
        transactions.bundle = new Bundle();
        transactions.hasBadge = 6;
        transactions.syncModules = null;
        //endregion
        //region Label Print
        Struct_Module labelPrintMenu = new Struct_Module(getString(R.string.printLabelMenu), null,
                R.drawable.print_label, -1, PickTicketReviewActivity.class,
                getBundle(new String[]{"Module"}, new String[]{"PRINT LABEL"}));
        labelPrintMenu.nameModule = getString(R.string.printLabelMenu);
        labelPrintMenu.security = "Printing Label";
        labelPrintMenu.iconModule = R.drawable.print_label;
        labelPrintMenu.confirmPendingTransactions = -1;
        labelPrintMenu.activityTo = PickTicketReviewActivity.class;
        labelPrintMenu.bundle = getBundle(new String[]{"Module"}, new String[]{"PRINT LABEL"});
        labelPrintMenu.syncModules = null;
        //endregion
        if (AppMgr.hasPermission(picking.security)) {
            modules.add(picking);
        }
        if (AppMgr.hasPermission(pickticket.security)) {
            modules.add(pickticket);
        }
        if (AppMgr.hasPermission(pickPack.security)) {
            modules.add(pickPack);
        }
        if (AppMgr.hasPermission(pickReviewMenu.security))
            modules.add(pickReviewMenu);
        if (AppMgr.hasPermission(receive.security))
            modules.add(receive);
        if (AppMgr.hasPermission(receiveReviewMenu.security))
            modules.add(receiveReviewMenu);
        if (AppMgr.hasPermission(inquiry.security))
            modules.add(inquiry);
        if (AppMgr.hasPermission(physical.security))
            modules.add(physical);
        if (AppMgr.hasPermission(move.security))
            modules.add(move);
        if (AppMgr.hasPermission(loadTruck.security))
            modules.add(loadTruck);
        if (AppMgr.hasPermission(unloadTruck.security))
            modules.add(unloadTruck);
        if (AppMgr.hasPermission(production.security))
            modules.add(production);
        if (AppMgr.hasPermission(transactions.security))
            modules.add(transactions);
        if (AppMgr.hasPermission(labelPrintMenu.security))
            modules.add(labelPrintMenu);
        return modules;
    }

    /**
     * Assign values to the Bundle that will be redirected to the corresponding Activity.
     *
     * @param paramsKey - Parameters's Key.
     * @param params    - Parameters's values.
     * @return bundle - The values to be modeled to the Bundle object.
     */
    public Bundle getBundle(String[] paramsKey, String[] params) {
        // The key array sets the count, so params must be at least as long; each pair is stored as
        // a string extra.
        int paramSize = paramsKey.length;
        Bundle bundle = new Bundle();
        for (int i = 0; i < paramSize; i++) {
            bundle.putString(paramsKey[i], params[i]);
        }
        return bundle;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PubNub connection held by the view model when this activity is destroyed.
        pubNubViewModel.destroyPubNub();
        // Only the instance still published as dashboard stops through the static helper. An older
        // instance that a newer one has replaced shuts down its own pool directly, so it does not
        // stop the newer instance's downloads.
        if (dashboard == this) {
            stopDownloadCatalog();
        } else if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Method to initialize the adapter to fill the view pager with every Menu fragment.
     */
    public void updateModules() {
        // Any module change rebuilds the whole pager adapter and dot row.
        setPagerAdapter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is passed to AppMgr before normal dispatch, which still runs and decides the
        // return value.
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Back handling is overridden with an empty body and no super call, so pressing back on the
     * dashboard does nothing.
     */
    @Override
    public void onBackPressed() {
    }
}
