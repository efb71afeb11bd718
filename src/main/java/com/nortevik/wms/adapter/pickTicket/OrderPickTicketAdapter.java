/*
 * Binds each customer order of one pick item into a RecyclerView row, and lets the picker change
 * that order's picked quantity with plus and minus buttons or a popup numeric keypad. The adapter
 * works on the item's own detail list, so a change to an order's quantityPicked also moves the
 * item's QtyPicked total, and the hosting PickTicketFragment is asked to redraw through
 * refreshItem. A tap first passes canUpdateWithPickForceNoSkip and records its row in current. It
 * then goes through confirmQtyPicked, which may ask about an incomplete earlier item before
 * operations dispatches the action. The keypad builds its text in setFieldQty and hands the final
 * number to setValueQtyPicked, which applies the limits and redraws the row.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemOrderPickTicketBinding;
import com.nortevik.wms.databinding.KeyboardUnitsBinding;
import com.nortevik.wms.fragments.PickTicketFragment;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds state that all rows share: the index of the tapped row, which keypad field is active, and
 * the two dialogs, each kept so that a new one can replace an open one.
 */
public class OrderPickTicketAdapter extends RecyclerView.Adapter<OrderPickTicketAdapter.ViewHolder> {
    /**
     * This is the same list object as pickItemCurrent.detail, not a copy, so editing its orders
     * edits the item's detail.
     */
    private final ArrayList<Struct_Order> pickOrders;
    Struct_PickItem pickItemCurrent;
    PickTicketFragment pickTicketActivity;
    /**
     * Position in this adapter of the last tapped row. It is -1 until the first tap, and it is the
     * row that setValueQtyPicked redraws with notifyItemChanged.
     */
    int current = -1;
    /**
     * True while keypad digits go to the cases field and false while they go to the units field;
     * it is reset to true whenever the keypad opens.
     */
    boolean isCase = true;
    int whiteColor, blueColor, lightGreyColor, greenColor, redColor, colorYellow, colorBlueDark, colorBackgroundDetail;
    Typeface face;
    Resources resources;
    /**
     * Confirmation dialog built by confirmQtyPicked; an open one is dismissed before a new one is
     * built.
     */
    Dialog dialog;
    /**
     * Keypad dialog; customDialogKeypad dismisses any open one first, so only the newest stays.
     */
    Dialog dialogKeyBoard;

    public OrderPickTicketAdapter(Struct_PickItem pickItemCurrent, PickTicketFragment fragment) {
        this.pickItemCurrent = pickItemCurrent;
        pickOrders = pickItemCurrent.detail;
        pickTicketActivity = fragment;

        //initializing variables from resources
        resources = pickTicketActivity.getResources();
        whiteColor = ResourcesCompat.getColor(resources, R.color.white, null);
        blueColor = ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null);
        lightGreyColor = ResourcesCompat.getColor(resources, R.color.mainLightGreyNortevik, null);
        greenColor = ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null);
        redColor = ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null);
        colorYellow = ResourcesCompat.getColor(resources, R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(resources, R.color.blueDark, null);
        colorBackgroundDetail = ResourcesCompat.getColor(resources, R.color.backgroundDetail, null);

        // From API 26 the font is read straight from Resources. Older versions go through
        // ResourcesCompat with the fragment's context, and requireContext needs the fragment to be
        // attached when the adapter is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = resources.getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(pickTicketActivity.requireContext(), R.font.montserrat_semibold);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderPickTicketBinding itemOrderPickTicketBinding = ItemOrderPickTicketBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(itemOrderPickTicketBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Struct_Order order = pickOrders.get(position);

        // Status id 4 switches the row to a read-only picked layout, and status id 5 adds the
        // picker's own quantity line; both may be false.
        boolean picked = order.WMSPickStatusId == 4;
        boolean picker = order.WMSPickStatusId == 5;

        holder.binding.company.setText(order.accountName);
        holder.binding.accountId.setText(String.valueOf(order.cAccountId));
        holder.binding.orderId.setText(String.format(Locale.getDefault(), "%d", order.cOrderId));
        holder.binding.address.setText(order.billToAddress);
        holder.binding.cantReq.setText(AppMgr.decimalFormat.format(order.quantity));
        holder.binding.UM.setText(pickItemCurrent.unitTypeFormat);

        // The unit label is hidden when the item has no unit type text, rather than showing an
        // empty view.
        holder.binding.UM.setVisibility(pickItemCurrent.unitTypeFormat.isEmpty() ? View.GONE : View.VISIBLE);

        // Colors are set before the picked branch below, which overrides the quantity text color
        // for picked rows: green only when picked equals required, red otherwise.
        setAppearanceQuantity(order, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyField);

        // Rows flagged IsPicking get the detail background; setValueQtyPicked sets this flag on
        // every change attempt.
        holder.binding.layoutOrderItem.setBackgroundColor(order.IsPicking ? colorBackgroundDetail : whiteColor);

        //set picked template
        if (picked) {
            holder.binding.qtyField.setTextColor(order.quantity == order.quantityPicked ? greenColor : redColor);
            holder.binding.qtyField.setTypeface(face);
            holder.binding.qtyField.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(order.quantityPicked)));
            holder.binding.addBtn.setVisibility(View.GONE);
            holder.binding.lessBtn.setVisibility(View.GONE);
        } else {
            // Unpicked rows show the buttons again explicitly, because a recycled holder may still
            // carry the GONE state set for a picked row.
            holder.binding.qtyField.setText(AppMgr.decimalFormat.format(order.quantityPicked));
            holder.binding.addBtn.setVisibility(View.VISIBLE);
            holder.binding.lessBtn.setVisibility(View.VISIBLE);
        }

        //set picker template
        if (picker) {
            holder.binding.qtyPicker.setText(AppMgr.decimalFormat.format(order.quantityPickedByPicker));
            holder.binding.layoutQtyPicker.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutQtyPicker.setVisibility(View.GONE);
        }

        // Keypad entry needs the row to be unpicked and either the add-buttons setting or a
        // random-weight item. The plus and minus buttons below follow the setting alone, though
        // they are hidden for picked rows.
        holder.binding.layoutQtyCasesAndUnits.setEnabled(!picked && (pickTicketActivity.WMSPickEnableAddQtyButtons || pickItemCurrent.isRandomW));
        holder.binding.qtyField.setEnabled(!picked && (pickTicketActivity.WMSPickEnableAddQtyButtons || pickItemCurrent.isRandomW));
        holder.binding.addBtn.setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);
        holder.binding.lessBtn.setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);

        // Cases and units are shown separately only for packs of more than one unit with the
        // cases-and-units keypad on. Random-weight items picked by weight are excluded, because
        // operations sends them to the weight detail instead.
        if (pickItemCurrent.packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits && !(pickItemCurrent.isRandomW && pickTicketActivity.WMSEnablePickWithWeight)) {
            holder.binding.layoutQty.setVisibility(View.GONE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(order.getQtyCases()));
            holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(order.getQtyUnits(pickItemCurrent.packSize)));
        } else {
            holder.binding.layoutQty.setVisibility(View.VISIBLE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        //subtract 1 to the field
        holder.binding.lessBtn.setOnClickListener(v -> {
            if (canUpdateWithPickForceNoSkip()) {
                // The position is read at click time rather than taken from the bind, so it
                // follows the row if items moved after binding; setValueQtyPicked later redraws
                // this index.
                current = holder.getAdapterPosition();
                confirmQtyPicked("less", order);
            }
        });

        //add 1 to the field
        holder.binding.addBtn.setOnClickListener(v -> {
            if (canUpdateWithPickForceNoSkip()) {
                current = holder.getAdapterPosition();
                confirmQtyPicked("add", order);
            }
        });

        //add the number manually or with the keyboard
        holder.binding.qtyField.setOnClickListener(view -> {
            if (canUpdateWithPickForceNoSkip()) {
                current = holder.getAdapterPosition();
                confirmQtyPicked("keyboard", order);
            }
        });

        // Tapping the cases-and-units panel opens the same keypad as tapping the single quantity
        // field.
        holder.binding.layoutQtyCasesAndUnits.setOnClickListener(view -> {
            if (canUpdateWithPickForceNoSkip()) {
                current = holder.getAdapterPosition();
                confirmQtyPicked("keyboard", order);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per order in the item's detail list.
        return pickOrders.size();
    }


    /**
     * Keeps the inflated row binding so that onBindViewHolder reaches the views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderPickTicketBinding binding;

        public ViewHolder(ItemOrderPickTicketBinding itemOrderPickTicketBinding) {
            super(itemOrderPickTicketBinding.getRoot());
            this.binding = itemOrderPickTicketBinding;
        }
    }

    /**
     * Edits are always allowed when no-skip is off. With it on, forceNoSkipDone, allow-edit and
     * allow-any-quantity must all be true, otherwise every tap is silently ignored.
     */
    private boolean canUpdateWithPickForceNoSkip() {
        return !pickTicketActivity.WMSPickForceNoSkip ||
                (pickTicketActivity.forceNoSkipDone && pickTicketActivity.WMSPickForceNoSkipAllowEdit && pickTicketActivity.WMSPickForceNoSkipAllowAnyQty);
    }


    /**
     * Set appearance for pick quantity field
     *
     * @param order       Order to change appearance
     * @param addButton   Button to add quantity
     * @param lessButton  Button to subtract quantity
     * @param qtyField    Field to see quantity
     */
    private void setAppearanceQuantity(Struct_Order order, Button addButton, Button lessButton, TextView qtyField) {
        // Zero picked keeps the neutral grey look, and exactly the required quantity turns the
        // buttons green. Anything else, short or over, turns them red: with quantity 5, both 3
        // picked and 7 picked are red.
        if (order.quantityPicked == 0) {
            addButton.setBackgroundResource(R.drawable.btn_circle_default);
            lessButton.setBackgroundResource(R.drawable.btn_circle_default);
            addButton.setTextColor(lightGreyColor);
            lessButton.setTextColor(lightGreyColor);
            qtyField.setTextColor(lightGreyColor);
        } else if (order.quantityPicked == order.quantity) {
            addButton.setBackgroundResource(R.drawable.btn_circle_green);
            lessButton.setBackgroundResource(R.drawable.btn_circle_green);
            addButton.setTextColor(whiteColor);
            lessButton.setTextColor(whiteColor);
            qtyField.setTextColor(blueColor);
        } else {
            addButton.setBackgroundResource(R.drawable.btn_circle_red);
            lessButton.setBackgroundResource(R.drawable.btn_circle_red);
            addButton.setTextColor(whiteColor);
            lessButton.setTextColor(whiteColor);
            qtyField.setTextColor(blueColor);
        }
    }

    /**
     * Any open keypad is dismissed before a new one is made, so repeated taps do not stack
     * keypads.
     */
    private void customDialogKeypad(Struct_Order order) {
        if (dialogKeyBoard != null && dialogKeyBoard.isShowing()) {
            dialogKeyBoard.dismiss();
            dialogKeyBoard = null;
        }

        dialogKeyBoard = new Dialog(pickTicketActivity.requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialogKeyBoard.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        KeyboardUnitsBinding keyboardUnitsBinding = KeyboardUnitsBinding.inflate(pickTicketActivity.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(keyboardUnitsBinding.getRoot());

        // Each opening starts with the cases field active, matching the isCase value that the key
        // handlers read.
        isCase = true;
        selectionInput(true, keyboardUnitsBinding);

        keyboardUnitsBinding.itemNameKeyword.setText(pickItemCurrent.ItemName);
        keyboardUnitsBinding.itemCodeKeyword.setText(String.format(Locale.getDefault(), "Order# %d", order.cOrderId));
        keyboardUnitsBinding.itemQtyKeyword.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(order.quantity)));

        // Single-field mode is used when the pack holds one unit or the cases keypad is off.
        // Otherwise the case and unit fields are filled, inputValue carries their combined total,
        // and the point key is disabled so that only whole cases and units are typed.
        if (pickItemCurrent.packSize == 1 || !pickTicketActivity.WMSEnableKeyPadCasesAndUnits) {
            keyboardUnitsBinding.layoutUnits.setVisibility(View.GONE);
            // Commas from the app formatter become points so that Done can parse the text with
            // Float.parseFloat. A zero quantity starts empty instead of showing 0.
            keyboardUnitsBinding.inputValue.setText(order.quantityPicked != 0 ? AppMgr.decimalFormat.format(order.quantityPicked).replace(",", ".") : "");
        } else {
            keyboardUnitsBinding.t9KeyPoint.setEnabled(false);
            keyboardUnitsBinding.inputValueCase.setText(order.getQtyCases() != 0 ? String.valueOf(order.getQtyCases()) : "");
            keyboardUnitsBinding.inputValueUnit.setText(order.getQtyUnits(pickItemCurrent.packSize) != 0 ? String.valueOf(order.getQtyUnits(pickItemCurrent.packSize)) : "");
            // Locale.US with four decimals keeps a point separator for the later parse; 2.5 shows
            // as 2.5000.
            keyboardUnitsBinding.inputValue.setText(order.quantityPicked != 0 ? String.format(Locale.US, "%.4f", order.quantityPicked) : "");
        }

        // Every digit key and the point key feed setFieldQty, which appends to the field chosen by
        // isCase and recomputes the total.
        keyboardUnitsBinding.t9Key1.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "1"));
        keyboardUnitsBinding.t9Key2.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "2"));
        keyboardUnitsBinding.t9Key3.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "3"));
        keyboardUnitsBinding.t9Key4.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "4"));
        keyboardUnitsBinding.t9Key5.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "5"));
        keyboardUnitsBinding.t9Key6.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "6"));
        keyboardUnitsBinding.t9Key7.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "7"));
        keyboardUnitsBinding.t9Key8.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "8"));
        keyboardUnitsBinding.t9Key9.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "9"));
        keyboardUnitsBinding.t9Key0.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "0"));
        keyboardUnitsBinding.t9KeyPoint.setOnClickListener(view -> setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "."));
        // The keyboard key closes the keypad without saving anything.
        keyboardUnitsBinding.keyboard.setOnClickListener(view -> {
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });

        // Tapping a field moves input to it: a bar hint marks the active field, the other hint is
        // cleared, and selectionInput moves the highlight.
        keyboardUnitsBinding.inputValueCase.setOnClickListener(view -> {
            keyboardUnitsBinding.inputValueCase.setHint("|");
            keyboardUnitsBinding.inputValueUnit.setHint("");
            isCase = true;
            selectionInput(true, keyboardUnitsBinding);
        });

        keyboardUnitsBinding.inputValueUnit.setOnClickListener(view -> {
            keyboardUnitsBinding.inputValueUnit.setHint("|");
            keyboardUnitsBinding.inputValueCase.setHint("");
            isCase = false;
            selectionInput(false, keyboardUnitsBinding);
        });

        // Clear empties the active field, and pressing it on a field that is already empty also
        // closes the keypad without saving. The trailing setFieldQty call with an empty string
        // only recomputes the total in cases mode and appends nothing in single mode.
        keyboardUnitsBinding.t9KeyClear.setOnClickListener(view -> {
            if (pickItemCurrent.packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits) {
                if (isCase) {
                    if (keyboardUnitsBinding.inputValueCase.getText().toString().equals("")) {
                        dialogKeyBoard.dismiss();
                        dialogKeyBoard.cancel();
                    }
                    keyboardUnitsBinding.inputValueCase.setText("");
                    keyboardUnitsBinding.inputValueCase.setHint("|");
                } else {
                    if (keyboardUnitsBinding.inputValueUnit.getText().toString().equals("")) {
                        dialogKeyBoard.dismiss();
                        dialogKeyBoard.cancel();
                    }
                    keyboardUnitsBinding.inputValueUnit.setText("");
                    keyboardUnitsBinding.inputValueUnit.setHint("|");
                }
            } else {
                if (keyboardUnitsBinding.inputValue.getText().toString().equals("")) {
                    dialogKeyBoard.dismiss();
                    dialogKeyBoard.cancel();
                }
                keyboardUnitsBinding.inputValue.setText("");
                keyboardUnitsBinding.inputValue.setHint("|");
            }
            setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "");
        });

        keyboardUnitsBinding.t9KeyDone.setOnClickListener(view -> {
            // In cases mode this is the computed total, not the typed case or unit text.
            String qtyToPick = String.valueOf(keyboardUnitsBinding.inputValue.getText()).trim();

            // Empty text, or text starting with a point, closes the keypad with no change. Other
            // text is parsed and saved as the new picked amount, so 2.5000 sets quantityPicked to
            // 2.5.
            if (qtyToPick.equals("") || qtyToPick.indexOf(".") == 0) {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
            } else {
                float value = Float.parseFloat(qtyToPick);
                setValueQtyPicked(order, "keyboard", value);
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
            }
        });

        // Backspace drops the last character of the active field. Only cases mode recomputes the
        // total afterwards, because single mode edits inputValue directly.
        keyboardUnitsBinding.t9KeyBackspace.setOnClickListener(v -> {
            String value;
            if (pickItemCurrent.packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits) {
                if (isCase) {
                    value = String.valueOf(keyboardUnitsBinding.inputValueCase.getText()).trim();
                    if (value.length() > 0)
                        value = value.substring(0, value.length() - 1);
                    keyboardUnitsBinding.inputValueCase.setText(value);
                } else {
                    value = String.valueOf(keyboardUnitsBinding.inputValueUnit.getText()).trim();
                    if (value.length() > 0)
                        value = value.substring(0, value.length() - 1);
                    keyboardUnitsBinding.inputValueUnit.setText(value);
                }
                setFieldQty(keyboardUnitsBinding.inputValueCase, keyboardUnitsBinding.inputValueUnit, keyboardUnitsBinding.inputValue, pickItemCurrent.packSize, "");
            } else {
                value = String.valueOf(keyboardUnitsBinding.inputValue.getText()).trim();
                if (value.length() > 0)
                    value = value.substring(0, value.length() - 1);
                keyboardUnitsBinding.inputValue.setText(value);
            }
        });

        dialogKeyBoard.show();
    }

    /**
     * inputValueHW and inputValueSW are the cases and units fields, and inputValue is the total
     * that Done reads. An empty value appends nothing and just refreshes the total; Clear and
     * Backspace rely on this.
     */
    public void setFieldQty(EditText inputValueHW, EditText inputValueSW, TextView inputValue, int packSize, String value) {
        boolean setValue = true;
        // In cases mode a second point is refused in the active field, and any other value is
        // appended before the total is rebuilt.
        if (packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits) {
            if (isCase) {
                if (!(value.equals(".") && (inputValueHW.getText().toString().contains(".")))) {
                    //Add the value to the string
                    inputValueHW.setText(inputValueHW.getText().toString().concat(value));
                }
            } else {
                if (!(value.equals(".") && (inputValueSW.getText().toString().contains(".")))) {
                    //Add the value to the string
                    inputValueSW.setText(inputValueSW.getText().toString().concat(value));
                }
            }
            String qtyCase = String.valueOf(inputValueHW.getText()).trim();
            // An empty field, or one starting with a point, counts as zero.
            float qtyCaseParsed = (qtyCase.equals("") || qtyCase.indexOf(".") == 0) ? 0 : Float.parseFloat(qtyCase);

            String qtyUnit = String.valueOf(inputValueSW.getText()).trim();
            float qtyUnitParsed = (qtyUnit.equals("") || qtyUnit.indexOf(".") == 0) ? 0 : Float.parseFloat(qtyUnit);
            // Units are rounded to a whole number before the total is formed.
            qtyUnitParsed = Math.round(qtyUnitParsed);

            // The total is cases plus units as a fraction of a pack: with cases 3, units 4 and
            // pack 6 it is 3 + 4/6 = 3.6667. Units are not capped at the pack size, so 8 units of
            // a 6-pack add 1.3333.
            inputValue.setText(String.format(Locale.US, "%.4f", qtyCaseParsed + (qtyUnitParsed / packSize)));
        } else {
            // Skip a second decimal point
            if (inputValue.getText().toString().contains(".") && value.equals("."))
                setValue = false;

            if (setValue) {
                // A point typed into an empty field becomes "0." so the text starts with a digit,
                // since Done treats text that starts with a point as empty.
                if (inputValue.getText().length() == 0 && value.equals(".")) {
                    inputValue.setText(inputValue.getText().toString().concat("0".concat(value)));
                } else {
                    inputValue.setText(inputValue.getText().toString().concat(value));
                }
            }
        }
    }

    /**
     * Highlights the active field: the selected panel gets the light grey background with white
     * text and hint, and the other panel gets white with grey text. Callers pass the new isCase
     * value so that the look and the input routing stay in step.
     */
    public void selectionInput(boolean isCaseParam, KeyboardUnitsBinding keyboardUnitsBinding) {
        keyboardUnitsBinding.inputCases.setBackgroundResource(isCaseParam ? R.drawable.rounded_keyboard_light_grey :
                R.drawable.rounded_keyboard_white);
        keyboardUnitsBinding.labelCases.setTextColor(isCaseParam ? whiteColor : lightGreyColor);
        keyboardUnitsBinding.inputValueCase.setTextColor(isCaseParam ? whiteColor : lightGreyColor);
        keyboardUnitsBinding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(isCaseParam ? lightGreyColor : whiteColor));
        keyboardUnitsBinding.inputValueCase.setHintTextColor(isCaseParam ? whiteColor : lightGreyColor);
        keyboardUnitsBinding.inputUnits.setBackgroundResource(isCaseParam ? R.drawable.rounded_keyboard_white :
                R.drawable.rounded_keyboard_light_grey);
        keyboardUnitsBinding.labelUnits.setTextColor(!isCaseParam ? whiteColor : lightGreyColor);
        keyboardUnitsBinding.inputValueUnit.setTextColor(!isCaseParam ? whiteColor : lightGreyColor);
        keyboardUnitsBinding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isCaseParam ? lightGreyColor : whiteColor));
        keyboardUnitsBinding.inputValueUnit.setHintTextColor(!isCaseParam ? whiteColor : lightGreyColor);
    }

    public void confirmQtyPicked(String action, Struct_Order order) {
        // Ask to confirm the last picked item's quantity when it is incomplete, otherwise run the action directly
        int lastPicked = pickTicketActivity.productPickTicketAdapter.currentLastPicked;
        int currentPicked = pickTicketActivity.productPickTicketAdapter.current;
        Struct_PickItem prevPick = lastPicked != -1 ? pickTicketActivity.productPickTicketAdapter.getPickItem(lastPicked) : null;
        // The prompt appears only when the setting is on, the item now being worked differs from
        // the last picked one, and that item's picked quantity differs from its required one, for
        // example 8 picked of 10.
        if (pickTicketActivity.WMSConfirmPrevPickedQty && (currentPicked != lastPicked && prevPick != null && prevPick.Qty != prevPick.QtyPicked)) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            String message = String.format(Locale.getDefault(), "%s Cant: %s?", prevPick.ItemName, AppMgr.decimalFormat.format(prevPick.QtyPicked));
            dialog = AppMgr.renderNewDialogPositiveNegative(pickTicketActivity.requireContext(), "", resources.getString(R.string.confirm), message, "WARNING");

            Button btnConfirm = dialog.findViewById(R.id.btnYes);
            // Yes goes ahead with the tapped action; Cancel leaves the quantity alone and pages
            // back to the last picked item.
            btnConfirm.setOnClickListener(v -> {
                AppMgr.disableView(v);
                operations(currentPicked, order, action);
                dialog.cancel();
                dialog.dismiss();
            });
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(v -> {
                AppMgr.disableView(v);
                pickTicketActivity.actionPaginate(lastPicked);
                dialog.cancel();
                dialog.dismiss();
            });
            // However the dialog closes, the soft keyboard is hidden.
            dialog.setOnDismissListener(dialogInterface -> pickTicketActivity.hideKeBoard());
            dialog.show();
        } else {
            operations(currentPicked, order, action);
        }
    }

    /**
     * position is a product list index, and it is set as that adapter's current before dispatch.
     */
    public void operations(int position, Struct_Order order, String action) {
        pickTicketActivity.productPickTicketAdapter.setCurrent(position);
        // Random-weight items picked by weight never use the buttons or keypad; any action opens
        // the weight detail for this order instead. An action string outside the three cases does
        // nothing.
        if ((pickItemCurrent.isRandomW && pickTicketActivity.WMSEnablePickWithWeight)) {
            pickTicketActivity.showDetailRW(pickItemCurrent, order.cOrderId);
        } else {
            switch (action) {
                case "less":
                    setValueQtyPicked(order, "less", 0);
                    break;

                case "add":
                    setValueQtyPicked(order, "add", 0);
                    break;

                case "keyboard":
                    customDialogKeypad(order);
                    break;
            }
        }
    }


    /**
     * Method to append values for total picked
     *
     * @param action Minus or Add value
     * @param reset  Set total value to
     */
    private void setValueQtyPicked(Struct_Order order, String action, float reset) {

        // Both flags are set before any check, so they stay set even when an over-pick is refused
        // below or a negative keypad value is rejected.
        pickItemCurrent.IsPicking = true;
        order.IsPicking = true;

        switch (action) {
            case "less":
                // Minus stops at zero and moves the item total with the order: 1 picked goes to 0
                // and the item total drops by one, while 0 picked stays 0.
                if (order.quantityPicked > 0) {
                    order.quantityPicked -= 1;
                    pickItemCurrent.QtyPicked -= 1;
                }
                break;

            case "add":
                // This is true when one more would take an order at or under its required quantity
                // past it. A row already over it, when extra is allowed, adds again without a warning.
                if (order.quantityPicked <= order.quantity && (order.quantityPicked + 1) > order.quantity) {
                    AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name), resources.getString(R.string.wmsGreaterAlert), "WARNING").show();
                    // With extra picking off, the warning is followed by an error sound, a redraw
                    // and a return before either count changes. With it on, the count goes past
                    // the requirement: for quantity 5 and picked 5, plus warns and then either
                    // stays at 5 or moves to 6.
                    if (!pickTicketActivity.WMSAllowPickExtraQty) {
                        AppMgr.CommAppMgr().PlaySoundS(false, pickTicketActivity.getContext());
                        notifyItemChanged(current);
                        pickTicketActivity.refreshItem();
                        return;
                    }
                }
                order.quantityPicked += 1;
                pickItemCurrent.QtyPicked += 1;
                break;

            case "keyboard":
                // A negative value only warns and then falls through to the redraw without
                // changing either count.
                if (reset < 0) {
                    AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name), resources.getString(R.string.wmsZero), "WARNING").show();
                    break;
                }

                // Unlike plus, the keypad warns on every value above the required quantity, not
                // only when crossing it.
                if (reset > order.quantity) {
                    AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name), resources.getString(R.string.wmsGreaterAlert), "WARNING").show();
                    if (!pickTicketActivity.WMSAllowPickExtraQty) {
                        AppMgr.CommAppMgr().PlaySoundS(false, pickTicketActivity.getContext());
                        notifyItemChanged(current);
                        pickTicketActivity.refreshItem();
                        return;
                    }
                }

                // Replace the order's previous picked quantity in the item total
                pickItemCurrent.QtyPicked = pickItemCurrent.QtyPicked - order.quantityPicked + reset;

                // Store the new picked quantity for the order
                order.quantityPicked = reset;
                // With an item total of 10, this order at 3 and a new value of 5, the item total
                // becomes 10 - 3 + 5 = 12 and the order holds 5.
                break;
        }

        // Each accepted change redraws the tapped row and asks the fragment to refresh its item
        // display.
        notifyItemChanged(current);
        pickTicketActivity.refreshItem();
    }

}
