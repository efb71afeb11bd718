/*
 * Shows a list of purchase-order items on the receive review screen with the same row layout as
 * the vendor items list, without click handling or filtering; the UPC and category slots are
 * reused for the unit type code and unit price, and the received-quantity label is made visible.
 */
package com.nortevik.wms.adapter.receive;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.databinding.PoRowLayoutBinding;
import com.nortevik.wms.model.Struct_PO_Item;

import java.util.ArrayList;
import java.util.Locale;

public class ItemPODetailAdapter extends RecyclerView.Adapter<ItemPODetailAdapter.ViewHolder> {

    // region private fields

    ArrayList<Struct_PO_Item> poItems;
    Context context;
    ReceiveReviewActivity reviewActivity;
    Resources resources;

    // endregion

    // region inner class

    static class ViewHolder extends RecyclerView.ViewHolder {
        PoRowLayoutBinding binding;

        public ViewHolder(PoRowLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
    // endregion

    public ItemPODetailAdapter(ReceiveReviewActivity activity, ArrayList<Struct_PO_Item> poItems) {
        this.reviewActivity = activity;
        // Keeps a reference to the caller's list; rows show its contents as they are when bound.
        this.poItems = poItems;

        resources = this.reviewActivity.getResources();
        // The application context is used only to look up the quantity format string.
        context = this.reviewActivity.getApplicationContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PoRowLayoutBinding binding = PoRowLayoutBinding.inflate(reviewActivity.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Struct_PO_Item item = poItems.get(position);


        holder.binding.itemId.setText(item.code);
        holder.binding.name.setText(item.itemName);


        holder.binding.upcCode.setText(item.unitTypeCode);
        // Two decimals in the device locale: a unit price of 3.5 shows as "Unit price: $3.50".
        holder.binding.category.setText(String.format(Locale.getDefault(), "Unit price: $%.2f", item.unitPrice));

        // The string resource supplies the format pattern, filled with the item's received
        // quantity.
        holder.binding.qtyReceived.setText(String.format(Locale.getDefault(), context.getString(R.string.qtyReceivedAndValue), item.quantityReceived));
        holder.binding.qtyReceived.setVisibility(View.VISIBLE);
        // The random-weight marker appears only for random-weight items.
        holder.binding.itemRandomWeight.setVisibility(item.isRandomWeight ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return poItems.size();
    }
}
