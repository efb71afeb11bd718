/*
 * Drives one screen that builds and sends either a move-inventory or a physical-inventory
 * (including cycle-count) document, chosen by the Module and Header intent extras. onCreate loads
 * or creates a Struct_cPhysicalHeader, and every later change to its fields, warehouses or
 * signature writes it back through AppMgr.MainDBHelper. Counted or moved items become
 * Struct_cPhysicalDetail lines in itemsDetails, saved as they change. Scans, searches, category
 * picks, filters and sorts all end in a refilter of InventoryAdapter, and opening an item fills
 * the info panel, whose controls feed updateItemDetailsList. Approval posts the header and lines
 * as JSON, marks the header sent, resyncs and closes.
 */
package com.nortevik.wms.activity;

import static android.view.View.GONE;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.ExpandableListAdapter;
import com.nortevik.wms.adapter.inventory.InventoryAdapter;
import com.nortevik.wms.adapter.inventory.InventorySelectedAdapter;
import com.nortevik.wms.adapter.inventory.ResumeMoveInventoryAdapter;
import com.nortevik.wms.databinding.ActivityInventoryBinding;
import com.nortevik.wms.fragments.ResyncFragment;
import com.nortevik.wms.fragments.utils.DropdownFullScreenFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.OnSwipeTouchListener;
import com.nortevik.wms.utils.RecyclerItemTouchHelper;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the three scan callbacks (getBarcode, getBarcodeBroadcast, handleResult), each of
 * which routes scanned text into the item-list filter, plus the swipe listener used to delete
 * detail lines. Much of the state sits in package or public fields, and both list adapters are
 * constructed with this activity.
 */
public class InventoryActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    //Binding
    public ActivityInventoryBinding binding;
    //Font
    Typeface face;
    //Colors
    int colorPrimaryText, colorRed, colorWhite, colorBlue, colorBlueDark, colorLightGrey, colorLightGrey40;
    //Values
    int tenantId, headerId = -1;
    /**
     * The document being edited, loaded by id or created and saved in onCreate, then rewritten to
     * the database after each change. Nearly every handler reads it, so it is assigned in onCreate
     * before any listener is registered.
     */
    private Struct_cPhysicalHeader header;
    //List
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    /**
     * Lines of the current header, reloaded from the database when items are shown and changed in
     * place by updateItemDetailsList. Its size decides whether back, onStop and warehouse changes
     * treat the document as empty. showSummary sorts this same list object.
     */
    ArrayList<Struct_cPhysicalDetail> itemsDetails = new ArrayList<>();
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    /**
     * Difference reasons loaded by getReasons. getReasonsByValue maps an id to its text and
     * returns an empty string for an id not in this list.
     */
    ArrayList<Struct_Dropdown> reasons = new ArrayList<>();
    //Adapter
    InventoryAdapter inventoryAdapter;
    ResumeMoveInventoryAdapter adapterSummaryItems;
    /**
     * inventoryAdapter shows the catalog items for the chosen warehouse and stays null until one
     * is set, which is why most callers check it. inventoryAdapterDetail shows itemsDetails and is
     * rebuilt each time that list is reloaded.
     */
    InventorySelectedAdapter inventoryAdapterDetail;
    //BarCode
    Barcode2D barcode2D;
    /**
     * Both scanner objects are created only when CurrentScanner is 2. The close method null-checks
     * them, so activities in other scanner modes can still be destroyed.
     */
    BarcodeBroadcast barcodeBroadcast;
    //Objects
    Struct_Catalog_Object itemSelected;
    /**
     * itemSelected is the catalog item open in the info panel, and itemDetailSelected is its line,
     * or null when the item has no line at the current from/to locations. The plus, minus, keypad
     * and reason handlers use this pair, so an item must have been opened first.
     */
    Struct_cPhysicalDetail itemDetailSelected;
    /**
     * Set from the Module extra: 3 for MoveInventory and 1 for PhysicalInventory. Any other value
     * leaves it at 0, and then no item list is ever loaded.
     */
    public int currentModule;
    //Location
    Struct_WHLocation defaultLocation = new Struct_WHLocation();
    /**
     * Default locations of the from and to warehouses, looked up when items load and passed to the
     * item queries.
     */
    Struct_WHLocation defaultLocationTo = new Struct_WHLocation();
    //Boolean
    boolean isWarehouseFrom = false;
    //Numbers
    public float currentQuantityDetail = 0;
    /**
     * These fields mirror the line being edited. currentQuantityDetail is the shown quantity
     * (whole part plus fraction), and the reason is a reason ValueID. The two location ids,
     * together with the item id, form the key that updateItemDetailsList and setLocation use to
     * find an existing line. A from location of 0 means none has been picked, which blocks the
     * plus button and the keypad.
     */
    public int currentDifferenceReason = 0;
    public int currentToLocationId = 0;
    public int currentLocationId = 0;
    //String
    String currentSignatureB64 = "";
    //ExpandableListView
    public ExpandableListView subViewListView, subViewListView2;
    /**
     * The first adapter drives the top category list built from prodCategoryPrimary and
     * blockCategory. The second is created only when a child with sub-entries is tapped, and it
     * shows blockCategory2 with blockCategory3.
     */
    ExpandableListAdapter expandableListAdapter, expandableListAdapter2;
    //Booleans
    public boolean isFilterCategory = false, isScanActive = false, isSearchScan = false, isSideGlobalDetailLeft = true, WMSSelectUnitsPhysicalInventory = false;
    /**
     * True when the user's Approve permission string has W but no D. For example, "RW" gives true,
     * while "RWD" and "R" give false. It chooses between the approve and submit-for-review labels
     * and sets ProcessStatusId 1 or 2 on a new header.
     */
    Boolean __permissionWrite;
    //Categories
    public static ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    /**
     * The category lists are static, so they outlive this activity. getCategories fills each one
     * only while it is empty, so they are built once per process and reused by later instances.
     */
    public static ArrayList<Struct_Category> prodCategoryPrimary = new ArrayList<>();
    public static ArrayList<Struct_Category> prodCategorySecondary = new ArrayList<>();
    public Struct_Category categorySelected = new Struct_Category();
    public static ArrayList<Struct_Category> blockCategory = new ArrayList<>();
    public static ArrayList<Struct_Category> blockCategory2 = new ArrayList<>();
    public static ArrayList<Struct_Category> blockCategory3 = new ArrayList<>();
    /**
     * Running counters for getCategories that are never reset. Each parent's categoryCount
     * therefore receives the running total at its last child, not its own child count.
     */
    public static int countCategory, countCategory2, countCategory3;
    //Info Dialog Filters
    public int isFilterSelected = 1;
    /**
     * Filter and sort codes picked in the two menus (1 to 6 and 1 to 4); the clear buttons set 1.
     * They are stored here, and then the adapter's filter is rerun.
     */
    public int isSortSelected = 1;
    //Fragments
    LocationFragment locationFragment = null;
    /**
     * Each fragment is created on first use and afterwards shown again with new data rather than
     * re-added, so only one instance of each sits in baseInventory.
     */
    DropdownFullScreenFragment dropdownVendors = null;
    //IDs
    public int locationSelectedId = -1;
    /**
     * Current BIN and vendor filter choices. A value above 0 highlights the matching filter icon;
     * -1 at start or 0 from a result leaves it plain.
     */
    public int vendorSelectedId = -1;
    //Threads
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * The executor only hands work back to this main-thread handler (see setWarehouseAsyncTask),
     * and it is shut down in onDestroy.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressLint("NotifyDataSetChanged")
    @TargetApi(Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale and theme are applied before the layout is inflated, which is when a theme must
        // already be set for the views to use it.
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        binding = ActivityInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Set Integer and Color Colors
        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);
        colorPrimaryText = ResourcesCompat.getColor(getResources(), R.color.primaryText, null);

        //Get tenantId
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        // tenantId stays 0 when the config row is missing; parseInt throws if the stored text is
        // not a number.
        if (config != null) {
            tenantId = Integer.parseInt(config.parameter);
        }

        //Get WMSSelectUnitsPhysicalInventory
        Struct_Config WMSConfig = AppMgr.MainDBHelper.getSpecificConfig("WMS_SelectunitsPhysicalinventory");
        // The config value must be exactly "true". Without the config row, the flag is true only
        // for two fixed tenant ids.
        if (WMSConfig != null)
            WMSSelectUnitsPhysicalInventory = WMSConfig.getValue().equals("true");
        else WMSSelectUnitsPhysicalInventory = tenantId == 7862 || tenantId == 1211;

        //Set Montserrat Font
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_medium);
        } else face = ResourcesCompat.getFont(this, R.font.montserrat_medium);

        //Get Values from Intent
        String Module = "";
        String permissionName = "";
        // With no extras, Module stays empty and headerId stays -1, so a new header is created
        // below. If the extras exist but lack Header, getInt returns 0, which also creates one.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Module = extras.getString("Module");
            headerId = extras.getInt("Header");
        }

        //Get Module
        if (Module != null && Module.length() > 0) {
            // Physical inventory hides the whole destination side (to warehouse, to location and
            // to stock) and relabels the quantity and location fields. An unknown module name
            // leaves currentModule at 0 and permissionName empty, so write permission comes out
            // false.
            switch (Module) {
                case "MoveInventory":
                    currentModule = 3; //Move Inventory
                    binding.titleInventory.setText(getString(R.string.moveInventoryTitle));
                    permissionName = AppMgr.MainDBHelper.getUserPermissionForModuleName("Move Inventory:Approve");
                    break;

                case "PhysicalInventory":
                    currentModule = 1; // Physical Inventory
                    permissionName = AppMgr.MainDBHelper.getUserPermissionForModuleName("Physical Inventory:Approve");
                    binding.titleInventory.setText(getString(R.string.physicalInventoryTitle));
                    binding.tvToWarehouse.setVisibility(View.GONE);
                    binding.edtToWarehouse.setVisibility(View.GONE);
                    binding.stockTo.setVisibility(View.GONE);
                    binding.tvToLocation.setVisibility(GONE);
                    binding.edtToLocation.setVisibility(GONE);
                    binding.movedQuantity.setText(getString(R.string.newQtyLabel));
                    binding.tvFromLocation.setText(getString(R.string.location));
                    break;
            }
        }

        //Get Batch Permisson
        __permissionWrite = !permissionName.contains("D") && permissionName.contains("W");

        // Without write permission the buttons read as submit, but they run the same approve flow;
        // only the header's ProcessStatusId differs.
        if (!__permissionWrite) {
            binding.btnStartApprove.setText(getString(R.string.SumbitReview));
            binding.ApproveSummary.setText(getString(R.string.submit));
        }

        //Get Warehouse
        warehouses = AppMgr.MainDBHelper.getAllWarehouse();

        // An existing header restores its text fields and items. Loading with isSumOrderQty true
        // adds the saved line quantities onto each item's orderQty.
        if (headerId > 0) {
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);

            binding.edtRefNumber.setText(header.refNumber);
            binding.edtNote.setText(header.note);

            // Type 6 gets the cycle-count title. The same type also blocks warehouse changes and
            // swipe deletion further down, and it sends through processCycleCountInventory.
            if (header.cManualInventoryTypeId == 6)
                binding.titleInventory.setText(getString(R.string.cycleCount));
            if (currentModule == 3)
                showItemsForMove(true);
            if (currentModule == 1)
                showItemsPhysicalInventory(true);
            // Status 3 is what a successful post writes. A sent document therefore opens straight
            // into its summary with sign and approve hidden, and closing that summary finishes the
            // activity.
            if (header.statusOrderId == 3) {
                showSummary();
                if (!AppMgr.isPhone && binding.SignSummaryMain != null)
                    binding.SignSummaryMain.setVisibility(View.GONE);
                binding.SignSummary.setVisibility(View.GONE);
                binding.ApproveSummary.setVisibility(View.GONE);
            } else {
                binding.ApproveSummary.setVisibility(View.VISIBLE);
                if (AppMgr.isPhone) binding.SignSummary.setVisibility(View.VISIBLE);
                else if (binding.SignSummaryMain != null)
                    binding.SignSummaryMain.setVisibility(View.VISIBLE);
            }
        } else {
            // A new header is saved at once, through the same call used for every later change.
            // The userId and cContactId config rows must exist and hold numbers, since their
            // parameters are parsed directly.
            header = new Struct_cPhysicalHeader();

            Struct_Config configUserId = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config contactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            header.userId = Integer.parseInt(configUserId.parameter);
            header.cContactId = Integer.parseInt(contactId.parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = currentModule;
            header.statusOrderId = 1;
            header.refNumber = "";
            header.note = "";
            // Writers get process status 1 and others get 2. The manual inventory type mirrors the
            // module: 3 for moves and 1 for physical inventory.
            header.ProcessStatusId = __permissionWrite ? 1 : 2;

            if (currentModule == 3) header.cManualInventoryTypeId = 3;
            if (currentModule == 1) header.cManualInventoryTypeId = 1;

            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }

        // Runs after the optional item load so the counter matches itemsDetails.
        refreshCountInventory();

        //Get Warehouses
        getWarehouses();

        //Get Categories
        prodCategoryAll = AppMgr.MainDBHelper.getCategoriesAll();
        // prodCategoryAll is replaced on every start, while the derived static lists built by
        // getCategories are kept if already filled.
        getCategories();

        //Get Reasons
        getReasons();

        //Show warehouse(From - To) layout on click
        binding.edtWarehouse.setOnClickListener(v -> {
            // Both warehouse fields ignore taps on cycle counts (type 6). isWarehouseFrom tells
            // the shared warehouse list which side a later tap sets.
            if (header.cManualInventoryTypeId != 6) {
                binding.lblTitleWarehouse.setText(getString(R.string.fromDialog));
                binding.warehouseSelectorView.setVisibility(View.VISIBLE);
                isWarehouseFrom = true;
            }
        });
        binding.edtToWarehouse.setOnClickListener(v -> {
            if (header.cManualInventoryTypeId != 6) {
                binding.lblTitleWarehouse.setText(getString(R.string.toDialog));
                binding.warehouseSelectorView.setVisibility(View.VISIBLE);
                isWarehouseFrom = false;
            }
        });

        //Auto Filter Inventory List
        binding.searchInventory.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting while scanning marks the search as a scan and clears the query. Only
                // scanner mode 1 filters on the submitted text here; modes 2 and 4 reach the
                // filter through their own callbacks. Without scanning, submit simply filters.
                if (inventoryAdapter != null) {
                    if (isScanActive) {
                        isSearchScan = true;
                        if (AppMgr.CommAppMgr().CurrentScanner == 1)
                            inventoryAdapter.getFilter().filter(newText);
                        binding.searchInventory.setQuery("", false);
                    } else {
                        inventoryAdapter.getFilter().filter(newText);
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing while the info panel is open switches the panel to the query layout. Text
                // changes are ignored while scanning, so clearing the query after a scan does not
                // refilter.
                if (binding.infoLayout.getVisibility() == View.VISIBLE) {
                    showLayout(binding.infoQueryLayout);
                }
                if (isScanActive) return false;

                if (inventoryAdapter != null)
                    inventoryAdapter.getFilter().filter(newText);

                return false;
            }
        });

        //Active Scan on the search bar
        binding.scanIconInventory.setOnClickListener(view -> {
            // Toggles scan mode. The icon tint shows the state, and the filter is reset when
            // scanning stops. In mode 2 the scanner pair is opened or closed, and in mode 4 the
            // camera view swaps places with the search box.
            if (isScanActive) {
                binding.scanIconInventory.setIconTint(ColorStateList.valueOf(colorLightGrey));
                isScanActive = false;
                binding.searchInventory.clearFocus();

                if (inventoryAdapter != null)
                    inventoryAdapter.getFilter().filter("");

                if (AppMgr.CommAppMgr().CurrentScanner == 2) closeZebraScanner();

                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.searchInventory.setVisibility(View.VISIBLE);
                    binding.scannerView.setVisibility(View.GONE);
                }
            } else {
                binding.scanIconInventory.setIconTint(ColorStateList.valueOf(colorRed));
                isScanActive = true;
                binding.searchInventory.requestFocus();

                if (AppMgr.CommAppMgr().CurrentScanner == 2) openZebraScanner();

                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.searchInventory.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                }
            }
        });

        //Define Scanner
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            // Any scanner mode above 0 starts with scanning on. Mode 2 also creates its scanner
            // objects here, which the open method uses without creating them. Without a scanner
            // the scan icon is hidden.
            binding.scanIconInventory.setEnabled(true);
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openZebraScanner();
                binding.scanIconInventory.setIconTint(ColorStateList.valueOf(Color.RED));
                isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == 3) {
                binding.scanIconInventory.setIconTint(ColorStateList.valueOf(Color.RED));
                isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                binding.scanIconInventory.setIconTint(ColorStateList.valueOf(Color.RED));
                isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.scanIconInventory.setIconTint(ColorStateList.valueOf(Color.RED));
                isScanActive = true;
                binding.searchInventory.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.scanIconInventory.setVisibility(View.GONE);
        }

        //Add Text Change Listener for Reference Number
        binding.edtRefNumber.addTextChangedListener(new TextWatcher() {
            // The text listeners are added after the fields were filled from a loaded header, so
            // restoring that text does not trigger saves.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the reference or the note writes the whole header to the
                // database.
                header.refNumber = String.valueOf(s);
                AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //Add Text Change Listener for Note
        binding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                header.note = String.valueOf(s);
                AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //Update Difference Note
        binding.edtDifferenceNote.setOnFocusChangeListener((view, b) -> {
            // When the note field gains or loses focus, the note is saved into the selected line.
            // isAdd false means no new line is created if none matches.
            if (itemDetailSelected != null) {
                updateItemDetailsList(itemSelected, false);
            }
        });

        //Hide Warehouses Layout
        binding.warehouseSelectorView.setOnClickListener(view -> binding.warehouseSelectorView.setVisibility(View.GONE));

        //Show confirmation on back
        binding.backInventoryImage.setOnClickListener(view -> {
            // With lines present, back offers save, approve or delete. With none, the draft header
            // is deleted and the screen closes.
            if (itemsDetails.size() > 0) backDialog();
            else {
                AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
                finish();
            }
        });

        //Show Info Layout

        binding.imgInfo.setColorFilter(this.colorBlue);
        // The info tab starts highlighted. Each tab button highlights itself, greys the other two
        // and passes its layout to showLayout, which also toggles the side panel.
        binding.lblInfo.setTextColor(colorBlue);
        binding.iconInventory.setColorFilter(colorLightGrey);
        binding.lblInventory.setTextColor(colorLightGrey);
        binding.imgAllInventory.setColorFilter(colorLightGrey);
        binding.categorySelected.setTextColor(colorLightGrey);

        binding.btnInfo.setOnClickListener(view -> {
            binding.imgInfo.setColorFilter(colorBlue);
            binding.lblInfo.setTextColor(colorBlue);
            binding.iconInventory.setColorFilter(colorLightGrey);
            binding.lblInventory.setTextColor(colorLightGrey);
            binding.imgAllInventory.setColorFilter(colorLightGrey);
            binding.categorySelected.setTextColor(colorLightGrey);
            showLayout(binding.infoQueryLayout);
        });

        binding.btnInventory.setOnClickListener(view -> {
            binding.iconInventory.setColorFilter(colorBlue);
            binding.lblInventory.setTextColor(colorBlue);
            binding.imgInfo.setColorFilter(colorLightGrey);
            binding.lblInfo.setTextColor(colorLightGrey);
            binding.imgAllInventory.setColorFilter(colorLightGrey);
            binding.categorySelected.setTextColor(colorLightGrey);
            showLayout(binding.inventoryLayout);
        });

        binding.btnAllInventory.setOnClickListener(view -> {
            binding.imgAllInventory.setColorFilter(colorBlue);
            binding.categorySelected.setTextColor(colorBlue);
            binding.imgInfo.setColorFilter(colorLightGrey);
            binding.lblInfo.setTextColor(colorLightGrey);
            binding.iconInventory.setColorFilter(colorLightGrey);
            binding.lblInventory.setTextColor(colorLightGrey);
            showLayout(binding.categoriesLayout);
        });

        //Hidden Info Layout
        binding.hideInfoLayout.setOnClickListener(view -> binding.infoLayout.setVisibility(GONE));

        //Update Quantity(-)
        binding.minus.setOnClickListener(view -> {
            // Minus lowers both the item's running orderQty and the shown quantity. The value is
            // cast to int before the check, so going below 0 is refused with an alert. In move
            // mode, reaching 0 deletes the line; in physical inventory a count of 0 stays as a
            // line.
            int newQuantity = (int) (currentQuantityDetail - 1);

            if (newQuantity < 0) {
                AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.wms));
            } else {
                itemSelected.orderQty -= 1;
                currentQuantityDetail--;

                if (newQuantity == 0 && currentModule == 3)
                    deleteItemDetail(itemSelected);
                else updateItemDetailsList(itemSelected, true);
            }
        });

        //Update Quantity(+)
        binding.plus.setOnClickListener(view -> {
            // Plus needs a from location. In move mode it stops at the item's stock: with stock 4
            // and orderQty 4, the next tap would give 5 > 4 and shows an alert. Physical counts
            // have no upper limit.
            float newQuantity = itemSelected.orderQty + 1;
            if (currentLocationId != 0) {

                if (newQuantity > itemSelected.quantity && currentModule == 3) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.wms));
                } else {
                    itemSelected.orderQty += 1;
                    currentQuantityDetail++;
                    updateItemDetailsList(itemSelected, true);
                }
            }
        });

        //Update Quantity with keypad
        binding.quantity.setOnClickListener(view -> {
            // The keypad dialog belongs to inventoryAdapter and receives the open item and its
            // line. It opens only once a location has been chosen.
            if (currentLocationId != 0)
                inventoryAdapter.customDialogKeypad(itemSelected, itemDetailSelected);
        });

        //Actions to Start Approve/Sumbit
        binding.btnStartApprove.setOnClickListener(view -> {
            // Approval needs at least one line. The confirm text depends on permission, but both
            // texts lead to the "approve" option.
            AppMgr.disableView(view);
            if (itemsDetails.size() > 0) {
                if (__permissionWrite)
                    showDialogConfirmForOption("approve", getResources().getString(R.string.approveDialog));
                else
                    showDialogConfirmForOption("approve", getResources().getString(R.string.submitForReviewDialog));
            }
        });

        //Open or Close global Left View and change Info Left View visibility to Gone
        binding.globalLeftView.setOnTouchListener(new OnSwipeTouchListener(this) {
            // Swiping the panel left hides it with all its layouts and clears
            // isSideGlobalDetailLeft, then redraws the item list.
            @Override
            public void onSwipeLeft() {
                binding.globalLeftView.setVisibility(View.GONE);
                hideLayouts();
                isSideGlobalDetailLeft = false;
                if (inventoryAdapter != null)
                    inventoryAdapter.notifyDataSetChanged();
            }
        });

        //Back to list from Search Category
        binding.backCategoryChild.setOnClickListener(view -> {
            // Going back from the second category level restores the first list and reselects the
            // child chosen there. Its name is shown without the first two characters, as the
            // child-click handler does.
            SlideAnimationUtils.slideInFromLeft(getApplicationContext(), subViewListView);
            SlideAnimationUtils.slideOutToRight(getApplicationContext(), subViewListView2);
            subViewListView.setVisibility(View.VISIBLE);
            subViewListView2.setVisibility(View.GONE);

            String categoryName = expandableListAdapter.categorySelected.getNameCategory();
            String categoryCorrect = categoryName.substring(2);
            binding.categorySelected.setText(categoryCorrect);
            binding.backCategoryChild.setVisibility(View.GONE);
            categorySelected = expandableListAdapter.categorySelected;

            if (inventoryAdapter != null)
                inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        });

        //Show summary view
        binding.btnStartSummary.setOnClickListener(view -> showSummary());

        //Hide summary
        binding.closeSummary.setOnClickListener(view -> {
            // For a sent document (status 3) the summary is the whole screen, so closing it ends
            // the activity.
            SlideAnimationUtils.slideOutBottom(InventoryActivity.this, binding.ResumeView);
            if (header.statusOrderId != 3) binding.ResumeView.setVisibility(GONE);
            else finish();
        });

        //Show Sign Layout
        binding.SignSummary.setOnClickListener(view -> {
            SlideAnimationUtils.slideFromBottom(this, binding.SignatureLayout);
            binding.SignatureLayout.setVisibility(View.VISIBLE);
        });

        //Save Signature
        binding.sign.setOnTouchListener((view, motionEvent) -> {
            // The signature is encoded and saved after every stroke, when the finger lifts.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                saveSignature();
            }
            return false;
        });

        //Clear Signature Canvas
        binding.ClearSign.setOnClickListener(view -> {
            // Clearing the pad also nulls the stored signature and saves the header, so a cleared
            // pad is not sent.
            binding.sign.clearCanvas();
            header.signatureB64 = null;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        });

        //Finish Signature
        binding.DoneSign.setOnClickListener(view -> {
            SlideAnimationUtils.slideOutBottom(this, binding.SignatureLayout);
            binding.SignatureLayout.setVisibility(GONE);
        });

        //Click Approve Button in Summary Layout
        binding.ApproveSummary.setOnClickListener(view -> {
            // The summary's approve button reuses the main approve button, so both follow the same
            // checks and dialog.
            AppMgr.disableView(view);
            binding.btnStartApprove.performClick();
        });

        //Show and Hide Filter
        binding.iconFilter.setOnClickListener(view -> binding.filterLayout.setVisibility(View.VISIBLE));
        binding.filterLayout.setOnClickListener(view -> binding.filterLayout.setVisibility(View.GONE));

        // Each filter and sort option passes its icon and a numeric code. The code is stored and
        // the current query is refiltered.
        binding.filterClear.setOnClickListener(view -> filterItems(R.drawable.filter, 1));
        binding.filterInStock.setOnClickListener(view -> filterItems(R.drawable.icon_item_stock, 2));
        binding.filterNotOnCart.setOnClickListener(view -> filterItems(R.drawable.icon_cartempty, 3));
        binding.filterNeverOrdered.setOnClickListener(view -> filterItems(R.drawable.icon_not_on_cart, 4));
        binding.filterNew.setOnClickListener(view -> filterItems(R.drawable.icon_new_item, 5));
        binding.filterOnSale.setOnClickListener(view -> filterItems(R.drawable.icon_item_sale, 6));

        //Show and Hide Sort
        binding.iconSort.setOnClickListener(view -> binding.sortLayout.setVisibility(View.VISIBLE));
        binding.sortLayout.setOnClickListener(view -> binding.sortLayout.setVisibility(View.GONE));

        binding.sortClear.setOnClickListener(view -> sortItems(R.drawable.icon_sort2, 1));
        binding.sortName.setOnClickListener(view -> sortItems(R.drawable.icon_code_item, 2));
        binding.sortCode.setOnClickListener(view -> sortItems(R.drawable.icon_code_item, 3));
        binding.sortGroup.setOnClickListener(view -> sortItems(R.drawable.icon_group_item, 4));

        //Hide Locations Layout
        binding.locationSelectorView.setOnClickListener(view -> binding.locationSelectorView.setVisibility(GONE));

        //Show product name full
        binding.imageName.setOnClickListener(view -> {
            binding.viewImageNameFull.setVisibility(View.VISIBLE);
        });
        binding.closeImageNameFull.setOnClickListener(view -> binding.viewImageNameFull.setVisibility(GONE));

        //Show Reasons Layout and Hide Reasons Layout
        binding.edtDifferenceReason.setOnClickListener(view -> binding.reasonSelectorView.setVisibility(View.VISIBLE));
        binding.reasonSelectorView.setOnClickListener(view -> binding.reasonSelectorView.setVisibility(GONE));

        binding.btnAddLocation.setOnClickListener(view -> {
            AppMgr.disableView(view);
            // Adding a location passes the ids returned for this item (last argument false) as
            // unavailable and allows zero stock. The chosen location becomes the item's from
            // location, and setLocation then loads or resets the line for the new key.
            ArrayList<Integer> items = AppMgr.MainDBHelper.getLocationsByContainsItem(header.cWarehouseId, itemSelected.itemId, header.physicalHeaderId, false);
            showLocations(header.cWarehouseId, 0, items, itemSelected.itemId, true, (requestKey, bundle) -> {
                boolean successSelect = bundle.getBoolean("successSelect", false);

                if (successSelect) {
                    int currentLocationId = bundle.getInt("locationId", 0);
                    String locationCode = bundle.getString("locationCode", "");

                    this.currentLocationId = currentLocationId;
                    itemSelected.cWarehouseLocationId = currentLocationId;
                    itemSelected.binLocation = locationCode;
                    updateLabelStock(itemSelected, currentLocationId, currentToLocationId);
                    setLocation();
                }
            });
        });

        // Define To Location Click
        binding.edtToLocation.setOnClickListener(view -> {
            AppMgr.disableView(view);
            // The destination picker lists the to warehouse, excludes nothing and allows zero
            // stock. The chosen id becomes the to side of the line key.
            ArrayList<Integer> items = new ArrayList<>();
            showLocations(header.toWarehouseId, 0, items, itemSelected.itemId, true, (requestKey, bundle) -> {
                boolean successSelect = bundle.getBoolean("successSelect", false);

                if (successSelect) {
                    int toCurrentLocationId = bundle.getInt("locationId", 0);
                    String locationCode = bundle.getString("locationCode", "");

                    this.currentToLocationId = toCurrentLocationId;
                    itemSelected.cWarehouseLocationIdTo = toCurrentLocationId;
                    itemSelected.binLocationTo = locationCode;
                    updateLabelStock(itemSelected, currentLocationId, toCurrentLocationId);

                    setLocation();
                }
            });
        });

        // Define From Location Click
        binding.edtFromLocation.setOnClickListener(view -> {
            AppMgr.disableView(view);
            ArrayList<Integer> items;
            boolean allowZero = false;

            // In physical inventory the picker excludes the ids from the query with true plus the
            // current location, and allows zero stock. Moves exclude nothing and pass allowZero
            // false.
            if (currentModule == 1) {
                items = AppMgr.MainDBHelper.getLocationsByContainsItem(header.cWarehouseId, itemSelected.itemId, header.physicalHeaderId, true);
                items.add(currentLocationId);
                allowZero = true;
            } else items = new ArrayList<>();

            showLocations(header.cWarehouseId, 0, items, itemSelected.itemId, allowZero, (requestKey, bundle) -> {
                boolean successSelect = bundle.getBoolean("successSelect", false);

                if (successSelect) {
                    int currentLocationId = bundle.getInt("locationId", 0);
                    String locationCode = bundle.getString("locationCode", "");
                    binding.edtFromLocation.setText(locationCode);
                    this.currentLocationId = currentLocationId;
                    itemSelected.cWarehouseLocationId = currentLocationId;
                    itemSelected.binLocation = locationCode;
                    updateLabelStock(itemSelected, currentLocationId, currentToLocationId);
                    setLocation();
                }
            });
        });

        // Filters
        binding.filterBIN.setOnClickListener(view -> {
            // Each filter button first calls AppMgr.disableView on itself, then opens a
            // full-screen picker.
            AppMgr.disableView(view);
            showFilterBin();
        });

        binding.filterVendor.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showDropdownVendor();
        });

        // Eliminar Items
        if (header.cManualInventoryTypeId != 6) {
            // Swipe-left deletion of detail lines is attached only for types other than cycle
            // counts; onSwiped receives the gesture.
            RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.recyclerInventory);
        }
    }

    /**
     * Opens the location picker for the from warehouse with no exclusions, item id -1 and the
     * current BIN filter preselected. The filter menu is hidden while picking and shown again when
     * any result arrives, whether or not a location was chosen.
     */
    private void showFilterBin() {
        binding.filterLayout.setVisibility(View.GONE);
        showLocations(header.cWarehouseId, locationSelectedId, new ArrayList<>(), -1, true, (s, bundle) -> {
            boolean successSelect = bundle.getBoolean("successSelect", false);

            if (successSelect) {
                // The list is refiltered with an empty query. A chosen id above 0 tints the icon
                // as active.
                locationSelectedId = bundle.getInt("locationId", 0);

                // On Update List
                if (inventoryAdapter != null)
                    inventoryAdapter.getFilter().filter("");

                if (locationSelectedId > 0) {
                    binding.filterBIN.setColorFilter(colorBlue);
                    binding.filterBIN.setBackgroundTintList(ColorStateList.valueOf(colorWhite));
                } else {
                    binding.filterBIN.setColorFilter(colorWhite);
                    binding.filterBIN.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
            }

            binding.filterLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    // Locations Fragment
    private void showLocations(int warehouseId, int currentLocationId, ArrayList<Integer> locationsNotAvailable, int itemId, boolean allowZero, FragmentResultListener fragmentResultListener) {
        // Shows the single LocationFragment inside baseInventory, adding it the first time and
        // afterwards showing it again after resetting its item, zero-stock rule and data. An
        // unknown warehouse id gives the empty warehouse from getWarehouseById. Registering under
        // "location" replaces any earlier listener for that key, so only the latest caller
        // receives the pick.
        Struct_Warehouse warehouse = getWarehouseById(warehouseId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setLocationItemId(itemId);
            locationFragment.setAllowStockZero(allowZero);
            locationFragment.setData(warehouse, currentLocationId, locationsNotAvailable);
            transaction.add(binding.baseInventory.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setLocationItemId(itemId);
            locationFragment.setAllowStockZero(allowZero);
            locationFragment.setData(warehouse, currentLocationId, locationsNotAvailable);
            transaction.show(locationFragment);
        }
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        fragmentManager.setFragmentResultListener("location", this, fragmentResultListener);
    }

    /**
     * Works like showLocations but for the vendor dropdown. It is set up with "Vendors", "Vendor",
     * the current vendor id and 1, and its results arrive under the "dropdown" key carrying
     * ValueID.
     */
    private void showDropdownVendor() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (dropdownVendors == null) {
            dropdownVendors = new DropdownFullScreenFragment();
            dropdownVendors.setData("Vendors", "Vendor", vendorSelectedId, 1);
            transaction.add(binding.baseInventory.getId(), dropdownVendors, "DROPDOWN");
        } else {
            dropdownVendors.setData("Vendors", "Vendor", vendorSelectedId, 1);
            transaction.show(dropdownVendors);
        }
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        // Ocultar Filtros
        binding.filterLayout.setVisibility(View.GONE);

        // Retornar
        fragmentManager.setFragmentResultListener("dropdown", this, (s, bundle) -> {
            boolean successSelect = bundle.getBoolean("successSelect", false);

            if (successSelect) {
                vendorSelectedId = bundle.getInt("ValueID", 0);

                // On Update List
                if (inventoryAdapter != null)
                    inventoryAdapter.getFilter().filter("");

                if (vendorSelectedId > 0) {
                    binding.filterVendor.setColorFilter(colorBlue);
                    binding.filterVendor.setBackgroundTintList(ColorStateList.valueOf(colorWhite));
                } else {
                    binding.filterVendor.setColorFilter(colorWhite);
                    binding.filterVendor.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
            }

            binding.filterLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the camera scanner (mode 4) is started and stopped with the activity's resume and
        // pause; its results come back through handleResult.
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
            binding.scannerView.startCamera();          // Start camera on resume
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.stopCamera();           // Stop camera on pause
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scanner close method skips any scanner object that was not created, so it runs for
        // every mode.
        closeZebraScanner();
        executorService.shutdown();

        currentSignatureB64 = "";
    }

    @Override
    protected void onStop() {
        super.onStop();

        // A header with no lines is deleted whenever the activity stops, including when the app
        // only goes to the background.
        if (itemsDetails.size() == 0) {
            AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
        }
    }

    /**
     * System back does nothing; leaving goes through the on-screen back button and its dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Opens an item in the info panel. With a line, the quantity, reason, note and both locations
     * come from that line, the quantity being whole plus fractional part. Without one, they come
     * from the item, the quantity is 0, and the default reason is 5 for physical inventory or 7
     * for moves. A null item closes the panel instead.
     */
    @SuppressLint("SetTextI18n")
    public void showInfoDetail(Struct_Catalog_Object itemSelected, Struct_cPhysicalDetail item) {

        if (itemSelected != null) {
            this.itemSelected = itemSelected;
            this.itemDetailSelected = item;

            binding.prodCode.setText(String.valueOf(itemSelected.code));
            binding.prodName.setText(itemSelected.name);
            binding.category.setText(itemSelected.categoryName);
            binding.upcCode.setText(String.format(Locale.getDefault(), getString(R.string.upcCodeAndValue), itemSelected.upcCode));
            binding.packSize.setText(String.valueOf(itemSelected.packSize));
            binding.edtFromLocation.setText(itemSelected.binLocation);
            binding.edtUM.setText(itemSelected.ItemType);

            int locationId, toLocationId;
            if (item != null) {
                binding.edtDifferenceNote.setText(item.diffNotes);
                binding.edtDifferenceReason.setText(getReasonsByValue(item.diffInventoryStatusId));
                currentToLocationId = item.toWarehouseLocationId;
                currentLocationId = item.cWarehouseLocationId;
                locationId = item.cWarehouseLocationId;
                toLocationId = item.toWarehouseLocationId;
                currentQuantityDetail = item.quantity + item.quantityUnits;
                currentDifferenceReason = item.diffInventoryStatusId;

            } else {
                binding.edtDifferenceNote.setText(null);
                currentToLocationId = itemSelected.cWarehouseLocationIdTo;
                currentLocationId = itemSelected.cWarehouseLocationId;
                locationId = itemSelected.cWarehouseLocationId;
                toLocationId = itemSelected.cWarehouseLocationIdTo;
                currentQuantityDetail = 0;
                currentDifferenceReason = currentModule == 1 ? 5 : 7;
                binding.edtDifferenceReason.setText(getReasonsByValue(currentDifferenceReason));
            }

            binding.quantity.setText(String.valueOf(currentQuantityDetail));

            // In physical mode updateLabelStock reads currentQuantityDetail, so it must run after
            // that value is set above.
            updateLabelStock(itemSelected, locationId, toLocationId);

            // Custom Fields
            binding.customFieldList.removeAllViews();
            // Custom fields are rebuilt as label/value rows weighted 3:2. The list was emptied
            // just before, so rows from an earlier item do not pile up.
            if (itemSelected.customFields.size() > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);

                for (int i = 0; i < itemSelected.customFields.size(); i++) {
                    CustomField customField = itemSelected.customFields.get(i);
                    if (customField != null) {
                        LinearLayout linearLayout0 = new LinearLayout(this);
                        linearLayout0.setLayoutParams(layoutParams);

                        TextView tvLabel = new TextView(this);
                        tvLabel.setText(customField.getLabel());
                        tvLabel.setTextSize(13);
                        tvLabel.setTypeface(face);
                        tvLabel.setTextColor(colorPrimaryText);
                        tvLabel.setLayoutParams(layoutParams0);
                        linearLayout0.addView(tvLabel);

                        TextView tvValue = new TextView(this);
                        tvValue.setText(customField.getValue());
                        tvValue.setTextSize(13);
                        tvValue.setTypeface(face);
                        tvValue.setTextColor(colorPrimaryText);
                        tvValue.setLayoutParams(layoutParams1);
                        linearLayout0.addView(tvValue);

                        binding.customFieldList.addView(linearLayout0);
                    }
                }
            }

            // Load Image
            if (!itemSelected.imageName.isEmpty()) {
                // Only names ending in jpg, jpeg or png are loaded, from AppMgr.catalogPath. Every
                // other case clears both image views, so the previous item's picture does not
                // remain.
                String imgName = itemSelected.imageName;
                if (imgName.toLowerCase().endsWith("jpg") || imgName.toLowerCase().endsWith("jpeg") || imgName.toLowerCase().endsWith("png")) {
                    // Load Image
                    File imageFile = new File(AppMgr.catalogPath, imgName);
                    if (imageFile.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        binding.imageName.setImageBitmap(bitmap);
                        binding.imageNameFull.setImageBitmap(bitmap);
                    } else {
                        binding.imageName.setImageBitmap(null);
                        binding.imageNameFull.setImageBitmap(null);
                    }
                } else {
                    binding.imageName.setImageBitmap(null);
                    binding.imageNameFull.setImageBitmap(null);
                }
            } else {
                binding.imageName.setImageBitmap(null);
                binding.imageNameFull.setImageBitmap(null);
            }

            // Passing infoLayout opens it on top without hiding the layout beneath it.
            showLayout(binding.infoLayout);
        } else {
            hideLayouts();
            binding.globalLeftView.setVisibility(View.GONE);
            isSideGlobalDetailLeft = false;
        }

    }

    /**
     * Fills the location labels and the stock and difference texts. Both modes show "NA" for a
     * location without a code, and they add "[nU]" only when a units figure is above 0. Moves show
     * from and to stock, plus the item's stock minus its orderQty in cases and units. Physical
     * inventory shows the count minus the location's stock.
     */
    @SuppressLint("SetTextI18n")
    private void updateLabelStock(Struct_Catalog_Object item, int fromLocation, int toLocation) {
        if (currentModule == 3) {
            Struct_WHLocation whLocationFrom = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, fromLocation);
            String labelLocation = whLocationFrom.getCode() != null ? whLocationFrom.getCode() : "NA";
            binding.edtFromLocation.setText(labelLocation);

            Struct_WHLocation whLocationTo = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, toLocation);
            String labelLocationTo = whLocationTo.getCode() != null ? whLocationTo.getCode() : "NA";
            binding.edtToLocation.setText(labelLocationTo);

            String QtyUM = whLocationFrom.getQuantityUnits(item.packSize) > 0 ? "[" + whLocationFrom.getQuantityUnits(item.packSize) + "U]" : "";
            binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockFromAndValue), whLocationFrom.getQuantityCases()) + QtyUM);

            String diffUnits = ((item.getQuantityUnits() - item.getOrderQtyUnits()) != 0 ? "[" + (item.getQuantityUnits() - item.getOrderQtyUnits()) + "U]" : "");
            binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), (item.getQuantityCases() - item.getOrderQtyCases())) + diffUnits);

            String QtyUMTo = whLocationTo.getQuantityUnits(item.packSize) > 0 ? "[" + whLocationTo.getQuantityUnits(item.packSize) + "U]" : "";
            binding.stockTo.setText(String.format(Locale.getDefault(), getString(R.string.stockToAndValue), (whLocationTo.getQuantityCases())) + QtyUMTo);
        }

        if (currentModule == 1) {
            Struct_WHLocation whLocationFrom = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, fromLocation);
            String labelLocation = whLocationFrom.getCode() != null ? whLocationFrom.getCode() : "NA";
            binding.edtFromLocation.setText(labelLocation);

            String QtyUM = whLocationFrom.getQuantityUnits(item.packSize) > 0 ? "[" + whLocationFrom.getQuantityUnits(item.packSize) + "U]" : "";
            binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockFromAndValue), whLocationFrom.getQuantityCases()) + QtyUM);

            // The cast drops any fraction: a count of 12 against stock 10 shows 2, while 10.5
            // against 10 shows 0.
            int diff = (int) (currentQuantityDetail - whLocationFrom.quantity);

            binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), diff));
        }
    }

    /**
     * Toggles one side-panel layout. Showing a hidden layout hides the others (unless it is the
     * info panel, which overlays), opens the panel and sets btnAddLocation. Tapping a visible
     * non-info layout closes the whole panel, unless the info panel covers it. In that case the
     * layout is hidden and shown again by recursion, which hides the info panel and leaves this
     * layout on top.
     */
    public void showLayout(RelativeLayout layout) {
        if (layout.getVisibility() == View.VISIBLE && layout != binding.infoLayout) {
            if (binding.infoLayout.getVisibility() != View.VISIBLE) {
                hideLayouts();
                binding.globalLeftView.setVisibility(View.GONE);
                isSideGlobalDetailLeft = false;
                if (inventoryAdapter != null)
                    inventoryAdapter.notifyDataSetChanged();
            } else {
                layout.setVisibility(View.GONE);
                showLayout(layout);
            }
        } else {
            if (layout != binding.infoLayout) {
                hideLayouts();
            }
            binding.globalLeftView.setVisibility(View.VISIBLE);
            isSideGlobalDetailLeft = true;

            if (inventoryAdapter != null)
                inventoryAdapter.notifyDataSetChanged();

            if (itemSelected != null) {
                if (layout == binding.infoLayout && currentModule == 1) {
                    // The add-location button appears only for the info panel in physical mode,
                    // when the count for this warehouse, item and header is above 0.
                    int count = AppMgr.MainDBHelper.getCountLocationByWarehouseItem(header.cWarehouseId, itemSelected.itemId, header.physicalHeaderId);
                    if (count > 0) binding.btnAddLocation.setVisibility(View.VISIBLE);
                    else binding.btnAddLocation.setVisibility(View.GONE);
                } else binding.btnAddLocation.setVisibility(View.GONE);
            } else binding.btnAddLocation.setVisibility(View.GONE);

            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the four panel layouts but not the panel itself; callers hide globalLeftView
     * separately when needed.
     */
    public void hideLayouts() {
        binding.infoLayout.setVisibility(View.GONE);
        binding.infoQueryLayout.setVisibility(View.GONE);
        binding.categoriesLayout.setVisibility(View.GONE);
        binding.inventoryLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the warehouse picker from warehouses: one row per warehouse, using the warehouse id
     * as view id so the click can read it back, separated by 1-pixel lines. It also fills the from
     * and to fields for a loaded header.
     */
    public void getWarehouses() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        layoutParams.setMargins(10, 25, 10, 25);

        for (int c = 0; c < warehouses.size(); c++) {
            Struct_Warehouse warehouse = warehouses.get(c);

            TextView name = new TextView(this);
            name.setId(warehouse.getWarehouseId());
            name.setText(warehouse.getName());
            name.setTextSize(13);
            name.setTypeface(face);
            name.setTextColor(colorBlue);
            name.setLayoutParams(layoutParams);
            name.setOnClickListener(view -> {
                // Changing a side to a different warehouse while lines exist needs confirmation,
                // because confirming clears every line. Picking the same warehouse, or any
                // warehouse when there are no lines, applies directly.
                if (itemsDetails.size() > 0 && ((isWarehouseFrom && header.cWarehouseId != view.getId()) || (!isWarehouseFrom && header.toWarehouseId != view.getId())))
                    showDialogConfirmChangeWarehouse(getResources().getString(R.string.confirmChangeofWarehouse), view.getId());
                else setWarehouseAsyncTask(view.getId());
            });

            binding.warehouseSelector.addView(name);

            LinearLayout line = new LinearLayout(this);
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(layoutParams1);

            binding.warehouseSelector.addView(line);

            if (header != null) {
                if (header.toWarehouseId == warehouse.getWarehouseId())
                    binding.edtToWarehouse.setText(warehouse.getName());
                if (header.cWarehouseId == warehouse.getWarehouseId())
                    binding.edtWarehouse.setText(warehouse.getName());
            }
        }
    }

    /**
     * Applies a picked id to the side chosen by isWarehouseFrom, reloads the items for the module
     * and saves the header.
     */
    public void setWarehouse(int id) {
        Struct_Warehouse warehouse = getWarehouseById(id);

        if (isWarehouseFrom) {
            binding.edtWarehouse.setText(warehouse.getName());
            header.cWarehouseId = id;
        }
        if (!isWarehouseFrom) {
            binding.edtToWarehouse.setText(warehouse.getName());
            header.toWarehouseId = id;
        }

        // Passing false skips sumOrderQty, so the reloaded items start without saved line
        // quantities in orderQty.
        if (currentModule == 3)
            showItemsForMove(false);
        if (currentModule == 1)
            showItemsPhysicalInventory(false);

        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    /**
     * Loads the move lists once both warehouse ids are above 0. It fetches both default locations,
     * the move item query and the header's saved lines, then builds the item list filtered by the
     * current query and rebuilds the detail list. Until both ids are set nothing changes, so
     * inventoryAdapter may stay null.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showItemsForMove(boolean isSumOrderQty) {
        // In scanner mode 1, scanned text reaches the filter through the search box's submit
        // handler, so the box takes focus.
        if (AppMgr.CommAppMgr().CurrentScanner == 1) binding.searchInventory.requestFocus();
        if (header.cWarehouseId > 0 && header.toWarehouseId > 0) {
            defaultLocation = AppMgr.MainDBHelper.getLocationByDefault(header.cWarehouseId);
            defaultLocationTo = AppMgr.MainDBHelper.getLocationByDefault(header.toWarehouseId);
            items = AppMgr.MainDBHelper.getItemsForMoveInventory(header, defaultLocation, defaultLocationTo);
            itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);

            if (isSumOrderQty)
                sumOrderQty();

            inventoryAdapter = new InventoryAdapter(items, this);
            binding.recyclerInventoryItems.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventoryItems.setAdapter(inventoryAdapter);
            binding.recyclerInventoryItems.setAnimation(null);
            inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());

            inventoryAdapterDetail = new InventorySelectedAdapter(itemsDetails, this);
            binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventory.setAdapter(inventoryAdapterDetail);

        }
    }

    /**
     * Same flow as showItemsForMove but needs only the from warehouse. Cycle counts (type 6) pass
     * their own header id to the item query; other types pass 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showItemsPhysicalInventory(boolean isSumOrderQty) {
        if (AppMgr.CommAppMgr().CurrentScanner == 1) binding.searchInventory.requestFocus();

        if (header.cWarehouseId > 0) {
            int headerId = header.cManualInventoryTypeId == 6 ? header.physicalHeaderId : 0;
            defaultLocation = AppMgr.MainDBHelper.getLocationByDefault(header.cWarehouseId);
            items = AppMgr.MainDBHelper.getItemsForPhysicalInventory(header.cWarehouseId, defaultLocation, headerId);
            itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);

            if (isSumOrderQty)
                sumOrderQty();

            inventoryAdapter = new InventoryAdapter(items, this);
            binding.recyclerInventoryItems.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventoryItems.setAdapter(inventoryAdapter);
            binding.recyclerInventoryItems.setAnimation(null);
            inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());

            inventoryAdapterDetail = new InventorySelectedAdapter(itemsDetails, this);
            binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventory.setAdapter(inventoryAdapterDetail);
        }
    }

    /**
     * Adds each line's whole plus fractional quantity to the orderQty of the first item with the
     * same id, skipping lines with no matching item. For example, lines of 3 and 2.5 for one item
     * at two locations add 5.5. orderQty is increased rather than reset, so this relies on items
     * having just been reloaded.
     */
    public void sumOrderQty() {
        for (int count = 0; count < itemsDetails.size(); count++) {
            Struct_cPhysicalDetail detail = itemsDetails.get(count);

            for (int count1 = 0; count1 < items.size(); count1++) {
                Struct_Catalog_Object itemS = items.get(count1);
                if (detail.cItemId == itemS.itemId) {
                    float totalQuantity = detail.quantity + detail.quantityUnits;
                    itemS.orderQty += totalQuantity;
                    break;
                }
            }
        }
    }

    /**
     * Linear search that returns the last warehouse with that id, or a new empty Struct_Warehouse
     * when none matches, so callers never get null. showSummary checks the name to tell whether a
     * warehouse was found.
     */
    public Struct_Warehouse getWarehouseById(int warehouseId) {
        Struct_Warehouse warehouseSended = new Struct_Warehouse();

        for (int i = 0; i < warehouses.size(); i++) {
            Struct_Warehouse warehouse = warehouses.get(i);
            if (warehouse.getWarehouseId() == warehouseId) {
                warehouseSended = warehouse;
            }
        }

        return warehouseSended;
    }

    /**
     * Returns the first item with the id, or a new empty Struct_Catalog_Object, so callers can
     * read fields without a null check. Changes made to that empty object never reach items.
     */
    public Struct_Catalog_Object getItem(int itemId) {
        Struct_Catalog_Object itemSended = new Struct_Catalog_Object();

        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            Struct_Catalog_Object item = items.get(i);
            if (item.itemId == itemId) {
                itemSended = item;
                break;
            }
        }

        return itemSended;
    }

    @SuppressLint("SetTextI18n")
    public void refreshCountInventory() {
        int countDetail = itemsDetails.size();
        binding.countInventory.setText(String.valueOf(countDetail));
    }

    /**
     * Writes the edited quantity, note, reason and locations into the line matching the item id,
     * from location and to location, saves it and refreshes the panel. If no line matches and
     * isAdd is true, a new line is built from the header and item and appended; with isAdd false
     * nothing is created. The quantity is split into whole and fraction, so 5.5 becomes quantity 5
     * and quantityUnits 0.5.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateItemDetailsList(Struct_Catalog_Object item, boolean isAdd) {
        String diffNote = binding.edtDifferenceNote.getText().toString();
        int diffInventoryStatus = currentDifferenceReason;
        int _locationId = currentLocationId;
        int _locationIdTo = currentToLocationId;
        boolean isNew = true;

        for (int i = 0, itemsDetailsSize = itemsDetails.size(); i < itemsDetailsSize; i++) {
            Struct_cPhysicalDetail detail = itemsDetails.get(i);
            if (detail.cItemId == item.itemId && detail.cWarehouseLocationId == _locationId && detail.toWarehouseLocationId == _locationIdTo) {

                detail.quantity = (int) currentQuantityDetail;
                detail.quantityUnits = currentQuantityDetail - (int) currentQuantityDetail;
                detail.diffNotes = diffNote;
                detail.diffInventoryStatusId = diffInventoryStatus;
                detail.binLocation = item.binLocation;

                // For moves diffQty is the stock left after the move; for physical inventory it is
                // the count minus stock. With item stock 10 and 7 entered, moves store 3 and
                // physical inventory stores -3.
                if (currentModule == 3)
                    detail.diffQty = (item.quantity + item.quantityUnits - currentQuantityDetail);

                if (currentModule == 1)
                    detail.diffQty = currentQuantityDetail - (item.quantity + item.quantityUnits);

                itemsDetails.set(i, detail);
                inventoryAdapterDetail.notifyDataSetChanged();
                AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
                // Reloads the panel from the saved line so its fields and labels match it.
                showInfoDetail(item, detail);
                isNew = false;
                break;

            }
        }

        if (isNew && isAdd) {
            Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();
            detail.cItemId = item.itemId;
            detail.cWarehouseId = header.cWarehouseId;
            detail.toWarehouseId = header.toWarehouseId;
            detail.physicalHeaderId = header.physicalHeaderId;
            detail.quantity = (int) currentQuantityDetail;
            detail.quantityUnits = currentQuantityDetail - (int) currentQuantityDetail;
            detail.userId = header.userId;
            detail.cWarehouseLocationId = _locationId;
            detail.toWarehouseLocationId = _locationIdTo;
            detail.cManualInventoryStatusId = item.cManualInventoryStatusId;
            detail.binLocation = item.binLocation;
            detail.diffNotes = diffNote;
            detail.diffInventoryStatusId = diffInventoryStatus;

            // New lines include the item's quantityUnits in the stock figure, as updates of an
            // existing line (above) do.
            if (currentModule == 3)
                detail.diffQty = (item.quantity + item.quantityUnits - currentQuantityDetail);

            if (currentModule == 1)
                detail.diffQty = currentQuantityDetail - (item.quantity + item.quantityUnits);

            // The counter is refreshed after appending so it matches the new size.
            itemsDetails.add(detail);
            refreshCountInventory();
            inventoryAdapterDetail.notifyDataSetChanged();
            AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
            showInfoDetail(item, detail);
        }

        // With filter code 3 active, the list is refiltered once the item has an orderQty above 0.
        if (item.orderQty > 0 && isFilterSelected == 3)
            inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());

        inventoryAdapter.updateItem();
    }

    /**
     * Expects itemDetailSelected to be set. It removes that line through the detail adapter and
     * the database, then refreshes the item list and counter. Finally it reopens the item with
     * getItemDetailDefault, which gives its first remaining line at any location, or none.
     */
    public void deleteItemDetail(Struct_Catalog_Object item) {
        inventoryAdapterDetail.deleteDetail(itemDetailSelected);
        inventoryAdapter.updateItem();
        inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        refreshCountInventory();
        AppMgr.MainDBHelper.deletePhysicalDetailById(itemDetailSelected.physicalDetailId);
        showInfoDetail(item, getItemDetailDefault(item));
    }

    /**
     * Clears the lines in memory and in the database for this header and updates the counter.
     */
    public void deleteDetailsList() {
        itemsDetails.clear();
        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
        refreshCountInventory();
    }

    /**
     * After a location pick, opens the line for the new item, from and to key if one exists.
     * Otherwise it resets the note, quantity and default reason and drops itemDetailSelected, so
     * the next plus creates a new line.
     */
    public void setLocation() {
        boolean isNew = true;

        for (int i = 0, detailsSize = itemsDetails.size(); i < detailsSize; i++) {
            Struct_cPhysicalDetail detail = itemsDetails.get(i);
            if (itemSelected.itemId == detail.cItemId && detail.cWarehouseLocationId == currentLocationId && detail.toWarehouseLocationId == currentToLocationId) {
                isNew = false;
                showInfoDetail(itemSelected, detail);
                break;
            }
        }

        if (isNew) {
            binding.edtDifferenceNote.setText(null);
            currentDifferenceReason = currentModule == 1 ? 5 : 7;
            binding.edtDifferenceReason.setText(getReasonsByValue(currentDifferenceReason));
            binding.quantity.setText("0");
            currentQuantityDetail = 0;
            itemDetailSelected = null;
        }
    }

    /**
     * Returns true when any category with that item group id has an org-chart path label starting
     * with label, and false when none does.
     */
    public boolean containsCategoryChild(String label, int itemGroupId) {
        boolean isChild = false;

        for (int c = 0; c < prodCategoryAll.size(); c++) {
            Struct_Category category = prodCategoryAll.get(c);
            if (category.getcItemGroupId() == itemGroupId) {
                isChild = category.getOrgChartPathLabel().startsWith(label);
            }
            if (isChild) break;
        }

        return isChild;
    }

    /**
     * Builds a three-level category tree from prodCategoryAll. Top-level entries have an empty
     * parent name, and the children of each level fill blockCategory, blockCategory2 and
     * blockCategory3. Each step runs only while its target list is empty, so later calls reuse the
     * lists. The method then wires the two expandable lists.
     */
    public void getCategories() {
        if (prodCategoryPrimary.size() == 0) {
            for (int c = 0; c < prodCategoryAll.size(); c++) {

                if (prodCategoryAll.get(c).getParentName().equals("")) {
                    prodCategoryPrimary.add(prodCategoryAll.get(c));
                } else {
                    prodCategorySecondary.add(prodCategoryAll.get(c));
                }
            }
        }

        // categoryCount receives the running counter, not a per-parent count. Children x and y of
        // A, then z of B, give A 2 and B 3. The click handlers only test whether it is above 0,
        // meaning at least one child.
        if (blockCategory.size() == 0 && prodCategorySecondary.size() > 0) {
            for (int i = 0; i < prodCategoryPrimary.size(); i++) {
                for (int j = 0; j < prodCategorySecondary.size(); j++) {
                    if (prodCategoryPrimary.get(i).getNameCategory().equals(prodCategorySecondary.get(j).getParentName())) {
                        countCategory++;
                        prodCategoryPrimary.get(i).categoryCount = countCategory;
                        blockCategory.add(prodCategorySecondary.get(j));
                    }
                }
            }
        }

        // The level-two search scans prodCategoryAll, while levels one and three scan
        // prodCategorySecondary.
        if (blockCategory2.size() == 0 && blockCategory.size() > 0) {
            for (int i = 0; i < blockCategory.size(); i++) {
                for (int j = 0; j < prodCategoryAll.size(); j++) {
                    if (blockCategory.get(i).getNameCategory().equals(prodCategoryAll.get(j).getParentName())) {
                        countCategory2++;
                        blockCategory.get(i).categoryCount = countCategory2;
                        blockCategory2.add(prodCategoryAll.get(j));
                    }
                }
            }
        }

        if (blockCategory3.size() == 0 && blockCategory2.size() > 0) {
            for (int i = 0; i < blockCategory2.size(); i++) {
                for (int j = 0; j < prodCategorySecondary.size(); j++) {
                    if (blockCategory2.get(i).getNameCategory().equals(prodCategorySecondary.get(j).getParentName())) {
                        countCategory3++;
                        blockCategory2.get(i).categoryCount = countCategory3;
                        blockCategory3.add(prodCategorySecondary.get(j));
                    }
                }
            }
        }

        subViewListView = findViewById(R.id.expandableListView);
        subViewListView2 = findViewById(R.id.expandableListView2);

        expandableListAdapter = new ExpandableListAdapter(this, prodCategoryPrimary, blockCategory);
        expandableListAdapter.notifyDataSetChanged();
        subViewListView.setAdapter(expandableListAdapter);

        // Tapping a top-level group selects it and shows its full name. Returning false lets the
        // list expand or collapse the group as usual.
        subViewListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            isFilterCategory = true;
            categorySelected = prodCategoryPrimary.get(groupPosition);
            expandableListAdapter.categorySelected = prodCategoryPrimary.get(groupPosition);
            binding.categorySelected.setText(categorySelected.getNameCategory());

            if (inventoryAdapter != null)
                inventoryAdapter.getFilter().filter("");

            return false;
        });

        // Tapping a child selects it and shows its name without the first two characters. When it
        // has sub-categories, the second list is built from blockCategory2 and blockCategory3,
        // slides in, and the back button appears.
        subViewListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            isFilterCategory = true;
            categorySelected = blockCategory.get(childPosition);
            expandableListAdapter.categorySelected = blockCategory.get(childPosition);
            expandableListAdapter.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));

            if (inventoryAdapter != null)
                inventoryAdapter.getFilter().filter("");

            if (categorySelected.categoryCount > 0) {
                expandableListAdapter2 = new ExpandableListAdapter(getApplicationContext(), blockCategory2, blockCategory3);
                expandableListAdapter2.notifyDataSetChanged();
                subViewListView2.setAdapter(expandableListAdapter2);

                SlideAnimationUtils.slideOutToLeft(getApplicationContext(), subViewListView);
                SlideAnimationUtils.slideInFromRight(getApplicationContext(), subViewListView2);

                subViewListView.setVisibility(View.GONE);
                subViewListView2.setVisibility(View.VISIBLE);
                binding.backCategoryChild.setVisibility(View.VISIBLE);
            }

            return false;
        });

        // Taps in the second list only select and refilter; there is no deeper level.
        subViewListView2.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            isFilterCategory = true;
            categorySelected = blockCategory2.get(groupPosition);
            expandableListAdapter2.categorySelected = blockCategory2.get(groupPosition);
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));

            if (inventoryAdapter != null)
                inventoryAdapter.getFilter().filter("");

            return false;
        });

        subViewListView2.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            isFilterCategory = true;
            categorySelected = blockCategory3.get(childPosition);
            expandableListAdapter2.categorySelected = blockCategory3.get(childPosition);
            expandableListAdapter2.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));

            if (inventoryAdapter != null)
                inventoryAdapter.getFilter().filter("");

            return false;
        });
    }

    /**
     * Sorts the lines by item name, fills the reference, date and warehouse rows, then slides the
     * summary up. The sort reorders itemsDetails itself, which the detail list also shows. If
     * either name is null, the pair compares as equal.
     */
    @SuppressLint("DefaultLocale")
    public void showSummary() {

        ArrayList<Struct_cPhysicalDetail> summaryItems = itemsDetails;
        Collections.sort(summaryItems, (detail, t1) -> {
            String prodName1 = getItem(detail.cItemId).name;
            String prodName2 = getItem(t1.cItemId).name;

            if (prodName1 != null && prodName2 != null) {
                return prodName1.compareTo(prodName2);
            } else {
                return 0;
            }
        });

        binding.referenceResume.setText(String.format(Locale.getDefault(), getString(R.string.refResume), header.refNumber));

        String sentDate = header.sentDate;
        // The last three characters of sentDate are dropped from the shown date.
        binding.dateResume.setText(String.format(Locale.getDefault(), getString(R.string.dateResume), sentDate.substring(0, sentDate.length() - 3)));

        if (getWarehouseById(header.cWarehouseId).getName() != null) {
            binding.whFromResume.setText(String.format(Locale.getDefault(), getString(R.string.whResume), getWarehouseById(header.cWarehouseId).getName()));
            binding.whFromResumeLayout.setVisibility(View.VISIBLE);
        } else binding.whFromResumeLayout.setVisibility(GONE);

        if (getWarehouseById(header.toWarehouseId).getName() != null) {
            binding.whToResume.setText(String.format(Locale.getDefault(), getString(R.string.whToResume), getWarehouseById(header.toWarehouseId).getName()));
            binding.whToResumeLayout.setVisibility(View.VISIBLE);
        } else binding.whToResumeLayout.setVisibility(GONE);

        adapterSummaryItems = new ResumeMoveInventoryAdapter(summaryItems, this);
        binding.recyclerSummary.setAdapter(adapterSummaryItems);
        binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(this));
        // Caching as many views as there are rows keeps every summary row built while scrolling.
        binding.recyclerSummary.setItemViewCacheSize(adapterSummaryItems.getItemCount());

        SlideAnimationUtils.slideFromBottom(this, binding.ResumeView);
        binding.ResumeView.setVisibility(View.VISIBLE);
    }

    /**
     * Encodes the pad's bitmap with ImageConvert.convert, stores the result on the header and
     * saves it. On failure the error is only logged and the earlier signature stays.
     */
    private void saveSignature() {
        Bitmap signBitmap = binding.sign.getSignatureBitmap();
        try {
            currentSignatureB64 = ImageConvert.convert(signBitmap);
            header.signatureB64 = currentSignatureB64;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the option's icon, stores the code, refilters with the current query and closes the
     * menu; filterItems below does the same for filters.
     */
    public void sortItems(int icon, int isSort) {
        binding.iconSort.setIcon(ResourcesCompat.getDrawable(getResources(), icon, null));
        isSortSelected = isSort;
        if (inventoryAdapter != null)
            inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        binding.sortLayout.setVisibility(GONE);
    }

    /* # ---------- INFO FILTERS ---------- # */
    public void filterItems(int icon, int isFilter) {
        binding.iconFilter.setIcon(ResourcesCompat.getDrawable(getResources(), icon, null));
        isFilterSelected = isFilter;
        if (inventoryAdapter != null)
            inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        binding.filterLayout.setVisibility(GONE);
    }

    /**
     * Offers four choices when leaving with lines: save for later, approve (the same path as the
     * approve button), delete (after a second confirmation) and dismiss. Tapping the background
     * also dismisses.
     */
    public void backDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.back_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        TextView saveForLater = dialog.findViewById(R.id.saveForLater);
        TextView approve = dialog.findViewById(R.id.approve);
        TextView delete = dialog.findViewById(R.id.delete);
        TextView dismiss = dialog.findViewById(R.id.dismiss);
        RelativeLayout background = dialog.findViewById(R.id.backDialog);
        background.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });

        approve.setText(__permissionWrite ? getString(R.string.approve) : getString(R.string.SumbitReview));

        approve.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
            binding.btnStartApprove.performClick();
        });
        delete.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
            showDialogConfirmForOption("delete", getResources().getString(R.string.deleteDialog));
        });
        saveForLater.setOnClickListener(view -> {
            // Saving for later only writes status 1, because the lines were already saved as they
            // were edited.
            header.statusOrderId = 1;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            dialog.dismiss();
            dialog.cancel();
            finish();
        });
        dismiss.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });

        dialog.show();
    }

    /** The header of an Adjustment_Inventory_Sync post (move, physical inventory, truck unload). */
    static JSONObject moveHeaderJson(Struct_cPhysicalHeader header) throws JSONException {
        // Maps the header to the server's field names. physicalHeaderId is sent as ImpId and
        // ProcessStatusId as cProcessStatusId, and inventoryDate is converted by
        // DateConvert.gmtFormatSToS. The misc text fields are sent empty and approvedId as 0.
        JSONObject objHeader = new JSONObject();
        objHeader.put("ImpId", header.physicalHeaderId);
        objHeader.put("cManualInventoryTypeId", header.cManualInventoryTypeId);
        objHeader.put("cProcessStatusId", header.ProcessStatusId);
        objHeader.put("cContactId", header.cContactId);
        objHeader.put("cWarehouseId", header.cWarehouseId);
        objHeader.put("toWarehouseId", header.toWarehouseId);
        objHeader.put("inventoryDate", DateConvert.gmtFormatSToS(header.inventoryDate));
        objHeader.put("refNumber", header.refNumber);
        objHeader.put("note", header.note);
        objHeader.put("miscInt1", header.miscInt1);
        objHeader.put("miscInt2", header.miscInt2);
        objHeader.put("miscTxt1", "");
        objHeader.put("miscTxt2", "");
        objHeader.put("signature", header.signatureB64);
        objHeader.put("approvedId", 0);
        objHeader.put("userId", header.userId);
        return objHeader;
    }

    /** One line of an Adjustment_Inventory_Sync post; packSize is the catalog item's. */
    static JSONObject moveLineJson(Struct_cPhysicalDetail item, int packSize) throws JSONException {
        // Numeric quantities are sent as doubles. quantityUnits is recomputed with the catalog
        // packSize through getQuantityUnits rather than using the stored fraction, and
        // itemLineNumber is always 1.
        JSONObject objItem = new JSONObject();
        objItem.put("ImpDetailId", item.physicalDetailId);
        objItem.put("cManualInventoryStatusId", item.cManualInventoryStatusId);
        objItem.put("cWarehouseLocationId", item.cWarehouseLocationId);
        objItem.put("ToWarehouseLocationId", item.toWarehouseLocationId);
        objItem.put("cItemId", item.cItemId);
        objItem.put("quantity", (double) item.quantity);
        objItem.put("quantityUnits", (double) item.getQuantityUnits(packSize));
        objItem.put("miscQty1", item.miscQty1);
        objItem.put("miscQty2", (double) item.miscQty2);
        objItem.put("miscInt1", item.miscInt1);
        objItem.put("miscInt2", item.miscInt2);
        objItem.put("miscTxt1", "");
        objItem.put("miscTxt2", "");
        objItem.put("itemLineNumber", 1);
        objItem.put("userId", item.userId);
        objItem.put("diffInventoryStatusId", item.diffInventoryStatusId);
        objItem.put("diffQty", (double) item.diffQty);
        objItem.put("diffNotes", item.diffNotes);
        return objItem;
    }

    /**
     * Sends a move or physical-inventory document: shows the loading view, builds the header and
     * one JSON line per detail, and posts under source Adjustment_Inventory_Sync. A header or line
     * error stops before posting, hides loading and shows an alert. A failure to attach the line
     * array is only logged.
     */
    private void processOrderMoveInventory() {
        // Mostrar loading
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));

        boolean showError = false;
        JSONObject objContentInfo = new JSONObject();
        JSONObject objHeader = new JSONObject();
        JSONObject objDetails = new JSONObject();
        JSONArray objListadoDetalle = new JSONArray();

        try {
            objHeader = moveHeaderJson(header);
        } catch (Exception ig) {
            ig.printStackTrace();
            showError = true;
        }

        if (!showError) {
            for (int i = 0, detailsSize = itemsDetails.size(); i < detailsSize; i++) {
                Struct_cPhysicalDetail item = itemsDetails.get(i);

                // getItem returns an empty object for an item not in the list, in which case that
                // object's packSize is used.
                Struct_Catalog_Object catalog = getItem(item.cItemId);

                try {
                    objListadoDetalle.put(moveLineJson(item, catalog.packSize));
                } catch (
                        Exception e) {
                    e.printStackTrace();
                    showError = true;
                }
            }

            try {
                objDetails.put("cImpItemWarehouseXref", objListadoDetalle);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!showError) {
                try {
                    objContentInfo.put("token", AppMgr.token);
                    objContentInfo.put("source", "Adjustment_Inventory_Sync");
                    objContentInfo.put("header", objHeader);
                    objContentInfo.put("detail", objDetails);
                } catch (Exception rs) {
                    rs.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(this, "Error getting detail");
            }

        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing order data");
        }

        if (!showError) {
            // On code 200, the first element of the response array supplies the server ids. The
            // header is then marked sent (status 3) with a new sentDate, saved, and a resync
            // starts. Any other code shows an error. The loading view is hidden in both cases, and
            // a parse error is only logged, leaving the header unsent.
            AppMgr.performSyncDataPost((respuesta, codigoestado, mensaje, headerdic) -> {
                if (codigoestado == 200) {
                    try {
                        JSONArray jsonArray = new JSONArray(respuesta);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        header.reqId = jsonObject.getInt("cImpHeadId");
                        header.manualInventoryHeadId = jsonObject.getInt("manualInventoryHeadId");
                        header.sentDate = DateConvert.gmtFormatEN(new Date());
                        header.statusOrderId = 3;
                        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
                        refreshWarehousesItems();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else AppMgr.showMessageError(codigoestado, mensaje, this);
                binding.loadingView.setVisibility(View.GONE);
            }, objContentInfo);
        }
    }

    /**
     * Cycle-count variant of the post. The header is keyed by manualInventoryHeadId, cContactId is
     * also sent as cEmployeeId, and Approved is true. Each line carries the item, location, xref
     * id, the reason as cManualInventoryStatusId, and newQuantity as whole plus fraction. It posts
     * under app_wms_put_inventory_cyclecount_sync.
     */
    private void processCycleCountInventory() {
        // Mostrar loading
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));

        boolean showError = false;
        JSONObject objContentInfo = new JSONObject();
        JSONObject objHeader = new JSONObject();
        JSONObject objDetails = new JSONObject();
        JSONArray objListadoDetalle = new JSONArray();

        try {
            objHeader.put("cManualInventoryID", header.manualInventoryHeadId);
            objHeader.put("cEmployeeId", header.cContactId);
            objHeader.put("cWarehouseId", header.cWarehouseId);
            objHeader.put("cContactId", header.cContactId);
            objHeader.put("userId", header.userId);
            objHeader.put("RefNumber", header.refNumber);
            objHeader.put("Note", header.note);
            objHeader.put("signature", header.signatureB64);
            objHeader.put("Approved", true);
        } catch (Exception ig) {
            ig.printStackTrace();
            showError = true;
        }

        if (!showError) {
            for (int i = 0, detailsSize = itemsDetails.size(); i < detailsSize; i++) {
                Struct_cPhysicalDetail item = itemsDetails.get(i);

                JSONObject obtItem = new JSONObject();
                try {
                    obtItem.put("cItemId", item.cItemId);
                    obtItem.put("newQuantity", (double) (item.quantity + item.quantityUnits));
                    obtItem.put("cWarehouseLocationId", item.cWarehouseLocationId);
                    obtItem.put("cManualInventoryStatusId", item.diffInventoryStatusId);
                    obtItem.put("cManualInventoryItemXrefId", item.cManualInventoryItemXrefId);
                    objListadoDetalle.put(obtItem);
                } catch (Exception e) {
                    e.printStackTrace();
                    showError = true;
                }
            }

            try {
                objDetails.put("AdjustmentDetail", objListadoDetalle);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!showError) {
                try {
                    objContentInfo.put("token", AppMgr.token);
                    objContentInfo.put("source", "app_wms_put_inventory_cyclecount_sync");
                    objContentInfo.put("header", objHeader);
                    objContentInfo.put("detail", objDetails);
                } catch (Exception rs) {
                    rs.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(this, "Error getting detail");
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing order data");
        }

        if (!showError) {
            // Success here only marks the header sent and starts the resync; the response body is
            // not read.
            AppMgr.performSyncDataPost((respuesta, codigoestado, mensaje, headerdic) -> {
                if (codigoestado == 200) {
                    try {
                        header.statusOrderId = 3;
                        header.sentDate = DateConvert.gmtFormatEN(new Date());
                        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
                        refreshWarehousesItems();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else AppMgr.showMessageError(codigoestado, mensaje, this);
                binding.loadingView.setVisibility(View.GONE);
            }, objContentInfo);
        }
    }

    /**
     * Reports the server's manualInventoryHeadId. The dialog cannot be cancelled by back or an
     * outside tap, and OK closes the screen.
     */
    private void showMessageSuccess(Struct_cPhysicalHeader header) {
        String message = String.format(Locale.getDefault(), getString(R.string.physicalInventoryDone), header.manualInventoryHeadId);
        Dialog dialog = AppMgr.renderNewDialogOk(this, "", getString(R.string.successOperation), message, "SUCCESS");

        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
            backActionApprove();
        });

        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Adds a ResyncFragment for the time and warehouse item modules. commitAllowingStateLoss lets
     * the commit proceed even after state was saved, which can happen because this runs from a
     * network callback. The success dialog appears only when the fragment posts
     * RESYNC_DATA_RESULT.
     */
    private void refreshWarehousesItems() {
        ArrayList<String> syncModules = new ArrayList<>();
        syncModules.add("Time Server");
        syncModules.add("Warehouse Items");

        ResyncFragment resyncFragment = new ResyncFragment();
        resyncFragment.setSyncModules(syncModules);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.baseInventory.getId(), resyncFragment, "resync").commitAllowingStateLoss();

        fm.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
            showMessageSuccess(header);
        });
    }

    private void backActionApprove() {
        binding.loadingView.setVisibility(View.GONE);
        finish();
    }

    /**
     * "approve" routes type 6 to the cycle-count post and every other type to
     * processOrderMoveInventory. "delete" removes the lines and then the header, and finishes. Any
     * other option string only closes the dialog.
     */
    private void showDialogConfirmForOption(String option, String message) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), message, "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);

        btnYes.setOnClickListener(view -> {
            switch (option) {
                case "approve":
                    if (header.cManualInventoryTypeId == 6)
                        processCycleCountInventory();
                    else processOrderMoveInventory();
                    break;

                case "delete":
                    AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
                    itemsDetails.clear();
                    AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
                    finish();
                    break;
            }
            dialog.cancel();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Confirming clears every line first, then applies the new warehouse.
     */
    private void showDialogConfirmChangeWarehouse(String message, int idToChange) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), message, "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);

        btnYes.setOnClickListener(view -> {
            deleteDetailsList();
            setWarehouseAsyncTask(idToChange);

            dialog.cancel();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Shows the loading view, then applies the warehouse through the executor and the main
     * handler. setWarehouse therefore runs on the main thread, which it needs because it updates
     * views.
     */
    private void setWarehouseAsyncTask(int id) {
        binding.warehouseSelectorView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.loading));

        executorService.execute(() -> handler.post(() -> {
            setWarehouse(id);
            binding.loadingView.setVisibility(View.GONE);
        }));
    }

    /**
     * Loads the reasons and builds one row per reason, using ValueID as the view id. Tapping a row
     * sets the reason text and currentDifferenceReason, and saves them into the selected line only
     * when one exists.
     */
    public void getReasons() {
        reasons = AppMgr.MainDBHelper.getManualInventoryStatus();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.line));

        layoutParams.setMargins(10, 25, 10, 25);

        for (int c = 0; c < reasons.size(); c++) {
            Struct_Dropdown reason = reasons.get(c);

            TextView name = new TextView(this);
            name.setId(reason.ValueID);
            name.setText(reason.Description);
            name.setTextSize(13);
            name.setTypeface(face);
            name.setTextColor(colorBlue);
            name.setSingleLine(true);
            name.setLayoutParams(layoutParams);
            name.setOnClickListener(view -> {
                binding.edtDifferenceReason.setText(reason.Description);
                currentDifferenceReason = reason.ValueID;
                binding.reasonSelectorView.setVisibility(View.GONE);

                if (itemDetailSelected != null)
                    updateItemDetailsList(itemSelected, false);
            });

            binding.reasonSelector.addView(name);

            LinearLayout line = new LinearLayout(this);
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(layoutParams1);

            binding.reasonSelector.addView(line);
        }
    }

    /**
     * Returns the first description with that ValueID, or an empty string.
     */
    public String getReasonsByValue(int value) {
        for (Struct_Dropdown reason : reasons)
            if (reason.ValueID == value)
                return reason.Description;

        return "";
    }

    /**
     * Returns the first line for the item regardless of location, or null when it has none.
     */
    public Struct_cPhysicalDetail getItemDetailDefault(Struct_Catalog_Object item) {
        Struct_cPhysicalDetail item2 = new Struct_cPhysicalDetail();
        boolean isNew = true;

        for (int i = 0, detailsSize = itemsDetails.size(); i < detailsSize; i++) {
            Struct_cPhysicalDetail tmp = itemsDetails.get(i);
            if (tmp.cItemId == item.itemId) {
                isNew = false;
                item2 = tmp;
                break;
            }
        }

        if (isNew) {
            item2 = null;
        }

        return item2;
    }

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcodeBroadcast) {
        actionReadBarcode(barcodeBroadcast);
    }

    /**
     * Both scanner callbacks end here. Null codes, and scans before a warehouse has loaded the
     * list, are ignored. isSearchScan is set before filtering with the raw code.
     */
    public void actionReadBarcode(String barcode) {
        if (barcode != null) {
            if (inventoryAdapter != null) {
                isSearchScan = true;
                inventoryAdapter.getFilter().filter(barcode);
            }
        }
    }

    /**
     * Uses the scanner pair created in onCreate's mode-2 branch, opening the scanner and
     * registering the broadcast receiver with this activity as listener for both.
     */
    private void openZebraScanner() {
        barcode2D.open(this, this);
        barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }

    /**
     * Stops and closes the scanner and unregisters the receiver, skipping whichever object was not
     * created.
     */
    private void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if (barcodeBroadcast != null) barcodeBroadcast.unregisterReceiverZebraScanner(this);
    }

    /**
     * Sets the window's soft-input mode to always hidden and clears focus from the three text
     * inputs.
     */
    public void hideKeBoard() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.edtDifferenceNote.clearFocus();
        binding.edtNote.clearFocus();
        binding.searchInventory.clearFocus();
    }

    /**
     * Camera results go through the same filter. Before a warehouse is chosen, the user is told to
     * pick one and the preview resumes after a delay.
     */
    @Override
    public void handleResult(Result rawResult) {
        if (inventoryAdapter != null) {
            isSearchScan = true;
            inventoryAdapter.getFilter().filter(rawResult.getText());
        } else {
            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.selectWh));
            resumeCameraScanner();
        }
    }

    /**
     * Looks up the swiped line by adapter position in itemsDetails, which relies on the detail
     * adapter showing that list in the same order, then asks for confirmation.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof InventorySelectedAdapter.ViewHolder) {
            Struct_cPhysicalDetail deletedItem = itemsDetails.get(viewHolder.getAdapterPosition());

            showMessageConfirmDeleteItemInKart(deletedItem);
        }
    }

    /**
     * Yes subtracts the line's quantity from the item's orderQty, removes the line from the
     * adapter and the database, and refreshes the views. Both a user cancel and the cancel() call
     * after yes trigger the cancel listener, which redraws the detail list so a kept row slides
     * back.
     */
    private void showMessageConfirmDeleteItemInKart(Struct_cPhysicalDetail item) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), getString(R.string.deleteItemDialog), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);

        btnYes.setOnClickListener(view -> {
            Struct_Catalog_Object product = getItem(item.cItemId);
            // For example, an orderQty of 8 with a 3.5 line becomes 4.5.
            product.orderQty = product.orderQty - (item.quantity + item.quantityUnits);

            inventoryAdapterDetail.deleteDetail(item);

            AppMgr.MainDBHelper.deletePhysicalDetailById(item.physicalDetailId);

            inventoryAdapter.notifyDataSetChanged();
            refreshCountInventory();
            Snackbar.make(binding.main, "Removed from cart!", Snackbar.LENGTH_LONG).show();

            dialog.cancel();
            dialog.dismiss();
        });

        dialog.setOnCancelListener(dialogInterface -> inventoryAdapterDetail.notifyDataSetChanged());

        dialog.show();
    }

    /**
     * Resumes the camera preview 2000 ms later, only while scanning in mode 4.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 4) {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(InventoryActivity.this), 2000);
        }
    }

    /**
     * Passes each touch to AppMgr.setDispatchTouchEvent before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
