/*
 * Drives the line list of the truck-loading screen, where each invoice line's loaded quantity is
 * changed with plus and minus buttons or typed on a custom keypad dialog. Each change goes through
 * updateQtyFromButton, which clamps the value, marks the line loaded, and refreshes its row and
 * the side detail panel. It also schedules the whole list to be saved to the database after a
 * short delay. The shared current index highlights one row and tells updateQtyFromButton which row
 * to refresh. The public context field must be set before rows are created, since colours,
 * resources and the keypad dialog read it.
 */
package com.nortevik.wms.adapter.loadtruck;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemOnPickingBinding;
import com.nortevik.wms.databinding.KeyboardBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.InvoiceItemLoad;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class InvoiceItemsLoadAdapter extends RecyclerView.Adapter<InvoiceItemsLoadAdapter.ViewHolder> {

    /**
     * Position of the highlighted row, or -1 when none; it is also the row redrawn after a
     * quantity change.
     */
    public int current = -1;
    public Context context;
    private ArrayList<InvoiceItemLoad> items;
    private PickingDetailFragment instancePickingDetail;
    private Resources resources;
    /**
     * Colours are looked up in onCreateViewHolder, which runs before any bind, and are reused by
     * onBindViewHolder.
     */
    int whiteColor, greyColor, greenColor, redColor, blueColor;
    /**
     * The pending save is kept so that a newer change can cancel it before it runs.
     */
    private Timer delayExec;
    Dialog dialogKeyboard;

    public InvoiceItemsLoadAdapter(ArrayList<InvoiceItemLoad> items, PickingDetailFragment instancePickingDetail) {
        this.items = items;
        this.instancePickingDetail = instancePickingDetail;
    }

    @NonNull
    @Override
    public InvoiceItemsLoadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOnPickingBinding itemOnPickingBinding = ItemOnPickingBinding.inflate(instancePickingDetail.getLayoutInflater(), parent, false);
        resources = context.getResources();
        greyColor = context.getResources().getColor(R.color.mainGrayNortevik);
        greenColor = context.getResources().getColor(R.color.mainGreenNortevik);
        redColor = context.getResources().getColor(R.color.mainRedNortevik);
        whiteColor = context.getResources().getColor(R.color.white);
        blueColor = context.getResources().getColor(R.color.mainBlueNortevik);
        return new ViewHolder(itemOnPickingBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull InvoiceItemsLoadAdapter.ViewHolder holder, int position) {
        InvoiceItemLoad item = items.get(position);
        //Show main data fields
        holder.binding.codeOnPicking.setText(item.itemCode);
        holder.binding.nameOnPicking.setText(item.itemName);
        holder.binding.locationOnPickingExpanded.setText(item.unitTypeCode);
        holder.binding.qtyOnPicking.setText(String.format(
                Locale.getDefault(),
                context.getResources().getString(R.string.Quantity),
                AppMgr.decimalFormat.format(item.quantity)
        ));
        // The pack size label and value patterns are joined into one format string before the pack
        // size is applied.
        holder.binding.uTypeOnPicking.setText(String.format(
                Locale.getDefault(),
                context.getString(R.string.packSizeLabel).concat(context.getString(R.string.packSizeAndValue)),
                item.packSize
        ));
        // The loaded quantity is shown with no decimals, so a typed 12.5 appears as 13.
        holder.binding.qtyField.setText(String.format(Locale.getDefault(), "%.0f", item.quantityLoaded));

        // These listeners capture the position at bind time. They select the row first so that
        // notifyItemChanged(current) in updateQtyFromButton redraws this row, and the full refresh
        // clears the previous highlight.
        holder.binding.addBtn.setOnClickListener(view -> {
            if (current != position) {
                notifyDataSetChanged();
                current = position;
            }
            updateQtyFromButton(item, true, false);
        });

        holder.binding.lessBtn.setOnClickListener(view -> {
            if (current != position) {
                notifyDataSetChanged();
                current = position;
            }
            updateQtyFromButton(item, false, false);
        });

        // A tap on the quantity always selects the row and opens the keypad to type the loaded
        // quantity.
        holder.binding.qtyField.setOnClickListener(view -> {
            current = position;
            notifyDataSetChanged();
            customDialogKeypad(item);
        });

        holder.binding.iconInfoItem.setOnClickListener(view -> {
            // The info icon acts only on phones; on other devices a tap on the row itself opens
            // the side detail.
            if (AppMgr.isPhone) {
                current = holder.getAdapterPosition();
                // Setting the shared flag makes later quantity changes refresh the detail panel as
                // well.
                PickingDetailFragment.isSideActive = true;
                instancePickingDetail.showItemDetailLoadTruckItem(items.get(current), current);
                instancePickingDetail.setScannerState();
                notifyDataSetChanged();
            }
        });

        // Button colours show progress: grey when nothing is loaded, green when the loaded amount
        // equals the ordered amount, and red otherwise. With quantity 5, a loaded amount of 3 or 6
        // shows red and 5 shows green.
        if (item.quantityLoaded == 0) {
            holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_default);
            holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_default);
            holder.binding.qtyField.setTextColor(greyColor);
            holder.binding.addBtn.setTextColor(greyColor);
            holder.binding.lessBtn.setTextColor(greyColor);
        } else {
            if (item.quantityLoaded == item.quantity) {
                holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_green);
                holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_green);
                holder.binding.qtyField.setTextColor(blueColor);
                holder.binding.addBtn.setTextColor(whiteColor);
                holder.binding.lessBtn.setTextColor(whiteColor);
            } else {
                holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_red);
                holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_red);
                holder.binding.qtyField.setTextColor(blueColor);
                holder.binding.addBtn.setTextColor(whiteColor);
                holder.binding.lessBtn.setTextColor(whiteColor);
            }
        }

        // The background is reset on every bind, so a recycled row never keeps another row's
        // highlight.
        if (current == position)
            holder.binding.itemOnPickingLayout.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        else
            holder.binding.itemOnPickingLayout.setBackgroundColor(resources.getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public InvoiceItemLoad getItem(int position) {
        return items.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemOnPickingBinding binding;

        ViewHolder(ItemOnPickingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The row click reads the holder's live position rather than a bound one, and ignores
            // taps on a holder that has no position.
            binding.itemOnPickingLayout.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                current = getAdapterPosition();
                if (!AppMgr.isPhone) {
                    PickingDetailFragment.isSideActive = true;
                    instancePickingDetail.showItemDetailLoadTruckItem(items.get(getAdapterPosition()), current);
                }
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * fromEditButton means the keypad has already written the value, which then only needs a floor
     * of 0. Otherwise fromAddButton chooses +1 or -1, and a decrement at 0 stays at 0 but still
     * marks the line loaded and saves.
     */
    public void updateQtyFromButton(InvoiceItemLoad item, boolean fromAddButton, boolean fromEditButton) {
        if (fromEditButton) {
            if (item.quantityLoaded < 0)
                item.quantityLoaded = 0;
        } else {
            if (fromAddButton)
                item.quantityLoaded += 1;
            else {
                item.quantityLoaded -= 1;
                if (item.quantityLoaded < 0)
                    item.quantityLoaded = 0;
            }
        }

        // The line's row is redrawn only if current points at it; every caller sets current before
        // calling here.
        notifyItemChanged(current);
        item.isLoaded = 1;
        // When the side panel is open it is redrawn with the new quantity.
        if (PickingDetailFragment.isSideActive)
            instancePickingDetail.showItemDetailLoadTruckItem(item, current);

        try {
            // Cancelling a save that is still waiting means rapid taps are merged: three taps 200
            // ms apart produce one save 500 ms after the last tap.
            if (delayExec != null) {
                delayExec.cancel();
                delayExec = null;
            }
            // The task cancels its own timer after its first run, so the fixed-rate schedule saves
            // only once. The save runs on the timer's thread and writes the whole items list under
            // the selected invoice's id.
            final Timer timer = new Timer();
            delayExec = timer;

            // Persist the loaded quantities after a short delay
            delayExec.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    AppMgr.MainDBHelper.refreshLoadedItemsRetainedForId(items, PickingDetailFragment.SelectedInvoice.cInvoiceId);
                    timer.cancel();
                }
            }, 500, 500);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public void customDialogKeypad(InvoiceItemLoad item) {
        // A new dialog is built on each call and kept in dialogKeyboard so the key handlers can
        // close it.
        dialogKeyboard = new Dialog(context, R.style.CustomDialog);
        dialogKeyboard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardBinding kb = KeyboardBinding.inflate(instancePickingDetail.getLayoutInflater(), null, false);
        dialogKeyboard.setContentView(kb.getRoot());

        if (kb.inputValue.getText().toString().equals(""))
            kb.inputValue.setText(null);

        kb.itemCodeKeyword.setText(item.itemCode);
        kb.itemNameKeyword.setText(item.itemName);

        // Each key appends one character to the input; the point is added only once. The text is
        // parsed only when Done is pressed.
        kb.t9Key1.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("1")));
        kb.t9Key2.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("2")));
        kb.t9Key3.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("3")));
        kb.t9Key4.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("4")));
        kb.t9Key5.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("5")));
        kb.t9Key6.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("6")));
        kb.t9Key7.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("7")));
        kb.t9Key8.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("8")));
        kb.t9Key9.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("9")));
        kb.t9Key0.setOnClickListener(view -> kb.inputValue.setText(kb.inputValue.getText().toString().concat("0")));
        // A decimal point is added only when the text has none, so "1.2" cannot become "1.2.".
        kb.t9KeyPoint.setOnClickListener(view -> {
            if (!kb.inputValue.getText().toString().contains("."))
                kb.inputValue.setText(kb.inputValue.getText().toString().concat("."));
        });

        // Cancel the input quantity
        kb.keyboard.setOnClickListener(view -> {
            dialogKeyboard.dismiss();
            dialogKeyboard.cancel();
        });

        // Clear fields from keyboard
        kb.t9KeyClear.setOnClickListener(view -> {
            // Clear on empty input closes the dialog; otherwise it empties the text and shows "|"
            // as the hint.
            if (kb.inputValue.getText().toString().equals("")) {
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
            }
            kb.inputValue.setText("");
            kb.inputValue.setHint("|");
        });

        kb.t9KeyDone.setOnClickListener(view -> {
            String newQuantity = String.valueOf(kb.inputValue.getText()).trim();
            // Empty input, or input starting with a point such as ".5", closes the keypad with no
            // change. Input such as "12.5" or "5." parses to 12.5 or 5.0 and goes through
            // updateQtyFromButton as an edit.
            if (newQuantity.equals("") || newQuantity.indexOf(".") == 0) {
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
                dialogKeyboard = null;
            } else {
                item.quantityLoaded = Float.parseFloat(newQuantity);
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
                updateQtyFromButton(item, false, true);
            }
        });

        kb.t9KeyBackspace.setOnClickListener(view -> {
            String str = String.valueOf(kb.inputValue.getText()).trim();
            // Backspace trims spaces and then drops the last character; on empty text it leaves
            // the text empty.
            if (str.length() > 0) str = str.substring(0, str.length() - 1);
            kb.inputValue.setText(str);
        });

        dialogKeyboard.show();
        // Each dismissal, whether by Cancel, Clear or Done, resumes the fragment's camera scanner.
        dialogKeyboard.setOnDismissListener(dialogInterface -> instancePickingDetail.resumeCameraScanner());
    }
}
