/*
 * Lists the stock locations of an item, one row per entry, showing the warehouse name, bin
 * location and quantity on hand. Rows are inflated with the given context's inflater and bound
 * straight from the list, with no selection or click handling.
 */
package com.nortevik.wms.adapter.itemInquiry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.databinding.LocationRowLayoutBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;

import java.util.ArrayList;
import java.util.Locale;

public class locationsAdapter extends RecyclerView.Adapter<locationsAdapter.ViewHolder> {
    Context context;
    ArrayList<Struct_Catalog_Object> items;

    public locationsAdapter(ArrayList<Struct_Catalog_Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LocationRowLayoutBinding binding = LocationRowLayoutBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Catalog_Object catalogObject = items.get(position);
        holder.binding.warehouseName.setText(catalogObject.cWarehouseName);
        holder.binding.binLocation.setText(catalogObject.binLocation);
        // The quantity is shown with two decimals in the device locale, so 3.5 becomes "3.50", or
        // "3,50" where a decimal comma is used. The text is right-aligned.
        holder.binding.stockVal.setText(String.format(Locale.getDefault(), "%.2f", catalogObject.quantity));
        holder.binding.stockVal.setGravity(Gravity.END);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LocationRowLayoutBinding binding;

        ViewHolder(@NonNull LocationRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
