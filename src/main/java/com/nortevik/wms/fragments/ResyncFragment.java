/*
 * Runs a full data resynchronisation on screen. It fetches each module named in a list page by
 * page through a KRunnable and hands every JSON page to AppMgr.insertData. On creation it either
 * sends the user to login when the token fails validation, or starts the run. The callback given
 * to KRunnable drives the run: it asks for the next page with nextPage, moves on with nextModule,
 * and after the last module it writes config rows and removes the fragment. pageIndex and
 * moduleIndex are static, so all instances share them, and startSyncProcess resets both to 1.
 * setSyncModules only takes effect if it is called before the view is created; otherwise a fixed
 * default list is used.
 */
package com.nortevik.wms.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentResyncBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.KRunnable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class ResyncFragment extends Fragment {

    /**
     * Set in onCreateView before event() runs, because startSyncProcess and the callback write the
     * current module name to binding.txtModule.
     */
    FragmentResyncBinding binding;
    /**
     * Holds the host activity only when it implements RemoveCallBack, and stays null otherwise.
     */
    private RemoveCallBack RemoveCallBackListener;
    List<String> syncModules;
    /**
     * Created once in startSyncProcess, then reused by the retry buttons and by every nextPage and
     * nextModule call.
     */
    KRunnable runObj;
    /**
     * pageIndex is the 1-based page of the current module, and moduleIndex is the 1-based position
     * of the module in progress. With moduleIndex 1, module 0 is running and
     * syncModules.get(moduleIndex) is the next one.
     */
    public static int pageIndex,moduleIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentResyncBinding.inflate(inflater,container,false);
        // Starts the sync, or the redirect to login, as soon as the view is inflated.
        event();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity()instanceof RemoveCallBack){
            RemoveCallBackListener = (RemoveCallBack) getActivity();
        }
    }

    /**
     * Read only when startSyncProcess runs from onCreateView, so setting it later does not change
     * the current run.
     */
    public void setSyncModules(List<String> syncModules) {
        this.syncModules = syncModules;
    }

    private void event() {
        if (!AppMgr.CommAppMgr().validateToken()){
            AppMgr.onlyLogin = true;
            // Posting defers the fragment removal and the activity change until after onCreateView
            // has returned.
            new Handler().post(() -> {
                removeResyncFragment();
                AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), requireActivity(), new Bundle());
            });
        }else {
            // Every response from KRunnable reaches this callback with a status code, the raw data
            // and the module it belongs to.
            startSyncProcess((data, code, message, moduleName) -> {
                switch (code) {
                    case 0:
                        // Code 0 offers only a retry, which calls runObj.run() again, and the
                        // dialog cannot be dismissed by tapping outside it.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.nortevik))
                                .setMessage(message)
                                .setPositiveButton(getString(R.string.retry),(dialog, which) ->{
                                    runObj.run();
                                }).show().setCanceledOnTouchOutside(false);
                        break;

                    case 200:
                        JSONArray jsonArray = new JSONArray();
                        try {
                            jsonArray = new JSONArray(data);
                            if (jsonArray.length() > 0){

                                // Each non-empty page is stored before the code decides whether to
                                // page further or move to the next module.
                                AppMgr.insertData(jsonArray,moduleName);

                                if (moduleIndex <= syncModules.size()){
                                    int skipValue = Common._skip_Value;
                                    int lastPartIteration;
                                    int totalIteration;
                                    boolean isFullBatchPage = false;

                                    int count = jsonArray.length();

                                    // Page count for this module; a partial last page counts as one more
                                    lastPartIteration = (count / skipValue);
                                    int remainder = count % skipValue;
                                    if (remainder > 0) {
                                        totalIteration = lastPartIteration + 1;
                                    } else {
                                        totalIteration = lastPartIteration;
                                    }

                                    // Batch modules keep requesting pages while each response is
                                    // at least one full page long. A 100-row page with skipValue
                                    // 100 gives totalIteration 1, so without this flag paging
                                    // would stop there.
                                    if (isModuleWithBath(moduleName) && jsonArray.length() >= Common._skip_Value){
                                        isFullBatchPage = true;
                                    }

                                    if (pageIndex < totalIteration || isFullBatchPage){
                                        int valueSkip;
                                        // The offset skips the pages already received. At
                                        // pageIndex 1 with skipValue 100 the request skips 100
                                        // rows and asks for page 2.
                                        valueSkip = skipValue * pageIndex;
                                        //Resume request.
                                        runObj.nextPage(valueSkip,pageIndex + 1);
                                        if (isFullBatchPage){
                                            // Shows the page being requested.
                                            binding.txtModule.setText(String.format(Locale.getDefault(),moduleName.concat(" Batch %d"), pageIndex + 1));
                                        }else {
                                            // With pageIndex 1 and totalIteration 3 this shows,
                                            // for example, "Vendor 2/3".
                                            binding.txtModule.setText(String.format(Locale.getDefault(),moduleName.concat(" %d/%d"), pageIndex + 1, totalIteration));
                                        }
                                        pageIndex++;
                                        Log.i("VALUESKIP", "Iteracion: " +  pageIndex);

                                    }else {

                                        // Reached when the last page of a module has arrived. An
                                        // empty response below saves it only after earlier pages.
                                        AppMgr.saveLastSyncDate(moduleName);

                                        // Resets paging for the next module before nextModule
                                        // requests its first page.
                                        pageIndex = 1;

                                        // When moduleIndex equals the list size, the last module
                                        // has just finished, so no request is made and the
                                        // increment below ends the run.
                                        if (syncModules.size() > moduleIndex){
                                            moduleName = syncModules.get(moduleIndex);
                                            if (isModuleWithBath(moduleName)){
                                                binding.txtModule.setText(moduleName.concat(" Batch 1"));
                                            }else {
                                                binding.txtModule.setText(moduleName);
                                            }
                                            runObj.nextModule(moduleName);
                                        }
                                        moduleIndex++;
                                    }
                                }
                            }else {//Esta respondiendo vacio.
                                // pageIndex above 1 means earlier pages of this module were
                                // stored, so an empty follow-up page completes the module. An
                                // empty first page saves no sync date.
                                if (pageIndex > 1) {
                                    AppMgr.saveLastSyncDate(moduleName);
                                }
                                pageIndex = 1;
                                if (syncModules.size() > moduleIndex){
                                    String moduleNameR = syncModules.get(moduleIndex);
                                    if (isModuleWithBath(moduleNameR)){
                                        binding.txtModule.setText(moduleNameR.concat(" Batch 1"));
                                    }else {
                                        binding.txtModule.setText(moduleNameR);
                                    }
                                    runObj.nextModule(moduleNameR);
                                }
                                moduleIndex++;
                            }

                            // Reached once moduleIndex has passed the list size. With the 20
                            // default modules this happens when it becomes 21, after the last
                            // module ends.
                            if (moduleIndex > syncModules.size()){
                                ArrayList<Struct_Config> configArrayList = new ArrayList<>();
                                // Marks the data as synced and the session as open, sets language
                                // and font defaults, and records the sync time as lastFullSync.
                                Struct_Config dataSyncedHelper = new Struct_Config("dataSynced",String.valueOf(1),1);
                                Struct_Config sessionClosedHelper = new Struct_Config("SessionClosed",String.valueOf(0),1);
                                Struct_Config languageHelper = new Struct_Config("langSpec","en",1);
                                Struct_Config fontHelper = new Struct_Config("fontSpec","Medium",1);
                                String lastSinDate = DateConvert.gmtFormatEN(new Date());
                                Struct_Config lastSyncDateHelper = new Struct_Config("lastFullSync",lastSinDate,1);

                                configArrayList.add(dataSyncedHelper);
                                configArrayList.add(sessionClosedHelper);
                                configArrayList.add(languageHelper);
                                configArrayList.add(fontHelper);
                                configArrayList.add(lastSyncDateHelper);

                                DBHelper.getInstance(getActivity()).insertConfigObjects(configArrayList);
                                removeResyncFragment();
                                Thread.sleep(200);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("RealmData", "JSONException: " + e);
                            // Any failure while parsing or storing a page shows the exception
                            // message with a retry that calls runObj.run() again.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getString(R.string.nortevik))
                                    .setMessage(String.valueOf(e.getMessage()))
                                    .setPositiveButton(getString(R.string.retry),(dialog, which) -> runObj.run())
                                    .show().setCanceledOnTouchOutside(false);
                        }
                        break;

                    case 401:
                    // Both 401 and 500 pass 401, so both show the session-expired text and lead to
                    // the login screen.
                    case 500:
                        customDialog(401);
                        break;
                }
            });
        }
    }

    /**
     * Matches names exactly and with case, so a module added under a new or differently spelled
     * name is paged by totalIteration alone.
     */
    private boolean isModuleWithBath(String currentModuleName){
        return currentModuleName.equals("Warehouse Items")
                || currentModuleName.equals("Warehouse Location")
                || currentModuleName.equals("Items")
                || currentModuleName.equals("MultiUPC")
                || currentModuleName.equals("Item UM")
                || currentModuleName.equals("Item UM Xref")
                || currentModuleName.equals("Item Vendor")
                || currentModuleName.equals("Files");
    }

    private void startSyncProcess(CallbackRequest callbackRequest) {
        moduleIndex = 1;
        pageIndex = 1;

        // Falls back to the full default order only when no list was given through setSyncModules.
        if (syncModules == null){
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
        }

        // The first module is requested here, and every later request is issued from the callback.
        runObj = new KRunnable(syncModules.get(0), callbackRequest,1);
        runObj.start();
        binding.txtModule.setText(syncModules.get(0));
    }

    private void customDialog(int flag) {
        // Builds a blocking error dialog whose only exit is the OK button.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.custom_error_dialog);
        dialog.setTitle(getString(R.string.nortevik));
        TextView textView = dialog.findViewById(R.id.txt_message);
        switch (flag) {
            // Flag 200 leaves the layout's default message text unchanged.
            case 200:
                break;
            case 500:
                textView.setText(getString(R.string.error_server));
                break;
            case 401:
                textView.setText(getString(R.string.sesionExpired));
                break;
        }

        Button customDialogOk = dialog.findViewById(R.id.customDialogOk);
        // OK removes this fragment, sets AppMgr.onlyLogin, and opens the login activity, so the
        // sync is not resumed.
        customDialogOk.setOnClickListener(view -> {
            dialog.dismiss();
            removeResyncFragment();
            AppMgr.onlyLogin = true;
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), getActivity(), new Bundle());

        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //OVERRIDE METHOD
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only delegates to the superclass, so the view is not rebuilt here.
        super.onConfigurationChanged(newConfig);
    }




    /**
     * Implemented by a host activity to be picked up in onViewCreated.
     */
    public interface RemoveCallBack{
        void onRemove();
    }

    private void removeResyncFragment(){
        // The result is posted before removal so that a listener registered on the parent fragment
        // manager under RESYNC_DATA_RESULT learns the sync screen is closing. The bundle is empty,
        // so the listener learns only that it closed.
        getParentFragmentManager().setFragmentResult("RESYNC_DATA_RESULT", new Bundle());
        Fragment resyncDataFragment = ResyncFragment.this;
        // Removes this instance with slide-in and slide-out animations, and is used by every exit
        // path: completion, the expired-token redirect, and the error dialog.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).remove(resyncDataFragment).commit();
    }
}
