/*
 * Binds the picked items of a reviewed order into read-only rows showing code, location, name,
 * ordered and picked quantity, unit and UPC; the rows have no click handling.
 */
package com.nortevik.wms.adapter.pickTicketReview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.ItemOrderItemReviewBinding;
import com.nortevik.wms.fragments.PickTicketReviewDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class OrderItemReviewAdapter extends RecyclerView.Adapter<OrderItemReviewAdapter.ViewHolder> {
    //Properties/Reference
    int current = -1;
    PickTicketReviewDetailFragment instance;
    Context context;
    public ArrayList<Struct_PickItem> items;

    public OrderItemReviewAdapter(ArrayList<Struct_PickItem> items, PickTicketReviewDetailFragment instance) {
        this.items = items;
        this.instance = instance;
        this.context = instance.requireContext();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderItemReviewBinding binding = ItemOrderItemReviewBinding.inflate(instance.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the holder's adapter position instead of the position parameter.
        final Struct_PickItem pickItem = items.get(holder.getAdapterPosition());

        holder.binding.itemId.setText(pickItem.ItemCode);
        holder.binding.itemLocationCode.setText(pickItem.LocationCode);
        holder.binding.name.setText(pickItem.ItemName);

        // The line count is known only after layout, so it is read in a posted runnable; names
        // that wrap past 3 lines shrink to 10sp, others use 13sp.
        holder.binding.name.post(() -> {
            int numberLines = holder.binding.name.getLineCount();
            holder.binding.name.setTextSize(numberLines > 3 ? 10 : 13);
        });

        // Ordered and picked quantities both go through AppMgr.decimalFormat, so they display with
        // the same number style.
        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(pickItem.Qty)));

        holder.binding.UM.setText(pickItem.unitTypeFormat);
        // The unit label is hidden when unitTypeFormat is empty.
        if (!pickItem.unitTypeFormat.isEmpty()) {
            holder.binding.UM.setVisibility(View.VISIBLE);
        } else {
            holder.binding.UM.setVisibility(View.GONE);
        }

        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", pickItem.UPCCode));
        // The random weight and note views are always hidden in this review list.
        holder.binding.itemRandomWeight.setVisibility(View.GONE);
        holder.binding.itemNote.setVisibility(View.GONE);
        holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(pickItem.QtyPicked)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemOrderItemReviewBinding binding;

        ViewHolder(@NonNull ItemOrderItemReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
