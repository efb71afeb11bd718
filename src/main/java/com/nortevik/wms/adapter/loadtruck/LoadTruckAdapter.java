/*
 * Feeds a ListView of invoices to be loaded onto trucks, one row per invoice showing account name,
 * ship-to address, invoice or reference number, stop number, truck and ship date. Row views are
 * reused through a binding-based holder stored in each view's tag. The public current index picks
 * the single row drawn with a light grey background. getFilter returns null, so no filter is
 * provided.
 */
package com.nortevik.wms.adapter.loadtruck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemPickingListBinding;
import com.nortevik.wms.model.InvoiceLoadObj;

import java.util.ArrayList;
import java.util.Locale;

public class LoadTruckAdapter extends BaseAdapter implements Filterable {

    /**
     * Holds the holder of the row most recently built or reused by getView; it is reassigned on
     * each call before use.
     */
    private ViewHolder holder;
    ArrayList<InvoiceLoadObj> pickOrders;
    private Activity pickActivity;
    public int current = -1;

    public LoadTruckAdapter(Activity CPickActivity, ArrayList<InvoiceLoadObj> pickOrders) {
        this.pickActivity = CPickActivity;
        this.pickOrders = pickOrders;
    }

    @Override
    public int getCount() {
        return pickOrders.size();
    }

    @Override
    public Object getItem(int i) {
        return pickOrders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The invoice id serves as the row id.
        return pickOrders.get(i).cInvoiceId;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LayoutInflater mInflater = pickActivity.getLayoutInflater();
        Resources resources = pickActivity.getResources();

        ViewHolder vh;
        // A new row is inflated and tagged with its holder only when there is no view to recycle;
        // a recycled view brings its holder back from the tag.
        if (convertView == null) {
            ItemPickingListBinding itemPickingListBinding = ItemPickingListBinding.inflate(pickActivity.getLayoutInflater(), parent, false);
            view = itemPickingListBinding.getRoot();
            view.setTag(holder = new ViewHolder(itemPickingListBinding));
        } else {
            vh = (ViewHolder) view.getTag();
            holder = vh;
        }

        // The background is set on every call because a recycled view may still carry another
        // row's highlight.
        if (current == position)
            holder.binding.itemPicking.setBackgroundColor(resources.getColor(R.color.light_grey));
        else
            holder.binding.itemPicking.setBackgroundColor(resources.getColor(R.color.white));

        InvoiceLoadObj p = pickOrders.get(position);

        holder.binding.pklCompany.setText(p.accountName);
        holder.binding.pklAdd1.setText(p.shipToAddress);
        holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), pickActivity.getString(R.string.invoiceNo), p.invoiceNo));
        // The stop number is shown with a leading hash, so stop 3 becomes "#3".
        holder.binding.pklSort.setText(String.format(Locale.getDefault(), "#%s", p.stopNumber));
        // The rep icon and value are hidden on every row of this list.
        holder.binding.repImg.setVisibility(View.GONE);
        holder.binding.pklRepVal.setVisibility(View.GONE);
        // When this shared setting is on, the invoice text is replaced with the RefNo pattern,
        // using the same invoice number as a string.
        if (AppMgr.WMSShowOrderInvRefNumber) {
            holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), pickActivity.getString(R.string.RefNo), String.valueOf(p.invoiceNo)));
        }
        holder.binding.pklTruck.setText(String.format(Locale.getDefault(), pickActivity.getString(R.string.truckName), p.truckName));
        holder.binding.pklShipDate.setText(String.format(Locale.getDefault(), pickActivity.getString(R.string.shipDate), p.shipDate));


        return view;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    private static class ViewHolder {
        private View view;
        private final ItemPickingListBinding binding;

        ViewHolder(ItemPickingListBinding binding) {
            view = binding.getRoot();
            this.binding = binding;
        }
    }
}
