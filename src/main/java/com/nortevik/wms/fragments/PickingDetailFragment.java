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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.loadtruck.InvoiceItemsLoadAdapter;
import com.nortevik.wms.databinding.ItemPickingDetailBinding;
import com.nortevik.wms.databinding.PickingDetailViewBinding;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import java.util.ArrayList;
import java.util.Locale;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Lines of one warehouse order being picked ("Picking" / "PickingReview") or, with isLoadTruck,
 * of one invoice being loaded on a truck. The creator fills the public fields before adding it;
 * the order or invoice itself is in the static SelectedOrder / SelectedInvoice.
 */
public class PickingDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    public static ObjectPickOrder SelectedOrder;
    public static InvoiceLoadObj SelectedInvoice;
    /**
     * True while the side detail of a load-truck line is open.
     */
    public static boolean isSideActive = false;

    public PickingDetailViewBinding binding;
    public String currentModule = "Picking";
    public boolean isLoadTruck = false;
    public ArrayList<ObjPickOrderItem> items = new ArrayList<>();
    public ArrayList<InvoiceItemLoad> invoiceItems = new ArrayList<>();
    /**
     * Catalog items added to the order (ItemsAddAdapter keeps it).
     */
    public ArrayList<ObjPickOrderItem> objPickOrderItemsKart = new ArrayList<>();
    public boolean isScanActive = false;

    InvoiceItemsLoadAdapter invoiceItemsLoadAdapter;
    PickItemsAdapter pickItemsAdapter;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    int colorRed, colorBlue;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PickingDetailViewBinding.inflate(inflater, container, false);
        isSideActive = false;
        // Touches must not reach the screen underneath.
        binding.getRoot().setClickable(true);

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);

        binding.imgBackPicking.setOnClickListener(v -> actionBack());
        binding.closeItemDetail.setOnClickListener(v -> {
            isSideActive = false;
            binding.layoutItemDetail.setVisibility(View.GONE);
            setScannerState();
        });
        binding.layoutItemDetail.setVisibility(View.GONE);

        binding.recyclerOnPicking.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (isLoadTruck) {
            renderInvoice();
        } else {
            renderOrder();
        }

        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query counts as a scan (keyboard scanners end with Enter).
                actionReadBarcode(query);
                binding.search.setQuery("", false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        setConfigurationScanner();

        return binding.getRoot();
    }

    private void renderOrder() {
        binding.titlePicking.setText(currentModule.equals("PickingReview") ? getString(R.string.pickReviewMenu) : getString(R.string.picking));
        if (SelectedOrder != null) {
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
            binding.tvOrderNumber.setText(String.format(Locale.getDefault(), getString(R.string.invoiceNo),
                    SelectedInvoice.invoiceNo != null ? SelectedInvoice.invoiceNo : String.valueOf(SelectedInvoice.cInvoiceId)));
            binding.tvAccountName.setText(SelectedInvoice.accountName);
            binding.tvShipToAddress.setText(SelectedInvoice.shipToAddress);
        }
        invoiceItemsLoadAdapter = new InvoiceItemsLoadAdapter(invoiceItems, this);
        invoiceItemsLoadAdapter.context = requireContext();
        binding.recyclerOnPicking.setAdapter(invoiceItemsLoadAdapter);
        binding.results.setVisibility(invoiceItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Side detail of a load-truck line; refreshed by the adapter after every quantity change while
     * it is open.
     */
    public void showItemDetailLoadTruckItem(InvoiceItemLoad item, int position) {
        binding.detailItemCode.setText(item.itemCode);
        binding.detailItemName.setText(item.itemName);
        binding.detailUpcCode.setText(item.upcCode);
        binding.detailQuantity.setText(String.format(Locale.getDefault(), getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity)));
        binding.detailQtyLoaded.setText(AppMgr.decimalFormat.format(item.quantityLoaded));
        binding.detailPackSize.setText(String.format(Locale.getDefault(), getString(R.string.packSizeAndValue), item.packSize));
        binding.layoutItemDetail.setVisibility(View.VISIBLE);
        binding.recyclerOnPicking.scrollToPosition(position);
    }

    // region Scanner
    private void setConfigurationScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            isScanActive = true;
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
        boolean on = isScanActive && !isSideActive;
        binding.barCode.setColorFilter(isScanActive ? colorRed : colorBlue);
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            if (on) openScan();
            else closeScan();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.search.setVisibility(on ? View.GONE : View.VISIBLE);
            binding.scannerView.setVisibility(on ? View.VISIBLE : View.GONE);
            if (on) {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            } else {
                binding.scannerView.stopCamera();
            }
        }
        if (AppMgr.CommAppMgr().CurrentScanner == 1 && on) {
            binding.search.requestFocus();
        }
    }

    public void resumeCameraScanner() {
        if (isScanActive && !isSideActive && AppMgr.CommAppMgr().CurrentScanner == 4) {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }

    private void openScan() {
        if (barcode2D != null) barcode2D.open(requireActivity(), this);
        if (barcodeBroadcast != null) barcodeBroadcast.registerReceiverZebraScanner(requireActivity(), this);
    }

    private void closeScan() {
        if (barcode2D != null) {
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
        if (!isScanActive || code == null || code.trim().isEmpty()) return;
        String value = code.trim();
        int index = -1;
        if (isLoadTruck) {
            for (int i = 0; i < invoiceItems.size(); i++) {
                InvoiceItemLoad item = invoiceItems.get(i);
                if (value.equalsIgnoreCase(item.upcCode) || value.equalsIgnoreCase(item.itemCode)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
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
            if (index >= 0) {
                ObjPickOrderItem item = items.get(index);
                item.qtySent += 1;
                item.isPicking = 1;
                pickItemsAdapter.notifyItemChanged(index);
                AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items, SelectedOrder.cOrderId);
            }
        }
        if (index >= 0) binding.recyclerOnPicking.scrollToPosition(index);
        AppMgr.CommAppMgr().PlaySoundS(index >= 0, requireContext());
    }
    // endregion

    @Override
    public void onPause() {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == 4) binding.scannerView.stopCamera();
    }

    @Override
    public void onDestroyView() {
        closeScan();
        super.onDestroyView();
    }

    private void actionBack() {
        isSideActive = false;
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();
    }

    /**
     * Read-only lines of the order: location, code, name, quantity picked of ordered, pack size.
     */
    class PickItemsAdapter extends RecyclerView.Adapter<PickItemsAdapter.ViewHolder> {
        final ArrayList<ObjPickOrderItem> lines;

        PickItemsAdapter(ArrayList<ObjPickOrderItem> lines) {
            this.lines = lines;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemPickingDetailBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ObjPickOrderItem item = lines.get(position);
            holder.row.location.setText(item.location);
            holder.row.codeListDetail.setText(item.itemCode);
            holder.row.nameListDetail.setText(item.itemName);
            holder.row.QtyListDetail.setText(String.format(Locale.getDefault(), getString(R.string.Quantity),
                    AppMgr.decimalFormat.format(item.qtySent) + " / " + AppMgr.decimalFormat.format(item.quantity)));
            holder.row.UtypeListDetail.setText(String.format(Locale.getDefault(), getString(R.string.packSizeAndValue), item.packSize));
            holder.row.QtyListDetail.setTextColor(item.qtySent == item.quantity ? colorBlue : colorRed);
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemPickingDetailBinding row;

            ViewHolder(ItemPickingDetailBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
