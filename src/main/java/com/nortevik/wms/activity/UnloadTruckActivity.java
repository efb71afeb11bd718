/*
 * Records stock moved from a truck warehouse to a destination warehouse as a local
 * physical-inventory header with detail lines, then posts it to the server. onCreate either
 * reloads a header by id or creates and saves a new one, renders the warehouse and reason lists,
 * builds the lines through showItems, and wires every listener. The selected item and line are
 * shared state: the side panel, the plus and minus buttons, the reason list, the note field and
 * the location picker all edit that one line and store it through saveDetail. Approval posts a
 * JSON payload; a 200 reply updates the header, runs a resync fragment, and a success dialog
 * closes the screen.
 */
package com.nortevik.wms.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.unloadtruck.UnloadTruckResumeAdapter;
import com.nortevik.wms.adapter.unloadtruck.UnloadTruckSelectedAdapter;
import com.nortevik.wms.databinding.ActivityUnloadTruckBinding;
import com.nortevik.wms.fragments.ResyncFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Unload Truck: moves what is on a truck (the "from" warehouse) into a warehouse (the "to"
 * warehouse). The work lives in a local cPhysicalHeader of type 4 with one cPhysicalDetail per
 * item; the "Header" extra reopens a saved one (Transactions). When both warehouses are chosen,
 * every item on the truck gets a line with its whole quantity, which the user then corrects, with
 * a difference reason and the location it goes to. Signed and approved, it is sent as
 * InventoryActivity sends a move (Adjustment_Inventory_Sync).
 */
public class UnloadTruckActivity extends AppCompatActivity {
    public ActivityUnloadTruckBinding binding;

    /**
     * The one header this screen edits; every change to it is stored with
     * saveOrUpdatePhysicalHeaderWithHeader, and its physicalHeaderId keys the lines read in
     * showItems and the delete in actionBack.
     */
    Struct_cPhysicalHeader header;
    /**
     * Catalog rows for the current warehouse pair, searched by getItem; their quantity is what the
     * truck carried, the baseline for diffQty and for the difference label.
     */
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    /**
     * Lines of the header, replaced by a new list on each showItems. Whether it is empty locks the
     * warehouse selectors, gates approval and decides whether actionBack deletes or saves the
     * header.
     */
    ArrayList<Struct_cPhysicalDetail> itemsDetails = new ArrayList<>();
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    UnloadTruckSelectedAdapter unloadTruckSelectedAdapter;
    ArrayList<Struct_Dropdown> reasons = new ArrayList<>();
    /**
     * Created on the first location request and reused afterwards, so later requests show it again
     * instead of adding another instance.
     */
    LocationFragment locationFragment;

    /**
     * The current selection, both null while the side panel is closed; methods that edit a line
     * check itemDetailSelected first.
     */
    Struct_Catalog_Object itemSelected;
    Struct_cPhysicalDetail itemDetailSelected;
    /**
     * Set by showWarehouseSelector and read by setWarehouse, because both warehouse fields share
     * one option list.
     */
    boolean isWarehouseFrom = true;
    /**
     * Read by addOption, so they are resolved in onCreate before renderWarehouses and getReasons
     * build any option rows.
     */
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

        // Stays 0 when the extra is absent, since getInt defaults to 0, and a value of 0 or less
        // starts a new unload.
        int headerId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            headerId = extras.getInt("Header");
        }

        // Loaded before renderWarehouses and showToLocations, which both look warehouses up in
        // this list.
        warehouses = AppMgr.MainDBHelper.getAllWarehouse();

        if (headerId > 0) {
            // A reopened header already carries its warehouse ids, so renderWarehouses fills both
            // fields and showItems reads the saved lines back.
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);
            binding.edtRefNumber.setText(header.refNumber);
            binding.edtNote.setText(header.note);
        } else {
            header = new Struct_cPhysicalHeader();
            Struct_Config configUserId = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config contactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            // The config parameters are parsed as ints; a non-numeric parameter throws
            // NumberFormatException here.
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
            // Stored at once so the header exists before any line refers to it; actionBack deletes
            // it again if no line is ever added.
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }

        renderWarehouses();
        // Also creates the adapter that saveDetail and setAllToZero notify, so it runs before any
        // listener can fire.
        showItems();

        binding.edtWarehouse.setOnClickListener(v -> showWarehouseSelector(true));
        binding.edtToWarehouse.setOnClickListener(v -> showWarehouseSelector(false));
        // Tapping the dimmed backdrop closes the warehouse list without a choice.
        binding.warehouseSelectorView.setOnClickListener(v -> binding.warehouseSelectorView.setVisibility(View.GONE));

        // Passing null clears the selection and hides the side panel.
        binding.hideInfoLayout.setOnClickListener(v -> showInfoDetail(null, null));
        // Steps are whole cases and keep any fraction: 2.5 becomes 3.5 with plus and 1.5 with
        // minus.
        binding.plus.setOnClickListener(v -> changeQuantity(1));
        binding.minus.setOnClickListener(v -> changeQuantity(-1));

        binding.btnSetAllToZero.setOnClickListener(v -> {
            AppMgr.disableView(v);
            setAllToZero();
        });
        binding.btnStartSummary.setOnClickListener(v -> showSummary(true));
        binding.closeSummary.setOnClickListener(v -> showSummary(false));
        // Fills the reason list once; it must come before any showInfoDetail, whose
        // getReasonsByValue searches that list.
        getReasons();
        binding.edtDifferenceReason.setOnClickListener(v -> binding.reasonSelectorView.setVisibility(View.VISIBLE));
        binding.reasonSelectorView.setOnClickListener(v -> binding.reasonSelectorView.setVisibility(View.GONE));
        binding.edtToLocation.setOnClickListener(v -> {
            AppMgr.disableView(v);
            showToLocations();
        });
        // Runs when the field gains focus as well as when it loses it, so the typed note is stored
        // for the selected line either way.
        binding.edtDifferenceNote.setOnFocusChangeListener((v, hasFocus) -> {
            if (itemDetailSelected != null) saveDetail();
        });

        binding.SignSummary.setOnClickListener(v -> binding.SignatureLayout.setVisibility(View.VISIBLE));
        // Returning false lets the signature view still handle the touch and draw the stroke.
        binding.sign.setOnTouchListener((v, event) -> {
            // Saved on every finger lift, as InventoryActivity does.
            if (event.getAction() == MotionEvent.ACTION_UP) saveSignature();
            return false;
        });
        // Clearing the pad also clears the stored signature, so a header does not keep a signature
        // that is no longer shown.
        binding.ClearSign.setOnClickListener(v -> {
            binding.sign.clearCanvas();
            header.signatureB64 = null;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        });
        binding.DoneSign.setOnClickListener(v -> binding.SignatureLayout.setVisibility(View.GONE));
        binding.btnStartApprove.setOnClickListener(v -> {
            AppMgr.disableView(v);
            // With no lines the tap does nothing, so an empty unload never reaches the confirm
            // dialog.
            if (itemsDetails.size() > 0) confirmApprove();
        });
        binding.ApproveSummary.setOnClickListener(v -> {
            AppMgr.disableView(v);
            // Routed through the main approve button so the same line check applies from the
            // summary.
            binding.btnStartApprove.performClick();
        });
        // A sent unload (status 3) opens on its summary, without sign or approve.
        if (header.statusOrderId == 3) {
            showSummary(true);
            binding.SignSummary.setVisibility(View.GONE);
            binding.ApproveSummary.setVisibility(View.GONE);
            binding.btnStartApprove.setVisibility(View.GONE);
        }

        binding.backButton.setOnClickListener(v -> actionBack());
        binding.backInventoryImage.setOnClickListener(v -> actionBack());
        binding.backInventory.setOnClickListener(v -> actionBack());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The locale is applied again after a configuration change.
        AppMgr.setAppLocaleCurrent(this);
    }

    // region Warehouses
    private void renderWarehouses() {
        // Cleared first so repeated calls do not stack duplicate rows.
        binding.warehouseSelector.removeAllViews();
        for (Struct_Warehouse warehouse : warehouses) {
            addOption(binding.warehouseSelector, warehouse.getName(), v -> setWarehouse(warehouse));
            // A field is filled only when a warehouse id matches the header; an unmatched id
            // leaves the field as it was.
            if (header.cWarehouseId == warehouse.getWarehouseId()) binding.edtWarehouse.setText(warehouse.getName());
            if (header.toWarehouseId == warehouse.getWarehouseId()) binding.edtToWarehouse.setText(warehouse.getName());
        }
    }

    /** A tappable row of a selector list, followed by a divider line. */
    private void addOption(LinearLayout list, String text, View.OnClickListener onClick) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and the divider height below are raw pixel values.
        layoutParams.setMargins(10, 25, 10, 25);
        TextView name = new TextView(this);
        name.setText(text);
        name.setTextSize(13);
        name.setTextColor(colorBlue);
        name.setLayoutParams(layoutParams);
        name.setOnClickListener(onClick);
        list.addView(name);

        View line = new View(this);
        line.setBackgroundColor(colorLightGrey40);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        list.addView(line);
    }

    private void showWarehouseSelector(boolean isFrom) {
        // Once lines exist the warehouses are fixed; they were built from them.
        if (itemsDetails.size() > 0) return;
        // Only the title changes between the two sides; the list of options stays the same.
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
        // The header is saved before showItems, so once this pick completes the pair the lines are
        // built for the stored ids. Nothing stops the same warehouse from being chosen on both
        // sides.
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
        // The third argument tells getItemsForUnloaded whether lines already exist; when the first
        // read is empty, the lines are read again after that call, which per the method comment
        // writes them.
        if (header.cWarehouseId > 0 && header.toWarehouseId > 0) {
            itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            items = AppMgr.MainDBHelper.getItemsForUnloaded(header, true, itemsDetails.size() > 0);
            if (itemsDetails.isEmpty()) {
                itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            }
        }
        // A new adapter is built over the current list on each call, since itemsDetails is
        // replaced rather than updated.
        unloadTruckSelectedAdapter = new UnloadTruckSelectedAdapter(itemsDetails, this);
        binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInventory.setAdapter(unloadTruckSelectedAdapter);
        binding.countInventory.setText(String.valueOf(itemsDetails.size()));
    }

    /**
     * Never null: an unknown id gives an empty catalog object.
     */
    public Struct_Catalog_Object getItem(int itemId) {
        // Linear search; the first item with the id wins.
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

        // A location whose code is null falls back to the item's bin location on the from side and
        // to "NA" on the to side.
        Struct_WHLocation from = AppMgr.MainDBHelper.getLocationById(item.cWarehouseLocationId);
        Struct_WHLocation to = AppMgr.MainDBHelper.getLocationById(item.toWarehouseLocationId);
        binding.edtFromLocation.setText(from.getCode() != null ? from.getCode() : itemSelected.binLocation);
        binding.edtToLocation.setText(to.getCode() != null ? to.getCode() : "NA");
        binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockFromAndValue), itemSelected.getQuantityCases()));
        binding.stockTo.setText(String.format(Locale.getDefault(), getString(R.string.stockToAndValue), itemSelected.getQuantityToCases()));
        binding.edtDifferenceNote.setText(item.diffNotes);
        binding.edtDifferenceReason.setText(getReasonsByValue(item.diffInventoryStatusId));
        // Runs after both selection fields are assigned, because renderQuantity reads them.
        renderQuantity();

        binding.globalLeftView.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    private void renderQuantity() {
        // Example: quantity 3 and quantityUnits 0.5 show 3.5; with 5 carried, 3.5 minus 5 is -1.5,
        // and the int cast truncates toward zero, so the label shows -1.
        float quantity = itemDetailSelected.quantity + itemDetailSelected.quantityUnits;
        binding.quantity.setText(AppMgr.decimalFormat.format(quantity));
        // What stays on the truck compared with what it carried.
        binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), (int) (quantity - itemSelected.quantity)));
    }

    private void changeQuantity(int step) {
        if (itemDetailSelected == null) return;
        float quantity = itemDetailSelected.quantity + itemDetailSelected.quantityUnits + step;
        // A step below zero is ignored: 0.5 minus 1 is rejected and 0.5 stays.
        if (quantity < 0) return;
        // The line is updated, stored, then redrawn, so the panel always shows the stored value.
        setDetailQuantity(itemDetailSelected, quantity);
        saveDetail();
        renderQuantity();
    }

    /** Stores the selected line with the note as typed and redraws its row. */
    private void saveDetail() {
        // The note is copied from the field on every save, so quantity, reason and location edits
        // also store whatever note is typed.
        itemDetailSelected.diffNotes = binding.edtDifferenceNote.getText().toString();
        AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(itemDetailSelected);
        // The row is found by its position in itemsDetails, the same list the adapter was built
        // with.
        unloadTruckSelectedAdapter.notifyItemChanged(itemsDetails.indexOf(itemDetailSelected));
    }

    // region Reasons and locations
    private void getReasons() {
        reasons = AppMgr.MainDBHelper.getManualInventoryStatus();
        for (Struct_Dropdown reason : reasons) {
            // Each option captures its own reason, so a tap writes that reason's ValueID into the
            // selected line.
            addOption(binding.reasonSelector, reason.Description, v -> {
                binding.reasonSelectorView.setVisibility(View.GONE);
                // The list closes even when no line is selected; the choice is then dropped.
                if (itemDetailSelected == null) return;
                itemDetailSelected.diffInventoryStatusId = reason.ValueID;
                binding.edtDifferenceReason.setText(reason.Description);
                saveDetail();
            });
        }
    }

    private String getReasonsByValue(int value) {
        for (Struct_Dropdown reason : reasons)
            if (reason.ValueID == value) return reason.Description;
        // An id with no matching reason shows as empty text.
        return "";
    }

    /**
     * The location picker of the "to" warehouse for the selected line, reused as InventoryActivity
     * reuses it (it hides itself).
     */
    private void showToLocations() {
        if (itemDetailSelected == null) return;
        // An empty warehouse is passed when toWarehouseId matches none in the list.
        Struct_Warehouse warehouse = new Struct_Warehouse();
        for (Struct_Warehouse w : warehouses) if (w.getWarehouseId() == header.toWarehouseId) warehouse = w;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (locationFragment == null) locationFragment = new LocationFragment();
        // The fragment is configured before the transaction commits, for both the first add and a
        // later show.
        locationFragment.setLocationItemId(itemDetailSelected.cItemId);
        locationFragment.setAllowStockZero(true);
        locationFragment.setData(warehouse, itemDetailSelected.toWarehouseLocationId, new ArrayList<>());
        if (locationFragment.isAdded()) transaction.show(locationFragment);
        else transaction.add(binding.baseInventory.getId(), locationFragment, "LOCATION");
        transaction.commit();

        // Registering again under the "location" key replaces the earlier listener, so only one
        // handler is active at a time. It writes into whichever line is selected when the result
        // arrives.
        fragmentManager.setFragmentResultListener("location", this, (requestKey, bundle) -> {
            // A result without successSelect set to true leaves the line unchanged.
            if (bundle.getBoolean("successSelect", false)) {
                itemDetailSelected.toWarehouseLocationId = bundle.getInt("locationId", 0);
                binding.edtToLocation.setText(bundle.getString("locationCode", ""));
                saveDetail();
            }
        });
    }
    // endregion

    /**
     * Whole cases go to quantity and the fraction of a case to quantityUnits, as the lines are
     * read back (quantity + quantityUnits). diffQty is the change against what the truck carried.
     */
    private void setDetailQuantity(Struct_cPhysicalDetail detail, float quantity) {
        // Example: 3.7 cases stores quantity 3 and quantityUnits of about 0.7; with 5 carried,
        // diffQty is about -1.3.
        detail.quantity = (int) quantity;
        detail.quantityUnits = quantity - (int) quantity;
        detail.diffQty = quantity - getItem(detail.cItemId).quantity;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAllToZero() {
        // Each line becomes zero, so its diffQty becomes minus what the truck carried, and each is
        // stored one by one.
        for (Struct_cPhysicalDetail detail : itemsDetails) {
            setDetailQuantity(detail, 0);
            AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
        }
        unloadTruckSelectedAdapter.notifyDataSetChanged();
        // The panel is redrawn only when a line is open; otherwise there is nothing to render.
        if (itemDetailSelected != null) renderQuantity();
    }

    private void showSummary(boolean show) {
        if (show) {
            // The resume adapter groups consecutive lines of one item.
            ArrayList<Struct_cPhysicalDetail> sorted = new ArrayList<>(itemsDetails);
            sorted.sort((a, b) -> Integer.compare(a.cItemId, b.cItemId));
            binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerSummary.setAdapter(new UnloadTruckResumeAdapter(sorted, this));
            // The summary copies the field text at the moment it opens; later edits do not reach
            // it until it is opened again.
            binding.whFromResume.setText(binding.edtWarehouse.getText());
            binding.whToResume.setText(binding.edtToWarehouse.getText());
            binding.dateResume.setText(header.inventoryDate);
            binding.referenceResume.setText(binding.edtRefNumber.getText());
        }
        binding.ResumeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    // endregion

    // region Sign and approve
    private void saveSignature() {
        try {
            // Any failure in converting or storing is caught and printed; the header then keeps
            // its previous signature.
            header.signatureB64 = ImageConvert.convert(binding.sign.getSignatureBitmap());
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void confirmApprove() {
        // Nothing is sent unless the user confirms with the yes button.
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), getString(R.string.approveDialog), "WARNING");
        dialog.findViewById(R.id.btnYes).setOnClickListener(v -> {
            dialog.dismiss();
            processUnload();
        });
        dialog.show();
    }

    /**
     * The payload of InventoryActivity's move, with header type 4. On HTTP 200 the header is
     * marked sent (status 3) and the stock is resynced before the success message.
     */
    private void processUnload() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        // Reference and note are copied from the fields before the header JSON is built, so the
        // payload carries what is typed.
        header.refNumber = binding.edtRefNumber.getText().toString();
        header.note = binding.edtNote.getText().toString();

        JSONObject objContentInfo = new JSONObject();
        try {
            JSONArray lines = new JSONArray();
            // Each line is converted with the pack size of its catalog item, which is an empty
            // object's value when the item is missing.
            for (Struct_cPhysicalDetail item : itemsDetails) lines.put(InventoryActivity.moveLineJson(item, getItem(item.cItemId).packSize));
            objContentInfo.put("token", AppMgr.token);
            objContentInfo.put("source", "Adjustment_Inventory_Sync");
            objContentInfo.put("header", InventoryActivity.moveHeaderJson(header));
            objContentInfo.put("detail", new JSONObject().put("cImpItemWarehouseXref", lines));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppMgr.performSyncDataPost((respuesta, codigoestado, mensaje, headerdic) -> {
            if (codigoestado == 200) {
                try {
                    // The reply is read as an array whose first object holds the server ids; any
                    // parse failure skips the save and the resync, and the header stays unsent in
                    // the database.
                    JSONObject jsonObject = new JSONArray(respuesta).getJSONObject(0);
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
            // The loading view closes in both branches.
            binding.loadingView.setVisibility(View.GONE);
        }, objContentInfo);
    }

    /** Resyncs server time and warehouse items, then shows the success message. */
    private void refreshWarehousesItems() {
        ArrayList<String> syncModules = new ArrayList<>();
        // These module names are the list handed to ResyncFragment to run.
        syncModules.add("Time Server");
        syncModules.add("Warehouse Items");
        ResyncFragment resyncFragment = new ResyncFragment();
        resyncFragment.setSyncModules(syncModules);

        FragmentManager fm = getSupportFragmentManager();
        // commitAllowingStateLoss does not throw if the activity state was already saved when the
        // network reply arrives.
        fm.beginTransaction().add(binding.baseInventory.getId(), resyncFragment, "resync").commitAllowingStateLoss();
        // The success dialog waits for the resync result, and it cannot be cancelled, so its OK
        // button is the only way to dismiss it and finish.
        fm.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
            String message = String.format(Locale.getDefault(), getString(R.string.physicalInventoryDone), header.manualInventoryHeadId);
            Dialog dialog = AppMgr.renderNewDialogOk(this, "", getString(R.string.successOperation), message, "SUCCESS");
            dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                dialog.dismiss();
                finish();
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
    }
    // endregion

    private void actionBack() {
        // Reference and note are copied from the fields so a saved header keeps what was typed.
        header.refNumber = binding.edtRefNumber.getText().toString();
        header.note = binding.edtNote.getText().toString();
        // A header without lines is not kept as a pending transaction.
        if (itemsDetails.isEmpty()) {
            // Removes the header created in onCreate when the user leaves before any line exists.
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
        // AppMgr sees every touch first; super still dispatches it, so normal handling continues.
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
