/*
 * Shows a summary of inventory details in which consecutive rows of the same catalog item form a
 * group, with a subtotal on the last row of each group. onBindViewHolder keeps a running sum in
 * adapter fields from one call to the next. It writes the total and difference when the next row
 * has another cItemId or the list ends, then resets the sum. The location column uses the
 * destination location in module 3 and the detail's own location otherwise. getQtyWithFormat and
 * getDiffWithFormat split a fractional case quantity into whole cases plus pack units.
 */
package com.nortevik.wms.adapter.inventory;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.databinding.ItemResumeInventoryBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

public class ResumeMoveInventoryAdapter extends RecyclerView.Adapter<ResumeMoveInventoryAdapter.ViewHolder> {
    private final ArrayList<Struct_cPhysicalDetail> items;
    InventoryActivity inventoryActivity;

    //Para saber cuando cambia el cItem
    int cItemCurrent = -1;
    //Para qty total
    float quantityByItem = 0;
    /**
     * This is the catalog item of the group being summed; its packSize and quantity feed the
     * subtotal and difference.
     */
    Struct_Catalog_Object itemCurrent;

    public ResumeMoveInventoryAdapter(ArrayList<Struct_cPhysicalDetail> items, InventoryActivity inventoryActivity) {
        this.items = items;
        this.inventoryActivity = inventoryActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemResumeInventoryBinding binding = ItemResumeInventoryBinding.inflate(inventoryActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeMoveInventoryAdapter.ViewHolder holder, int position) {
        Struct_cPhysicalDetail item = items.get(position);

        // The running sum expects rows of one item to be adjacent and bound in position order,
        // each once, starting at the group's first row, since these fields carry state from the
        // previous bind.
        cItemCurrent = item.cItemId;
        itemCurrent = inventoryActivity.getItem(item.cItemId);


        String cases = "";
        if (item.getQuantityUnits(itemCurrent.packSize) > 0) {
            // The row quantity shows whole cases plus a units suffix, e.g. quantity 4 with 3 units
            // gives "4[3U]".
            cases = "[" + (int) item.getQuantityUnits(itemCurrent.packSize) + "U]";
        }

        holder.binding.recQty.setText((String.valueOf((int) item.quantity) + cases));
        holder.binding.Description.setText(inventoryActivity.getItem(item.cItemId).name);
        if (inventoryActivity.currentModule == 3) {
            Struct_WHLocation locationById = AppMgr.MainDBHelper.getLocationById(item.toWarehouseLocationId);
            // The catalog item's binLocation is shown when the location lookup returns no code.
            String wh_loc = itemCurrent.binLocation;
            if (locationById.getCode() != null) {
                wh_loc = locationById.getCode();
            }

            holder.binding.diffQty.setText(String.valueOf(wh_loc));
        } else {
            Struct_WHLocation locationById = AppMgr.MainDBHelper.getLocationById(item.cWarehouseLocationId);
            String wh_loc = itemCurrent.binLocation;
            if (locationById.getCode() != null) {
                wh_loc = locationById.getCode();
            }
            holder.binding.diffQty.setText(String.valueOf(wh_loc));
        }

        if (position == (getItemCount() - 1)) {//El ultimo item
            //Contar las cantidades

            quantityByItem += (item.quantity + item.quantityUnits);
            holder.binding.totalQty.setText(getQtyWithFormat(quantityByItem, itemCurrent.packSize));
            if (inventoryActivity.currentModule == 3) {
                // Module 3 reports catalog quantity minus the summed amount, and module 1 reports
                // the summed amount minus catalog quantity, so the same sign means opposite things
                // in the two modules.
                holder.binding.totalDiff.setText(getDiffWithFormat((itemCurrent.quantity - quantityByItem), itemCurrent.packSize));
            }
            if (inventoryActivity.currentModule == 1) {
                holder.binding.totalDiff.setText(getDiffWithFormat((quantityByItem - itemCurrent.quantity), itemCurrent.packSize));

            }
            holder.binding.subTotal.setVisibility(View.VISIBLE);

            // The fields are reset after the last row so a later binding pass starts a fresh sum.
            cItemCurrent = -1;
            quantityByItem = 0;
            itemCurrent = null;

        } else {//Si no es el último..

            //Obtener el siguiente
            Struct_cPhysicalDetail nextItem = items.get(position + 1);
            // cItemCurrent was set to this row's item above, so this compares this row's item with
            // the next row's item.
            if (cItemCurrent == nextItem.cItemId) {
                quantityByItem += (item.quantity + item.quantityUnits);

            } else {//Es diferente
                //Sacar el total y colocarlo
                quantityByItem += (item.quantity + item.quantityUnits);
                holder.binding.totalQty.setText(getQtyWithFormat(quantityByItem, itemCurrent.packSize));
                if (inventoryActivity.currentModule == 3) {
                    holder.binding.totalDiff.setText(getDiffWithFormat(itemCurrent.quantity - quantityByItem, itemCurrent.packSize));
                }
                if (inventoryActivity.currentModule == 1) {
                    holder.binding.totalDiff.setText(getDiffWithFormat(quantityByItem - itemCurrent.quantity, itemCurrent.packSize));
                }

                // The sum restarts for the next group once this row has shown its subtotal.
                quantityByItem = 0;
                cItemCurrent = nextItem.cItemId;
                itemCurrent = inventoryActivity.getItem(nextItem.cItemId);
                holder.binding.subTotal.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getQtyWithFormat(float qty, int pack) {
        // The integer part is whole cases and the fraction times pack is units: 2.5 with pack 12
        // gives "Total Qty: 2[6U]". Zero or negative units add no suffix.
        int qtyCases = (int) qty;
        float units = ((float) qty - qtyCases) * (float) pack;
        String cases = "";
        if (units > 0) {
            cases = "[" + Math.round(units) + "U]";
        }

        String labelCases = String.format(Locale.getDefault(), "Total Qty: %d",
                qtyCases);
        return labelCases.concat(cases);
    }

    public String getDiffWithFormat(float qty, int pack) {
        int qtyCases = (int) qty;
        // Unlike the total, any nonzero unit count is shown, including a negative one: -1.25 with
        // pack 8 gives qtyCases -1 and units -2, so "Diff: -1[-2U]".
        float units = ((float) qty - (int) qty) * (float) pack;
        String cases = "";
        if (units != 0) {
            cases = "[" + Math.round(units) + "U]";
        }

        String labelCases = String.format(Locale.getDefault(), "Diff: %d",
                qtyCases);
        return labelCases.concat(cases);
    }

    /**
     * The holder only keeps the binding; this adapter attaches no click listener to its rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemResumeInventoryBinding binding;

        ViewHolder(ItemResumeInventoryBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }
    }
}
