/*
 * Lists purchase-order receives for ReceiveReviewActivity and filters them by search text and by
 * the activity's selected employee and vendor. receives, which is displayed, and receivesBK, which
 * the filter reads, start as the same list passed in; the filter builds a new list and assigns it
 * to receives, so receivesBK keeps every order. Tapping a row toggles its selection and opens or
 * closes the activity's detail view, with current tracking the highlighted position.
 */
package com.nortevik.wms.adapter.receive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.databinding.ItemReceiveBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReceiveReviewAdapter extends RecyclerView.Adapter<ReceiveReviewAdapter.ViewHolder> implements Filterable {


    // region Inner Class

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filter) {
            // Each order must pass the text search, then the employee check, then the vendor
            // check; the backup list itself is only read.
            final FilterResults results = new FilterResults();
            final ArrayList<Struct_PurchaseOrder> backUpArray = receivesBK;

            final List<Struct_PurchaseOrder> tmpArray = new ArrayList<>();

            String search = filter.toString().toLowerCase().trim();
            final int count = backUpArray.size();

            Struct_PurchaseOrder item;

            for (int i = 0; i < count; i++) {
                item = backUpArray.get(i);
                boolean condition = true;
                // search in the vendor, the ids, the employee's name and the date
                if (!search.isEmpty()) {
                    // Matches, ignoring case, in vendor company, PO id, reference id, employee
                    // name or request date; the search "12" matches PO 1203 or any date containing
                    // 12.
                    condition = item.vendor.company.toLowerCase().trim().contains(search)
                            || String.valueOf(item.cPoId).toLowerCase().trim().contains(search)
                            || String.valueOf(item.cImpOrderId).toLowerCase().trim().contains(search)
                            || item.employeeName.toLowerCase().trim().contains(search)
                            || item.orderReqDate.toLowerCase().trim().contains(search);
                }

                // filter by the employee selected
                if (condition && reviewActivity.employeeSelected != null) {
                    // A selected employee with id 0 lets every order through; otherwise the
                    // employee name must be equal, case included.
                    condition = reviewActivity.employeeSelected.name.equals(item.employeeName)
                            || reviewActivity.employeeSelected.cEmployeeId == 0;
                }

                // filter by the vendor selected
                if (condition && reviewActivity.vendorSelected != null) {
                    // A selected vendor with account id 0 lets every order through; otherwise the
                    // company name must be equal, case included.
                    condition = reviewActivity.vendorSelected.company.equals(String.valueOf(item.vendor.company))
                            || reviewActivity.vendorSelected.cAccountId == 0;
                }

                if (condition) {
                    tmpArray.add(item);
                }

            }

            results.count = tmpArray.size();
            results.values = tmpArray;

            return results;
        }

        // Invoked in the UI thread to publish the filtering results in the
        // user interface
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces only the displayed list; receivesBK stays the full source for later
            // searches.
            receives = (ArrayList<Struct_PurchaseOrder>) results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemReceiveBinding binding;

        public ViewHolder(ItemReceiveBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
    // endregion

    // region fields and properties

    Context context;
    Resources resources;
    ArrayList<Struct_PurchaseOrder> receives;
    ArrayList<Struct_PurchaseOrder> receivesBK;

    /**
     * -1 means no row is selected.
     */
    int current = -1;
    ReceiveReviewActivity reviewActivity;

    Filter itemFilter;

    // endregion

    // region Methods

    public ReceiveReviewAdapter(ArrayList<Struct_PurchaseOrder> receives, ReceiveReviewActivity reviewActivity) {
        this.receives = receives;
        // Both fields refer to the same list object until the first filter result replaces
        // receives.
        this.receivesBK = receives;
        this.reviewActivity = reviewActivity;

        resources = this.reviewActivity.getResources();
        context = this.reviewActivity.getApplicationContext();
    }

    // region RecyclerView View Methods

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReceiveBinding binding = ItemReceiveBinding.inflate(reviewActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Struct_PurchaseOrder receive = receives.get(position);

        // A PO id of 0 shows as "PO #: NA"; 57 shows as "PO #: 57".
        String poId = receive.cPoId == 0 ? "NA" : String.valueOf(receive.cPoId);
        holder.binding.receiveId.setText(String.format(Locale.getDefault(), "PO #: %s", poId));

        holder.binding.importId.setText(String.format(Locale.getDefault(), "Ref #: %d", receive.cImpOrderId));

        holder.binding.receiveBy.setText(receive.employeeName);

        holder.binding.date.setText(receive.orderReqDate);
        holder.binding.vendorName.setText(receive.vendor.company);

        if (current == position) {
            holder.binding.layoutReceiveItem.setBackgroundColor(resources.getColor(R.color.light_grey));
        } else {
            holder.binding.layoutReceiveItem.setBackgroundColor(resources.getColor(R.color.white));
        }

        // The reference id is hidden while the activity's detail is visible.
        holder.binding.importId.setVisibility(reviewActivity.isDetailVisible() ? View.GONE : View.VISIBLE);


        holder.binding.layoutReceiveItem.setOnClickListener(view -> {
            // Tapping the selected row again clears the selection and hides the detail; tapping
            // another row selects it and shows its detail, using the position captured when the
            // row was bound.
            if (current != position) {
                current = position;
                reviewActivity.showDetail(receive);
            } else {
                current = -1;
                reviewActivity.hideDetail();
            }

            // Full refresh so both the old and the new highlighted rows repaint.
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return receives.size();
    }

    // endregion

    @Override
    public Filter getFilter() {
        // Created once and reused for every filter call.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }

        return itemFilter;
    }

    // endregion
}
