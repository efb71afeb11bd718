/*
 * Shows the lines of a selected pick order, or of an invoice being loaded when isLoadTruck is set,
 * and records quantities from plus/minus buttons, a keypad or a barcode reader. isLoadTruck
 * chooses the renderer and adapter, the list searched by actionReadBarcode, and the payload built
 * by actionSave. Pick quantities pass through setQtySent, which clamps the value, marks the line
 * and stores the whole list locally under the order id; that stored progress is dropped only after
 * a successful save. The scanner kind in AppMgr.CommAppMgr().CurrentScanner selects the reader: 2
 * uses Barcode2D and BarcodeBroadcast, 4 the camera view, and 1 keyboard input into the search
 * field. setScannerState turns those readers on or off from isScanActive and isSideActive.
 */
package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.loadtruck.InvoiceItemsLoadAdapter;
import com.nortevik.wms.adapter.picking.ItemsAddAdapter;
import com.nortevik.wms.databinding.ItemOnPickingBinding;
import com.nortevik.wms.databinding.PickingDetailViewBinding;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Lines of one warehouse order being picked ("Picking" / "PickingReview") or, with isLoadTruck,
 * of one invoice being loaded on a truck. The creator fills the public fields before adding it;
 * the order or invoice itself is in the static SelectedOrder / SelectedInvoice.
 */
public class PickingDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Static, so it is shared by every instance and outlives the view. setQtySent, actionAddItems
     * and actionSave dereference it for pick orders, so it must be set before any pick line is
     * changed or saved.
     */
    public static ObjectPickOrder SelectedOrder;
    public static InvoiceLoadObj SelectedInvoice;
    /**
     * True while the side detail of a load-truck line is open.
     */
    public static boolean isSideActive = false;

    public PickingDetailViewBinding binding;
    /**
     * Only "PickingReview" makes a save finish the order; any other value sends it to review.
     */
    public String currentModule = "Picking";
    public boolean isLoadTruck = false;
    /**
     * The same list object is handed to PickItemsAdapter, so changes made through setQtySent and
     * additions from actionAddItems appear without copying.
     */
    public ArrayList<ObjPickOrderItem> items = new ArrayList<>();
    public ArrayList<InvoiceItemLoad> invoiceItems = new ArrayList<>();
    /**
     * Catalog items added to the order (ItemsAddAdapter keeps it).
     */
    public ArrayList<ObjPickOrderItem> objPickOrderItemsKart = new ArrayList<>();
    /**
     * The user's reader toggle. setConfigurationScanner turns it on when a scanner kind is
     * configured, and actionReadBarcode ignores every code while it is off.
     */
    public boolean isScanActive = false;

    InvoiceItemsLoadAdapter invoiceItemsLoadAdapter;
    PickItemsAdapter pickItemsAdapter;
    ItemsAddAdapter itemsAddAdapter;
    /**
     * True while the catalog items to add are listed instead of the order's lines.
     */
    boolean isAdding = false;
    /**
     * The pick line whose detail is open. It stays null for load-truck lines, so closing that
     * detail writes no lot or note.
     */
    ObjPickOrderItem detailItem;
    KeypadFragment keypadFragment;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    int colorRed, colorBlue;
    /**
     * Set only when onPause stopped the camera, so onResume restarts the camera only in that case.
     */
    private boolean cameraPaused = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PickingDetailViewBinding.inflate(inflater, container, false);
        // Reset because the static flag can still be true from an earlier instance, which would
        // keep the readers off.
        isSideActive = false;
        // Touches must not reach the screen underneath.
        binding.getRoot().setClickable(true);

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);

        binding.imgBackPicking.setOnClickListener(v -> actionBack());
        binding.closeItemDetail.setOnClickListener(v -> {
            isSideActive = false;
            // The lot and note typed for a pick line are kept with it.
            if (detailItem != null) {
                detailItem.lotNumber = binding.detailLot.getText().toString().trim();
                detailItem.notes = binding.detailNotes.getText().toString().trim();
                detailItem = null;
                // The list is stored under the order id, so the typed lot and note survive leaving
                // and reopening the order.
                AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items, SelectedOrder.cOrderId);
            }
            binding.layoutItemDetail.setVisibility(View.GONE);
            // The readers were held off while the detail was open; this restarts them if the
            // toggle is on.
            setScannerState();
        });
        binding.layoutItemDetail.setVisibility(View.GONE);
        // Adding catalog items applies only to pick orders.
        binding.imgAdd.setVisibility(isLoadTruck ? View.GONE : View.VISIBLE);
        binding.imgAdd.setOnClickListener(v -> actionAddItems());
        binding.btnSavePicking.setOnClickListener(v -> actionSave());

        binding.recyclerOnPicking.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (isLoadTruck) {
            renderInvoice();
        } else {
            renderOrder();
        }

        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // While catalog items are listed, a submit filters that list instead of reading a
                // code.
                if (isAdding) {
                    itemsAddAdapter.getFilter().filter(query);
                    return false;
                }
                // A submitted query counts as a scan (keyboard scanners end with Enter).
                actionReadBarcode(query);
                // Cleared so the next keyboard scan starts from empty text rather than being
                // appended to the last code.
                binding.search.setQuery("", false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (isAdding) itemsAddAdapter.getFilter().filter(newText);
                return false;
            }
        });
        // Runs after rendering, so a code read at once finds its adapter already set.
        setConfigurationScanner();

        return binding.getRoot();
    }

    private void renderOrder() {
        binding.titlePicking.setText(currentModule.equals("PickingReview") ? getString(R.string.pickReviewMenu) : getString(R.string.picking));
        if (SelectedOrder != null) {
            // The order id is passed as a string to the orderNumber format.
            binding.tvOrderNumber.setText(String.format(Locale.getDefault(), getString(R.string.orderNumber), String.valueOf(SelectedOrder.cOrderId)));
            binding.tvAccountName.setText(SelectedOrder.accountName);
            binding.tvShipToAddress.setText(SelectedOrder.shipToAddress);
        }
        pickItemsAdapter = new PickItemsAdapter(items);
        binding.recyclerOnPicking.setAdapter(pickItemsAdapter);
        binding.results.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void renderInvoice() {
        binding.titlePicking.setText(getString(R.string.load_truck));
        if (SelectedInvoice != null) {
            // Shows the invoice number when there is one, and the numeric invoice id when it is
            // null.
            binding.tvOrderNumber.setText(String.format(Locale.getDefault(), getString(R.string.invoiceNo),
                    SelectedInvoice.invoiceNo != null ? SelectedInvoice.invoiceNo : String.valueOf(SelectedInvoice.cInvoiceId)));
            binding.tvAccountName.setText(SelectedInvoice.accountName);
            binding.tvShipToAddress.setText(SelectedInvoice.shipToAddress);
        }
        invoiceItemsLoadAdapter = new InvoiceItemsLoadAdapter(invoiceItems, this);
        // The adapter is given the context directly after construction.
        invoiceItemsLoadAdapter.context = requireContext();
        binding.recyclerOnPicking.setAdapter(invoiceItemsLoadAdapter);
        binding.results.setVisibility(invoiceItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Side detail of a load-truck line; refreshed by the adapter after every quantity change while
     * it is open.
     */
    public void showItemDetailLoadTruckItem(InvoiceItemLoad item, int position) {
        // Unlike showItemDetailPickItem, this sets neither detailItem nor isSideActive, so closing
        // the panel saves no lot or note.
        binding.detailItemCode.setText(item.itemCode);
        binding.detailItemName.setText(item.itemName);
        binding.detailUpcCode.setText(item.upcCode);
        binding.detailQuantity.setText(String.format(Locale.getDefault(), getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity)));
        binding.detailQtyLoaded.setText(AppMgr.decimalFormat.format(item.quantityLoaded));
        binding.detailPackSize.setText(String.format(Locale.getDefault(), getString(R.string.packSizeAndValue), item.packSize));
        binding.layoutItemDetail.setVisibility(View.VISIBLE);
        binding.recyclerOnPicking.scrollToPosition(position);
    }

    /**
     * Side detail of a pick line, where its lot and note are typed.
     */
    void showItemDetailPickItem(ObjPickOrderItem item, int position) {
        detailItem = item;
        // Set before setScannerState below, so the readers are closed while the lot and note are
        // typed.
        isSideActive = true;
        binding.detailItemCode.setText(item.itemCode);
        binding.detailItemName.setText(item.itemName);
        binding.detailUpcCode.setText(item.upcCode);
        binding.detailQuantity.setText(String.format(Locale.getDefault(), getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity)));
        binding.detailQtyLoaded.setText(AppMgr.decimalFormat.format(item.qtySent));
        binding.detailPackSize.setText(String.format(Locale.getDefault(), getString(R.string.packSizeAndValue), item.packSize));
        binding.detailLot.setText(item.lotNumber);
        binding.detailNotes.setText(item.notes);
        binding.layoutItemDetail.setVisibility(View.VISIBLE);
        binding.recyclerOnPicking.scrollToPosition(position);
        setScannerState();
    }

    void setQtySent(ObjPickOrderItem item, double qty) {
        // Clamped at zero: with qtySent 0, the minus button gives max(-1, 0) = 0. There is no
        // upper bound, so picking more than ordered is allowed and shown in red. isPicking is set
        // to 1 on every change.
        item.qtySent = Math.max(qty, 0);
        item.isPicking = 1;
        pickItemsAdapter.notifyDataSetChanged();
        // The whole list is stored under the order id after every change, so progress survives
        // leaving the screen.
        AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items, SelectedOrder.cOrderId);
    }

    private void showKeypad(ObjPickOrderItem item) {
        // One keypad instance is reused for every line.
        if (keypadFragment == null) keypadFragment = new KeypadFragment();
        keypadFragment.setData(item.qtySent, item.quantity, item.packSize, item.itemCode, item.itemName, 1);
        keypadFragment.setParameters(false, true, false, null);
        // Registered again on each open, which replaces the previous "KEYPAD" listener, so the
        // result goes to the line just tapped. When the bundle has no quantity, the fallback keeps
        // the current qtySent.
        getChildFragmentManager().setFragmentResultListener("KEYPAD", this, (key, bundle) -> setQtySent(item, bundle.getDouble("quantity", item.qtySent)));
        // The keypad hides itself when done, so it is shown again rather than added twice.
        if (keypadFragment.isAdded()) {
            keypadFragment.setupKeypad();
            getChildFragmentManager().beginTransaction().show(keypadFragment).commit();
        } else {
            // Added into this fragment's root view by its id, over the list.
            getChildFragmentManager().beginTransaction().add(binding.getRoot().getId(), keypadFragment, "KEYPAD").commit();
        }
    }

    /**
     * The first tap lists the catalog items to add (ItemsAddAdapter keeps the chosen ones in
     * objPickOrderItemsKart); the second adds them to the order's lines.
     */
    private void actionAddItems() {
        if (!isAdding) {
            // The catalog is read and its adapter created only once, so items chosen earlier
            // remain chosen when the list is opened again, until they are added or cancelled.
            if (itemsAddAdapter == null) itemsAddAdapter = new ItemsAddAdapter(AppMgr.MainDBHelper.getAllItems(), this);
            isAdding = true;
            binding.recyclerOnPicking.setAdapter(itemsAddAdapter);
            binding.search.setQuery("", false);
            // An empty filter shows the full catalog.
            itemsAddAdapter.getFilter().filter("");
        } else {
            // The chosen items are appended to the order's lines, and a new empty list replaces
            // the selection.
            items.addAll(objPickOrderItemsKart);
            objPickOrderItemsKart = new ArrayList<>();
            closeAddItems();
            // Stored under the order id, like any quantity change, so the added lines survive
            // leaving the screen.
            AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items, SelectedOrder.cOrderId);
        }
    }

    private void closeAddItems() {
        isAdding = false;
        // Switches back to the same pick adapter, which already sees the appended lines.
        binding.recyclerOnPicking.setAdapter(pickItemsAdapter);
        binding.results.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the lines picked: a picked order goes to review (status 15), a reviewed one is
     * finished (4); a load-truck invoice is loaded (app_wms_put_load_truck type 2, status 5). Then
     * its progress and in-progress config are cleared.
     */
    private void actionSave() {
        JSONObject j = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject detail = new JSONObject();
        JSONArray lines = new JSONArray();
        try {
            if (isLoadTruck) {
                // Each load-truck line sends its loaded quantity as NewQty, keyed by its invoice
                // line id.
                header.put("typeId", 2);
                header.put("cInvoiceId", SelectedInvoice.cInvoiceId);
                header.put("InvoiceStatusId", 5);
                header.put("Note", "");
                for (InvoiceItemLoad item : invoiceItems) {
                    JSONObject line = new JSONObject();
                    line.put("cInvoiceItemXrefId", item.cInvoiceItemXrefId);
                    line.put("NewQty", item.quantityLoaded);
                    line.put("note", "");
                    lines.put(line);
                }
                detail.put("InvoiceXref", lines);
                j.put("source", "app_wms_put_load_truck");
            } else {
                header.put("cOrderId", SelectedOrder.cOrderId);
                // For example, with currentModule "Picking" the order is sent with status 15; with
                // "PickingReview" it is sent with 4.
                header.put("cOrderStatusId", currentModule.equals("PickingReview") ? 4 : 15);
                for (ObjPickOrderItem item : items) {
                    JSONObject line = new JSONObject();
                    line.put("cOrderItemXrefId", item.cOrderItemXrefId);
                    line.put("cItemId", item.cItemId);
                    line.put("QtyPicked", item.qtySent);
                    // A null lot or note is sent as an empty string.
                    line.put("lotNumber", item.lotNumber != null ? item.lotNumber : "");
                    line.put("note", item.notes != null ? item.notes : "");
                    lines.put(line);
                }
                detail.put("PickItem", lines);
                j.put("source", "app_wms_order_picking_sync");
            }
            j.put("token", AppMgr.token);
            j.put("header", header);
            j.put("detail", detail);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Disabled until the response arrives, so a second tap cannot send the same save twice.
        binding.btnSavePicking.setEnabled(false);
        // Taken now because getParentFragmentManager throws once the fragment is detached, and the
        // response can arrive after that.
        FragmentManager parentManager = getParentFragmentManager();
        AppMgr.performSyncDataPost((response, code, message, module) -> {
            binding.btnSavePicking.setEnabled(true);
            if (code == 200) {
                int id = isLoadTruck ? SelectedInvoice.cInvoiceId : SelectedOrder.cOrderId;
                // Drops the locally stored progress for that order or invoice.
                AppMgr.MainDBHelper.dropRetainedItems(id);
                AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config(isLoadTruck ? "invoiceInProgress" : "orderInProgress", "0"));
                // Posted before the isAdded check, so the parent learns of the save even when this
                // view is already gone.
                parentManager.setFragmentResult("PICKING_SAVED", new Bundle());
                if (!isAdded()) return;
                actionBack();
            } else if (isAdded()) {
                AppMgr.showMessageError(code, message, requireContext());
            }
        }, j);
    }

    // region Scanner
    private void setConfigurationScanner() {
        // A value of 0 or below means no scanner: the button is hidden and isScanActive stays
        // false, so submitted search text is ignored as well.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            isScanActive = true;
            // Only kind 2 creates the reader objects; openScan and closeScan skip whichever is
            // null, so for other kinds they do nothing.
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
            }
        } else {
            binding.barCode.setVisibility(View.GONE);
        }
        binding.barCode.setOnClickListener(v -> {
            isScanActive = !isScanActive;
            setScannerState();
        });
        setScannerState();
    }

    /**
     * Applies isScanActive to the readers; they stay off while the side detail is open.
     */
    public void setScannerState() {
        // Example: with the toggle on and a detail open, on is false and the readers are closed,
        // yet the button stays red because its color follows isScanActive alone.
        boolean on = isScanActive && !isSideActive;
        binding.barCode.setColorFilter(isScanActive ? colorRed : colorBlue);
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            if (on) openScan();
            else closeScan();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            // In camera mode the search field is hidden while the camera view is shown, and shown
            // again when it stops.
            binding.search.setVisibility(on ? View.GONE : View.VISIBLE);
            binding.scannerView.setVisibility(on ? View.VISIBLE : View.GONE);
            if (on) {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            } else {
                binding.scannerView.stopCamera();
            }
        }
        // A keyboard-type scanner needs the search field focused, so its typed code and Enter
        // reach onQueryTextSubmit.
        if (AppMgr.CommAppMgr().CurrentScanner == 1 && on) {
            binding.search.requestFocus();
        }
    }

    public void resumeCameraScanner() {
        if (isScanActive && !isSideActive && AppMgr.CommAppMgr().CurrentScanner == 4) {
            // The camera view stops after delivering a result; its preview resumes 2000 ms later,
            // and only if the reader is still on and no detail is open.
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }

    private void openScan() {
        if (barcode2D != null) barcode2D.open(requireActivity(), this);
        if (barcodeBroadcast != null) barcodeBroadcast.registerReceiverZebraScanner(requireActivity(), this);
    }

    private void closeScan() {
        if (barcode2D != null) {
            // Scanning is stopped before the reader is closed.
            barcode2D.stopScan(requireActivity());
            barcode2D.close(requireActivity());
        }
        if (barcodeBroadcast != null) barcodeBroadcast.unregisterReceiverZebraScanner(requireActivity());
    }

    @Override
    public void handleResult(Result rawResult) {
        actionReadBarcode(rawResult.getText());
        resumeCameraScanner();
    }

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    /**
     * A scanned UPC or item code adds one to the matching line.
     */
    private void actionReadBarcode(String code) {
        // Codes are ignored while the readers are off, and blank codes are always ignored.
        if (!isScanActive || code == null || code.trim().isEmpty()) return;
        String value = code.trim();
        int index = -1;
        if (isLoadTruck) {
            for (int i = 0; i < invoiceItems.size(); i++) {
                InvoiceItemLoad item = invoiceItems.get(i);
                // Matching ignores case and checks the UPC, then the item code; the first match
                // wins, so when two lines share a UPC only the earlier one is updated.
                if (value.equalsIgnoreCase(item.upcCode) || value.equalsIgnoreCase(item.itemCode)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                // The adapter is pointed at the matched line before updateQtyFromButton is called
                // on it.
                invoiceItemsLoadAdapter.current = index;
                invoiceItemsLoadAdapter.updateQtyFromButton(invoiceItems.get(index), true, false);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                ObjPickOrderItem item = items.get(i);
                if (value.equalsIgnoreCase(item.upcCode) || value.equalsIgnoreCase(item.itemCode)) {
                    index = i;
                    break;
                }
            }
            // Example: a match with qtySent 2 calls setQtySent with 3, which also stores the list.
            if (index >= 0) setQtySent(items.get(index), items.get(index).qtySent + 1);
        }
        if (index >= 0) binding.recyclerOnPicking.scrollToPosition(index);
        // Plays the success sound on a match and the failure sound otherwise.
        AppMgr.CommAppMgr().PlaySoundS(index >= 0, requireContext());
    }
    // endregion

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while paused, and the flag records that onResume must restart it.
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.stopCamera();
            cameraPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraPaused) {
            cameraPaused = false;
            // The conditions are checked again, because the toggle or the detail may have changed
            // while paused.
            if (isScanActive && !isSideActive && AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The readers are closed when the view goes, so the broadcast receiver and the 2D reader
        // are not left open.
        closeScan();
        super.onDestroyView();
    }

    private void actionBack() {
        // While catalog items are listed, back cancels the selection and returns to the lines
        // instead of leaving the screen.
        if (isAdding) {
            itemsAddAdapter.cancelAddingProduct();
            closeAddItems();
            return;
        }
        // The static flag is cleared on leaving, so the next screen does not start with the
        // readers held off.
        isSideActive = false;
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();
    }

    /**
     * Lines of the order: code, name, location, quantity ordered, pack size, and the quantity
     * picked with +/- and the keypad; the info icon opens the lot and note.
     */
    class PickItemsAdapter extends RecyclerView.Adapter<PickItemsAdapter.ViewHolder> {
        final ArrayList<ObjPickOrderItem> lines;

        PickItemsAdapter(ArrayList<ObjPickOrderItem> lines) {
            this.lines = lines;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemOnPickingBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ObjPickOrderItem item = lines.get(position);
            holder.row.codeOnPicking.setText(item.itemCode);
            holder.row.nameOnPicking.setText(item.itemName);
            holder.row.locationOnPickingExpanded.setText(item.location);
            holder.row.qtyOnPicking.setText(String.format(Locale.getDefault(), getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity)));
            holder.row.uTypeOnPicking.setText(String.format(Locale.getDefault(),
                    getString(R.string.packSizeLabel).concat(getString(R.string.packSizeAndValue)), item.packSize));
            holder.row.qtyField.setText(AppMgr.decimalFormat.format(item.qtySent));
            // Exact equality: 5 picked of 5 ordered shows blue, while 4 or 6 shows red.
            holder.row.qtyField.setTextColor(item.qtySent == item.quantity ? colorBlue : colorRed);
            holder.row.addBtn.setOnClickListener(v -> setQtySent(item, item.qtySent + 1));
            holder.row.lessBtn.setOnClickListener(v -> setQtySent(item, item.qtySent - 1));
            // Not focusable, so a tap opens the keypad instead of the soft keyboard.
            holder.row.qtyField.setFocusable(false);
            holder.row.qtyField.setOnClickListener(v -> showKeypad(item));
            // The position is taken when the icon is tapped, so it is current even after other
            // lines have changed.
            holder.row.iconInfoItem.setOnClickListener(v -> showItemDetailPickItem(item, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemOnPickingBinding row;

            ViewHolder(ItemOnPickingBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
