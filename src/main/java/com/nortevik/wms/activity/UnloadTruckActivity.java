package com.nortevik.wms.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.unloadtruck.UnloadTruckResumeAdapter;
import com.nortevik.wms.adapter.unloadtruck.UnloadTruckSelectedAdapter;
import com.nortevik.wms.databinding.ActivityUnloadTruckBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Unload Truck: moves what is on a truck (the "from" warehouse) into a warehouse (the "to"
 * warehouse). The work lives in a local cPhysicalHeader of type 4 with one cPhysicalDetail per
 * item; the "Header" extra reopens a saved one (Transactions). When both warehouses are chosen,
 * every item on the truck gets a line with its whole quantity, which the user then corrects.
 */
public class UnloadTruckActivity extends AppCompatActivity {
    public ActivityUnloadTruckBinding binding;

    Struct_cPhysicalHeader header;
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    ArrayList<Struct_cPhysicalDetail> itemsDetails = new ArrayList<>();
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    UnloadTruckSelectedAdapter unloadTruckSelectedAdapter;

    Struct_Catalog_Object itemSelected;
    Struct_cPhysicalDetail itemDetailSelected;
    boolean isWarehouseFrom = true;
    int colorBlue, colorLightGrey40;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        binding = ActivityUnloadTruckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);

        binding.titleInventory.setText(getString(R.string.unloadTruck));

        int headerId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            headerId = extras.getInt("Header");
        }

        warehouses = AppMgr.MainDBHelper.getAllWarehouse();

        if (headerId > 0) {
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);
            binding.edtRefNumber.setText(header.refNumber);
            binding.edtNote.setText(header.note);
        } else {
            header = new Struct_cPhysicalHeader();
            Struct_Config configUserId = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config contactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            header.userId = Integer.parseInt(configUserId.parameter);
            header.cContactId = Integer.parseInt(contactId.parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = 4;
            header.cManualInventoryTypeId = 4;
            header.statusOrderId = 1;
            header.ProcessStatusId = 1;
            header.refNumber = "";
            header.note = "";
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }

        renderWarehouses();
        showItems();

        binding.edtWarehouse.setOnClickListener(v -> showWarehouseSelector(true));
        binding.edtToWarehouse.setOnClickListener(v -> showWarehouseSelector(false));
        binding.warehouseSelectorView.setOnClickListener(v -> binding.warehouseSelectorView.setVisibility(View.GONE));

        binding.hideInfoLayout.setOnClickListener(v -> showInfoDetail(null, null));
        binding.plus.setOnClickListener(v -> changeQuantity(1));
        binding.minus.setOnClickListener(v -> changeQuantity(-1));

        binding.btnSetAllToZero.setOnClickListener(v -> {
            AppMgr.disableView(v);
            setAllToZero();
        });
        binding.btnStartSummary.setOnClickListener(v -> showSummary(true));
        binding.closeSummary.setOnClickListener(v -> showSummary(false));
        // Sending the unload to the server is not part of this screen yet.
        binding.btnStartApprove.setVisibility(View.GONE);
        binding.ApproveSummary.setVisibility(View.GONE);
        binding.SignSummary.setVisibility(View.GONE);

        binding.backButton.setOnClickListener(v -> actionBack());
        binding.backInventoryImage.setOnClickListener(v -> actionBack());
        binding.backInventory.setOnClickListener(v -> actionBack());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    // region Warehouses
    private void renderWarehouses() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 25, 10, 25);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        binding.warehouseSelector.removeAllViews();
        for (Struct_Warehouse warehouse : warehouses) {
            TextView name = new TextView(this);
            name.setText(warehouse.getName());
            name.setTextSize(13);
            name.setTextColor(colorBlue);
            name.setLayoutParams(layoutParams);
            name.setOnClickListener(v -> setWarehouse(warehouse));
            binding.warehouseSelector.addView(name);

            View line = new View(this);
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(lineParams);
            binding.warehouseSelector.addView(line);

            if (header.cWarehouseId == warehouse.getWarehouseId()) binding.edtWarehouse.setText(warehouse.getName());
            if (header.toWarehouseId == warehouse.getWarehouseId()) binding.edtToWarehouse.setText(warehouse.getName());
        }
    }

    private void showWarehouseSelector(boolean isFrom) {
        // Once lines exist the warehouses are fixed; they were built from them.
        if (itemsDetails.size() > 0) return;
        isWarehouseFrom = isFrom;
        binding.lblTitleWarehouse.setText(getString(isFrom ? R.string.fromDialog : R.string.toDialog));
        binding.warehouseSelectorView.setVisibility(View.VISIBLE);
    }

    private void setWarehouse(Struct_Warehouse warehouse) {
        if (isWarehouseFrom) {
            header.cWarehouseId = warehouse.getWarehouseId();
            binding.edtWarehouse.setText(warehouse.getName());
        } else {
            header.toWarehouseId = warehouse.getWarehouseId();
            binding.edtToWarehouse.setText(warehouse.getName());
        }
        binding.warehouseSelectorView.setVisibility(View.GONE);
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        showItems();
    }
    // endregion

    // region Items
    /**
     * Needs both warehouses. The first load writes a line per item on the truck (with its whole
     * quantity); later loads only read the lines back.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showItems() {
        if (header.cWarehouseId > 0 && header.toWarehouseId > 0) {
            itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            items = AppMgr.MainDBHelper.getItemsForUnloaded(header, true, itemsDetails.size() > 0);
            if (itemsDetails.isEmpty()) {
                itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            }
        }
        unloadTruckSelectedAdapter = new UnloadTruckSelectedAdapter(itemsDetails, this);
        binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInventory.setAdapter(unloadTruckSelectedAdapter);
        binding.countInventory.setText(String.valueOf(itemsDetails.size()));
    }

    /**
     * Never null: an unknown id gives an empty catalog object.
     */
    public Struct_Catalog_Object getItem(int itemId) {
        for (Struct_Catalog_Object item : items) {
            if (item.itemId == itemId) return item;
        }
        return new Struct_Catalog_Object();
    }

    /**
     * A null item closes the side panel; otherwise the item and its line become the selection.
     */
    public void showInfoDetail(Struct_Catalog_Object itemSelected, Struct_cPhysicalDetail item) {
        if (itemSelected == null) {
            this.itemSelected = null;
            this.itemDetailSelected = null;
            binding.infoLayout.setVisibility(View.GONE);
            binding.globalLeftView.setVisibility(View.GONE);
            return;
        }
        this.itemSelected = itemSelected;
        this.itemDetailSelected = item;

        binding.prodCode.setText(String.valueOf(itemSelected.code));
        binding.prodName.setText(itemSelected.name);
        binding.category.setText(itemSelected.categoryName);
        binding.upcCode.setText(String.format(Locale.getDefault(), getString(R.string.upcCodeAndValue), itemSelected.upcCode));
        binding.packSize.setText(String.valueOf(itemSelected.packSize));
        binding.edtUM.setText(itemSelected.ItemType);

        Struct_WHLocation from = AppMgr.MainDBHelper.getLocationById(item.cWarehouseLocationId);
        Struct_WHLocation to = AppMgr.MainDBHelper.getLocationById(item.toWarehouseLocationId);
        binding.edtFromLocation.setText(from.getCode() != null ? from.getCode() : itemSelected.binLocation);
        binding.edtToLocation.setText(to.getCode() != null ? to.getCode() : "NA");
        binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockFromAndValue), itemSelected.getQuantityCases()));
        binding.stockTo.setText(String.format(Locale.getDefault(), getString(R.string.stockToAndValue), itemSelected.getQuantityToCases()));
        binding.edtDifferenceNote.setText(item.diffNotes);
        renderQuantity();

        binding.globalLeftView.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    private void renderQuantity() {
        float quantity = itemDetailSelected.quantity + itemDetailSelected.quantityUnits;
        binding.quantity.setText(AppMgr.decimalFormat.format(quantity));
        // What stays on the truck compared with what it carried.
        binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), (int) (quantity - itemSelected.quantity)));
    }

    private void changeQuantity(int step) {
        if (itemDetailSelected == null) return;
        float quantity = itemDetailSelected.quantity + itemDetailSelected.quantityUnits + step;
        if (quantity < 0) return;
        setDetailQuantity(itemDetailSelected, quantity);
        itemDetailSelected.diffNotes = binding.edtDifferenceNote.getText().toString();
        AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(itemDetailSelected);
        renderQuantity();
        unloadTruckSelectedAdapter.notifyItemChanged(itemsDetails.indexOf(itemDetailSelected));
    }

    /**
     * Whole cases go to quantity and the fraction of a case to quantityUnits, as the lines are
     * read back (quantity + quantityUnits). diffQty is the change against what the truck carried.
     */
    private void setDetailQuantity(Struct_cPhysicalDetail detail, float quantity) {
        detail.quantity = (int) quantity;
        detail.quantityUnits = quantity - (int) quantity;
        detail.diffQty = quantity - getItem(detail.cItemId).quantity;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAllToZero() {
        for (Struct_cPhysicalDetail detail : itemsDetails) {
            setDetailQuantity(detail, 0);
            AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
        }
        unloadTruckSelectedAdapter.notifyDataSetChanged();
        if (itemDetailSelected != null) renderQuantity();
    }

    private void showSummary(boolean show) {
        if (show) {
            // The resume adapter groups consecutive lines of one item.
            ArrayList<Struct_cPhysicalDetail> sorted = new ArrayList<>(itemsDetails);
            sorted.sort((a, b) -> Integer.compare(a.cItemId, b.cItemId));
            binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerSummary.setAdapter(new UnloadTruckResumeAdapter(sorted, this));
            binding.whFromResume.setText(binding.edtWarehouse.getText());
            binding.whToResume.setText(binding.edtToWarehouse.getText());
            binding.dateResume.setText(header.inventoryDate);
            binding.referenceResume.setText(binding.edtRefNumber.getText());
        }
        binding.ResumeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    // endregion

    private void actionBack() {
        header.refNumber = binding.edtRefNumber.getText().toString();
        header.note = binding.edtNote.getText().toString();
        // A header without lines is not kept as a pending transaction.
        if (itemsDetails.isEmpty()) {
            AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
        } else {
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }
        finish();
    }

    /**
     * System back is swallowed; the back buttons leave the screen.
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
