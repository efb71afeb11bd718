/*
 * Shows one row per purchase order item of the list passed in, inflated with the fragment's layout
 * inflater. Each row holds the received quantity and the received-minus-ordered difference, both
 * formatted by AppMgr.decimalFormat. The list is read directly on every bind, so a caller's change
 * shows only after the adapter is notified.
 */
package com.nortevik.wms.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.ItemResumeBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_PO_Item;

import java.util.ArrayList;

/**
 * Summary rows of a receive: item name, quantity received and its difference from the ordered
 * quantity (received minus ordered, so a short receive is negative).
 */
public class ResumeAdapter extends RecyclerView.Adapter<ResumeAdapter.ViewHolder> {
    private final ArrayList<Struct_PO_Item> items;
    /**
     * Used only for its layout inflater when rows are created.
     */
    ReceiveDetailFragment fragment;

    public ResumeAdapter(ArrayList<Struct_PO_Item> items, ReceiveDetailFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemResumeBinding binding = ItemResumeBinding.inflate(fragment.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_PO_Item item = items.get(position);

        holder.binding.Description.setText(item.itemName);
        holder.binding.recQty.setText(AppMgr.decimalFormat.format(item.quantityReceived));
        // For example, 10 ordered and 7.5 received give -2.5, and 12 received gives 2; how many
        // decimals appear is set by the shared format.
        holder.binding.diffQty.setText(AppMgr.decimalFormat.format(item.quantityReceived - item.quantity));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemResumeBinding binding;

        ViewHolder(ItemResumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
