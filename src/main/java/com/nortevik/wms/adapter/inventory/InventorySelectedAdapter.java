/*
 * Builds one list row per inventory detail: it looks up each detail's catalog item through the
 * owning InventoryActivity and each location's stock through AppMgr.MainDBHelper. The activity's
 * currentModule picks what a row shows. Module 3 shows the from and to locations with the moved
 * quantity, and module 1 shows one location, the new quantity and its difference from stock.
 * Tapping a row passes the detail and its item back to the activity through showInfoDetail.
 * deleteDetail removes a detail and redraws the whole list.
 */
package com.nortevik.wms.adapter.inventory;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.databinding.ItemInventoryMoveRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

public class InventorySelectedAdapter extends RecyclerView.Adapter<InventorySelectedAdapter.ViewHolder> {
    InventoryActivity inventoryActivity;
    /**
     * Holds the caller's list reference, so removals in deleteDetail also change the list the
     * activity passed in.
     */
    ArrayList<Struct_cPhysicalDetail> itemsDetails;

    public InventorySelectedAdapter(ArrayList<Struct_cPhysicalDetail> itemsDetails, InventoryActivity inventoryActivity) {
        this.itemsDetails = itemsDetails;
        this.inventoryActivity = inventoryActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemInventoryMoveRowBinding binding = ItemInventoryMoveRowBinding.inflate(inventoryActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventorySelectedAdapter.ViewHolder holder, int position) {
        // The item code and name are set for every module value; the remaining views are filled
        // only in the module 3 and module 1 branches below.
        Struct_cPhysicalDetail mD = itemsDetails.get(position);

        Struct_Catalog_Object item = inventoryActivity.getItem(mD.cItemId);
        holder.binding.itemId.setText(String.valueOf(item.code));
        holder.binding.name.setText(item.name);

        if (inventoryActivity.currentModule == 3) {
            // The To location (toWarehouseLocationId); "NA" when the lookup has no code.
            Struct_WHLocation locationTo = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, mD.toWarehouseLocationId);
            String locationToCode = "NA";
            if (locationTo.getCode() != null) {
                locationToCode = locationTo.getCode();
            }

            // The From location (cWarehouseLocationId); empty when the lookup has no code.
            Struct_WHLocation locationFrom = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, mD.cWarehouseLocationId);
            String locationFromCode = "";
            if (locationFrom.getCode() != null) {
                locationFromCode = locationFrom.getCode();
            }
            String cases = "";
            // The suffix is built only for a positive unit count, e.g. 3 units gives "[3U]". It is
            // appended to the stockAndValued pattern before formatting, so it prints after the
            // case quantity the pattern formats.
            if (locationFrom.getQuantityUnits(item.packSize) > 0) {
                cases = "[" + locationFrom.getQuantityUnits(item.packSize) + "U]";
            }

            // The formatting is nested: the inner call fills the stock pattern with the location's
            // case quantity, and the outer call wraps it as "label: code (stock)".
            holder.binding.locationDetail.setText(String.format(Locale.getDefault(), "%s: %s (%s)",
                    inventoryActivity.getString(R.string.from), locationFromCode,
                    String.format(Locale.getDefault(),
                            inventoryActivity.getString(R.string.stockAndValued) + cases,
                            locationFrom.getQuantityCases())));

            // Reset so the from location's suffix does not carry over to the to line.
            cases = "";
            if (locationTo.getQuantityUnits(item.packSize) > 0) {
                cases = "[" + locationTo.getQuantityUnits(item.packSize) + "U]";
            }

            holder.binding.stock.setText(String.format(Locale.getDefault(), "%s: %s (%s)", inventoryActivity.getString(R.string.to), locationToCode,
                    String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockAndValued) + cases,
                            locationTo.getQuantityCases())));

            String movedQty = "";
            if (mD.getQuantityUnits(item.packSize) > 0) {
                // The cast to int truncates any fractional unit count before it is shown in
                // brackets.
                movedQty = "[" + (int) mD.getQuantityUnits(item.packSize) + "U]";
            }
            // The moved quantity is truncated to a whole number before formatting, e.g. 4.9
            // displays as 4.
            holder.binding.movedQty.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.movedQtyAndValue) + movedQty,
                    (int) mD.quantity));
            // Module 3 has no difference figure, so the view is hidden. Module 1 sets it visible
            // again, which matters because row views are reused between positions.
            holder.binding.dif.setVisibility(View.GONE);
        }
        if (inventoryActivity.currentModule == 1) {
            // Module 1 reads only the detail's own location; its code falls back to an empty
            // string when the lookup has none.
            Struct_WHLocation warehouseLocationsWithStockByItem = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, mD.cWarehouseLocationId);
            String wh_loc = "";

            if (warehouseLocationsWithStockByItem.getCode() != null) {
                wh_loc = warehouseLocationsWithStockByItem.getCode();
            }
            holder.binding.locationDetail.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.locationVal), wh_loc));
            String cases = "";
            if (warehouseLocationsWithStockByItem.getQuantityUnits(item.packSize) > 0) {
                cases = "[" + warehouseLocationsWithStockByItem.getQuantityUnits(item.packSize) + "U]";
            }
            holder.binding.stock.setText(String.format(Locale.getDefault(),
                    inventoryActivity.getString(R.string.stockAndValued) + cases,
                    warehouseLocationsWithStockByItem.getQuantityCases()));

            String movedQty = "";
            if (mD.getQuantityUnits(item.packSize) > 0) {
                movedQty = "[" + (int) mD.getQuantityUnits(item.packSize) + "U]";
            }

            holder.binding.movedQty.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.newQtyAndValue) + movedQty,
                    (int) mD.quantity));

            // The difference is counted quantity minus stock at the location, truncated toward
            // zero when formatted: counted 7.5 against stock 10 gives -2.5, shown as -2.
            float diff = (float) (mD.quantity - warehouseLocationsWithStockByItem.quantity);
            holder.binding.dif.setText(String.format(Locale.getDefault(),
                    inventoryActivity.getString(R.string.differenceAnValue), (int) diff));
            holder.binding.dif.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return itemsDetails.size();
    }

    /**
     * ArrayList.remove(Object) removes only the first element equal to the detail. The list is
     * still redrawn when nothing matched.
     */
    public void deleteDetail(Struct_cPhysicalDetail detail) {
        itemsDetails.remove(detail);
        notifyDataSetChanged();
    }

    /**
     * This is an inner class so the click listener can read the adapter's itemsDetails and
     * inventoryActivity; the listener is attached once per holder, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemInventoryMoveRowBinding binding;

        public ViewHolder(ItemInventoryMoveRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

            binding.layoutItemInventoryMove.setOnClickListener(view -> {
                // The position is read at click time rather than captured at bind time, so it
                // follows deletions. NO_POSITION means the row is no longer tied to adapter data.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;

                Struct_cPhysicalDetail mD = itemsDetails.get(position);
                Struct_Catalog_Object item = inventoryActivity.getItem(mD.cItemId);

                inventoryActivity.showInfoDetail(item, mD);
            });
        }
    }
}
