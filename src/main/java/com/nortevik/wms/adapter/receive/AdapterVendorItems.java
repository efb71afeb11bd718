/*
 * Binds the vendor item rows of a receive screen and lets the user set received quantities,
 * reading and writing the item lists, flags and settings held on ReceiveDetailFragment. The filter
 * rebuilds fragment.VendorItems from fragment.VendorItemsBackUp using the search text, the scan
 * and hide-received flags, the selected category and the fragment's filter index, then re-sorts
 * and refreshes. Tapping a row selects it and opens its detail; tapping the quantity opens either
 * the random-weight detail or a numeric keypad dialog. Keypad entries and plus/minus changes both
 * end in updateQtyFromButton, which clamps the value, pushes it back to the fragment and reapplies
 * the filter when received items are hidden.
 */
package com.nortevik.wms.adapter.receive;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.KeyboardBinding;
import com.nortevik.wms.databinding.PoRowLayoutBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_PO_Item;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class AdapterVendorItems extends RecyclerView.Adapter<AdapterVendorItems.ViewHolder> implements Filterable {

    /**
     * Cached color for the background of every row that is not selected.
     */
    private int white;

    // region class variables
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filter) {
            // Both sides are lowercased, so the search ignores case: "MILK" matches an item named
            // "Whole milk".
            String filterString = filter.toString().toLowerCase();
            FilterResults results = new FilterResults();

            // The backup holds the full list and is never changed here, so an empty search with no
            // other filters restores every item.
            final ArrayList<Struct_PO_Item> backUpArray = fragment.VendorItemsBackUp;
            final int count = backUpArray.size();
            final ArrayList<Struct_PO_Item> tmpArray = new ArrayList<>();
            Struct_Category filterCategory = fragment.categorySelected;
            for (int i = 0; i < count; i++) {
                Struct_PO_Item item = backUpArray.get(i);
                boolean condition = true;

                if (!filterString.isEmpty()) {
                    condition = item.itemName.toLowerCase().contains(filterString)
                            || item.code.toLowerCase().contains(filterString);
                } else if (isScanActive && isSearchScan){
                    // With an empty search while scan search is active, no item is shown until a
                    // scan supplies text.
                    condition = false;
                }


                if (condition) {
                    // Hide-received mode keeps only items with nothing received yet; otherwise,
                    // for a receive that is not new, items whose cPoId is 0 are dropped.
                    if (isFilterVendorItems) {
                        condition = item.quantityReceived == 0;
                    } else if (!fragment.isNewReceive) {
                        condition = item.cPoId != 0;
                    }
                }



                // The category stage runs only when the fragment has a category filter and the
                // category name is not empty.
                if (condition && fragment.hasFilterCategory && !filterCategory.getNameCategory().isEmpty()) {
                    // Compares the group name with the category name minus its first two
                    // characters, both lowercased.
                    condition = item.groupName.toLowerCase().equals(fragment.categorySelected.getNameCategory().toLowerCase().substring(2));
                    if (!condition) {
                        // A failed direct match still passes when the unmodified category name is
                        // "All" or when the item's group id falls under the category's org chart
                        // path.
                        condition = fragment.categorySelected.getNameCategory().equals("All")
                                || fragment.containsCategoryChild(fragment.categorySelected.getOrgChartPathLabel()   , item.cItemGroupId);
                    }
                }

                if (condition) {
                    // The filter index applies only outside hide-received mode: 1 keeps items with
                    // ordered quantity above zero, 2 keeps items with nothing received, and any
                    // other positive index drops every item.
                    if (!isFilterVendorItems && fragment.filterIndex > 0) {
                        if (fragment.filterIndex == filterInStock) {
                            condition = item.quantity > 0;
                        } else if (fragment.filterIndex == NotOnCart) {
                            condition = item.quantityReceived == 0;
                        } else {
                            condition = false;
                        }
                    }
                }


                if (condition) {
                    tmpArray.add(item);
                }
            }

            results.values = tmpArray;
            results.count = tmpArray.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; swaps in the filtered list, then refreshes labels and
            // re-applies the current sort because filtering keeps the backup order.
            fragment.VendorItems = (ArrayList<Struct_PO_Item>) results.values;
            fragment.updateLabels();
            fragment.applySortWithValueAndSource(fragment.sortIndex, fragment.iconSort);
            notifyDataSetChanged();
        }
    }

    // endregion

    // region fields and properties
    Context context;
    Filter ItemFilter;
    ReceiveDetailFragment fragment;
    /**
     * Set from outside: isFilterVendorItems hides received items and makes quantity changes
     * refilter; isScanActive together with isSearchScan hides everything while the search text is
     * empty.
     */
    public boolean isScanActive, isFilterVendorItems, isSearchScan;
    AlertDialog dialog;
    AlertDialog.Builder builder;
    Dialog dialogKeyBoard;

    Resources resources;
    /**
     * -1 means no row is selected; it is reset after a refilter because positions change.
     */
    public int current = -1;  // position of the selected row

    private int blueColor, lightGreyColor, greenColor, redColor, blueLightColor, selectedColor, colorYellow, colorBlueDark;

    /**
     * Compared with fragment.filterIndex in the filter; only filterInStock and NotOnCart are
     * tested there.
     */
    private int filterInStock = 1,NotOnCart = 2,NeverOrdered = 3,New = 4,OnSale = 5;

    // region Constructor

    public AdapterVendorItems(ReceiveDetailFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();

        resources = this.fragment.getResources();
        white = resources.getColor(R.color.white);

        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenNortevik);
        redColor = resources.getColor(R.color.mainRedNortevik);
        blueLightColor = resources.getColor(R.color.blueLight);
        selectedColor = resources.getColor(R.color.light_grey_bg);
        colorYellow = resources.getColor(R.color.colorWarning);
        colorBlueDark = resources.getColor(R.color.blueDark);
    }

    // endregion

    // region Methods

    @Override
    public Filter getFilter() {

        // Created once and reused; Filter drops pending requests that have not run yet when a
        // newer one arrives.
        if (this.ItemFilter == null) {
            this.ItemFilter = new ItemFilter();
        }

        return this.ItemFilter;
    }

    // region RecyclerView methods

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // prepare the view for the dataTemplate
        PoRowLayoutBinding binding = PoRowLayoutBinding.inflate(fragment.getLayoutInflater(), parent, false);

        // return a new ViewHolder
        return new ViewHolder(binding);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // dataTemplate for a particular row
        Struct_PO_Item vendorItem = fragment.VendorItems.get(position);

        holder.binding.itemId.setText(String.valueOf(vendorItem.code));
        holder.binding.name.setText(vendorItem.itemName);

        holder.binding.upcCode.setText("UPC: " + vendorItem.upcCode);

        holder.binding.category.setText(vendorItem.groupName);

        holder.binding.qtyValue.setText(String.valueOf(vendorItem.quantityReceived));

        holder.binding.itemRandomWeight.setVisibility(vendorItem.isRandomWeight ? View.VISIBLE : View.GONE);

        // The quantity box is hidden on a phone while the side detail panel is open.
        if (fragment.isSideActive && AppMgr.isPhone) {
            holder.binding.qtyLayout.setVisibility( View.GONE);
        } else {
            holder.binding.qtyLayout.setVisibility( View.VISIBLE);
        }



        // Highlights the selected row and paints all others white.
        if (current == position) {
            holder.binding.layoutItemPO.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        } else {
            holder.binding.layoutItemPO.setBackgroundColor(white);
        }

        holder.binding.layoutItemPO.setOnClickListener(view -> {
            // Set before the position check, so the side panel is marked active even when the
            // click is then ignored.
            fragment.isSideActive = true;
            // NO_POSITION means the row is leaving the adapter; the click is ignored so get() is
            // never called with -1.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            current = holder.getAdapterPosition();

            fragment.showItemDetail(fragment.VendorItems.get(current), true);


            // Full refresh so the previously highlighted row repaints white.
            notifyDataSetChanged();
        });

        holder.binding.qtyLayout.setOnClickListener(view -> {
            // Random-weight items with weight receiving enabled go through the row click, which
            // selects the row and opens its detail, and then the random-weight detail; other items
            // select the row and open the keypad for a plain quantity.
            if (vendorItem.isRandomWeight && fragment.enableReceiveWithWeight) {
                holder.binding.layoutItemPO.performClick();
                fragment.showDetailRW(vendorItem);
            } else {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                current = holder.getAdapterPosition();
                notifyDataSetChanged();
                customDialogKeypad(fragment.VendorItems.get(current), false, true);
            }

        });

    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return fragment.VendorItems.size();
    }

    // endregion

    public void updateQtyFromButton(Struct_PO_Item item, boolean isUp, boolean isKeypad) {
        // Keypad path: the caller has already stored the quantity, so only a negative value is
        // clamped to 0.
        if (isKeypad) {
            if (item.quantityReceived < 0)
                item.quantityReceived = 0;
            System.out.println("is from Keypad");
        } else {

            // Plus adds one unless extra receiving is off and received already equals ordered;
            // with ordered 5 and received 5 the limit warning shows and the value stays 5.
            if (isUp) {
                // si no se permite recibir mas de lo debido
                if (!fragment.WMSAllowReceiveExtraQty && item.quantityReceived == item.quantity) {
                    AppMgr.renderNewDialogOk(fragment.requireContext(), "",
                            fragment.getString(R.string.limitExceeded), fragment.getString(R.string.wmsGreaterReceived), "WARNING").show();
                } else {
                    item.quantityReceived++;
                }
            } else {
                // Minus never goes below zero: 0 becomes -1 and is reset to 0.
                item.quantityReceived--;
                if (item.quantityReceived < 0) {
                    item.quantityReceived = 0;
                }
            }
        }

        // Echoes the new value in the detail view and hands the item back to the fragment so its
        // lists see the change.
        fragment.qtyDetailText.setText(String.valueOf(item.quantityReceived));
        fragment.updateItemsListWithItem(item);

        // Refiltering with an empty search drops items that now have a received quantity; the
        // filter runs asynchronously, so publishResults refreshes once more later.
        if (isFilterVendorItems)
            getFilter().filter("");

        notifyDataSetChanged();

        if (isFilterVendorItems) {
            // Positions shift after the refilter, so the selection is cleared.
            current = -1;
        }
    }

    @SuppressLint("DefaultLocale")
    public void customDialogKeypad(Struct_PO_Item vProduct, boolean inputWeight, boolean isFromKeypad) {

        // Keeps one keypad at a time by closing any open one before building a new dialog.
        if (dialogKeyBoard != null && dialogKeyBoard.isShowing()) {
            dialogKeyBoard.dismiss();
            dialogKeyBoard = null;
        }

        // set the custom dialog components - text, image and button
        Objects.requireNonNull((this.dialogKeyBoard = new Dialog(fragment.requireContext(),
                R.style.CustomDialog)).getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardBinding binding = KeyboardBinding.inflate(fragment.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(binding.getRoot());

        binding.itemCodeKeyword.setText(vProduct.code);
        // Shows the quantity received earlier for this item, formatted with AppMgr.decimalFormat.
        binding.itemQtyKeyword.setText(String.format(Locale.getDefault(), "%s: %s", fragment.getString(R.string.poQtyReceived), AppMgr.decimalFormat.format(vProduct.quantityHistoryReceived)));
        binding.inputValue.setText("");
        // In weight mode a weight icon is placed at the start of the input field.
        if (inputWeight) {
            binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.icon_weight, null), null, null, null);
        }

        binding.itemNameKeyword.setText(vProduct.itemName);
        if (binding.inputValue.getText().toString().equals("")) {
            binding.inputValue.setText(null);
        }

        binding.itemCodeKeyword.setText(vProduct.code);

        binding.itemNameKeyword.setText(vProduct.itemName);

        binding.t9Key1.setOnClickListener(view -> setFieldQty(binding.inputValue, "1"));
        binding.t9Key2.setOnClickListener(view -> setFieldQty(binding.inputValue, "2"));
        binding.t9Key3.setOnClickListener(view -> setFieldQty(binding.inputValue, "3"));
        binding.t9Key4.setOnClickListener(view -> setFieldQty(binding.inputValue, "4"));
        binding.t9Key5.setOnClickListener(view -> setFieldQty(binding.inputValue, "5"));
        binding.t9Key6.setOnClickListener(view -> setFieldQty(binding.inputValue, "6"));
        binding.t9Key7.setOnClickListener(view -> setFieldQty(binding.inputValue, "7"));
        binding.t9Key8.setOnClickListener(view -> setFieldQty(binding.inputValue, "8"));
        binding.t9Key9.setOnClickListener(view -> setFieldQty(binding.inputValue, "9"));
        binding.t9Key0.setOnClickListener(view -> setFieldQty(binding.inputValue, "0"));
        binding.t9KeyPoint.setOnClickListener(view -> setFieldQty(binding.inputValue, "."));

        // when the keyboard is hide
        binding.keyboard.setOnClickListener(view -> {
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
        });

        // Clear on an already empty field closes the keypad; otherwise it empties the field and
        // shows a bar as hint.
        binding.t9KeyClear.setOnClickListener(view -> {
            if (binding.inputValue.getText().toString().equals("")) {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
            }

            binding.inputValue.setText("");
            binding.inputValue.setHint("|");
        });

        binding.t9KeyDone.setOnClickListener(view -> {
            // get the value from the text field and trim it
            String value = String.valueOf(binding.inputValue.getText()).trim();

            // check the field for invalid data
            if (value.equals("") || value.indexOf(".") == 0) {
                // Empty input, or input starting with a dot, closes the keypad and changes
                // nothing.
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
                return;
            }

            // Float.parseFloat also accepts a trailing dot, so "5." reads as 5.0.
            float dValue = Float.parseFloat(value);

            if (inputWeight) {
                // Weight mode passes the value and the fragment's extra random-weight text to
                // createDetailRandomWeight instead of setting a quantity.
                fragment.createDetailRandomWeight(vProduct, dValue, "", fragment.binding.extraDataRW.getText().toString(), isFromKeypad);
            } else {

                // si no se permite recibir mas de lo debido
                if (!fragment.WMSAllowReceiveExtraQty && dValue > vProduct.quantity) {
                    AppMgr.renderNewDialogOk(fragment.requireContext(), "",
                            fragment.getString(R.string.limitExceeded), fragment.getString(R.string.wmsGreaterReceived), "WARNING").show();
                } else {
                    // The limit check uses the float but the stored value is truncated: with
                    // ordered 3 and extra receiving off, 3.5 is refused, while 2.9 is stored as 2;
                    // updateQtyFromButton in keypad mode then refreshes the fragment.
                    vProduct.quantityReceived = (int) dValue;
                    updateQtyFromButton(vProduct, false, true);
                }
            }

            // After any parsed entry the dialog closes and the soft keyboard is hidden, even when
            // the limit warning was shown.
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
            fragment.hideKeBoard();

            notifyDataSetChanged();
        });

        binding.t9KeyBackspace.setOnClickListener(view -> {
            String value = String.valueOf(binding.inputValue.getText()).trim();

            if (value.length() > 0) {
                // Removes the last character of the trimmed text; an empty field stays empty.
                value = value.substring(0, value.length() - 1);
            }

            binding.inputValue.setText(value);
        });

        dialogKeyBoard.show();

        // Registered after show; every later dismiss, from Done, Clear or the keyboard button,
        // resumes the camera scanner.
        dialogKeyBoard.setOnDismissListener(dialog -> fragment.resumeCameraScanner());

    }

    /**
     * Appends one keypad character to the field; a second decimal point is ignored, and a point on
     * an empty field becomes "0.", so pressing ".", "5", "." on an empty field gives "0.5".
     */
    private void setFieldQty(EditText qtyField, String text) {
        boolean isNotEmpty = true;

        if (text.equals(".") && qtyField.getText().toString().contains(".")) {
            isNotEmpty = false;
        }

        if (isNotEmpty) {
            // if it is empty and tries to input something, just change with the new value, except if the text is "."
            if (qtyField.getText().length() == 0){
                if (text.equals(".")) {
                    qtyField.setText(qtyField.getText().toString().concat("0."));
                } else  {
                    qtyField.setText(qtyField.getText().toString().concat(text));
                }
            } else {
                qtyField.setText(qtyField.getText().toString().concat(text));
            }
        }
    }

    // endregion

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for one row, reached directly in onBindViewHolder.
         */
        PoRowLayoutBinding binding;

        ViewHolder(PoRowLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

}
