/*
 * Shows the lines of an invoice being loaded as a read-only list, with unit type code, item code
 * and name, quantity and pack size on each row. The public context field is read when rows are
 * created and bound, so the caller must set it before the adapter is attached to a RecyclerView.
 */
package com.nortevik.wms.adapter.loadtruck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemPickingDetailBinding;
import com.nortevik.wms.model.InvoiceItemLoad;

import java.util.List;
import java.util.Locale;

public class InvoiceItemsDetailAdapter extends RecyclerView.Adapter<InvoiceItemsDetailAdapter.ViewHolder> {
    private List<InvoiceItemLoad> items;
    public Context context;

    public InvoiceItemsDetailAdapter(List<InvoiceItemLoad> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemPickingDetailBinding binding = ItemPickingDetailBinding.inflate(inflater, parent, false);

        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InvoiceItemLoad item = items.get(position);
        // The location view shows the line's unit type code.
        holder.binding.location.setText(item.unitTypeCode);
        holder.binding.codeListDetail.setText(item.itemCode);
        holder.binding.nameListDetail.setText(item.itemName);
        // The Quantity string resource is a format pattern that receives the quantity already
        // formatted by the shared AppMgr.decimalFormat. That formatter therefore sets the digits
        // shown.
        holder.binding.QtyListDetail.setText(String.format(
                Locale.getDefault(),
                context.getResources().getString(R.string.Quantity),
                AppMgr.decimalFormat.format(item.quantity)
        ));
        // The pack size is passed straight into the packSizeAndValue pattern.
        holder.binding.UtypeListDetail.setText(String.format(
                Locale.getDefault(),
                context.getString(R.string.packSizeAndValue),
                item.packSize
        ));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPickingDetailBinding binding;

        ViewHolder(ItemPickingDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
