/*
 * Lists warehouse bins for LocationFragment and narrows them by the fragment's selections plus a
 * search on the bin code. locationsBK keeps every location and locations holds what is on screen;
 * both start as the same list. Each filter pass builds a new list from locationsBK. The filter and
 * the bind both read the fragment's fields when they run, so a changed selection reaches the list
 * only after the filter runs again. Taps go back through the fragment's actionSelectBin.
 */
package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.LocationRowBinding;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.model.Struct_WHLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> implements Filterable {

    /**
     * Locations on screen; each filter result replaces this list.
     */
    public ArrayList<Struct_WHLocation> locations;
    Context context;
    /**
     * The full location list that every filter pass starts from.
     */
    ArrayList<Struct_WHLocation> locationsBK = new ArrayList<>();
    Filter ItemFilter;
    LocationFragment locationFragment;

    public LocationAdapter(ArrayList<Struct_WHLocation> locationsBK, Context context,
                           LocationFragment locationFragment) {
        this.locationsBK = locationsBK;
        this.locations = locationsBK;
        this.context = context;
        this.locationFragment = locationFragment;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (ItemFilter == null) {
            ItemFilter = new LocationAdapter.ItemFilter();
        }

        return ItemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LocationRowBinding binding = LocationRowBinding.inflate(layoutInflater, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        Struct_WHLocation item = this.locations.get(holder.getAdapterPosition());

        holder.binding.bin.setText(item.code);
        holder.itemView.setOnClickListener(view -> locationFragment.actionSelectBin(item, true));

        // A locationItemId other than -1 means an item is selected. Each bin then shows that
        // item's quantity, formatted with AppMgr.decimalFormat.
        if (locationFragment.locationItemId != -1) {
            holder.binding.qty.setText(AppMgr.decimalFormat.format(item.quantity));
            holder.binding.qty.setVisibility(View.VISIBLE);
        } else {
            holder.binding.qty.setVisibility(View.GONE);
        }

        // Both branches set the typeface and the label, so a recycled row never keeps the default
        // styling of the bin it showed before.
        if (locationFragment.defaultWarehouseLocationId == item.warehouseLocationId) {
            holder.binding.bin.setTypeface(locationFragment.typefaceBold);
            holder.binding.defaultLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bin.setTypeface(locationFragment.typefaceSemiBold);
            holder.binding.defaultLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();

            final List<Struct_WHLocation> list = locationsBK;

            int count = list.size();
            final ArrayList<Struct_WHLocation> nlist = new ArrayList<>();
            final ArrayList<Struct_WHLocation> nlistOrder = new ArrayList<>();

            String filterableString;
            Struct_WHLocation itemDefault = null;
            boolean isValid;

            // Each check runs only while the location is still valid, so the first failing rule
            // decides; the code search is applied last.
            for (int i = 0; i < count; i++) {
                Struct_WHLocation filterableItem = list.get(i);
                filterableString = filterableItem.code;
                isValid = true;

                // With an item selected and allowStockZero off, bins without positive stock are
                // dropped. For example, quantity 0 is removed and 0.5 is kept.
                if (isValid && locationFragment.locationItemId != -1 && !locationFragment.allowStockZero && !(filterableItem.quantity > 0)) {
                    isValid = false;
                }

                // The warehouse restriction applies only when a warehouse is selected and that
                // warehouse has an id.
                if (isValid && locationFragment.warehouseSelected != null && locationFragment.warehouseSelected.getWarehouseId() != null) {
                    isValid = filterableItem.warehouseId == locationFragment.warehouseSelected.getWarehouseId();
                }

                if (isValid && locationFragment.typeLocationSelected != null) {
                    isValid = filterableItem.warehouseLocationTypeId == locationFragment.typeLocationSelected.id;
                }

                // A null or empty locationIds list means no restriction by id.
                if (isValid && locationFragment.locationIds != null && locationFragment.locationIds.size() > 0) {
                    isValid = locationFragment.locationIds.contains(filterableItem.warehouseLocationId);
                }

                // Case-insensitive substring match on the code; an empty search keeps every
                // location that passed the checks above.
                isValid = isValid && filterableString.toLowerCase().contains(filterString);

                if (isValid) {
                    // The default location is held apart and placed first. If several share its
                    // id, only the last one seen is kept.
                    if (locationFragment.defaultWarehouseLocationId == filterableItem.warehouseLocationId) {
                        itemDefault = filterableItem;
                    } else {
                        nlistOrder.add(filterableItem);
                    }
                }
            }

            // The remaining bins sort by trimmed code with case-sensitive String.compareTo, so
            // "A-02" comes before "a-01".
            Collections.sort(nlistOrder, (s1, s2) -> ((s1.code.trim()).compareTo(s2.code.trim())));

            if (itemDefault != null) {
                nlist.add(itemDefault);
            }
            nlist.addAll(nlistOrder);

            filterResults.values = nlist;
            filterResults.count = nlist.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the new list; locationsBK is untouched, so a later filter can bring dropped
            // bins back.
            locations = (ArrayList<Struct_WHLocation>) results.values;
            notifyDataSetChanged();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        LocationRowBinding binding;

        ViewHolder(LocationRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
