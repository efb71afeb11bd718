/*
 * Downloads the app's data one module at a time, shows progress on screen, then saves sync
 * settings and opens the dashboard. startSyncProcess fixes the module order and starts a KRunnable
 * for the first module. Every response comes back to the single callback built in event, which
 * stores the rows through AppMgr.insertData and then asks runObj for the next page, moves to the
 * next module, or finishes. The static moduleIndex and pageIndex carry the position from one
 * callback to the next, so they must change only in step with the requests sent. Failures show
 * either a retry dialog or a dialog that leads back to login.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivitySyncBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.KRunnable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class SyncActivity extends AppCompatActivity implements Common {

    ActivitySyncBinding binding;
    /**
     * Drives the requests. The callback steers it with nextPage and nextModule, and the retry
     * buttons call its run method.
     */
    KRunnable runObj;
    /**
     * Module names in request order, filled once in startSyncProcess and read by index in the
     * callback.
     */
    List<String> syncModules;
    /**
     * Static, so a single value is shared by all instances and can be seen by other classes;
     * startSyncProcess resets both counters to 1.
     */
    public static int moduleIndex;
    public static int pageIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme are set before the layout is inflated, so the views are built under
        // them.
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        binding = ActivitySyncBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps the display on while this window is shown, so the screen does not time out during
        // a long download.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.event();
    }


    private void event() {
        // One callback handles every response. module names the module the rows belong to, and
        // errorCode chooses the branch: 200 is parsed, 0 offers a retry, and 401 or 500 lead to
        // login.
        this.startSyncProcess((responseResult, errorCode, messageResult, module) -> {
            switch (errorCode) {
                case 200:
                    JSONArray tableArray = new JSONArray();
                    try {
                        // A body that is not a JSON array throws here and ends in the catch's
                        // retry dialog.
                        tableArray = new JSONArray(responseResult);
                        if(tableArray.length() > 0) {
                            // Rows are stored before any paging decision, so each page is saved as
                            // soon as it arrives.
                            AppMgr.insertData(tableArray, module);
                            // moduleIndex counts the modules already started, so the current module is still
                            // in the list while moduleIndex is at most its size.
                            if (moduleIndex <= syncModules.size()) {
                                int totalReg = tableArray.length();
                                // As a worked example, with a skip value of 100, totalReg 250
                                // gives 2 here and becomes 3 pages below, while totalReg 200 stays
                                // 2.
                                int numberOfPages = totalReg / _skip_Value;
                                // A partial last page counts as one more page
                                if (totalReg % _skip_Value > 0) {
                                    numberOfPages++;
                                }

                                // Batch modules keep paging only while a response fills a whole
                                // page. With a page size of 100, a response of 100 rows asks for
                                // another batch, and one of 99 rows ends the module.
                                boolean moduleWithBatch = isModuleWithBath(module);
                                if (moduleWithBatch && tableArray.length() >= _skip_Value) {
                                    moduleWithBatch = true;
                                } else {
                                    moduleWithBatch = false;
                                }

                                // Non-batch modules compare pageIndex with the page count of this
                                // response alone. For 250 rows and a page size of 100 the count is
                                // 3, so at pageIndex 1 another page is requested.
                                if (pageIndex < numberOfPages || moduleWithBatch) {
                                    // pageIndex counts the pages already received, so the next request
                                    // starts pageIndex page sizes in. After the first page, pageIndex is 1 and the
                                    // offset is one skip value.
                                    Integer offSet = _skip_Value * pageIndex;
                                    runObj.nextPage(offSet, pageIndex + 1);

                                    if (moduleWithBatch) {
                                        // Batch modules show only a running batch number because
                                        // their total is not known; other modules show the page
                                        // out of the total.
                                        binding.textView.setText(String.format(Locale.getDefault(), module + " Batch %d", pageIndex + 1));
                                    } else {
                                        binding.textView.setText(String.format(Locale.getDefault(), module + " %d/%d", pageIndex + 1, numberOfPages));
                                    }

                                    // Incremented after the request is sent, so the offset above
                                    // used the count from before this page.
                                    pageIndex++;
                                    Log.i("VALUESKIP", "Iteracion: " + pageIndex + "MODULE  " + module);
                                } else {
                                    // Reset so the next module starts at its first page.
                                    pageIndex = 1;
                                    // The last sync date is saved only when a module finishes with
                                    // rows. The empty-response branch below saves it only when
                                    // earlier pages of the module brought rows.
                                    AppMgr.saveLastSyncDate(module);

                                    // moduleIndex is one-based while the list is zero-based, so get(moduleIndex) is
                                    // the next module. When moduleIndex equals the size, no request is sent,
                                    // and moduleIndex++ pushes it past the size to trigger completion.
                                    if (syncModules.size() > moduleIndex) {
                                        String nextModuleName = syncModules.get(moduleIndex);
                                        if (isModuleWithBath(nextModuleName)) {
                                            binding.textView.setText(nextModuleName + " Batch 1");
                                        } else {
                                            binding.textView.setText(nextModuleName);
                                        }
                                        runObj.nextModule(nextModuleName);
                                    }
                                    moduleIndex++;
                                }
                            }
                        } else {
                            // An empty response ends the current module in the same way as a last
                            // page: the next module is requested if one is left, and moduleIndex
                            // is advanced either way.
                            if (pageIndex > 1) {
                                AppMgr.saveLastSyncDate(module);
                            }
                            pageIndex = 1;
                            if (syncModules.size() > moduleIndex) {
                                String nextModuleName = syncModules.get(moduleIndex);
                                if (isModuleWithBath(nextModuleName)) {
                                    binding.textView.setText(nextModuleName + " Batch 1");
                                } else {
                                    binding.textView.setText(nextModuleName);
                                }
                                runObj.nextModule(nextModuleName);
                            }
                            moduleIndex++;
                        }
                        // Reached after both the rows branch and the empty branch. With 20
                        // modules, moduleIndex becomes 21 only after the 20th module ends, and
                        // that leads here.
                        if (moduleIndex > syncModules.size()) {
                            ArrayList<Struct_Config> configObjects = new ArrayList<>();
                            // Records that data is synced and sets SessionClosed to 0, language to
                            // en and font to Medium, all stored in one insertConfigObjects call
                            // before the dashboard opens.
                            Struct_Config dataSynced = new Struct_Config("dataSynced", String.valueOf(1), 1);
                            Struct_Config sessionClosed = new Struct_Config("SessionClosed", String.valueOf(0), 1);
                            Struct_Config lang = new Struct_Config("langSpec", "en", 1);
                            Struct_Config font = new Struct_Config("fontSpec", "Medium", 1);
                            // The time is written in GMT, with English day and month names.
                            String dateFormatted = DateConvert.gmtFormatEN(new Date());
                            Struct_Config lastSync = new Struct_Config("lastFullSync", dateFormatted, 1);
                            configObjects.add(dataSynced);
                            configObjects.add(sessionClosed);
                            configObjects.add(lang);
                            configObjects.add(font);
                            configObjects.add(lastSync);
                            AppMgr.MainDBHelper.insertConfigObjects(configObjects);

                            // Opens the activity whose class matches that of commonDashBoard, with
                            // an empty Bundle.
                            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonDashBoard.getClass(), this, new Bundle());
                            Thread.sleep(500);
                        }

                    } catch (Exception e) {
                        // Any failure in parsing, storing or finishing lands here. Retry calls
                        // runObj.run() and leaves moduleIndex and pageIndex as they are.
                        e.printStackTrace();
                        Log.i("RealmData", "JSONException: " + e);
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.nortevik))
                                .setMessage(String.valueOf(e.getMessage()))
                                .setPositiveButton(getString(R.string.retry), (dialog, whichButton) -> runObj.run())
                                .show().setCanceledOnTouchOutside(false);
                    }

                    break;
                case 0:
                    // Code 0 shows the message from the request with the same retry. Codes other
                    // than 0, 200, 401 and 500 match no case, so no further request is sent from
                    // this callback.
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.nortevik))
                            .setMessage(messageResult)
                            .setPositiveButton(getString(R.string.retry), (dialog, whichButton) -> runObj.run())
                            .show().setCanceledOnTouchOutside(false);
                    break;
                case 401:
                case 500:
                    customDialog(messageResult);
                    break;
            }
        });

    }

    /**
     * Lists the modules that keep paging until a short page arrives, rather than stopping at a
     * page count. Names must match exactly, including case, and any other name pages by count.
     */
    private boolean isModuleWithBath(String moduleName) {
        return moduleName.equals("Warehouse Items") ||
                moduleName.equals("Warehouse Location") ||
                moduleName.equals("Items") ||
                moduleName.equals("MultiUPC") ||
                moduleName.equals("Item UM") ||
                moduleName.equals("Item UM Xref") ||
                moduleName.equals("Item Vendor") ||
                moduleName.equals("Files");
    }


    /**
     * The list order is the sync order. The first module is started here with page 1, so moduleIndex starts
     * at 1 to count it as started.
     */
    private void startSyncProcess(CallbackRequest callbackRequest) {
        // Both counters are static, so they are reset here before the first request is sent.
        moduleIndex = 1;
        pageIndex = 1;
        syncModules = new ArrayList<>();
        syncModules.add("Time Server");
        syncModules.add("Configurations");
        syncModules.add("Mobile Configurations");
        syncModules.add("User Security");
        syncModules.add("Items");
        syncModules.add("Categories");
        syncModules.add("MultiUPC");
        syncModules.add("Item UM");
        syncModules.add("Item UM Xref");
        syncModules.add("Vendor");
        syncModules.add("Item Vendor");
        syncModules.add("Warehouse");
        syncModules.add("Warehouse Location");
        syncModules.add("Staging Location");
        syncModules.add("Warehouse Items");
        syncModules.add("Files");
        syncModules.add("Trucks");
        syncModules.add("Employees");
        syncModules.add("Item Status");
        syncModules.add("Manual Inventory Status");
        runObj = new KRunnable(syncModules.get(0), callbackRequest, 1);

        runObj.start();
        // The first module's label is set here; later labels are set in the callback when each
        // module starts.
        binding.textView.setText(syncModules.get(0));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Locale is applied again after a configuration change.
        AppMgr.setAppLocaleCurrent(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Back presses are ignored because super is not called, so the user cannot leave this screen
     * during the sync.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shown for codes 401 and 500. OK closes the dialog and opens the login activity, and a touch
     * outside does not close it.
     */
    private void customDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_error_dialog);
        dialog.setTitle(getString(R.string.nortevik));

        TextView text = dialog.findViewById(R.id.txt_message);
        text.setText(message);

        Button dialogButton = dialog.findViewById(R.id.customDialogOk);
        dialogButton.setOnClickListener(v -> {
            dialog.dismiss();
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), this, new Bundle());
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to AppMgr first and is then dispatched as usual.
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }


}
