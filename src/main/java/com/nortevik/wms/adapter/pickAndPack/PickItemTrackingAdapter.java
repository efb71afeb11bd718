/*
 * Shows the tracking lines of one pick item as list rows, each with its picked quantity and box,
 * and hands row taps, updates and deletes back to the hosting pick-and-pack fragment. The
 * constructor points the rows at the item's own itemLinesTracking list, and setListItems later
 * swaps in the result of getItemsTrackingActive and clears the selection. The field current
 * records the last row acted on and is passed back to the fragment after a delete. A delete asks
 * for confirmation first, then changes the line and has the fragment recompute totals and redraw
 * the item detail.
 */
package com.nortevik.wms.adapter.pickAndPack;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemTrackingRowBinding;
import com.nortevik.wms.fragments.PickAndPackFragment;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class PickItemTrackingAdapter extends RecyclerView.Adapter<PickItemTrackingAdapter.ViewHolder> {

    public Struct_PickItem item;
    /**
     * Rows on screen: at first the same list object as item.itemLinesTracking, later replaced by
     * setListItems.
     */
    public ArrayList<Struct_TagTracking> itemsTracking = new ArrayList<>();
    /**
     * Position of the row last tapped, updated or deleted; -1 means none, the value setListItems
     * restores.
     */
    public int current = -1;
    PickAndPackFragment instance;
    Context context;
    Resources resources;

    public PickItemTrackingAdapter(PickAndPackFragment instance, Struct_PickItem item) {
        this.instance = instance;
        this.item = item;
        this.itemsTracking = item.itemLinesTracking;
        this.context = instance.requireContext();
        this.resources = instance.getResources();
    }

    @NonNull
    @Override
    public PickItemTrackingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickItemTrackingRowBinding rowBinding = PickItemTrackingRowBinding.inflate(instance.getLayoutInflater(), parent, false);
        return new PickItemTrackingAdapter.ViewHolder(rowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PickItemTrackingAdapter.ViewHolder holder, int position) {

        // Looks the row up by the holder's current adapter position; the listeners below capture
        // this itemTracking object, not the position.
        Struct_TagTracking itemTracking = itemsTracking.get(holder.getAdapterPosition());

        // Paint Values
        holder.binding.qty.setText(AppMgr.decimalFormat.format(itemTracking.quantityPicked));
        holder.binding.boxNumber.setText(itemTracking.pickLocation);

        holder.binding.item.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            // Rebinds the tapped row after the form has been opened for it.
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionUpdate.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        // Only records the position here; the dialog handler in actionDelete passes current on to
        // showDetailItem once the user confirms.
        holder.binding.optionDelete.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            actionDelete(itemTracking);
        });

    }

    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }

    private void actionDelete(Struct_TagTracking pickItemTracking) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(
                context,
                context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(BOX %s)", item.ItemCode, pickItemTracking.pickLocation),
                context.getString(R.string.deleteItemDialog),
                "WARNING"
        );
        ((Button) dialog.findViewById(R.id.btnYes)).setOnClickListener(v_dialogAc -> {

            // Lines already saved are deactivated; new ones are simply removed
            if (pickItemTracking.WMSPickBoxNumberId != 0) {
                pickItemTracking.quantityPicked = 0;
                pickItemTracking.active = false;
            } else {
                // This edits item.itemLinesTracking, which is the adapter's own list only until
                // setListItems replaces it.
                item.itemLinesTracking.remove(pickItemTracking);
            }

            // Recomputes the item's picked total after the line was zeroed or removed, then
            // redraws the detail with the row position stored in current.
            instance.recalculateTotalPickedQty(item);
            instance.showDetailItem(item, current);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Replaces the rows with item.getItemsTrackingActive(), resets the selection to -1 and redraws
     * every row.
     */
    public void setListItems() {
        itemsTracking = item.getItemsTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its text views and buttons without
     * looking up ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull PickItemTrackingRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        PickItemTrackingRowBinding binding;
    }
}
