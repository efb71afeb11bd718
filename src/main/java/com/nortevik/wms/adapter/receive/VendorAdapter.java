/*
 * Shows the receiving screen's vendor list as selectable rows and filters it by a search text and
 * an optional "open purchase orders only" switch. Filtering always reads from itemsBackup, the
 * list given at construction, and publishes a new list into items, so the full list survives
 * repeated searches. The selected row index in current is shared between binding, click handling
 * and filtering. Tapping a row makes ReceiveActivity show or hide that vendor's detail, and each
 * filter run resets the selection and reports the new row count back to the activity.
 */
package com.nortevik.wms.adapter.receive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.databinding.ItemVendorRowBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Vendor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> implements Filterable {
    /**
     * Rows currently displayed; after a filter run this is a new list built by the filter, not the
     * list passed in.
     */
    public ArrayList<Struct_Vendor> items;
    ReceiveActivity receiveActivity;
    /**
     * Index into items of the highlighted row, or -1 for none; it is an index into the filtered
     * list, so it goes stale whenever items is replaced.
     */
    public int current = -1;
    Filter itemFilter;
    /**
     * Unfiltered source for every filter run; only items is reassigned by filtering, so this keeps
     * the list passed to the constructor.
     */
    ArrayList<Struct_Vendor> itemsBackup;
    /**
     * When true, a filter run drops vendors whose purchaseOrders list is empty, even if they match
     * the search text; it takes effect only on the next filter run.
     */
    public boolean showOnlyOpenPo = false;


    public VendorAdapter(ArrayList<Struct_Vendor> items, ReceiveActivity receiveActivity) {
        this.items = items;
        this.receiveActivity = receiveActivity;
        // Both fields start as the same list object, so before any filter runs the adapter shows
        // the full list.
        itemsBackup = items;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every call returns the same filter instance.
        if (itemFilter == null)
            itemFilter = new VendorAdapter.ItemFilter();

        return itemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemVendorRowBinding binding = ItemVendorRowBinding.inflate(receiveActivity.getLayoutInflater(), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Struct_Vendor item = items.get(i);
        holder.binding.idVendor.setText(String.valueOf(item.cAccountId));
        holder.binding.vendorName.setText(item.company);
        // Joins the trimmed address parts with single spaces; any of the four fields being null
        // would throw here.
        holder.binding.vendorAddress.setText(
                item.addressLine.trim()
                        .concat(" " + item.city.trim())
                        .concat(" " + item.stateCode.trim())
                        .concat(" " + item.zipCode.trim()));
        holder.binding.date.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.datePOandValue), item.lastPODate));
        holder.binding.numberOpenPO.setText(String.format(Locale.getDefault(), "Open PO: %d", item.purchaseOrders.size()));

        // On a phone the open PO count is hidden while the detail panel is visible; on other
        // devices, or with the panel hidden, it is shown.
        if (receiveActivity.binding.detailReceive.getVisibility() == View.VISIBLE && AppMgr.isPhone) {
            holder.binding.numberOpenPO.setVisibility(View.GONE);
        } else {
            holder.binding.numberOpenPO.setVisibility(View.VISIBLE);
        }

        // The selected row gets a light grey background; every other row is reset to white, since
        // recycled views may still carry the grey.
        if (current == i) {
            holder.binding.layoutVendorItem.setBackgroundColor(receiveActivity.getResources().getColor(R.color.light_grey));
        } else {
            holder.binding.layoutVendorItem.setBackgroundColor(receiveActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemVendorRowBinding binding;

        public ViewHolder(@NonNull ItemVendorRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.layoutVendorItem.setOnClickListener(view -> {
                // Ignores taps that arrive while the row has no adapter position, for example
                // during a data change.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Tapping a new row selects it and opens its detail; tapping the already selected
                // row clears the selection and hides the detail, so a second tap works as a
                // toggle.
                if (current != getAdapterPosition()) {
                    current = getAdapterPosition();
                    receiveActivity.showDetail(items.get(getAdapterPosition()));
                } else {
                    current = -1;
                    receiveActivity.hideDetail();
                }
                // Full rebind so the old selected row returns to white and the new one turns grey.
                notifyDataSetChanged();
            });
        }
    }

    private class ItemFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lowercased so the id, company and address checks below ignore case.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            final List<Struct_Vendor> list = itemsBackup;
            final ArrayList<Struct_Vendor> nlist = new ArrayList<Struct_Vendor>();
            int count = list.size();

            for (int i = 0; i < count; i++) {
                Struct_Vendor filterableString = list.get(i);
                boolean showItem = false;

                // An empty search keeps every vendor; otherwise a vendor is kept if the text
                // appears in its account id, company, address line or one of its purchase orders,
                // e.g. typing "12" keeps a vendor whose cAccountId is 4120.
                if (!filterString.isEmpty()) {
                    boolean containId = String.valueOf(filterableString.cAccountId).toLowerCase().contains(filterString);
                    boolean containVendor = filterableString.company.toLowerCase().contains(filterString);
                    boolean containAddress = filterableString.addressLine.toLowerCase().contains(filterString);
                    // Purchase orders are compared with the lowercased text but not lowercased
                    // themselves, so PO number matching keeps the case of the stored value.
                    boolean containPoNumber = containPoNumber(filterableString.purchaseOrders, filterString);

                    if (containId || containVendor || containAddress || containPoNumber) {
                        showItem = true;
                    }
                } else {
                    showItem = true;
                }
                // Applied after the text match, so both conditions must hold: a matching vendor
                // with zero purchase orders is dropped.
                if (showOnlyOpenPo) {
                    if (showItem && filterableString.purchaseOrders.size() > 0) {
                        showItem = true;
                    } else {
                        showItem = false;
                    }
                }

                if (showItem) {
                    nlist.add(filterableString);
                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and clears the selection, because the old index no longer
            // points at the same vendor in the new list.
            items = (ArrayList<Struct_Vendor>) results.values;
            current = -1;
            // Lets the activity display how many vendors remain after filtering.
            receiveActivity.updateCountItems(items.size());
            notifyDataSetChanged();
        }

    }

    /**
     * Returns true as soon as one purchase order matches; a null list gives false.
     */
    private boolean containPoNumber(ArrayList<Struct_PurchaseOrder> purchaseOrders, String poNumber) {
        boolean containsPoNumber = false;
        boolean currentContainsPoNumber;
        if (purchaseOrders != null) {
            for (Struct_PurchaseOrder item : purchaseOrders) {
                // A match is a substring hit in poNumber, an exact match of refNumber, or an exact
                // match of the cPoId digits; for example "550" matches poNumber "A5501" but
                // matches refNumber only if it is exactly "550".
                currentContainsPoNumber = item.poNumber != null && !item.poNumber.isEmpty() && item.poNumber.contains(poNumber) || item.refNumber != null && !item.refNumber.isEmpty() && item.refNumber.equals(poNumber)  || String.valueOf(item.cPoId).equals(poNumber);
                if (currentContainsPoNumber) {
                    containsPoNumber = true;
                    break;
                }
            }
        }

        return containsPoNumber;
    }

}
