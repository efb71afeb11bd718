/*
 * Drives the screen for receiving a vendor's goods against a purchase order. Items are taken from
 * a vendor list or matched from scanned codes, and their received quantities, random-weight lines,
 * notes, reasons and photos are saved to the local database under a physical header. Approval
 * posts that header and its saved detail to the server, uploads photos one at a time, requests an
 * email report and then removes the fragment. setData must run before the view is built, because
 * onCreateView reads the vendor and the lists it stores. The two item adapters call back into
 * updateItemsListWithItem, showItemDetail and updateLabels, which keep receivedItems,
 * VendorItemsBackUp and the totals in step.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.adapter.ExpandableListAdapter;
import com.nortevik.wms.adapter.ResumeAdapter;
import com.nortevik.wms.adapter.receive.AdapterReceivedItems;
import com.nortevik.wms.adapter.receive.AdapterVendorItems;
import com.nortevik.wms.databinding.FragmentReceiveBinding;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_PO_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Reason;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.OnSwipeTouchListener;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes scanned codes from three sources: IBarcodeResult from the reader opened in openScan,
 * BarcodeResult from the broadcast receiver registered there, and ResultHandler from the camera
 * scanner view. All three end in searchUPC.
 */
public class ReceiveDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    //COMMON VARIABLES
    int _userId = 0, tenantId = 0;
    /**
     * Set in onCreateView from the "Receive:Random Weight" permission. When on, a random-weight
     * item collects one weight line per scan or keypad entry instead of a plain quantity step.
     */
    public boolean enableReceiveWithWeight = false;
    /**
     * Read from config. When false, the vendor-items tab icon is hidden and searchUPC skips vendor
     * items whose cPoId is 0, so scans can only add items that belong to the order.
     */
    public boolean WMSReceiveAddVendorProducts = true;
    /**
     * When false, setLabelsInfoDetail attaches no click listener to the warehouse label, so the
     * warehouse taken from config cannot be changed.
     */
    private boolean WMSAllowReceiveWarehouseChange = true;
    /**
     * When false, createDetailRandomWeight shows a limit warning instead of adding a weight line
     * once quantityReceived has reached the ordered quantity.
     */
    public boolean WMSAllowReceiveExtraQty = true;
    /**
     * Filled by setReasons. Each entry becomes one tappable row in the reason selector.
     */
    ArrayList<Struct_Reason> reasons = new ArrayList<>();
    /**
     * Sum of received quantities, posted by updateLabels. The observer in subscribeObservers
     * displays it and enables both approve buttons only while it is above zero.
     */
    MutableLiveData<Integer> totalQtyReceived = new MutableLiveData<>();
    //VIEWS
    public FragmentReceiveBinding binding;
    public ReceiveActivity receiveActivity;
    /**
     * Points at the detail panel's quantity view; showItemDetail gives it a click listener that
     * depends on which adapter the item came from.
     */
    public TextView qtyDetailText;
    Typeface face;
    Context context;
    //ADAPTERS
    AdapterVendorItems adapterVendorItems;
    AdapterReceivedItems adapterReceivedItems;
    ResumeAdapter adapterSummaryItems;
    Dialog BackOptions;
    //LISTS
    public ArrayList<Struct_PO_Item> VendorItems = new ArrayList<>();
    public ArrayList<Struct_PO_Item> VendorItemsBackUp = new ArrayList<>();
    /**
     * Items that have a received quantity or are marked isAddInZero. They are saved under the
     * header and re-sorted by sortId after each change in updateItemsListWithItem.
     */
    public ArrayList<Struct_PO_Item> receivedItems = new ArrayList<>();
    /**
     * Set by applyFilterWithValue from the filter buttons: 0 clears the filter, 1 comes from the
     * in-stock button and 2 from the not-on-cart button. The vendor adapter's filter reads it.
     */
    public int filterIndex;
    /**
     * True while the side panel is shown. It is cleared when the current tab is tapped again or,
     * on phones, by a left swipe, and the vendor adapter is notified after each change.
     */
    public boolean isSideActive = true;
    /**
     * True only while the note field has focus. GenericTextWatcherUPC ignores text changes
     * otherwise, which keeps text written by showItemDetail from being saved back as a note.
     */
    private boolean isEditing = false;
    /**
     * Write access to "Receive:Approve". It chooses between the approve and submit labels and
     * dialogs, and sets a new header's ProcessStatusId to 1 with access or 2 without.
     */
    private boolean __permissionWrite;
    //SELECTED VALUES
    public boolean isNewReceive = false;
    Struct_Vendor vendor;
    Struct_Warehouse warehouseSelected;
    /**
     * Local header for this receive. prepareReceiveHeader creates or loads it, and it is saved
     * again whenever the reference number, warehouse, signature or approval result changes.
     */
    private Struct_cPhysicalHeader __header;
    //PHOTOS
    private String PhotosDir = "";
    /**
     * Progress counters for sendImagesForImportId; the counter is reset to zero after the last
     * image has been handled.
     */
    private int currentCountImg = 0, totalImages;
    //CATEGORIES
    public static int countCategory = 0;
    public static int countCategory2 = 0;
    public static int countCategory3 = 0;
    public static ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    public static ArrayList<Struct_Category> prodCategoryPrimary = new ArrayList<>();
    public static ArrayList<Struct_Category> prodCategorySecondary = new ArrayList<>();
    public static ArrayList<Struct_Category> blockCategory = new ArrayList<>();
    public static ArrayList<Struct_Category> blockCategory2 = new ArrayList<>();
    public static ArrayList<Struct_Category> blockCategory3 = new ArrayList<>();
    /**
     * Set by any category click. categorySelected holds the clicked category, and the vendor
     * filter is re-run after each click.
     */
    public boolean hasFilterCategory = false;
    /**
     * Last sort chosen in applySortWithValueAndSource: 0 for original order, 1 for name, 2 for
     * code, 3 for group.
     */
    public int sortIndex = 0;
    public Struct_Category categorySelected = new Struct_Category();
    /**
     * Whether scanning is on. It is mirrored into adapterVendorItems.isScanActive, and toggled by
     * the scan icon.
     */
    Boolean isScanActive = false;
    //FRAG INTERACTION
    public int currentHeaderId = 0;
    public Drawable iconSort;
    //COLORS
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorPrimaryText, colorGreen, colorLightGrey40;
    /**
     * Item shown in the detail panel. The reason rows, the clear-reason button, the photo button
     * and the note watcher act on it.
     */
    public Struct_PO_Item currentItem;
    ExpandableListAdapter expandableListAdapter;
    ExpandableListAdapter expandableListAdapter2;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Last signature encoded by saveSignature; cleared when the fragment is destroyed.
     */
    String currentSignatureB64 = "";
    /**
     * Holds statusOrderId from just before approval sets it to 3, so a non-200 reply from the
     * server can put it back.
     */
    int statusBeforeApprove = 0;
    String palletCode = "";
    /**
     * Copied into a new header's reqId and sent as cImpOrderId.
     */
    int cImpOrderId = 0;
    public Struct_PurchaseOrder currentPurchaseOrder;
    /**
     * Tab currently open. Tapping the same tab again closes the side panel instead of reopening
     * it.
     */
    public String lastTab = "";

    /**
     * Stores what onCreateView and prepareReceiveHeader read later, so it must run before the view
     * is created. vendor must not be null, because the new header and the info labels read its
     * fields. vendorList is kept as both VendorItems and VendorItemsBackUp.
     */
    public void setData(ArrayList<Struct_PO_Item> vendorList, Context context, Struct_Vendor vendor, boolean isNewReceive, int poId, ArrayList<Struct_PO_Item> orderItems, int headerId, String palletCode, int cImpOrderId, Struct_PurchaseOrder currentPurchaseOrder) {
        this.VendorItems = vendorList;
        this.VendorItemsBackUp = vendorList;
        this.context = context;
        this.vendor = vendor;
        this.isNewReceive = isNewReceive;
        this.poId = poId;
        this.receivedItems = orderItems;
        this.currentHeaderId = headerId;
        this.palletCode = palletCode;
        this.cImpOrderId = cImpOrderId;
        this.currentPurchaseOrder = currentPurchaseOrder;
    }

    /**
     * Codes from the reader opened in openScan. They are dropped until onCreateView has built
     * adapterVendorItems, and again after onDestroy clears it, since searchUPC works through the
     * adapters.
     */
    @Override
    public void getBarcode(String upc) {
        if (upc != null && adapterVendorItems != null) {
            searchUPC(upc);
        }
    }

    /**
     * Same handling as getBarcode for codes delivered through the broadcast receiver.
     */
    @Override
    public void getBarcodeBroadcast(String upc) {
        if (upc != null && adapterVendorItems != null) {
            searchUPC(upc);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Purchase order id from setData. It is written into a new header as miscInt1, into each added
     * item's cPoId and into the status calls; a value of 0 makes processInventoryStatus send
     * nothing.
     */
    int poId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);

        binding = FragmentReceiveBinding.inflate(inflater, container, false);

        colorGreen = getResources().getColor(R.color.mainGreenNortevik);
        colorPrimaryText = getResources().getColor(R.color.primaryText);

        // A permission string grants write access only when it contains W and no D: "RW" gives
        // true, while "RWD" gives false.
        String permissionsForDenied = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Approve");
        __permissionWrite = !permissionsForDenied.contains("D") && permissionsForDenied.contains("W");

        // An empty userId parameter leaves _userId at 0.
        Struct_Config conf = AppMgr.MainDBHelper.getSpecificConfig("userId");
        if (conf != null) {
            if (conf.parameter.length() > 0) {
                _userId = Integer.parseInt(conf.parameter);
            }
        }

        Activity activity = requireActivity();
        PhotosDir = activity.getFilesDir().getPath();

        //TENANTID
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (config != null) {
            tenantId = Integer.parseInt(config.parameter);
        }

        //RANDOM WEIGHT
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Random Weight");
        if (permission != null) {
            enableReceiveWithWeight = !permission.contains("D") && permission.contains("W");
        }

        //RECEIVE ADD VENDOR PRODUCTS
        Struct_Config configWMSReceiveAddVendorProducts = AppMgr.MainDBHelper.getSpecificConfig("WMSReceiveAddVendorProducts");
        if (configWMSReceiveAddVendorProducts != null) {
            WMSReceiveAddVendorProducts = configWMSReceiveAddVendorProducts.getValue().equals("true");
        }
        //ALLOW RECEIVE WAREHOUSE CHANGE
        Struct_Config configWMSAllowReceiveWarehouseChange = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowReceiveWarehouseChange");
        if (configWMSAllowReceiveWarehouseChange != null) {
            WMSAllowReceiveWarehouseChange = configWMSAllowReceiveWarehouseChange.getValue().equals("true");
        }
        //ALLOW RECEIVE EXTRAQTY
        Struct_Config configWMSAllowReceiveExtraQty = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowReceiveExtraQty");
        if (configWMSAllowReceiveExtraQty != null) {
            WMSAllowReceiveExtraQty = configWMSAllowReceiveExtraQty.getValue().equals("true");
        }

        // Runs after __permissionWrite is set, because a new header's ProcessStatusId depends on
        // it, and before setLabelsInfoDetail, which reads __header.refNumber.
        prepareReceiveHeader();


        binding.recyclerVendorItems.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Built before the tab, filter and scanner setup below, all of which call this adapter's
        // filter, notify methods or isScanActive field.
        adapterVendorItems = new AdapterVendorItems(this);
        binding.recyclerVendorItems.setAdapter(adapterVendorItems);

        iconSort = ResourcesCompat.getDrawable(getResources(), R.drawable.group, null);

        binding.recyclerReceived.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The received adapter is given receivedItems itself, so additions and removals made in
        // this fragment show up after a notify call.
        adapterReceivedItems = new AdapterReceivedItems(receivedItems, this);
        binding.recyclerReceived.setAdapter(adapterReceivedItems);

        if (__permissionWrite) {
            binding.Approve.setText(getString(R.string.approve));
        } else {
            binding.Approve.setText(getString(R.string.SumbitReview));
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            //noinspection deprecation
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }

        binding.picNote.setOnFocusChangeListener((v, hasFocus) -> isEditing = hasFocus);
        // Writes typed notes into the current item after a pause in typing; see
        // GenericTextWatcherUPC.
        binding.picNote.addTextChangedListener(new GenericTextWatcherUPC(binding.picNote));

        binding.Approve.setOnClickListener(view -> {
            if (__permissionWrite) {
                showDialogConfirmForOption("Approve", getString(R.string.approveDialog));
            } else {
                showDialogConfirmForOption("Approve", getString(R.string.submitForReviewDialog));
            }
        });

        binding.ApproveSummary.setOnClickListener(view -> {
            if (__permissionWrite) {
                showDialogConfirmForOption("Approve", getString(R.string.approveDialog));
            } else {
                showDialogConfirmForOption("Approve", getString(R.string.submitForReviewDialog));
            }
        });

        binding.hideDetail.setOnClickListener(view -> binding.ItemDetailLayout.setVisibility(View.GONE));

        // With scanner type 1 active, submitted text is handled as a scanned code and the box is
        // then cleared, and typed changes do not filter the list. Otherwise each change filters
        // the vendor list by the typed text.
        binding.searchReceive.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //Call when search button is clicked
                if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1) {
                    searchUPC(query);
                    binding.searchReceive.setQuery("", false);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //Call when any character is changed
                if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1) {
                    return false;
                }
                adapterVendorItems.getFilter().filter(newText);
                return false;
            }
        });

        qtyDetailText = binding.qtyReceivedValueDetail;

        // The vendor-items tab is offered only for an existing receive that may add vendor
        // products.
        if (isNewReceive || !WMSReceiveAddVendorProducts)
            binding.iconVendorItems.setVisibility(View.GONE);

        binding.iconSort.setOnClickListener(view -> binding.sortLayout.setVisibility(View.VISIBLE));

        binding.iconFilter.setOnClickListener(view -> binding.filterLayout.setVisibility(View.VISIBLE));

        binding.filterLayout.setOnClickListener(view -> binding.filterLayout.setVisibility(View.GONE));

        binding.sortLayout.setOnClickListener(view -> binding.sortLayout.setVisibility(View.GONE));

        binding.filterClear.setOnClickListener(view -> applyFilterWithValue(0, R.drawable.filter));

        binding.filterInStock.setOnClickListener(view -> applyFilterWithValue(1, R.drawable.icon_item_stock));

        binding.filterNotOnCart.setOnClickListener(view -> applyFilterWithValue(2, R.drawable.icon_cartempty));

        binding.sortClear.setOnClickListener(view -> applySortWithValueAndSource(0, ResourcesCompat.getDrawable(getResources(), R.drawable.group, null)));

        binding.sortName.setOnClickListener(view -> applySortWithValueAndSource(1, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_code_item, null)));

        binding.sortCode.setOnClickListener(view -> applySortWithValueAndSource(2, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_code_item, null)));

        binding.sortGroup.setOnClickListener(view -> applySortWithValueAndSource(3, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_group_item, null)));

        // Saves the header on every change to the reference number. It is registered before
        // setLabelsInfoDetail fills the field, so that first setText also saves the header.
        binding.refNumberValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                __header.refNumber = s.toString();
                AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);
            }
        });

        // Phones are locked to portrait, and a left swipe on the side panel hides it and refreshes
        // the vendor list.
        if (AppMgr.isPhone) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            binding.globalLeftView.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
                @Override
                public void onSwipeLeft() {
                    isSideActive = false;
                    binding.globalLeftView.setVisibility(View.GONE);
                    adapterVendorItems.notifyDataSetChanged();
                }
            });
        }

        // Fills the vendor and warehouse info, then opens the Info tab and builds the reason
        // selector; showTabWithIndicator needs adapterVendorItems, which exists by now.
        setLabelsInfoDetail();

        showTabWithIndicator("Info");

        setReasons();

        binding.edtDifferenceReason.setOnClickListener(view -> binding.reasonSelectorView.setVisibility(View.VISIBLE));

        binding.clearDifferenceReason.setOnClickListener(view -> clearDifferenceReason());

        binding.reasonSelectorView.setOnClickListener(view -> binding.reasonSelectorView.setVisibility(View.GONE));

        binding.closeReasonSelectorView.setOnClickListener(view -> binding.reasonSelectorView.setVisibility(View.GONE));

        binding.btnInfo.setOnClickListener(view -> showTabWithIndicator("Info"));

        binding.iconReceived.setOnClickListener(view -> showTabWithIndicator("Received"));

        binding.iconVendorItems.setOnClickListener(view -> showTabWithIndicator("VendorItems"));

        binding.btnCategories.setOnClickListener(view -> showTabWithIndicator("Categories"));

        // With nothing received, the in-progress header is deleted and the screen closes at once.
        // Otherwise the user chooses between saving for later, approving, deleting or dismissing.
        binding.backButton.setOnClickListener(view -> {
            if (receivedItems.size() == 0) {
                deleteTransactionInProgress();
                removeFragment();
            } else {
                showBackOptionsDialog();
            }
        });

        // A new receive shows the whole vendor list with the filter cleared. An existing one turns
        // on the vendor-items mode of the filter and starts with the in-stock filter (index 1).
        if (isNewReceive || !WMSReceiveAddVendorProducts) {
            applyFilterWithValue(0, R.drawable.filter);
            adapterVendorItems.getFilter().filter("");
            updateLabels();
        } else {
            filterVendorItemsReceived(true);
            applyFilterWithValue(1, R.drawable.icon_item_stock);
        }

        binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.btnSummary.setOnClickListener(view -> showSummary());

        binding.SignSummary.setOnClickListener(view -> {
            SlideAnimationUtils.slideFromBottom(getActivity(), binding.SignatureLayout);
            binding.SignatureLayout.setVisibility(View.VISIBLE);
        });

        binding.ClearSign.setOnClickListener(view -> binding.sign.clearCanvas());

        // Re-encodes and saves the signature each time a finger lifts; returning false leaves the
        // touch for the signature view to draw.
        binding.sign.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                saveSignature();
            }
            return false;
        });

        // Hides the signature panel and saves the header, which already holds the signature
        // written by saveSignature.
        binding.DoneSign.setOnClickListener(view -> {
            SlideAnimationUtils.slideOutBottom(getActivity(), binding.SignatureLayout);
            binding.SignatureLayout.setVisibility(View.GONE);
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);
        });

        // Once the header is approved (status 3), closing the summary also closes the receive
        // screen.
        binding.closeSummary.setOnClickListener(view -> {
            SlideAnimationUtils.slideOutBottom(getActivity(), binding.ResumeView);
            binding.ResumeView.setVisibility(View.GONE);
            if (__header.statusOrderId == 3) {
                removeFragment();
            }

        });

        // Loads every category before setCategories builds its static levels from them.
        prodCategoryAll = AppMgr.MainDBHelper.getCategoriesAll();
        setCategories();

        // A header already approved (status 3) opens straight into the summary, with signature
        // clearing hidden and the approve button made invisible.
        if (__header.statusOrderId == 3) {
            binding.ClearSign.setVisibility(View.GONE);
            binding.ApproveSummary.setVisibility(View.INVISIBLE);
            showSummary();
        }

        // Scanner type 2 opens the reader and the broadcast receiver right away. Types 1, 3 and 4
        // only mark scanning as active; type 1 also focuses the search box, and type 4 swaps the
        // search box for the camera view, whose camera onResume starts. A value of 0 hides the
        // scan toggle.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.scanIconReceive.setEnabled(true);

            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                binding.scanIconReceive.setIconTint(ColorStateList.valueOf(colorRed));
                isScanActive = true;
                adapterVendorItems.isScanActive = true;
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == 3) {
                binding.scanIconReceive.setIconTint(ColorStateList.valueOf(colorRed));
                isScanActive = true;
                adapterVendorItems.isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                binding.scanIconReceive.setIconTint(ColorStateList.valueOf(colorRed));
                binding.searchReceive.requestFocus();
                isScanActive = true;
                adapterVendorItems.isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.scanIconReceive.setIconTint(ColorStateList.valueOf(colorRed));
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.searchReceive.setVisibility(View.GONE);
                isScanActive = true;
                adapterVendorItems.isScanActive = true;
            }
        } else {
            binding.scanIconReceive.setVisibility(View.GONE);
        }

        // Turning scanning off closes the detail panel, clears the list filter and releases the
        // type 2 reader or the type 4 camera. Turning it on reopens whichever of them the current
        // scanner type uses.
        binding.scanIconReceive.setOnClickListener(view -> {
            if (isScanActive) {
                binding.scanIconReceive.setIconTint(ColorStateList.valueOf(colorLightGrey));
                isScanActive = false;
                adapterVendorItems.isScanActive = false;
                binding.searchReceive.clearFocus();
                binding.hideDetail.performClick();
                adapterVendorItems.getFilter().filter("");
                if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                    closeScan();
                }
                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.scannerView.setVisibility(View.GONE);
                    binding.searchReceive.setVisibility(View.VISIBLE);
                    binding.scannerView.stopCamera();
                }
            } else {
                binding.scanIconReceive.setIconTint(ColorStateList.valueOf(colorRed));
                adapterVendorItems.isScanActive = true;
                isScanActive = true;
                binding.searchReceive.requestFocus();
                if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                    openScan();
                }

                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.scannerView.setResultHandler(this);
                    binding.scannerView.startCamera();
                    binding.scannerView.setVisibility(View.VISIBLE);
                    binding.searchReceive.setVisibility(View.GONE);
                }
            }
        });

        binding.closeLayoutDetailRW.setOnClickListener((v) -> binding.layoutDetailRandomWeight.setVisibility(View.GONE));

        // The random-weight button reuses the add-weight button's listener, which showItemDetail
        // sets for the item on display.
        binding.btnRW.setOnClickListener((v) -> binding.addRWBtn.performClick());

        subscribeObservers();
        return binding.getRoot();
    }

    /**
     * Bound to the view lifecycle, so updates posted after the view is gone are not delivered. The
     * approve buttons are dimmed to 0.4 alpha and disabled while the total is 0 or less.
     */
    private void subscribeObservers() {
        totalQtyReceived.observe(getViewLifecycleOwner(), (qty) -> {
            binding.totalQtyValue.setText(String.valueOf(totalQtyReceived.getValue()));
            binding.countTotalQty.setText(AppMgr.decimalFormat.format(qty));

            if (qty > 0) {
                binding.Approve.setEnabled(true);
                binding.ApproveSummary.setEnabled(true);

                binding.Approve.setAlpha(1f);
                binding.ApproveSummary.setAlpha(1f);
            } else {
                binding.Approve.setEnabled(false);
                binding.ApproveSummary.setEnabled(false);

                binding.Approve.setAlpha(0.4f);
                binding.ApproveSummary.setAlpha(0.4f);
            }
        });
    }

    /**
     * Clears the reason on the item in the detail panel, saves that item and resets the reason
     * label. With no item shown it does nothing.
     */
    private void clearDifferenceReason() {
        if (currentItem != null) {
            currentItem.reasonDiff = "";
            AppMgr.MainDBHelper.insertOrReplaceItemReceive(currentItem, __header);
            binding.edtDifferenceReason.setText(getString(R.string.selectReason));
            binding.clearDifferenceReason.setVisibility(View.GONE);
        }
    }

    /**
     * Looks for the scanned code in receivedItems first and then in VendorItemsBackUp, stopping at
     * the first hit. A hit either adds a weight line, adds one unit or opens the keypad, then
     * shows the item. A sound reports whether anything matched.
     */
    private void searchUPC(String codeScanned) {
        double weightItem = 0;
        String upcToCheck = null;
        // isGS1B may return null or throw for a code it cannot parse. In both cases upcToCheck
        // stays null, so only an exact match of the whole scanned code can succeed.
        try {
            UpcData result = AppMgr.CommAppMgr().isGS1B(codeScanned);
            if (result != null) {
                upcToCheck = result.getGTIN();
                weightItem = result.getPounds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean found = false;

        // An item matches on the whole scanned code or, for random-weight items with weighing
        // enabled, on the GTIN parsed from it.
        for (int i = 0; i < receivedItems.size(); i++) {
            Struct_PO_Item lpnItemTemp = receivedItems.get(i);
            boolean foundCond = false;
            if (lpnItemTemp.upcCodes.contains(codeScanned)) {
                foundCond = true;
            } else if (enableReceiveWithWeight && lpnItemTemp.isRandomWeight && upcToCheck != null) {
                if (lpnItemTemp.upcCodes.contains(upcToCheck)) {
                    foundCond = true;
                }
            }
            if (foundCond) {
                found = true;
                // Switching to a different item closes the random-weight panel that was open for
                // the previous one.
                if (currentItem != null) {
                    if (currentItem.cItemId != lpnItemTemp.cItemId) {
                        hideLayoutDetailRW();
                    }
                }

                // Chosen when the item's codes contain the parsed GTIN. The whole scanned code is
                // kept as the line's extra data and the parsed pounds as its weight. If only the
                // whole code matches, the plain quantity path below is used even for a
                // random-weight item.
                if (enableReceiveWithWeight && lpnItemTemp.isRandomWeight && upcToCheck != null
                        && lpnItemTemp.upcCodes.contains(upcToCheck)) {
                    createDetailRandomWeight(lpnItemTemp, weightItem, codeScanned, "", false);
                    resumeCameraScanner();
                } else {
                    // With UPC auto-increment on, one unit is added right away; otherwise the
                    // keypad opens for the user to type the quantity.
                    if (AppMgr.WMSUPCAutoIncrement) {
                        adapterReceivedItems.updateQtyFromButton(lpnItemTemp, true, false);
                        resumeCameraScanner();
                    } else {
                        adapterReceivedItems.customDialogKeypad(lpnItemTemp, false);
                    }
                }
                binding.recyclerReceived.scrollToPosition(i);
                showItemDetail(lpnItemTemp, true);
                break;
            }
        }

        // Reached only when no received item matched. A match here goes through the vendor
        // adapter, so the item can join receivedItems through updateItemsListWithItem.
        if (!found) {
            for (int i = 0; i < VendorItemsBackUp.size(); i++) {
                Struct_PO_Item lpnItemTemp = VendorItemsBackUp.get(i);
                // Items with cPoId 0 are not on the order; they are skipped when adding vendor
                // products is not allowed.
                if (!WMSReceiveAddVendorProducts && lpnItemTemp.cPoId == 0) {
                    continue;
                }

                boolean contains = false;
                if (lpnItemTemp.upcCodes.contains(codeScanned)) {
                    contains = true;
                } else if (enableReceiveWithWeight && lpnItemTemp.isRandomWeight && upcToCheck != null) {
                    if (lpnItemTemp.upcCodes.contains(upcToCheck)) {
                        contains = true;
                    }
                }

                if (contains) {
                    found = true;
                    if (currentItem != null) {
                        if (currentItem.cItemId != lpnItemTemp.cItemId) {
                            hideLayoutDetailRW();
                        }
                    }
                    if (enableReceiveWithWeight && lpnItemTemp.isRandomWeight && upcToCheck != null
                            && lpnItemTemp.upcCodes.contains(upcToCheck)) {
                        createDetailRandomWeight(lpnItemTemp, weightItem, codeScanned, "", true);
                    } else {
                        if (AppMgr.WMSUPCAutoIncrement) {
                            adapterVendorItems.updateQtyFromButton(lpnItemTemp, true, false);
                        } else {
                            showItemDetail(lpnItemTemp, true);
                            adapterVendorItems.customDialogKeypad(lpnItemTemp, false, true);
                        }
                    }
                    binding.recyclerVendorItems.scrollToPosition(i);
                    break;
                }
            }
        }

        // A miss resumes the camera preview so the next code can be read.
        if (!found) {
            resumeCameraScanner();
        }

        AppMgr.CommAppMgr().PlaySoundS(found, requireActivity());
    }

    /**
     * Closing goes through the close button's listener, so that listener's hide logic is shared.
     */
    private void hideLayoutDetailRW() {
        if (binding.layoutDetailRandomWeight.getVisibility() == View.VISIBLE) {
            binding.closeLayoutDetailRW.performClick();
        }
    }

    /**
     * Adds one weight line and then one unit through the adapter the item came from. totalWeight
     * is rounded to 5 decimals through its decimal string, so 0.1 plus 0.2, which is
     * 0.30000000000000004 as a double, is stored as 0.3.
     */
    public void createDetailRandomWeight(Struct_PO_Item item, double weight, String extraData1, String extraData2, boolean fromVendorList) {
        if (!WMSAllowReceiveExtraQty && item.quantityReceived >= item.quantity) {
            AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.limitExceeded), getString(R.string.wmsGreaterReceived), "WARNING").show();
        } else {
            item.detailRandomWeight.add(new Struct_DetailRandomWeight(weight, extraData1, extraData2, item.getNewLineNumberRandomWeight()));
            item.totalWeight += weight;
            item.totalWeight = new BigDecimal(Double.toString(item.totalWeight)).setScale(5, RoundingMode.HALF_UP).doubleValue();
            if (fromVendorList) {
                adapterVendorItems.updateQtyFromButton(item, true, false);
            } else {
                adapterReceivedItems.updateQtyFromButton(item, true, false);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void showDetailRW(Struct_PO_Item item) {
        binding.nameProductRW.setText(item.itemName);
        binding.codeProductRW.setText(item.code);
        binding.qtyRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.quantity)));
        binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "%s", AppMgr.decimalFormat.format(item.quantityReceived)));
        binding.totalWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(item.totalWeight)));
        ColorStateList color = ColorStateList.valueOf((item.quantityReceived == 0) ? colorLightGrey : item.quantityReceived == item.quantity ? colorGreen : colorRed);
        binding.qtyPickedRW.setBackgroundTintList(color);

        binding.extraDataRW.setText("");
        binding.labelGS128.setText(item.upcCode);

        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par.setMargins(10, 20, 10, 20);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 7);
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        int px = (int) getResources().getDimension(R.dimen.xsmallIcon);
        LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(px, px);
        paramsIcon.gravity = Gravity.CENTER_HORIZONTAL;

        // Rows are rebuilt from scratch, so repeated calls do not stack duplicate rows.
        binding.listLayoutRW.removeAllViews();
        int counter = 0;
        // Only active lines get a row. counter numbers the visible rows while the delete button
        // passes the list position: for lines active, inactive, active, the rows read box 1 and
        // box 2, and the second row deletes position 2.
        for (int i = 0, size = item.detailRandomWeight.size(); i < size; i++) {
            final Struct_DetailRandomWeight detail = item.detailRandomWeight.get(i);
            if (detail.isActive == 1) {
                LinearLayout layoutItem = new LinearLayout(getContext());
                layoutItem.setId(i);
                layoutItem.setLayoutParams(par);
                layoutItem.setOrientation(LinearLayout.HORIZONTAL);
                layoutItem.setWeightSum(10);
                TextView weightRW = new TextView(getContext());
                weightRW.setLayoutParams(linearParams2);
                weightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(detail.Weight)));
                weightRW.setTextColor(colorLightGrey);
                weightRW.setTextSize(13);
                layoutItem.addView(weightRW);

                TextView label = new TextView(getContext());
                label.setLayoutParams(linearParams);
                label.setTextColor(colorLightGrey);
                label.setTextSize(13);
                label.setSingleLine();
                label.setEllipsize(TextUtils.TruncateAt.END);
                label.setLines(1);
                counter++;
                // A line with no extra data gets the numbered box label; a scanned line shows the
                // code kept as its extra data.
                if (detail.extraData.isEmpty()) {
                    label.setText(String.format(Locale.getDefault(), getString(R.string.boxNumber), counter));
                } else {
                    label.setText(detail.extraData);
                }
                layoutItem.addView(label);

                ImageView delete = new ImageView(getContext());
                delete.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_close, null));
                delete.setLayoutParams(paramsIcon);
                int index = i;
                delete.setOnClickListener((v) -> adapterReceivedItems.deleteDetailRandomWeight(item, index));
                layoutItem.addView(delete);
                binding.listLayoutRW.addView(layoutItem);
            }
        }

        if (binding.layoutDetailRandomWeight.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutDetailRandomWeight);
        }

        binding.layoutDetailRandomWeight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera when returning to the screen with camera scanning (type 4) on;
        // onPause stops it.
        if (AppMgr.CommAppMgr().CurrentScanner == 4 && isScanActive) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
        }
    }

    /**
     * Waits 2000 ms before resuming the camera preview, so the same code is not read again at
     * once. Only camera scanning (type 4) is affected, and only while scanning is on.
     */
    public void resumeCameraScanner() {
        if (isScanActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                int milliseconds = 2000;
                Handler handler = new Handler();
                handler.postDelayed(() -> binding.scannerView.resumeCameraPreview(this), milliseconds);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped for type 4 whether or not scanning is on.
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.stopCamera();
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void applyFilterWithValue(int value, int resource_icon) {
        filterIndex = value;
        adapterVendorItems.getFilter().filter("");
        binding.iconFilter.setIconResource(resource_icon);
        if (filterIndex > 0) {
            binding.iconFilter.setIconTint(ColorStateList.valueOf(colorRed));
        } else {
            binding.iconFilter.setIconTint(ColorStateList.valueOf(colorLightGrey));
        }
        binding.filterLayout.setVisibility(View.GONE);
    }

    /**
     * Fills and slides in the summary from the header, the selected warehouse and receivedItems,
     * and shows the stored signature. For an approved header the signature cannot be edited.
     */
    private void showSummary() {
        String dateReceived = __header.inventoryDate;
        // Shows the stored date without its last three characters.
        binding.dateResume.setText(dateReceived.substring(0, dateReceived.length() - 3));
        binding.referenceResume.setText(String.format(Locale.getDefault(), getString(R.string.refResume), __header.refNumber));

        if (warehouseSelected != null) {
            binding.whFromResume.setText(warehouseSelected.getName());
        } else {
            // Without a selected warehouse the warehouse row is hidden.
            binding.whFromResumeLayout.setVisibility(View.GONE);
        }

        // A new adapter is built on each call, so the summary reflects receivedItems at that
        // moment.
        adapterSummaryItems = new ResumeAdapter(receivedItems, this);
        binding.recyclerSummary.setAdapter(adapterSummaryItems);

        try {
            if (__header.signatureB64 != null && !__header.signatureB64.isEmpty()) {
                Bitmap mutableBitmap = ImageConvert.convert(__header.signatureB64);

                if (AppMgr.isPhone && __header.statusOrderId == 3) {
                    try {
                        mutableBitmap = ImageConvert.rotateBitmap(mutableBitmap, -90);
                    } catch (Exception e) {
                        System.out.println("ERROR ROTATE SIGNATURE   " + e);
                    }
                }
                // The decoded bitmap is copied as a mutable ARGB_8888 bitmap before it is handed
                // to the signature view.
                mutableBitmap = mutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
                binding.sign.setBitmap(mutableBitmap);
            }

            if (__header.statusOrderId == 3) {
                binding.sign.setEnableSignature(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SlideAnimationUtils.slideFromBottom(getActivity(), binding.ResumeView);
        binding.ResumeView.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the open tab again closes the side panel and clears lastTab. Another tab hides every
     * panel and indicator, greys the tab icons, then shows the chosen one and marks the panel
     * active. For example, Info then Info closes the panel, while Info then Received switches
     * panels.
     */
    private void showTabWithIndicator(String tab) {
        //DISABLE META
        if (lastTab.equals(tab)) {
            lastTab = "";
            binding.globalLeftView.setVisibility(View.GONE);
            isSideActive = false;
            adapterVendorItems.notifyDataSetChanged();
            return;
        }

        lastTab = tab;
        binding.globalLeftView.setVisibility(View.VISIBLE);

        //INVISIBLE ALL
        binding.ItemDetailLayout.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.GONE);
        binding.recyclerReceived.setVisibility(View.GONE);
        binding.categoriesLayout.setVisibility(View.GONE);

        binding.tabIndicatorInfo.setVisibility(View.GONE);
        binding.tabIndicatorReceived.setVisibility(View.GONE);
        binding.tabIndicatorVItems.setVisibility(View.GONE);
        binding.tabIndicatorCate.setVisibility(View.GONE);

        setAllToDisable();

        // The vendor-items tab switches the vendor adapter to its vendor-items mode. The other
        // tabs switch it back, except for a new receive, whose list keeps its mode.
        switch (tab) {
            case "Info":
                if (!isNewReceive) {
                    filterVendorItemsReceived(false);
                }
                binding.imgInfo.setColorFilter(colorBlue);
                binding.lblInfo.setTextColor(colorBlue);
                binding.infoLayout.setVisibility(View.VISIBLE);
                binding.tabIndicatorInfo.setVisibility(View.VISIBLE);
                break;
            case "Received":
                if (!isNewReceive) {
                    filterVendorItemsReceived(false);
                }
                binding.iconReceived2.setColorFilter(colorBlue);
                binding.lblReceived2.setTextColor(colorBlue);
                binding.recyclerReceived.setVisibility(View.VISIBLE);
                binding.tabIndicatorReceived.setVisibility(View.VISIBLE);
                break;
            case "VendorItems":
                binding.tabIndicatorVItems.setVisibility(View.VISIBLE);
                binding.iconVI.setColorFilter(colorBlue);
                binding.lblIconVI.setTextColor(colorBlue);
                filterVendorItemsReceived(true);
                break;
            case "Categories":
                if (!isNewReceive) {
                    filterVendorItemsReceived(false);
                }
                binding.iconCategories.setColorFilter(colorBlue);
                binding.categorySelected.setTextColor(colorBlue);
                binding.categoriesLayout.setVisibility(View.VISIBLE);
                binding.tabIndicatorCate.setVisibility(View.VISIBLE);
                break;
        }
        isSideActive = true;
        adapterVendorItems.notifyDataSetChanged();
    }

    /**
     * Resets all four tab icons and labels to grey before one is highlighted in blue.
     */
    private void setAllToDisable() {
        binding.imgInfo.setColorFilter(colorLightGrey);
        binding.lblInfo.setTextColor(colorLightGrey);

        binding.iconReceived2.setColorFilter(colorLightGrey);
        binding.lblReceived2.setTextColor(colorLightGrey);

        binding.iconVI.setColorFilter(colorLightGrey);
        binding.lblIconVI.setTextColor(colorLightGrey);

        binding.iconCategories.setColorFilter(colorLightGrey);
        binding.categorySelected.setTextColor(colorLightGrey);
    }

    @SuppressLint("SetTextI18n")
    private void setLabelsInfoDetail() {
        binding.accountId.setText(String.valueOf(vendor.cAccountId));
        binding.accountName.setText(vendor.company);

        Struct_Config configWarehouse = AppMgr.MainDBHelper.getSpecificConfig("WarehouseId");

        ArrayList<Struct_Warehouse> warehouses = AppMgr.MainDBHelper.getWarehouseObjectsForId(0);
        if (WMSAllowReceiveWarehouseChange) {
            binding.WarehouseNameValue.setOnClickListener(view -> showWHOptions(warehouses));
        }
        // If no warehouse matches the configured id, warehouseSelected stays null and the header
        // keeps the warehouse id it already had.
        if (configWarehouse != null) {
            if (configWarehouse.parameter != null) {
                for (Struct_Warehouse wh : warehouses) {
                    if (wh.getWarehouseId() == Integer.parseInt(configWarehouse.parameter)) {
                        warehouseSelected = wh;
                        refreshWarehouseSelection();
                        break;
                    }
                }
            }
        }
        binding.phone.setText(String.format(Locale.getDefault(), getString(R.string.phone), vendor.Phone));
        binding.email.setText(String.format(Locale.getDefault(), getString(R.string.email), vendor.email));
        binding.address.setText(String.format(Locale.getDefault(), getString(R.string.address), vendor.addressLine));
        binding.lastPODate.setText(String.format(Locale.getDefault(), getString(R.string.lastPODate), vendor.lastPODate));
        binding.refNumberValue.setText(__header.refNumber);
    }

    /**
     * Writes the selected warehouse id into the header, shows its name and saves the header.
     */
    private void refreshWarehouseSelection() {
        __header.cWarehouseId = warehouseSelected.getWarehouseId();
        binding.WarehouseNameValue.setText(warehouseSelected.getName());
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);
    }

    /**
     * Builds one tappable row per warehouse, with the warehouse object as the row's tag. Tapping a
     * row selects it and saves the header; tapping the modal background or outside the dialog
     * cancels it.
     */
    private void showWHOptions(ArrayList<Struct_Warehouse> warehouses) {
        Dialog dialogDetailOptions = new Dialog(requireContext(), R.style.PauseDialog);
        dialogDetailOptions.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDetailOptions.setCancelable(false); //Optional
        dialogDetailOptions.setContentView(R.layout.random_options);
        LinearLayout layoutBase = dialogDetailOptions.findViewById(R.id.layoutBase);
        TextView lblTitle = dialogDetailOptions.findViewById(R.id.lblTitle);
        lblTitle.setText(R.string.warehouse);
        dialogDetailOptions.findViewById(R.id.modalLayout).setOnClickListener(view -> dialogDetailOptions.cancel());

        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        par.setMargins(5, 20, 5, 20);
        for (int i = 0; i < warehouses.size(); i++) {
            String lblOp = warehouses.get(i).getName();
            TextView newButton = new TextView(context);
            try {
                newButton.setText(lblOp);
                newButton.setPaddingRelative(0, 5, 0, 0);
                newButton.setTag(warehouses.get(i));
                newButton.setOnClickListener(view -> {
                    warehouseSelected = (Struct_Warehouse) newButton.getTag();
                    refreshWarehouseSelection();
                    dialogDetailOptions.cancel();
                });
                newButton.setTextSize(13);
                newButton.setTypeface(face);
            } catch (Exception e) {
                e.printStackTrace();
            }
            newButton.setGravity(Gravity.CENTER);
            newButton.setLayoutParams(par);
            layoutBase.addView(newButton);
        }
        dialogDetailOptions.setCanceledOnTouchOutside(true);
        dialogDetailOptions.show();
    }

    /**
     * countEmpties counts vendor items still at 0 received, the received badge shows the number of
     * received rows, and count sums their quantities. For example, two received items with 3 and 4
     * give a badge of 2 and a total of 7, which enables approval. postValue delivers the total to
     * the observer on the main thread.
     */
    public void updateLabels() {
        int countEmpties = 0;
        for (Struct_PO_Item item : VendorItemsBackUp) {
            if (item.quantityReceived == 0) {
                countEmpties++;
            }
        }
        int count = 0;
        for (Struct_PO_Item i : receivedItems) {
            count += i.quantityReceived;
        }

        binding.badgeCountVItems.setText(String.valueOf(countEmpties));
        binding.badgeCountReceived.setText(String.valueOf(receivedItems.size()));

        totalQtyReceived.postValue(count);
    }

    @SuppressLint("NonConstantResourceId")
    public void applySortWithValueAndSource(int index, Drawable iconSort) {
        sortIndex = index;
        this.iconSort = iconSort;
        binding.iconSort.setIconResource(R.drawable.group);
        if (sortIndex == 0) {
            binding.iconSort.setIconTint(ColorStateList.valueOf(colorLightGrey));
        } else {
            binding.iconSort.setIconTint(ColorStateList.valueOf(colorRed));
        }
        switch (sortIndex) {
            case 0:
                Collections.sort(VendorItems, (o1, o2) -> Integer.compare(o1.index, o2.index));
                break;
            case 1:
                Collections.sort(VendorItems, (o1, o2) -> o1.itemName.compareToIgnoreCase(o2.itemName));
                break;
            case 2:
                Collections.sort(VendorItems, (o1, o2) -> o1.code.compareToIgnoreCase(o2.code));
                break;
            case 3:
                Collections.sort(VendorItems, (o1, o2) -> o1.groupName.compareToIgnoreCase(o2.groupName));
                break;
        }
        adapterVendorItems.notifyDataSetChanged();
        binding.sortLayout.setVisibility(View.GONE);
    }

    /**
     * Called by the adapters after a quantity or flag changes on an item. It either adds the item
     * to receivedItems or updates, confirms or removes an existing entry, copies the item's fields
     * into the matching entries of both lists and saves or deletes its database row. The received
     * list is then re-sorted and the labels refreshed.
     */
    public void updateItemsListWithItem(Struct_PO_Item item) {
        boolean found = false;
        for (int i = 0; i < receivedItems.size(); i++) {
            if (receivedItems.get(i).cItemId == item.cItemId) {
                found = true;
                break;
            }
        }
        // The update path is taken when the item is already received, or when it sits at 0 or less
        // without isAddInZero. Otherwise it is new: going from 0 to 1 adds it, and so does a
        // reason picked at 0, because that sets isAddInZero first.
        if (found || (item.quantityReceived <= 0 && !item.isAddInZero)) {
            // An ordered item brought down to 0 asks whether to keep it as received at zero. Yes
            // keeps and saves it with isAddInZero; No removes it from receivedItems and deletes
            // its row. The copy loops below run right away, before the answer, so each button
            // refreshes the labels and the filter itself.
            if (item.quantity > 0 && item.quantityReceived == 0) {
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            //Yes button clicked
                            item.isAddInZero = true;
                            adapterReceivedItems.notifyDataSetChanged();
                            AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);
                            showItemDetail(item, false);
                            if (item.isRandomWeight && enableReceiveWithWeight) {
                                showDetailRW(item);
                            }
                            updateLabels();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            //No button clicked
                            item.isAddInZero = false;
                            receivedItems.remove(item);
                            adapterReceivedItems.notifyDataSetChanged();
                            binding.ItemDetailLayout.setVisibility(View.GONE);
                            AppMgr.MainDBHelper.deleteItemDetailReceive(item.receiveItemXrefId, __header.physicalHeaderId);
                            updateLabels();
                            if (item.isRandomWeight && enableReceiveWithWeight) {
                                showItemDetail(item, true);
                                showDetailRW(item);
                            }
                            break;
                    }
                    adapterVendorItems.getFilter().filter("");
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setMessage(getString(R.string.receiveZero)).setPositiveButton(getString(R.string.yes), dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            } else {
                // Without the dialog, an item at 0 is removed and its row deleted; any other
                // quantity is saved.
                if (item.quantityReceived == 0) {
                    receivedItems.remove(item);
                    adapterReceivedItems.notifyDataSetChanged();
                    binding.ItemDetailLayout.setVisibility(View.GONE);
                    if (isNewReceive) {
                        filterVendorItemsReceived(true);
                    }
                    AppMgr.MainDBHelper.deleteItemDetailReceive(item.receiveItemXrefId, __header.physicalHeaderId);
                    showItemDetail(item, true);
                } else {
                    AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);
                    showItemDetail(item, false);
                }
                if (item.isRandomWeight && enableReceiveWithWeight) {
                    showDetailRW(item);
                }
            }

            // Copies the item's state into the first entry with the same cItemId in each list, so
            // an update made through one adapter shows in the other list too.
            for (int k = 0; k < VendorItemsBackUp.size(); k++) {
                Struct_PO_Item po_item = VendorItemsBackUp.get(k);
                if (po_item.cItemId == item.cItemId) {
                    po_item.receiveItemXrefId = item.receiveItemXrefId;
                    po_item.quantityReceived = item.quantityReceived;
                    po_item.quantity = item.quantity;
                    po_item.base64Img = item.base64Img;
                    po_item.itemNote = item.itemNote;
                    po_item.isRandomWeight = item.isRandomWeight;
                    po_item.detailRandomWeight = item.detailRandomWeight;
                    po_item.totalWeight = item.totalWeight;
                    po_item.isAddInZero = item.isAddInZero;
                    po_item.sortId = item.sortId;
                    adapterVendorItems.notifyItemChanged(k);
                    break;
                }
            }

            for (int k = 0; k < receivedItems.size(); k++) {
                Struct_PO_Item po_item = receivedItems.get(k);
                if (po_item.cItemId == item.cItemId) {
                    po_item.receiveItemXrefId = item.receiveItemXrefId;
                    po_item.quantityReceived = item.quantityReceived;
                    po_item.quantity = item.quantity;
                    po_item.base64Img = item.base64Img;
                    po_item.itemNote = item.itemNote;
                    po_item.isRandomWeight = item.isRandomWeight;
                    po_item.detailRandomWeight = item.detailRandomWeight;
                    po_item.totalWeight = item.totalWeight;
                    po_item.isAddInZero = item.isAddInZero;
                    po_item.sortId = item.sortId;
                    adapterReceivedItems.notifyItemChanged(k);
                    break;
                }
            }
        } else {
            // A new received item is tied to this purchase order before it is saved.
            item.cPoId = poId;
            receivedItems.add(item);
            AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);
            showItemDetail(item, false);
            if (item.isRandomWeight && enableReceiveWithWeight) {
                showDetailRW(item);
            }
        }
        // Re-sorts receivedItems by sortId and refreshes the badges and the total after every path
        // above.
        sortReceivedItems();
        updateLabels();
    }

    /**
     * Sorts receivedItems in place by sortId, then redraws the whole received list.
     */
    private void sortReceivedItems() {
        Collections.sort(receivedItems, (o1, o2) -> Integer.compare(o1.sortId, o2.sortId));
        adapterReceivedItems.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public void showItemDetail(Struct_PO_Item item, boolean isFromVendorList) {
        if (binding.globalLeftView.getVisibility() == View.GONE) {
            binding.globalLeftView.setVisibility(View.VISIBLE);
        }
        binding.ItemDetailLayout.setVisibility(View.VISIBLE);
        isEditing = false;
        binding.itemCode.setText(item.code);
        binding.itemName.setText(item.itemName);
        binding.category.setText(item.groupName);
        binding.poQty.setText(String.format(Locale.getDefault(), getString(R.string.poQtyAndValue), AppMgr.decimalFormat.format(item.quantity)));
        binding.poQtyReceived.setText(String.format(Locale.getDefault(), "%s: %s", getString(R.string.poQtyReceived), AppMgr.decimalFormat.format(item.quantityHistoryReceived)));
        binding.qtyReceivedValueDetail.setText(String.valueOf(item.quantityReceived));
        binding.upcCode.setText(String.format(Locale.getDefault(), getString(R.string.upcAndValue), item.upcCode));
        binding.UMDetailValue.setText(item.unitTypeCode);
        String itemReason = item.reasonDiff;
        if (itemReason != null) {
            if (!itemReason.isEmpty()) {
                binding.clearDifferenceReason.setVisibility(View.VISIBLE);
                binding.edtDifferenceReason.setText(item.reasonDiff);
            } else {
                binding.clearDifferenceReason.setVisibility(View.GONE);
                binding.edtDifferenceReason.setText(getResources().getString(R.string.selectReason));
            }
        } else {
            binding.clearDifferenceReason.setVisibility(View.GONE);
            binding.edtDifferenceReason.setText(getResources().getString(R.string.selectReason));
        }
        binding.packSize.setText(String.valueOf(item.packSize));

        // The photo button acts on currentItem at click time, which is the item set just below.
        binding.takePicLayout.setOnClickListener(view -> {
            hideKeBoard();
            showTakePhoto(currentItem);
        });
        currentItem = item;

        // The photo controls show only for an item that counts as received, either with a quantity
        // above 0 or kept at zero.
        if (currentItem.quantityReceived > 0 || currentItem.isAddInZero) {
            binding.takePic.setVisibility(View.VISIBLE);
            binding.takePicText.setVisibility(View.VISIBLE);
        } else {
            binding.takePic.setVisibility(View.GONE);
            binding.takePicText.setVisibility(View.GONE);
        }

        // isEditing was set to false above, so the note text written here is not saved back by the
        // note watcher.
        binding.picNote.clearFocus();
        binding.picNote.setText(currentItem.itemNote);

        if (isFromVendorList) {
            binding.btnAddDetail.setOnClickListener(view -> {
                if (item.isRandomWeight && enableReceiveWithWeight) {
                    showDetailRW(item);
                } else {
                    adapterVendorItems.updateQtyFromButton(item, true, false);
                }
            });

            binding.btnLessDetail.setOnClickListener(view -> {
                if (item.isRandomWeight && enableReceiveWithWeight) {
                    showDetailRW(item);
                } else {
                    adapterVendorItems.updateQtyFromButton(item, false, false);
                }
            });

            qtyDetailText.setOnClickListener(view -> {
                if (item.isRandomWeight && enableReceiveWithWeight) {
                    showDetailRW(item);
                } else {
                    adapterVendorItems.customDialogKeypad(item, false, true);
                }
            });
        } else {
            binding.btnAddDetail.setOnClickListener(view -> {
                if (item.isRandomWeight && enableReceiveWithWeight) {
                    showDetailRW(item);
                } else {
                    adapterReceivedItems.updateQtyFromButton(item, true, false);
                }
            });

            binding.btnLessDetail.setOnClickListener(view -> {
                if (item.isRandomWeight && enableReceiveWithWeight) {
                    showDetailRW(item);
                } else {
                    adapterReceivedItems.updateQtyFromButton(item, false, false);
                }
            });

            qtyDetailText.setOnClickListener(view -> {
                if (item.isRandomWeight && enableReceiveWithWeight) {
                    showDetailRW(item);
                } else {
                    adapterReceivedItems.customDialogKeypad(item, false);
                }
            });
        }

        setAppearanceQuantity(currentItem, binding.btnAddDetail, binding.btnLessDetail, binding.qtyReceivedValueDetail);

        // Opens the keypad with its first flag set to true for the item shown, passing whether it
        // came from the vendor list.
        binding.addRWBtn.setOnClickListener(view -> adapterVendorItems.customDialogKeypad(currentItem, true, isFromVendorList));

        // Custom fields are rebuilt on each call; null entries are skipped, and each row shows the
        // label in 3 parts of the width and the value in 2.
        binding.customFieldList.removeAllViews();

        if (item.customFields.size() > 0) {
            LinearLayout.LayoutParams llParamsLeft = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
            LinearLayout.LayoutParams llParamsRight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
            for (int i = 0; i < item.customFields.size(); i++) {
                CustomField customField = item.customFields.get(i);
                if (customField != null) {
                    @SuppressLint("SetTextI18n") LinearLayout linearLayout = new LinearLayout(requireContext());
                    TextView label = new TextView(requireContext());
                    label.setText(customField.getLabel());
                    label.setTextSize(13);
                    label.setTypeface(face);
                    label.setTextColor(colorPrimaryText);
                    label.setLayoutParams(llParamsLeft);

                    linearLayout.addView(label);

                    TextView value = new TextView(requireContext());
                    value.setText(customField.getValue());
                    value.setTextSize(13);
                    value.setTypeface(face);
                    value.setTextColor(colorPrimaryText);
                    value.setLayoutParams(llParamsRight);

                    linearLayout.addView(value);
                    binding.customFieldList.addView(linearLayout);
                }
            }
        }
    }

    /**
     * Finds the category with the given id and tests whether its path label contains the given
     * name. It returns false when no category has that id.
     */
    public boolean containsCategoryChild(String categoryName, int categoryId) {
        boolean contains = false;
        for (int i = 0, categoriesSize = prodCategoryAll.size(); i < categoriesSize; i++) {
            Struct_Category category = prodCategoryAll.get(i);
            if (category.getcItemGroupId() == categoryId) {
                contains = category.getOrgChartPathLabel().contains(categoryName);
            }
            if (contains) {
                break;
            }
        }
        return contains;
    }

    /**
     * Splits the categories into primaries (empty parent name) and the rest, then builds three
     * child levels by matching parent names. Each level is built only while its static list is
     * empty. categoryCount receives the running counter, not a per-parent count: if primary A has
     * two children and B has one, A ends at 2 and B at 3.
     */
    public void setCategories() {
        if (prodCategoryPrimary.size() == 0) {
            for (int i = 0; i < prodCategoryAll.size(); i++) {
                if (prodCategoryAll.get(i).getParentName().equals("")) {
                    prodCategoryPrimary.add(prodCategoryAll.get(i));
                } else {
                    prodCategorySecondary.add(prodCategoryAll.get(i));
                }
            }
        }

        if (blockCategory.size() == 0) {
            if (prodCategorySecondary.size() > 0) {
                for (int i = 0; i < prodCategoryPrimary.size(); i++) {
                    for (int j = 0; j < prodCategorySecondary.size(); j++) {
                        if (!(prodCategoryPrimary.get(i).getNameCategory().equals(prodCategorySecondary.get(j).getParentName()))) {
                            continue;
                        }
                        countCategory += 1;
                        prodCategoryPrimary.get(i).categoryCount = countCategory;
                        blockCategory.add(prodCategorySecondary.get(j));
                    }
                }
            }
        }
        // The second level is matched against all categories, while the third level below is
        // matched against the non-primary ones.
        if (blockCategory2.size() == 0) {
            if (blockCategory.size() > 0) {
                for (int k = 0; k < blockCategory.size(); k++) {
                    for (int l = 0; l < prodCategoryAll.size(); l++) {
                        if (!(blockCategory.get(k).getNameCategory().equals(prodCategoryAll.get(l).getParentName()))) {
                            continue;
                        }
                        countCategory2 += 1;
                        blockCategory.get(k).categoryCount = countCategory2;
                        blockCategory2.add(prodCategoryAll.get(l));
                    }
                }
            }
        }
        if (blockCategory3.size() == 0) {
            if (blockCategory2.size() > 0) {
                for (int m = 0; m < blockCategory2.size(); m++) {
                    for (int n = 0; n < prodCategorySecondary.size(); n++) {
                        if (!(blockCategory2.get(m).getNameCategory().equals(prodCategorySecondary.get(n).getParentName()))) {
                            continue;
                        }
                        countCategory3 += 1;
                        blockCategory2.get(m).categoryCount = countCategory3;
                        blockCategory3.add(prodCategorySecondary.get(n));
                    }
                }
            }
        }

        // The first list shows the primaries as groups and the first child level as children.
        expandableListAdapter = new ExpandableListAdapter(getActivity(), prodCategoryPrimary, blockCategory);
        expandableListAdapter.notifyDataSetChanged();
        binding.expandableListView.setAdapter(expandableListAdapter);

        // Tapping a primary selects it for filtering; returning false lets the list expand or
        // collapse the group as usual.
        binding.expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            hasFilterCategory = true;
            categorySelected = prodCategoryPrimary.get(groupPosition);
            expandableListAdapter.categorySelected = prodCategoryPrimary.get(groupPosition);
            binding.categorySelected.setText(categorySelected.getNameCategory());
            if (adapterVendorItems != null) {
                adapterVendorItems.getFilter().filter("");
            }
            return false;
        });

        // Tapping a first-level child selects it. If its categoryCount is above 0, the view slides
        // over to a second list built from the second and third levels.
        binding.expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            hasFilterCategory = true;
            categorySelected = blockCategory.get(childPosition);
            expandableListAdapter.categorySelected = blockCategory.get(childPosition);
            expandableListAdapter.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));
            if (adapterVendorItems != null) {
                adapterVendorItems.getFilter().filter("");
            }

            if (categorySelected.categoryCount > 0) {
                expandableListAdapter2 = new ExpandableListAdapter(getActivity(), blockCategory2, blockCategory3);
                expandableListAdapter2.notifyDataSetChanged();
                binding.expandableListView2.setAdapter(expandableListAdapter2);

                SlideAnimationUtils.slideOutToLeft(getActivity(), binding.expandableListView);
                SlideAnimationUtils.slideInFromRight(getActivity(), binding.expandableListView2);
                SlideAnimationUtils.slideInFromRight(getActivity(), binding.categoriesChildLayout);

                binding.expandableListView.setVisibility(View.GONE);
                binding.expandableListView2.setVisibility(View.VISIBLE);
            }
            return false;
        });

        binding.expandableListView2.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            hasFilterCategory = true;
            categorySelected = blockCategory2.get(groupPosition);
            expandableListAdapter2.categorySelected = blockCategory2.get(groupPosition);
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));
            if (adapterVendorItems != null) {
                adapterVendorItems.getFilter().filter("");
            }
            return false;
        });

        // A third-level pick also shows its name in a toast.
        binding.expandableListView2.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            hasFilterCategory = true;
            categorySelected = blockCategory3.get(childPosition);
            expandableListAdapter2.categorySelected = blockCategory3.get(childPosition);
            expandableListAdapter2.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));
            Toast.makeText(getActivity(), categorySelected.getNameCategory().substring(2), Toast.LENGTH_SHORT).show();
            if (adapterVendorItems != null) {
                adapterVendorItems.getFilter().filter("");
            }
            return false;
        });
    }

    /**
     * Creates and saves a new header when currentHeaderId is 0, or loads the stored one otherwise.
     * In both cases it resets the posted total to 0 and reports status 1 for the purchase order.
     */
    private void prepareReceiveHeader() {
        if (currentHeaderId == 0) {
            __header = new Struct_cPhysicalHeader();

            if (__permissionWrite) {
                __header.ProcessStatusId = 1;
            } else {
                __header.ProcessStatusId = 2;
            }
            __header.physicalHeaderId = 0;
            __header.cWarehouseId = 0;
            __header.toWarehouseId = 0;
            // Both dates are set to the moment of creation; sentDate is set again when the send
            // succeeds.
            __header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            __header.refNumber = currentPurchaseOrder != null && currentPurchaseOrder.refNumber != null ? currentPurchaseOrder.refNumber : "";
            __header.note = "";
            __header.statusOrderId = 1;
            __header.reqId = cImpOrderId;
            __header.sentDate = DateConvert.gmtFormatEN(new Date());
            __header.signatureB64 = "";
            __header.cManualInventoryTypeId = 16;
            __header.inventoryLocalTypeId = 5;
            __header.miscInt1 = poId;
            __header.miscInt2 = vendor.cAccountId;
            __header.userId = _userId;
            __header.palletCode = palletCode;

            Struct_Config conf = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            if (conf != null && conf.parameter.length() > 0) {
                __header.cContactId = Integer.parseInt(conf.parameter);
            } else {
                __header.cContactId = 0;
            }

            // The vendor is linked 1000 ms after the save, and only if physicalHeaderId has become
            // positive by then; otherwise the link is skipped.
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);

            Handler handlerGetHeader = new Handler();
            int milliseconds = 1000;

            handlerGetHeader.postDelayed(() -> {
                if (__header != null && __header.physicalHeaderId > 0) {
                    AppMgr.MainDBHelper.saveOrDeletedVendorWithHeaderId(vendor, __header.physicalHeaderId, true);
                }
            }, milliseconds);
            // Items handed in through setData are saved under the new header, and each one's
            // receiveItemXrefId is copied to the matching vendor item so both lists refer to the
            // same row.
            if (receivedItems.size() > 0) {
                for (Struct_PO_Item item : receivedItems) {
                    item.cPoId = poId;
                    AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);
                    for (Struct_PO_Item itemPr : VendorItemsBackUp) {
                        if (itemPr.cItemId == item.cItemId) {
                            itemPr.receiveItemXrefId = item.receiveItemXrefId;
                            break;
                        }
                    }
                }
            }
        } else {
            // An existing header is loaded as stored; the handed-in items are not saved again.
            __header = AppMgr.MainDBHelper.getPhysicalHeaderById(currentHeaderId);
        }
        totalQtyReceived.postValue(0);
        processInventoryStatus(1, poId);
    }

    /**
     * Offers save for later (closing the screen and keeping the local data), approve or submit,
     * delete and dismiss. Approve and delete each ask for confirmation in a second dialog.
     */
    private void showBackOptionsDialog() {
        BackOptions = new Dialog(requireActivity(), R.style.CustomDialog);
        BackOptions.setContentView(R.layout.back_dialog);
        BackOptions.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout selectedImage = BackOptions.findViewById(R.id.backDialog);

        if (!__permissionWrite) {
            TextView approve = BackOptions.findViewById(R.id.approve);
            approve.setText(getString(R.string.SumbitReview));
        }

        selectedImage.setOnClickListener(v -> {
            BackOptions.dismiss();
            BackOptions.cancel();
        });

        BackOptions.findViewById(R.id.saveForLater).setOnClickListener(view -> {
            removeFragment();
            BackOptions.cancel();
        });

        BackOptions.findViewById(R.id.approve).setOnClickListener(view -> {
            if (__permissionWrite) {
                showDialogConfirmForOption("Approve", getString(R.string.approveDialog));
            } else {
                showDialogConfirmForOption("Approve", getString(R.string.submitForReviewDialog));
            }
            BackOptions.cancel();
        });

        BackOptions.findViewById(R.id.delete).setOnClickListener(view -> {
            showDialogConfirmForOption("Delete", getString(R.string.deleteDialog));
            BackOptions.cancel();
        });

        BackOptions.findViewById(R.id.dismiss).setOnClickListener(view -> BackOptions.cancel());

        BackOptions.show();
    }

    @SuppressLint("NonConstantResourceId")
    private void showDialogConfirmForOption(String option, String message) {
        new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert).setTitle(getString(R.string.confirm))
                .setMessage(message).setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    switch (option) {
                        case "Delete":
                            deleteTransactionInProgress();
                            removeFragment();
                            break;
                        case "Approve":
                            statusBeforeApprove = __header.statusOrderId;
                            __header.statusOrderId = 3;
                            sendReceiveData();
                            break;
                    }
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Deletes the local header. When items were received, it also unlinks the vendor, deletes the
     * saved detail and deletes the photo files named by the vendor items' base64Img, then reports
     * status 2 for the purchase order.
     */
    private void deleteTransactionInProgress() {
        AppMgr.MainDBHelper.deletePhysicalHeaderById(__header.physicalHeaderId);
        if (receivedItems.size() > 0) {
            AppMgr.MainDBHelper.saveOrDeletedVendorWithHeaderId(vendor, __header.physicalHeaderId, false);
            AppMgr.MainDBHelper.deleteReceiveDetailInProgress(__header);
            for (Struct_PO_Item i : VendorItems) {
                if (i.base64Img != null) {
                    if (i.base64Img.length() > 0) {
                        File myFile = new File(PhotosDir, i.base64Img);
                        if (myFile.exists()) {
                            boolean result = myFile.delete();
                            System.out.println("DELETED PICTURE " + result);
                        }
                    }
                }
            }
            __header = null;
        }

        processInventoryStatus(2, poId);
    }

    /**
     * Builds the header JSON and one detail entry per item saved in the local database for this
     * header, then posts them. On success it saves the server ids, uploads photos if any and
     * closes the screen; on failure it restores the earlier status.
     */
    private void sendReceiveData() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));

        JSONObject baseJSON = new JSONObject();
        JSONObject jsonObjectH = new JSONObject();
        JSONObject jsonObjectD = new JSONObject();
        JSONArray elementDList = new JSONArray();

        boolean error = false;
        // Starts as the stored signature; on phones it is replaced by the rotated copy.
        String signatureToSend = __header.signatureB64;

        try {
            // On phones the signature is rotated +90 degrees for sending and replaced in __header
            // once the send succeeds; showSummary turns it back for display.
            if (AppMgr.isPhone) {
                if (__header.signatureB64 != null && !__header.signatureB64.isEmpty()) {
                    byte[] decodedBytes = Base64.decode(__header.signatureB64, Base64.NO_PADDING | Base64.NO_WRAP);
                    Bitmap mutableBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    try {
                        mutableBitmap = Bitmap.createBitmap(mutableBitmap, 0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, true);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        signatureToSend = Base64.encodeToString(byteArray, Base64.NO_PADDING | Base64.NO_WRAP);
                    } catch (Exception e) {
                        System.out.println("ERROR ROTATE SIGNATURE   " + e);
                        return;
                    }
                }
            }

            // ProcessStatusId 2, the value set for users without approve rights, is sent as 0,
            // while 1 is sent as 1.
            jsonObjectH.put("cProcessStatusId", __header.ProcessStatusId == 2 ? 0 : __header.ProcessStatusId);
            jsonObjectH.put("receivedDate", DateConvert.gmtFormatSToS(__header.inventoryDate));
            jsonObjectH.put("note", __header.note);
            jsonObjectH.put("approvedId", __header.userId);
            jsonObjectH.put("refNumber", __header.refNumber);
            jsonObjectH.put("cAccountId", __header.miscInt2);
            jsonObjectH.put("userId", __header.userId);
            jsonObjectH.put("cWarehouseId", __header.cWarehouseId);
            jsonObjectH.put("ImpId", __header.physicalHeaderId);
            jsonObjectH.put("cImpOrderId", __header.reqId);
            jsonObjectH.put("cPoId", __header.miscInt1);
            jsonObjectH.put("signature", signatureToSend);
            jsonObjectH.put("cContactId", __header.cContactId);
            jsonObjectH.put("cManualInventoryTypeId", __header.cManualInventoryTypeId);
            jsonObjectH.put("cImpReceiveId", 0);
            jsonObjectH.put("palletCode", __header.palletCode);
        } catch (Exception e) {
            e.printStackTrace();
            error = true;
        }

        // Detail comes from the local database rather than from receivedItems, so only rows
        // already saved under this header are sent.
        ArrayList<Struct_PO_Item> receivedItemsB = AppMgr.MainDBHelper.getSavedItemsReceiveForId(__header.physicalHeaderId);

        if (!error) {
            double totalWeight = 0;
            for (int i = 0, size = receivedItemsB.size(); i < size; i++) {
                Struct_PO_Item record = receivedItemsB.get(i);
                JSONObject jsonObjectD1 = new JSONObject();
                try {
                    jsonObjectD1.put("quantity", record.quantity);
                    jsonObjectD1.put("cWarehouseLocationId", record.cWarehouseLocationId);
                    jsonObjectD1.put("cItemId", record.cItemId);
                    jsonObjectD1.put("unitTypeCode", record.unitTypeCode);
                    jsonObjectD1.put("cPOItemXrefId", record.cPOItemXrefId);
                    jsonObjectD1.put("ImpDetailId", record.receiveItemXrefId);
                    jsonObjectD1.put("itemLineNumber", record.itemLineNumber);
                    jsonObjectD1.put("quantityReceived", record.quantityReceived);
                    jsonObjectD1.put("cPoId", record.cPoId);
                    jsonObjectD1.put("ImpId", __header.physicalHeaderId);
                    jsonObjectD1.put("vendorCode", record.vendorCode);
                    jsonObjectD1.put("unitPrice", record.unitPrice);
                    jsonObjectD1.put("note", record.itemNote);
                    jsonObjectD1.put("Weight", record.totalWeight);
                    jsonObjectD1.put("WeightItem", record.getDetailRandomWeight());
                    jsonObjectD1.put("reasonDiff", record.reasonDiff);
                    elementDList.put(jsonObjectD1);
                    totalWeight += record.totalWeight;
                } catch (Exception e) {
                    e.printStackTrace();
                    error = true;
                }
            }

            try {
                // The order weight is the sum of the item weights, rounded to 5 decimals the same
                // way as each item's total.
                jsonObjectH.put("WeightOrder", new BigDecimal(Double.toString(totalWeight)).setScale(5, RoundingMode.HALF_UP).doubleValue());
                jsonObjectD.put("cReceiveXref", elementDList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!error) {
                try {
                    baseJSON.put("token", AppMgr.token);
                    baseJSON.put("source", "set_pending_receive");
                    baseJSON.put("header", jsonObjectH);
                    baseJSON.put("detail", jsonObjectD);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error getting detail");
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error parsing order data");
        }

        // Items with a photo file name are queued for upload once the header has been accepted.
        ArrayList<Struct_PO_Item> imagesItems = new ArrayList<>();
        for (Struct_PO_Item orderItem : receivedItemsB) {
            if (orderItem.base64Img != null) {
                if (orderItem.base64Img.length() > 0) {
                    imagesItems.add(orderItem);
                }
            }
        }
        //LOG (without the token)
        System.out.println(jsonObjectH + " " + jsonObjectD);

        if (!error) {
            // The token stays in baseJSON only; the log line above prints the header and detail
            // without it.
            AppMgr.performSyncDataPost((baseJSON1, responseCode, message, headers) -> {
                if (responseCode == 200) {
                    try {
                        System.out.println(baseJSON1);
                        JSONArray responseArray = new JSONArray(baseJSON1);
                        JSONObject jsonResponse = responseArray.getJSONObject(0);
                        __header.statusOrderId = 3;
                        __header.sentDate = DateConvert.gmtFormatEN(new Date());
                        // The rotated signature that was sent replaces the stored one.
                        __header.signatureB64 = jsonObjectH.optString("signature", __header.signatureB64);
                        __header.reqId = jsonResponse.getInt("cImpHeadId");
                        __header.manualInventoryHeadId = jsonResponse.getInt("manualInventoryHeadId");

                        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);

                        totalImages = imagesItems.size();
                        // With photos, the upload starts 1000 ms later and closes the screen when
                        // it ends. Without photos, the email report is requested here and the
                        // screen closes just below.
                        if (totalImages > 0) {
                            Handler handlerGetImages = new Handler();
                            int milliseconds = 1000;
                            handlerGetImages.postDelayed(() -> sendImagesForImportId(__header.manualInventoryHeadId, imagesItems), milliseconds);
                        } else {
                            sendEmailReport(__header.manualInventoryHeadId, __header.cContactId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (imagesItems.size() == 0) {
                        binding.loadingView.setVisibility(View.GONE);
                        showMessageSuccess(__header.manualInventoryHeadId);
                        processInventoryStatus(2, poId);
                        removeFragment();
                    }
                } else {
                    // Code 0 shows the offline message, 401 the token message and 500 the server
                    // message; any other code is shown as a number.
                    switch (responseCode) {
                        case 0:
                            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_offLine));
                            break;
                        case 401:
                            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_token));
                            break;
                        case 500:
                            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_server));
                            break;
                        default:
                            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), String.valueOf(responseCode));
                            break;
                    }
                    binding.loadingView.setVisibility(View.GONE);
                    __header.statusOrderId = statusBeforeApprove;
                }
            }, baseJSON);
        }
    }

    /**
     * Uploads the first queued photo, records the file on the server, removes it from the queue
     * and calls itself again. With 3 photos it runs with 3, 2, 1 and 0 queued, showing "1 of 3" up
     * to "3 of 3". At 0 it sends the email report, shows success, closes the screen and resets the
     * counters.
     */
    private void sendImagesForImportId(int importId, ArrayList<Struct_PO_Item> imagesList) {
        currentCountImg += 1;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }
        if (imagesList.size() > 0) {
            Struct_PO_Item record = imagesList.get(0);
            JSONObject jsonObjectH = new JSONObject();
            JSONObject baseJSON = new JSONObject();
            String fileName = "";
            try {
                // Every photo for an item gets the same name, for example 57_1.jpg for item 57,
                // stored under AppInventory\Receive\<importId>\.
                fileName = String.format(Locale.getDefault(), "%d_%d.jpg", record.cItemId, 1);
                baseJSON.put("dbName", String.format(Locale.getDefault(), "SQRL_%d", tenantId));
                baseJSON.put("filename", String.format(Locale.getDefault(), "AppInventory\\Receive\\%d\\%s", importId, fileName));
                File file = new File(PhotosDir, record.base64Img);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    int w = source.getWidth();
                    int h = source.getHeight();
                    // The image is resized to fit 1024 by 2048 only when it is wider than 1024 and
                    // also taller than 2048.
                    if (w > 1024 && h > 2048) {
                        source = ImageConvert.resizeKeepAspect(source, 1024, 2048);
                    }
                    source = ImageConvert.rotateBitmap(source, AppMgr.rotationDegrees);
                    baseJSON.put("image", getStringImage(source));
                } else {
                    // A missing local file still produces an upload request, carrying a text
                    // marker instead of image data.
                    baseJSON.put("image", "File not found");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                jsonObjectH.put("token", AppMgr.token);
                jsonObjectH.put("source", "app_wms_receive_image_sync");
                jsonObjectH.put("header", baseJSON);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String finalFileName = fileName;
            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));

            // A failed upload skips the file-record call but still moves on to the next photo, so
            // one failure does not stop the queue.
            AppMgr.syncImages((baseJSON1, responseCode, message, headers) -> {
                        if (responseCode == 200) {
                            JSONObject jsonObjectH1 = dataForUpdateFile(importId, record.cItemId, finalFileName);
                            AppMgr.performCommonPostWithCallbackRequest((baseJSON3, responseCode1, message1, headers1) -> {

                                if (responseCode1 != 200) {
                                    System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + jsonObjectH1.optJSONArray("element"));
                                } else {
                                    System.out.println("JSON SENT SUCCESFULL  " + jsonObjectH1.optJSONArray("element"));
                                }
                                imagesList.remove(0);
                                sendImagesForImportId(importId, imagesList);
                            }, jsonObjectH1);
                        } else {
                            binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", responseCode));
                            imagesList.remove(0);
                            sendImagesForImportId(importId, imagesList);
                        }
                    }
                    , jsonObjectH);
        } else {
            sendEmailReport(__header.manualInventoryHeadId, __header.cContactId);
            binding.loadingView.setVisibility(View.GONE);
            showMessageSuccess(importId);
            processInventoryStatus(2, poId);
            removeFragment();
            currentCountImg = 0;
            totalImages = 0;
        }
    }

    /**
     * Asks the server to email the report for this receive, with the contact id and receive id
     * sent as named parameters. The reply is only logged.
     */
    public void sendEmailReport(int manualInventoryHeadId, int contactId) {
        JSONObject jsonObjectH = new JSONObject();
        String[] names = new String[]{"cContactId", "cReceiveId"};
        String[] values = new String[]{String.valueOf(contactId), String.valueOf(manualInventoryHeadId)};

        try {
            JSONArray elementList = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                JSONObject element = new JSONObject();
                element.put("parameterName", names[i]);
                element.put("parameterValue", values[i]);
                elementList.put(element);
            }
            jsonObjectH.put("token", AppMgr.token);
            jsonObjectH.put("source", "app_wms_receive_send_email");
            jsonObjectH.put("element", elementList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("JSON-SET EMAIL " + jsonObjectH.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((baseJSON, responseCode, message, headers) -> {
            if (responseCode == 200) {
                System.out.println("EMAIL SUCCESS: " + baseJSON);
            } else {
                System.out.println("EMAIL ERROR: " + message);
            }
        }, jsonObjectH);
    }

    /**
     * Posts the purchase order's process status: 1 when the screen opens, 2 after a delete or a
     * completed send. Nothing is sent when poId is 0, when the header is null or when the header
     * is already at status 3.
     */
    public void processInventoryStatus(int statusId, int poId) {
        int typeId = statusId;
        if (poId != 0) {
            if (__header != null) {
                if (__header.statusOrderId != 3) {
                    JSONObject jsonObjectH = new JSONObject();

                    String[] names = new String[]{"typeId", "cPOId"};

                    String[] values = new String[]{String.valueOf(typeId), String.valueOf(poId)};
                    try {
                        JSONObject element = new JSONObject();
                        for (int i = 0; i < names.length; i++) {
                            element.put(names[i], values[i]);
                        }

                        jsonObjectH.put("token", AppMgr.token);
                        jsonObjectH.put("source", "app_wms_put_inventory_process_sync");
                        jsonObjectH.put("header", element);
                        jsonObjectH.put("detail", new JSONObject());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    System.out.println("JSON-SET STATUS " + jsonObjectH.optJSONObject("header"));

                    AppMgr.performSyncDataPost((baseJSON, responseCode, message, headers) -> {
                        if (responseCode == 200) {
                            System.out.println("UPDATE STATUS SUCCESS: " + baseJSON);
                        } else {
                            System.out.println("UPDATE STATUS ERROR: " + message);
                        }
                    }, jsonObjectH);
                }
            }
        }
    }

    /**
     * A positive inventory id shows the created message with that id; otherwise the submitted
     * message shows the header's reqId.
     */
    public void showMessageSuccess(int manualInventoryId) {
        if (manualInventoryId > 0) {
            AppMgr.CommAppMgr().showAlertSuccess(requireActivity(), String.format(Locale.getDefault(), getString(R.string.receiveCreated), manualInventoryId));
        } else {
            AppMgr.CommAppMgr().showAlertSuccess(requireActivity(), String.format(Locale.getDefault(), getString(R.string.receiveSubmitForReview), __header.reqId));
        }
    }

    /**
     * Builds the request that records an uploaded photo: the import id is sent as the parameter
     * named cAccountId, along with the item id, the file name and the user id.
     */
    public JSONObject dataForUpdateFile(int inventoryImportId, int itemCid, String newFileName) {
        JSONObject jsonObjectH = new JSONObject();

        String[] names = new String[]{"FileType", "cAccountId", "cItemId", "nameFile", "userId"};

        String[] values = new String[]{"Receive", String.valueOf(inventoryImportId), String.valueOf(itemCid), newFileName, String.valueOf(_userId)};
        try {
            JSONArray elementList = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                JSONObject element = new JSONObject();
                element.put("parameterName", names[i]);
                element.put("parameterValue", values[i]);
                elementList.put(element);
            }

            jsonObjectH.put("token", AppMgr.token);
            jsonObjectH.put("element", elementList);
            jsonObjectH.put("source", "app_wms_add_cfile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObjectH;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100, then as Base64 with default flags, which wrap
     * lines.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutResume = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutResume);
        byte[] byteArray = byteArrayOutResume.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Signals the "receive" result with an empty bundle to the parent manager, then removes this
     * fragment with slide animations.
     */
    private void removeFragment() {
        Bundle result = new Bundle();
        getParentFragmentManager().setFragmentResult("receive", result);

        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();
    }

    /**
     * Sets the vendor adapter's vendor-items mode and re-runs its filter with empty text so the
     * change takes effect.
     */
    private void filterVendorItemsReceived(boolean isFromVendorItems) {
        adapterVendorItems.isFilterVendorItems = isFromVendorItems;
        adapterVendorItems.getFilter().filter("");
    }

    /**
     * Encodes the current drawing and saves it into the header. If encoding fails, an empty
     * signature is saved instead.
     */
    private void saveSignature() {
        Bitmap signatureBitmap = binding.sign.getSignatureBitmap();
        try {
            currentSignatureB64 = ImageConvert.convert(signatureBitmap);
        } catch (Exception e) {
            currentSignatureB64 = "";
            e.printStackTrace();
        }

        __header.signatureB64 = currentSignatureB64;
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);
    }

    /**
     * Opens the reader and registers the broadcast receiver; closeScan undoes both.
     */
    private void openScan() {
        barcode2D.open(requireContext(), ReceiveDetailFragment.this);
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    private void closeScan() {
        barcode2D.stopScan(getContext());
        barcode2D.close(getContext());
        barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
    }

    @Override
    public void onDestroy() {
        // For scanner type 2 the reader and the receiver are closed before this fragment goes
        // away, if scanning is still on.
        if (AppMgr.CommAppMgr().CurrentScanner == 2 && isScanActive) {
            closeScan();
        }
        // The reference fields are cleared after the base call. Scan callbacks that arrive later
        // find adapterVendorItems null and are dropped by getBarcode and getBarcodeBroadcast.
        super.onDestroy();
        currentSignatureB64 = "";
        adapterVendorItems = null;
        adapterReceivedItems = null;
        receivedItems = null;
        VendorItems = null;
        expandableListAdapter = null;
        expandableListAdapter2 = null;
        __header = null;
        vendor = null;
        barcode2D = null;
    }

    @Override
    public void handleResult(Result rawResult) {
        searchUPC(rawResult.getText());
        int milliseconds = 2000;
        Handler handler = new Handler();
        handler.postDelayed(() -> binding.scannerView.resumeCameraPreview(ReceiveDetailFragment.this), milliseconds);
    }

    /**
     * Opens the photo fragment over this screen for one item. When it reports "take_photo", the
     * item takes its photo list, stores the first photo's file name in base64Img (or an empty
     * string if there is none) and is saved. The camera scanner is stopped while the photo
     * fragment is open and restarted afterwards if scanning is on.
     */
    private void showTakePhoto(Struct_PO_Item item) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        final TakePhotoFragment photo = new TakePhotoFragment();
        photo.setData(item.photos, 1, __header.physicalHeaderId, 1, item.cItemId, PhotosDir, 2, true);
        transaction.add(binding.baseReceiveDetail.getId(), photo, "TAKE_PHOTO");
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        fm.setFragmentResultListener("take_photo", this, (requestKey, bundle) -> {
            item.photos = photo.fileTemps;

            if (item.photos != null && item.photos.size() > 0) {
                item.base64Img = item.photos.get(0).cFileName;
            } else {
                item.base64Img = "";
            }
            AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);

            if (AppMgr.CommAppMgr().CurrentScanner == 4 && isScanActive) {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }
        });
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.stopCamera();
        }
    }

    /**
     * Copies the note to the first item with that id in each list, so both lists show the same
     * note.
     */
    private void updateItemNote(String note, int id) {
        for (Struct_PO_Item item : VendorItemsBackUp) {
            if (id == item.cItemId) {
                item.itemNote = note;
                break;
            }
        }
        for (Struct_PO_Item item : receivedItems) {
            if (id == item.cItemId) {
                item.itemNote = note;
                break;
            }
        }
    }

    /**
     * Builds a fixed list of eight reasons, with values 0 to 7, each used as its row's view id,
     * and adds a thin separator after each row. Picking a reason stores its text on the current
     * item and passes the item through updateItemsListWithItem.
     */
    public void setReasons() {
        reasons = new ArrayList<>();
        reasons.add(new Struct_Reason("Merchandise arrived correctly", 0));
        reasons.add(new Struct_Reason("Product arrived in greater quantity", 1));
        reasons.add(new Struct_Reason("Product arrived in less quantity", 2));
        reasons.add(new Struct_Reason("Product arrived with a short date", 3));
        reasons.add(new Struct_Reason("Product arrived mistreated", 4));
        reasons.add(new Struct_Reason("Product arrived expired", 5));
        reasons.add(new Struct_Reason("Product did not arrive", 6));
        reasons.add(new Struct_Reason("Product not specified in PO", 7));

        LinearLayout.LayoutParams paramsSeparator = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.line));


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 25, 10, 25);
        for (int i = 0; i < reasons.size(); i++) {
            Struct_Reason reason = reasons.get(i);
            TextView tvReason = new TextView(requireContext());
            tvReason.setId(reason.reasonValue);
            tvReason.setText(reason.reasonName);
            tvReason.setTextSize(13);
            tvReason.setTypeface(face);
            tvReason.setTextColor(ResourcesCompat.getColor(getResources(), R.color.primaryText, null));
            tvReason.setGravity(Gravity.START);
            tvReason.setLayoutParams(params);

            tvReason.setOnClickListener(v -> {
                if (currentItem != null) {
                    currentItem.reasonDiff = reason.reasonName;
                    // An item still at 0 is marked isAddInZero, so updateItemsListWithItem adds it
                    // to receivedItems instead of removing it.
                    if (currentItem.quantityReceived == 0) {
                        currentItem.isAddInZero = true;
                    }
                    updateItemsListWithItem(currentItem);
                }
                binding.reasonSelectorView.setVisibility(View.GONE);
            });
            binding.reasonSelector.addView(tvReason);
            LinearLayout separator = new LinearLayout(requireContext());
            separator.setBackgroundColor(colorLightGrey40);
            separator.setLayoutParams(paramsSeparator);
            binding.reasonSelector.addView(separator);
        }
    }

    /**
     * Three looks for the quantity controls: grey when nothing is received, green buttons when the
     * received quantity equals the ordered one, and red buttons otherwise.
     */
    public void setAppearanceQuantity(Struct_PO_Item item, TextView btnAdd, TextView btnLess, TextView qtyBtn) {
        if (item.quantityReceived == 0) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_default);
            btnLess.setBackgroundResource(R.drawable.btn_circle_default);
            btnAdd.setTextColor(colorLightGrey);
            btnLess.setTextColor(colorLightGrey);
            qtyBtn.setTextColor(colorLightGrey);
        } else if (item.quantityReceived == item.quantity) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_green);
            btnLess.setBackgroundResource(R.drawable.btn_circle_green);
            btnAdd.setTextColor(colorWhite);
            btnLess.setTextColor(colorWhite);
            qtyBtn.setTextColor(colorBlue);
        } else {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_red);
            btnLess.setBackgroundResource(R.drawable.btn_circle_red);
            btnAdd.setTextColor(colorWhite);
            btnLess.setTextColor(colorWhite);
            qtyBtn.setTextColor(colorBlue);
        }
    }

    /**
     * Saves the note only after typing pauses. Each change cancels the pending timer and each
     * afterTextChanged schedules a new one for 500 ms, so typing "abc" quickly saves once, 500 ms
     * after the c.
     */
    private class GenericTextWatcherUPC implements TextWatcher {
        /**
         * A one-slot array, so the TimerTask can reach and cancel the timer it runs on.
         */
        private final Timer[] timer = {null};
        private final long DELAY = 500; // Milliseconds
        private View view;

        private GenericTextWatcherUPC(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isEditing) {
                return;
            }
            if (timer[0] != null) {
                timer[0].cancel();
            }
            isEditing = true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            if (!isEditing) {
                return;
            }
            final Struct_PO_Item noteItem = currentItem;
            timer[0] = new Timer();
            timer[0].schedule(new TimerTask() {
                @Override
                public void run() {
                    // If the fragment is no longer attached when the timer fires, the timer is
                    // cancelled and nothing is saved.
                    Activity activity = getActivity();
                    if (activity == null) {
                        timer[0].cancel();
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        timer[0].cancel(); // When user stop typing
                        // The header is null after onDestroy, and also after a delete that had
                        // received items; no note is saved in either case.
                        if (__header == null) {
                            return;
                        }
                        System.out.println("UPDATING NOTE");
                        // Uses the item that was shown when the note was typed.
                        noteItem.itemNote = s.toString();
                        updateItemNote(s.toString(), noteItem.cItemId);
                        AppMgr.MainDBHelper.insertOrReplaceItemReceive(noteItem, __header);
                    });
                }
            }, DELAY);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Removes focus from the note field, so isEditing turns false, and hides the soft keyboard
     * before the photo screen opens.
     */
    public void hideKeBoard() {
        binding.picNote.clearFocus();
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.picNote.getWindowToken(), 0);
    }
}
