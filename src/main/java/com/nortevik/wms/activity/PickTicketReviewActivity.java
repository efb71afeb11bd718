package com.nortevik.wms.activity;

import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicketReview.OrderReviewAdapter;
import com.nortevik.wms.databinding.ActivityPickTicketReviewBinding;
import com.nortevik.wms.fragments.PickTicketPrintFragment;
import com.nortevik.wms.fragments.PickTicketReviewDetailFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order list shared by two modules, told apart by the "Module" extra. "PICKING REVIEW" lists the
 * orders whose pick tickets wait for review (app_wms_get_pickticket_review) and opens
 * PickTicketReviewDetailFragment; "PRINT LABEL" lists invoices (app_wms_get_invoice_labels) and
 * opens PickTicketPrintFragment. Scans filter the list and open the first match.
 */
public class PickTicketReviewActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    public ActivityPickTicketReviewBinding binding;
    public String moduleName = "PICKING REVIEW";
    public boolean showOrderInvRefNumber = false;
    /**
     * True while scanning is on; typing then does not filter, only a submitted query or a scan.
     */
    public boolean isScanActive = false;
    /**
     * Set before a filter that comes from a scan; the adapter clears it.
     */
    public boolean isSearchScan = false;

    OrderReviewAdapter orderReviewAdapter;
    ArrayList<Struct_Order> allOrders = new ArrayList<>();
    ArrayList<Struct_Employee> allSalesRep = new ArrayList<>();
    ArrayList<Struct_cTruck> allTrucks = new ArrayList<>();
    String cContactId = "";
    boolean isPickingReview = true;

    int colorRed, colorLightGrey;

    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityPickTicketReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("Module") != null) {
            moduleName = extras.getString("Module");
        }
        isPickingReview = moduleName.equals("PICKING REVIEW");
        binding.titleModule.setText(isPickingReview ? getString(R.string.pickReviewMenu) : getString(R.string.printLabelMenu));

        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (config != null && config.parameter != null) cContactId = config.parameter;
        config = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (config != null && config.getValue() != null) {
            showOrderInvRefNumber = config.getValue().equals("true");
        }

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);

        binding.recyclerViewOrders.setLayoutManager(new LinearLayoutManager(this));

        // Only the review works with committed tickets.
        binding.filterCommit.setVisibility(isPickingReview ? View.VISIBLE : View.GONE);
        binding.filterCommit.setChecked(true);
        binding.filterCommit.setOnCheckedChangeListener((button, checked) -> {
            if (orderReviewAdapter != null) {
                orderReviewAdapter.showOrdersCommitted = checked;
                orderReviewAdapter.getFilter().filter(binding.search.getQuery());
            }
        });

        renderSalesRep();
        renderTrucks();
        initParametersSearch();

        binding.fromSearch.setFocusable(false);
        binding.toSearch.setFocusable(false);
        binding.fromSearch.setOnClickListener(v -> showDatePicker(binding.fromSearch));
        binding.toSearch.setOnClickListener(v -> showDatePicker(binding.toSearch));

        binding.filterOrders.setOnClickListener(v -> showFormSearch(!binding.drawerLayout.isDrawerOpen(GravityCompat.END)));
        binding.imgBackFilter.setOnClickListener(v -> showFormSearch(false));
        binding.btnStartSearch.setOnClickListener(v -> {
            AppMgr.disableView(v);
            readParametersSearch();
            showFormSearch(false);
            refreshOrders();
        });
        binding.btnClearSearch.setOnClickListener(v -> {
            initParametersSearch();
            showFormSearch(false);
            refreshOrders();
        });
        binding.syncOrders.setOnClickListener(v -> {
            AppMgr.disableView(v);
            refreshOrders();
        });
        binding.imgBackPick.setOnClickListener(v -> finish());

        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (orderReviewAdapter != null) {
                    // While scanning, a submitted query counts as a scan.
                    isSearchScan = isScanActive;
                    orderReviewAdapter.getFilter().filter(query);
                }
                if (isScanActive) binding.search.setQuery("", false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (isScanActive) return false;
                if (orderReviewAdapter != null) orderReviewAdapter.getFilter().filter(newText);
                return false;
            }
        });

        refreshOrders();
        setConfigurationScanner();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    // region Search form
    /**
     * Defaults: no order, reference, account or date filter; every sales rep and truck.
     */
    private void initParametersSearch() {
        Common.searchParams.refNumber = "";
        Common.searchParams.accountNumber = "";
        Common.searchParams.fromDateStr = "";
        Common.searchParams.toDateStr = "";
        Common.searchParams.salesRepId = "0";
        Common.searchParams.truckId = "0";

        binding.orderNumSearch.setText("");
        binding.refNumSearch.setText("");
        binding.accountSearch.setText("");
        binding.fromSearch.setText("");
        binding.toSearch.setText("");
        binding.salesRepSearch.setSelection(0);
        binding.truckSearch.setSelection(0);
    }

    private void readParametersSearch() {
        Common.searchParams.refNumber = binding.refNumSearch.getText().toString().trim();
        Common.searchParams.accountNumber = binding.accountSearch.getText().toString().trim();
        Common.searchParams.fromDateStr = binding.fromSearch.getText().toString().trim();
        Common.searchParams.toDateStr = binding.toSearch.getText().toString().trim();
        int salesRep = binding.salesRepSearch.getSelectedItemPosition();
        Common.searchParams.salesRepId = salesRep > 0 ? String.valueOf(allSalesRep.get(salesRep).cContactId) : "0";
        int truck = binding.truckSearch.getSelectedItemPosition();
        Common.searchParams.truckId = truck > 0 ? String.valueOf(allTrucks.get(truck).getcTruckId()) : "0";
    }

    private void renderSalesRep() {
        allSalesRep = AppMgr.MainDBHelper.getAllSalesReps(this);
        ArrayAdapter<Struct_Employee> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, allSalesRep);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.salesRepSearch.setAdapter(adapter);
    }

    private void renderTrucks() {
        allTrucks = AppMgr.MainDBHelper.getAllTrucks(this);
        ArrayAdapter<Struct_cTruck> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, allTrucks);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.truckSearch.setAdapter(adapter);
    }

    private void showDatePicker(EditText field) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar selected = Calendar.getInstance();
            selected.set(year, month, day);
            field.setText(DateConvert.shortFormatUS(selected.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showFormSearch(boolean show) {
        if (show) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        }
    }
    // endregion

    // region Orders
    public void refreshOrders() {
        showLoading(true);
        String ids = binding.orderNumSearch.getText().toString().trim();
        if (isPickingReview) {
            getOrdersReview(ids);
        } else {
            getInvoicesLabel(ids);
        }
    }

    private JSONObject buildRequest(String source, String[] names, String[] values) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray element = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                JSONObject parameter = new JSONObject();
                parameter.put("parameterName", names[i]);
                parameter.put("parameterValue", values[i]);
                element.put(parameter);
            }
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", source);
            jsonObject.put("element", element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same request and parsing as PickTicketReviewDetailFragment.getOrders.
     */
    private void getOrdersReview(String cOrderIds) {
        JSONObject jsonObject = buildRequest("app_wms_get_pickticket_review",
                new String[]{"cOrderIds", "RefNumbers", "cAccountIds", "fromDate", "toDate"},
                new String[]{cOrderIds, Common.searchParams.refNumber, Common.searchParams.accountNumber, Common.searchParams.fromDateStr, Common.searchParams.toDateStr});
        System.out.println("JSON-ORDERS-REVIEW:" + jsonObject.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((response, status, message, requestTag) -> {
            if (status == HttpURLConnection.HTTP_OK) {
                ArrayList<Struct_Order> orders = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response);
                    Gson gson = new GsonBuilder().create();
                    for (int i = 0; i < array.length(); i++) {
                        Struct_Order order = gson.fromJson(array.getString(i), Struct_Order.class);
                        JSONObject orderObject = array.getJSONObject(i);

                        Struct_PickTicket[] pickTickets = gson.fromJson(orderObject.getString("PickTicketDetail"), Struct_PickTicket[].class);
                        order.detailPickTickets = new ArrayList<>(Arrays.asList(pickTickets));
                        Struct_PickItem[] pickItems = gson.fromJson(orderObject.getString("ItemOnOrder"), Struct_PickItem[].class);
                        order.detailPickItems = new ArrayList<>(Arrays.asList(pickItems));

                        order.totalLines = 0;
                        order.totalBoxes = 0;
                        for (Struct_PickTicket ticket : order.detailPickTickets) {
                            order.totalLines += ticket.getTotalLinesPicked();
                            order.totalBoxes += ticket.getTotalBoxes();
                        }
                        if (order.shipToAddress == null) order.shipToAddress = "";
                        if (order.accountName == null) order.accountName = "";
                        orders.add(order);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                    Toast.makeText(PickTicketReviewActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                allOrders = orders;
                renderOrders();
            } else {
                showLoading(false);
                AppMgr.showMessageError(status, message, PickTicketReviewActivity.this);
            }
        }, jsonObject);
    }

    /**
     * Same request and parsing as PickTicketDetailFragment.getInvoiceToPrint, for a range.
     */
    private void getInvoicesLabel(String cInvoiceIds) {
        JSONObject jsonObject = buildRequest("app_wms_get_invoice_labels",
                new String[]{"cInvoiceIds", "DateTypeId", "cAccountIds", "fromDate", "toDate", "cContactId"},
                new String[]{cInvoiceIds, "1", Common.searchParams.accountNumber, Common.searchParams.fromDateStr, Common.searchParams.toDateStr, cContactId});
        System.out.println("JSON-INVOICE-LABELS:" + jsonObject.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((response, status, message, requestTag) -> {
            if (status == HttpURLConnection.HTTP_OK) {
                ArrayList<Struct_Order> invoices = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response);
                    Gson gson = new GsonBuilder().create();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject invoiceObject = array.getJSONObject(i);
                        Struct_Order invoice = gson.fromJson(array.getString(i), Struct_Order.class);
                        try {
                            String boxNo = invoiceObject.getString("BoxNo");
                            invoice.boxNo = Integer.parseInt(boxNo.isEmpty() ? "0" : boxNo);
                        } catch (Exception ie) {
                            ie.printStackTrace();
                        }
                        if (invoice.shipToAddress == null) invoice.shipToAddress = "";
                        if (invoice.accountName == null) invoice.accountName = "";
                        if (invoice.shipDate != null && !invoice.shipDate.isEmpty()) {
                            invoice.shipDate = DateConvert.stringToStringWithFormat(invoice.shipDate, DateConvert.SERVER_FORMAT, "MM/dd/yyyy");
                        }
                        if (invoice.invoiceDate != null && !invoice.invoiceDate.isEmpty()) {
                            invoice.invoiceDate = DateConvert.stringToStringWithFormat(invoice.invoiceDate, DateConvert.SERVER_FORMAT, "MM/dd/yyyy");
                        }
                        // The server number stays in refNumber; invoiceNo shows the id unless the
                        // reference number is configured.
                        invoice.refNumber = invoice.invoiceNo;
                        if (!showOrderInvRefNumber) {
                            invoice.invoiceNo = String.valueOf(invoice.invoiceId);
                        }
                        Struct_Box[] boxes = gson.fromJson(invoiceObject.getString("BoxList"), Struct_Box[].class);
                        invoice.boxList = new ArrayList<>(Arrays.asList(boxes));
                        invoices.add(invoice);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                    Toast.makeText(PickTicketReviewActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                allOrders = invoices;
                renderOrders();
            } else {
                showLoading(false);
                AppMgr.showMessageError(status, message, PickTicketReviewActivity.this);
            }
        }, jsonObject);
    }

    /**
     * Sales rep and truck are not request parameters, so they are applied to the answer here.
     */
    private void renderOrders() {
        ArrayList<Struct_Order> orders = new ArrayList<>();
        for (Struct_Order order : allOrders) {
            boolean salesRepPass = Common.searchParams.salesRepId.equals("0") || Common.searchParams.salesRepId.equals(String.valueOf(order.accountRepId));
            boolean truckPass = Common.searchParams.truckId.equals("0") || Common.searchParams.truckId.equals(String.valueOf(order.cTruckId));
            if (salesRepPass && truckPass) orders.add(order);
        }

        orderReviewAdapter = new OrderReviewAdapter(orders, this);
        orderReviewAdapter.showOrdersCommitted = binding.filterCommit.isChecked();
        binding.recyclerViewOrders.setAdapter(orderReviewAdapter);
        binding.textEmpty.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);
        // Applies the committed-only rule and any text already in the search box.
        orderReviewAdapter.getFilter().filter(binding.search.getQuery().toString());
        showLoading(false);
        hideKeyboard();
    }

    /**
     * Opens the order (review) or the invoice (label print) over the list.
     */
    public void optionSelectItem(Struct_Order order, int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);

        if (isPickingReview) {
            PickTicketReviewDetailFragment detailFragment = new PickTicketReviewDetailFragment();
            detailFragment.ordersList = orderReviewAdapter.orders;
            detailFragment.orderSelected = order;
            detailFragment.indexOrder = index;
            detailFragment.showOrderInvRefNumber = showOrderInvRefNumber;
            transaction.add(binding.basePickTicketReview.getId(), detailFragment, "DETAIL_PICK_TICKET_REVIEW");

            fragmentManager.setFragmentResultListener("DETAIL_PICK_TICKET_REVIEW_RESULT", this, (requestKey, result) -> {
                if ("EVENT_BACK".equals(result.getString("EVENT"))) {
                    if (result.getBoolean("DATA_MODIFIED")) refreshOrders();
                    setStateScanner(isScanActive);
                }
            });
        } else {
            PickTicketPrintFragment printFragment = new PickTicketPrintFragment();
            ArrayList<Struct_Order> orders = new ArrayList<>();
            orders.add(order);
            printFragment.orders = orders;
            printFragment.showOrderInvRefNumber = showOrderInvRefNumber;
            transaction.add(binding.basePickTicketReview.getId(), printFragment, "PRINT");
        }
        transaction.commit();

        // Scanning pauses while the order is open.
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == 2) closeScan();
            if (AppMgr.CommAppMgr().CurrentScanner == 4) binding.scannerView.stopCamera();
        }, 1000);
    }

    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    // endregion

    // region Scanner
    private void setConfigurationScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            isScanActive = true;
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
            }
            setStateScanner(true);
        } else {
            binding.barCode.setVisibility(View.GONE);
        }
        binding.barCode.setOnClickListener(v -> {
            isScanActive = !isScanActive;
            setStateScanner(isScanActive);
        });
    }

    private void setStateScanner(boolean active) {
        binding.barCode.setColorFilter(active ? colorRed : colorLightGrey);
        if (active) {
            hideKeyboard();
            if (AppMgr.CommAppMgr().CurrentScanner == 2) openScan();
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }
        } else {
            binding.search.clearFocus();
            if (orderReviewAdapter != null) orderReviewAdapter.getFilter().filter("");
            if (AppMgr.CommAppMgr().CurrentScanner == 2) closeScan();
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
                binding.scannerView.stopCamera();
            }
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        if (orderReviewAdapter != null) {
            isSearchScan = true;
            orderReviewAdapter.getFilter().filter(rawResult.getText());
        } else {
            resumeCameraScanner();
        }
    }

    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 4) {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    public void actionReadBarcode(String code) {
        if (isScanActive && code != null) {
            if (code.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, getBaseContext());
            } else if (orderReviewAdapter != null) {
                isSearchScan = true;
                orderReviewAdapter.getFilter().filter(code);
            }
        }
    }

    public void openScan() {
        if (barcode2D != null) barcode2D.open(this, this);
        if (barcodeBroadcast != null) barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }

    public void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if (barcodeBroadcast != null) barcodeBroadcast.unregisterReceiverZebraScanner(this);
    }
    // endregion

    public void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        // A keyboard-wedge scanner (type 1) types into the search box.
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1) {
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == 4 && isScanActive
                && getSupportFragmentManager().getFragments().isEmpty()) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == 4) binding.scannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        closeScan();
        super.onDestroy();
        // Common.searchParams is shared with other screens.
        Common.searchParams.refNumber = "";
        Common.searchParams.accountNumber = "";
        Common.searchParams.fromDateStr = "";
        Common.searchParams.toDateStr = "";
        Common.searchParams.salesRepId = "0";
        Common.searchParams.truckId = "-1";
    }

    /**
     * System back does nothing; only imgBackPick leaves the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
