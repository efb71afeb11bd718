/*
 * Lists dropdown options for DropdownFullScreenFragment and narrows them by a text search. itemsBK
 * keeps the full option list and items holds what is on screen. Both start as the same list; each
 * filter pass builds a new list from itemsBK and swaps it into items. The fragment supplies the
 * default option id and the two typefaces, and receives the tapped option through
 * actionSelectOption.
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

import com.nortevik.wms.databinding.DropdownRowBinding;
import com.nortevik.wms.fragments.utils.DropdownFullScreenFragment;
import com.nortevik.wms.model.Struct_Dropdown;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DropdownAdapter extends RecyclerView.Adapter<DropdownAdapter.ViewHolder> implements Filterable {

    /**
     * Options on screen; each filter result replaces this list rather than editing it.
     */
    public ArrayList<Struct_Dropdown> items;
    Context context;
    /**
     * The full list that every filter pass starts from; the constructor replaces this initial
     * empty list.
     */
    ArrayList<Struct_Dropdown> itemsBK = new ArrayList<>();
    Filter ItemFilter;
    DropdownFullScreenFragment dropdownFullScreenFragment;

    public DropdownAdapter(ArrayList<Struct_Dropdown> itemsBK, Context context,
                           DropdownFullScreenFragment dropdownFullScreenFragment) {
        this.itemsBK = itemsBK;
        this.items = itemsBK;
        this.context = context;
        this.dropdownFullScreenFragment = dropdownFullScreenFragment;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created once and reused, so every call returns the same Filter.
        if (ItemFilter == null) {
            ItemFilter = new DropdownAdapter.ItemFilter();
        }

        return ItemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DropdownRowBinding binding = DropdownRowBinding.inflate(layoutInflater, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // Reads the holder's current adapter position instead of the index passed in.
        Struct_Dropdown item = this.items.get(holder.getAdapterPosition());

        holder.binding.option.setText(item.Description);
        holder.itemView.setOnClickListener(view -> dropdownFullScreenFragment.actionSelectOption(item, true));

        // Both branches set the typeface and the label, so a recycled row never keeps the styling
        // of the option it showed before.
        if (dropdownFullScreenFragment.defaultItemId == item.ValueID) {
            holder.binding.option.setTypeface(dropdownFullScreenFragment.typefaceBold);
            holder.binding.defaultLabel.setVisibility(View.VISIBLE);
        }else{
            holder.binding.option.setTypeface(dropdownFullScreenFragment.typefaceSemiBold);
            holder.binding.defaultLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on Description; an empty constraint
            // matches every option.
            String filterString = constraint.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();

            final List<Struct_Dropdown> list = itemsBK;

            int count = list.size();
            final ArrayList<Struct_Dropdown> nlist = new ArrayList<>();
            final ArrayList<Struct_Dropdown> nlistOrder = new ArrayList<>();

            String filterableString;
            Struct_Dropdown itemDefault = null;
            boolean isValid;

            for (int i = 0; i < count; i++) {
                Struct_Dropdown filterableItem = list.get(i);
                filterableString = filterableItem.Description;
                isValid = filterableString.toLowerCase().contains(filterString);

                if (isValid) {
                    // The default option is held apart so it can be placed ahead of the sorted
                    // rest. If several options share the default id, only the last one seen is
                    // kept.
                    if (dropdownFullScreenFragment.defaultItemId == filterableItem.ValueID) {
                        itemDefault = filterableItem;
                    } else {
                        nlistOrder.add(filterableItem);
                    }
                }
            }

            // Sorts by trimmed Description using String.compareTo, which is case-sensitive. For
            // example, " Alpha", "beta" and "Gamma" come out as Alpha, Gamma, beta.
            Collections.sort(nlistOrder, (s1, s2) -> ((s1.Description.trim()).compareTo(s2.Description.trim())));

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
            // Swaps in the new list. itemsBK is untouched, so a later, wider search can bring
            // dropped options back.
            items = (ArrayList<Struct_Dropdown>) results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        DropdownRowBinding binding;

        ViewHolder(DropdownRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
