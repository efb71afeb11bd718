/*
 * Lists one vendor's purchase orders on the receiving screen, showing each order's received
 * status, date, number, line count and amount, the amount only when ReceiveActivity allows cost
 * viewing. Tapping an order asks the activity to load that order's items.
 */
package com.nortevik.wms.adapter.receive;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.databinding.ItemPoReceiveRowBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;

import java.util.ArrayList;
import java.util.Locale;

public class VendorPurchaseOrderAdapter extends RecyclerView.Adapter<VendorPurchaseOrderAdapter.ViewHolder>{
    ReceiveActivity receiveActivity;
    ArrayList<Struct_PurchaseOrder> items;

    public VendorPurchaseOrderAdapter(ArrayList<Struct_PurchaseOrder> items, ReceiveActivity receiveActivity) {
        this.items = items;
        this.receiveActivity = receiveActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPoReceiveRowBinding binding = ItemPoReceiveRowBinding.inflate(receiveActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_PurchaseOrder item = items.get(position);
        holder.binding.partialPO.setText(item.receivedStatus);
        holder.binding.datePO.setText(item.poDate);
        // Each label is built from a string resource used as a format pattern with the order's
        // value inserted.
        holder.binding.numberPO.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.numberPOAndValue), item.poNumber));
        holder.binding.mountPO.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.mountPOandValue), item.totalAmount));
        // Read on every bind, so a change to permissionShowCost shows up as rows are rebound.
        if (receiveActivity.permissionShowCost)
            holder.binding.mountPO.setVisibility(View.VISIBLE);
        else
            holder.binding.mountPO.setVisibility(View.GONE);

        // totalItems is converted to text first, so the lineNumber resource must take a string
        // argument.
        holder.binding.lineNumbers.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.lineNumber), String.valueOf(item.totalItems)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ItemPoReceiveRowBinding binding;

        public  ViewHolder(@NonNull ItemPoReceiveRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.layoutPOItem.setOnClickListener(view -> {
                // A tap during a layout change, when the row has no position, is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Struct_PurchaseOrder po = items.get(getAdapterPosition());
                // Passes the order along with its own cAccountId; the false argument is passed as
                // is to the activity.
                receiveActivity.getPOItemsDetail(po, po.cAccountId, false);
            });
        }

    }
}
