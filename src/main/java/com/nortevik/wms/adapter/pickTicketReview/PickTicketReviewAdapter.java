/*
 * Binds a list of pick tickets to rows of a RecyclerView owned by a
 * PickTicketReviewDetailFragment, which also supplies the layout inflater, strings and resources.
 * Each row shows picker, pick type, line and box counts, pallet code, and a status icon and tint
 * that AppMgr returns for the ticket's status id. Tapping a row wraps that one ticket in a new
 * list and hands it to the fragment's showDetailPickTicket.
 */
package com.nortevik.wms.adapter.pickTicketReview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemPickTicketReviewBinding;
import com.nortevik.wms.fragments.PickTicketReviewDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Locale;

public class PickTicketReviewAdapter extends RecyclerView.Adapter<PickTicketReviewAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, so any change the caller makes to it needs a
     * notify call before the rows show it.
     */
    public ArrayList<Struct_PickTicket> pickTickets;
    PickTicketReviewDetailFragment instance;
    Context context;

    int current = -1;

    public PickTicketReviewAdapter(ArrayList<Struct_PickTicket> dataSet, PickTicketReviewDetailFragment instance) {
        pickTickets = dataSet;
        this.instance = instance;
        // requireContext throws when the fragment is not attached, so the adapter has to be built
        // while the fragment has a context.
        this.context = instance.requireContext();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemPickTicketReviewBinding binding = ItemPickTicketReviewBinding.inflate(instance.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Struct_PickTicket pickTicket = pickTickets.get(holder.getAdapterPosition());

        holder.binding.tvPicker.setText(pickTicket.pickerAssigned);
        holder.binding.tvTypePick.setText(pickTicket.PickType);
        holder.binding.tvNumberLinesOfOrder.setText(String.format(Locale.getDefault(), instance.getString(R.string.lineNumber), pickTicket.totalLinesPicked));
        // A ticket with WMSPickTypeId 4 shows a units line filled from totalBoxesPicked and a
        // boxes line from totalBoxes. Any other type hides the units line and shows
        // totalBoxesPicked as boxes. Visibility is set in both branches because a recycled row
        // keeps the state of the row it last showed.
        if (pickTicket.WMSPickTypeId == 4) {
            holder.binding.tvNumberItemsOfOrder.setVisibility(View.VISIBLE);
            holder.binding.tvNumberItemsOfOrder.setText(String.format(Locale.getDefault(), instance.getString(R.string.lineUnits), pickTicket.totalBoxesPicked));
            holder.binding.tvNumberBoxesOfOrder.setText(String.format(Locale.getDefault(), instance.getString(R.string.lineBoxes), pickTicket.totalBoxes));
        } else {
            holder.binding.tvNumberItemsOfOrder.setVisibility(View.GONE);
            holder.binding.tvNumberBoxesOfOrder.setText(String.format(Locale.getDefault(), instance.getString(R.string.lineBoxes), pickTicket.totalBoxesPicked));
        }
        // A null pallet and an empty pallet both display NA.
        if (pickTicket.Pallet == null || pickTicket.Pallet.isEmpty()) {
            holder.binding.tvPalletCode.setText("NA");
        } else {
            holder.binding.tvPalletCode.setText(pickTicket.Pallet);
        }
        // Example: WMSPickId 1532 renders as PT#1532, and the next line puts the status drawable
        // to the left of that text.
        holder.binding.tvTransactionId.setText(String.format(Locale.getDefault(), "PT#%d", pickTicket.WMSPickId));
        Drawable statusDrawable = AppMgr.getDrawableStatus(pickTicket.WMSPickStatusId, instance.getResources());
        holder.binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);
        holder.binding.tvPickTicketStatus.setText(pickTicket.PickStatus);
        holder.binding.tvPickTicketStatus.setBackgroundTintList(ColorStateList.valueOf(AppMgr.getColorStatus(pickTicket.WMSPickStatusId, instance.getResources())));

        holder.itemView.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            // Disabling the row for 1000 ms keeps a quick second tap from opening the detail
            // again. The delayed task turns the row back on.
            holder.itemView.setEnabled(false);
            new Handler().postDelayed(() -> holder.itemView.setEnabled(true), 1000);
            // showDetailPickTicket takes a list, so the tapped ticket is wrapped in a fresh
            // single-item list.
            ArrayList<Struct_PickTicket> pickTicketArrayList = new ArrayList<>();
            pickTicketArrayList.add(pickTicket);

            instance.showDetailPickTicket(pickTicketArrayList);
        });
    }

    @Override
    public int getItemCount() {
        return pickTickets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPickTicketReviewBinding binding;

        ViewHolder(ItemPickTicketReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
