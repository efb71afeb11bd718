/*
 * Shows each physical-count detail of the unload as a row with the catalog item's code, name and
 * stock, the bin, the moved quantity and the difference, each with a loose-units suffix. The
 * catalog item is looked up in UnloadTruckActivity by cItemId on every bind and on every click.
 * Tapping a row hands the item and detail back to the activity's showInfoDetail. deleteDetail
 * removes a detail from the same shared list and redraws all rows.
 */
package com.nortevik.wms.adapter.unloadtruck;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.ItemInventoryMoveRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

public class UnloadTruckSelectedAdapter extends RecyclerView.Adapter<UnloadTruckSelectedAdapter.ViewHolder> {
    ArrayList<Struct_cPhysicalDetail> itemsDetails;
    UnloadTruckActivity unloadTruckActivity;

    public UnloadTruckSelectedAdapter(ArrayList<Struct_cPhysicalDetail> itemsDetails, UnloadTruckActivity unloadTruckActivity) {
        this.itemsDetails = itemsDetails;
        this.unloadTruckActivity = unloadTruckActivity;
    }

    @Override
    public UnloadTruckSelectedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInventoryMoveRowBinding binding = ItemInventoryMoveRowBinding.inflate(unloadTruckActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UnloadTruckSelectedAdapter.ViewHolder viewHolder, int position) {
        final Struct_cPhysicalDetail itemDetail = itemsDetails.get(position);
        Struct_Catalog_Object itemCurrent = unloadTruckActivity.getItem(itemDetail.cItemId);

        viewHolder.binding.itemId.setText(String.valueOf(itemCurrent.code));
        viewHolder.binding.name.setText(itemCurrent.name);

        String unitQty = "";
        if (itemCurrent.getQuantityUnits() > 0) {
            unitQty += "[" + itemCurrent.getQuantityUnits() + "U]";
        }
        // The units suffix is appended to the format pattern before formatting, so it appears
        // right after the formatted case count.
        viewHolder.binding.stock.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.stockAndValued) + unitQty, itemCurrent.getQuantityCases()));

        Struct_WHLocation loc = AppMgr.MainDBHelper.getLocationById(itemDetail.cWarehouseLocationId);
        // The location code comes first; the catalog item's bin is used when the location has
        // none.
        String binTitle = loc.getCode() != null ? loc.getCode() : itemCurrent.binLocation;
        viewHolder.binding.locationDetail.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.locationVal), binTitle));

        unitQty = "";
        // Moved units appear only when positive. The diff units below appear whenever they are
        // non-zero, so a negative unit difference is still shown.
        if (itemDetail.getQuantityUnits(itemCurrent.packSize) > 0) {
            unitQty += "[" + (int) itemDetail.getQuantityUnits(itemCurrent.packSize) + "U]";
        }
        viewHolder.binding.movedQty.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.movedQtyAndValue) + unitQty, (int) itemDetail.quantity));

        unitQty = "";
        if (itemDetail.getDiffUnits(itemCurrent.packSize) != 0) {
            unitQty += "[" + itemDetail.getDiffUnits(itemCurrent.packSize) + "U]";
        }

        viewHolder.binding.dif.setText(String.format(Locale.getDefault(), unloadTruckActivity.getResources().getString(R.string.difAndValue) + unitQty, itemDetail.getDiffCases()));
        viewHolder.binding.dif.setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return itemsDetails.size();
    }

    /**
     * Inner rather than static, so the click listener can read the adapter's itemsDetails and
     * unloadTruckActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInventoryMoveRowBinding binding;

        public ViewHolder(ItemInventoryMoveRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.layoutItemInventoryMove.setOnClickListener(view -> {
                // The position is read at click time because rows can move after binding.
                // NO_POSITION means the row is being removed or the data just changed, so the
                // click is ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Struct_cPhysicalDetail itemDetail = itemsDetails.get(pos);
                Struct_Catalog_Object itemCurrent = unloadTruckActivity.getItem(itemDetail.cItemId);

                unloadTruckActivity.showInfoDetail(itemCurrent, itemDetail);
            });
        }
    }

    /**
     * Removes the first element equal to itemDetail from the shared list; if none matches, the
     * list is unchanged. notifyDataSetChanged then rebinds every visible row.
     */
    public void deleteDetail(Struct_cPhysicalDetail itemDetail) {
        itemsDetails.remove(itemDetail);
        notifyDataSetChanged();
    }
}
