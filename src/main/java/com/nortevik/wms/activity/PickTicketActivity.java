/*
 * Shows a filterable, sortable list of pick tickets, or pick-and-pack tickets depending on the
 * "Module" extra, and opens a detail fragment for the ticket tapped or paged to. onCreate reads
 * local config for the contact id, sort state and permission, then sends separate requests through
 * AppMgr for pickers (supervisors only), storage, statuses, trucks and tickets. Each callback
 * stores its own list and redraws only its own filter widget or the ticket list. Filter choices
 * live partly in the shared static Common.searchParams and partly in fields here, and
 * refreshPickTickets turns them into request parameters. While isScanActive is true, codes from a
 * 2D reader, a broadcast receiver, a camera view or the search field all end up as a query for the
 * adapter's filter.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.PickTicketAdapter;
import com.nortevik.wms.databinding.ActivityPickTicketBinding;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickStatus;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.model.pickTicket.Struct_Picker;
import com.nortevik.wms.model.pickTicket.Struct_Storage;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    /**
     * View binding inflated in onCreate; every widget access goes through it, so no method here
     * may run before it is set.
     */
    public ActivityPickTicketBinding binding;
    /**
     * Medium font loaded once in onCreate and applied to the status row labels that
     * renderPickStatus builds.
     */
    public Typeface face;
    /**
     * Storage chosen in the storage dropdown; initParametersSearch resets it to the id-0 "all
     * storage" entry.
     */
    public Struct_Storage pickStorageSelected;
    /**
     * Ticket most recently handed to the detail fragment by showDetailPickTicket.
     */
    public Struct_PickTicket pickTicketSelected;

    /**
     * True only when the "Module" extra equals "PICK TICKET" exactly. It picks the permission
     * module name, the request source used to load tickets, and the PickType written onto each
     * ticket ("1" when true, "2" when false).
     */
    boolean isPickTicket;

    /**
     * Read from the local "cContactId" config and sent as the first ticket request parameter;
     * stays null if the config or its parameter is missing.
     */
    String cContactId;
    /**
     * Rebuilt by every renderPickTickets call, so it is null until the first ticket response is
     * parsed; the search, sort and scan handlers check it for null before filtering.
     */
    public PickTicketAdapter pickTicketAdapter;

    // region Params
    ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
    /**
     * Statuses from the server that back the status checkboxes; empty until the status request
     * succeeds, so the first renderPickStatus draws no rows.
     */
    ArrayList<Struct_PickStatus> allPickStatus = new ArrayList<>();
    /**
     * Storage dropdown entries. When filled from the server, the first entry is always the id-0
     * "all storage" placeholder.
     */
    ArrayList<Struct_Storage> allPickStorage = new ArrayList<>();
    /**
     * Picker dropdown entries headed by a placeholder with id -1; only requested when the user is
     * a supervisor.
     */
    ArrayList<Struct_Picker> allPickers = new ArrayList<>();
    /**
     * Sales reps read synchronously from the local database, not from a request.
     */
    ArrayList<Struct_Employee> allSalesRep = new ArrayList<>();
    ArrayList<Struct_cTruck> allTrucks = new ArrayList<>();
    /**
     * Full truck list from the server, with the -1 "all trucks" placeholder first; renderTrucks
     * copies its entries into allTrucks, which backs the dropdown.
     */
    ArrayList<Struct_cTruck> allTrucksBK = new ArrayList<>();
    /**
     * Selected status ids kept as strings, so getPickStatusSelected can join them directly into
     * the request parameter.
     */
    public ArrayList<String> pickStatusSelected = new ArrayList<>();

    /**
     * Colours resolved once in onCreate. Red tints the barcode button while scanning and blue
     * while not; blue and light grey mark the chosen and unchosen sort options.
     */
    int colorRed;
    int colorWhite;
    int colorBlue;
    int colorLightGrey;
    int colorLightGrey40;
    int colorYellow;
    int colorBlueDark;
    int colorPrimaryText;

    /**
     * 8 and 4 units converted to pixels by AppMgr in onCreate; used as dropdown row padding and as
     * the margin around each status row.
     */
    int paddingOptions;
    int marginOptions;

    /**
     * Sort code saved under "sortSelectedPickTicket". This screen offers only 1, shown as Clear,
     * and 5, by order number.
     */
    public int isSortSelected = 1;
    /**
     * Descending flag saved under "isDescendingPickTicket"; its switch is only visible when the
     * sort code is not 1.
     */
    public boolean isDescending = false;
    /**
     * When true, each parsed ticket's refNumber is taken from the order's refNumber instead of its
     * order id.
     */
    public boolean showOrderInvRefNumber = false;
    /**
     * Starts true whenever a scanner type is configured and flips with the barcode button. While
     * true, typed query changes are ignored and a submitted query is cleared after it filters.
     */
    public boolean isScanActive = false;
    /**
     * Set to true just before a scanned code is sent to the adapter filter; this class only ever
     * sets it to true.
     */
    public boolean isSearchScan = false;
    /**
     * True when the module's "Finished" permission contains "W" but not "D". Supervisors get the
     * picker filter, every status row, and "0" as the status filter when none is chosen.
     */
    public boolean isSupervisor = false;
    // endregion

    // region 2D CodeBar
    Barcode2D barcode2D;
    /**
     * Created only for scanner type 2, together with barcode2D, so openScan and closeScan skip
     * both when they are null.
     */
    BarcodeBroadcast barcodeBroadcast;
// endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and locale are applied before inflation so the inflated views use them.
        super.onCreate(savedInstanceState);

        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        AppMgr.setAppLocaleCurrent(PickTicketActivity.this);
        binding = ActivityPickTicketBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The loading overlay stays up until renderPickTickets or an error path hides it.
        showLoading(true);

        Intent intent = getIntent();
        String moduleTitle = "";
        Bundle extras = intent.getExtras();
        // Without extras the title stays empty; with extras but no "Module" key it becomes null.
        // In both cases isPickTicket stays false and the title view keeps its layout text.
        if (extras != null) {
            moduleTitle = extras.getString("Module");
        }

        if (moduleTitle != null) {
            if (moduleTitle.length() > 0) {
                isPickTicket = moduleTitle.equals("PICK TICKET");
                binding.titleModule.setText(moduleTitle);
            }
        }

        Struct_Config currentConfig = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (currentConfig != null && currentConfig.parameter != null) cContactId = currentConfig.parameter;

        // Any stored value other than the exact string "true" turns adding items off.
        currentConfig = AppMgr.MainDBHelper.getSpecificConfig("PickingAllowAddItems");
        if (currentConfig != null) {
            AppMgr.PickingAllowAddItems = currentConfig.getValue().equals("true");
        }

        // Worked example: "RW" makes the user a supervisor, while "RWD" and "R" do not. The
        // permission string is used directly, so it must not be null.
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName(isPickTicket ? "Pick Ticket:Finished" : "Pick & Pack:Finished");
        isSupervisor = !permission.contains("D") && permission.contains("W");

        // region Config state sorting
        currentConfig = AppMgr.MainDBHelper.getSpecificConfig("isDescendingPickTicket");
        // Only the exact string "true" restores descending order; otherwise the field keeps its
        // default of false.
        if (currentConfig != null) {
            isDescending = currentConfig.getValue().equals("true");
        }

        currentConfig = AppMgr.MainDBHelper.getSpecificConfig("sortSelectedPickTicket");
        if (currentConfig != null && currentConfig.getValue() != null) {
            // parseInt throws NumberFormatException on a stored value that is not a whole number,
            // which would abort onCreate.
            isSortSelected = Integer.parseInt(currentConfig.getValue());
        }

        currentConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (currentConfig != null && currentConfig.getValue() != null) {
            showOrderInvRefNumber = currentConfig.getValue().equals("true");
        }

        // Runs before the descending switch listener is attached further down, so setting the
        // switch here does not write the config back.
        setViewModalSort();
        // endregion

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);
        colorPrimaryText = ResourcesCompat.getColor(getResources(), R.color.primaryText, null);

        // getPixels turns the 8 and 4 sizes into pixels for this device.
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, PickTicketActivity.this);
        marginOptions = AppMgr.CommAppMgr().getPixels(4, PickTicketActivity.this);

        // Resources.getFont exists only from API 26; older devices load the font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_medium);
        } else {
            face = ResourcesCompat.getFont(PickTicketActivity.this, R.font.montserrat_medium);
        }

        // Shared dialog builder; the ticket response uses it to show a JSON parse error.
        builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);

        // Resets the shared search params and the filter widgets before the first load. The first
        // ticket request therefore uses truck "-1", storage "0" and status "1".
        initParametersSearch();

        // Pickers are only fetched for supervisors, who are also the only users shown the picker
        // filter.
        if (isSupervisor) {
            getPickersPickTicket();
        }
        // Each of these requests completes on its own; its callback only redraws its own widget,
        // so the order in which responses arrive does not matter.
        getAllSalesReps();
        getStoragePickTicket();
        getStatusPickTicket();
        getTrucksPickTicket();
        refreshPickTickets();

        // Set up after the ticket request is sent; scanned codes only filter once the adapter
        // exists.
        setConfigurationScanner();

        // The filter icon opens the end drawer when it is closed and closes it when it is open.
        binding.layoutFilterPickTicket.setOnClickListener(v -> {
            actionTapFilter();
        });

        binding.imgBackFilter.setOnClickListener(v -> {
            showFormSearch(false);
        });

        binding.btnClearSearch.setOnClickListener(v -> {
            clearSearch();
        });

        binding.imgBackPick.setOnClickListener(v -> {
            actionBack();
        });

        // Sync reloads with the filters already in place; disableView is applied to the tapped
        // view first.
        binding.syncPickTicket.setOnClickListener(v -> {
            AppMgr.disableView(v);
            refreshPickTickets();
        });

        // The drawer's get-data button closes the drawer and reloads with whatever filters are
        // currently set.
        binding.layoutGetData.setOnClickListener(v -> {
            AppMgr.disableView(v);
            showFormSearch(false);
            refreshPickTickets();
        });

        // region Search
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // With scanning on, a submitted query is handled as a scan: it sets isSearchScan,
                // filters, and empties the field so the next code starts from blank. With scanning
                // off it only filters.
                if (pickTicketAdapter != null && isScanActive) {
                    isSearchScan = true;
                    pickTicketAdapter.getFilter().filter(query);
                    // Cleaning search
                    binding.search.setQuery("", false);
                }else if(pickTicketAdapter != null){
                    pickTicketAdapter.getFilter().filter(query);
                }

                // Cleaning search
                if (isScanActive) binding.search.setQuery("", false);
                // Returning false leaves the SearchView's own submit behaviour in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // While scanning, per-keystroke filtering is skipped, so only the fully submitted
                // code filters the list.
                if (isScanActive) return false;

                if (pickTicketAdapter != null)
                    pickTicketAdapter.getFilter().filter(newText);

                return false;
            }
        });
        // endregion

        binding.tvSortOrders.setText(getString(R.string.orderNoStr));

        // region Setting sort modal
        binding.sortPickTickets.setOnClickListener(v -> showModalSort());

        // Clear stores sort code 1; the orders option stores 5.
        binding.sortClear.setOnClickListener(v -> setSort(1));

        binding.sortOrders.setOnClickListener(v -> setSort(5));

        binding.sortLayout.setOnClickListener(v -> hideModalSort());

        // The lambda parameter shadows the field, hence this.isDescending. The adapter filter is
        // re-run with the current query after the flag changes, and the new value is then saved to
        // config.
        binding.switchDescending.setOnCheckedChangeListener((compoundButton, isDescending) -> {
            this.isDescending = isDescending;
            if (pickTicketAdapter != null)
                pickTicketAdapter.getFilter().filter(binding.search.getQuery());

            // Save config state isDescending
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("isDescendingPickTicket",
                    this.isDescending ? "true" : "false", 1));
        });
        // endregion
    }

    /**
     * Resets every filter to its default, closes the drawer and reloads, so the list matches the
     * reset widgets.
     */
    private void clearSearch() {
        initParametersSearch();
        showFormSearch(false);
        refreshPickTickets();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The app locale is re-applied on every configuration change.
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(PickTicketActivity.this);
    }

    private void getAllSalesReps() {
        // Local read; the dropdown is redrawn straight away.
        allSalesRep = AppMgr.MainDBHelper.getAllSalesReps(this);
        renderSalesRep();
    }

    private void renderSalesRep() {
        // getView and getDropDownView both show the rep's name at 14 sp in the primary text colour
        // with padding; dropdown rows are also centred.
        ArrayAdapter<Struct_Employee> dataAdapter = new ArrayAdapter<Struct_Employee>(PickTicketActivity.this, android.R.layout.simple_spinner_item, allSalesRep) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(allSalesRep.get(position).name);
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(allSalesRep.get(position).name);
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };

        binding.salesRepSpinner.setAdapter(dataAdapter);
        // The picked rep's contact id goes into the shared search params as a string;
        // requireNonNull throws if the adapter has no item at that position.
        binding.salesRepSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_Employee salesRep = dataAdapter.getItem(position);
            Common.searchParams.salesRepId = String.valueOf(Objects.requireNonNull(salesRep).cContactId);
            hideKeBoard();
        });
    }

    private void actionTapFilter() {
        // Tapping filter toggles the end drawer based on its current state.
        boolean isOpen = binding.drawerLayout.isDrawerOpen(GravityCompat.END);
        showFormSearch(!isOpen);
    }

    private void showModalSort() {
        // The sort button is disabled for 500 ms so repeated taps in that window are ignored.
        binding.sortPickTickets.setEnabled(false);
        Handler mhandler = new Handler();
        mhandler.postDelayed(() -> binding.sortPickTickets.setEnabled(true), 500);

        setViewModalSort();
        binding.sortLayout.setVisibility(View.VISIBLE);
    }

    private void setViewModalSort() {
        // Show|Hide descending option
        binding.sortDescending.setVisibility(isSortSelected != 1 ? View.VISIBLE : View.GONE);

        // Both options start grey; the branch below turns the chosen one blue.
        binding.iconSortOrders.setColorFilter(colorLightGrey);
        binding.tvSortOrders.setTextColor(colorLightGrey);
        binding.iconClear.setColorFilter(colorLightGrey);
        binding.tvClear.setTextColor(colorLightGrey);

        // Any code other than 5 is drawn as Clear and forces the switch off. Once onCreate has
        // attached the listener, turning the switch off here fires it, which sets isDescending to
        // false and saves that.
        if (isSortSelected != 5) {
            binding.sortPickTickets.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_sort2, null));
            binding.iconClear.setColorFilter(colorBlue);
            binding.tvClear.setTextColor(colorBlue);

            binding.switchDescending.setChecked(false);
        } else {
            // Code 5 highlights the orders option and restores the switch from the saved
            // isDescending.
            binding.sortPickTickets.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.clipboard, null));
            binding.iconSortOrders.setColorFilter(colorBlue);
            binding.tvSortOrders.setTextColor(colorBlue);

            binding.switchDescending.setChecked(isDescending);
        }
    }

    private void hideModalSort() {
        binding.sortPickTickets.setEnabled(false);
        Handler mhandler = new Handler();
        mhandler.postDelayed(() -> binding.sortPickTickets.setEnabled(true), 500);

        // Hiding also disables the sort button for 500 ms, so the tap that closes the overlay
        // cannot reopen it at once.
        binding.sortLayout.setVisibility(View.GONE);
    }

    private void setSort(int selected) {
        // The new code is stored before filtering so the re-run filter sees it.
        isSortSelected = selected;

        // The adapter filter is re-run with the current query after the code changes; a null
        // adapter means tickets are not loaded yet.
        if (pickTicketAdapter != null)
            pickTicketAdapter.getFilter().filter(binding.search.getQuery());

        // Redraws the overlay to show the new choice.
        setViewModalSort();

        // Save config state sort
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("sortSelectedPickTicket",
                String.valueOf(selected), 1));
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // On 2D scanner
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            // Only scanner type 2 holds the 2D reader and broadcast receiver that need releasing.
            closeScan();
        }

        // The camera view is stopped whatever the scanner type.
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();

        super.onDestroy();

        // Runs after super.onDestroy and writes to the shared Common.searchParams, so the next
        // screen that reads them starts from the defaults.
        initParametersSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels a camera stop still pending from onPause, so a pause followed by a resume within
        // one second leaves the camera running.
        stopCameraHandler.removeCallbacksAndMessages(null);

        // Scanner CameraView
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            // Register ourselves as a handler for scan results.
            binding.scannerView.setResultHandler(this);

            // This activity is registered as the result handler before the camera starts.
            binding.scannerView.startCamera();

            // The preview only resumes while scanning is on.
            resumeCameraScanner();
        }
    }

    /**
     * Carries the delayed camera stop that onPause posts and onResume cancels.
     */
    private final Handler stopCameraHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped one second after pausing, and only for scanner type 4.
        stopCameraHandler.postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.scannerView.stopCamera();
            }
        }, 1000);
    }

    private void initParametersSearch() {
        // Writes to static shared params that outlive this activity. "-1" for truck and picker and
        // "0" for storage match the placeholder ids at the top of those dropdowns.
        Common.searchParams.truckId = "-1";
        Common.searchParams.pickerId = "-1";
        Common.searchParams.itemStorageId = "0";
        Common.searchParams.salesRepId = "0";

        pickStorageSelected = new Struct_Storage(0, getString(R.string.allStorage));

        // A new list holding only "1" is the default status filter, matching the row that
        // renderPickStatus checks.
        pickStatusSelected = new ArrayList<>();
        updatePickStatusSelected(String.valueOf(1), true);

        // Rows are redrawn so their check marks match the reset list.
        renderPickStatus();

        // A blank pick number is sent as "0" by refreshPickTickets.
        binding.edtPickNumber.setText("");

        // setText with false sets the dropdown text without running its filter, so the "all"
        // labels show without opening a suggestion list.
        binding.truckSpinner.setText(getString(R.string.allTrucks), false);
        binding.storageSpinner.setText(getString(R.string.allStorage), false);
        binding.salesRepSpinner.setText(getString(R.string.allSalesReps), false);

        // The picker filter is visible only to supervisors.
        if (isSupervisor) {
            binding.pickerSpinner.setText(getString(R.string.allPickers), false);
            binding.layoutFilterPicker.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFilterPicker.setVisibility(View.GONE);
        }
    }

    private void renderPickStatus() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Each status row gets the same margin on all four sides.
        layoutParams.setMargins(marginOptions, marginOptions, marginOptions, marginOptions);

        // Earlier rows are removed so repeated calls do not stack duplicates.
        binding.listStatus.removeAllViews();

        for (Struct_PickStatus item : allPickStatus) {
            LinearLayout linearLayout = new LinearLayout(this);
            // The row's view id is the status id.
            linearLayout.setId(item.WMSPickStatusId);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            CheckBox checkBox = new CheckBox(this);
            // disable empty, check box touches
            checkBox.setEnabled(true);
            // The checkbox ignores touches of its own; the whole row's click listener toggles it
            // through actionCheckBoxStatus.
            checkBox.setClickable(false);
            checkBox.setFocusable(false);

            // The starting check state comes from the status id alone: status 1 starts checked, as
            // initParametersSearch puts "1" into pickStatusSelected.
            checkBox.setChecked(item.WMSPickStatusId == 1);
            CompoundButtonCompat.setButtonTintList(checkBox, ContextCompat.getColorStateList(this, R.color.check_box_selector));
            linearLayout.addView(checkBox);

            ImageView imageView = new ImageView(this);
            imageView.setBackground(AppMgr.getDrawableStatus(item.WMSPickStatusId, getResources()));
            linearLayout.addView(imageView);

            TextView textView = new TextView(this);
            textView.setText(item.PickStatus);
            textView.setTextColor(colorBlue);
            textView.setTextSize(12);
            textView.setTypeface(face);
            textView.setPadding(10, 0, 0, 0);
            linearLayout.addView(textView);

            // The row click captures this row's checkbox and status, so each row toggles only its
            // own entry.
            linearLayout.setOnClickListener(v -> actionCheckBoxStatus(checkBox, item));

            // Non-supervisors only see statuses 1, 2 and 3, the same set sent as "1,2,3" when
            // nothing is chosen.
            if (isSupervisor) {
                binding.listStatus.addView(linearLayout);
            } else {
                if (item.WMSPickStatusId == 1 || item.WMSPickStatusId == 2 || item.WMSPickStatusId == 3) {
                    binding.listStatus.addView(linearLayout);
                }
            }

        }
    }

    private void renderPickTickets() {
        // A new adapter over allPickTickets is created on every load, replacing the previous one.
        pickTicketAdapter = new PickTicketAdapter(allPickTickets, this);
        binding.recyclerViewPickTickets.setLayoutManager(new LinearLayoutManager(PickTicketActivity.this));
        binding.recyclerViewPickTickets.setAdapter(pickTicketAdapter);

        // The empty message depends on the full list size, not on what the filter leaves.
        binding.textEmpty.setVisibility(allPickTickets.size() > 0 ? View.GONE : View.VISIBLE);
        // The current query is re-applied, so a reload keeps the filter the user had typed.
        pickTicketAdapter.getFilter().filter(binding.search.getQuery().toString());

        showLoading(false);

        hideKeBoard();
    }

    private void renderTrucks() {
        // index will hold the position in allTrucks of the truck id stored in the shared params,
        // or stay 0, the placeholder, if none matches.
        int index = 0;
        allTrucks = new ArrayList<>();

        // Every truck in allTrucksBK is copied. Example: truckId "7" with trucks [-1, 3, 7] gives
        // index 2.
        for (Struct_cTruck truck : allTrucksBK) {
            for (Struct_PickTicket pickTicket : allPickTickets) {
                if (pickTicket.cTruckId == truck.getcTruckId() || truck.getcTruckId() == -1) {
                    break;
                }
            }
            allTrucks.add(truck);

            if (Common.searchParams.truckId.equals(String.valueOf(truck.getcTruckId()))) {
                index = allTrucks.size() - 1;
            }
        }

        ArrayAdapter<Struct_cTruck> dataAdapter = new ArrayAdapter<Struct_cTruck>(PickTicketActivity.this, android.R.layout.simple_spinner_item, allTrucks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(allTrucks.get(position).getName());
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(allTrucks.get(position).getName());
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };

        binding.truckSpinner.setAdapter(dataAdapter);
        // The chosen truck id goes into the shared params; requireNonNull throws if the adapter
        // has no item at that position.
        binding.truckSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_cTruck truck = dataAdapter.getItem(position);
            Common.searchParams.truckId = String.valueOf(Objects.requireNonNull(truck).getcTruckId());
            hideKeBoard();
        });

        // Moves the dropdown to the truck found above.
        binding.truckSpinner.setSelection(index);
    }

    private void renderStorage() {
        ArrayAdapter<Struct_Storage> dataAdapter = new ArrayAdapter<Struct_Storage>(PickTicketActivity.this, android.R.layout.simple_spinner_item, allPickStorage) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(allPickStorage.get(position).ItemStorage);
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(allPickStorage.get(position).ItemStorage);
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };

        binding.storageSpinner.setAdapter(dataAdapter);
        binding.storageSpinner.setOnItemClickListener((parent, view, position, id) -> {
            // The storage choice is kept in pickStorageSelected, not written to
            // Common.searchParams.
            pickStorageSelected = Objects.requireNonNull(dataAdapter.getItem(position));
            hideKeBoard();
        });
    }

    private void renderPickers() {
        ArrayAdapter<Struct_Picker> dataAdapter = new ArrayAdapter<Struct_Picker>(PickTicketActivity.this, android.R.layout.simple_spinner_item, allPickers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(allPickers.get(position).Description);
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(allPickers.get(position).Description);
                tv.setTextColor(colorPrimaryText);

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };

        binding.pickerSpinner.setAdapter(dataAdapter);
        binding.pickerSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_Picker picker = dataAdapter.getItem(position);
            // The picker's ValueID is stored as the picker filter.
            Common.searchParams.pickerId = String.valueOf(Objects.requireNonNull(picker).ValueID);
            hideKeBoard();
        });
    }

    private void showFormSearch(boolean show) {
        // The filter form lives in the drawer on the end side.
        if (show) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    AlertDialog.Builder builder;

    public void refreshPickTickets() {
        // The overlay stays up until the ticket callback renders the list or reports an error.
        showLoading(true);

        // Truck and storage ids are read from the shared search params.
        String cTruckId = Common.searchParams.truckId;
        String itemStorageId = Common.searchParams.itemStorageId;
        // An empty pick-number field sends "0"; requireNonNull throws if the field returns no
        // text.
        String wmsPickIds = Objects.requireNonNull(binding.edtPickNumber.getText()).toString().isEmpty() ? "0" : binding.edtPickNumber.getText().toString();
        String pickStatusIds = getPickStatusSelected();

        getPickTickets(cContactId, cTruckId, itemStorageId, pickStatusIds, wmsPickIds);
    }

    private String getPickStatusSelected() {
        // Default when no status is chosen: "0" for supervisors, "1,2,3" for others.
        String pickStatusIds = isSupervisor ? "0" : "1,2,3";
        if (pickStatusSelected.size() > 0) {
            // Example: ["1", "3"] prints as "[1, 3]", and dropping the brackets gives "1, 3", with
            // a space after each comma.
            pickStatusIds = pickStatusSelected.toString();
            pickStatusIds = pickStatusIds.substring(1, pickStatusIds.length() - 1);
        }

        return pickStatusIds;
    }

    private void updatePickStatusSelected(String PickStatus, boolean add) {
        // add does not check for duplicates and remove drops only the first match; the toggling in
        // actionCheckBoxStatus keeps the list in step with the check marks.
        if (add) {
            pickStatusSelected.add(PickStatus);
        } else {
            pickStatusSelected.remove(PickStatus);
        }
    }

    public void showDetailPickTicket(Struct_PickTicket pickTicket, int index) {
        pickTicketSelected = pickTicket;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        PickTicketDetailFragment pickTicketDetailFragment = new PickTicketDetailFragment();
        // The fragment receives the adapter's own list object and the index, so it can page
        // through the same tickets.
        pickTicketDetailFragment.allPickTickets = pickTicketAdapter.pickTickets;
        pickTicketDetailFragment.pickTicketSelected = pickTicketSelected;
        pickTicketDetailFragment.indexPickTicket = index;
        pickTicketDetailFragment.isPickTicket = isPickTicket;

        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // The fragment is added on top of basePickTicket, not swapped in, so the list stays
        // underneath; it is tagged "DETAIL_PICK_TICKET".
        transaction.add(binding.basePickTicket.getId(), pickTicketDetailFragment, "DETAIL_PICK_TICKET");
        transaction.commit();

        Handler mhandler = new Handler();
        // One second after opening, the scanner is switched off and the filter cleared without
        // changing isScanActive, so the back event can restore the earlier state.
        mhandler.postDelayed(() -> setStateScanner(false), 1000);

        // Registering again for the same key replaces the listener from any earlier call, so only
        // one stays active.
        fragmentManager.setFragmentResultListener("DETAIL_PICK_TICKET_RESULT", this, (requestKey, result) -> {
            String event = result.getString("EVENT");
            boolean wasDataModified = result.getBoolean("DATA_MODIFIED");

            if (event != null) {
                // On back, onResume is called directly to restart the camera for type 4, tickets
                // reload only if the fragment reports changes, and the scanner returns to the
                // isScanActive state.
                if (event.equals("EVENT_BACK")) {
                    onResume();
                    if (wasDataModified) refreshPickTickets();
                    setStateScanner(isScanActive);
                }
            }
        });
    }

    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void actionCheckBoxStatus(CheckBox checkBox, Struct_PickStatus item) {
        // The checkbox is flipped by hand because it cannot be clicked itself; the new state
        // decides whether the id is added or removed.
        boolean check = !checkBox.isChecked();
        checkBox.setChecked(check);
        updatePickStatusSelected(String.valueOf(item.WMSPickStatusId), check);
    }

    private void actionBack() {
        // The back icon is the only way to leave this screen; the system back key is disabled
        // below.
        finish();
    }

    public void actionPaginate(int index) {
        // Out-of-range indices are ignored. With 10 tickets, index 10 or -1 does nothing. The
        // adapter must already exist.
        if (index < 0) return;
        if (index >= pickTicketAdapter.getItemCount()) return;

        // The adapter's current position is updated before the detail opens.
        pickTicketAdapter.current = index;
        Struct_PickTicket pickTicket = pickTicketAdapter.getPickTicket(index);
        showDetailPickTicket(pickTicket, index);
    }

    public void hideKeBoard() {
        // Keeps the soft keyboard hidden and drops focus from the search field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();

        // Set focus on search (if scanner type 1)
        if(isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1){
            Handler mhandler = new Handler();
            mhandler.postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }

    /**
     * The system back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // Disabled
    }

    // region Request
    public void getPickTickets(String cContacId, String cTruckId, String cItemStorageId, String pickTicketStatus, String wmsPickIds) {
        // The response fills a fresh list, which replaces allPickTickets whole only after parsing
        // succeeds.
        ArrayList<Struct_PickTicket> pickTickets = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();

        // Names and values are paired by index, so both arrays must keep the same order and
        // length.
        String[] parameterNames = new String[]{"cContacId", "cTruckId", "cItemStorageId", "PickTicketStatus", "WMSPickIds",};
        String[] parameterValues = new String[]{cContacId, cTruckId, cItemStorageId, pickTicketStatus, wmsPickIds};

        try {
            JSONArray array_header = new JSONArray();

            // Each pair becomes an object with parameterName and parameterValue inside the
            // "element" array.
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject newHeader = new JSONObject();
                newHeader.put("parameterName", parameterNames[i]);
                newHeader.put("parameterValue", parameterValues[i]);

                array_header.put(newHeader);
            }

            jsonObject.put("token", AppMgr.token);
            // The source differs between pick ticket and pick-and-pack mode.
            jsonObject.put("source", isPickTicket ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            jsonObject.put("element", array_header);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("JSON-PICKTICKETS:" + jsonObject.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((response, status, message, requestTag) -> {
            // Only HTTP 200 is parsed; any other status hides the overlay and shows AppMgr's error
            // message.
            if (status == HttpURLConnection.HTTP_OK) {
                try {
                    // The response body must be a JSON array; anything else throws JSONException,
                    // handled below.
                    JSONArray array = new JSONArray(response);
                    // An empty array skips parsing, so allPickTickets becomes an empty list and
                    // the empty message shows.
                    if (array.length() > 0) {
                        Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < array.length(); i++) {
                            Struct_PickTicket pickTicket = gson.fromJson(array.getString(i), Struct_PickTicket.class);
                            // A missing Pallet is turned into an empty string.
                            if (pickTicket.Pallet == null) pickTicket.Pallet = "";

                            // "Detail" is read as a string holding a JSON array of orders and
                            // parsed separately; a missing key throws JSONException.
                            Struct_Order[] orders = gson.fromJson(array.getJSONObject(i).getString("Detail"), Struct_Order[].class);
                            pickTicket.detail = new ArrayList<>(Arrays.asList(orders));
                            pickTicket.pictures = new ArrayList<>();
                            Struct_Order order;

                            // Each order adds its ref number and order id to the ticket's lists.
                            // refNumber is overwritten per order, so after the loop it holds the
                            // last order's value.
                            int qDetail = pickTicket.detail.size();
                            for (int j = 0; j < qDetail; j++) {
                                order = pickTicket.detail.get(j);
                                //region detailRefNumbers
                                pickTicket.detailRefNumbers.add(order.refNumber);
                                //endregion
                                //region detailOrders
                                pickTicket.detailOrders.add(String.valueOf(order.cOrderId));
                                //endregion

                                pickTicket.refNumber = showOrderInvRefNumber ? order.refNumber : String.valueOf(order.cOrderId);

                                // Account and rep fields come from the first order only.
                                if (j == 0) {
                                    pickTicket.accountName = order.accountName;
                                    pickTicket.accountId = order.cAccountId;
                                    pickTicket.accountRepId = order.accountRepId;
                                    pickTicket.accountRepName = order.accountRepName;
                                }
                            }

                            // "1" marks pick ticket mode and "2" pick and pack.
                            pickTicket.PickType = String.valueOf(isPickTicket ? 1 : 2);

                            pickTicket.setRefNumber();

                            pickTickets.add(pickTicket);
                        }
                    }
                    // The new list replaces the old one only after every ticket has parsed.
                    allPickTickets = pickTickets;
                    renderPickTickets();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error hides the overlay and shows the exception message in a dialog
                    // with an OK button.
                    showLoading(false);
                    builder.setMessage(e.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                }
            } else {
                // Non-200 responses leave the current list as it is.
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(status, message, PickTicketActivity.this);
            }
        }, jsonObject);
    }

    public void getStoragePickTicket() {
        ArrayList<Struct_Storage> pickStorage = new ArrayList<>();
        // The id-0 "all storage" placeholder is put first, matching the storage default in
        // initParametersSearch.
        pickStorage.add(new Struct_Storage(0, getString(R.string.allStorage)));

        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray array_header = new JSONArray();

            jsonObject.put("token", AppMgr.token);
            // This request carries an empty "element" array, meaning no parameters.
            jsonObject.put("source", "wms_get_item_storage");
            jsonObject.put("element", array_header);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("JSON-STORAGE:" + jsonObject.optString("source"));

        AppMgr.performCommonPostWithCallbackRequest((response, status, message, requestTag) -> {
            if (status == HttpURLConnection.HTTP_OK) {
                try {
                    JSONArray array = new JSONArray(response);
                    // An empty response leaves allPickStorage and the dropdown as they were.
                    if (array.length() > 0) {
                        Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < array.length(); i++) {
                            Struct_Storage itemStorage = gson.fromJson(array.getString(i), Struct_Storage.class);
                            pickStorage.add(itemStorage);
                        }
                        allPickStorage = pickStorage;
                        renderStorage();
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed; the dropdown keeps its previous entries.
                    e.printStackTrace();
                }
            } else {
                // A failed status here hides the shared overlay even while the ticket request may
                // still be running.
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(status, message, PickTicketActivity.this);
            }
        }, jsonObject);
    }

    public void getStatusPickTicket() {
        // Statuses get no placeholder entry; choosing none falls back to the defaults in
        // getPickStatusSelected.
        ArrayList<Struct_PickStatus> pickTicketStatus = new ArrayList<>();

        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray array_header = new JSONArray();

            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "wms_get_pick_status");
            jsonObject.put("element", array_header);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("JSON-STATUS:" + jsonObject.optString("source"));

        AppMgr.performCommonPostWithCallbackRequest((response, status, message, requestTag) -> {
            if (status == HttpURLConnection.HTTP_OK) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < array.length(); i++) {
                            Struct_PickStatus pickStatus = gson.fromJson(array.getString(i), Struct_PickStatus.class);
                            pickTicketStatus.add(pickStatus);
                        }
                        // The list is replaced and the rows redrawn only when the server returned
                        // at least one status.
                        allPickStatus = pickTicketStatus;
                        renderPickStatus();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(status, message, PickTicketActivity.this);
            }
        }, jsonObject);
    }

    public void getPickersPickTicket() {
        ArrayList<Struct_Picker> pickers = new ArrayList<>();
        // The -1 placeholder matches the picker default written by initParametersSearch.
        pickers.add(new Struct_Picker(-1, getString(R.string.allPickers)));

        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray array_header = new JSONArray();

            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "app_wms_get_picker");
            jsonObject.put("element", array_header);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("JSON-PICKERS:" + jsonObject.optString("source"));

        AppMgr.performCommonPostWithCallbackRequest((response, status, message, requestTag) -> {
            if (status == HttpURLConnection.HTTP_OK) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < array.length(); i++) {
                            Struct_Picker picker = gson.fromJson(array.getString(i), Struct_Picker.class);
                            pickers.add(picker);
                        }
                        allPickers = pickers;
                        renderPickers();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(status, message, PickTicketActivity.this);
            }
        }, jsonObject);
    }

    public void getTrucksPickTicket() {
        ArrayList<Struct_cTruck> trucks = new ArrayList<>();
        // The -1 placeholder matches the truck default written by initParametersSearch.
        Struct_cTruck truck = new Struct_cTruck();
        truck.setName(getString(R.string.allTrucks));
        truck.setcTruckId(-1);
        trucks.add(truck);

        JSONObject jsonObject = new JSONObject();

        // A dropdown-list request whose values are sent as given.
        String[] parameterNames = new String[]{"DropdownListId", "Parameters"};
        String[] parameterValues = new String[]{"15", ""};

        try {
            JSONArray array_header = new JSONArray();

            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject newHeader = new JSONObject();
                newHeader.put("parameterName", parameterNames[i]);
                newHeader.put("parameterValue", parameterValues[i]);

                array_header.put(newHeader);
            }

            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "get_DropdownList");
            jsonObject.put("element", array_header);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("JSON-TRUCKs:" + jsonObject.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((response, status, message, requestTag) -> {
            if (status == HttpURLConnection.HTTP_OK) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        Struct_cTruck truck1;
                        JSONObject jsonObject1;
                        for (int i = 0; i < array.length(); i++) {
                            jsonObject1 = array.getJSONObject(i);
                            truck1 = new Struct_cTruck();
                            // Each row's ValueID and Description become the truck's id and name;
                            // getInt throws if ValueID is not numeric.
                            truck1.setcTruckId(jsonObject1.getInt("ValueID"));
                            truck1.setName(jsonObject1.getString("Description"));
                            trucks.add(truck1);
                        }
                        // The full list is kept in allTrucksBK, then renderTrucks builds the
                        // dropdown from it.
                        allTrucksBK = trucks;
                        renderTrucks();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(status, message, PickTicketActivity.this);
            }
        }, jsonObject);
    }
    // endregion

    // region Config scanner
    private void setConfigurationScanner() {
        // A scanner type above 0 means one is configured, so scanning starts on. Types 2 and 4
        // need extra setup; other types only enable the button.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.barCode.setEnabled(true);
            binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
            isScanActive = true;

            // TL
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                // The 2D reader and broadcast receiver are created once here, then opened and
                // closed as scanning is toggled.
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();

                openScan();
            }

            // Scanner CameraView
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                // With the camera type, the camera view takes the place of the search field.
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no scanner, the barcode button is hidden.
            binding.barCode.setVisibility(View.GONE);
        }

        binding.barCode.setOnClickListener(v -> changeStateScanner());
    }

    private void changeStateScanner() {
        // Flips the flag first so setStateScanner and later handlers see the new state.
        isScanActive = !isScanActive;
        setStateScanner(isScanActive);
    }

    private void setStateScanner(boolean active) {
        if (active) {
            binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
            // hideKeBoard also returns focus to the search field for scanner type 1.
            hideKeBoard();

            // TL
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                openScan();
            }

            // Scanner CameraView
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.barCode.setIconTint(ColorStateList.valueOf(colorBlue));
            // Turning scanning off clears the search field's focus and the filter below brings
            // back the full list.
            binding.search.clearFocus();

            if(pickTicketAdapter != null)
                pickTicketAdapter.getFilter().filter("");

            // TL
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                // The 2D reader is stopped and the broadcast receiver unregistered while scanning
                // is off.
                closeScan();
            }

            // Scanner CameraView
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                // With the camera type, the search field comes back and the camera view is hidden.
                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }
    }

    // Interface handle camera scanner
    @Override
    public void handleResult(Result rawResult) {
        // A camera result filters the list like a submitted scan.
        if (pickTicketAdapter != null) {
            isSearchScan = true;
            pickTicketAdapter.getFilter().filter(rawResult.getText());
        } else {
            // Without an adapter the code is dropped and the preview restarts after the delay in
            // resumeCameraScanner.
            resumeCameraScanner();
        }
    }

    public void resumeCameraScanner() {
        // Restart camera for scan
        if(isScanActive && AppMgr.CommAppMgr().CurrentScanner == 4){
            // The preview resumes 2 seconds later, and only while scanning is on with the camera
            // type.
            Handler mhandler = new Handler();
            mhandler.postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }

    }

    // Interface handle 2D scanner
    @Override
    public void getBarcode(String barcode) {
        // The 2D reader and the broadcast receiver both go through actionReadBarcode.
        actionReadBarcode(barcode);
    }

    //Interface handle Broadcast scanner
    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    public void actionReadBarcode(String code) {
        // Codes are ignored while scanning is off or when null. An empty code calls PlaySoundS
        // with false and filters nothing; any other code filters once the adapter exists.
        if (isScanActive) {
            if (code != null) {
                if (code.isEmpty()) {
                    AppMgr.CommAppMgr().PlaySoundS(false, getBaseContext());
                } else {
                    if (pickTicketAdapter != null) {
                        isSearchScan = true;
                        pickTicketAdapter.getFilter().filter(code);
                    }
                }
            }
        }
    }

    public void openScan() {
        if (barcode2D != null) {
            // This activity serves as both the context and the result callback.
            barcode2D.open(this, this);
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(this, this);
        }
    }

    public void closeScan() {
        if (barcode2D != null) {
            // Scanning is stopped before the reader is closed.
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }

        if (barcodeBroadcast != null) {
            // The receiver registered in openScan is unregistered so it no longer delivers codes.
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }
    // endregion

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // AppMgr sees every touch event first, then normal dispatch continues.
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
