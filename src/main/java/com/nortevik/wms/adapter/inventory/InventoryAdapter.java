package com.nortevik.wms.adapter.inventory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.databinding.ItemInventoryRowBinding;
import com.nortevik.wms.databinding.KeyboardUnitsBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

/**
 * Catalog items of a move (module 3) or physical inventory (module 1). The list is filtered from
 * itemsBackUp with the search text and the activity's category, bin, vendor, quick filter and sort
 * selections. Tapping a row selects the item in the activity's info panel; tapping its quantity
 * also opens the keypad, which sets the quantity of the item's line at the current location.
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> implements Filterable {
    private final ArrayList<Struct_Catalog_Object> itemsBackUp;
    public ArrayList<Struct_Catalog_Object> items;
    InventoryActivity inventoryActivity;
    // The selected item is kept as an object, so the highlight survives a refilter.
    Struct_Catalog_Object itemCurrent;
    Filter ItemFilter;
    Dialog dialogKeyBoard;
    boolean isCase = true;
    int whiteColor, lightGreyColor, selectedColor;

    public InventoryAdapter(ArrayList<Struct_Catalog_Object> items, InventoryActivity inventoryActivity) {
        // Both start as the same list; the filter always reads itemsBackUp and only replaces items.
        this.itemsBackUp = items;
        this.items = items;
        this.inventoryActivity = inventoryActivity;
        whiteColor = ResourcesCompat.getColor(inventoryActivity.getResources(), R.color.white, null);
        lightGreyColor = ResourcesCompat.getColor(inventoryActivity.getResources(), R.color.mainLightGreyNortevik, null);
        selectedColor = ResourcesCompat.getColor(inventoryActivity.getResources(), R.color.light_grey_bg, null);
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryRowBinding binding = ItemInventoryRowBinding.inflate(inventoryActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Catalog_Object item = items.get(position);

        holder.binding.itemId.setText(item.code);
        holder.binding.name.setText(item.name);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.upcCodeAndValue), item.upcCode));
        holder.binding.categoryInventory.setText(item.categoryName);
        holder.binding.location.setText(item.binLocation);

        // Stock labels follow the activity's updateLabelStock: whole cases, plus "[nU]" when there
        // are loose units.
        String units = item.getQuantityUnits() > 0 ? "[" + item.getQuantityUnits() + "U]" : "";
        if (inventoryActivity.currentModule == 3) {
            holder.binding.itemMove.setVisibility(View.VISIBLE);
            holder.binding.itemPhysical.setVisibility(View.GONE);

            holder.binding.stockFromItem.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockFromAndValue), item.getQuantityCases()) + units);
            String unitsTo = item.getQuantityToUnits() > 0 ? "[" + item.getQuantityToUnits() + "U]" : "";
            holder.binding.stockToItem.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockToAndValue), item.getQuantityToCases()) + unitsTo);

            // What stays at the source: stock minus the quantity moved.
            int diffUnits = item.getQuantityUnits() - item.getOrderQtyUnits();
            holder.binding.diff.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.differenceAnValue),
                    item.getQuantityCases() - item.getOrderQtyCases()) + (diffUnits != 0 ? "[" + diffUnits + "U]" : ""));
        } else {
            holder.binding.itemMove.setVisibility(View.GONE);
            holder.binding.itemPhysical.setVisibility(View.VISIBLE);

            holder.binding.inStock.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockAndValued), item.getQuantityCases()) + units);
            // Counted minus stock, truncated like the activity's difference label.
            holder.binding.diff.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.differenceAnValue), (int) (item.orderQty - item.quantity)));
        }

        if (isUnitsMode(item)) {
            holder.binding.qtyLayoutInventory.setVisibility(View.GONE);
            holder.binding.qtyLayoutWithUnitInventory.setVisibility(View.VISIBLE);
            holder.binding.qtyValueCase.setText(String.valueOf(item.getOrderQtyCases()));
            holder.binding.qtyValueUnit.setText(String.valueOf(item.getOrderQtyUnits()));
        } else {
            holder.binding.qtyLayoutInventory.setVisibility(View.VISIBLE);
            holder.binding.qtyLayoutWithUnitInventory.setVisibility(View.GONE);
            holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(item.orderQty));
        }

        // On phones the quantity column is hidden while the side panel is open.
        holder.binding.qtyLayout.setVisibility(inventoryActivity.isSideGlobalDetailLeft && AppMgr.isPhone ? View.GONE : View.VISIBLE);

        holder.binding.layoutItemInventory.setBackgroundColor(item == itemCurrent ? selectedColor : whiteColor);

        holder.binding.layoutItemInventory.setOnClickListener(view -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectItem(items.get(holder.getAdapterPosition()));
        });

        holder.binding.qtyLayout.setOnClickListener(view -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Struct_Catalog_Object itemClicked = items.get(holder.getAdapterPosition());
            selectItem(itemClicked);
            // Same condition as the activity's quantity field: a source location must be set.
            if (inventoryActivity.currentLocationId != 0)
                customDialogKeypad(itemClicked, inventoryActivity.getItemDetailDefault(itemClicked));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the item with its first line in the info panel and moves the highlight to it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectItem(Struct_Catalog_Object item) {
        itemCurrent = item;
        inventoryActivity.showInfoDetail(item, inventoryActivity.getItemDetailDefault(item));
        notifyDataSetChanged();
    }

    /**
     * Redraws the rows after the quantities of the selected item changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateItem() {
        notifyDataSetChanged();
    }

    // Cases and units are typed separately only in physical inventory with the
    // WMS_SelectunitsPhysicalinventory setting, and only for items sold in packs.
    private boolean isUnitsMode(Struct_Catalog_Object item) {
        return inventoryActivity.WMSSelectUnitsPhysicalInventory && inventoryActivity.currentModule == 1 && item.packSize > 1;
    }

    /**
     * Keypad for the quantity of the item's line at the current location. detail is that line, or
     * null when there is none yet. The typed value replaces the line's quantity, and the item's
     * orderQty (the sum of its lines) changes by the same amount. In move, the total cannot exceed
     * the stock, and 0 deletes the line.
     */
    public void customDialogKeypad(Struct_Catalog_Object item, Struct_cPhysicalDetail detail) {
        if (dialogKeyBoard != null && dialogKeyBoard.isShowing()) {
            dialogKeyBoard.dismiss();
            dialogKeyBoard = null;
        }

        dialogKeyBoard = new Dialog(inventoryActivity, R.style.CustomDialog);
        Objects.requireNonNull(dialogKeyBoard.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardUnitsBinding binding = KeyboardUnitsBinding.inflate(inventoryActivity.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(binding.getRoot());

        boolean isUnits = isUnitsMode(item);
        isCase = true;
        selectionInput(true, binding);

        binding.itemCodeKeyword.setText(item.code);
        binding.itemNameKeyword.setText(item.name);
        binding.itemQtyKeyword.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockAndValued), item.getQuantityCases()));

        float lineQty = detail != null ? detail.quantity + detail.quantityUnits : 0;
        if (isUnits) {
            // The point key is off: cases and units are whole numbers, and inputValue holds the
            // combined quantity that Done reads.
            binding.t9KeyPoint.setEnabled(false);
            int lineCases = (int) lineQty;
            int lineUnits = Math.round((lineQty - lineCases) * item.packSize);
            binding.inputValueCase.setText(lineCases == 0 ? "" : String.valueOf(lineCases));
            binding.inputValueUnit.setText(lineUnits == 0 ? "" : String.valueOf(lineUnits));
            binding.inputValue.setText(lineQty == 0 ? "" : String.format(Locale.ROOT, "%.4f", lineQty));
        } else {
            binding.layoutUnits.setVisibility(View.GONE);
            binding.inputValue.setText(lineQty == 0 ? "" : AppMgr.decimalFormat.format(lineQty));
        }

        binding.t9Key1.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "1"));
        binding.t9Key2.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "2"));
        binding.t9Key3.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "3"));
        binding.t9Key4.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "4"));
        binding.t9Key5.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "5"));
        binding.t9Key6.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "6"));
        binding.t9Key7.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "7"));
        binding.t9Key8.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "8"));
        binding.t9Key9.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "9"));
        binding.t9Key0.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "0"));
        binding.t9KeyPoint.setOnClickListener(view -> setFieldQty(binding, isUnits, item.packSize, "."));

        binding.keyboard.setOnClickListener(view -> {
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });

        binding.inputValueCase.setOnClickListener(view -> {
            isCase = true;
            selectionInput(true, binding);
        });

        binding.inputValueUnit.setOnClickListener(view -> {
            isCase = false;
            selectionInput(false, binding);
        });

        binding.t9KeyClear.setOnClickListener(view -> {
            EditText field = isUnits ? (isCase ? binding.inputValueCase : binding.inputValueUnit) : binding.inputValue;
            // Clear on an already empty field closes the keypad.
            if (field.getText().toString().equals("")) {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                return;
            }
            field.setText("");
            field.setHint("|");
            setFieldQty(binding, isUnits, item.packSize, "");
        });

        binding.t9KeyBackspace.setOnClickListener(view -> {
            EditText field = isUnits ? (isCase ? binding.inputValueCase : binding.inputValueUnit) : binding.inputValue;
            String txt = String.valueOf(field.getText()).trim();
            if (txt.length() > 0) {
                txt = txt.substring(0, txt.length() - 1);
            }
            field.setText(txt);
            setFieldQty(binding, isUnits, item.packSize, "");
        });

        binding.t9KeyDone.setOnClickListener(view -> {
            String inputValue = String.valueOf(binding.inputValue.getText()).trim();

            // An empty value, or one starting with a point, closes the keypad without changes.
            if (!inputValue.equals("") && inputValue.indexOf(".") != 0) {
                // AppMgr.decimalFormat writes the starting value with the device's decimal sign.
                float value = Float.parseFloat(inputValue.replace(",", "."));
                float newOrderQty = item.orderQty - inventoryActivity.currentQuantityDetail + value;

                if (inventoryActivity.currentModule == 3 && newOrderQty > item.quantity) {
                    AppMgr.CommAppMgr().ShowAlertMessage(inventoryActivity, inventoryActivity.getString(R.string.wms));
                } else {
                    item.orderQty = newOrderQty;
                    inventoryActivity.currentQuantityDetail = value;

                    // As with the minus button, a move line that reaches 0 is deleted; physical
                    // inventory keeps a zero count as a line.
                    if (value == 0 && inventoryActivity.currentModule == 3) {
                        if (detail != null)
                            inventoryActivity.deleteItemDetail(item);
                    } else {
                        inventoryActivity.updateItemDetailsList(item, true);
                    }
                }
            }

            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });

        dialogKeyBoard.setOnDismissListener(dialogInterface -> {
            inventoryActivity.resumeCameraScanner();
            inventoryActivity.hideKeBoard();
        });

        dialogKeyBoard.show();
    }

    private void selectionInput(boolean isCase, KeyboardUnitsBinding binding) {
        binding.inputCases.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        binding.labelCases.setTextColor(isCase ? whiteColor : lightGreyColor);
        binding.inputValueCase.setTextColor(isCase ? whiteColor : lightGreyColor);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(isCase ? lightGreyColor : whiteColor));
        binding.inputValueCase.setHint(isCase ? "|" : "");

        binding.inputUnits.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_white : R.drawable.rounded_keyboard_light_grey);
        binding.labelUnits.setTextColor(!isCase ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setTextColor(!isCase ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isCase ? lightGreyColor : whiteColor));
        binding.inputValueUnit.setHint(!isCase ? "|" : "");
    }

    /**
     * Appends a key to the active field. In units mode inputValue gets cases + units / packSize,
     * e.g. 2 cases and 6 units of a pack of 12 give 2.5. A point typed first becomes "0." and a
     * second point is ignored.
     */
    private void setFieldQty(KeyboardUnitsBinding binding, boolean isUnits, int packSize, String value) {
        if (isUnits) {
            EditText field = isCase ? binding.inputValueCase : binding.inputValueUnit;
            field.setText(field.getText().toString().concat(value));

            String strCase = String.valueOf(binding.inputValueCase.getText()).trim();
            String strUnit = String.valueOf(binding.inputValueUnit.getText()).trim();
            float qtyCase = strCase.equals("") ? 0 : Float.parseFloat(strCase);
            float qtyUnit = strUnit.equals("") ? 0 : Float.parseFloat(strUnit);

            binding.inputValue.setText(String.format(Locale.ROOT, "%.4f", qtyCase + (qtyUnit / packSize)));
        } else {
            EditText field = binding.inputValue;
            if (value.equals(".") && (field.getText().toString().contains(".") || field.getText().toString().contains(","))) {
                return;
            }
            if (field.getText().length() == 0 && value.equals(".")) {
                field.setText("0.");
            } else {
                field.setText(field.getText().toString().concat(value));
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInventoryRowBinding binding;

        ViewHolder(ItemInventoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().trim().toLowerCase();
            boolean isScanSearch = inventoryActivity.isScanActive && inventoryActivity.isSearchScan;
            FilterResults results = new FilterResults();
            ArrayList<Struct_Catalog_Object> tmpArray = new ArrayList<>();

            for (Struct_Catalog_Object item : itemsBackUp) {
                boolean condition;

                if (!filterString.isEmpty()) {
                    // A scan must match a UPC or the code exactly; typed text matches part of the
                    // name, the code or a UPC.
                    if (isScanSearch) {
                        condition = (item.upcCode != null && item.upcCode.trim().toLowerCase().equals(filterString))
                                || item.upcCodes.contains(filterString)
                                || (item.code != null && item.code.trim().toLowerCase().equals(filterString));
                    } else {
                        condition = (item.name != null && item.name.toLowerCase().contains(filterString))
                                || (item.code != null && item.code.toLowerCase().contains(filterString))
                                || (item.upcCode != null && item.upcCode.toLowerCase().contains(filterString));
                    }
                } else {
                    // An empty scan matches nothing.
                    condition = !isScanSearch;
                }

                // The selected category keeps the items whose category path starts with its path,
                // that is the category itself and everything under it.
                if (condition && inventoryActivity.isFilterCategory && inventoryActivity.categorySelected.getOrgChartPathLabel() != null) {
                    condition = inventoryActivity.containsCategoryChild(inventoryActivity.categorySelected.getOrgChartPathLabel(), item.itemCategoryId);
                }

                if (condition && inventoryActivity.locationSelectedId > 0) {
                    condition = item.cWarehouseLocationId == inventoryActivity.locationSelectedId;
                }

                if (condition && inventoryActivity.vendorSelectedId > 0) {
                    condition = item.vendorIds.contains(String.valueOf(inventoryActivity.vendorSelectedId));
                }

                // Quick filters: 2 in stock, 3 not on cart (no quantity yet), 5 new, 6 on sale. 4
                // (never ordered) has no data on these items and shows nothing.
                if (condition) {
                    switch (inventoryActivity.isFilterSelected) {
                        case 1:
                            break;
                        case 2:
                            condition = item.quantity + item.quantityUnits > 0;
                            break;
                        case 3:
                            condition = item.orderQty == 0;
                            break;
                        case 5:
                            condition = item.isNew == 1;
                            break;
                        case 6:
                            condition = item.onSale == 1;
                            break;
                        default:
                            condition = false;
                            break;
                    }
                }

                if (condition) {
                    tmpArray.add(item);
                }
            }

            // Sort 1 keeps the loaded order (by bin); 2 name, 3 code, 4 category.
            switch (inventoryActivity.isSortSelected) {
                case 2:
                    Collections.sort(tmpArray, (o1, o2) -> o1.name.compareToIgnoreCase(o2.name));
                    break;
                case 3:
                    Collections.sort(tmpArray, (o1, o2) -> o1.code.compareToIgnoreCase(o2.code));
                    break;
                case 4:
                    Collections.sort(tmpArray, (o1, o2) -> o1.categoryName.compareToIgnoreCase(o2.categoryName));
                    break;
            }

            results.values = tmpArray;
            results.count = tmpArray.size();
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (ArrayList<Struct_Catalog_Object>) results.values;

            // A scan selects the first match and plays the hit or miss sound.
            if (inventoryActivity.isScanActive && inventoryActivity.isSearchScan) {
                if (items.size() > 0) {
                    itemCurrent = items.get(0);
                    inventoryActivity.showInfoDetail(itemCurrent, inventoryActivity.getItemDetailDefault(itemCurrent));
                    AppMgr.CommAppMgr().PlaySoundS(true, inventoryActivity);
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, inventoryActivity);
                }
                inventoryActivity.resumeCameraScanner();
            }
            // The next filter run is a typed search unless a scan sets the flag again.
            inventoryActivity.isSearchScan = false;
            notifyDataSetChanged();
        }
    }
}
