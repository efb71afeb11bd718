/*
 * Binds each line of the selected pick ticket to a row showing code, name, quantities, location,
 * unit and UPC, with flags for random weight and notes. Rows are shaded when IsPicking is set, and
 * for a supervisor on a ticket with status 4 a tap starts picking through the fragment's
 * actionPick.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemProductPickTicketDetailBinding;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class ItemDetailPickTicketAdapter extends RecyclerView.Adapter<ItemDetailPickTicketAdapter.ViewHolder> {

    public final ArrayList<Struct_PickItem> items;
    public PickTicketDetailFragment pickTicketActivity;
    public int current = -1;
    Resources resources;

    public ItemDetailPickTicketAdapter(final ArrayList<Struct_PickItem> items, final PickTicketDetailFragment activity) {
        this.items = items;
        pickTicketActivity = activity;
        this.resources = pickTicketActivity.getResources();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        ItemProductPickTicketDetailBinding binding = ItemProductPickTicketDetailBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        final Struct_PickItem item = items.get(holder.getAdapterPosition());

        holder.binding.itemId.setText(String.valueOf(item.ItemCode));
        holder.binding.name.setText(item.ItemName);
        // Posted so it runs after layout, when getLineCount reflects the wrapped text; names of
        // three or more lines drop to 10sp, shorter ones use 13sp.
        holder.binding.name.post(() -> holder.binding.name.setTextSize(holder.binding.name.getLineCount() >= 3 ? 10 : 13));
        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.Qty)));
        // A null location is shown as NA.
        holder.binding.itemLocationCode.setText(item.LocationCode != null ? item.LocationCode : "NA");
        holder.binding.UM.setText(item.unitTypeFormat);

        // With ticket status 5 the quantity shown is the picker's own count, QtyPickedByPicker;
        // any other status shows QtyPicked.
        if (pickTicketActivity.pickTicketSelected.WMSPickStatusId == 5) {
            holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.QtyPickedByPicker)));
        } else {
            holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.QtyPicked)));
        }
        holder.binding.itemRandomWeight.setVisibility(item.isRandomW ? View.VISIBLE : View.GONE);
        holder.binding.itemNote.setVisibility(item.ItemNote != null && !item.ItemNote.isEmpty() ? View.VISIBLE : View.GONE);


        if(pickTicketActivity.isSupervisor && pickTicketActivity.pickTicketSelected.WMSPickStatusId == 4){
            holder.binding.layoutPickTicket.setOnClickListener(v -> {
                // The row is disabled for one second after a tap so a quick second tap cannot call
                // actionPick twice.
                holder.binding.layoutPickTicket.setEnabled(false);
                new Handler().postDelayed(() -> holder.binding.layoutPickTicket.setEnabled(true), 1000);
                pickTicketActivity.actionPick();
            });
        }
        else {
            // An empty listener replaces any earlier one, since a recycled row would otherwise
            // keep the listener set for another row's bind.
            holder.binding.layoutPickTicket.setOnClickListener(v -> {

            });
        }

        // unitTypeFormat must be non-null; an empty string hides the unit view.
        holder.binding.UM.setVisibility(!item.unitTypeFormat.isEmpty() ? View.VISIBLE : View.GONE);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.UPCCode));

        if(item.IsPicking){
            holder.binding.layoutPickTicket.setBackgroundColor(pickTicketActivity.getResources().getColor(R.color.backgroundDetail));
        }
        else{
            holder.binding.layoutPickTicket.setBackgroundColor(pickTicketActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductPickTicketDetailBinding binding;
        public ViewHolder(ItemProductPickTicketDetailBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
