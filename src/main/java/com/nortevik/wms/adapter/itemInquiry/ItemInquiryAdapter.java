/*
 * Shows catalog items in a searchable list where one row can be selected for the item inquiry
 * screen. Tapping a row highlights it and asks the owning activity to show that item's detail.
 * Tapping the same row again clears the highlight and hides the detail. Searching runs a Filter
 * over the full list in itemsBackUp and swaps the result into items, keeping the highlighted item
 * selected if it is still in the result.
 */
package com.nortevik.wms.adapter.itemInquiry;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.databinding.ItemInquiryRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;

import java.util.ArrayList;
import java.util.List;

public class ItemInquiryAdapter extends RecyclerView.Adapter<ItemInquiryAdapter.ViewHolder>
        implements Filterable {
    Resources resources;
    ItemInquiryActivity activity;
    Context context;
    /**
     * Adapter position of the highlighted row, or -1 when no row is selected.
     */
    int current = -1;
    Filter ItemFilter;
    private ArrayList<Struct_Catalog_Object> items, itemsBackUp;


    public ItemInquiryAdapter(ArrayList<Struct_Catalog_Object> items, ItemInquiryActivity activity) {
        this.items = items;
        this.activity = activity;
        context = activity.getBaseContext();
        resources = activity.getResources();
        // The backup starts as the same list object as items. publishResults later points items at
        // a new list, so itemsBackUp still holds the full data to search.
        itemsBackUp = items;

    }

    @NonNull
    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused on later calls.
        if (ItemFilter == null) {
            ItemFilter = new ItemFilter();
        }
        return ItemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInquiryRowBinding itemInquiryRowBinding = ItemInquiryRowBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(itemInquiryRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Struct_Catalog_Object item = items.get(position);

        holder.binding.codeItemInq.setText(item.code);
        holder.binding.nameDetailInq.setText(item.name);
        holder.binding.categoryItemInq.setText(item.categoryName);

        // Only the row at current gets the grey background; every other row is set back to white
        // because a recycled view may still show an old highlight.
        if (current == position) {
            holder.binding.layoutItem.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        } else {
            holder.binding.layoutItem.setBackgroundColor(resources.getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInquiryRowBinding binding;

        ViewHolder(ItemInquiryRowBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
            binding.layoutItem.setOnClickListener(view -> {
                // A holder whose row is being removed or is not yet laid out has no position, so
                // the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // A tap on another row selects it and shows its detail, while a tap on the
                // selected row deselects it, so current switches between a position and -1.
                if (current != getAdapterPosition()) {
                    activity.showItemDetail(items.get(getAdapterPosition()), true);
                    current = getAdapterPosition();
                } else {
                    current = -1;
                    activity.showItemDetail(items.get(getAdapterPosition()), false);
                }
                notifyDataSetChanged();
            });
        }
    }

    private class ItemFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Name and code are matched without regard to case; for example, the query "Bolt"
            // becomes "bolt" and matches the name "Hex BOLT".
            String queryString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();
            // Each search starts from the full backup, so a shorter query typed after a longer one
            // widens the result again.
            final List<Struct_Catalog_Object> list = itemsBackUp;

            int count = list.size();
            final ArrayList<Struct_Catalog_Object> nlist = new ArrayList<>(count);
            Struct_Catalog_Object filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.name.toLowerCase().contains(queryString) ||
                        filterableString.code.toLowerCase().contains(queryString) ||
                        filterableString.upcCodes.contains(queryString)) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The selected object is read before items is replaced, because current indexes the
            // old list. For example, if current is 4 and that item ends up at index 1 of the
            // filtered list, current becomes 1, or -1 if the item was filtered out.
            Struct_Catalog_Object selected = current >= 0 && current < items.size() ? items.get(current) : null;
            items = (ArrayList<Struct_Catalog_Object>) results.values;
            current = selected == null ? -1 : items.indexOf(selected);
            activity.updateCountItems(items.size());
            notifyDataSetChanged();
        }
    }



}
