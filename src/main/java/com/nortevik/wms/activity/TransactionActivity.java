/*
 * Lists physical inventory headers from the local database with a Pending/Completed toggle, and
 * opens a receive detail screen for a chosen transaction. The adapter is rebuilt from
 * MainDBHelper.getAllPhysicalHeader when the list is first shown, when the activity restarts and
 * when the detail screen returns a result. currentFilter remembers which toggle to reapply, and
 * its value is passed to the adapter's filter as "0" or "1". getPOItemsDetail loads the saved
 * vendor, items and photos for a transaction, fetches the purchase order lines from the server,
 * merges the saved values into them and hands the result to ReceiveDetailFragment, whose "receive"
 * result triggers applyCurrentFilter.
 */
package com.nortevik.wms.activity;

import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.transaction.TransactionAdapter;
import com.nortevik.wms.databinding.ActivityTransactionBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_PO_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionActivity extends AppCompatActivity {

    public ActivityTransactionBinding binding;
    /**
     * Headers from the most recent database read; each refresh replaces the list rather than
     * updating it.
     */
    ArrayList<Struct_cPhysicalHeader> items;
    TransactionAdapter transactionAdapter;
    /**
     * 0 means Pending and 1 means Completed; the same number, as a string, is the filter text.
     */
    private int currentFilter = 0;
    /**
     * Set once in onCreate from the Physical Inventory permission code.
     */
    public Boolean __permissionWrite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        binding = ActivityTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Captured by both toggle listeners to color the text of the inactive button.
        int colorDefault = getResources().getColor(R.color.mainBlueNortevik);

        // On devices that are not phones, the list gets 40 pixels of padding on each side.
        if (!AppMgr.isPhone) {
            binding.recyclerTransactions.setPadding(40, 0, 40, 0);
        }

        String moduleCode = AppMgr.MainDBHelper.getUserPermissionForModuleName("Physical Inventory");
        // True only when the code has W and no D. For example, "RW" gives true, while "RWD" and
        // "R" give false.
        __permissionWrite = !moduleCode.contains("D") && moduleCode.contains("W");

        // The first load always starts on Pending.
        showTransactions();
        binding.closeTransaction.setOnClickListener(v -> finish());

        binding.btnPending.setOnClickListener(v -> {
            // Each toggle restyles both halves, so exactly one looks active. It stores the choice
            // before filtering so that a later refresh can restore it.
            currentFilter = 0;
            binding.btnPending.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_enable_blue, null));
            binding.btnPending.setTextColor(getResources().getColor(R.color.white));
            binding.btnCompleted.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_disable_blue, null));
            binding.btnCompleted.setTextColor(colorDefault);
            transactionAdapter.getFilter().filter(String.valueOf(0));
        });



        binding.btnCompleted.setOnClickListener(v -> {
            currentFilter = 1;
            binding.btnPending.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_disable_blue, null));
            binding.btnPending.setTextColor(colorDefault);
            binding.btnCompleted.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_enable_blue, null));
            binding.btnCompleted.setTextColor(getResources().getColor(R.color.white));
            transactionAdapter.getFilter().filter(String.valueOf(1));
        });

    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity rereads the headers and builds a new adapter and layout
        // manager. performClick then runs the matching toggle listener, which restyles the buttons
        // and applies the remembered filter to the new adapter.
        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        binding.recyclerTransactions.setLayoutManager(layoutmanager);
        binding.recyclerTransactions.setAdapter(transactionAdapter);
        if (currentFilter == 0)
            binding.btnPending.performClick();
        else
            binding.btnCompleted.performClick();

        // The loading overlay is hidden on every restart.
        binding.loadingView.setVisibility(View.GONE);
    }

    public void showTransactions() {
        // The Pending filter is requested before the adapter is attached, and currentFilter is
        // reset to 0 to match, which drops any earlier choice.
        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, this);
        transactionAdapter.getFilter().filter(String.valueOf(0));
        currentFilter = 0;
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        binding.recyclerTransactions.setLayoutManager(layoutmanager);
        binding.recyclerTransactions.setAdapter(transactionAdapter);
    }

    /**
     * Called when the detail screen reports back. Unlike onRestart, it keeps the existing layout
     * manager and sets the toggle styles directly instead of calling performClick, while the
     * filter still follows currentFilter.
     */
    public void applyCurrentFilter() {
        // Vaciar el adaptador
        if (transactionAdapter != null) {
            transactionAdapter = null;
        }
        // Repoblar el adaptador con datos nuevos
        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, TransactionActivity.this);
        binding.recyclerTransactions.setAdapter(transactionAdapter);
        if (currentFilter == 0) {
            binding.btnPending.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_enable_blue, null));
            binding.btnPending.setTextColor(getResources().getColor(R.color.white));
            binding.btnCompleted.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_disable_blue, null));
            binding.btnCompleted.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            transactionAdapter.getFilter().filter(String.valueOf(0));
        }else{
            binding.btnPending.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_disable_blue, null));
            binding.btnPending.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnCompleted.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_enable_blue, null));
            binding.btnCompleted.setTextColor(getResources().getColor(R.color.white));
            transactionAdapter.getFilter().filter(String.valueOf(1));
        }
    }

    /**
     * Reads one saved vendor row by vendorHeaderXrefId. Columns are read by position 1 to 11, so
     * the cVendorRow column order must match these indexes, and column 0 is not read. When no row
     * matches, the new Struct_Vendor is returned unfilled.
     */
    private Struct_Vendor getVendorForPoSaved(int idVendorXref) {
        Struct_Vendor vendor = new Struct_Vendor();

        // The query runs inside a transaction that is always marked successful and ended, whether
        // or not a row was found.
        AppMgr.MainDBHelper.getWritableDatabase().beginTransaction();
        String QUERY = String.format(Locale.getDefault(), "SELECT * FROM cVendorRow WHERE vendorHeaderXrefId = %d", idVendorXref);
        Cursor cursor = AppMgr.MainDBHelper.getWritableDatabase().rawQuery(QUERY, null);
        if (cursor.moveToFirst()) {
            vendor.cAccountId = cursor.getInt(1);
            vendor.accountNumber = cursor.getInt(2);
            vendor.company = cursor.getString(3);
            vendor.contact = cursor.getString(4);
            vendor.Phone = cursor.getString(5);
            vendor.addressLine = cursor.getString(6);
            vendor.city = cursor.getString(7);
            vendor.stateCode = cursor.getString(8);
            vendor.zipCode = cursor.getString(9);
            vendor.lastPODate = cursor.getString(10);
            vendor.email = cursor.getString(11);
        }
        // The cursor is closed before the transaction ends.
        cursor.close();
        AppMgr.MainDBHelper.getWritableDatabase().setTransactionSuccessful();
        AppMgr.MainDBHelper.getWritableDatabase().endTransaction();

        return vendor;
    }

    /**
     * trxId is used three times: as vendorHeaderXrefId for the vendor, and as the transaction id
     * for the saved items and the saved files. The vendor's cAccountId goes both into the request
     * and into getItemProperties.
     */
    public void getPOItemsDetail(int trxId, int purchaseOrderId, int cImpOrderId) {
        Struct_Vendor vendorPO = this.getVendorForPoSaved(trxId);
        ArrayList<Struct_PO_Item> itemsReceive = AppMgr.MainDBHelper.getSavedItemsReceiveForId(trxId);
        ArrayList<Struct_FileTemp> filesSaved = AppMgr.MainDBHelper.getFilesReferenceForTrxId(trxId, 1, true);
        ArrayList<Struct_PO_Item> items = new ArrayList<>();

        String sPurchaseOrderId = String.valueOf(purchaseOrderId);
        String sAccountId = String.valueOf(vendorPO.cAccountId);
        // Names and values are paired by index, so both arrays need the same length and order.
        // Here cPoId gets purchaseOrderId and cAccountId gets the vendor account.
        String[] _argumentsPOItems = {"cPoId", "cAccountId"};
        String[] _valuesPOItems = {sPurchaseOrderId, sAccountId};

        // The request body holds the token, an element array of parameterName/parameterValue
        // objects, and the source name.
        JSONObject rootObjectData = new JSONObject();
        try {
            JSONArray jsonArrayElements = new JSONArray();
            for (int i = 0; i < _argumentsPOItems.length; i++) {
                JSONObject elemArg = new JSONObject();
                elemArg.put("parameterName", _argumentsPOItems[i]);
                elemArg.put("parameterValue", _valuesPOItems[i]);
                jsonArrayElements.put(elemArg);
            }
            rootObjectData.put("token", AppMgr.token);
            rootObjectData.put("element", jsonArrayElements);
            rootObjectData.put("source", "wms_getPOItems");

        } catch (Exception e) {
            // A failure while building the body is only printed. The request below is still sent
            // with whatever was already put.
            e.printStackTrace();
        }

        // Only code 200 is parsed. Every other code hides the loading view and shows an alert.
        AppMgr.performCommonPostWithCallbackRequest((responseResult, errorCode, messageResult, module) -> {
            JSONObject rsp;
            switch (errorCode) {
                case 200:
                    try {
                        // The body must be an object with a Table array. A missing key or field
                        // throws and goes to the catch, which hides the loading view and shows the
                        // exception message.
                        rsp = new JSONObject(responseResult);
                        JSONArray tableObject = rsp.getJSONArray("Table");
                        if (tableObject.length() > 0) {
                            for (int index = 0; index < tableObject.length(); index++) {
                                JSONObject jsonItemObject = tableObject.getJSONObject(index);
                                Struct_PO_Item poObject = new Struct_PO_Item();
                                poObject.cPOItemXrefId = jsonItemObject.getInt("cPOItemXrefId");
                                poObject.cPoId = jsonItemObject.getInt("cPoId");
                                poObject.cItemId = jsonItemObject.getInt("cItemId");
                                poObject.cItemGroupId = jsonItemObject.getInt("cItemGroupId");

                                poObject.groupName = jsonItemObject.getString("category");

                                poObject.vendorCode = jsonItemObject.getString("vendorCode");
                                poObject.code = jsonItemObject.getString("itemCode");
                                poObject.upcCode = jsonItemObject.getString("upcCode");
                                poObject.itemName = jsonItemObject.getString("itemName");
                                poObject.itemLineNumber = jsonItemObject.getInt("itemLineNumber");

                                // Price, quantity and weight are converted with Float.parseFloat,
                                // so text that is not a number throws into the catch.
                                poObject.unitPrice = Float.parseFloat(jsonItemObject.getString("unitPrice"));
                                poObject.packSize = jsonItemObject.getInt("packSize");
                                poObject.unitTypeCode = jsonItemObject.getString("unitTypeCode");
                                poObject.quantity = Float.parseFloat(jsonItemObject.getString("quantity"));
                                // The server's quantityReceived is kept unless a saved item
                                // overrides it below; the history total comes from qtyReceived.
                                poObject.quantityReceived = jsonItemObject.getInt("quantityReceived");
                                poObject.quantityHistoryReceived = jsonItemObject.getInt("qtyReceived");
                                poObject.cWarehouseLocationId = jsonItemObject.getInt("cWarehouseLocationId");
                                poObject.unitWeight = Float.parseFloat(jsonItemObject.getString("unitWeight"));
                                poObject.nameFile = jsonItemObject.getString("nameFile");

                                poObject.isRandomWeight = false;
                                poObject.sortId = jsonItemObject.getInt("SortId");
                                // A SortId of 0 is replaced by 1000000; any other value is kept as
                                // it is.
                                if (poObject.sortId == 0) {
                                    poObject.sortId = 1000000;
                                }

                                // isRandomW is optional. If it is missing or null the flag stays
                                // false; 1 gives true, and any other number gives false.
                                if(jsonItemObject.has("isRandomW") && !jsonItemObject.isNull("isRandomW")) {
                                    poObject.isRandomWeight = jsonItemObject.getInt("isRandomW") == 1;
                                }

                                // Defaults for server rows that have no saved counterpart.
                                poObject.itemNote = "";
                                poObject.base64Img = "";
                                poObject.isAddInZero = false;

                                // Saved items match server rows by cItemId. A match copies the
                                // saved xref id, receive id, received quantity, note, image (null
                                // becomes empty), zero flag and random-weight detail onto the
                                // server row, and copies the server's random-weight flag back to
                                // the saved item. If two saved items share an item id, the later
                                // one wins, because the photo list is recreated on each match.
                                for (Struct_PO_Item item : itemsReceive) {
                                    if (poObject.cItemId == item.cItemId) {
                                        poObject.cPOItemXrefId = item.cPOItemXrefId;
                                        poObject.receiveItemXrefId = item.receiveItemXrefId;
                                        poObject.quantityReceived = item.quantityReceived;
                                        poObject.itemNote = item.itemNote;
                                        poObject.base64Img = item.base64Img == null ? "" : item.base64Img;
                                        poObject.isAddInZero = item.isAddInZero;

                                        item.isRandomWeight = poObject.isRandomWeight;
                                        poObject.detailRandomWeight = item.detailRandomWeight;

                                        poObject.photos = new ArrayList<>();
                                        // Saved photos with the same itemId are added both to the
                                        // new row and to the matching saved item.
                                        for (Struct_FileTemp photo : filesSaved) {
                                            if (photo.itemId == poObject.cItemId) {
                                                poObject.photos.add(photo);
                                                item.photos.add(photo);
                                            }
                                        }
                                    }
                                }
                                items.add(poObject);
                            }
                            // Item properties for the vendor's account are filled only when the
                            // server returned rows.
                            AppMgr.MainDBHelper.getItemProperties(items, vendorPO.cAccountId);
                        }
                        // This runs even for an empty table. Arguments bind by position:
                        // purchaseOrderId fills poId and trxId fills headerId. A purchaseOrderId
                        // of 0 marks a new transaction.
                        this.loadReceiveDetail(items, vendorPO, purchaseOrderId == 0, purchaseOrderId, itemsReceive, trxId, cImpOrderId, new Struct_PurchaseOrder());
                        // The loading view is hidden once the fragment has been queued.
                        binding.loadingView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        binding.loadingView.setVisibility(View.GONE);
                        AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                    }
                    break;
                default:
                    binding.loadingView.setVisibility(View.GONE);
                    // Codes 0, 401 and 500 map to the offline, token and server messages; any
                    // other code is shown as its number.
                    switch (errorCode) {
                        case 0:
                            AppMgr.CommAppMgr().ShowAlertMessage(this,getString(R.string.error_offLine));
                            break;
                        case 401:
                            AppMgr.CommAppMgr().ShowAlertMessage(this,getString(R.string.error_token));
                            break;
                        case 500:
                            AppMgr.CommAppMgr().ShowAlertMessage(this,getString(R.string.error_server));
                            break;
                        default:
                            AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(errorCode));
                            break;
                    }
                    break;
            }
        }, rootObjectData);
    }

    //Show receive detail fragment
    private void loadReceiveDetail(ArrayList<Struct_PO_Item> items, Struct_Vendor vendor, boolean newTrans, int poId, ArrayList<Struct_PO_Item> receivedItems, int headerId, int cImpOrderId, Struct_PurchaseOrder headerPO) {
        // The fragment is added on top of the baseTransaction container rather than replacing its
        // content. It uses slide-up and slide-down animations and the tag "fragmentPickDetail".
        ReceiveDetailFragment fragment = new ReceiveDetailFragment();
        fragment.setData(items, this, vendor, newTrans, poId, receivedItems, headerId, "", cImpOrderId, headerPO);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);

        transaction.add(R.id.baseTransaction, fragment, "fragmentPickDetail").commit();

        // Requiere este listener para volver aqui
        getSupportFragmentManager().setFragmentResultListener("receive", this, (requestKey, bundle) -> {
            // The listener is tied to this activity's lifecycle. A later call to loadReceiveDetail
            // replaces the listener for the same key, so each result rebuilds the list once and
            // restores the chosen filter.
            this.applyCurrentFilter();
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to AppMgr first and is then dispatched as usual.
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }


}
