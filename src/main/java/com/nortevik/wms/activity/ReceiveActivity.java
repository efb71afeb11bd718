/*
 * Shows the vendors available for receiving and opens a receive screen for a chosen purchase order
 * or vendor. getDataReceive posts one request, parses vendors and purchase orders from the reply,
 * links each order to its vendor, and renders the list. A typed query or a barcode from any of
 * three scanner callbacks goes through searchBarcode, which matches a PO number or a vendor
 * account id. A PO match calls getPOItemsDetail, and its reply opens a ReceiveDetailFragment over
 * this screen. poAll, vendorAdapter and currentVendor are shared across these steps, and searches
 * find nothing until the vendor load has finished.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.receive.VendorAdapter;
import com.nortevik.wms.adapter.receive.VendorPurchaseOrderAdapter;
import com.nortevik.wms.databinding.ActivityReceiveBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_PO_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All three barcode interfaces send their decoded text to actionReadBarcode, so the same lookup
 * runs whichever scanner produced the read.
 */
public class ReceiveActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    public VendorPurchaseOrderAdapter vendorPurchaseOrderAdapter;
    /**
     * Set in onCreate to true only when the "Receive:Cost" permission string has a W and no D.
     */
    public boolean permissionShowCost = false;
    /**
     * Starts as true and is replaced by the "WMSReceiveAddVendorProducts" config value only when
     * that row exists; any value other than exactly "true" turns it off.
     */
    public boolean WMSReceiveAddVendorProducts = true;
    public ActivityReceiveBinding binding;
    /**
     * Holds every purchase order from the last load, including orders whose vendor was not found,
     * which keep a null vendor and are skipped by searchBarcode.
     */
    ArrayList<Struct_PurchaseOrder> poAll = new ArrayList<>();
    /**
     * structVendors collects the parsed vendors, and vendors is pointed at that same list once
     * parsing finishes.
     */
    ArrayList<Struct_Vendor> vendors = new ArrayList<>(), structVendors = new ArrayList<>();
    /**
     * Begins as an empty Struct_Vendor, so it is never null when read before a vendor is chosen;
     * showDetail and searchBarcode replace it.
     */
    Struct_Vendor currentVendor = new Struct_Vendor();
    VendorAdapter vendorAdapter;
    /**
     * renderVendors attaches this same manager to the vendor list, which lets searchBarcode scroll
     * that list through it.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Empty until the pallet dialog's OK stores the typed text; each new ReceiveDetailFragment
     * receives the current value.
     */
    String palletCode = "";
    /**
     * True while the pallet dialog's field has focus, following its focus changes, and false again
     * once OK is pressed.
     */
    boolean isEditingPallet = false;
    EditText temporaryPalletEdt;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * The user's chosen scanner state; loadReceiveDetail switches scanning off without changing
     * this flag, so the fragment result can restore it.
     */
    boolean isScanActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locale and theme are applied before the binding is inflated so the inflated views pick
        // them up.
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        binding = ActivityReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loading overlay stays up until renderVendors or an error path in the vendor callback
        // hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.loading));
        linearLayoutManager = new LinearLayoutManager(this);
        getDataReceive();
        setupScanner();

        //validate user permission
        String p = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Cost");
        // For example "RW" gives true, "RWD" gives false because D wins, and "R" gives false; p
        // must not be null here.
        permissionShowCost = !p.contains("D") && p.contains("W");
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("WMSReceiveAddVendorProducts");
        if(config !=null)
            WMSReceiveAddVendorProducts = config.getValue().equals("true");
        binding.closeReceive.setOnClickListener(v -> finish());

        // Selects the info tab: it reopens the detail panel if hidden and shows the info layout.
        // It styles Info as active and Open PO as inactive, then hides the PO layout.
        binding.btnInfo.setOnClickListener(v -> {
            if (binding.detailReceive.getVisibility() == View.GONE)
                binding.detailReceive.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.btnInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_enable_blue, null));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));
            binding.btnOpenPO.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_disable_blue, null));
            binding.btnOpenPO.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.poLayout.setVisibility(View.GONE);
        });

        // Selects the PO tab with the mirror styling; unlike the info tab it does not change
        // detailReceive's visibility.
        binding.btnOpenPO.setOnClickListener(v -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.poLayout.setVisibility(View.VISIBLE);
            binding.btnOpenPO.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_enable_blue, null));
            binding.btnOpenPO.setTextColor(getResources().getColor(R.color.white));
            binding.btnInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_disable_blue, null));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });

        binding.searchReceive.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting first tries an exact PO number or vendor id match and acts on it;
                // only when nothing matched does the text become a list filter.
                int accountId = searchBarcode(query, true);
                if (accountId == 0 && vendorAdapter != null) vendorAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (vendorAdapter != null) vendorAdapter.getFilter().filter(newText);
                return false;
            }
        });


        // With the config enabled, the start button requests items for currentVendor with no
        // purchase order, so cPoId is sent as 0 and fromVendor is true.
        if (WMSReceiveAddVendorProducts) {
            binding.btnStartReceive.setOnClickListener(v -> {
                getPOItemsDetail(null, currentVendor.cAccountId, true);
            });
            binding.btnStartReceive.setVisibility(View.VISIBLE);
        } else {
            binding.btnStartReceive.setVisibility(View.GONE);
        }


        binding.scanIconReceive.setOnClickListener(v -> {
            changeStateScan();
        });

        // Switches the open-PO filter and restyles the toggle: white text and a filled blue
        // background when checked, blue text on a transparent background when not.
        binding.filterOpenPO.setOnCheckedChangeListener((buttonView, isChecked) -> {
            filterVendorByOpenPO(isChecked);
            binding.filterOpenPO.setTextColor(ResourcesCompat.getColor(getResources(), isChecked ? R.color.white : R.color.mainBlueNortevik, null));
            binding.filterOpenPO.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), !isChecked ? R.color.mainBlueNortevik : R.color.white, null)));
            binding.filterOpenPO.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), !isChecked ? R.color.transparent : R.color.mainBlueNortevik, null)));
        });
    }

    public void updateCountItems(int size) {
        // For example a size of 12 yields "12 Vendors"; the number is formatted with the device's
        // default locale.
        binding.tvCountItems.setText(String.format(Locale.getDefault(), "%d Vendors", size));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app locale so a configuration change does not revert the language.
        AppMgr.setAppLocaleCurrent(this);
    }

    /**
     * Left empty so the back button does nothing; closeReceive is the way out of this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Does nothing before the vendor list exists. The query is cleared and an empty filter
     * applied, so only showOnlyOpenPo decides which vendors remain.
     */
    private void filterVendorByOpenPO(boolean b) {
        if (vendorAdapter == null) return;
        hideDetail();
        vendorAdapter.showOnlyOpenPo = b;
        binding.searchReceive.setQuery("", false);
        vendorAdapter.getFilter().filter("");
    }

    /**
     * Clicking the info tab first resets the tab styling before the fields are filled. Each field
     * goes through showDetailLine, which hides empty values. company is passed as is, so it must
     * not be null.
     */
    public void showDetail(Struct_Vendor vendor) {
        binding.btnInfo.performClick();
        currentVendor = vendor;
        showDetailLine(binding.cAccountId, String.valueOf(vendor.cAccountId));
        showDetailLine(binding.company, vendor.company);
        showDetailLine(binding.email, String.valueOf(vendor.email));
        showDetailLine(binding.phone, String.valueOf(vendor.Phone));
        showDetailLine(binding.contact, String.valueOf(vendor.contact));
        showDetailLine(binding.lastPODate, String.valueOf(vendor.lastPODate));
        // The separators are always added, so this line is never empty; for example addressLine
        // "A", city "B", stateCode "C" and zipCode "D" give "A, B, C D".
        showDetailLine(binding.addressReceive, vendor.addressLine
                .concat(", " + vendor.city)
                .concat(", " + vendor.stateCode)
                .concat(" " + vendor.zipCode));
        binding.detailReceive.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.poLayout.setVisibility(View.GONE);
        // A new adapter and layout manager are built on each call, and the PO tab is shown only
        // when the vendor has at least one order.
        ArrayList<Struct_PurchaseOrder> purchaseOrders = vendor.purchaseOrders;
        if (purchaseOrders.size() > 0) {
            binding.recyclerPO.setLayoutManager(new LinearLayoutManager(this));
            vendorPurchaseOrderAdapter = new VendorPurchaseOrderAdapter(purchaseOrders, this);
            binding.recyclerPO.setAdapter(vendorPurchaseOrderAdapter);
            binding.infoReceiveTab.setVisibility(View.VISIBLE);
        } else {
            binding.infoReceiveTab.setVisibility(View.GONE);
        }
    }

    public void hideDetail() {
        binding.detailReceive.setVisibility(View.GONE);
    }

    /**
     * Sends one parameter, active=1, with the token and the "app_wms_get_vendors" source. The
     * local poAll hides the field until the callback assigns it. A JSON error while building is
     * printed and the request still goes out.
     */
    public void getDataReceive() {
        ArrayList<Struct_PurchaseOrder> poAll = new ArrayList<>();
        JSONObject json = new JSONObject();
        final String[] p = new String[]{"active"};
        final String[] v = new String[]{"1"};
        try {
            JSONArray mainObj = new JSONArray();
            // The loop walks the parallel name and value arrays; with one pair it runs once.
            for (int i = 0; i < 1; i++) {
                JSONObject elementObj = new JSONObject();
                elementObj.put("parameterName", p[i]);
                elementObj.put("parameterValue", v[i]);
                mainObj.put(elementObj);
            }
            json.put("token", AppMgr.token);
            json.put("element", mainObj);
            json.put("source", "app_wms_get_vendors");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("JSON VENDORS: " + json);
        AppMgr.performCommonPostWithCallbackRequest(((body, code, message, extra) -> {
            // On code 200 the reply's "Table" holds vendors and "Table1" holds purchase orders.
            // Both are read before either loop runs, so a missing array fails the whole parse.
            if (code == 200) {
                Gson gson = new GsonBuilder().create();
                try {
                    JSONObject jsonBody = new JSONObject(body);
                    JSONArray list = jsonBody.getJSONArray("Table");
                    JSONArray poList = jsonBody.getJSONArray("Table1");
                    if (list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            Struct_Vendor vendor = gson.fromJson(String.valueOf(list.getJSONObject(i)), Struct_Vendor.class);
                            // Server dates are rewritten as MM-dd-yyyy for display and for the
                            // comparison below.
                            vendor.lastPODate = DateConvert.stringToStringWithFormat(vendor.lastPODate, DateConvert.SERVER_FORMAT, "MM-dd-yyyy");
                            structVendors.add(vendor);
                        }
                    }
                    if (poList.length() > 0) {
                        for (int i = 0; i < poList.length(); i++) {
                            Struct_PurchaseOrder po = gson.fromJson(String.valueOf(poList.getJSONObject(i)), Struct_PurchaseOrder.class);
                            po.expectedDate = DateConvert.stringToStringWithFormat(po.expectedDate, DateConvert.SERVER_FORMAT, "MM-dd-yyyy");
                            po.poDate = DateConvert.stringToStringWithFormat(po.poDate, DateConvert.SERVER_FORMAT, "MM-dd-yyyy");
                            poAll.add(po);
                            // Each order goes to the first vendor with the same cAccountId and
                            // gets a back link to it. The vendor's expectedDate tracks the
                            // earliest expected date among its orders.
                            for (Struct_Vendor vendor : structVendors) {
                                if (vendor.cAccountId == po.cAccountId) {
                                    vendor.purchaseOrders.add(po);
                                    po.vendor = vendor;
                                    // MM-dd-yyyy strings are parsed before comparing because their
                                    // text order puts month before year. If the vendor holds a
                                    // later date, it takes the PO's. If the vendor has no date it
                                    // copies the PO's, and a PO without a date leaves a dated
                                    // vendor unchanged.
                                    if (vendor.expectedDate != null && !vendor.expectedDate.isEmpty() && po.expectedDate != null && !po.expectedDate.isEmpty()) {
                                        final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                                        Date dateP = dateFormat.parse(po.expectedDate);
                                        Date dateV = dateFormat.parse(vendor.expectedDate);
                                        if (Objects.requireNonNull(dateP).before(dateV)) {
                                            vendor.expectedDate = po.expectedDate;
                                        }
                                    } else if (vendor.expectedDate == null || vendor.expectedDate.isEmpty()) {
                                        vendor.expectedDate = po.expectedDate;
                                    }
                                    // Stops after the first matching vendor, so each order is
                                    // attached to at most one vendor.
                                    break;
                                }
                            }
                        }
                    }
                    // The fields are replaced only after a full parse; a failure leaves the
                    // previous lists and hides the loader with the exception message.
                    this.poAll = poAll;
                    this.vendors = structVendors;
                    renderVendors();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(this, ex.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(code, message, this);
            }
        }), json);
    }

    /**
     * Looks the query up in two passes. First it seeks a PO whose trimmed number equals the query
     * exactly and that has a vendor. When b is true, that match hides the keyboard and loads the
     * PO's items. Otherwise it searches the adapter's vendors for an account id equal to the
     * query. A match or a miss plays the matching sound, and the camera scanner is rearmed. It
     * returns the matched vendor's cAccountId or 0.
     */
    public int searchBarcode(String query, boolean b) {
        boolean validatePO = false;
        for (int i = 0; i < poAll.size(); i++) {
            Struct_PurchaseOrder po = poAll.get(i);
            if (po.poNumber != null && po.poNumber.trim().equals(query) && po.vendor != null) {
                currentVendor = po.vendor;
                validatePO = true;
                if (b) {
                    hideKeBoard();
                    getPOItemsDetail(po, po.cAccountId, false);
                }
                break;
            }
        }
        // For example, a query of "1042" that matches no PO number selects the vendor whose
        // cAccountId is 1042 and returns 1042.
        if (!validatePO && vendorAdapter != null) {
            for (int i = 0; i < vendorAdapter.items.size(); i++) {
                Struct_Vendor vendor = vendorAdapter.items.get(i);
                if (query.equals(String.valueOf(vendor.cAccountId))) {
                    currentVendor = vendor;
                    // The old and new positions are both refreshed so the highlight moves, then
                    // the list scrolls the match to the top and its detail opens.
                    vendorAdapter.notifyItemChanged(vendorAdapter.current);
                    vendorAdapter.current = i;
                    vendorAdapter.notifyItemChanged(vendorAdapter.current);
                    linearLayoutManager.scrollToPositionWithOffset(vendorAdapter.current, 0);
                    showDetail(vendor);
                    validatePO = true;
                    break;
                }
            }
        }
        AppMgr.CommAppMgr().PlaySoundS(validatePO, ReceiveActivity.this);
        // Camera reads need resuming after each result, so a match or a miss both rearm scanner
        // code 4.
        if (AppMgr.CommAppMgr().CurrentScanner == 4) resumeCameraScanner();
        return validatePO ? currentVendor.cAccountId : 0;
    }


    /**
     * Builds the adapter over the full vendor list and attaches the shared layout manager. It then
     * sets the count and hides the loading overlay started in onCreate.
     */
    private void renderVendors() {
        vendorAdapter = new VendorAdapter(vendors, this);
        binding.recyclerReceive.setLayoutManager(linearLayoutManager);
        binding.recyclerReceive.setAdapter(vendorAdapter);
        updateCountItems(vendors.size());
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * value must not be null; an empty string hides the view instead of showing a blank line.
     */
    public void showDetailLine(TextView tv, String value) {
        if (!value.isEmpty()) {
            tv.setText(value);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the item lines to receive; with no purchase order cPoId is 0, which asks for the
     * vendor's items instead of one order's. The "wms_getPOItems" reply's "Table" rows become
     * Struct_PO_Item objects. Then the receive fragment opens, even when no rows came back.
     */
    public void getPOItemsDetail(Struct_PurchaseOrder po, int cAccountId, boolean fromVendor) {
        int cPoId = po != null ? po.cPoId : 0;
        binding.loadingView.setVisibility(View.VISIBLE);
        ArrayList<Struct_PO_Item> pickItems = new ArrayList<>();
        JSONObject json = new JSONObject();
        final String[] p = new String[]{"cPoId", "cAccountId"};
        final String[] v = new String[]{String.valueOf(cPoId), String.valueOf(cAccountId)};
        try {
            JSONArray mainObj = new JSONArray();
            for (int i = 0; i < 2; i++) {
                JSONObject elementObj = new JSONObject();
                elementObj.put("parameterName", p[i]);
                elementObj.put("parameterValue", v[i]);
                mainObj.put(elementObj);
            }
            json.put("token", AppMgr.token);
            json.put("element", mainObj);
            json.put("source", "wms_getPOItems");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("JSON POITEMS: " + json);
        AppMgr.performCommonPostWithCallbackRequest((body, code, message, extra) -> {
            if (code == 200) {
                try {
                    JSONObject mainObj = new JSONObject(body);
                    JSONArray list = mainObj.getJSONArray("Table");
                    //In case we have pick items for receive
                    if (list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            // Each required key is read with a typed getter, so any missing or
                            // mistyped field throws and lands in the catch below. unitPrice,
                            // quantity and unitWeight arrive as strings and are parsed to float.
                            JSONObject obj = list.getJSONObject(i);
                            Struct_PO_Item item = new Struct_PO_Item();
                            item.index = i;
                            item.cPOItemXrefId = obj.getInt("cPOItemXrefId");
                            item.cPoId = obj.getInt("cPoId");
                            item.cItemId = obj.getInt("cItemId");
                            item.cItemGroupId = obj.getInt("cItemGroupId");
                            item.groupName = obj.getString("category");
                            item.vendorCode = obj.getString("vendorCode");
                            item.code = obj.getString("itemCode");
                            item.upcCode = obj.getString("upcCode");
                            item.itemName = obj.getString("itemName");
                            item.itemLineNumber = obj.getInt("itemLineNumber");
                            item.unitPrice = Float.parseFloat(obj.getString("unitPrice"));
                            item.packSize = obj.getInt("packSize");
                            item.unitTypeCode = obj.getString("unitTypeCode");
                            item.quantity = Float.parseFloat(obj.getString("quantity"));
                            item.quantityReceived = obj.getInt("quantityReceived");
                            item.quantityHistoryReceived = obj.has("qtyReceived") ? obj.getInt("qtyReceived") : 0;
                            item.cWarehouseLocationId = obj.getInt("cWarehouseLocationId");
                            item.unitWeight = Float.parseFloat(obj.getString("unitWeight"));
                            item.nameFile = obj.getString("nameFile");
                            item.sortId = obj.getInt("SortId");
                            // A SortId of 0 becomes 1000000, while for example a SortId of 5 keeps
                            // 5.
                            item.sortId = item.sortId == 0 ? 1000000 : item.sortId;
                            item.isRandomWeight = false;
                            // isRandomW is optional and may be null; only the value 1 marks the
                            // item as random weight.
                            if (obj.has("isRandomW") && !obj.isNull("isRandomW")) {
                                item.isRandomWeight = obj.getInt("isRandomW") == 1;
                            }
                            item.base64Img = obj.has("image") ? obj.getString("image") : "";
                            item.itemNote = obj.has("notes") ? obj.getString("notes") : "";
                            item.isAddInZero = false;

                            pickItems.add(item);
                        }

                        // Item properties are looked up with currentVendor's account, which
                        // callers set before requesting items.
                        AppMgr.MainDBHelper.getItemProperties(pickItems, currentVendor.cAccountId);
                    }

                    loadReceiveDetail(pickItems, currentVendor, fromVendor, cPoId, new ArrayList<>(), po);
                    // The overlay is hidden 1500 ms after the fragment transaction instead of at
                    // once.
                    new Handler().postDelayed(() -> binding.loadingView.setVisibility(View.GONE), 1500);
                } catch (Exception ex) {
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(this, ex.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                // Failures map 0 to the offline message, 401 to the token message and 500 to the
                // server message; any other code is shown as its number.
                switch (code) {
                    case 0:
                        AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine));
                        break;
                    case 401:
                        AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_token));
                        break;
                    case 500:
                        AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_server));
                        break;
                    default:
                        AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(code));
                        break;
                }
            }
        }, json);
    }

    /**
     * Each call adds a new fragment on top of baseReceive instead of replacing one. Scanning is
     * turned off while it is open, so reads no longer reach this screen's search. When the
     * fragment posts the "receive" result, the scanner returns to the isScanActive state saved
     * before.
     */
    private void loadReceiveDetail(@NonNull ArrayList<Struct_PO_Item> items, Struct_Vendor vendor, boolean fromVendor, int cPoId, ArrayList<Struct_PO_Item> itemsReceived, Struct_PurchaseOrder po) {
        ReceiveDetailFragment fragment = new ReceiveDetailFragment();
        fragment.setData(items, this, vendor, fromVendor, cPoId, itemsReceived, 0, palletCode, 0, po);
        fragment.receiveActivity = this;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseReceive.getId(), fragment, "fragmentPickDetail").commit();
        setScanActive(false);
        fragmentManager.setFragmentResultListener("receive", this, (v, bundle) -> setScanActive(isScanActive));
    }

    /**
     * Opens a dialog with one text field for the pallet code. Only OK stores the text in
     * palletCode and continues; closing the dialog otherwise leaves palletCode and the flow where
     * they were.
     */
    public void showDialogSetPalletCode(Struct_PurchaseOrder po) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("WMS");
        alert.setMessage("Scan or type Pallet Code");

        LayoutInflater inflater = getLayoutInflater();
        View editUser = inflater.inflate(R.layout.set_pallet_layout, null);
        isEditingPallet = true;
        temporaryPalletEdt = editUser.findViewById(R.id.editText);
        temporaryPalletEdt.setMaxLines(1);
        temporaryPalletEdt.requestFocus();
        temporaryPalletEdt.setOnFocusChangeListener((v, hasFocus) -> {
            isEditingPallet = hasFocus;
        });
        alert.setView(editUser);
        alert.setPositiveButton("OK", (dialog, whichButton) -> {
            isEditingPallet = false;
            palletCode = temporaryPalletEdt.getText().toString();
            showMessageConfirmPallet(palletCode, po);
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * A blank code with pallets required only shows the required alert. With no PO, the receive
     * uses currentVendor's account and fromVendor is true. A blank code that is allowed asks for
     * confirmation before loading items, and a non-blank code loads them at once.
     */
    private void showMessageConfirmPallet(String palletCode, Struct_PurchaseOrder po) {
        if (AppMgr.isPalletRequired && palletCode.trim().isEmpty()) {
            showAlertPalletRequired();
        } else {
            int cAccountId = po == null ? currentVendor.cAccountId : po.cAccountId;
            boolean fromVendor = po == null;
            if (palletCode.trim().isEmpty()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                alertDialogBuilder.setTitle(getString(R.string.WMS));
                alertDialogBuilder.setMessage("Set pallet code empty?");
                LayoutInflater inflater = getLayoutInflater();
                View editUser = inflater.inflate(R.layout.set_pallet_layout, null);
                alertDialogBuilder.setView(editUser);
                alertDialogBuilder.setPositiveButton("OK", (dialog, whichButton) -> {
                    getPOItemsDetail(po, cAccountId, fromVendor);
                });
                // Cancel has no action; the dialog closes and no items are requested.
                alertDialogBuilder.setNegativeButton("Cancel", (dialog, whichButton) -> {

                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                alertDialog.setOnDismissListener(dialog -> {
                    hideKeBoard();
                });
            } else {
                getPOItemsDetail(po, cAccountId, fromVendor);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to AppMgr before normal dispatch continues.
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scanner is closed only when both scanner objects were created; the camera is stopped
        // separately when scanner code 4 is in use.
        if (barcode2D != null && barcodeBroadcast != null) {
            closeZebraScanner();
        }

        if (AppMgr.CommAppMgr().CurrentScanner == 4) binding.scannerView.stopCamera();
    }

    private void showAlertPalletRequired() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        alertDialogBuilder.setTitle(getString(R.string.WMS));
        alertDialogBuilder.setMessage("Pallet code is required");
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialogBuilder.setPositiveButton("OK", (dialog, whichButton) -> {
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        hideKeBoard();
    }

    /**
     * Asks the window to keep the soft keyboard hidden and takes focus off the search view.
     */
    public void hideKeBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchReceive.clearFocus();
    }

    @Override
    public void getBarcode(String decodeResult) {
        actionReadBarcode(decodeResult);
    }

    @Override
    public void getBarcodeBroadcast(String scanResult) {
        actionReadBarcode(scanResult);
    }

    @Override
    public void handleResult(Result result) {
        // ZXing's Result.toString returns the decoded text, so this matches the other two
        // callbacks.
        actionReadBarcode(result.toString());
    }

    //Manage Scanner
    private void openZebraScanner() {
        // Both scanner objects are created on first use and reused; each open registers the
        // broadcast receiver again.
        if (barcode2D == null) {
            barcode2D = new Barcode2D();
        }
        barcode2D.open(ReceiveActivity.this, this);

        if (barcodeBroadcast == null) {
            barcodeBroadcast = new BarcodeBroadcast();
        }
        barcodeBroadcast.registerReceiverZebraScanner(ReceiveActivity.this, this);
    }

    public void closeZebraScanner() {
        // Scanning is stopped before the device is closed, and then the broadcast receiver is
        // unregistered.
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }

    public void actionReadBarcode(String value) {
        // Null reads are dropped. The lookup always runs with b true, so a PO match opens its
        // items at once.
        if (value != null) {
            searchBarcode(value, true);
        }
    }

    /**
     * ZXingScannerView stops delivering results after each one until resumeCameraPreview is
     * called. This rearms it 1500 ms later, and only while scanning is on with the camera scanner
     * selected.
     */
    public void resumeCameraScanner() {
        if (!isScanActive || AppMgr.CommAppMgr().CurrentScanner != 4)
            return;

        new Handler().postDelayed(() -> {
            binding.scannerView.resumeCameraPreview(this);
        }, 1500);
    }

    /**
     * Flips the user's scanner choice and applies it.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * The scanner codes handled here are 2, Zebra, and 4, camera; any other value only updates the
     * icon. This also clears the search, and refilters the vendors once renderVendors has created
     * vendorAdapter.
     */
    private void setScanActive(boolean isActive) {
        switch (AppMgr.CommAppMgr().CurrentScanner) {
            case 2:
                if (isActive)
                    openZebraScanner();
                else
                    closeZebraScanner();
                break;
            case 4:
                setScannerView(isActive);
                break;
        }

        binding.searchReceive.setQuery("", false);
        if (vendorAdapter != null) vendorAdapter.getFilter().filter("");
        // The icon stays enabled here, since this path is reached only through the toggle or the
        // fragment flow.
        setIconScanner(isActive, true);
    }

    /**
     * Sets the starting scanner state from the scanner code. Code 1 turns scanning off and hides
     * the icon; codes 2 and 4 start their scanner with the icon on. Zero or less leaves scanning
     * off with the icon disabled. Another positive code changes nothing here.
     */
    private void setupScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case 1:
                    isScanActive = false;
                    setIconScanner(false, false);
                    binding.scanIconReceive.setVisibility(View.GONE);
                    break;
                case 2://zebra
                    isScanActive = true;
                    openZebraScanner();
                    setIconScanner(true, true);
                    break;
                case 4://camera
                    isScanActive = true;
                    setScannerView(true);
                    setIconScanner(true, true);
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    /**
     * The camera view takes the search field's place while active; turning it off restores the
     * search field, clears the view's children and stops the camera.
     */
    private void setScannerView(boolean isActive) {
        if (isActive) {
            binding.searchReceive.setVisibility(View.GONE);
            binding.scannerView.setVisibility(View.VISIBLE);
            binding.scannerView.startCamera();
            resumeCameraScanner();
        } else {
            binding.searchReceive.setVisibility(View.VISIBLE);
            binding.scannerView.setVisibility(View.GONE);
            binding.scannerView.removeAllViews();
            binding.scannerView.stopCamera();
        }
    }

    /**
     * Red marks scanning on and blue marks off; updateEnabled false makes the icon unclickable, so
     * the toggle cannot be used.
     */
    private void setIconScanner(boolean isActive, boolean updateEnabled) {
        int color = getResources().getColor(isActive ? R.color.mainRedNortevik : R.color.mainBlueNortevik);
        binding.scanIconReceive.setColorFilter(color);
        binding.scanIconReceive.setEnabled(updateEnabled);
    }
}
