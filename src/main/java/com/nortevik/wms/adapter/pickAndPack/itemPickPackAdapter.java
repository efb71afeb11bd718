/*
 * Drives the pick-ticket line list on the pick-and-pack screen. It binds each line's quantities,
 * status colors and review marks, and filters lines by item text or by exact pick location.
 * Quantity changes start in operations and go through a confirmation dialog, a numeric keypad
 * (plain or cases-plus-units) or random-weight entry. They end in setValueQtyPicked, which spreads
 * the picked amount over the line's order detail entries and updates the fragment's labels. The
 * shared state is items (the shown list) against itemsBackup (every line), plus the indices
 * current and lastPicked; the filter remaps these indices, and the force-no-skip order check reads
 * them. Most settings flags, validations and panels live in PickAndPackFragment, which this
 * adapter reads and calls throughout.
 */
package com.nortevik.wms.adapter.pickAndPack;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemProductPickTicketBinding;
import com.nortevik.wms.databinding.KeyboardUnitsBinding;
import com.nortevik.wms.fragments.PickAndPackFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;

public class itemPickPackAdapter extends RecyclerView.Adapter<itemPickPackAdapter.ViewHolder> implements Filterable {

    /**
     * Index into items of the row last opened or edited, or -1. operations compares it with the
     * tapped row to detect a move to another row, and setValueQtyPicked refreshes the row at this
     * index.
     */
    public int current = -1;
    /**
     * Index into items of the row that last took a quantity through setValueQtyPicked. Under
     * force-no-skip the next allowed row is lastPicked + 1, and this row gets the highlight
     * border.
     */
    public int lastPicked = -1;
    /**
     * Rows that current and lastPicked pointed at when a filter hid them (the index is then -1),
     * so the next filter that shows them again, e.g. the cleared one, restores the index.
     */
    private Struct_PickItem currentHidden, lastPickedHidden;

    Filter itemFilter;
    PickAndPackFragment pickAndPackFragment;
    public ArrayList<Struct_PickItem> items;
    public final ArrayList<Struct_PickItem> itemsBackup;
    Resources resources;
    /**
     * Keypad dialog; customDialogKeypad dismisses a showing one before replacing it.
     */
    Dialog dialogKeyBoard;
    /**
     * Confirmation dialog shared by confirmQuantityForItem, validateRemainingQuantity and
     * deleteDetailRandomWeight. Each of them dismisses a showing one first, so only the latest
     * question stays open.
     */
    Dialog dialog;

    int selectedColor,blueColor,greenColor,redColor,lightGreyColor,colorBlueDark,blueLightColor,colorYellow,whiteColor;

    /**
     * Whether keypad digits go to the cases field (true) or to the units field; reset to true each
     * time the keypad opens.
     */
    boolean isCase = true;
    /**
     * Copied from customDialogKeypad's argument so that setFieldQty, which has no such parameter,
     * knows a weight is being typed and skips the cases-and-units math.
     */
    boolean isWeight = false;

    public itemPickPackAdapter(ArrayList<Struct_PickItem> itemList, PickAndPackFragment pickAndPackFragment) {

        this.items = itemList;
        // Both fields start as the same list. Filtering builds new lists from itemsBackup and
        // assigns them to items, so itemsBackup keeps every line while items may hold a subset.
        // The line objects are shared, so quantity changes made through either list show in both.
        this.itemsBackup = itemList;
        this.pickAndPackFragment = pickAndPackFragment;
        this.resources = pickAndPackFragment.getResources();

        whiteColor = ResourcesCompat.getColor(resources, R.color.white, null);
        blueColor = ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null);
        lightGreyColor = ResourcesCompat.getColor(resources, R.color.mainLightGreyNortevik, null);
        greenColor = ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null);
        redColor = ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null);
        blueLightColor = ResourcesCompat.getColor(resources, R.color.blueLight, null);
        selectedColor = ResourcesCompat.getColor(resources, R.color.light_grey_bg, null);
        colorYellow = ResourcesCompat.getColor(pickAndPackFragment.getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(pickAndPackFragment.getResources(), R.color.blueDark, null);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemProductPickTicketBinding binding = ItemProductPickTicketBinding.inflate(pickAndPackFragment.getLayoutInflater(), parent, false);
        binding.name.setTextSize(13);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Reads the adapter position; current and lastPicked are compared with this same index
        // further down.
        final Struct_PickItem item = items.get(holder.getAdapterPosition());

        boolean isInfoFullScreen = pickAndPackFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE;
        boolean isPickingStatus = pickAndPackFragment.pickTicketSelected.WMSPickStatusId == 4;
        boolean isReviewStatus = pickAndPackFragment.pickTicketSelected.WMSPickStatusId == 5;

        holder.binding.itemId.setText(String.valueOf(item.ItemCode));
        holder.binding.name.setText(item.ItemName);

        // Reset first because holders are recycled and an earlier row may have shrunk the text.
        // The posted check runs after layout, when getLineCount is known, and drops names of three
        // or more lines to 10sp.
        holder.binding.name.setTextSize(13);
        holder.binding.name.post(() -> {

            int lines = holder.binding.name.getLineCount();

            if (lines >= 3) {
                holder.binding.name.setTextSize(10);
            }

        });

        holder.binding.qty.setText(String.format(Locale.getDefault(),"Qty: %s", AppMgr.decimalFormat.format(item.Qty)));
        holder.binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.QtyPicked));

        holder.binding.UM.setText(item.unitTypeFormat);
        holder.binding.UM.setVisibility((item.unitTypeFormat != null && !item.unitTypeFormat.isEmpty()) ? View.VISIBLE : View.GONE);

        holder.binding.itemLocationCode.setText(item.LocationCode != null ? item.LocationCode : "NA");
        holder.binding.upcCode.setText(String.format(Locale.getDefault(),"UPC: %s", (item.UPCCode)));

        setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyPicked);

        holder.binding.itemRandomWeight.setVisibility(item.isRandomW ? View.VISIBLE : View.GONE);
        holder.binding.itemNote.setVisibility(item.ItemNote != null && !item.ItemNote.isEmpty() ? View.VISIBLE : View.GONE);

        // Cases-and-units fields only for multi-unit packs with the keypad option on, never for
        // random-weight lines, and under force-no-skip only when any quantity is allowed. For
        // example, packSize 12 with the keypad flag on and force-no-skip off shows both fields.
        if(item.packSize > 1
                && pickAndPackFragment.WMSEnableKeyPadCasesAndUnits
                && !item.isRandomW
                &&
                    (
                        !pickAndPackFragment.WMSPickForceNoSkip
                        ||
                        pickAndPackFragment.WMSPickForceNoSkipAllowAnyQty
                    )
        ){
            holder.binding.layoutQty.setVisibility(View.GONE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);

            holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(item.getQtyCases()));
            holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(item.getQtyUnits()));
        }
        else{
            holder.binding.layoutQty.setVisibility(View.VISIBLE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // Pick status 4 disables every quantity control. Otherwise EnableQtyButtons drives them,
        // but random-weight lines keep the quantity field and cases layout tappable so weights can
        // still be entered.
        if (isPickingStatus) {

            holder.binding.addBtn.setEnabled(false);
            holder.binding.lessBtn.setEnabled(false);
            holder.binding.qtyPicked.setEnabled(false);
            holder.binding.layoutQtyCasesAndUnits.setEnabled(false);

        } else {

            holder.binding.layoutQtyCasesAndUnits.setEnabled(pickAndPackFragment.EnableQtyButtons || item.isRandomW);
            holder.binding.qtyPicked.setEnabled(pickAndPackFragment.EnableQtyButtons || item.isRandomW);
            holder.binding.addBtn.setEnabled(pickAndPackFragment.EnableQtyButtons);
            holder.binding.lessBtn.setEnabled(pickAndPackFragment.EnableQtyButtons);

        }

        // User picking
        if (isReviewStatus || isPickingStatus) {

            // Statuses 4 and 5 also show the quantity the picker recorded.
            holder.binding.qtyBy.setText(String.format(Locale.getDefault(),"Qty Picker: %s", AppMgr.decimalFormat.format(item.QtyPickedByPicker)));
            holder.binding.qtyBy.setVisibility(View.VISIBLE);

        }
        else {

            holder.binding.qtyBy.setVisibility(View.GONE);
        }

        // Under force-no-skip, opening the details of any row other than lastPicked needs the
        // order check, or a finished run, plus a valid box. In all other cases the details open
        // directly, and that row becomes current.
        holder.binding.iconInfoItem.setOnClickListener(view -> {

            if(pickAndPackFragment.WMSPickForceNoSkip && lastPicked != position){

                if(validatePickForce(position) || pickAndPackFragment.forceNoSkipDone) {

                    if (validateBox()) {

                        showDetailItem(item, holder.getAdapterPosition());
                    }
                }
            }
            else{
                showDetailItem(item, holder.getAdapterPosition());
            }

        });

        // Tapping the code or the note acts like the info icon, so the same checks apply.
        holder.binding.itemId.setOnClickListener(view -> holder.binding.iconInfoItem.performClick());
        holder.binding.itemNote.setOnClickListener(view -> holder.binding.iconInfoItem.performClick());

        // Flips the review mark and rebinds the row, which recolors the tag card and the
        // background in review status.
        holder.binding.itemTagLayout.setOnClickListener(view -> {

            AppMgr.disableView(view);
            item.isReviewed = !item.isReviewed;

            notifyItemChanged(holder.getAdapterPosition());
        });

        // Every quantity control routes to operations with a type string: add, less or keyboard.
        holder.binding.addBtn.setOnClickListener(view -> operations(position, item, "add"));
        holder.binding.lessBtn.setOnClickListener(view -> operations(position, item, "less"));
        holder.binding.qtyPicked.setOnClickListener(view -> operations(position, item, "keyboard"));
        holder.binding.layoutQtyCasesAndUnits.setOnClickListener(view -> operations(position, item, "keyboard"));

        // The border marks the row the next force-no-skip pick must follow. It is hidden once the
        // run is done or the full-screen info shows, and then the background reflects review or
        // picking state instead.
        if (lastPicked==holder.getAdapterPosition() && pickAndPackFragment.WMSPickForceNoSkip && !pickAndPackFragment.forceNoSkipDone && !isInfoFullScreen) {

            holder.binding.layoutPickTicket.setBackgroundResource(R.drawable.border_item_picked);
        }
        else{

            holder.binding.layoutPickTicket.setBackgroundResource(0);
            // Is review
            if (isReviewStatus) {

                holder.binding.layoutPickTicket.setBackgroundColor(item.isReviewed ? selectedColor : whiteColor);
            }
            // is picking
            else {

                holder.binding.layoutPickTicket.setBackgroundColor(item.IsPicking ? selectedColor : whiteColor);
            }
        }

        //------------------------------------- Reviewed -------------------------------------
        if (isReviewStatus) {

            holder.binding.layoutIndicatorChecked.setVisibility(View.VISIBLE);

            if(item.isReviewed){

                holder.binding.itemTagLayout.setCardBackgroundColor(ColorStateList.valueOf(greenColor));
                holder.binding.ivIndicatorChecked.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.check, null));
            }
            else{

                holder.binding.itemTagLayout.setCardBackgroundColor(ColorStateList.valueOf(lightGreyColor));
                holder.binding.ivIndicatorChecked.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_unchecked, null));
            }
        }
        else{

            holder.binding.layoutIndicatorChecked.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Records the row as current before the fragment shows it, so later operations and validateBox
     * act on this row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showDetailItem(Struct_PickItem item, int lastItemShowed){
        current = lastItemShowed;
        pickAndPackFragment.showDetailItem(item, lastItemShowed);
    }

    // Return the Filter object
    @Override
    public Filter getFilter() {
        // Built on the first call and reused afterwards.
        if(itemFilter == null){
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    // RecyclerView's ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemProductPickTicketBinding binding;

        ViewHolder(ItemProductPickTicketBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    // Filter implementation
    @SuppressLint("NotifyDataSetChanged")
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterContext) {

            // The pattern is lowercased once here; each line's fields are lowercased before
            // comparing.
            String filterPattern = filterContext.toString().toLowerCase();

            final FilterResults results = new FilterResults();

            final ArrayList<Struct_PickItem> list = itemsBackup;

            final int count = list.size();
            final ArrayList<Struct_PickItem> filteredList = new ArrayList<>();

            for (int i = 0; i < count; i++) {

                final Struct_PickItem data = list.get(i);

                // Item mode (isFilterBox false): an empty pattern keeps every line; otherwise the
                // name or the code must contain the pattern, e.g. "ban" keeps "Banana".
                final boolean goodByItem = !pickAndPackFragment.isFilterBox && (filterPattern.isEmpty() || data.ItemName.toLowerCase().contains(filterPattern) || data.ItemCode.toLowerCase().contains(filterPattern));
                // Box mode: only an exact, case-insensitive pickLocation match counts, and an
                // empty pattern keeps nothing.
                final boolean goodByLocation = pickAndPackFragment.isFilterBox && (!filterPattern.isEmpty() && data.pickLocation.toLowerCase().equals(filterPattern));

                if (goodByItem || goodByLocation) {

                    filteredList.add(data);

                }
            }

            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Resolves current and lastPicked to their line objects in the old list before the
            // lists are swapped. An index of -1 falls back to the line remembered as hidden; any
            // other out-of-range index resolves to null, which leaves that index unchanged.
            ArrayList<Struct_PickItem> previous = items;
            Struct_PickItem currentItem = current >= 0 && current < previous.size() ? previous.get(current) : (current == -1 ? currentHidden : null);
            Struct_PickItem lastPickedItem = lastPicked >= 0 && lastPicked < previous.size() ? previous.get(lastPicked) : (lastPicked == -1 ? lastPickedHidden : null);
            items = (ArrayList<Struct_PickItem>) results.values;
            // Maps each remembered line to its index in the new list. For example, current 3 in
            // the full list, landing at index 1 in the filtered one, becomes 1; a line the filter
            // removed gives -1.
            current = currentItem != null ? items.indexOf(currentItem) : current;
            lastPicked = lastPickedItem != null ? items.indexOf(lastPickedItem) : lastPicked;
            // Only a line that resolved but was not found is kept; a found line clears the slot.
            currentHidden = current == -1 ? currentItem : null;
            lastPickedHidden = lastPicked == -1 ? lastPickedItem : null;

            // Shows the empty-list text when the filter leaves no lines.
            pickAndPackFragment.binding.textEmpty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);

            notifyDataSetChanged();
        }
    }

    /**
     * Indexes the shown, possibly filtered list, so the caller's index must come from that list.
     */
    public Struct_PickItem getPickItem(int current){
        return items.get(current);
    }

    /**
     * Handles add, less and keyboard on a row. When force-no-skip is on, its order check runs on
     * every call. Moving to a row other than current must also pass the box check and, when
     * required, the remaining-quantity prompt for the row being left. Then current becomes
     * position and the line is handled as random weight, as a free edit, or as a confirmed whole
     * quantity.
     */
    public void operations(int position, Struct_PickItem item, String type){

        boolean isInfoFullScreen = pickAndPackFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE;

        if(pickAndPackFragment.WMSPickForceNoSkip){

            boolean isValid = validatePickForce(position);

            if(!isValid) {

                return;
            }
        }

        if(current != position) {

            if(!validateBox()) {

                return;
            }

            // When the prompt opens, this call stops. The prompt's Yes button sets current to
            // position and reruns this same call, which then skips these checks because current
            // already equals position.
            if(pickAndPackFragment.WMSRequiredRemainingQuantity && validateRemainingQuantity(position, () -> operations(position, item, type), false)){

                return;
            }
        }

        current = position;
        // Random-weight lines never change quantity in this method; the fragment's weight panel
        // handles entry. The detail panel is shown only when the full-screen info is not already
        // visible.
        if (item.isRandomW) { // Is random weight

            if(!isInfoFullScreen) { // this is in screen

                pickAndPackFragment.showDetailItem(item, position);
            }

            showDetailRandomWeight(item);
        }
        else if(pickAndPackFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded){

            // When any quantity is allowed, or the line was added by hand, add and less step by
            // one and the keyboard type opens the keypad.
            if(!type.equals("keyboard")) {

                setValueQtyPicked(item, type, 0.0);
            }
            else {

                customDialogKeypad(item, false);
            }

            if(!isInfoFullScreen) { // this is in screen

                pickAndPackFragment.showDetailItem(item, position);
            }
        }
        else {

            // Otherwise a tap asks to confirm a whole value: add proposes the full ordered Qty and
            // less proposes 0. The keyboard type only makes the row current.
            if (!type.equals("keyboard")) {

                confirmQuantityForItem(item, type.equals("add") ? item.Qty : 0);

                if (!isInfoFullScreen) { // this is in screen

                    pickAndPackFragment.showDetailItem(item, position);
                }
            }
        }
    }

    /**
     * Builds a fresh keypad dialog for one line. In cases-and-units mode, cases and units are
     * typed separately and inputValue holds their combined decimal total; otherwise digits go
     * straight into inputValue. Done parses inputValue and stores it as the picked quantity, or as
     * a new weight entry when isWeight is true.
     */
    public void customDialogKeypad(Struct_PickItem item, boolean isWeight){

        if(isShowingKeypad()) {
            dialogKeyBoard.dismiss();
            dialogKeyBoard = null;
        }
        dialogKeyBoard = new Dialog(pickAndPackFragment.requireContext(), R.style.CustomDialog);
        dialogKeyBoard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardUnitsBinding binding = KeyboardUnitsBinding.inflate(pickAndPackFragment.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(binding.getRoot());

        // Sets the field, not the parameter, so setFieldQty sees the mode; the cases field starts
        // active.
        this.isWeight = isWeight;
        isCase = true;
        selectionInput(true, binding);

        binding.itemNameKeyword.setText(item.ItemName);
        binding.itemCodeKeyword.setText(item.ItemCode);
        binding.itemQtyKeyword.setText(String.format(Locale.getDefault(),"Qty: %s", AppMgr.decimalFormat.format(item.Qty)));

        if(!isWeight){

            // The decimal point is disabled because whole cases and units are typed and the
            // fraction comes from the units. inputValue is prefilled with the current total to
            // four places, e.g. 2.5 shows as 2.5000.
            if(item.packSize != 1 && pickAndPackFragment.WMSEnableKeyPadCasesAndUnits){

                binding.t9KeyPoint.setEnabled(false);

                binding.inputValueCase.setText(item.getQtyCases() != 0 ? String.valueOf(item.getQtyCases()) : "");
                binding.inputValueUnit.setText(item.getQtyUnits() != 0 ? String.valueOf(item.getQtyUnits()) : "");
                binding.inputValue.setText(item.QtyPicked != 0 ? String.format(Locale.US, "%.4f", item.QtyPicked) : "");
            }
            else {

                binding.layoutUnits.setVisibility(View.GONE);

                // Commas in the formatted text become dots, the separator Double.parseDouble
                // accepts on Done.
                binding.inputValue.setText(item.QtyPicked != 0 ? AppMgr.decimalFormat.format(item.QtyPicked).replace(",", ".") : "");
            }

        }
        else{

            binding.layoutUnits.setVisibility(View.GONE);
            binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.icon_weight, null),null,null,null);
            binding.inputValue.setText("");
        }

        binding.t9Key1.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "1"));
        binding.t9Key2.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "2"));
        binding.t9Key3.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "3"));
        binding.t9Key4.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "4"));
        binding.t9Key5.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "5"));
        binding.t9Key6.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "6"));
        binding.t9Key7.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "7"));
        binding.t9Key8.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "8"));
        binding.t9Key9.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "9"));
        binding.t9Key0.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "0"));
        binding.t9KeyPoint.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "."));

        binding.keyboard.setOnClickListener(view -> {

            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });

        binding.inputValueCase.setOnClickListener(view -> {

            binding.inputValueCase.setHint("|");
            binding.inputValueUnit.setHint("");
            isCase = true;

            selectionInput(true, binding);
        });

        binding.inputValueUnit.setOnClickListener(view -> {

            binding.inputValueUnit.setHint("|");
            binding.inputValueCase.setHint("");
            isCase = false;

            selectionInput(false, binding);
        });

        // Clear on an already empty active field closes the keypad; otherwise it empties that
        // field. The trailing setFieldQty with an empty value appends nothing but, in
        // cases-and-units mode, recomputes the total.
        binding.t9KeyClear.setOnClickListener(view -> {

            if(item.packSize > 1 && pickAndPackFragment.WMSEnableKeyPadCasesAndUnits && !isWeight){

                if(isCase){

                    if (binding.inputValueCase.getText().toString().equals("")) {

                        dialogKeyBoard.dismiss();
                        dialogKeyBoard.cancel();
                    }

                    binding.inputValueCase.setText("");
                    binding.inputValueCase.setHint("|");

                }
                else{

                    if (binding.inputValueUnit.getText().toString().equals("")) {

                        dialogKeyBoard.dismiss();
                        dialogKeyBoard.cancel();

                    }

                    binding.inputValueUnit.setText("");
                    binding.inputValueUnit.setHint("|");
                }
            } else{

                if (binding.inputValue.getText().toString().equals("")) {

                    dialogKeyBoard.dismiss();
                    dialogKeyBoard.cancel();
                }

                binding.inputValue.setText("");
                binding.inputValue.setHint("|");
            }

            setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
        });

        binding.t9KeyDone.setOnClickListener(view -> {

            // An empty value, or one starting with a dot, closes the keypad and changes nothing.
            String valueStr = String.valueOf(binding.inputValue.getText()).trim();

            if (valueStr.equals("") || valueStr.indexOf(".") == 0) {

                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;

                return;
            }

            double val = Double.parseDouble(valueStr);

            if(!isWeight){

                setValueQtyPicked(item, "keyboard", val);
            }
            else{

                // In weight mode the typed number is one weighed piece. It becomes a new weight
                // entry with an empty serial and the brand text from the fragment's extra-data
                // field, and adds one to the picked quantity.
                createDetailRandomWeight(item, val, "", pickAndPackFragment.binding.extraDataRW.getText().toString());
            }
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;

            pickAndPackFragment.hideKeBoard();

            // Rebinds every row, since setValueQtyPicked may have moved lastPicked and with it the
            // border.
            notifyDataSetChanged();
        });

        // Removes the last character of the active field. In cases-and-units mode the total is
        // then recomputed; the plain field is only shortened, e.g. "0." becomes "0".
        binding.t9KeyBackspace.setOnClickListener(view -> {

            if(item.packSize > 1 && pickAndPackFragment.WMSEnableKeyPadCasesAndUnits && !isWeight){

                if(isCase){

                    String str = String.valueOf(binding.inputValueCase.getText()).trim();

                    if (str.length() > 0)
                        str = str.substring(0, str.length() - 1);

                    binding.inputValueCase.setText(str);
                }
                else{

                    String str = String.valueOf(binding.inputValueUnit.getText()).trim();

                    if (str.length() > 0)
                        str = str.substring(0, str.length() - 1);

                    binding.inputValueUnit.setText(str);
                }

                setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"");
            }
            else {

                String str = String.valueOf(binding.inputValue.getText()).trim();

                if (str.length() > 0)
                    str = str.substring(0, str.length() - 1);

                binding.inputValue.setText(str);
            }
        });

        dialogKeyBoard.show();
        // However the keypad closes, Clear and Done included, this resumes the camera scanner and
        // hides the soft keyboard.
        dialogKeyBoard.setOnDismissListener(obj -> {

            pickAndPackFragment.resumeCameraScanner();
            pickAndPackFragment.hideKeBoard();
        });
    }

    /**
     * False when no keypad was built, or when it was closed by the keyboard button or Done, both
     * of which null the field.
     */
    public boolean isShowingKeypad(){

        if(dialogKeyBoard != null){

            return dialogKeyBoard.isShowing();
        }

        return false;
    }

    /**
     * Highlights the active field with a grey background and white text, and gives the other field
     * a white background and grey text.
     */
    @SuppressLint("SetTextI18n")
    public void selectionInput(boolean isCase, KeyboardUnitsBinding binding){

        binding.inputCases.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        binding.labelCases.setTextColor(isCase ? whiteColor : lightGreyColor);

        binding.inputValueCase.setTextColor(isCase ? whiteColor : lightGreyColor);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(isCase ? lightGreyColor : whiteColor));
        binding.inputValueCase.setHintTextColor(isCase ? whiteColor : lightGreyColor);

        binding.inputUnits.setBackgroundResource(!isCase ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        binding.labelUnits.setTextColor(!isCase ? whiteColor : lightGreyColor);

        binding.inputValueUnit.setTextColor(!isCase ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isCase ? lightGreyColor : whiteColor));
        binding.inputValueUnit.setHintTextColor(!isCase ? whiteColor : lightGreyColor);
    }

    /**
     * Appends one key to the active field. In cases-and-units mode it then rewrites textFieldQty
     * as cases plus units divided by packSize, to four places. With packSize 12, cases "2" and
     * units "6" give 2 + 6/12 = 2.5000; units "5" give 2.4167. A second dot in a field is ignored.
     */
    public void setFieldQty(EditText edtCases, EditText edtUnits, TextView textFieldQty, int packSize, String value){

        if(packSize > 1 && pickAndPackFragment.WMSEnableKeyPadCasesAndUnits && !isWeight){

            if(isCase){

                boolean isDot = value.equals(".") && edtCases.getText().toString().contains(".");

                if(!isDot) {

                    edtCases.setText(edtCases.getText().toString().concat(value));
                }
            } else {

                boolean isDot = value.equals(".") && edtUnits.getText().toString().contains(".");

                if(!isDot) {

                    edtUnits.setText(edtUnits.getText().toString().concat(value));
                }
            }

            String valCases = String.valueOf(edtCases.getText()).trim();
            // An empty field, or one starting with a dot, counts as 0, so parseFloat gets a
            // number.
            if (valCases.equals("") || valCases.indexOf(".") == 0) {
                valCases = "0";
            }
            float totalQt = Float.parseFloat(valCases);

            String valUnits = String.valueOf(edtUnits.getText()).trim();
            if (valUnits.equals("") || valUnits.indexOf(".") == 0) {
                valUnits = "0";
            }

            // Units are rounded to whole numbers before becoming a fraction of a case, e.g. "6.6"
            // counts as 7.
            int UnitsCalculates = Math.round(Float.parseFloat(valUnits));
            totalQt += ((float) UnitsCalculates / (float) packSize);

            textFieldQty.setText(String.format(Locale.US,"%.4f", totalQt));
        } else {

            boolean isDot = value.equals(".") && textFieldQty.getText().toString().contains(".");

            if(!isDot) {

                // A leading dot in the plain field becomes "0.", so the value starts with a digit
                // as Done requires.
                if(textFieldQty.getText().length() == 0 && value.equals(".")){

                    textFieldQty.setText(textFieldQty.getText().toString().concat("0."));
                }
                else {

                    textFieldQty.setText(textFieldQty.getText().toString().concat(value));
                }
            }
        }
    }

    /**
     * Changes QtyPicked by one (add, less) or sets it to defaultValue (keyboard). It then spreads
     * the result over the order detail lines, refreshes the row at current, and updates the
     * fragment labels and lastPicked. A blocked increase returns early and skips the labels and
     * lastPicked update.
     */
    @SuppressLint("SetTextI18n")
    public void setValueQtyPicked(Struct_PickItem currentOrder, String operation, double defaultValue) {

        // Set before any check, so even a blocked change marks the line as being picked and colors
        // its background.
        currentOrder.IsPicking = true;
        switch (operation){

            case "add":

                // Going above Qty is allowed only with AllowPickExtraQty or for an added line. The
                // warning shows only on the step up from exactly Qty: with Qty 5, going from 5 to
                // 6 warns, while 6 to 7 does not.
                if ((currentOrder.QtyPicked + 1) > currentOrder.Qty) {

                    if ((currentOrder.QtyPicked + 1) == (currentOrder.Qty + 1)) {

                        AppMgr.renderNewDialogOk(pickAndPackFragment.requireContext(),
                                "",
                                resources.getString(R.string.app_name),
                                resources.getString(R.string.wmsGreaterAlert),
                                "WARNING").show();

                    }
                    if (pickAndPackFragment.AllowPickExtraQty || currentOrder.isAdded) {

                        currentOrder.QtyPicked++;

                        notifyItemChanged(current);
                        recalculateQtyTicket(currentOrder);

                    }
                    else {

                        return;
                    }
                }
                else {

                    currentOrder.QtyPicked++;

                    notifyItemChanged(current);
                    recalculateQtyTicket(currentOrder);

                }
                break;

            case "less":
                // Decrements only when the result stays at or above zero, so 0.5 stays 0.5.
                if (!((currentOrder.QtyPicked - 1) < 0)) {
                    currentOrder.QtyPicked--;

                    notifyItemChanged(current);
                    recalculateQtyTicket(currentOrder);

                }
                break;

            case "keyboard":

                if (defaultValue >= 0) {

                    // A typed value over Qty warns and plays a sound, and is kept only with
                    // AllowPickExtraQty or for an added line. A negative value shows the zero
                    // warning and changes nothing, yet labels and lastPicked are still updated
                    // below.
                    if (defaultValue > currentOrder.Qty) {

                        AppMgr.renderNewDialogOk(pickAndPackFragment.requireContext(),
                                "",
                                resources.getString(R.string.app_name),
                                resources.getString(R.string.wmsGreaterAlert),
                                "WARNING").show();
                        AppMgr.CommAppMgr().PlaySoundS(false, pickAndPackFragment.getContext());

                        if (!pickAndPackFragment.AllowPickExtraQty && !currentOrder.isAdded) {

                            return;
                        }
                    }

                    currentOrder.QtyPicked = defaultValue;

                    notifyItemChanged(current);
                    recalculateQtyTicket(currentOrder);

                } else {

                    AppMgr.renderNewDialogOk(pickAndPackFragment.requireContext(),
                            "",
                            resources.getString(R.string.app_name),
                            resources.getString(R.string.wmsZero),
                            "WARNING").show();
                }
                break;
        }
        pickAndPackFragment.updateLabelsForItem(currentOrder);

        // Under force-no-skip with the box filter on, lastPicked stays as it was and nothing
        // scrolls; without the box filter the row also scrolls to the center.
        if(pickAndPackFragment.WMSPickForceNoSkip) {

            if(!pickAndPackFragment.isFilterBox) {

                lastPicked = current;
                pickAndPackFragment.scrollToCenter(current);
            }
        }
        else{

            lastPicked = current;
        }

    }

    /**
     * Distributes QtyPicked over the item's order detail lines; an item without detail lines is
     * left alone. At or above Qty, every order gets its full quantity and the surplus is split
     * evenly in whole units, with leftovers going through addSurplusQtyTicketOrders.
     */
    private void recalculateQtyTicket(Struct_PickItem item) {

        if (item.detail != null && item.detail.size() > 0) {

            if (item.QtyPicked >= item.Qty) {

                double value = item.QtyPicked - item.Qty;
                // Example: orders of 4 and 6, Qty 10, QtyPicked 13. The surplus is 3 and the share
                // is floor(3/2) = 1, so the orders become 5 and 7 with 1 left over. QtyPicked
                // minus that leftover, 12, is passed as already placed, and the first order ends
                // at 6.
                double qty = Math.floor(value / item.detail.size());

                for (Struct_Order order : item.detail) {

                    order.quantityPicked = order.quantity;

                    if(value > 0.0) {

                        order.quantityPicked += qty;
                        value -= qty;
                    }
                }

                if(value > 0.0) {

                    addSurplusQtyTicketOrders(item, item.QtyPicked - value);
                }
            }
            else {
                // Below Qty, every order is reset to zero and refilled from the start of the list.
                double qtyPicked = 0.0;
                for (Struct_Order order : item.detail) order.quantityPicked = 0.0;
                recalculateQtyTicketOrders(item, qtyPicked);
            }
        }
    }

    /**
     * Fills in rounds: each pass gives one unit, or the final fraction, to each order still under
     * its quantity, until qtyPickedAll reaches QtyPicked. Example: orders of 2 and 3 with
     * QtyPicked 3.5; pass one gives 1 and 1, pass two gives 2 and 1.5.
     */
    private void recalculateQtyTicketOrders(Struct_PickItem item, double qtyPickedAll) {

        boolean passOne = false;

        for (Struct_Order order : item.detail) {

            if (order.quantityPicked < order.quantity) {

                if (qtyPickedAll < item.QtyPicked){

                    if(item.QtyPicked - qtyPickedAll > 1.0) {

                        order.quantityPicked++;
                        qtyPickedAll++;
                    }
                    else {

                        order.quantityPicked += item.QtyPicked - qtyPickedAll;
                        qtyPickedAll += item.QtyPicked - qtyPickedAll;
                    }
                    passOne = true;
                }
            }
        }

        // passOne ends the recursion when a pass found no order with room, and the rest then goes
        // over the order quantities. The surplus call also runs once the target is reached, where
        // it places nothing.
        if (qtyPickedAll < item.QtyPicked && passOne) {

            recalculateQtyTicketOrders(item, qtyPickedAll);
        }
        else {

            addSurplusQtyTicketOrders(item, qtyPickedAll);
        }
    }

    /**
     * Adds beyond the order quantities: one unit per order in list order, with the last step
     * taking the fraction, recursing until qtyPickedAll reaches QtyPicked. It needs detail to be
     * non-empty, which recalculateQtyTicket checks before every path here.
     */
    private void addSurplusQtyTicketOrders(Struct_PickItem item, double qtyPickedAll) {

        for (Struct_Order order : item.detail) {

            if(qtyPickedAll < item.QtyPicked){

                if(item.QtyPicked - qtyPickedAll > 1.0) {

                    order.quantityPicked++;
                    qtyPickedAll++;
                }
                else {

                    order.quantityPicked += item.QtyPicked - qtyPickedAll;
                    qtyPickedAll += item.QtyPicked - qtyPickedAll;
                }
            }else{

                break;
            }
        }

        if(qtyPickedAll < item.QtyPicked){

            addSurplusQtyTicketOrders(item, qtyPickedAll);
        }
    }

    /**
     * Grey when nothing is picked, green when QtyPicked equals Qty exactly, red for any other
     * amount, under or over.
     */
    public void setAppearanceQuantity(Struct_PickItem item, Button addBtn, Button lessBtn, TextView qtyPicked){

        if (item.QtyPicked == 0) {

            addBtn.setBackgroundResource(R.drawable.btn_circle_default);
            lessBtn.setBackgroundResource(R.drawable.btn_circle_default);

            addBtn.setTextColor(lightGreyColor);
            lessBtn.setTextColor(lightGreyColor);

            qtyPicked.setTextColor(lightGreyColor);

        }
        else if (item.QtyPicked == item.Qty) {

            addBtn.setBackgroundResource(R.drawable.btn_circle_green);
            lessBtn.setBackgroundResource(R.drawable.btn_circle_green);

            addBtn.setTextColor(whiteColor);
            lessBtn.setTextColor(whiteColor);

            qtyPicked.setTextColor(blueColor);
        }
        else {

            addBtn.setBackgroundResource(R.drawable.btn_circle_red);
            lessBtn.setBackgroundResource(R.drawable.btn_circle_red);

            addBtn.setTextColor(whiteColor);
            lessBtn.setTextColor(whiteColor);

            qtyPicked.setTextColor(blueColor);
        }

    }

    /**
     * Asks to set the line to qty. Yes applies it through the keyboard path of setValueQtyPicked,
     * which also refreshes the detail lines, labels and lastPicked.
     */
    public void confirmQuantityForItem(Struct_PickItem item, double qty){

        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        String question = String.format(Locale.getDefault(),pickAndPackFragment.getString(R.string.addQuantity), item.ItemName, AppMgr.decimalFormat.format(qty));

        dialog = AppMgr.renderNewDialogPositiveNegative(pickAndPackFragment.requireContext(), "", resources.getString(R.string.confirm), question, "WARNING");

        Button btnOk = dialog.findViewById(R.id.btnYes);
        btnOk.setOnClickListener(v -> {
            AppMgr.disableView(v);

            setValueQtyPicked(item, "keyboard", qty);

            dialog.cancel();
            dialog.dismiss();
        });

        // Dismissal by any button hides the soft keyboard.
        dialog.setOnDismissListener(dialog -> pickAndPackFragment.hideKeBoard());

        dialog.show();
    }

    // Items added by hand are always allowed; otherwise only the item right after the last picked one
    public boolean validatePickForce(int position){

        boolean hasAbility;

        if ( !(position >= 0 && position < items.size()) || items.get(position).isAdded) {

            return true;
        }

        // After the run is finished, edits depend only on WMSPickForceNoSkipAllowEdit.
        if(pickAndPackFragment.forceNoSkipDone){

            hasAbility = pickAndPackFragment.WMSPickForceNoSkipAllowEdit;
        }
        else {

            // When the box list and the full-screen info are both showing, this path always
            // refuses.
            boolean isBoxFullScreen = pickAndPackFragment.binding.recyclerItemsBox.getVisibility() == View.VISIBLE && pickAndPackFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE;

            // Example: lastPicked 2, already being picked, allows only position 3.
            if (lastPicked >= 0 && lastPicked < items.size() && lastPicked != position) {

                hasAbility = items.get(lastPicked).IsPicking && position == (lastPicked + 1) && !isBoxFullScreen;
            }
            else {

                // Covers lastPicked equal to position, which is allowed, and lastPicked outside
                // the list: -1 refuses, and any other out-of-range value allows.
                hasAbility = lastPicked != -1 && !isBoxFullScreen;
            }
        }

        return hasAbility;
    }

    /**
     * Points the fragment's pickItemSelected at the current row, when current is in range, and
     * asks the fragment to check quantity and box. On failure the current item's detail is shown
     * again and the random-weight panel is hidden.
     */
    public boolean validateBox(){

        if(current >= 0 && current < items.size()){

            pickAndPackFragment.pickItemSelected = items.get(current);
        }

        boolean isBoxValid = pickAndPackFragment.validateQtyAndBoxPick();

        if(!isBoxValid){

            pickAndPackFragment.showDetailItem(pickAndPackFragment.pickItemSelected, current);
            pickAndPackFragment.binding.layoutDetailRandomWeigh.setVisibility(View.GONE);
        }

        return isBoxValid;
    }

    /**
     * Asks for a remaining quantity before moving on. With remainingQtyValidate false it checks
     * the line at lastPicked when leaving it for another row; with true it checks the line at
     * position. Returns true only when it opened the prompt, so callers stop and let Yes resume
     * through runnable.
     */
    public boolean validateRemainingQuantity(int position, Runnable runnable, boolean remainingQtyValidate){

        int newPosition = remainingQtyValidate ? position : lastPicked;

        if(((position != lastPicked && lastPicked != -1 && (lastPicked) < items.size()) || remainingQtyValidate)){

            Struct_PickItem item = items.get(newPosition);

            // A QtyRemaining of -1 triggers the prompt; any other value passes.
            if(item.QtyRemaining == -1){

                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }

                String question = String.format(Locale.getDefault(), resources.getString(R.string.remainingQuantity), item.ItemName);
                dialog = AppMgr.renderNewDialogPositiveNegative(pickAndPackFragment.getContext(), "", resources.getString(R.string.confirm), question, "WARNING");

                Button btnOk = dialog.findViewById(R.id.btnYes);
                EditText editText = dialog.findViewById(R.id.formEditText1);
                editText.setVisibility(View.VISIBLE);
                btnOk.setOnClickListener(v -> {

                    String value = editText.getText().toString();

                    dialog.cancel();
                    dialog.dismiss();

                    // Empty input closes the prompt without storing anything or running runnable,
                    // so the move stays blocked.
                    if(!value.isEmpty()){

                        float val = Float.parseFloat(value);
                        item.QtyRemaining = val;
                        // Setting current before runnable makes a rerun of operations skip the
                        // row-change checks.
                        current = position;

                        if(runnable != null) {

                            runnable.run();
                        }
                    }
                });

                dialog.setOnDismissListener(dialog -> pickAndPackFragment.hideKeBoard());

                dialog.show();

                return true;
            }
        }

        return false;
    }

    public void showDetailRandomWeight(Struct_PickItem item){

        pickAndPackFragment.showDetailRW(item);
    }

    /**
     * Records one weighed piece and adds one to QtyPicked. The entry is skipped only when
     * QtyPicked equals Qty and neither AllowPickExtraQty nor isAdded holds; the add step then
     * applies its own over-Qty rule.
     */
    @SuppressLint("SetTextI18n")
    public void createDetailRandomWeight(Struct_PickItem item, double weight,  String serialNumber, String brand){

        if(item.QtyPicked + 1 != item.Qty + 1 || pickAndPackFragment.AllowPickExtraQty || item.isAdded) {
            // Generate detail RandomWeight
            Struct_DetailRandomWeight dRW = new Struct_DetailRandomWeight(weight, serialNumber, brand, item.getNewLineNumberRandomWeight());
            item.detailRandomWeight.add(dRW);

            // Generate weight
            item.Weight += weight;
            // Rounded through the decimal string to five places so repeated double additions do
            // not drift, e.g. 0.1 + 0.2 is stored as 0.3.
            item.Weight = new BigDecimal(Double.toString(item.Weight)).setScale(5, RoundingMode.HALF_UP).doubleValue();
        }

        setValueQtyPicked(item, "add", 0.0);

        showDetailRandomWeight(item);
    }

    /**
     * After confirmation, marks the entry at this position in item.detailRandomWeight as inactive
     * rather than removing it. It then subtracts its weight, steps QtyPicked down by one and
     * refreshes the weight panel.
     */
    public void deleteDetailRandomWeight(Struct_PickItem item, int position){

        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        Struct_DetailRandomWeight detailRandomWeight = item.detailRandomWeight.get(position);

        String question = String.format(Locale.getDefault(),pickAndPackFragment.getString(R.string.confirmDeleteWeight), AppMgr.decimalFormat.format(detailRandomWeight.Weight));
        dialog = AppMgr.renderNewDialogPositiveNegative(pickAndPackFragment.getContext(), "", resources.getString(R.string.confirm), question, "WARNING");

        Button btnOk = dialog.findViewById(R.id.btnYes);

        btnOk.setOnClickListener(v -> {

            detailRandomWeight.isActive = 0;

            item.Weight -= detailRandomWeight.Weight;

            setValueQtyPicked(item, "less", 0.0);

            showDetailRandomWeight(item);

            dialog.cancel();
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog -> pickAndPackFragment.hideKeBoard());

        dialog.show();
    }

}
