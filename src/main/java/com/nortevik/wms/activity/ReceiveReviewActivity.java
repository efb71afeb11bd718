/*
 * Shows purchase orders waiting to be received, lets the user narrow them by search text, vendor
 * and employee, and opens a detail fragment to review one order's items. onCreate sends two
 * separate POST requests through AppMgr. One builds the vendor filter list and the order list from
 * a nested vendor-to-order response; the other builds the employee filter list. showDetail fills
 * the side panel and sets currentPO, which the start-review button then uses to fetch that order's
 * items and merge them with the receive's own item lines. When the detail fragment posts a
 * "receive" result, the search is cleared and the orders are reloaded.
 */
package com.nortevik.wms.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.receive.ItemPODetailAdapter;
import com.nortevik.wms.adapter.receive.ReceiveReviewAdapter;
import com.nortevik.wms.databinding.ActivityReceiveReviewBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_PO_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the screen state in plain fields. Each response swaps the lists wholesale rather than
 * editing them in place, and the adapters are rebuilt around the new lists.
 */
public class ReceiveReviewActivity extends AppCompatActivity {

    /**
     * Created in onCreate before any method that touches views; every handler here assumes it is
     * set.
     */
    ActivityReceiveReviewBinding binding;
    ItemPODetailAdapter itemPODetailAdapter;
    /**
     * Replaced by a freshly built list on each successful load, then handed to a new
     * ReceiveReviewAdapter.
     */
    ArrayList<Struct_PurchaseOrder> receives = new ArrayList<>();
    ReceiveReviewAdapter receiveReviewAdapter;
    /**
     * After the first load, index 0 is the "all vendors" entry with id 0, and the vendors follow
     * in response order.
     */
    ArrayList<Struct_Vendor> vendorsSpinner = new ArrayList<>();
    /**
     * After a non-empty employee response, index 0 is the "all employees" entry with id 0.
     */
    ArrayList<Struct_Employee> employeesSpinner = new ArrayList<>();
    /**
     * Public selection state, null until the spinner reports its first selection; it is set before
     * the list filter is re-run.
     */
    public Struct_Vendor vendorSelected;
    public Struct_Employee employeeSelected;
    /**
     * The order shown in the detail panel. Only showDetail sets it, and the start-review button
     * and getPOItemsDetail read it, so both need showDetail to have run first.
     */
    public Struct_PurchaseOrder currentPO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is locked before super.onCreate, so phones are created in portrait from the
        // start.
        if (AppMgr.isPhone) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Locale and theme are applied before the layout is inflated, so the inflated views pick
        // up the chosen strings and styles.
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this,AppMgr.themeSelected);
        binding = ActivityReceiveReviewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Both loads run as separate requests. receiveReviewAdapter and the spinners stay unset
        // until their responses arrive, which is why the listeners below check for null.
        getReceiveForReview();
        getEmployees();

        // The filter labels start at the "all" text; the spinner callbacks overwrite them with the
        // selected entry's name.
        binding.textFilterVendorCenter.setText(getString(R.string.allVendors));
        binding.textFilterEmployeeCenter.setText(getString(R.string.allEmployees));

        binding.searchReceive.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                if (receiveReviewAdapter != null) {
                    receiveReviewAdapter.getFilter().filter(newText);
                    hideDetail();
                }
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke as well as on submit. The detail panel is hidden
                // because the shown order may drop out of the filtered list.
                if (receiveReviewAdapter != null) {
                    receiveReviewAdapter.getFilter().filter(newText);
                    hideDetail();
                }
                return false;
            }
        });

        // Info tab: reopens the detail panel if it is gone, shows the info layout and hides the
        // item list. The two tab buttons swap enabled and disabled drawables and white and blue
        // text.
        binding.btnInfo.setOnClickListener(v -> {
            if(binding.detailReceive.getVisibility() == View.GONE) binding.detailReceive.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.btnInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_enable_blue, null));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));
            binding.btnItems.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_disable_blue, null));
            binding.btnItems.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.poLayout.setVisibility(View.GONE);
        });

        // Items tab: unlike the info tab, it does not reopen a hidden detail panel.
        binding.btnItems.setOnClickListener(v -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.poLayout.setVisibility(View.VISIBLE);
            binding.btnItems.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_enable_blue, null));
            binding.btnItems.setTextColor(getResources().getColor(R.color.white));
            binding.btnInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_disable_blue, null));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });

        // Starts review of the shown order with isNew false; currentPO must already be set by
        // showDetail.
        binding.btnStartReview.setOnClickListener(v -> getPOItemsDetail(currentPO.cPoId, currentPO.vendor.cAccountId, false));
        // The close button is the way out, since onBackPressed ignores the back key.
        binding.closeReceive.setOnClickListener(v -> actionBack());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    /**
     * Opens the side panel for one order, fills its text fields, makes it currentPO and renders
     * its item lines.
     */
    public void showDetail(Struct_PurchaseOrder purchaseOrder) {
        binding.detailReceive.setVisibility(View.VISIBLE);
        receiveReviewAdapter.notifyDataSetChanged();
        // A zero cPoId prints as NA. For example, cPoId 0 with cImpOrderId 57 gives "PO #: NA-57",
        // and cPoId 812 gives "PO #: 812-57".
        String cPoId = (purchaseOrder.cPoId == 0) ? "NA" : String.valueOf(purchaseOrder.cPoId);
        binding.cAccountId.setText(String.format(Locale.getDefault(), "PO #: %s-%d", cPoId, purchaseOrder.cImpOrderId));
        binding.company.setText(purchaseOrder.vendor.company);
        binding.receiveBy.setText(String.format(Locale.getDefault(),"Receive by: %s", purchaseOrder.employeeName));
        binding.refNumber.setText(String.format(Locale.getDefault(), getString(R.string.refNumberPOandValue),  String.valueOf(purchaseOrder.cImpOrderId) ));
        // Two decimals, so a totalAmount of 1234.5 shows "Amount: $1234.50".
        binding.amount.setText(String.format(Locale.getDefault(),"Amount: $%.2f", purchaseOrder.totalAmount));
        binding.addressReceive.setText(purchaseOrder.vendor.addressLine);
        // A missing email is written back as "NA" on the vendor object itself. Every order of that
        // vendor shares that instance, so all of them see the change.
        if(purchaseOrder.vendor.email == null || purchaseOrder.vendor.email.isEmpty() ) purchaseOrder.vendor.email = "NA";
        binding.email.setText(purchaseOrder.vendor.email);
        // currentPO is set before the item list is rendered and is what the start-review button
        // acts on.
        currentPO = purchaseOrder;
        renderItemPO(purchaseOrder.detail);
    }

    /**
     * A new adapter is built on each call, so any state held by the previous item adapter is
     * discarded.
     */
    public void renderItemPO(ArrayList<Struct_PO_Item> details) {
        itemPODetailAdapter = new ItemPODetailAdapter(this, details);
        binding.recyclerPO.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPO.setAdapter(itemPODetailAdapter);
        // Clears any view animation attached to the list.
        binding.recyclerPO.setAnimation(null);
    }

    /**
     * Needs receiveReviewAdapter to exist; the search and spinner handlers check for null before
     * calling it.
     */
    public void hideDetail() {
        binding.detailReceive.setVisibility(View.GONE);
        receiveReviewAdapter.notifyDataSetChanged();
    }

    public boolean isDetailVisible() {
        return binding.detailReceive.getVisibility() == View.VISIBLE;
    }

    /**
     * The only call to finish in this class.
     */
    public void actionBack() {
        finish();
    }

    private void renderVendor() {
        // A plain ArrayAdapter would show each vendor's toString(). Both views are overridden to
        // show the company name instead, with 14sp text and 30-pixel padding.
        ArrayAdapter<Struct_Vendor> adapterVendor = new ArrayAdapter<Struct_Vendor>(this, android.R.layout.simple_spinner_item, vendorsSpinner) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(14);
                textView.setText(vendorsSpinner.get(position).company);
                textView.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                textView.setPadding(30, 30, 30, 30);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                // Only the dropdown rows are centered; the collapsed view keeps its default
                // gravity.
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                textView.setText(vendorsSpinner.get(position).company);
                textView.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                textView.setPadding(30, 30, 30, 30);
                return view;
            }
        };
        binding.vendorSpinner.setAdapter(adapterVendor);
        // Tapping anywhere in the surrounding filter layout opens the spinner's dropdown.
        binding.layoutFilterVendor.setOnClickListener(v -> {
            binding.vendorSpinner.performClick();
        });
        binding.vendorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner also reports its initial selection once the adapter is set. Position
                // 0, the "all vendors" entry, therefore becomes vendorSelected without any user
                // tap.
                vendorSelected = Objects.requireNonNull(adapterVendor.getItem(i));
                binding.textFilterVendorCenter.setText(Objects.requireNonNull(adapterVendor.getItem(i)).company);
                if (receiveReviewAdapter != null) {
                    // The filter re-runs with the current search text rather than an empty one, so
                    // the typed query still applies alongside the new selection.
                    receiveReviewAdapter.getFilter().filter(binding.searchReceive.getQuery().toString());
                    hideDetail();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                System.out.println("NOTHING SELECTED VENDOR");
            }
        });
    }

    /**
     * Same pattern as renderVendor, showing employee names; only called after a non-empty employee
     * response.
     */
    private void renderEmployee(){
        ArrayAdapter<Struct_Employee> adapterEmployee = new ArrayAdapter<Struct_Employee>(this, android.R.layout.simple_spinner_item, employeesSpinner) {
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(14);
                textView.setText(employeesSpinner.get(position).name);
                textView.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                textView.setPadding(30, 30, 30, 30);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                textView.setText(employeesSpinner.get(position).name);
                textView.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                textView.setPadding(30, 30, 30, 30);
                return view;
            }
        };
        binding.employeeSpinner.setAdapter(adapterEmployee);
        binding.layoutFilterEmployee.setOnClickListener(v -> binding.employeeSpinner.performClick());
        binding.employeeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // As with vendors, the spinner's initial report makes the "all employees" entry
                // the first employeeSelected.
                employeeSelected = Objects.requireNonNull(adapterEmployee.getItem(i));
                binding.textFilterEmployeeCenter.setText(Objects.requireNonNull(adapterEmployee.getItem(i)).name);
                if (receiveReviewAdapter != null) {
                    receiveReviewAdapter.getFilter().filter(binding.searchReceive.getQuery().toString());
                    hideDetail();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                System.out.println("NOTHING SELECTED EMPLOYEE");
            }
        });
    }

    /**
     * Called after every successful load; a new adapter replaces the old one rather than being
     * told the data changed.
     */
    public void renderReceives() {
        receiveReviewAdapter = new ReceiveReviewAdapter(receives, this);
        binding.recyclerReceiveReview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerReceiveReview.setAdapter(receiveReviewAdapter);
        binding.recyclerReceiveReview.setAnimation(null);
    }

    /**
     * Loads orders pending receipt within a six-month window around today, grouped by vendor. It
     * rebuilds the order list and the vendor spinner from the response.
     */
    public void getReceiveForReview(){
        binding.loadingView.setVisibility(View.VISIBLE);
        final ArrayList<Struct_Vendor> vendors = new ArrayList<>();
        ArrayList<Struct_PurchaseOrder> purchaseOrders = new ArrayList<>();
        // The synthetic "all vendors" entry, id 0, goes first so it sits at position 0 in the
        // spinner.
        Struct_Vendor vendorTitle = new Struct_Vendor(0,getString(R.string.allVendors));
        vendors.add(vendorTitle);
        JSONObject json = new JSONObject();
        // Names and values are paired by index, so both arrays must have the same length.
        String[] parameterName = {"fromDate","toDate"};
        Date currentDate = new Date();
        // Date.setMonth is lenient. February minus three becomes November of the previous year,
        // and 31 May minus three becomes 31 February, which rolls over to 3 March in a non-leap
        // year.
        currentDate.setMonth(currentDate.getMonth() -3);
        Date nextDate = new Date();
        nextDate.setMonth(nextDate.getMonth() +3);
        // Both ends of the window are formatted by DateConvert.shortFormatUS.
        String[] parameterValues = {DateConvert.shortFormatUS(currentDate), DateConvert.shortFormatUS(nextDate) };
        try{
            JSONArray ar1 = new JSONArray();
            JSONObject obj;
            for (int i = 0; i < parameterName.length; i++) {
                obj = new JSONObject();
                obj.put("parameterName", parameterName[i]);
                obj.put("parameterValue", parameterValues[i]);
                ar1.put(obj);
            }
            // The body carries the token, source "get_pending_to_receive", and element, an array
            // of parameterName and parameterValue pairs.
            json.put("token", AppMgr.token);
            json.put("source", "get_pending_to_receive");
            json.put("element", ar1);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        System.out.println("JSON-RECEIVE-FOR-REVIEW: " + json);
        // All parsing happens in the callback; until it runs, the loading overlay stays visible.
        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, statusResponse, e) -> {
            if (statusCode == 200) {

                try {
                    JSONArray array = new JSONArray(response);
                    // An empty response still replaces both lists below (the vendors keep only the
                    // "all" entry), so orders received since the last load leave the screen.
                    if (array.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for(int i = 0; i < array.length(); i++) {
                            // Each element is read twice: Gson maps the vendor fields, and
                            // org.json reads the nested "detail" text that holds that vendor's
                            // orders. Vendors are added even when they have no orders.
                            Struct_Vendor vendor = gson.fromJson(array.getString(i), Struct_Vendor.class);
                            vendors.add(vendor);
                            JSONObject jsonObject = array.getJSONObject(i);
                            JSONArray purchaseArray = new JSONArray(jsonObject.getString("detail"));
                            if(purchaseArray.length() > 0) {
                                for (int j = 0; j < purchaseArray.length(); j++) {
                                    Struct_PurchaseOrder purchaseOrder = gson.fromJson(purchaseArray.getString(j), Struct_PurchaseOrder.class);
                                    // All orders of one vendor share this single vendor instance.
                                    purchaseOrder.vendor = vendor;
                                    if (purchaseOrder.orderReqDate != null && !purchaseOrder.orderReqDate.isEmpty()) {
                                        // Non-empty request dates are reformatted through
                                        // DateConvert.tFormat; null or empty ones are left as
                                        // received.
                                        purchaseOrder.orderReqDate = DateConvert.tFormat(purchaseOrder.orderReqDate);
                                    }
                                    JSONObject purchaseObject =purchaseArray.getJSONObject(j);
                                    // Gson has already filled purchaseOrder.detail from the same
                                    // JSON, so position k in detailArray matches detail.get(k).
                                    // This loop attaches the random-weight lines read from
                                    // "WeightItem".
                                    if(purchaseObject.has("detail")){
                                        JSONArray detailArray = new JSONArray(purchaseObject.getString("detail"));
                                        if(detailArray.length() > 0){
                                            for(int k =0;k < detailArray.length(); k++){
                                                JSONObject itemPO = detailArray.getJSONObject(k);
                                                try{
                                                    if(itemPO.has("WeightItem")){
                                                        System.out.println(itemPO.getString("WeightItem").toString());
                                                        // WeightItem holds a JSON array of weight lines,
                                                        // which is copied into a new mutable list.
                                                        Struct_DetailRandomWeight[] posRW = gson.fromJson(itemPO.getString("WeightItem"), Struct_DetailRandomWeight[].class);
                                                        System.out.println("posRW: "+posRW.length );
                                                        purchaseOrder.detail.get(k).detailRandomWeight = new ArrayList<>(Arrays.asList(posRW));
                                                    }

                                                }catch (Exception exception){
                                                    System.out.println("Error converting data of random weight");
                                                    exception.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    purchaseOrders.add(purchaseOrder);
                                }
                            }
                        }
                    }
                    // Both lists are replaced only after the whole response has parsed. A
                    // JSONException leaves the previous lists and adapters in place.
                    vendorsSpinner = vendors;
                    receives = purchaseOrders;
                    renderReceives();
                    // A new spinner adapter is built on every load, so the spinner entries match
                    // the vendors of the latest response.
                    renderVendor();
                    binding.loadingView.setVisibility(View.GONE);
                } catch (JSONException jsonException) {
                    binding.loadingView.setVisibility(View.GONE);
                    jsonException.printStackTrace();
                }
            }else{
                // A non-200 status goes to showMessageError, which also hides the overlay.
                showMessageError(statusCode);
            }
        }, json);
    }

    /**
     * Maps status codes to alert text: 0 is treated as offline, 401 as a token error and 500 as a
     * server error. Any other code is shown as its bare number, so 404 shows "404".
     */
    private void showMessageError(int statusCode){
        binding.loadingView.setVisibility(View.GONE);
        switch(statusCode){
            case 0:
                AppMgr.CommAppMgr().ShowAlertMessage(ReceiveReviewActivity.this,getString(R.string.error_offLine));
                break;
            case 500:
                AppMgr.CommAppMgr().ShowAlertMessage(ReceiveReviewActivity.this,getString(R.string.error_server));
                break;
            case 401:
                AppMgr.CommAppMgr().ShowAlertMessage(ReceiveReviewActivity.this,getString(R.string.error_token));
                break;
            default:
                AppMgr.CommAppMgr().ShowAlertMessage(ReceiveReviewActivity.this,String.valueOf(statusCode));
                break;
        }
    }
    
    /**
     * Loads the employee filter list through the "get_DropdownList" source with list id "34" and
     * an empty Parameters value; unlike the other loads, it does not show the loading overlay.
     */
    public void getEmployees(){
        ArrayList<Struct_Employee> employees = new ArrayList<>();
        // The "all employees" entry with id 0 is placed first.
        Struct_Employee eFirst = new Struct_Employee(0,getString(R.string.allEmployees));
        employees.add(eFirst);
        JSONObject json = new JSONObject();
        String [] parameterName = {"DropdownListId","Parameters"};
        String [] parameterValue = {"34",""};
        try{
            JSONArray ar1 = new JSONArray();
            JSONObject obj;
            for(int i = 0;i < parameterName.length; i++) {
                obj = new JSONObject();
                obj.put("parameterName",parameterName[i]);
                obj.put("parameterValue",parameterValue[i]);
                ar1.put(obj);
            }
            json.put("token", AppMgr.token);
            json.put("source", "get_DropdownList");
            json.put("element",ar1);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        System.out.println("JSON-EMPLOYEES:" + json);
        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, message, module) -> {
            if (statusCode == 200) {
                try {
                    // Each row supplies ValueID as the employee id and Description as the name.
                    JSONArray array = new JSONArray(response);
                    // Unlike the vendor load, an empty response leaves employeesSpinner untouched,
                    // so the spinner is not built until a non-empty list arrives.
                    if (array.length() > 0) {
                        for(int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            Struct_Employee ur = new Struct_Employee();
                            ur.cEmployeeId = jsonObject.getInt("ValueID");
                            ur.name = jsonObject.getString("Description");
                            employees.add(ur);
                        }
                        employeesSpinner = employees;
                        renderEmployee();
                    }
                } catch (JSONException jsonException) {
                    // Parse errors are only logged; the spinner keeps whatever it showed before.
                    jsonException.printStackTrace();
                }
            }else{
                showMessageError(statusCode);
            }
        }, json);
    }

    /**
     * Fetches the item rows of order cPoId for account cAccountId, merges them with the matching
     * lines of currentPO.detail and opens the review fragment. currentPO must be set, since both
     * the merge and the fragment call read it.
     */
    public void getPOItemsDetail(int cPoId, int cAccountId, boolean isNew){
        binding.loadingView.setVisibility(View.VISIBLE);
        final ArrayList<Struct_PO_Item> pois = new ArrayList<>();
        JSONObject json = new JSONObject();
        String[] parameterName = {"cPoId","cAccountId"};
        // The ids travel as strings inside the element array.
        String[] parameterValues = {String.valueOf(cPoId), String.valueOf(cAccountId) };
        try{
            JSONArray ar1 = new JSONArray();
            JSONObject obj;
            for (int i = 0; i < parameterName.length; i++) {
                obj = new JSONObject();
                obj.put("parameterName", parameterName[i]);
                obj.put("parameterValue", parameterValues[i]);
                ar1.put(obj);
            }
            json.put("token", AppMgr.token);
            json.put("element", ar1);
            json.put("source", "wms_getPOItems");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        System.out.println("JSON POITEMS: " + json );
        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, statusResponse, e) -> {
            if (statusCode == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray tableOneArray = jsonObject.getJSONArray("Table");
                    // Throws when the response has no "Table1" array
                    jsonObject.getJSONArray("Table1");
                    if (tableOneArray.length() > 0) {
                        for (int i = 0; i < tableOneArray.length(); i++) {
                            JSONObject object = tableOneArray.getJSONObject(i);
                            Struct_PO_Item poItem = new Struct_PO_Item();
                            // index records the row's position in the response.
                            poItem.index = i;
                            poItem.cPOItemXrefId = object.getInt("cPOItemXrefId");
                            poItem.cPoId = object.getInt("cPoId");
                            poItem.cItemId = object.getInt("cItemId");
                            poItem.cItemGroupId = object.getInt("cItemGroupId");
                            poItem.groupName = object.getString("category");
                            poItem.vendorCode = object.getString("vendorCode");
                            poItem.code = object.getString("itemCode");
                            poItem.upcCode = object.getString("upcCode");
                            poItem.itemName = object.getString("itemName");
                            poItem.itemLineNumber = object.getInt("itemLineNumber");
                            // Prices, quantities and weights arrive as strings and are parsed with
                            // Float.parseFloat. A non-numeric value throws and ends in the alert
                            // shown by the catch below.
                            poItem.unitPrice = Float.parseFloat(object.getString("unitPrice"));
                            poItem.packSize = object.getInt("packSize");
                            poItem.unitTypeCode = object.getString("unitTypeCode");
                            poItem.quantity = Float.parseFloat(object.getString("quantity"));
                            poItem.quantityReceived =  object.getInt("quantityReceived");
                            poItem.quantityHistoryReceived = object.getInt("qtyReceived");
                            poItem.cWarehouseLocationId = object.getInt("cWarehouseLocationId");
                            poItem.unitWeight = Float.parseFloat(object.getString("unitWeight"));
                            poItem.nameFile = object.getString("nameFile");
                            poItem.sortId = object.getInt("SortId");

                            // A SortId of 0 is replaced by 1000000, so in an ascending sort such
                            // items fall after every item with a real position.
                            if(poItem.sortId == 0) {
                                poItem.sortId = 1000000;
                            }

                            poItem.isRandomWeight = false;
                            // isRandomW may be absent or JSON null; both leave the flag false, and
                            // only the value 1 turns it on.
                            if(object.has("isRandomW") && !object.isNull("isRandomW")){
                                poItem.isRandomWeight = ( object.getInt("isRandomW") == 1 );
                            }
                            // A missing image or missing notes become empty strings rather than
                            // null.
                            if (object.has("image")) {
                                poItem.base64Img = object.getString("image");
                            } else {
                                poItem.base64Img = "";
                            }

                            if (object.has("notes")) {
                                poItem.itemNote = object.getString("notes");
                            } else {
                                poItem.itemNote = "";
                            }

                            poItem.isAddInZero = false;

                            // Every line of currentPO.detail with the same cItemId is merged with
                            // no break, so if several match, the last one wins for poItem. Values
                            // flow both ways: the server row takes ids, received quantity, note,
                            // image and weight data from the receive line. The receive line takes
                            // unit type and ordered quantity from the server. For example, server
                            // quantity 12 and receive line quantityReceived 10 give poItem 10
                            // received of 12, and the receive line's quantity becomes 12.
                            for (Struct_PO_Item itemPO : currentPO.detail) {
                                if (poItem.cItemId == itemPO.cItemId) {
                                    poItem.cPOItemXrefId = itemPO.cPOItemXrefId;
                                    poItem.receiveItemXrefId = itemPO.receiveItemXrefId;
                                    poItem.quantityReceived = itemPO.quantityReceived;
                                    poItem.itemNote = itemPO.itemNote;
                                    // A null image on the receive line is stored as an empty
                                    // string.
                                    poItem.base64Img = itemPO.base64Img == null ? "" : itemPO.base64Img;
                                    poItem.isAddInZero = itemPO.isAddInZero;
                                    itemPO.unitTypeCode = poItem.unitTypeCode;
                                    itemPO.quantity = poItem.quantity;
                                    poItem.isRandomWeight = itemPO.isRandomWeight;
                                    poItem.detailRandomWeight = itemPO.detailRandomWeight;
                                }
                            }
                            pois.add(poItem);
                        }
                        // Only reached when Table had rows. It runs before the fragment is built,
                        // so whatever the database helper sets on the items is in place when the
                        // fragment receives them.
                        AppMgr.MainDBHelper.getItemProperties(pois, currentPO.cAccountId);
                    }
                    Struct_Vendor vendor = currentPO.vendor;
                    // Called even when Table is empty, so the fragment then opens with an empty
                    // item list.
                    loadReceiveDetail(pois, vendor, isNew, cPoId, currentPO.detail, currentPO);
                    // The no-argument Handler uses the current thread's Looper; the overlay stays
                    // up for 1.5 seconds after the fragment transaction is committed.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> binding.loadingView.setVisibility(View.GONE), 1500);
                } catch (Exception exception) {
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(this, exception.getMessage());
                }
            }else{
                showMessageError(statusCode);
            }
        }, json);
    }

    /**
     * The back key is swallowed and super is never called, so the activity stays open until
     * closeReceive calls actionBack.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    /**
     * Called when the detail fragment posts a "receive" result. It clears the search without
     * submitting, hides the panel and reloads the orders, which rebuilds the list and the vendor
     * spinner but not the employee spinner.
     */
    public void refreshActivity() {
        binding.searchReceive.setQuery("", false);
        hideDetail();
        getReceiveForReview();
    }

    private void loadReceiveDetail(ArrayList<Struct_PO_Item> pois, Struct_Vendor vendor, boolean isNew, int cPoId, ArrayList<Struct_PO_Item> details, Struct_PurchaseOrder purchaseOrder) {
        ReceiveDetailFragment fragment = new ReceiveDetailFragment();
        // Passes 0 and an empty string for two of the fragment's arguments, and reads
        // currentPO.cImpOrderId, so currentPO must be set here too.
        fragment.setData(pois, this, vendor, isNew, cPoId,  details, 0, "",currentPO.cImpOrderId,purchaseOrder);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // The fragment is added, not swapped in: it is layered over the base container under the
        // tag "fragmentReceiveReview", and no back-stack entry is recorded.
        fragmentTransaction.add(binding.baseReceiveReview.getId(), fragment, "fragmentReceiveReview").commit();

        // FragmentManager keeps one listener per result key, so registering again on each open
        // replaces the previous one; the listener is tied to this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener("receive", this, (requestKey, bundle) -> refreshActivity());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev,this);
        return super.dispatchTouchEvent(ev);
    }
}
