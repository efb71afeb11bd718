package com.nortevik.wms.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.loadtruck.LoadTruckAdapter;
import com.nortevik.wms.databinding.ActivityPickingBinding;
import com.nortevik.wms.databinding.ItemPickingListBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * Order list of the older picking flow, opened with the "Module" extra "Picking", "PickingReview"
 * (when WMS_pickreviewtype is not "2") or "LoadTruck". An order or invoice is worked in
 * PickingDetailFragment; the one opened stays in progress in the *InProgress configs until it is
 * saved, so the dashboard reopens it after a restart.
 */
public class PickingActivity extends AppCompatActivity {
    ActivityPickingBinding binding;
    String moduleName = "Picking";
    ArrayList<ObjectPickOrder> orders = new ArrayList<>();
    ArrayList<InvoiceLoadObj> invoices = new ArrayList<>();

    interface OnData {
        void onData(String response) throws Exception;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityPickingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("Module") != null) {
            moduleName = extras.getString("Module");
        }
        switch (moduleName) {
            case "PickingReview":
                binding.titleModule.setText(getString(R.string.pickReviewMenu));
                break;
            case "LoadTruck":
                binding.titleModule.setText(getString(R.string.load_truck));
                break;
            default:
                binding.titleModule.setText(getString(R.string.picking));
        }

        binding.imgBackPick.setOnClickListener(v -> finish());
        binding.listOrders.setOnItemClickListener((parent, view, position, id) -> {
            if (moduleName.equals("LoadTruck")) openInvoice(invoices.get(position));
            else openOrder(orders.get(position));
        });
        // A saved order or invoice leaves the list.
        getSupportFragmentManager().setFragmentResultListener("PICKING_SAVED", this, (key, bundle) -> requestOrders());
        requestOrders();
    }

    /**
     * Picking lists the open orders (status 1), the review the picked ones (status 15), the load
     * truck mode the invoices on a truck that are not loaded yet.
     */
    private void requestOrders() {
        boolean isLoadTruck = moduleName.equals("LoadTruck");
        post(isLoadTruck ? "get_wms_InvoicesPendingLoad" : "get_Warehouse_Orders",
                new String[]{"cContactId", "cStatusId"},
                new String[]{contactId(), moduleName.equals("PickingReview") ? "15" : "1"}, response -> {
                    if (isLoadTruck) {
                        invoices = new ArrayList<>(Arrays.asList(new Gson().fromJson(response, InvoiceLoadObj[].class)));
                        binding.listOrders.setAdapter(new LoadTruckAdapter(this, invoices));
                    } else {
                        orders = new ArrayList<>(Arrays.asList(new Gson().fromJson(response, ObjectPickOrder[].class)));
                        binding.listOrders.setAdapter(new OrdersAdapter());
                    }
                    binding.textEmpty.setVisibility((isLoadTruck ? invoices.size() : orders.size()) > 0 ? View.GONE : View.VISIBLE);
                });
    }

    private void openOrder(ObjectPickOrder order) {
        post("get_Warehouse_Orders_Items", new String[]{"OrderIds", "cContactId"},
                new String[]{String.valueOf(order.cOrderId), contactId()}, response -> {
                    JSONArray rows = new JSONArray(response);
                    ArrayList<ObjPickOrderItem> items = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        items.add(ObjPickOrderItem.fromJson(rows.getJSONObject(i)));
                    }
                    saveConfigs("orderInProgress", String.valueOf(order.cOrderId), String.valueOf(order.cAccountId), order.accountName, order.shipToAddress);
                    saveConfigs("statusInProgress", moduleName.equals("PickingReview") ? "15" : "1");
                    saveConfigs("orderWarehouseId", String.valueOf(order.WarehouseId));
                    saveConfigs("orderWarehouseName", order.Warehouse);
                    PickingDetailFragment detail = new PickingDetailFragment();
                    detail.currentModule = moduleName;
                    detail.items = items;
                    PickingDetailFragment.SelectedOrder = order;
                    showDetail(detail);
                });
    }

    private void openInvoice(InvoiceLoadObj invoice) {
        post("get_wms_InvoicesPendingLoadDetail", new String[]{"cInvoiceId"},
                new String[]{String.valueOf(invoice.cInvoiceId)}, response -> {
                    saveConfigs("invoiceInProgress", String.valueOf(invoice.cInvoiceId), String.valueOf(invoice.cAccountId), invoice.accountName, invoice.shipToAddress);
                    PickingDetailFragment detail = new PickingDetailFragment();
                    detail.isLoadTruck = true;
                    detail.invoiceItems = new ArrayList<>(Arrays.asList(new Gson().fromJson(response, InvoiceItemLoad[].class)));
                    PickingDetailFragment.SelectedInvoice = invoice;
                    showDetail(detail);
                });
    }

    private void showDetail(PickingDetailFragment detail) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .add(binding.getRoot().getId(), detail, "fragmentPickDetail").commitAllowingStateLoss();
    }

    /**
     * Writes the first config under its name; the optional account id, name and address go to the
     * orderAcc/Name/AdrsInProgress configs that the dashboard reads back for both modes.
     */
    private void saveConfigs(String name, String value, String... account) {
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config(name, value == null ? "" : value));
        String[] names = {"orderAccInProgress", "orderNameInProgress", "orderAdrsInProgress"};
        for (int i = 0; i < account.length; i++) {
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config(names[i], account[i] == null ? "" : account[i]));
        }
    }

    private String contactId() {
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        return config != null ? config.parameter : "0";
    }

    private void post(String source, String[] parameterNames, String[] parameterValues, OnData onData) {
        binding.loadingView.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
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
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMgr.performCommonPostWithCallbackRequest((response, resultCode, message, module) -> {
            binding.loadingView.setVisibility(View.GONE);
            if (resultCode == HttpsURLConnection.HTTP_OK) {
                try {
                    onData.onData(response);
                } catch (Exception e) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                }
            } else {
                AppMgr.showMessageError(resultCode, message, this);
            }
        }, jsonObject);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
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

    /**
     * Rows of the orders to pick: order number, account, address, warehouse and items.
     */
    class OrdersAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int i) {
            return orders.get(i);
        }

        @Override
        public long getItemId(int i) {
            return orders.get(i).cOrderId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemPickingListBinding row = convertView == null ? ItemPickingListBinding.inflate(getLayoutInflater())
                    : ItemPickingListBinding.bind(convertView);
            ObjectPickOrder order = orders.get(position);
            row.pklRefNo.setText(String.format(Locale.getDefault(), getString(R.string.orderNumber), String.valueOf(order.cOrderId)));
            row.pklCompany.setText(order.accountName);
            row.pklAdd1.setText(order.shipToAddress);
            row.pklAdd2.setText(order.Warehouse);
            row.pklSort.setText(String.format(Locale.getDefault(), "%d / %d", order.numberOfItems, order.totalQty));
            return row.getRoot();
        }
    }
}
