/*
 * Binds each module of one page's list to a tile inflated with ItemOptionBinding: it fills the
 * icon and name from the module's fields and adds a click listener that either asks for
 * confirmation through AppMgr or starts the module. The list, resources and activity come from the
 * constructor and are read on every bind. The direct start path casts the activity to
 * DashBoardActivity.
 */
package com.nortevik.wms.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.databinding.ItemOptionBinding;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

/**
 * Module tiles of one dashboard page: the module icon and name. A tap opens the module.
 */
public class DashboardGridAdapter extends RecyclerView.Adapter<DashboardGridAdapter.ViewHolder> {
    /**
     * Read by position in onBindViewHolder, and its size is the tile count, so the page shows
     * exactly this sublist in its order.
     */
    private final ArrayList<Struct_Module> modules;
    private final Resources resources;
    private final FragmentActivity activity;

    public DashboardGridAdapter(ArrayList<Struct_Module> modules, Resources resources, FragmentActivity activity) {
        this.modules = modules;
        this.resources = resources;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOptionBinding binding = ItemOptionBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Module module = modules.get(position);

        // iconModule is used as a drawable resource id, which ResourcesCompat loads with no theme
        // (the null argument).
        holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, module.iconModule, null));
        holder.binding.option.setText(module.nameModule);

        // The lambda captures the module bound at this position, so a recycled holder gets a new
        // listener for its new module on each bind.
        holder.binding.optionLayout.setOnClickListener(view -> {
            // Modules with a confirm id above 0 ask first while transactions are pending; the
            // dialog's Yes opens the module itself (AppMgr.showDialogConfirm).
            if (module.confirmPendingTransactions > 0 && AppMgr.MainDBHelper.getCountTransactionsPending() > 0) {
                AppMgr.showDialogConfirm(module.confirmPendingTransactions, activity);
            } else {
                ((DashBoardActivity) activity).startModuleAndSyncData(module);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemOptionBinding binding;

        ViewHolder(ItemOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
