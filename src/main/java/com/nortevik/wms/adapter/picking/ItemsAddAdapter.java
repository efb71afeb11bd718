/*
 * Lists catalog items that can be added to a pick order, and lets the user set an order quantity
 * for each one with plus and minus buttons or a popup numeric keypad. Every quantity change goes
 * through setValueQtyPicked. That method calls createOrReplaceObjectOrderItem to add, update or
 * remove the matching entry in the fragment's objPickOrderItemsKart, matched by item id and bin
 * location, and then redraws every row. The full list lives in itemsBackUp and the shown list in
 * items. ItemFilter builds the shown list from text matched against UPC, or against name and code,
 * and leaves out anything already in the fragment's order items.
 */
package com.nortevik.wms.adapter.picking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemProductPickingAddBinding;
import com.nortevik.wms.databinding.KeyboardBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Catalog_Object;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class ItemsAddAdapter extends RecyclerView.Adapter<ItemsAddAdapter.ViewHolder> implements Filterable {
    /**
     * This is the full, unfiltered list that the filter and cancelAddingProduct read. It is the
     * same object passed to the constructor, and items points to it too until the first filter
     * result replaces items.
     */
    private final ArrayList<Struct_Catalog_Object> itemsBackUp;
    public ArrayList<Struct_Catalog_Object> items;
    Context context;
    Resources resources;
    Activity activity;
    /**
     * Adapter position of the last touched row, or -1 for none. Binding highlights the row whose
     * position equals it.
     */
    public int current = -1;
    private final PickingDetailFragment instancePickingDetail;
    Dialog dialogKeyBoard;
    /**
     * These colors are resolved once here, so setAppearanceQuantity does not look them up on every
     * bind.
     */
    int whiteColor, blueColor, lightGreyColor, greenColor;
    /**
     * Created on the first getFilter call and reused after that.
     */
    Filter ItemFilter;

    public ItemsAddAdapter(ArrayList<Struct_Catalog_Object> dataSet, PickingDetailFragment instancePickingDetail) {
        itemsBackUp = dataSet;
        items = dataSet;
        this.instancePickingDetail = instancePickingDetail;
        // getContext returns null when the fragment is detached. customDialogKeypad later rejects
        // a null context through Objects.requireNonNull.
        context = instancePickingDetail.getContext();
        resources = instancePickingDetail.getResources();
        activity = instancePickingDetail.getActivity();
        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenNortevik);
    }

    @Override
    public Filter getFilter() {
        if (ItemFilter == null) {
            ItemFilter = new ItemFilter();
        }

        return ItemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemProductPickingAddBinding binding = ItemProductPickingAddBinding.inflate(instancePickingDetail.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Struct_Catalog_Object itemObject = items.get(position);
        holder.binding.codeProduct.setText(itemObject.code);
        holder.binding.nameProduct.setText(itemObject.name);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", itemObject.upcCode));

        holder.binding.unitTypeProduct.setText(itemObject.ItemTypeCode);
        holder.binding.binLocation.setText(itemObject.binLocation);

        // Loose units are appended only when there are more than zero. For example, 12 cases and 3
        // units render as the inStock text followed by ": 12[3U]", and 12 cases with 0 units
        // render as ": 12".
        String extraUnits = "";
        if (itemObject.getQuantityUnits() > 0) {
            extraUnits = "[" + itemObject.getQuantityUnits() + "U]";
        }
        holder.binding.inStock.setText(String.format(Locale.getDefault(), context.getString(R.string.inStock).concat(": %d"), itemObject.getQuantityCases()) + extraUnits);
        holder.binding.qtyField.setText(AppMgr.decimalFormat.format(itemObject.orderQty));


        // Both branches set the background because a recycled view keeps the color of the row it
        // showed before.
        if (current == position) {
            holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        } else {
            holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.white));

        }
        // current is set before the change, so the full redraw at the end of setValueQtyPicked
        // highlights this row. The listener acts on the itemObject captured at this bind.
        holder.binding.addBtn.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            setValueQtyPicked(itemObject, "add", 0);
        });
        holder.binding.lessBtn.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            setValueQtyPicked(itemObject, "less", 0);
        });
        holder.binding.qtyField.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            customDialogKeypad(itemObject);

        });
        // Tapping the row body only moves the highlight. notifyDataSetChanged rebinds every row,
        // which also clears the old highlight.
        holder.binding.itemProduct.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
        //set display of plus minus
        setAppearanceQuantity(itemObject, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyField);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Applies a quantity change to itemObject, keeps the kart in step, and then always rebinds all
     * rows. opt "keyboard" sets the quantity to value, "add" adds one and "less" subtracts one.
     * Any other opt changes nothing but still redraws. value is read only for "keyboard".
     */
    public void setValueQtyPicked(Struct_Catalog_Object itemObject, String opt, float value) {
        switch (opt) {
            case "keyboard":
                // A keyboard value of 0 on an item that is not in the kart just stores 0 and
                // creates no entry. On an item already in the kart, 0 goes through
                // createOrReplaceObjectOrderItem, which removes the entry. A negative value only
                // shows the wmsZero warning.
                if (value >= 0) {
                    itemObject.orderQty = value;
                    if (value > 0 || itemObject.isInKart) {
                        this.createOrReplaceObjectOrderItem(itemObject);
                    }
                } else {
                    AppMgr.renderNewDialogOk(instancePickingDetail.requireContext(), "", resources.getString(R.string.app_name), resources.getString(R.string.wmsZero), "WARNING").show();
                }
                break;

            case "add":
                // add always syncs the kart, so the first tap on a fresh item creates its entry
                // with quantity 1.
                itemObject.orderQty = itemObject.orderQty + 1;
                this.createOrReplaceObjectOrderItem(itemObject);
                break;
            case "less":
                // Example: orderQty 1 becomes 0 and the kart entry is removed. At orderQty 0 the
                // result would be -1, so the warning shows and nothing changes. The same warning
                // blocks lowering a fractional 0.5, because 0.5 - 1 is below zero.
                if ((itemObject.orderQty - 1) >= 0) {
                    itemObject.orderQty = itemObject.orderQty - 1;
                    this.createOrReplaceObjectOrderItem(itemObject);
                } else {
                    AppMgr.renderNewDialogOk(instancePickingDetail.requireContext(), "", resources.getString(R.string.app_name), resources.getString(R.string.wmsZero), "WARNING").show();
                }
                break;
            default:
                break;

        }
        this.notifyDataSetChanged();
    }

    public void setAppearanceQuantity(Struct_Catalog_Object itemObject, Button add, Button less, TextView qtyField) {


        // This is an exact float comparison with 0, so any nonzero quantity, fractions included,
        // gets the green style. Only colors change here; both buttons stay clickable, and a minus
        // tap at zero is stopped by the warning in setValueQtyPicked.
        if (itemObject.orderQty == 0) {
            //made unavailable the minus button
            add.setBackgroundResource(R.drawable.btn_circle_default);
            less.setBackgroundResource(R.drawable.btn_circle_default);
            add.setTextColor(lightGreyColor);
            less.setTextColor(lightGreyColor);
            qtyField.setTextColor(lightGreyColor);
        } else {
            add.setBackgroundResource(R.drawable.btn_circle_green);
            less.setBackgroundResource(R.drawable.btn_circle_green);
            add.setTextColor(whiteColor);
            less.setTextColor(whiteColor);
            qtyField.setTextColor(blueColor);

        }
    }

    /**
     * Keeps objPickOrderItemsKart in step with itemObject and returns the entry it touched. For an
     * item flagged isInKart, it finds the first kart entry with the same item id and bin location.
     * A quantity of 0 clears the flag and removes that entry; any other quantity overwrites
     * qtySent and quantity in place. For an unflagged item, it builds a new entry from the catalog
     * fields, appends it and sets the flag. When an entry is removed or no match is found, the
     * returned object is a new ObjPickOrderItem that is not in the kart.
     */
    public ObjPickOrderItem createOrReplaceObjectOrderItem(Struct_Catalog_Object itemObject) {
        ObjPickOrderItem newObjectOrderItem = new ObjPickOrderItem();

        if (itemObject.isInKart) {
            //replaced, or removed when the quantity drops to zero
            int position = -1;
            for (int i = 0; i < instancePickingDetail.objPickOrderItemsKart.size(); i++) {
                ObjPickOrderItem itemObjectSelected = instancePickingDetail.objPickOrderItemsKart.get(i);
                // The match needs both id and bin location, so the same item at two bins gives two
                // separate kart entries.
                if (itemObjectSelected.cItemId == itemObject.itemId && itemObjectSelected.location.equals(itemObject.binLocation)) {
                    if (itemObject.orderQty == 0) {
                        itemObject.isInKart = false;
                        position = i;
                    } else {
                        itemObjectSelected.qtySent = itemObject.orderQty;
                        itemObjectSelected.quantity = itemObject.orderQty;
                        newObjectOrderItem = itemObjectSelected;
                        System.out.println("TEST--" + "UPDATE" + ": " + newObjectOrderItem.itemName + " Quantity: " + newObjectOrderItem.qtySent);
                    }
                    break;
                }
            }
            // The index is saved and the removal happens after the loop has ended.
            if (position != -1) {
                instancePickingDetail.objPickOrderItemsKart.remove(position);
                System.out.println("TEST--" + "REMOVE");
            }
        } else {
            newObjectOrderItem.imgItem = 0;
            newObjectOrderItem.SyncFlag = 0;
            newObjectOrderItem.cStatusId = 1;
            newObjectOrderItem.unitTypeCode = "";
            newObjectOrderItem.cOrderItemStatusId = 1;
            newObjectOrderItem.cOrderItemXrefId = 0;
            // The order id comes from the fragment's static SelectedOrder and falls back to 0 when
            // no order is selected.
            newObjectOrderItem.cOrderId = PickingDetailFragment.SelectedOrder != null ? PickingDetailFragment.SelectedOrder.cOrderId : 0;
            newObjectOrderItem.location = itemObject.binLocation;
            newObjectOrderItem.hasSerial = itemObject.hasSerial;
            newObjectOrderItem.hasLot = itemObject.hasLot;
            newObjectOrderItem.notes = itemObject.notes;
            // unitsInStock adds quantity and quantityUnits; for example, 10 and 4 give 14.
            newObjectOrderItem.unitsInStock = itemObject.quantity + itemObject.quantityUnits;
            newObjectOrderItem.qtySent = itemObject.orderQty;
            newObjectOrderItem.packSize = itemObject.packSize;
            newObjectOrderItem.itemName = itemObject.name;
            newObjectOrderItem.grossWeight = itemObject.grossWG;
            newObjectOrderItem.upcCode = itemObject.upcCode;
            newObjectOrderItem.itemCode = itemObject.code;
            newObjectOrderItem.cItemId = itemObject.itemId;
            newObjectOrderItem.isPicking = 1;
            newObjectOrderItem.quantity = itemObject.orderQty;
            newObjectOrderItem.unitTypeCode = itemObject.ItemTypeCode;
            newObjectOrderItem.isRandomW = itemObject.isRandomWeight;
            // Appending the entry and setting the flag sends the next change for this item down
            // the update path.
            instancePickingDetail.objPickOrderItemsKart.add(newObjectOrderItem);
            itemObject.isInKart = true;
            System.out.println("TEST--" + "CREATE" + ": " + newObjectOrderItem.itemName + " Quantity: " + newObjectOrderItem.qtySent);
        }

        return newObjectOrderItem;
    }

    /**
     * Resets isInKart and orderQty for every item in itemsBackUp that matches a kart entry,
     * including items hidden by the filter. The kart is then replaced with a new
     * empty list, not cleared in place.
     */
    public void cancelAddingProduct() {
        int sizeBackUp = itemsBackUp.size();
        int sizeSelected = instancePickingDetail.objPickOrderItemsKart.size();
        Struct_Catalog_Object itemObject;
        ObjPickOrderItem itemObjectSelected;
        for (int i = 0; i < sizeBackUp; i++) {
            itemObject = itemsBackUp.get(i);
            // Only items that are flagged and also found in the kart are reset. A flagged item
            // with no matching kart entry keeps its flag and quantity.
            if (itemObject.isInKart) {
                for (int j = 0; j < sizeSelected; j++) {
                    itemObjectSelected = instancePickingDetail.objPickOrderItemsKart.get(j);
                    if (itemObjectSelected.cItemId == itemObject.itemId && itemObjectSelected.location.equals(itemObject.binLocation)) {
                        itemObject.isInKart = false;
                        itemObject.orderQty = 0;
                    }
                }
            }
        }
        instancePickingDetail.objPickOrderItemsKart = new ArrayList<>();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductPickingAddBinding binding;

        ViewHolder(ItemProductPickingAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Opens a numeric keypad dialog for one item, prefilled with its current quantity. Digit keys
     * append through setFieldQty. Done parses the text and passes it to setValueQtyPicked with opt
     * "keyboard". Every close path dismisses the dialog and drops the reference to it.
     */
    public void customDialogKeypad(Struct_Catalog_Object itemObject) {
        // Only a dialog that is still showing is dismissed first. One that is not showing is
        // simply replaced by the new dialog.
        if (dialogKeyBoard != null) {
            if (dialogKeyBoard.isShowing()) {
                dialogKeyBoard.dismiss();
                dialogKeyBoard = null;
            }
        }
        dialogKeyBoard = new Dialog(Objects.requireNonNull(context), R.style.CustomDialog);
        Objects.requireNonNull(dialogKeyBoard.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        KeyboardBinding binding = KeyboardBinding.inflate(instancePickingDetail.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(binding.getRoot());


        binding.itemCodeKeyword.setText(itemObject.code);
        // A zero quantity opens with an empty field. Otherwise the shared decimal format is used
        // and commas are turned into dots, so Float.parseFloat on Done can read the text. For
        // example, a formatted 2,5 becomes 2.5.
        String formatValue = (itemObject.orderQty != 0) ? AppMgr.decimalFormat.format(itemObject.orderQty).replace(",", ".") : "";
        binding.inputValue.setText(formatValue);
        binding.itemNameKeyword.setText(itemObject.name);
        //set the On Click listeners for the keys
        binding.t9Key1.setOnClickListener(v -> setFieldQty(binding.inputValue, "1"));
        binding.t9Key2.setOnClickListener(v -> setFieldQty(binding.inputValue, "2"));
        binding.t9Key3.setOnClickListener(v -> setFieldQty(binding.inputValue, "3"));
        binding.t9Key4.setOnClickListener(v -> setFieldQty(binding.inputValue, "4"));
        binding.t9Key5.setOnClickListener(v -> setFieldQty(binding.inputValue, "5"));
        binding.t9Key6.setOnClickListener(v -> setFieldQty(binding.inputValue, "6"));
        binding.t9Key7.setOnClickListener(v -> setFieldQty(binding.inputValue, "7"));
        binding.t9Key8.setOnClickListener(v -> setFieldQty(binding.inputValue, "8"));
        binding.t9Key9.setOnClickListener(v -> setFieldQty(binding.inputValue, "9"));
        binding.t9Key0.setOnClickListener(v -> setFieldQty(binding.inputValue, "0"));
        binding.t9KeyPoint.setOnClickListener(v -> setFieldQty(binding.inputValue, "."));
        //close keypad
        binding.keyboard.setOnClickListener(v -> {
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });
        //clear field
        binding.t9KeyClear.setOnClickListener(v -> {
            binding.inputValue.setText("");
            binding.inputValue.setHint("|");
        });
        //{ -- done --
        binding.t9KeyDone.setOnClickListener(v -> {
            //get text from here
            String textQty = String.valueOf(binding.inputValue.getText()).trim();

            // Text that is empty or starts with a dot, such as .5, is not applied and the dialog
            // just closes. A trailing dot is accepted, so 3. parses to 3.
            if (!textQty.equals("") && textQty.indexOf(".") != 0) {
                setValueQtyPicked(itemObject, "keyboard", Float.parseFloat(textQty));
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
            } else {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
            }
        });
        //} -- end-done --
        //backspace
        binding.t9KeyBackspace.setOnClickListener(v -> {
            // Removes the last character of the trimmed text and writes the result back. An empty
            // field stays empty.
            String input = String.valueOf(binding.inputValue.getText()).trim();
            if (input.length() > 0) {
                input = input.substring(0, input.length() - 1);
            }
            binding.inputValue.setText(input);
        });

        dialogKeyBoard.show();
    }

    //Field Qty
    private void setFieldQty(EditText inputValue, String value) {
        boolean addValue = true;
        if (value.equals(".")) {
            String fieldValue = inputValue.getText().toString();
            if (fieldValue.contains(".")) {
                addValue = false;
            }
        }

        if (addValue) {
            if (inputValue.getText().length() == 0 && value.equals(".")) {
                inputValue.setText(inputValue.getText().toString().concat("0."));
            } else {
                inputValue.setText(inputValue.getText().toString().concat(value));
            }
        }
    }

    /**
     * As with any Android Filter, performFiltering runs on a worker thread and publishResults runs
     * on the UI thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Struct_Catalog_Object> filteredList = itemsBackUp;
            int count = filteredList.size();
            ArrayList<Struct_Catalog_Object> nlist = new ArrayList<>();
            String filterableName, filterableCode;
            Struct_Catalog_Object result;
            boolean infoPass, isSelected;
            int countFiltered = instancePickingDetail.items.size();
            ObjPickOrderItem itemSelected;
            for (int i = 0; i < count; i++) {
                result = filteredList.get(i);
                infoPass = false;

                // An empty constraint lets every item through. When scanning is active only the
                // UPC is matched; otherwise name or code is matched. All checks are
                // case-insensitive substring matches.
                if (!filterString.isEmpty()) {
                    if (instancePickingDetail.isScanActive) {
                        //filter by upcCode
                        filterableName = result.upcCode;
                        infoPass = filterableName.toLowerCase().contains(filterString);
                    } else {
                        //filter by name & code
                        filterableName = result.name;
                        filterableCode = result.code;
                        if (filterableName.toLowerCase().contains(filterString) || filterableCode.toLowerCase().contains(filterString)) {
                            infoPass = true;
                        }
                    }
                } else {
                    infoPass = true;
                }
                //skip products already in the order
                isSelected = false;
                // An item whose id and bin location match an entry in the fragment's order items
                // is left out whatever the text. For example, item 7 at bin A1 that is already
                // ordered is hidden, while item 7 at bin B2 can still be listed.
                for (int j = 0; j < countFiltered; j++) {
                    itemSelected = instancePickingDetail.items.get(j);
                    if (itemSelected.cItemId == result.itemId && itemSelected.location.equals(result.binLocation)) {
                        isSelected = true;
                    } else {
                        isSelected = false;
                    }
                    if (isSelected) {
                        break;
                    }
                }
                if (!isSelected && infoPass) {
                    nlist.add(result);
                }
            }
            // The result is always a new list. After the first run, items is no longer the same
            // object as itemsBackUp, and itemsBackUp is never changed here.
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //set new value to items
            items = (ArrayList<Struct_Catalog_Object>) results.values;
            //reset data

            current = -1;
            // The empty-results view is shown only when no item passed the filter.
            instancePickingDetail.binding.results.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            notifyDataSetChanged();
        }
    }
}
