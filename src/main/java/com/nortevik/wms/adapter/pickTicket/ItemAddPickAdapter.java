/*
 * Shows the items that can be added to a pick ticket as tappable rows and keeps the fragment's
 * cart of additions, itemsInKartForAdding, in step with taps. A tap records the row in current,
 * passes the item to createOrReplaceObjectOrderItem, which adds it to the cart or updates or drops
 * its cart entry, and then redraws the list. The filter always searches the full list kept in
 * itemsBackUp and swaps only the shown items list. cancelAddingProduct undoes cart changes on that
 * full list and empties the cart. The order template po is built once, from the first order of the
 * selected ticket.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemProductPickingAddBinding;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemAddPickAdapter extends RecyclerView.Adapter<ItemAddPickAdapter.ViewHolder> implements Filterable{

    private final PickTicketDetailFragment pickTicketActivity;
    /**
     * Adapter position of the last tapped row; -1 means none, and every new filter result resets
     * it to -1.
     */
    public int current = -1;

    Activity activity;
    Context context;
    Resources resources;
    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    int colorYellow;
    public int WMSPickIdCurrent;

    /**
     * Template order copied from the ticket's first order with cItemId 0; each newly added item
     * gets its own copy with its cItemId filled in.
     */
    public Struct_Order po = new Struct_Order();
    public ArrayList<Struct_PickItem> items;
    /**
     * Holds the list passed to the constructor; publishResults only replaces items, so this stays
     * the full source that every filter pass and cancelAddingProduct read.
     */
    private final ArrayList<Struct_PickItem> itemsBackUp;

    public ItemAddPickAdapter(final ArrayList<Struct_PickItem> items, final PickTicketDetailFragment activity) {

        // Both fields start as the same list object, so until the first filter result the shown
        // rows and the backup are one list.
        this.itemsBackUp = items;
        this.items = items;
        pickTicketActivity = activity;
        context = activity.requireContext();
        this.activity = activity.requireActivity();
        resources = activity.getResources();

        // Requires the selected ticket to have at least one order in detail; get(0) throws
        // otherwise.
        Struct_Order po = activity.pickTicketSelected.detail.get(0);
        WMSPickIdCurrent = po.WMSPickId;

        this.po.WMSPickId = po.WMSPickId;
        this.po.cOrderId = po.cOrderId;
        this.po.cItemId = 0;
        this.po.cAccountId = po.cAccountId;
        this.po.billToAddress = po.billToAddress;
        this.po.UnitTypeCode = po.UnitTypeCode;
        this.po.accountName = po.accountName;


        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenNortevik);
        colorYellow = resources.getColor(R.color.colorWarning);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        ItemProductPickingAddBinding binding = ItemProductPickingAddBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);
        // The quantity box is hidden in every row of this adapter.
        binding.setQtyBox.setVisibility(View.GONE);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Struct_PickItem item = items.get(position);

        holder.binding.codeProduct.setText(item.ItemCode);
        holder.binding.nameProduct.setText(item.ItemName);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.UPCCode));
        holder.binding.unitTypeProduct.setText(item.UnitTypeCode);
        holder.binding.binLocation.setText(item.LocationCode);
        holder.binding.storage.setText(item.ItemStorage);
        // ItemStorage must be non-null; an empty value hides the storage view.
        holder.binding.storage.setVisibility(item.ItemStorage.isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.inStock.setText(String.format(Locale.getDefault(), context.getString(R.string.inStock).concat(": %s"), AppMgr.decimalFormat.format(item.QtyOnHand)));
        holder.binding.qtyField.setText(AppMgr.decimalFormat.format(item.QtyPicked));


        // Rows already in the cart are shaded; the else branch is needed because recycled views
        // keep the previous row's background.
        if(item.IsPicking){
            holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        }
        else{
            holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.white));
        }

        holder.binding.itemProduct.setOnClickListener(view -> {
            // Reads the holder's live position at tap time, since the bound position can be stale
            // after the list changes.
            current = holder.getAdapterPosition();
            createOrReplaceObjectOrderItem(item);
            // Redraws every row so the background shade follows the IsPicking flag that the call
            // may have changed.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductPickingAddBinding binding;
        public ViewHolder(ItemProductPickingAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    Filter ItemFilter;

    @Override
    public Filter getFilter() {
        // One filter instance is created on first use and reused afterwards.
        if (ItemFilter == null)
            ItemFilter = new ItemFilter();
        return ItemFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterPattern = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();
            ArrayList<Struct_PickItem> list = itemsBackUp;
            int count = list.size();
            final ArrayList<Struct_PickItem> nlist = new ArrayList<>();
            Struct_PickItem filterableString;

            int sizePickTicket = pickTicketActivity.allPickItems.size();

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);

                boolean sameSearch;
                boolean sameProduct;

                // Matching is a case-insensitive substring test on name or code: pattern "app"
                // matches an item named "Apple" or coded "APP-2", and an empty pattern matches
                // every row.
                sameSearch = filterPattern.length() <= 0 || filterableString.ItemName.toLowerCase().contains(filterPattern) || filterableString.ItemCode.toLowerCase().contains(filterPattern);

                // Items already being picked are left out of the results
                if(filterableString.IsPicking){
                    sameProduct = true;
                }
                else{
                    // An item not yet being picked is also left out when any line already on the
                    // ticket (allPickItems) has the same cItemId, whatever its location.
                    sameProduct = false;
                    for (int j = 0; j < sizePickTicket; j++) {
                        sameProduct = pickTicketActivity.allPickItems.get(j).cItemId == filterableString.cItemId;
                        if(sameProduct){
                            break;
                        }
                    }
                }

                if(!sameProduct && sameSearch){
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
            // Only the shown list is swapped; itemsBackUp keeps every item for the next pass.
            items = (ArrayList<Struct_PickItem>) results.values;
            current = -1;
            notifyDataSetChanged();
        }
    }


    /**
     * Toggles an item's cart state and returns the affected entry. For an item not yet picking, it
     * marks it added and picking, gives it a one-order detail built from po with its cItemId,
     * appends the item object itself to the cart and returns it. For an item already picking, it
     * looks for the cart entry with the same cItemId and LocationCode: with QtyPicked 0 the flag
     * is cleared and the entry removed, otherwise the quantity is copied into the entry, which is
     * returned. With no matching entry, or after a removal, a new empty item is returned.
     */
    public Struct_PickItem createOrReplaceObjectOrderItem(Struct_PickItem item){

        Struct_PickItem productFill = new Struct_PickItem();

        if(item.IsPicking){

            List<Struct_PickItem> array = pickTicketActivity.itemsInKartForAdding;

            Struct_PickItem orderRemover = null;

            // The match index is kept and removed after the loop; because of the break only the
            // first matching entry is handled.
            int index = -1;
            int sizeArray = array.size();

            for (int i = 0; i < sizeArray; i++) {
                Struct_PickItem orderTemp =  array.get(i);
                if(orderTemp.cItemId == item.cItemId && orderTemp.LocationCode.equals(item.LocationCode)){
                    if (item.QtyPicked == 0){
                        item.IsPicking = false;
                        index = i;
                    } else {
                        orderTemp.QtyPicked = item.QtyPicked;
                        orderRemover = orderTemp;
                        System.out.println("TEST--UPDATE: " + orderRemover.ItemName + " Quantity: " + orderRemover.QtyPicked);
                        productFill = orderRemover;
                    }

                    break;
                }
            }

            if(index != -1){
                array.remove(index);
                System.out.println("TEST--REMOVE");
            }

        }
        else{
            item.isAdded = true;
            item.IsPicking = true;
            ArrayList<Struct_Order> orderArray = new ArrayList<Struct_Order>();

            Struct_Order orderFill = new Struct_Order();
            orderFill.cItemId =item.cItemId;
            orderFill.accountName = po.accountName;
            orderFill.WMSPickId =  po.WMSPickId;
            orderFill.cOrderId = po.cOrderId;
            orderFill.cAccountId =  po.cAccountId;
            orderFill.billToAddress =  po.billToAddress;
            orderFill.UnitTypeCode =  po.UnitTypeCode;

            orderArray.add(orderFill);
            item.detail = orderArray;

            // The cart holds the same object as the row, so later edits to the row's QtyPicked are
            // seen through the cart entry too.
            pickTicketActivity.itemsInKartForAdding.add(item);
            System.out.println("TEST--CREATE: " + item.ItemName + " Quantity: " + item.QtyPicked);
            productFill = item;

        }

        return productFill;
    }

    /**
     * Resets every row in the unfiltered items that has a cart entry: clears picking, quantity,
     * weight and random-weight details. Rows hidden by the filter are reset as well.
     */
    public void cancelAddingProduct(){
        int size = itemsBackUp.size();
        List<Struct_PickItem> array= pickTicketActivity.itemsInKartForAdding;
        int sizeArray = array.size();

        // Example: an item with IsPicking set whose cItemId and LocationCode match a cart entry is
        // reset to quantity 0, weight 0 and an empty random-weight list; a picking item with no
        // matching entry keeps its state.
        for (int i = 0; i < size; i++) {
            Struct_PickItem product = itemsBackUp.get(i);
            if(product.IsPicking){
                for (int j = 0; j < sizeArray; j++) {
                    Struct_PickItem order = array.get(j);
                    if(order.cItemId == product.cItemId && order.LocationCode.equals(product.LocationCode)){
                        product.IsPicking = false;
                        product.QtyPicked = 0;
                        product.Weight = 0;
                        product.detailRandomWeight = new ArrayList<>();
                    }
                }
            }
        }
        // The fragment gets a new empty list rather than a cleared one, so any other holder of the
        // old list reference still sees the old entries.
        pickTicketActivity.itemsInKartForAdding = new ArrayList<Struct_PickItem>();
    }
}
