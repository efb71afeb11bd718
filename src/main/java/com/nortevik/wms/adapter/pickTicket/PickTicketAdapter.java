/*
 * Shows pick tickets as RecyclerView rows and narrows them with a Filter that combines typed or
 * scanned text with picker, sales rep and storage choices read from the activity and
 * Common.searchParams. The filter always starts from the list passed to the constructor and builds
 * a new list off the UI thread. publishResults then swaps that list into pickTickets and refreshes
 * the rows. Binding reads only pickTickets, so positions sent to the activity on a tap refer to
 * the current filtered list. A scanner search that finds a match opens the first result through
 * actionPaginate(0) and resumes the camera.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.PickTicketActivity;
import com.nortevik.wms.databinding.ItemPickTicketBinding;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class PickTicketAdapter extends RecyclerView.Adapter<PickTicketAdapter.ViewHolder> implements Filterable {
    // PROPERTYS/Reference
    PickTicketActivity pickTicketActivity;
    /**
     * The rows shown now; each filter result replaces it, so after filtering its indexes differ
     * from those of pickTicketsBk.
     */
    public ArrayList<Struct_PickTicket> pickTickets;
    /**
     * Holds the same list object that was passed in, not a copy; every filter pass reads from it,
     * so criteria apply to the full set and not to the previous result.
     */
    private final ArrayList<Struct_PickTicket> pickTicketsBk;
    Filter ticketFilter;
    LayoutInflater inflater;
    Resources resources;
    /**
     * Adapter position of the last opened ticket: -1 until a card is tapped, or 0 after a scan
     * search finds a match.
     */
    public int current = -1;

    public PickTicketAdapter(ArrayList<Struct_PickTicket> pickTickets, PickTicketActivity pickTicketActivity) {
        this.pickTickets = pickTickets;
        this.pickTicketsBk = pickTickets;
        this.pickTicketActivity = pickTicketActivity;
        this.resources = pickTicketActivity.getResources();
        this.inflater = pickTicketActivity.getLayoutInflater();
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused for every later filter call.
        if (ticketFilter == null) {
            ticketFilter = new ticketFilter();
        }
        return ticketFilter;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPickTicketBinding recyclerViewRowBinding = ItemPickTicketBinding.inflate(this.inflater, parent, false);
        // On non-phone layouts the truck and storage columns get weight 7 and the date and weight
        // columns weight 3, so each pair splits its row 70/30.
        if (!AppMgr.isPhone) {
            LinearLayout.LayoutParams layoutParamsTruck = (LinearLayout.LayoutParams) recyclerViewRowBinding.layoutTruck.getLayoutParams();
            layoutParamsTruck.weight = 7;

            LinearLayout.LayoutParams layoutParamsDate = (LinearLayout.LayoutParams) recyclerViewRowBinding.layoutDate.getLayoutParams();
            layoutParamsDate.weight = 3;

            LinearLayout.LayoutParams layoutParamsStorage = (LinearLayout.LayoutParams) recyclerViewRowBinding.layoutStorage.getLayoutParams();
            layoutParamsStorage.weight = 7;

            LinearLayout.LayoutParams layoutParamsWeight = (LinearLayout.LayoutParams) recyclerViewRowBinding.layoutWeight.getLayoutParams();
            layoutParamsWeight.weight = 3;
        }

        return new ViewHolder(recyclerViewRowBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Struct_PickTicket pickTicket = pickTickets.get(position);

        // ID
        holder.binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicket.WMSPickStatusId, this.resources));
        // For example, WMSPickId 1520 is shown as "PT#1520".
        holder.binding.tvTransactionId.setText(String.format(Locale.getDefault(), "PT#%d", pickTicket.WMSPickId));

        // Picker
        holder.binding.tvPicker.setText(pickTicket.pickerAssigned);
        // The picker row collapses when the name is null or empty.
        holder.binding.layoutPicker.setVisibility(pickTicket.pickerAssigned != null && !pickTicket.pickerAssigned.isEmpty() ? View.VISIBLE : View.GONE);

        // TRUCK / SEQUENCE / WEIGHT
        holder.binding.tvTruck.setText(String.format(Locale.getDefault(), "%s", pickTicket.Truck));
        holder.binding.sortId.setText(String.format(Locale.getDefault(), "ST:%s", pickTicket.StopNumber));
        holder.binding.tvWeight.setText(String.format(Locale.getDefault(), "%s lb", AppMgr.decimalFormat.format(pickTicket.UnitWeight)));

        // Location
        holder.binding.tvStorage.setText(pickTicket.ItemStorage);

        // Notes
        if ((pickTicket.NotesOnProducts <= 0 && (pickTicket.PickNote == null || pickTicket.PickNote.isEmpty())))
            holder.binding.itemNote.setVisibility(View.GONE);

        else
            holder.binding.itemNote.setVisibility(View.VISIBLE);

        // Stays 0 when the ticket has no orders, which keeps the FullFilled label below from
        // showing.
        int invoiceId = 0;
        // Company, address, date and invoice id come from the first order only; a ticket with no
        // orders hides rows 3 and 4 and the date column.
        if (pickTicket.detail.size() > 0) {
            Struct_Order order = pickTicket.detail.get(0);
            holder.binding.tvCompany.setText(order.accountName);
            holder.binding.tvAddress.setText(order.billToAddress);
            //set date
            holder.binding.tvDate.setText(order.shipDate);
            invoiceId = order.invoiceId;
            holder.binding.layoutPickTicketRow3.setVisibility(View.VISIBLE);
            holder.binding.layoutPickTicketRow4.setVisibility(View.VISIBLE);
            holder.binding.layoutDate.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutPickTicketRow3.setVisibility(View.GONE);
            holder.binding.layoutPickTicketRow4.setVisibility(View.GONE);
            holder.binding.layoutDate.setVisibility(View.GONE);
        }

        // The fulfilment badge shows only for status 4. IsFulfilled 1 gives the warning-coloured
        // toFullFill label; otherwise an invoice id above 0 gives the green FullFilled label, and
        // any other case hides the badge.
        if (pickTicket.WMSPickStatusId == 4) {
            holder.binding.indicatorFulFill.setVisibility(View.VISIBLE);
            String labelFulFill = "";
            int colorFullFill = 0;

            if (pickTicket.IsFulfilled == 1) {
                labelFulFill = this.pickTicketActivity.getString(R.string.toFullFill);
                colorFullFill = this.pickTicketActivity.getResources().getColor(R.color.colorWarning);
            } else if (invoiceId > 0) {
                labelFulFill = this.pickTicketActivity.getString(R.string.FullFilled);
                colorFullFill = this.pickTicketActivity.getResources().getColor(R.color.mainGreenDarkNortevik);
            } else {
                holder.binding.indicatorFulFill.setVisibility(View.GONE);
            }
            // In the hidden case the badge still gets an empty label and tint 0, which clears text
            // and colour left over from a recycled row.
            holder.binding.indicatorFulFill.setText(labelFulFill);
            holder.binding.indicatorFulFill.setBackgroundTintList(ColorStateList.valueOf(colorFullFill));
        } else {
            holder.binding.indicatorFulFill.setVisibility(View.GONE);
        }

        //Set order
        if (pickTicket.refNumber != null && !pickTicket.refNumber.isEmpty()) {
            holder.binding.layoutPickTicketRowOrder.setVisibility(View.VISIBLE);
            // orderNumber is a format string resource that receives refNumber.
            holder.binding.tvOrder.setText(String.format(Locale.getDefault(), resources.getString(R.string.orderNumber), pickTicket.refNumber));
        } else {
            holder.binding.layoutPickTicketRowOrder.setVisibility(View.GONE);
        }

        // Listener card
        holder.binding.layoutPickTicket.setOnClickListener(view -> {
            // Disabling the card for 1000 ms drops repeated taps, so the detail screen opens only
            // once per tap burst.
            holder.binding.layoutPickTicket.setEnabled(false);
            new Handler().postDelayed(() -> holder.binding.layoutPickTicket.setEnabled(true), 1000);
            // The position is read at tap time, not taken from onBindViewHolder, so it reflects
            // any moves since binding.
            current = holder.getAdapterPosition();
            this.pickTicketActivity.showDetailPickTicket(pickTicket, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return pickTickets.size();
    }

    /**
     * index points into the filtered list, the same positions that are passed to
     * showDetailPickTicket.
     */
    public Struct_PickTicket getPickTicket(int index) {
        return pickTickets.get(index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemPickTicketBinding binding;

        ViewHolder(@NonNull ItemPickTicketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    // FILTER
    private class ticketFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterSequence) {
            //get filter values
            String filterValues = filterSequence.toString().trim().toLowerCase();
            // Read once per pass, so every ticket in this pass is handled with the same sort
            // choice.
            int isSortSelected = pickTicketActivity.isSortSelected;
            FilterResults results = new FilterResults();
            ArrayList<Struct_PickTicket> searchResult = pickTicketsBk;
            ArrayList<Struct_PickTicket> filterArrayList = new ArrayList<>(),
                    auxiliar = new ArrayList<>();
            int count = searchResult.size(),
                    i = 0;
            Struct_PickTicket pickTicket;
            boolean filterResult,
                    valorPicker = false, valorSalesRep = false;

            for (; i < count; i++) {
                filterResult = true;
                pickTicket = searchResult.get(i);
                //here we will use a filter values
                if (!filterValues.isEmpty()) {
                    // Scanner search: exact match
                    if (pickTicketActivity.isScanActive) {
                        // Scanner input must equal the pick id or the ref number. It may also
                        // appear in detailRefNumbers or in detailOrders, and showOrderInvRefNumber
                        // decides which of the two collections counts. The lowercased filter text
                        // is checked against those collections as it is.
                        filterResult = String.valueOf(pickTicket.WMSPickId).trim().toLowerCase().equals(filterValues)
                                || pickTicket.refNumber.trim().toLowerCase().equals(filterValues)
                                || (pickTicket.detailRefNumbers.contains(filterValues) && pickTicketActivity.showOrderInvRefNumber)
                                || (pickTicket.detailOrders.contains(filterValues) && !pickTicketActivity.showOrderInvRefNumber);
                    } else {
                        // Typed search accepts partial matches in the pick id, ref number and
                        // account name, and in both detail collections whatever
                        // showOrderInvRefNumber is.
                        filterResult = String.valueOf(pickTicket.WMSPickId).trim().toLowerCase().contains(filterValues)
                                        || pickTicket.refNumber.trim().toLowerCase().contains(filterValues)
                                        || pickTicket.detailOrders.contains(filterValues)
                                        || pickTicket.detailRefNumbers.contains(filterValues)
                                        || pickTicket.accountName.trim().toLowerCase().contains(filterValues);
                    }
                } else {
                    // An empty scan matches nothing
                    filterResult = !(pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan);
                }

                // valorPicker and valorSalesRep live outside the loop, but they are recomputed for
                // each ticket whenever the matching search param is set, and they are read only in
                // that case.
                if (Common.searchParams.pickerId != null) {
                    valorPicker = Common.searchParams.pickerId.equals(String.valueOf(pickTicket.assignedToId));
                }

                if (Common.searchParams.salesRepId != null) {
                    valorSalesRep = Common.searchParams.salesRepId.equals(String.valueOf(pickTicket.accountRepId));
                }

                if (Common.searchParams.pickerId != null && filterResult) {
                    // pickerId "-1" means any picker; otherwise assignedToId must match as a
                    // string. For example, pickerId "12" keeps only tickets with assignedToId 12.
                    filterResult = Common.searchParams.pickerId.equals("-1") || valorPicker;
                }

                if (Common.searchParams.salesRepId != null && filterResult) {
                    // salesRepId "0" means any sales rep; otherwise accountRepId must match as a
                    // string.
                    filterResult = Common.searchParams.salesRepId.equals("0") || valorSalesRep;
                }

                String codeStorageSelect = pickTicketActivity.pickStorageSelected.ItemStorage;

                int cItemStorageId = pickTicketActivity.pickStorageSelected.cItemStorageId;

                if (codeStorageSelect != null && filterResult) {
                    // When a storage is selected, cItemStorageId 0 keeps every ticket; otherwise
                    // the ticket's ItemStorage text must contain the selected storage code.
                    filterResult = cItemStorageId == 0 || pickTicket.ItemStorage.contains(codeStorageSelect);
                }

                //result values
                if (filterResult) {
                    // With sort 5 descending, tickets whose refNumber is "Multiple Orders" are
                    // held back so they can be added after the sorted list.
                    if (isSortSelected == 5 && pickTicket.refNumber.equals("Multiple Orders") && pickTicketActivity.isDescending)
                        auxiliar.add(pickTicket);
                    else
                        filterArrayList.add(pickTicket);
                }
            }

            // Sort choice 1 keeps the source order. For other choices the comparator orders by
            // refNumber only when the sort is 5 and returns 0 otherwise; Collections.sort is
            // stable, so those lists also keep their source order.
            if (isSortSelected != 1) {
                Collections.sort(filterArrayList, (t0, t1) -> {
                    if (isSortSelected == 5) {
                        if (pickTicketActivity.isDescending) {
                            return t1.refNumber.compareTo(t0.refNumber);
                        } else {
                            return t0.refNumber.compareTo(t1.refNumber);
                        }
                    }

                    return 0;
                });
                // Adds the held-back "Multiple Orders" tickets last; auxiliar is empty unless sort
                // 5 is descending.
                filterArrayList.addAll(auxiliar);

            }

            results.values = filterArrayList;
            results.count = filterArrayList.size();

            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; pickTickets now points at the new list while pickTicketsBk
            // keeps the full one.
            pickTickets = (ArrayList<Struct_PickTicket>) filterResults.values;

            // Only a search started by a scan reacts here. A hit selects index 0 and plays the
            // success sound, a miss plays the failure sound. Either way the camera resumes and
            // isSearchScan is cleared, so a later typed filter does not repeat this.
            if (pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan) {
                if (pickTickets.size() > 0) {
                    current = 0;
                    pickTicketActivity.actionPaginate(0);
                    AppMgr.CommAppMgr().PlaySoundS(true, pickTicketActivity);
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, pickTicketActivity);
                }
                pickTicketActivity.resumeCameraScanner();
                pickTicketActivity.isSearchScan = false;
            }
            notifyDataSetChanged();
        }
    }
}
