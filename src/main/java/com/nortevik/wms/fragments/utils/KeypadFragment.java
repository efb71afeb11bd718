/*
 * Shows an on-screen numeric keypad that edits one item's quantity, or a weight, and posts the
 * result to the parent fragment manager. Callers fill it through setData and setParameters before
 * the view is created, because onCreateView runs setupKeypad, which reads the item and flags once
 * and hides the fragment if no item was set. Each key press goes through onClickKeyListener: it
 * either goes into the active field via setFieldQty or, while a plus or minus is pending, into the
 * newQty buffer shown on an operation label. setResultOperation applies that buffer to the active
 * field. Done parses the displayed total into the item and returns it under the "KEYPAD" key.
 */
package com.nortevik.wms.fragments.utils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentKeypadBinding;

import java.util.Locale;
import java.util.Objects;

public class KeypadFragment extends Fragment {

    FragmentKeypadBinding binding;

    /**
     * Null until setData runs; setupKeypad hides the keypad instead of wiring keys when it is
     * still null.
     */
    Struct_ItemKeypad item;

    /**
     * Pending arithmetic mode and the operand digits typed for it; setTypeOperation resets both
     * together.
     */
    TypeOperation typeOperationSelected = TypeOperation.NONE;
    String newQty = "";

    /**
     * In case-and-units mode, selects which field receives digits, backspace and clear: true
     * targets cases, false targets units.
     */
    private boolean isCase = true;

    /**
     * Mode flags are read only inside setupKeypad, so changing them after the view exists has no
     * effect until the view is recreated.
     */
    public boolean isWeight = false;
    public boolean hasDecimal = true;
    public boolean hasCaseAndUnits = false;
    public String titleCustom = "";

    int whiteColor;
    int lightGreyColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentKeypadBinding.inflate(inflater, container, false);

        // Resolved before setupKeypad because selectionInput, called from it, paints with these
        // values; before this point both are 0.
        whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        lightGreyColor = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);

        setupKeypad();
        return binding.getRoot();
    }

    /**
     * Builds a fresh item each call; the screen reflects it only on the next setupKeypad, that is,
     * on the next onCreateView.
     */
    public void setData(double qty, double qtyRequest, int packSize, String itemCode, String itemName, int masterCase) {

        item = new Struct_ItemKeypad();
        item.quantity = qty;
        item.packSize = packSize;
        item.itemCode = itemCode;
        item.itemName = itemName;
        item.qtyRequest = qtyRequest;
        item.masterCase = masterCase;
    }

    public void setParameters(boolean iw, boolean hd, boolean hc, String titleCode) {
        isWeight = iw;
        hasDecimal = hd;
        hasCaseAndUnits = hc;
        titleCustom = titleCode;
    }

    public void setupKeypad() {

        if (item != null) {
            isCase = true;

            //Item
            if (titleCustom != null && !titleCustom.isEmpty())
                binding.itemCodeKeyword.setText(titleCustom);
            else binding.itemCodeKeyword.setText(item.itemCode);

            binding.itemNameKeyword.setText(item.itemName);
            binding.itemQtyKeyword.setText(String.format(Locale.getDefault(), getString(R.string.qtyString).concat(" %s"), AppMgr.decimalFormat.format(item.qtyRequest)));

            if (!isWeight) {
                //Cases&Units
                if (hasCaseAndUnits) {
                    binding.layoutUnits.setVisibility(View.VISIBLE);
                    selectionInput(true);
                    binding.t9KeyPoint.setEnabled(false);

                    // Prefills both fields from quantity, leaving a field empty when its part is
                    // zero. With masterCase 1, packSize 12 and quantity 2.5, cases is 2 and units
                    // is round(0.5*12)=6.
                    binding.inputValueCase.setText(item.getQtyCases(item.quantity) != 0 ? String.valueOf(item.getQtyCases(item.quantity)) : "");
                    binding.inputValueUnit.setText(item.getQtyUnits(item.quantity) != 0 ? String.valueOf(item.getQtyUnits(item.quantity)) : "");
                    binding.itemQtyKeyword.setText(String.format(Locale.getDefault(), getString(R.string.qtyString).concat(" %s"), item.getLabelCasesAndUnits(item.qtyRequest)));

                    // An empty key appends nothing; it only recomputes the combined total in
                    // inputValue from the two fields.
                    setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");

                    if (item.masterCase > 1) {
                        binding.labelCases.setText(String.format(Locale.getDefault(), "CASES x%d", item.masterCase));
                    }

                } else {
                    // In plain quantity mode the decimal key works only when hasDecimal is set;
                    // case-and-units mode always disables it.
                    binding.t9KeyPoint.setEnabled(hasDecimal);
                    binding.layoutUnits.setVisibility(View.GONE);
                    // The formatted value may use a comma as decimal separator, so it is changed
                    // to a dot; Float.parseFloat on Done accepts only the dot.
                    binding.inputValue.setText(item.quantity != 0 ? AppMgr.decimalFormat.format(item.quantity).replace(",", ".") : "");
                }

                binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

            } else {
                // Weight mode always starts from an empty field with the weight icon, and Done
                // stores the value into weight rather than quantity.
                binding.layoutUnits.setVisibility(View.GONE);
                binding.t9KeyPoint.setEnabled(true);
                binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_weight, null), null, null, null);
                binding.inputValue.setText("");
            }

            binding.t9Key1.setOnClickListener(view -> onClickKeyListener("1"));

            binding.t9Key2.setOnClickListener(view -> onClickKeyListener("2"));

            binding.t9Key3.setOnClickListener(view -> onClickKeyListener("3"));

            binding.t9Key4.setOnClickListener(view -> onClickKeyListener("4"));

            binding.t9Key5.setOnClickListener(view -> onClickKeyListener("5"));

            binding.t9Key6.setOnClickListener(view -> onClickKeyListener("6"));

            binding.t9Key7.setOnClickListener(view -> onClickKeyListener("7"));

            binding.t9Key8.setOnClickListener(view -> onClickKeyListener("8"));

            binding.t9Key9.setOnClickListener(view -> onClickKeyListener("9"));

            binding.t9Key0.setOnClickListener(view -> onClickKeyListener("0"));

            binding.t9KeyPoint.setOnClickListener(view -> onClickKeyListener("."));

            binding.keyboard.setOnClickListener(view -> actionBack());

            // Tapping a field makes it the target, cancels any pending operation and shows a "|"
            // hint as a cursor on that field only.
            binding.inputValueCase.setOnClickListener(view -> {
                setTypeOperation(TypeOperation.NONE);
                binding.inputValueCase.setHint("|");
                binding.inputValueUnit.setHint("");
                isCase = true;
                selectionInput(true);
            });

            binding.inputValueUnit.setOnClickListener(view -> {
                setTypeOperation(TypeOperation.NONE);
                binding.inputValueUnit.setHint("|");
                binding.inputValueCase.setHint("");
                isCase = false;
                selectionInput(false);
            });

            // A first press empties the target field; pressing again on an already empty field
            // also hides the keypad without a result. Either way the total is recomputed and any
            // pending operation is cancelled.
            binding.t9KeyClear.setOnClickListener(view -> {
                if (hasCaseAndUnits && !isWeight) {
                    if (isCase) {
                        if (binding.inputValueCase.getText().toString().equals(""))
                            actionBack();
                        binding.inputValueCase.setText("");
                        binding.inputValueCase.setHint("|");
                    } else {
                        if (binding.inputValueUnit.getText().toString().equals(""))
                            actionBack();
                        binding.inputValueUnit.setText("");
                        binding.inputValueUnit.setHint("|");
                    }
                } else {
                    if (binding.inputValue.getText().toString().equals(""))
                        actionBack();
                    binding.inputValue.setText("");
                    binding.inputValue.setHint("|");
                }
                setTypeOperation(TypeOperation.NONE);
                setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
            });

            // With an operation pending, Done only applies it to the field, so a further press is
            // needed to close with a result.
            binding.t9KeyDone.setOnClickListener(view -> {

                AppMgr.disableView(binding.t9KeyDone);

                if (typeOperationSelected == TypeOperation.NONE) {
                    String qtyString = String.valueOf(binding.inputValue.getText()).trim();
                    // An empty field or one starting with "." closes without posting a result. In
                    // case-and-units mode this checks the computed total, not the two input
                    // fields.
                    if (qtyString.equals("") || qtyString.indexOf(".") == 0) {
                        actionBack();
                        return;
                    }


                    // In case-and-units mode this parses the total that setFieldQty wrote, so
                    // units are already folded in, for example 2 cases and 6 of 12 units give 2.5.
                    float qty1 = Float.parseFloat(qtyString);

                    if (!isWeight) item.quantity = qty1;
                    else {
                        item.weight = qty1;
                    }

                    returnResult(item);
                } else
                    setResultOperation(true);
            });

            binding.lessBtn.setOnClickListener(view -> setTypeOperation(TypeOperation.LESS));

            binding.addOneBtn.setOnClickListener(view -> autoAddOne());

            binding.plusBtn.setOnClickListener(view -> setTypeOperation(TypeOperation.PLUS));

            binding.equalBtn.setOnClickListener(view -> setResultOperation(true));

            // With no operation pending, removes the last character of the target field and, in
            // case-and-units mode, recomputes the total; otherwise it trims the operand buffer and
            // redraws the active operation label.
            binding.t9KeyBackspace.setOnClickListener(view -> {
                if (typeOperationSelected == TypeOperation.NONE) {
                    if (hasCaseAndUnits && !isWeight) {
                        if (isCase) {
                            String qtyString = String.valueOf(binding.inputValueCase.getText()).trim();
                            qtyString = qtyString.length() > 0 ? qtyString.substring(0, qtyString.length() - 1) : qtyString;
                            binding.inputValueCase.setText(qtyString);
                        } else {
                            String qtyString = String.valueOf(binding.inputValueUnit.getText()).trim();
                            qtyString = qtyString.length() > 0 ? qtyString.substring(0, qtyString.length() - 1) : qtyString;
                            binding.inputValueUnit.setText(qtyString);
                        }
                        setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
                    } else {
                        String qtyString = String.valueOf(binding.inputValue.getText()).trim();
                        qtyString = qtyString.length() > 0 ? qtyString.substring(0, qtyString.length() - 1) : qtyString;
                        binding.inputValue.setText(qtyString);
                    }
                } else {
                    if (newQty.length() > 0)
                        newQty = newQty.substring(0, newQty.length() - 1);
                    String op = getSignOperation();

                    if (hasCaseAndUnits && !isWeight) {
                        if (isCase)
                            binding.labelOperationCases.setText(String.format("%s %s", op, newQty));
                        else
                            binding.labelOperationUnits.setText(String.format("%s %s", op, newQty));
                    } else {
                        binding.labelOperation.setText(String.format("%s %s", op, newQty));
                    }
                }
            });
        } else
            actionBack();
    }

    /**
     * Digits and the point go to the field directly, or are gathered into newQty while an
     * operation is pending, with the label showing sign and operand, such as "+ 12".
     */
    private void onClickKeyListener(String key) {
        if (typeOperationSelected == TypeOperation.NONE)
            setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, key);
        else {

            String op = getSignOperation();
            newQty = newQty.concat(key);
            if (hasCaseAndUnits && !isWeight) {
                if (isCase)
                    binding.labelOperationCases.setText(String.format("%s %s", op, newQty));
                else
                    binding.labelOperationUnits.setText(String.format("%s %s", op, newQty));
            } else {
                binding.labelOperation.setText(String.format("%s %s", op, newQty));
            }
        }
    }

    /**
     * A plus operation with operand 1 applied at once: a field showing 3 becomes 4.
     */
    private void autoAddOne() {
        setTypeOperation(TypeOperation.PLUS);
        newQty = "1";
        setResultOperation(true);
    }

    /**
     * Combines the active field with newQty, clears the field, then writes the result back through
     * setFieldQty so the total is recomputed. Example: units field "5", LESS, newQty "8" gives
     * max(-3, 0) = 0, shown as "0".
     */
    private void setResultOperation(boolean ope) {
        double qtyResult;

        if (hasCaseAndUnits && !isWeight) {
            if (isCase) {
                double qty1 = getQtyConvert(binding.inputValueCase.getText().toString());
                double qty2 = getQtyConvert(newQty);
                qtyResult = getResultOperation(qty1, qty2);
                binding.inputValueCase.setText("");
            } else {
                double qty1 = getQtyConvert(binding.inputValueUnit.getText().toString());
                double qty2 = getQtyConvert(newQty);
                qtyResult = getResultOperation(qty1, qty2);
                binding.inputValueUnit.setText("");
            }
        } else {
            double qty1 = getQtyConvert(binding.inputValue.getText().toString());
            double qty2 = getQtyConvert(newQty);
            qtyResult = getResultOperation(qty1, qty2);
            binding.inputValue.setText("");
        }
        // Every caller shown passes true, so the operation and its buffer are always cleared after
        // applying.
        if (ope)
            setTypeOperation(TypeOperation.NONE);
        // The dot replacement keeps the written result parseable by Float.parseFloat in
        // setFieldQty and on Done.
        setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, AppMgr.decimalFormat.format(qtyResult).replace(",", "."));
    }

    /**
     * NONE leaves a unchanged; the result is clamped so it never drops below zero.
     */
    private double getResultOperation(double a, double b) {
        switch (Objects.requireNonNull(typeOperationSelected)) {
            case PLUS: a = a + b; break;
            case LESS: a = a - b; break;
        }
        return Math.max(a, 0);
    }

    /**
     * Empty or malformed text, such as a field with no digits yet, counts as 0 rather than raising
     * an error.
     */
    private Double getQtyConvert(String s) {
        double qty;
        try {
            qty = Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
            qty = 0;
        }
        return qty;
    }

    /**
     * Clears the operand buffer and shows only the sign on the label of the active field, or on
     * the single label in plain mode.
     */
    private void setTypeOperation(TypeOperation t) {
        typeOperationSelected = t;
        newQty = "";
        if (hasCaseAndUnits && !isWeight) {
            if (isCase)
                binding.labelOperationCases.setText(getSignOperation());
            else
                binding.labelOperationUnits.setText(getSignOperation());
        } else {
            binding.labelOperation.setText(getSignOperation());
        }
    }

    /**
     * NONE yields an empty string, which clears the operation label.
     */
    private String getSignOperation() {
        String op = "";
        switch (Objects.requireNonNull(typeOperationSelected)) {
            case PLUS: op = "+"; break;
            case LESS: op = "-"; break;
        }
        return op;
    }

    /**
     * Appends textNumber to the target field, refusing a second ".", then recomputes. In
     * case-and-units mode, masterCase above 1 gives cases*masterCase + units; otherwise it gives
     * cases + units/pack. For example, 2 cases and 3 units with masterCase 4 give 11, while 2
     * cases and 6 units with pack 12 give 2.5.
     */
    public void setFieldQty(EditText eCase, EditText eUnit, TextView eQty, int pack, String textNumber) {

        double qty;

        boolean enterPoint = true;

        if (this.hasCaseAndUnits && !isWeight) {
            if (isCase) {
                if (!textNumber.equals(".") || !eCase.getText().toString().contains("."))
                    eCase.setText(eCase.getText().toString().concat(textNumber));
            } else {
                if (!textNumber.equals(".") || !eUnit.getText().toString().contains("."))
                    eUnit.setText(eUnit.getText().toString().concat(textNumber));
            }

            //cases
            String tempCase = String.valueOf(eCase.getText()).trim();
            // Empty text, or text starting with ".", counts as zero so parseFloat does not throw.
            tempCase = tempCase.equals("") || tempCase.indexOf(".") == 0 ? "0" : tempCase;
            float qtyCases = Float.parseFloat(tempCase);

            //units
            String tempUnit = String.valueOf(eUnit.getText()).trim();
            tempUnit = tempUnit.equals("") || tempUnit.indexOf(".") == 0 ? "0" : tempUnit;
            // Units are rounded to a whole number before conversion, so a fractional unit entry
            // counts as the nearest integer.
            float qtyUnits = Math.round(Float.parseFloat(tempUnit));

            //qty
            if (item.masterCase > 1) {
                qtyCases = qtyCases * item.masterCase;
            } else {
                // Float division, so partial cases survive: 6 units with pack 12 add 0.5.
                qtyUnits = qtyUnits / pack;
            }

            qty = qtyCases + qtyUnits;
            eQty.setText(AppMgr.decimalFormat.format(qty).replace(",", "."));

        } else {
            //normal
            if (textNumber.equals(".") && eQty.getText().toString().contains("."))
                enterPoint = false;

            if (enterPoint) {
                // A leading point becomes "0." so the value later passes Done's leading-dot check
                // and parses.
                if (eQty.getText().length() == 0 && textNumber.equals(".")) {
                    eQty.setText(eQty.getText().toString().concat("0."));
                } else eQty.setText(eQty.getText().toString().concat(textNumber));
            }
        }
    }

    /**
     * Highlights the selected field by swapping the light grey and white colours between the cases
     * and units boxes, their labels, text and hints.
     */
    public void selectionInput(boolean isSelectedCase) {

        int selectedEditColor = isSelectedCase ? lightGreyColor : whiteColor;
        int selectedEditText = isSelectedCase ? whiteColor : lightGreyColor;

        //case background
        binding.inputCases.setBackgroundResource(isSelectedCase ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        binding.labelCases.setTextColor(selectedEditText);
        binding.inputValueCase.setTextColor(selectedEditText);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(selectedEditColor));
        binding.inputValueCase.setHintTextColor(selectedEditText);

        //unit background
        binding.inputUnits.setBackgroundResource(isSelectedCase ? R.drawable.rounded_keyboard_white : R.drawable.rounded_keyboard_light_grey);
        binding.labelUnits.setTextColor(!isSelectedCase ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setTextColor(!isSelectedCase ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isSelectedCase ? lightGreyColor : whiteColor));
        binding.inputValueUnit.setHintTextColor(!isSelectedCase ? whiteColor : lightGreyColor);
    }

    /**
     * Both quantity and weight are always sent; the receiver picks the one matching its mode, and
     * the keypad then hides.
     */
    private void returnResult(Struct_ItemKeypad i) {
        Bundle bundle = new Bundle();
        bundle.putDouble("quantity", i.quantity);
        bundle.putDouble("weight", i.weight);
        getParentFragmentManager().setFragmentResult("KEYPAD", bundle);
        actionBack();
    }

    /**
     * Hides rather than removes the fragment, so the instance and its fields stay alive. The view
     * and its listeners are set up again only when onCreateView runs again.
     */
    public void actionBack() {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(this);
        ft.commit();
    }

    public enum TypeOperation {
        PLUS, LESS, NONE
    }

    /**
     * Plain holder for the item being edited; quantity is in cases, or in units when masterCase is
     * above 1, as the conversions below show.
     */
    public static class Struct_ItemKeypad {
        public int cItemId = 0;
        public double quantity = 0;
        public double qtyRequest = 0;
        public int packSize = 0;
        public int masterCase = 0;
        public String itemCode = "";
        public String itemName = "";
        public double weight = 0;

        /**
         * Truncates toward zero: masterCase 4 and v 11 give 2; with masterCase 1 or less it keeps
         * the whole part of v.
         */
        public int getQtyCases(double v) {
            return (int) (masterCase > 1 ? v / (double) masterCase : v);
        }

        public int getQtyUnits(double v) {
            // With masterCase above 1 this is the remainder, 11 % 4 = 3; otherwise it is the
            // fraction times packSize, so 2.5 with packSize 12 gives 6.
            return (int) (masterCase > 1 ? v % masterCase : Math.round((v - (int) v) * packSize));
        }

        public String getLabelCasesAndUnits(double v) {
            int qtyCases = getQtyCases(v);
            int qtyUnits = getQtyUnits(v);
            // Zero units print the cases alone, for example "2"; otherwise the label reads like "2
            // [6U]", with the unit count made positive.
            if (qtyUnits == 0) {
                return String.valueOf(qtyCases);
            } else {
                return String.format(Locale.getDefault(), "%s [%dU]", qtyCases, Math.abs(qtyUnits));
            }
        }
    }
}
