/*
 * Builds the unload-truck summary list: one row per physical-count detail with its quantity, loose
 * units and bin, plus a subtotal footer on the last row of each item's group. onBindViewHolder
 * looks up the catalog item for the row through UnloadTruckActivity.getItem and the location
 * through AppMgr.MainDBHelper. It decides whether the row closes a group by comparing its cItemId
 * with the next row. The footer shows the group total and its difference from the catalog item's
 * quantity, formatted by getQtyWithFormat and getDiffWithFormat.
 */
package com.nortevik.wms.adapter.unloadtruck;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.ItemResumeInventoryBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists physical-count details with a running subtotal per item. Rows with the same cItemId must
 * be next to each other, because each subtotal sums the adjacent rows of its group.
 */
public class UnloadTruckResumeAdapter extends RecyclerView.Adapter<UnloadTruckResumeAdapter.ViewHolder> {

    private ArrayList<Struct_cPhysicalDetail> items;
    UnloadTruckActivity unloadTruckActivity;
    /**
     * Item id of the group being bound; -1 means no open group, and it is reset to -1 after the
     * last row.
     */
    int cItemCurrent = -1;
    /**
     * Running sum of quantity plus quantityUnits. Every footer value is recomputed by
     * getGroupQuantity before it is shown, so a stale sum here never reaches the screen.
     */
    float quantityByItem = 0;

    Struct_Catalog_Object itemCurrent;

    public UnloadTruckResumeAdapter(ArrayList<Struct_cPhysicalDetail> items, UnloadTruckActivity unloadTruckActivity) {
        this.items = items;
        this.unloadTruckActivity = unloadTruckActivity;
    }

    @Override
    public UnloadTruckResumeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemResumeInventoryBinding binding = ItemResumeInventoryBinding.inflate(unloadTruckActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UnloadTruckResumeAdapter.ViewHolder holder, final int position) {
        Struct_cPhysicalDetail itemDetail = items.get(position);

        // Catalog item for this row, used for the pack size, the fallback bin and the expected
        // quantity in the diff.
        cItemCurrent = itemDetail.cItemId;
        itemCurrent = unloadTruckActivity.getItem(itemDetail.cItemId);

        String unitQty = "";

        // The whole quantity is truncated to an int, and loose units are appended in brackets only
        // when positive. For example, quantity 4 with 3 units reads "4[3U]".
        if (itemDetail.getQuantityUnits(itemCurrent.packSize) > 0) {
            unitQty += "[" + (int) itemDetail.getQuantityUnits(itemCurrent.packSize) + "U]";
        }
        holder.binding.recQty.setText(String.valueOf((int) itemDetail.quantity) + unitQty);
        holder.binding.Description.setText(unloadTruckActivity.getItem(itemDetail.cItemId).name);

        Struct_WHLocation loc = AppMgr.MainDBHelper.getLocationById(itemDetail.cWarehouseLocationId);
        // The location's own code wins; the catalog item's bin is used when the location has no
        // code.
        String binTitle = loc.getCode() != null ? loc.getCode() : itemCurrent.binLocation;
        holder.binding.diffQty.setText(String.valueOf(binTitle));

        // A row carries the footer when it ends its item's group: it is the last row, or the next
        // row has another item id.
        if (position == getItemCount() - 1) {
            // The total is recomputed from the list rather than taken from quantityByItem, so it
            // stays right when rows bind out of order, as when scrolling back up. The diff is the
            // group total minus the catalog item's quantity.
            quantityByItem = getGroupQuantity(position);
            holder.binding.totalQty.setText(getQtyWithFormat(quantityByItem, itemCurrent.packSize));
            holder.binding.totalDiff.setText(getDiffWithFormat(quantityByItem - itemCurrent.quantity, itemCurrent.packSize));
            holder.binding.subTotal.setVisibility(View.VISIBLE);

            // Clears the group state so nothing carries over into a later bind.
            cItemCurrent = -1;
            quantityByItem = 0;
            itemCurrent = null;
        } else if (cItemCurrent == items.get(position + 1).cItemId) {
            quantityByItem += itemDetail.quantity + itemDetail.quantityUnits;
            holder.binding.subTotal.setVisibility(View.GONE);
        } else {
            quantityByItem = getGroupQuantity(position);
            holder.binding.totalQty.setText(getQtyWithFormat(quantityByItem, itemCurrent.packSize));
            holder.binding.totalDiff.setText(getDiffWithFormat(quantityByItem - itemCurrent.quantity, itemCurrent.packSize));
            quantityByItem = 0;

            Struct_cPhysicalDetail newItemDetail = items.get(position + 1);
            cItemCurrent = newItemDetail.cItemId;
            itemCurrent = unloadTruckActivity.getItem(newItemDetail.cItemId);
            holder.binding.subTotal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums quantity plus quantityUnits while walking back from position as long as the id matches.
     * position must therefore be the group's last row to get the full total. For example, ids [5,
     * 7, 7] at position 2 add rows 2 and 1 and stop at row 0.
     */
    private float getGroupQuantity(int position) {
        int cItemId = items.get(position).cItemId;
        float sum = 0;
        for (int i = position; i >= 0 && items.get(i).cItemId == cItemId; i--) {
            sum += items.get(i).quantity + items.get(i).quantityUnits;
        }
        return sum;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Splits a fractional total into whole cases and units. The int cast keeps the whole part, and
     * the fraction times packSize, rounded, gives the units. For example, qty 3.5 with packSize 12
     * gives "Total Qty: 3[6U]"; a whole number gets no bracket.
     */
    public String getQtyWithFormat(float qty, int packSize) {
        int totalQty = (int) qty;
        float units = (qty - totalQty) * packSize;

        String unitQty = "";
        if (units > 0) {
            unitQty += "[" + Math.round(units) + "U]";
        }

        return (String.format(Locale.getDefault(), "Total Qty: %d", totalQty)).concat(unitQty);
    }

    /**
     * Same split as getQtyWithFormat, but units show whenever they are non-zero, so a shortage
     * keeps its sign in both parts. For example, -1.25 with packSize 8 gives "Diff: -1[-2U]",
     * because the cast truncates toward zero.
     */
    public String getDiffWithFormat(float qty, int packSize) {
        int totalQty = (int) qty;
        float units = (qty - totalQty) * packSize;

        String unitQty = units != 0 ? "[" + Math.round(units) + "U]" : "";

        return (String.format(Locale.getDefault(), "Diff: %d", totalQty)).concat(unitQty);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemResumeInventoryBinding binding;

        ViewHolder(ItemResumeInventoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
