/*
 * Lists saved inventory transactions, each a physical header tagged with a module type and status,
 * and opens the matching module screen when a row is tapped. Binding turns inventoryLocalTypeId
 * into a module label and statusOrderId with ProcessStatusId into a pending, pending-for-review or
 * sent label. A tap toggles the highlighted row and, for transactions not yet in status 3, asks
 * for confirmation before showModule opens the screen. The filter takes a numeric constraint that
 * switches between the pending and the sent transactions, always reading from the list given at
 * construction.
 */
package com.nortevik.wms.adapter.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.PhysicalActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.ItemTransactionRowBinding;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> implements Filterable {
    TransactionActivity transactionActivity;
    /**
     * Index into items of the highlighted row, or -1; unlike the vendor list, it is not reset when
     * the filter replaces items.
     */
    int current = -1;
    ArrayList<Struct_cPhysicalHeader> items;
    ArrayList<Struct_cPhysicalHeader> itemsBackup;
    Filter itemFilter;

    public TransactionAdapter(ArrayList<Struct_cPhysicalHeader> items, TransactionActivity transactionActivity) {
        this.items = items;
        // Same list object as items at first; the filter reads from this one and only ever
        // reassigns items.
        this.itemsBackup = items;
        this.transactionActivity = transactionActivity;
    }

    private void showTransaction(int position) {

        Struct_cPhysicalHeader header = items.get(position);
        // Any status other than 3 needs a confirmation before the module opens; status 3 opens
        // straight away.
        if (header.statusOrderId != 3) {
            Dialog dialog = AppMgr.renderNewDialogPositiveNegative(
                    transactionActivity,
                    "",
                    transactionActivity.getString(R.string.confirm),
                    transactionActivity.getString(R.string.confirmContinue),
                    "WARNING");
            Button btnYes = dialog.findViewById(R.id.btnYes);
            // The module opens only from the Yes button; no other button is wired here.
            btnYes.setOnClickListener(v -> {
                showModule(header);
                dialog.dismiss();
                dialog.cancel();

            });
            dialog.show();
        } else {
            showModule(header);
        }

        // Selection toggles as soon as the row is tapped, before the dialog is answered, so a row
        // stays highlighted even if the user declines.
        if (current != position) {
            current = position;
        } else {
            current = -1;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemTransactionRowBinding binding = ItemTransactionRowBinding.inflate(transactionActivity.getLayoutInflater(), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Struct_cPhysicalHeader header = items.get(i);

        // Unlisted type ids show the literal text "Module"; the same ids decide in showModule
        // which screen opens.
        switch (header.inventoryLocalTypeId) {
            case 5:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.receive));
                break;
            case 1:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.physicalInventory));
                break;
            case 4:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.unloadTruckTransaction));
                break;
            case 3:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.moveInventory));
                break;
            case 6:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.cycleCountStr));
                break;
            default:
                holder.binding.moduleName.setText("Module");
                break;
        }

        String originalSentDate = header.sentDate;
        // Drops the last three characters of sentDate for display, so sentDate must be non-null
        // and at least three characters long.
        String modifiedSentDate = originalSentDate.substring(0, originalSentDate.length() - 3);

        // STATUS PENDING
        if (header.statusOrderId == 1) {
            // Only three status combinations set the status and date fields: 1 with any process
            // status, 3 with process 2, and 3 with process 1.
            holder.binding.status.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.statusTransaction), transactionActivity.getString(R.string.pending)));
            holder.binding.sentAtLabel.setText(transactionActivity.getString(R.string.createdAt));
            holder.binding.sentAt.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.createdAtTransaction), modifiedSentDate));
        }

        // STATUS PENDING FOR REVIEW
        if (header.statusOrderId == 3 && header.ProcessStatusId == 2) {
            holder.binding.status.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.statusTransaction), transactionActivity.getString(R.string.pendingForReview)));
            holder.binding.sentAtLabel.setText(transactionActivity.getString(R.string.createdAt));
            holder.binding.sentAt.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.createdAtTransaction), modifiedSentDate));
        }

        // STATUS SENT
        if (header.statusOrderId == 3 && header.ProcessStatusId == 1) {
            holder.binding.status.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.statusTransaction), transactionActivity.getString(R.string.sent)));
            holder.binding.sentAtLabel.setText(transactionActivity.getString(R.string.sentAt));
            holder.binding.sentAt.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.sentAtTransaction), modifiedSentDate));
        }

        // Reference number is shown only for a positive manualInventoryHeadId; zero or negative
        // hides the whole reference block.
        if (header.manualInventoryHeadId > 0) {
            holder.binding.reference.setText(String.valueOf(header.manualInventoryHeadId));
            holder.binding.referenceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.referenceLayout.setVisibility(View.GONE);
        }

        // Grey for the selected row and white for all others, so recycled views lose an old
        // highlight.
        if (current == i) {
            holder.binding.layoutTransactionItem.setBackgroundColor(transactionActivity.getResources().getColor(R.color.light_grey));
        } else {
            holder.binding.layoutTransactionItem.setBackgroundColor(transactionActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemTransactionRowBinding binding;

        public ViewHolder(@NonNull ItemTransactionRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.layoutTransactionItem.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The view is passed to AppMgr.disableView before the transaction opens.
                AppMgr.disableView(view);
                showTransaction(getAdapterPosition());
            });

        }
    }

    @Override
    public Filter getFilter() {
        if (itemFilter == null)
            itemFilter = new ItemFilter();

        return itemFilter;
    }

    private class ItemFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must be an integer string; anything else makes parseInt throw.
            int filterType = Integer.parseInt(constraint.toString());

            FilterResults results = new FilterResults();

            final List<Struct_cPhysicalHeader> list = itemsBackup;
            final ArrayList<Struct_cPhysicalHeader> nlist = new ArrayList<Struct_cPhysicalHeader>();
            int count = list.size();

            for (int i = 0; i < count; i++) {
                // Filter 0 keeps status 1 or 2, plus anything with process status 2 (for example
                // status 3 with process 2, pending for review); filter 1 keeps only status 3 with
                // process 1. The two cases exclude each other, so no item is added twice, and any
                // other number yields an empty list.
                Struct_cPhysicalHeader filterableString = list.get(i);
                //SHOW PENDING & PENDING FOR REVIEW
                if (filterType == 0
                        && (filterableString.statusOrderId == 1 || filterableString.statusOrderId == 2 || filterableString.ProcessStatusId == 2)
                ) {
                    nlist.add(filterableString);
                }
                //SHOW SENT
                if (filterType == 1
                        && filterableString.statusOrderId == 3
                        && filterableString.ProcessStatusId == 1
                ) {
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
            // Replaces the shown list; itemsBackup keeps the full set for the next filter.
            items = (ArrayList<Struct_cPhysicalHeader>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Opens the screen for the header's module type, carrying the header id in a Bundle.
     */
    private void showModule(Struct_cPhysicalHeader header) {
        // Loading overlay is shown before branching; every case except the default leaves it
        // showing while the next screen loads.
        transactionActivity.binding.loadingView.setVisibility(View.VISIBLE);
        transactionActivity.binding.loadingText.setText(transactionActivity.getString(R.string.loading));

        switch (header.inventoryLocalTypeId) {
            case 5:
                // Receive transactions stay in this activity and load their purchase order items
                // by header id, miscInt1 and reqId.
                transactionActivity.getPOItemsDetail(header.physicalHeaderId, header.miscInt1, header.reqId);
                break;
            case 1: {
                Bundle transaction = new Bundle();
                transaction.putString("Module", "PhysicalInventory");
                transaction.putInt("Header", header.physicalHeaderId);
                AppMgr.CommAppMgr().loadActivity(InventoryActivity.class, transactionActivity, transaction);
                break;
            }
            case 4: {
                Bundle transaction = new Bundle();
                transaction.putString("Module", "UnLoadTruck");
                transaction.putInt("Header", header.physicalHeaderId);
                AppMgr.CommAppMgr().loadActivity(UnloadTruckActivity.class, transactionActivity, transaction);
                break;
            }
            case 3: {
                Bundle transaction = new Bundle();
                transaction.putString("Module", "MoveInventory");
                transaction.putInt("Header", header.physicalHeaderId);
                AppMgr.CommAppMgr().loadActivity(InventoryActivity.class, transactionActivity, transaction);
                break;
            }
            case 6: {
                Bundle transaction = new Bundle();
                transaction.putString("Module", "CycleCount");
                // Cycle count uses its own Bundle keys and also passes the manual inventory type,
                // unlike the other modules, which use "Header".
                transaction.putInt("ADJUSTMENT_HEADER_ID", header.physicalHeaderId);
                transaction.putInt("MANUAL_INVENTORY_TYPE_ID", header.cManualInventoryTypeId);
                AppMgr.CommAppMgr().loadActivity(PhysicalActivity.class, transactionActivity, transaction);
                break;
            }
            default:
                // No screen opens for an unknown type, so the overlay is hidden again and a short
                // message is shown.
                transactionActivity.binding.loadingView.setVisibility(View.GONE);
                Toast.makeText(transactionActivity.getApplicationContext(), transactionActivity.getString(R.string.moduleNotEnabled), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
