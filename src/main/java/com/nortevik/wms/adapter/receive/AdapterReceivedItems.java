/*
 * Displays the purchase-order items being received as a list, and lets the user change each item's
 * received quantity or delete its random-weight captures. Tapping a row stores its position in
 * `current` and asks the fragment to show that item's detail. Quantity changes come from the +/-
 * path or from a numeric keypad dialog, and all of them end in `updateQtyFromButton`. That method
 * refreshes the row at `current`, the fragment's detail text and the fragment's item list. Items
 * are changed in place inside the list passed to the constructor, so the fragment and this adapter
 * see the same objects.
 */
package com.nortevik.wms.adapter.receive;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.KeyboardBinding;
import com.nortevik.wms.databinding.LayoutModalBinding;
import com.nortevik.wms.databinding.PoRowLayoutBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_PO_Item;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class AdapterReceivedItems extends RecyclerView.Adapter<AdapterReceivedItems.ViewHolder> {

    /**
     * Holds the caller's list by reference; quantityReceived, totalWeight and detailRandomWeight
     * are changed on these same objects, never on copies.
     */
    private final ArrayList<Struct_PO_Item> itemsReceived;
    ReceiveDetailFragment fragment;
    Context context;

    AlertDialog.Builder builder;
    AlertDialog dialog;
    /**
     * Position of the last tapped row, or -1 until a row is tapped; `updateQtyFromButton`
     * refreshes this row rather than locating the item it was given.
     */
    int current = -1;

    Resources resources;
    /**
     * All colors are looked up once here, so a theme or resource change made after construction is
     * not picked up.
     */
    int whiteColor, blueColor, lightGreyColor, greenColor, redColor, blueLightColor, selectedColor;
    int colorYellow, colorBlueDark;
    Dialog dialogKeyBoard;

    public AdapterReceivedItems(ArrayList<Struct_PO_Item> itemsReceived, ReceiveDetailFragment fragment) {
        this.itemsReceived = itemsReceived;
        this.fragment = fragment;
        // The fragment must already be attached, because its activity and resources are read here
        // and `context` is needed later to format strings while binding rows.
        this.context = fragment.getActivity();
        resources = fragment.getResources();
        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenNortevik);
        redColor = resources.getColor(R.color.mainRedNortevik);
        blueLightColor = resources.getColor(R.color.blueLight);
        selectedColor = resources.getColor(R.color.light_grey_bg);
        colorYellow = resources.getColor(R.color.colorWarning);
        colorBlueDark = resources.getColor(R.color.blueDark);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PoRowLayoutBinding binding = PoRowLayoutBinding.inflate(fragment.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Struct_PO_Item item = itemsReceived.get(position);
        holder.binding.itemId.setText(String.valueOf(item.code));
        holder.binding.name.setText(item.itemName);
        holder.binding.upcCode.setText(item.upcCode);
        holder.binding.category.setText(item.groupName);
        // Both labels use a localized format string that receives the number already formatted by
        // the shared decimal formatter.
        holder.binding.poQty.setText(String.format(Locale.getDefault(), context.getString(R.string.poQtyAndValue), AppMgr.decimalFormat.format(item.quantity)));
        holder.binding.qtyReceived.setText(String.format(Locale.getDefault(), context.getString(R.string.qtyReceivedAndValue), AppMgr.decimalFormat.format(item.quantityReceived)));
        // The random-weight marker is shown only for items flagged as random weight.
        holder.binding.itemRandomWeight.setVisibility(!item.isRandomWeight? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemsReceived.size();
    }

    /**
     * Handles three modes. In keypad mode the caller has already stored the new quantity, so it is
     * only raised to 0 if negative. An add is refused with a warning when extra quantity is not
     * allowed and received already equals ordered (ordered 10, received 10 stays 10; received 9
     * becomes 10). A remove decrements and stops at 0, so 0 stays 0.
     */
    public void updateQtyFromButton(Struct_PO_Item item, boolean isAdd, boolean isFromKeypad) {

        if (isFromKeypad) {
            if (item.quantityReceived < 0) {
                item.quantityReceived = 0;
            }
            System.out.println("is from Keypad");
        } else {
            if (isAdd) {
                if (!fragment.WMSAllowReceiveExtraQty && item.quantityReceived == item.quantity) {
                    AppMgr.renderNewDialogOk(fragment.requireContext(), "", fragment.getString(R.string.limitExceeded),
                            fragment.getString(R.string.wmsGreaterReceived), "WARNING").show();
                } else {
                    item.quantityReceived = item.quantityReceived + 1;
                }

            } else {
                item.quantityReceived = item.quantityReceived - 1;
                if (item.quantityReceived < 0) {
                    item.quantityReceived = 0;
                }
            }
        }
        // Every mode, including a refused add, continues from here to refresh the selected row,
        // the detail field and the fragment's list.
        notifyItemChanged(current);
        fragment.qtyDetailText.setText(String.valueOf(item.quantityReceived));
        fragment.updateItemsListWithItem(item);
    }

    /**
     * Delete the weight capture in the detail
     *
     * @param indexDetail is a array position
     */
    public void deleteDetailRandomWeight(Struct_PO_Item item, int indexDetail) {

        // Only one confirmation dialog is kept; any open one is closed before a new one is built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // indexDetail must be a valid index into the item's captures. The entry is read now so the
        // Yes handler can subtract its weight after removing it.
        Struct_DetailRandomWeight detail = item.detailRandomWeight.get(indexDetail);

        LayoutModalBinding layoutModal = LayoutModalBinding.inflate(fragment.getLayoutInflater(), null, false);
        layoutModal.content.setText(String.format(Locale.getDefault(), fragment.getString(R.string.confirmDeleteWeight), AppMgr.decimalFormat.format(detail.Weight)));
        layoutModal.tvTitle.setText(resources.getString(R.string.confirm));
        layoutModal.lineTop.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
        layoutModal.imageTitle.setColorFilter(colorYellow);

        builder = new AlertDialog.Builder(fragment.getContext());
        builder.setView(layoutModal.getRoot()).setPositiveButton(android.R.string.yes, (dialog, which) -> {

            // Removing a capture also takes its weight from the total and lowers the received
            // quantity by one through the remove path. Example: captures 2.5 and 3.0, total 5.5,
            // quantity 2; deleting index 0 leaves total 3.0 and quantity 1.
            item.detailRandomWeight.remove(indexDetail);
            item.totalWeight -= detail.Weight;
            updateQtyFromButton(item, false, false);
            System.out.println("DETAIL RW: " + item.detailRandomWeight.toString());
        }).setNegativeButton(android.R.string.no, (dialog, which) -> {
            //nothing
        });

        dialog = builder.create();
        // A created AlertDialog is expected to have a window; the rounded keypad background
        // replaces the default frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
        // The dialog buttons exist only once the dialog is shown, so they are styled in the show
        // listener. The No button gets a yellow rounded background 32 dp tall with 8 dp side
        // padding, and the Yes button gets dark blue text.
        dialog.setOnShowListener(dialogInterface -> {
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.btn_green_radius_four, null));
            negativeButton.setBackgroundTintList(ColorStateList.valueOf(colorYellow));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppMgr.CommAppMgr().getPixels(32, fragment.requireActivity()));
            negativeButton.setLayoutParams(params);
            int paddingHorizontal = AppMgr.CommAppMgr().getPixels(8, fragment.requireActivity());
            negativeButton.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
            negativeButton.setTextColor(whiteColor);
            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            neutralButton.setTextColor(colorBlueDark);
        });
        // Any way of closing this dialog, whether Yes, No or outside, asks the fragment to hide
        // its keyboard.
        dialog.setOnDismissListener(dialogInterface -> fragment.hideKeBoard());
        dialog.show();
    }

    //region Keypad
    public void customDialogKeypad(Struct_PO_Item item, boolean isRandomWeight) {
        // Keeps a single keypad dialog; a visible one is closed and replaced.
        if (dialogKeyBoard != null && dialogKeyBoard.isShowing()) {
            dialogKeyBoard.dismiss();
            dialogKeyBoard = null;
        }
        dialogKeyBoard = new Dialog(fragment.requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialogKeyBoard.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardBinding keyboardBinding = KeyboardBinding.inflate(fragment.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(keyboardBinding.getRoot());

        keyboardBinding.itemCodeKeyword.setText(item.code);
        keyboardBinding.inputValue.setText("");

        // For random-weight entry a scale icon at the start of the input marks the typed value as
        // a weight, not a count.
        if (isRandomWeight) {
            Drawable drawableScale = ResourcesCompat.getDrawable(resources, R.drawable.icon_weight, null);
            keyboardBinding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableScale, null, null, null);
        }
        keyboardBinding.itemNameKeyword.setText(item.itemName);

        if (keyboardBinding.inputValue.getText().toString().equals("")) {
            keyboardBinding.inputValue.setText(null);
        }

        keyboardBinding.itemCodeKeyword.setText(item.code);
        keyboardBinding.itemNameKeyword.setText(item.itemName);

        // Every digit and the point key append through `setFieldQty`, which enforces the
        // decimal-point rules.
        keyboardBinding.t9Key1.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "1"));
        keyboardBinding.t9Key2.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "2"));
        keyboardBinding.t9Key3.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "3"));
        keyboardBinding.t9Key4.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "4"));
        keyboardBinding.t9Key5.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "5"));
        keyboardBinding.t9Key6.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "6"));
        keyboardBinding.t9Key7.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "7"));
        keyboardBinding.t9Key8.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "8"));
        keyboardBinding.t9Key9.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "9"));
        keyboardBinding.t9Key0.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "0"));
        keyboardBinding.t9KeyPoint.setOnClickListener(v -> setFieldQty(keyboardBinding.inputValue, "."));

        // Tapping the keypad's root view closes it without applying the input.
        keyboardBinding.keyboard.setOnClickListener(v -> {
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
        });

        // On empty input Clear closes the keypad. Otherwise it empties the field and shows "|" as
        // a cursor-like hint.
        keyboardBinding.t9KeyClear.setOnClickListener(v -> {
            if (keyboardBinding.inputValue.getText().toString().equals("")) {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
            }
            keyboardBinding.inputValue.setText("");
            keyboardBinding.inputValue.setHint("|");
        });

        // Empty input, or input that begins with ".", closes the keypad without changing anything.
        // A trailing point such as "12." still parses to 12.0.
        keyboardBinding.t9KeyDone.setOnClickListener(v -> {
            String strQty = String.valueOf(keyboardBinding.inputValue.getText());
            strQty = strQty.trim();
            if (strQty.equals("") || (strQty.indexOf(".") == 0)) {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
                return;
            }
            float qtyFloat = Float.parseFloat(strQty);

            if (!isRandomWeight) {
                // For counted items, a value above the ordered quantity is refused with a warning
                // when extras are not allowed. The keypad still closes afterwards, and the
                // quantity stays as it was.
                if (!fragment.WMSAllowReceiveExtraQty && qtyFloat > item.quantity) {
                    AppMgr.renderNewDialogOk(fragment.requireContext(),"",fragment.getString(R.string.limitExceeded),
                            fragment.getString(R.string.wmsGreaterReceived),"WARNING").show();
                } else {
                    // The cast truncates toward zero, so 7.9 becomes 7 before the keypad-mode
                    // update runs.
                    item.quantityReceived = (int) qtyFloat;
                    updateQtyFromButton(item, false, true);
                }
            } else {
                // For random-weight items the value is passed to the fragment as a weight, along
                // with the text of the fragment's extra-data field; the quantity is not touched
                // here.
                fragment.createDetailRandomWeight(item,qtyFloat, "",fragment.binding.extraDataRW.getText().toString(), true);
            }
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
            fragment.hideKeBoard();
            // Refreshes every row, because the quantity or the weight captures of the item may
            // have changed.
            notifyDataSetChanged();
        });

        // Backspace removes the last character of the trimmed text, and does nothing on empty
        // input.
        keyboardBinding.t9KeyBackspace.setOnClickListener(v -> {

            String strQty = String.valueOf(keyboardBinding.inputValue.getText());
            strQty = strQty.trim();

            if (strQty.length() > 0) {
                strQty = strQty.substring(0, strQty.length() - 1);
            }
            keyboardBinding.inputValue.setText(strQty);
        });

        dialogKeyBoard.show();

    }


    /**
     * Appends a key to the input with at most one decimal point. A point on empty input becomes
     * "0.": "" + "." gives "0.", "0." + "." is ignored, and "0." + "5" gives "0.5". No length
     * limit is applied here.
     */
    private void setFieldQty(EditText inputValue, String number) {
        boolean canEnter;
        if (number.equals(".")) {
            if (!inputValue.getText().toString().contains(".")) {
                canEnter = true;
            } else {
                canEnter = false;
            }
        } else {
            canEnter = true;
        }
        if (canEnter) {
            if (inputValue.getText().length() == 0 && number.equals(".")) {
                String qtyHint = inputValue.getText().toString().concat("0.");
                inputValue.setText(qtyHint);
            } else {
                String qtyHint = inputValue.getText().toString().concat(number);
                inputValue.setText(qtyHint);
            }
        }
    }
    //endregion

    class ViewHolder extends RecyclerView.ViewHolder {
        PoRowLayoutBinding binding;

        ViewHolder(PoRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Ignores taps on rows without an adapter position, such as a row being removed.
            // Otherwise it records the selection, shows that item's detail and redraws all rows.
            binding.layoutItemPO.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                current = position;
                fragment.showItemDetail(itemsReceived.get(current), false);
                notifyDataSetChanged();
            });
        }
    }
}
