/*
 * Drives a RecyclerView of pick-ticket lines and the entry of picked quantities for them. Each row
 * shows an item's code, name, location, ordered and picked quantities, and its buttons, keypad
 * area and detail links all call back into this adapter. A tap goes through confirmQtyPicked and
 * operations, and from there to the on-screen keypad (customDialogKeypad with setFieldQty), to a
 * confirmation dialog, or straight to setValueQtyPicked. setValueQtyPicked changes QtyPicked and
 * then spreads it over the item's orders in recalculateQtyTicket, while random-weight items add or
 * remove weight records through createDetailRandomWeight and deleteDetailRandomWeight. The current
 * and currentLastPicked indexes track the selected row together with the owning
 * PickTicketFragment, and the filter resets them because they are positions in the displayed list.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemProductPickTicketBinding;
import com.nortevik.wms.databinding.KeyboardUnitsBinding;
import com.nortevik.wms.fragments.PickTicketFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps the full list in itemsBackup and the displayed, possibly filtered list in items. Every
 * position-based member (current, currentLastPicked, getPickItem and the notifyItemChanged calls)
 * refers to items.
 */
public class ItemPickTicketAdapter extends RecyclerView.Adapter<ItemPickTicketAdapter.ViewHolder> implements Filterable {

    /**
     * Original list handed to the constructor. Filtering always starts from it, so successive
     * searches never narrow an already filtered result.
     */
    private final ArrayList<Struct_PickItem> itemsBackup;
    /**
     * Displayed list. It starts as the same object as itemsBackup and is replaced by a new list
     * each time ItemFilter publishes results.
     */
    public ArrayList<Struct_PickItem> items;

    /**
     * Confirmation dialog for previous-pick checks and weight deletions. An open one is dismissed
     * before a new one is built, so this field tracks only the latest.
     */
    Dialog dialog;
    /**
     * The keypad dialog; it is set to null on Done, on the keyboard button and when a new keypad
     * replaces it.
     */
    Dialog dialogKeyBoard;

    /**
     * Index in items of the selected row, -1 for none. In force-no-skip mode before
     * forceNoSkipDone, only this row reacts to the add and less buttons, and skipItem moves it
     * forward after each pick.
     */
    public int current = -1;
    /**
     * The value current held before the last setCurrent call; confirmQtyPicked uses it to ask
     * about the previously selected item.
     */
    public int currentLastPicked = -1;
    /**
     * Compared with item.cUnitTypeScanned in setValueQtyPicked. Either this value or unitTypeCase
     * makes add count a whole step of 1 on QtyPicked rather than 1/packSize.
     */
    public int unitTypeDefault = -1;
    public int unitTypeCase = 3;
    /**
     * Which keypad field receives digits in case-and-unit mode: true for cases, false for units.
     */
    boolean isCase = true;
    /**
     * Set by customDialogKeypad. setFieldQty and the keypad handlers read it to choose
     * single-field entry when a weight is being typed.
     */
    boolean isWeight = false;

    Typeface face;
    Resources resources;
    Context context;
    Activity activity;
    Filter itemFilter;

    int whiteColor, blueColor, lightGreyColor, greenColor, redColor, blueLightColor, blueDarkColor, yellowColor, selectedColor;

    PickTicketFragment pickTicketActivity;

    /**
     * Both list fields get the same list object, so changes made to items before any filtering
     * also show in itemsBackup. Colours and the font are resolved once here, so binding a row does
     * no resource lookups for them. requireActivity means the fragment must be attached when the
     * adapter is created.
     */
    public ItemPickTicketAdapter(ArrayList<Struct_PickItem> items, PickTicketFragment pickTicketActivity) {
        this.itemsBackup = items;
        this.items = items;
        this.pickTicketActivity = pickTicketActivity;
        resources = pickTicketActivity.getResources();
        context = pickTicketActivity.getContext();
        activity = pickTicketActivity.requireActivity();

        whiteColor = ResourcesCompat.getColor(resources, R.color.white, null);
        blueColor = ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null);
        lightGreyColor = ResourcesCompat.getColor(resources, R.color.mainLightGreyNortevik, null);
        greenColor = ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null);
        redColor = ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null);
        blueLightColor = ResourcesCompat.getColor(resources, R.color.blueLight, null);
        blueDarkColor = ResourcesCompat.getColor(resources, R.color.blueDark, null);
        yellowColor = ResourcesCompat.getColor(resources, R.color.colorWarning, null);
        selectedColor = ResourcesCompat.getColor(resources, R.color.light_grey_bg, null);

        // Resources.getFont exists only from API 26; older devices load the font through
        // ResourcesCompat, which needs a non-null context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            face = resources.getFont(R.font.montserrat_semibold);
        else
            face = ResourcesCompat.getFont(Objects.requireNonNull(context), R.font.montserrat_semibold);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductPickTicketBinding binding = ItemProductPickTicketBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);

        // When the ticket is finished, the quantity layout is pinned to the bottom of the row. The
        // check runs only when a holder is created, so rows created before the flag changes keep
        // their layout.
        if (pickTicketActivity.pickTicketIsFinished) {
            RelativeLayout.LayoutParams paramsLY = (RelativeLayout.LayoutParams) binding.layoutQty.getLayoutParams();
            paramsLY.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.layoutQty.setLayoutParams(paramsLY);
        }

        binding.name.setTextSize(13);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The item is read at the holder's position when the row is bound. The click handlers ask
        // the holder for its position again at click time, while add and less compare current with
        // the position captured here at bind time.
        final Struct_PickItem item = items.get(holder.getAdapterPosition());

        // Status 4 turns the row into a read-only picked view; status 5 adds the reviewed
        // indicators. Both statuses also show the quantity recorded by the picker.
        boolean isPickedStatus = pickTicketActivity.pickTicketSelected.WMSPickStatusId == 4;
        boolean isCheckedStatus = pickTicketActivity.pickTicketSelected.WMSPickStatusId == 5;

        holder.binding.itemId.setText(String.valueOf(item.ItemCode));
        holder.binding.name.setText(item.ItemName);
        // The size is reset first because a recycled holder may still carry the smaller size. The
        // posted check runs after layout, when getLineCount is known, and shrinks names of three
        // or more lines to 10.
        holder.binding.name.setTextSize(13);
        holder.binding.name.post(() -> {
            int lineCount = holder.binding.name.getLineCount();
            if (lineCount >= 3) {
                holder.binding.name.setTextSize(10);
            }
        });
        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.Qty)));
        // A null location shows NA.
        holder.binding.itemLocationCode.setText(item.LocationCode!=null ? item.LocationCode : "NA");

        holder.binding.UM.setText(item.unitTypeFormat);
        // The unit label is hidden when the formatted unit type is empty; unitTypeFormat must be
        // non-null here.
        holder.binding.UM.setVisibility(item.unitTypeFormat.isEmpty() ? View.GONE : View.VISIBLE);

        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.UPCCode));
        holder.binding.itemRandomWeight.setVisibility(item.isRandomW ? View.VISIBLE : View.GONE);

        holder.binding.itemNote.setVisibility(item.ItemNote != null && !item.ItemNote.isEmpty() ? View.VISIBLE : View.GONE);

        if (isPickedStatus) {

            // Green only when QtyPicked equals Qty exactly; any shortfall or surplus shows red.
            holder.binding.qtyPicked.setTextColor(item.Qty == item.QtyPicked ? greenColor : redColor);
            holder.binding.qtyPicked.setTypeface(face);
            holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.QtyPicked)));
            holder.binding.qtyPicked.setGravity(Gravity.END);
            holder.binding.addBtn.setVisibility(View.GONE);
            holder.binding.lessBtn.setVisibility(View.GONE);

        } else {
            // Editable view: the plain picked number, with add and less buttons coloured by
            // setAppearanceQuantity.
            holder.binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.QtyPicked));
            holder.binding.addBtn.setVisibility(View.VISIBLE);
            holder.binding.lessBtn.setVisibility(View.VISIBLE);

            setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyPicked);
        }

        if(isCheckedStatus || isPickedStatus) {
            holder.binding.qtyBy.setText(String.format(Locale.getDefault(), "Qty Picker: %s", AppMgr.decimalFormat.format(item.QtyPickedByPicker)));
            holder.binding.qtyBy.setVisibility(View.VISIBLE);
        } else {
            holder.binding.qtyBy.setVisibility(View.GONE);
        }

        // Tapping the quantity opens the keypad. It is disabled in the picked status; otherwise it
        // is enabled when add buttons are on, or when the item is random-weight, which takes
        // weights even without the buttons.
        holder.binding.layoutQtyCasesAndUnits.setEnabled(!isPickedStatus && (pickTicketActivity.WMSPickEnableAddQtyButtons || item.isRandomW));
        holder.binding.qtyPicked.setEnabled(!isPickedStatus && (pickTicketActivity.WMSPickEnableAddQtyButtons || item.isRandomW));
        holder.binding.addBtn.setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);
        holder.binding.lessBtn.setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);

        // show keyboard cases and units
        if(item.packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits && (!item.isRandomW || !pickTicketActivity.WMSEnablePickWithWeight) && (!pickTicketActivity.WMSPickForceNoSkip || (pickTicketActivity.forceNoSkipDone && pickTicketActivity.WMSPickForceNoSkipAllowAnyQty))) {
            holder.binding.layoutQty.setVisibility(View.GONE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(item.getQtyCases()));
            holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(item.getQtyUnits()));
        } else {
            holder.binding.layoutQty.setVisibility(View.VISIBLE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // Events
        holder.binding.iconInfoItem.setOnClickListener((View v) -> {
            AppMgr.disableView(v);
            showDetailItem(item, holder.getAdapterPosition());
        });

        holder.binding.itemId.setOnClickListener((View v) -> {
            AppMgr.disableView(v);
            showDetailItem(item, holder.getAdapterPosition());
        });

        holder.binding.itemNote.setOnClickListener((View v) -> {
            AppMgr.disableView(v);
            showDetailItem(item, holder.getAdapterPosition());
        });

        holder.binding.name.setOnClickListener((View v) -> {
            AppMgr.disableView(v);
            showDetailItem(item, holder.getAdapterPosition());
        });

        // Toggling isReviewed redraws only this row; in status 5 the redraw switches the tag
        // colour and the check icon.
        holder.binding.itemTagLayout.setOnClickListener((View v) -> {
            AppMgr.disableView(v);
            item.isReviewed = !item.isReviewed;
            notifyItemChanged(holder.getAdapterPosition());
        });


        // While force-no-skip is pending, add on the current row asks to confirm the full ordered
        // quantity, and other rows ignore it. Afterwards the tap selects the row and goes through
        // confirmQtyPicked, but only when no-skip is off or editing is allowed.
        holder.binding.addBtn.setOnClickListener((View v) -> {
            if(pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
                if(current == position) {
                    confirmQuantityForItem(item, item.Qty);
                }
            } else {
                if(!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit) {
                    setCurrent(holder.getAdapterPosition());
                    confirmQtyPicked("add", item);
                }
            }
        });

        // Same gating as add, except that the pending case confirms zero.
        holder.binding.lessBtn.setOnClickListener((View v) -> {
            if(pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
                if(current == position) {
                    confirmQuantityForItem(item, 0);
                }
            } else {
                if(!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit) {
                    setCurrent(holder.getAdapterPosition());
                    confirmQtyPicked("less", item);
                }
            }
        });

        // Opens the keypad path only when force-no-skip is off, or when it is done and editing is
        // allowed.
        holder.binding.qtyPicked.setOnClickListener((View v) -> {
            if((!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.forceNoSkipDone) && (!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit)) {
                setCurrent(holder.getAdapterPosition());
                confirmQtyPicked("keyboard", item);
            }
        });

        holder.binding.layoutQtyCasesAndUnits.setOnClickListener((View v) -> {
            if((!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.forceNoSkipDone) && (!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit)) {
                setCurrent(holder.getAdapterPosition());
                confirmQtyPicked("keyboard", item);
            }
        });

        // Border for the current item while force no skip is pending, otherwise background by state
        if(current == holder.getAdapterPosition() && pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
            holder.binding.layoutPickTicket.setBackgroundResource(R.drawable.border_item_picked);
        } else {
            // Clearing the resource removes a border left on a recycled view before the state
            // colour is applied. Reviewed rows get the colour in status 5, and rows being picked
            // get it otherwise.
            holder.binding.layoutPickTicket.setBackgroundResource(0);
            if (isCheckedStatus) {
                holder.binding.layoutPickTicket.setBackgroundColor(item.isReviewed ? selectedColor : whiteColor);
            } else {
                holder.binding.layoutPickTicket.setBackgroundColor(item.IsPicking ? selectedColor : whiteColor);
            }
        }

        // Changing background color for reviewed Item
        if(isCheckedStatus) {
            holder.binding.layoutIndicatorChecked.setVisibility(View.VISIBLE);
            if(item.isReviewed) {
                holder.binding.itemTagLayout.setCardBackgroundColor(ColorStateList.valueOf(greenColor));
                holder.binding.ivIndicatorChecked.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.check, null));
            } else {
                holder.binding.itemTagLayout.setCardBackgroundColor(ColorStateList.valueOf(lightGreyColor));
                holder.binding.ivIndicatorChecked.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_unchecked, null));
            }
        } else {
            holder.binding.layoutIndicatorChecked.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Selects the row and opens the fragment's item detail. Under force-no-skip, before it is done
     * only the current row may open its detail; once it is done, any row may.
     */
    public void showDetailItem(Struct_PickItem item, int position) {
        if(!pickTicketActivity.WMSPickForceNoSkip || ((!pickTicketActivity.forceNoSkipDone && (current == position)) || pickTicketActivity.forceNoSkipDone)) {
            setCurrent(position);
            pickTicketActivity.showDetailItem(item, position);
        }
    }

    @Override
    public Filter getFilter() {
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    /**
     * The position is in the displayed list, so after a filter the same index can name a different
     * item than in itemsBackup.
     */
    public Struct_PickItem getPickItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces any open keypad. orderId is passed to createDetailRandomWeight as the order to
     * weigh, or -1 to let the item choose.
     */
    public void customDialogKeypad(Struct_PickItem item, boolean isWeight, int orderId) {
        // An already showing keypad is closed and dropped before a new one is built, so only one
        // keypad is tracked at a time.
        if (dialogKeyBoard != null && dialogKeyBoard.isShowing()) {
            dialogKeyBoard.dismiss();
            dialogKeyBoard = null;
        }

        dialogKeyBoard = new Dialog(Objects.requireNonNull(context), R.style.CustomDialog);
        Objects.requireNonNull(dialogKeyBoard.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardUnitsBinding binding = KeyboardUnitsBinding.inflate(pickTicketActivity.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(binding.getRoot());

        // isWeight and isCase are fields because setFieldQty and the key handlers read them. Each
        // opening starts on the cases field.
        this.isWeight = isWeight;
        isCase = true;
        selectionInput(true, binding);

        binding.itemNameKeyword.setText(item.ItemName);
        binding.itemCodeKeyword.setText(item.ItemCode);
        binding.itemQtyKeyword.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.Qty)));

        // Zero shows as an empty field, so typing starts fresh. Any comma becomes a dot, the
        // separator Double.parseDouble accepts when Done reads the field back.
        String qtyPicked = item.QtyPicked == 0 ? "" : AppMgr.decimalFormat.format(item.QtyPicked).replace(",", ".");

        if(!isWeight) {
            // Single-field mode: one input holds the picked quantity directly.
            if ((item.packSize == 1 || !pickTicketActivity.WMSEnableKeyPadCasesAndUnits)) {
                binding.layoutUnits.setVisibility(View.GONE);
                binding.inputValue.setText(item.QtyPicked == 0 ? "" : qtyPicked);
            } else {
                // Case-and-unit mode: the point key is disabled, so both fields hold whole
                // numbers. inputValue keeps the combined value in four decimals, which is what
                // Done parses.
                binding.t9KeyPoint.setEnabled(false);
                binding.inputValueCase.setText(item.getQtyCases() == 0 ? "" : String.valueOf(item.getQtyCases()));
                binding.inputValueUnit.setText(item.getQtyUnits() == 0 ? "" : String.valueOf(item.getQtyUnits()));
                binding.inputValue.setText(item.QtyPicked == 0 ? "" : String.format(Locale.US, "%.4f", item.QtyPicked));
            }
        } else {
            // Weight mode always starts empty, because each Done adds a new weight record rather
            // than editing QtyPicked.
            binding.layoutUnits.setVisibility(View.GONE);
            binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.icon_weight, null), null, null, null);
            binding.inputValue.setText("");
        }

        // Every digit and the point go through setFieldQty, which picks the target field from
        // isCase and isWeight.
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

        binding.keyboard.setOnClickListener((View v) -> {
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });

        // Tapping a field moves the caret hint and the highlighted style to it, and later digits
        // go there.
        binding.inputValueCase.setOnClickListener(v -> {
            binding.inputValueCase.setHint("|");
            binding.inputValueUnit.setHint("");
            isCase = true;
            selectionInput(true, binding);
        });

        binding.inputValueUnit.setOnClickListener(v -> {
            binding.inputValueUnit.setHint("|");
            binding.inputValueCase.setHint("");
            isCase = false;
            selectionInput(false, binding);
        });

        binding.t9KeyClear.setOnClickListener(view -> {

            // In case-and-unit mode, Clear empties only the active field, and pressing it on a
            // field that is already empty also closes the keypad. The trailing setFieldQty call
            // with an empty value recomputes the combined total: clearing 6 units with 2 cases and
            // packSize 12 turns 2.5000 into 2.0000.
            if (item.packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits && !isWeight) {
                if (isCase) {
                    if (binding.inputValueCase.getText().toString().equals("")) {
                        dialogKeyBoard.dismiss();
                        dialogKeyBoard.cancel();
                    }

                    binding.inputValueCase.setText("");
                    binding.inputValueCase.setHint("|");
                } else {
                    if (binding.inputValueUnit.getText().toString().equals("")) {
                        dialogKeyBoard.dismiss();
                        dialogKeyBoard.cancel();
                    }

                    binding.inputValueUnit.setText("");
                    binding.inputValueUnit.setHint("|");
                }
            } else {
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

            // inputValue always holds the value to submit: typed directly in single-field and
            // weight mode, or computed by setFieldQty from cases and units.
            String inputValue = String.valueOf(binding.inputValue.getText()).trim();

            // Empty input, or input starting with a point, closes the keypad without changing
            // anything.
            if(inputValue.equals("") || inputValue.indexOf(".") == 0) {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
                return;
            }

            // Quantities go to setValueQtyPicked as a keyboard assignment. Weights become a
            // random-weight record coded with the text in the fragment's extraDataRW field and
            // assigned to orderId.
            double quantity = Double.parseDouble(inputValue);

            if (!isWeight) {
                setValueQtyPicked(item, "keyboard", quantity);
            } else {
                createDetailRandomWeight(item, quantity, "", pickTicketActivity.binding.extraDataRW.getText().toString(), orderId);
            }

            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });

        binding.t9KeyBackspace.setOnClickListener((View v) -> {
            String txt;

            // Backspace removes the last character of the active field. In case-and-unit mode the
            // total is recomputed, so inputValue stays in step with the two fields.
            if(item.packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits && !isWeight) {

                if(isCase) {
                    txt = String.valueOf(binding.inputValueCase.getText()).trim();
                    if (txt.length() > 0) {
                        txt = txt.substring(0, txt.length() - 1);
                    }
                    binding.inputValueCase.setText(txt);
                } else {
                    txt = String.valueOf(binding.inputValueUnit.getText()).trim();
                    if (txt.length() > 0) {
                        txt = txt.substring(0, txt.length() - 1);
                    }
                    binding.inputValueUnit.setText(txt);
                }

                setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue,  item.packSize , "");

            } else {
                txt = String.valueOf(binding.inputValue.getText()).trim();
                if (txt.length() > 0) {
                    txt = txt.substring(0, txt.length() - 1);
                }
                binding.inputValue.setText(txt);
            }
        });

        // Runs however the keypad closes, so the camera scanner resumes and the soft keyboard
        // hides every time.
        dialogKeyBoard.setOnDismissListener(dialogInterface -> {
            pickTicketActivity.resumeCameraScanner();
            pickTicketActivity.hideKeBoard();
        });

        dialogKeyBoard.show();
    }

    /**
     * Highlights the active keypad field: it gets the grey background with white text, and the
     * other field gets the white background with grey text.
     */
    public void selectionInput(boolean isCase, KeyboardUnitsBinding binding) {

        // backgroundInputCase
        binding.inputCases.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        binding.labelCases.setTextColor(isCase ? whiteColor: lightGreyColor);
        binding.inputValueCase.setTextColor(isCase ? whiteColor: lightGreyColor);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(isCase ? lightGreyColor : whiteColor));
        binding.inputValueCase.setHintTextColor(isCase ? whiteColor: lightGreyColor);

        // backgroundInputUnit
        binding.inputUnits.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_white : R.drawable.rounded_keyboard_light_grey);
        binding.labelUnits.setTextColor(!isCase ? whiteColor: lightGreyColor);
        binding.inputValueUnit.setTextColor(!isCase ? whiteColor: lightGreyColor);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isCase ? lightGreyColor : whiteColor));
        binding.inputValueUnit.setHintTextColor(!isCase ? whiteColor: lightGreyColor);
    }

    /**
     * In case-and-unit mode (packSize above 1, setting on, not weighing), value is appended to the
     * active field and actual receives cases + units / packSize in four decimals. For example, 2
     * cases and 6 units with packSize 12 give 2 + 6/12 = 2.5000. Units are rounded to whole
     * numbers, and a blank or point-led field counts as 0. In any other mode, value is appended to
     * actual directly.
     */
    public void setFieldQty(EditText inputValueCase, EditText inputValueUnit, TextView actual, int packSize, String value) {
        float quantity;
        if (packSize > 1 && pickTicketActivity.WMSEnableKeyPadCasesAndUnits && !isWeight) {
            if (isCase) {
                // A second point in the same field is ignored.
                if (!value.equals(".") || !inputValueCase.getText().toString().contains(".")) {
                    inputValueCase.setText(inputValueCase.getText().toString().concat(value));
                }
            } else {
                if (!value.equals(".") || !inputValueUnit.getText().toString().contains(".")) {
                    inputValueUnit.setText(inputValueUnit.getText().toString().concat(value));
                }
            }
            String strCase = String.valueOf(inputValueCase.getText()).trim();
            float qtyCase = Float.parseFloat(strCase.equals("") || strCase.indexOf(".") == 0 ? "0" : strCase);

            String strUnit = String.valueOf(inputValueUnit.getText()).trim();
            // Float arithmetic: with packSize 3, 1 case and 1 unit come out as 1.3333 after
            // formatting.
            float qtyUnit = Math.round( Float.parseFloat(strUnit.equals("") || strUnit.indexOf(".") == 0  ? "0" : strUnit) );

            quantity = qtyCase + (qtyUnit/packSize);

            actual.setText(String.format(Locale.US,"%.4f", quantity));
        } else {

            // Single-field mode keeps at most one point, and a point typed into an empty field
            // becomes 0. instead.
            if( value.equals(".") && actual.getText().toString().contains(".") ) {
                return;
            }

            if(actual.getText().length() == 0 && value.equals(".")) {
                actual.setText(actual.getText().toString().concat("0."));
            } else {
                actual.setText(actual.getText().toString().concat(value));
            }
        }
    }

    // Picking operations add, less and keyboard
    public void setValueQtyPicked(Struct_PickItem item, String type, double qtyKeyboard) {
        // The item and each of its orders are marked as being picked before any check, so even a
        // rejected change leaves these flags set.
        item.IsPicking = true;

        AppMgr.CommAppMgr().HideAlertMessage();

        if(item.detail != null) {
            for (Struct_Order orden : item.detail) {
                orden.IsPicking = true;
            }
        }

        switch (type) {
            case "add": // action to Add Qty

                // Verify if is selected units or same unit as the Item for add by one unit
                if(item.cUnitTypeScanned == unitTypeDefault || item.cUnitTypeScanned == unitTypeCase) {
                    // Going past Qty shows the warning only on the step from exactly Qty to Qty +
                    // 1. Without permission for extra quantity, and unless the item was added, the
                    // row is refreshed, a failure sound plays and the method returns before
                    // skipItem, so a blocked add does not advance the current row.
                    if (item.QtyPicked + 1 > item.Qty) {
                        if(item.QtyPicked + 1 == item.Qty + 1) {
                            String msg = resources.getString(R.string.wmsGreaterAlert);
                            AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name), msg, "WARNING").show();
                        }
                        if(!pickTicketActivity.WMSAllowPickExtraQty && !item.isAdded) {
                            notifyItemChanged(current);
                            pickTicketActivity.refreshQtyPicketDetailItem();
                            AppMgr.CommAppMgr().PlaySoundS(false,context);
                            return;
                        }
                    }
                    item.QtyPicked = item.QtyPicked + 1;
                } else {
                    // A count within 0.01 of a whole unit is snapped, so it can equal Qty exactly.
                    double units = item.QtyPicked * item.packSize + 1;
                    // Example: packSize 3 and QtyPicked 1.3333 from the keypad give 1.3333 * 3 + 1
                    // = 4.9999, which snaps to 5, giving 5 / 3 ≈ 1.6667. This path makes no
                    // comparison with Qty.
                    item.QtyPicked = (Math.abs(units - Math.rint(units)) < 0.01 ? Math.rint(units) : units) / item.packSize;
                }

                recalculateQtyTicket(item);

                break;

            case "less": // action to Subtract Qty

                // Less always takes a whole 1 and is skipped when it would go below zero, so
                // QtyPicked 0.5 stays 0.5. Unlike a blocked add, skipItem still runs afterwards.
                if(item.QtyPicked - 1 >= 0) {
                    item.QtyPicked = item.QtyPicked - 1;
                    recalculateQtyTicket(item);
                }

                break;

            case "keyboard": // action to Assign Qty

                // Keyboard assigns the value directly. Any value above Qty shows a warning, and
                // whether it is kept depends on WMSAllowPickExtraQty or item.isAdded, as for add.
                // A negative value only shows the zero warning and leaves QtyPicked unchanged.
                if (qtyKeyboard >= 0) {
                    if (qtyKeyboard > item.Qty) {
                        String msg = resources.getString(R.string.wmsGreaterAlert);
                        AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name),msg,"WARNING").show();
                        if(!pickTicketActivity.WMSAllowPickExtraQty && !item.isAdded) {
                            notifyItemChanged(current);
                            pickTicketActivity.refreshQtyPicketDetailItem();
                            AppMgr.CommAppMgr().PlaySoundS(false,context);
                            return;
                        }
                    }
                    item.QtyPicked = qtyKeyboard;

                    recalculateQtyTicket(item);
                }  else {
                    String msg = resources.getString(R.string.wmsZero);
                    AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name),msg,"WARNING").show();
                }

                break;
        }

        // Redraws the current row and refreshes the fragment's detail. Under pending
        // force-no-skip, it also moves on to the next row.
        notifyItemChanged(current);
        pickTicketActivity.refreshQtyPicketDetailItem();
        skipItem();
    }

    public void skipItem() {
        // Acts only during pending force-no-skip: current advances by one but stops at the last
        // index, so with 5 items current 4 stays 4. The whole list rebinds because the border
        // moves from one row to another.
        if(pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
            if(current < (getItemCount() - 1)) {
                current = current + 1;
            }
            pickTicketActivity.scrollToCenter(current);
            notifyDataSetChanged();
        }
    }

    /**
     * Callers set current to the tapped row first, so currentLastPicked is the row selected before
     * it. With WMSConfirmPrevPickedQty on, leaving a row whose QtyPicked differs from Qty asks for
     * confirmation. Yes goes on with the new row, and Cancel returns to the previous row, paging
     * in full-screen view and scrolling otherwise. In every other case, operations runs at once.
     */
    public void confirmQtyPicked(String type, Struct_PickItem item) {
        Struct_PickItem lastItem = null;

        if(currentLastPicked != -1) {
            lastItem = items.get(currentLastPicked);
        }

        if(pickTicketActivity.WMSConfirmPrevPickedQty && current != currentLastPicked && lastItem != null && (lastItem.Qty != lastItem.QtyPicked)) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

            String message = String.format(Locale.getDefault(), resources.getString(R.string.assignQuantity), lastItem.ItemName, AppMgr.decimalFormat.format(lastItem.QtyPicked));
            dialog = AppMgr.renderNewDialogPositiveNegative(context, "", resources.getString(R.string.confirm), message, "WARNING");

            Button btnYes = dialog.findViewById(R.id.btnYes);
            btnYes.setOnClickListener((View v) -> {
                AppMgr.disableView(v);
                operations(current, item, type);
                dialog.cancel();
                dialog.dismiss();
            });

            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener((View v) -> {
                AppMgr.disableView(v);
                if (pickTicketActivity.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    pickTicketActivity.actionPaginate(currentLastPicked);
                } else {
                    pickTicketActivity.binding.recyclerTicket.scrollToPosition(currentLastPicked);
                    setCurrent(currentLastPicked);
                }
                dialog.cancel();
                dialog.dismiss();
            });

            dialog.setOnDismissListener(dialogInterface -> pickTicketActivity.hideKeBoard());
            dialog.show();
        } else {
            operations(current, item, type);
        }
    }

    /**
     * Yes assigns qty through setValueQtyPicked as a keyboard entry, so the same Qty and
     * extra-quantity checks apply. The add paths pass Qty and the less paths pass 0.
     */
    public void confirmQuantityForItem(Struct_PickItem item, double qty) {
        // Mostrar un AlertDialog para confirmar el cambio de cantidad
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(String.format(Locale.getDefault(), "%s. %s ?", item.ItemName, AppMgr.decimalFormat.format(qty)));
        builder.setCancelable(true);
        builder.setPositiveButton(
                context.getString(R.string.yes),
                (dialog, id) -> setValueQtyPicked(item, "keyboard", qty));
        builder.setNegativeButton(
                context.getString(R.string.cancel),
                (dialog, id) -> dialog.cancel());

        // Mostrar el AlertDialog
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Records one weighed unit: a new weight record, plus the weight and one unit added to the
     * item, mirrored on the chosen order. Every outcome ends by reopening the item detail and the
     * weight list for orderId. item.detail must be non-null here, since it is iterated without a
     * check.
     */
    public void createDetailRandomWeight(Struct_PickItem item, double weight, String comment, String code, int orderId) {
        item.IsPicking = true;
        AppMgr.CommAppMgr().HideAlertMessage();

        boolean error = false;

        // Item-level limit: the warning shows once QtyPicked has reached Qty. Without permission
        // for extra quantity, and unless the item was added, nothing is recorded.
        if (item.QtyPicked + 1 > item.Qty) {
            if(item.QtyPicked >= item.Qty) {
                AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name), resources.getString(R.string.wmsGreaterAlert),"WARNING").show();
            }
            if(!pickTicketActivity.WMSAllowPickExtraQty && !item.isAdded) {
                notifyItemChanged(current);
                pickTicketActivity.showDetailItem(item, current);
                pickTicketActivity.showDetailRW(item, orderId);
                AppMgr.CommAppMgr().PlaySoundS(error,context);
                return;
            }
        }

        // -1 lets the item choose the order.
        int orderIdToAssignWeight = orderId;
        if(orderId == -1) {
            orderIdToAssignWeight = item.getOrderIdToAssignWeight();
        }

        Struct_Order orderToAssign = null;

        // If no order has the id, the weight is still stored on the item with that id, but no
        // order total changes.
        for (Struct_Order orden : item.detail) {
          if(orden.cOrderId == orderIdToAssignWeight) {
              orderToAssign = orden;
              break;
          }
        }

        // Order-level limit, checked only while the item is still below Qty. A unit that would
        // push the chosen order past its own quantity warns at exact equality and is refused under
        // the same permission rule. Example: order quantity 2 with 2 picked, item at 3 of 5: the
        // warning shows, and the unit is refused unless extra quantity is allowed.
        if(orderToAssign != null && (orderToAssign.quantityPicked + 1 > orderToAssign.quantity) && (item.QtyPicked < item.Qty)) {
            if(orderToAssign.quantityPicked == orderToAssign.quantity) {
                AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), "", resources.getString(R.string.app_name), resources.getString(R.string.wmsGreaterAlert),"WARNING").show();
            }
            if(!pickTicketActivity.WMSAllowPickExtraQty && !item.isAdded) {
                notifyItemChanged(current);
                pickTicketActivity.showDetailItem(item, current);
                pickTicketActivity.showDetailRW(item, orderId);
                AppMgr.CommAppMgr().PlaySoundS(error,context);
                return;
            }
        }

        // The record takes its line number from item.getNewLineNumberRandomWeight and stores the
        // order it counts toward.
        Struct_DetailRandomWeight newDetailRW = new Struct_DetailRandomWeight(weight, comment, code, item.getNewLineNumberRandomWeight());
        newDetailRW.cOrderId = orderIdToAssignWeight;
        item.detailRandomWeight.add(newDetailRW);

        // Add the weight and one picked unit to the item
        item.Weight += weight;
        // Rounding to five places through Double.toString and BigDecimal drops binary noise from
        // repeated sums: 0.1 + 0.2 gives 0.30000000000000004, which is stored as 0.3.
        item.Weight = (new BigDecimal(Double.toString(item.Weight))).setScale(5, RoundingMode.HALF_UP).doubleValue();
        item.QtyPicked = item.QtyPicked + 1f;

        if(orderToAssign != null) {
            orderToAssign.quantityPicked = orderToAssign.quantityPicked + 1f;
            orderToAssign.weight += weight;
            orderToAssign.weight = (new BigDecimal(Double.toString(orderToAssign.weight))).setScale(5, RoundingMode.HALF_UP).doubleValue();
            orderToAssign.IsPicking = true;
        }

        notifyItemChanged(current);
        pickTicketActivity.showDetailItem(item, current);
        pickTicketActivity.showDetailRW(item, orderId);
    }

    /**
     * Asks before removing a weight record. On Yes, if at least one unit is picked, the record
     * stays in detailRandomWeight but is marked inactive. Its weight and one unit come off the
     * item and off the order with the same cOrderId, and every order is flagged as being picked.
     */
    public void deleteDetailRandomWeight(Struct_PickItem item, int indexDetailSelected, int orderId) {
        if (dialog != null  && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        item.IsPicking = true;

        Struct_DetailRandomWeight detailToDelete = item.detailRandomWeight.get(indexDetailSelected);

        String message = String.format(Locale.getDefault(), pickTicketActivity.getString(R.string.confirmDeleteWeight), AppMgr.decimalFormat.format(detailToDelete.Weight));
        dialog = AppMgr.renderNewDialogPositiveNegative(context,  "", resources.getString(R.string.confirm), message, "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener((View v) -> {
            if (item.QtyPicked - 1 >= 0) {
                detailToDelete.isActive = 0;
                item.Weight -= detailToDelete.Weight;
                item.QtyPicked -= 1f;

                for (Struct_Order order : item.detail) {
                    order.IsPicking = true;
                    if(order.cOrderId == detailToDelete.cOrderId) {
                        order.quantityPicked -= 1f;
                        order.weight -= detailToDelete.Weight;
                    }
                }

                notifyItemChanged(current);
                pickTicketActivity.refreshQtyPicketDetailItem();
                pickTicketActivity.showDetailRW(item, orderId);
            }
            dialog.cancel();
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialogInterface -> pickTicketActivity.hideKeBoard());
        dialog.show();
    }

    /**
     * Applies a tap to the row at position. Calling setCurrent with the index that is already
     * current makes currentLastPicked equal current, so a next tap on this same row skips the
     * previous-item question, and a tap on another row asks about this one. With any quantity
     * allowed, or for added items, weighed items open the weight list, keyboard opens the keypad,
     * and add or less change QtyPicked. Otherwise add and less only confirm the full quantity or
     * zero, and keyboard does nothing.
     */
    public void operations (int position, Struct_PickItem item, String type) {
        setCurrent(position);
        if(pickTicketActivity.WMSPickForceNoSkipAllowAnyQty || item.isAdded) {
            // show WeightDialog
            if(item.isRandomW && pickTicketActivity.WMSEnablePickWithWeight) {
                pickTicketActivity.showDetailItem(item, position);
                pickTicketActivity.showDetailRW(item, -1);
            } else {
                if (type.equals("keyboard")) {
                    customDialogKeypad(item, false, -1);
                } else {
                    setValueQtyPicked(item, type,0f);
                }
            }
        } else {
            switch (type) {
                case "add": // action to add qty
                    confirmQuantityForItem(item, item.Qty);
                    break;
                case "less": // action to less qty
                    confirmQuantityForItem(item, 0);
                    break;
            }
        }
    }

    /**
     * Spreads item.QtyPicked over its orders. At or above Qty, every order is filled to its
     * quantity and the surplus is shared: Qty 10 over orders 4, 3, 3 with 15 picked gives diff 5
     * and a whole share of floor(5/3) = 1 each. That leaves 2 for addSurplusQtyTicketOrders, which
     * puts one on each of the first two orders, giving 6, 5, 4. Below Qty, all orders restart at 0
     * and are refilled in turns.
     */
    private void recalculateQtyTicket(Struct_PickItem item) {
        if( item.detail != null && item.detail.size() > 0 ) {

            if (item.QtyPicked >= item.Qty) {

                double qtyPicked = item.QtyPicked;
                double diff = qtyPicked - item.Qty ;
                double avg = diff / item.detail.size();
                double wholePart = Math.floor(avg);

                for (Struct_Order order : item.detail) {

                    order.quantityPicked = order.quantity;

                    if (diff > 0) {
                        order.quantityPicked += wholePart;
                        diff -= wholePart;
                    }
                }

                // qtyPicked - diff equals Qty, so the leftover is counted from the ordered total;
                // this matches the filled orders when their quantities add up to Qty.
                if (diff > 0) {
                    addSurplusQtyTicketOrders(item, qtyPicked - diff);
                }

                if (pickTicketActivity.orderPickTicketAdapter != null) {
                    pickTicketActivity.orderPickTicketAdapter.notifyDataSetChanged();
                }
            } else {
                for (Struct_Order order : item.detail) {
                    order.quantityPicked = 0.0d;
                }
                recalculateQtyTicketOrders(item, 0);
            }
        }
    }

    /**
     * Each pass gives every order still below its quantity one unit, or the fractional remainder
     * when no more than one is left. Passes repeat while something is left and the last pass gave
     * anything out. Example: orders of 2 and 1 with 2.5 picked: pass one gives 1 and 1 (total 2),
     * pass two gives the first order 0.5, and addSurplusQtyTicketOrders then has nothing left to
     * add. Result: 1.5 and 1.
     */
    private void recalculateQtyTicketOrders(Struct_PickItem item, double qtyRecalculated) {
        boolean flag = false;
        for (Struct_Order order : item.detail) {
            if (order.quantityPicked < order.quantity) {
                if(qtyRecalculated < item.QtyPicked) {
                    if ((item.QtyPicked - qtyRecalculated) > 1) {
                        order.quantityPicked += 1;
                        qtyRecalculated += 1;
                    } else {
                        order.quantityPicked += item.QtyPicked - qtyRecalculated;
                        qtyRecalculated += item.QtyPicked - qtyRecalculated;
                    }
                    flag = true;
                }
            }
        }

        // If no order could take more, the rest is treated as surplus and handed out regardless of
        // order quantities.
        if(qtyRecalculated < item.QtyPicked && flag) {
            recalculateQtyTicketOrders(item, qtyRecalculated);
        } else {
            addSurplusQtyTicketOrders(item, qtyRecalculated);
            if (pickTicketActivity.orderPickTicketAdapter != null) {
                pickTicketActivity.orderPickTicketAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hands out the remainder one unit at a time in list order, ignoring order quantities, and
     * recurses until the total reaches QtyPicked. It relies on a non-empty detail list, which
     * recalculateQtyTicket checks. Example: 2.5 left over three orders gives +1, +1, +0.5.
     */
    private void addSurplusQtyTicketOrders(Struct_PickItem item, double qtyRecalculated) {

        for (Struct_Order order : item.detail) {
            if(qtyRecalculated < item.QtyPicked) {
                if ((item.QtyPicked - qtyRecalculated) > 1) {
                    order.quantityPicked += 1;
                    qtyRecalculated += 1;
                } else {
                    order.quantityPicked += item.QtyPicked - qtyRecalculated;
                    qtyRecalculated += item.QtyPicked - qtyRecalculated;
                }
            } else {
                break;
            }
        }

        if(qtyRecalculated < item.QtyPicked) {
            addSurplusQtyTicketOrders(item, qtyRecalculated);
        } else {
            if (pickTicketActivity.orderPickTicketAdapter != null) {
                pickTicketActivity.orderPickTicketAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Grey when nothing is picked, green when QtyPicked equals Qty exactly, and red for any other
     * amount, short or over.
     */
    public void setAppearanceQuantity(Struct_PickItem pick, Button btnAdd, Button btnSubtract, TextView actual) {
        if(pick.QtyPicked == 0) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_default);
            btnSubtract.setBackgroundResource(R.drawable.btn_circle_default);
            btnAdd.setTextColor(lightGreyColor);
            btnSubtract.setTextColor(lightGreyColor);
            actual.setTextColor(lightGreyColor);
        } else if(pick.QtyPicked == pick.Qty) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_green);
            btnSubtract.setBackgroundResource(R.drawable.btn_circle_green);
            btnAdd.setTextColor(whiteColor);
            btnSubtract.setTextColor(whiteColor);
            actual.setTextColor(blueColor);
        } else {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_red);
            btnSubtract.setBackgroundResource(R.drawable.btn_circle_red);
            btnAdd.setTextColor(whiteColor);
            btnSubtract.setTextColor(whiteColor);
            actual.setTextColor(blueColor);
        }
    }

    /**
     * Shifts the old selection into currentLastPicked; publishResults is the one place that resets
     * both directly.
     */
    public void setCurrent(int current) {
        this.currentLastPicked = this.current;
        this.current = current;
    }

    /**
     * Holds the row binding, so onBindViewHolder reaches its views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductPickTicketBinding binding;

        ViewHolder(ItemProductPickTicketBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    /**
     * Searches itemsBackup, never the displayed list, so each search starts from all items. With
     * the fragment's scan mode on, a term must equal the trimmed, lower-cased UPC or be contained
     * in upcCodes; otherwise a term found in the name or item code matches. An empty term matches
     * every item, except during a scan search, when it matches none.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().trim().toLowerCase();
            FilterResults results = new FilterResults();

            final ArrayList<Struct_PickItem> list = itemsBackup;

            final ArrayList<Struct_PickItem> result = new ArrayList<>();
            Struct_PickItem filterableString;
            for (int i = 0, l = list.size(); i < l; i++) {
                filterableString = list.get(i);

                boolean conditionSearch = filterString.isEmpty() ||
                        (pickTicketActivity.isScanActive ? (filterableString.UPCCode != null && filterableString.UPCCode.trim().toLowerCase().equals(filterString)) || filterableString.upcCodes.contains(filterString) :
                            (filterableString.ItemName.trim().toLowerCase().contains(filterString) || filterableString.ItemCode.trim().toLowerCase().contains(filterString)));

                if(filterString.isEmpty() && pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan) {
                    conditionSearch = false;
                }

                if (conditionSearch)
                    result.add(filterableString);
            }

            results.values = result;
            results.count = result.size();

            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The cast matches performFiltering, which stores an ArrayList of items in values.
            items = (ArrayList<Struct_PickItem>) results.values;

            // Set to default values when filtering.
            current = -1;
            currentLastPicked = -1;

            // A scan search selects the first match and follows it in full-screen view. It opens
            // the keypad for that match when the ticket is open and add buttons are enabled, and
            // the sound signals either a match or no match. The camera scanner resumes either way.
            if (pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan) {
                if(items.size() > 0) {
                    setCurrent(0);
                    if(pickTicketActivity.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                        pickTicketActivity.actionPaginate(0);
                    }

                    if(!pickTicketActivity.pickTicketIsFinished && pickTicketActivity.WMSPickEnableAddQtyButtons) {
                        customDialogKeypad(items.get(0), false, -1);
                    }

                    AppMgr.CommAppMgr().PlaySoundS(true,context);
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false,context);
                }
                pickTicketActivity.resumeCameraScanner();
            }

            pickTicketActivity.binding.textEmpty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            // Cleared after each publish, so only the search that set it is treated as a scan
            // search.
            pickTicketActivity.isSearchScan = false;
            // Full rebind, because the list object itself has changed.
            notifyDataSetChanged();
        }
    }
}
