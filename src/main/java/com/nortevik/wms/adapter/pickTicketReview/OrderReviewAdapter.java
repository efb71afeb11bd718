/*
 * Lists orders on the pick ticket review screen and filters them by typed or scanned text. What a
 * row shows depends on the activity's moduleName: "PICKING REVIEW" shows the order reference and
 * order date, and any other module shows the invoice number and invoice date. The filter always
 * reads the constructor's list and can keep only orders with a committed ticket (status 5). It
 * then swaps the new list into orders on the UI thread. A scan that finds matches opens the first
 * one through optionSelectItem, and the empty-state text is updated after each filter pass.
 */
package com.nortevik.wms.adapter.pickTicketReview;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.PickTicketReviewActivity;
import com.nortevik.wms.databinding.ItemOrderReviewBinding;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Locale;

public class OrderReviewAdapter extends RecyclerView.Adapter<OrderReviewAdapter.ViewHolder> implements Filterable {
    //Properties Public
    public ArrayList<Struct_Order> orders; // only orders
    /**
     * When true in "PICKING REVIEW", the filter drops orders that have tickets but none with
     * status 5.
     */
    public boolean showOrdersCommitted = true;

    //Reference
    int current = -1;
    PickTicketReviewActivity instance;
    Context context;
    Filter ticketFilter;
    /**
     * The same list object that was passed in; each filter pass starts from it, so results do not
     * narrow cumulatively.
     */
    private final ArrayList<Struct_Order> ordersBK;

    public OrderReviewAdapter(ArrayList<Struct_Order> orders, PickTicketReviewActivity instance) {
        this.ordersBK = orders;
        this.orders = orders;
        this.instance = instance;
        this.context = instance.getApplicationContext();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderReviewBinding recyclerViewRowBinding = ItemOrderReviewBinding.inflate(instance.getLayoutInflater(), parent, false);
        return new ViewHolder(recyclerViewRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Struct_Order order = orders.get(holder.getAdapterPosition());

        holder.binding.pklCompany.setText(order.accountName);

        if (instance.moduleName.equals("PICKING REVIEW")) {
            String refFormat = this.instance.getString(R.string.orderNumber);
            // showOrderInvRefNumber decides whether the shown reference is refNumber or the
            // numeric cOrderId.
            if (instance.showOrderInvRefNumber) {
                holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), refFormat, order.refNumber));
            } else {
                holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), refFormat, String.valueOf(order.cOrderId)));
            }
            holder.binding.pklOrderDate.setText(String.format(Locale.getDefault(), this.instance.getString(R.string.orderDate), order.cOrderDate));
        } else {
            String refFormat = this.instance.getString(R.string.salesOrder);
            holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), refFormat, order.invoiceNo));
            holder.binding.pklOrderDate.setText(String.format(Locale.getDefault(), this.instance.getString(R.string.invoiceDate), order.invoiceDate));
        }

        // The "N/A" fallback is written into the order object itself, so it persists, and a later
        // text search for "n/a" matches this order.
        if (order.accountRepName == null || order.accountRepName.isEmpty()) {
            order.accountRepName = "N/A";
        }

        holder.binding.pklRepVal.setText(order.accountRepName);

        if (order.truck == null || order.truck.isEmpty()) {
            order.truck = "N/A";
        }

        holder.binding.pklTruck.setText(String.format(Locale.getDefault(), this.instance.getString(R.string.truckName), order.truck));
        // The truck text is filled in, but both the truck icon and the label are hidden.
        holder.binding.truckImage.setVisibility(View.GONE);
        holder.binding.pklTruck.setVisibility(View.GONE);

        //Set Address
        holder.binding.pklAdd1.setText(order.shipToAddress);
        holder.binding.pklAdd2.setVisibility(View.GONE);

        holder.binding.pklShipDate.setText(String.format(Locale.getDefault(),this.instance.getString(R.string.shipDate), order.shipDate));

        // Disables the row for 1000 ms so a double tap does not select twice; current records the
        // tapped position.
        holder.itemView.setOnClickListener(view -> {
            holder.itemView.setEnabled(false);
            new Handler().postDelayed(() -> holder.itemView.setEnabled(true), 1000);
            current = holder.getAdapterPosition();
            this.instance.optionSelectItem(order, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public Filter getFilter() {
        if (ticketFilter == null)
            ticketFilter = new orderFilter();

        return ticketFilter;
    }

    /**
     * Compares each ticket's WMSPickId, as a string, with the exact filter text; returns false for
     * an empty list.
     */
    private boolean containPickTicket(ArrayList<Struct_PickTicket> detailPickTickets, String wmsPickId) {
        boolean rs = false;

        for (Struct_PickTicket pickTicket : detailPickTickets) {
            if (String.valueOf(pickTicket.WMSPickId).equals(wmsPickId)) {
                rs = true;
                break;
            }
        }

        return rs;
    }

    private class orderFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterSequence) {
            //Get filter
            String filterValues = filterSequence.toString().trim().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Struct_Order> searchResult = ordersBK;
            ArrayList<Struct_Order> filterArrayList = new ArrayList<>();

            int count = searchResult.size(), i;
            boolean filterResult;
            Struct_Order order;

            for (i = 0; i < count; i++) {
                filterResult = true;
                order = searchResult.get(i);
                //here we will use a filter values
                if (!filterValues.isEmpty()) {
                    // Only a search started by a scan needs exact matches on ref number, order id,
                    // invoice number or a contained pick ticket id; typed text matches substrings.
                    if (instance.isScanActive && instance.isSearchScan) {
                        filterResult = (order.refNumber != null && order.refNumber.trim().toLowerCase().equals(filterValues))
                                || String.valueOf(order.cOrderId).trim().toLowerCase().equals(filterValues)
                                || (order.invoiceNo != null && order.invoiceNo.trim().toLowerCase().equals(filterValues))
                                || containPickTicket(order.detailPickTickets, filterValues);

                    } else {
                        // Typed search also checks account id, account name, ship-to address,
                        // invoice id, rep name and ship date. For example, "12" matches order id
                        // 3120.
                        filterResult = (order.refNumber != null && order.refNumber.trim().toLowerCase().contains(filterValues))
                                || String.valueOf(order.cOrderId).trim().toLowerCase().contains(filterValues)
                                || String.valueOf(order.cAccountId).trim().toLowerCase().contains(filterValues)
                                || order.accountName.trim().toLowerCase().contains(filterValues)
                                || order.shipToAddress.trim().toLowerCase().contains(filterValues)
                                || String.valueOf(order.invoiceId).trim().toLowerCase().contains(filterValues)
                                || (order.invoiceNo != null && order.invoiceNo.trim().toLowerCase().contains(filterValues))
                                || (order.accountRepName != null && order.accountRepName.trim().toLowerCase().contains(filterValues))
                                || (order.shipDate != null && order.shipDate.trim().toLowerCase().contains(filterValues));
                    }
                } else {
                    // An empty scan matches nothing
                    filterResult = !(instance.isScanActive && instance.isSearchScan);
                }

                // The order stays if any of its tickets has status 5; an order with no tickets
                // skips the loop and keeps its earlier result.
                if (filterResult && instance.moduleName.equals("PICKING REVIEW") && showOrdersCommitted) {
                    //If status != 5 remove it. only commited Tickets
                    for (Struct_PickTicket ticket : order.detailPickTickets) {
                        if (ticket.WMSPickStatusId == 5) {
                            filterResult = true;
                            break;
                        } else
                            filterResult = false;
                    }
                }

                if (filterResult)
                    filterArrayList.add(order);
            }

            results.values = filterArrayList;
            results.count = filterArrayList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; orders now points at the new list while ordersBK keeps the
            // full one.
            orders = (ArrayList<Struct_Order>) filterResults.values;
            // A scan hit selects the first result at position 0 and plays the success sound, and a
            // miss plays the failure sound. The camera resumes and isSearchScan is cleared, so the
            // next typed filter is not affected.
            if (instance.isScanActive && instance.isSearchScan) {
                if (orders.size() > 0) {
                    current = 0;
                    instance.optionSelectItem(orders.get(0), 0);
                    AppMgr.CommAppMgr().PlaySoundS(true, instance);
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, instance);
                }
                instance.resumeCameraScanner();
                instance.isSearchScan = false;
            }
            // Shows the empty-state text when no order passes the filter.
            instance.binding.textEmpty.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemOrderReviewBinding binding;


        ViewHolder(@NonNull ItemOrderReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }
    }
}
