/*
 * Wraps the keyboard_units layout in a holder of twenty-six views under a RelativeLayout root:
 * three LinearLayouts, three EditTexts, five TextViews, a nested RelativeLayout, thirteen
 * AppCompatButtons and one AppCompatImageButton. It uses every R.id name that KeyboardBinding
 * resolves and adds inputCases, inputUnits, inputValueCase, inputValueUnit, labelCases, labelUnits
 * and layoutUnits. inflate loads the layout and passes the root to bind, which checks each id in a
 * fixed order. bind builds the holder only when all twenty-six views are found and otherwise
 * throws with the resource name of the first one missing.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class KeyboardUnitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout container, not a text field; the case value itself is read and written through
   * the EditText inputValueCase.
   */
  @NonNull
  public final LinearLayout inputCases;

  @NonNull
  public final LinearLayout inputUnits;

  /**
   * Required together with inputValueCase and inputValueUnit, so keyboard_units must contain all
   * three EditTexts. Hiding one with GONE still lets bind find it; only removing the element
   * triggers the missing-id error.
   */
  @NonNull
  public final EditText inputValue;

  @NonNull
  public final EditText inputValueCase;

  @NonNull
  public final EditText inputValueUnit;

  @NonNull
  public final TextView itemCodeKeyword;

  @NonNull
  public final TextView itemNameKeyword;

  @NonNull
  public final TextView itemQtyKeyword;

  /**
   * A RelativeLayout nested under the root, separate from rootView, since lookups never match the
   * root view.
   */
  @NonNull
  public final RelativeLayout keyboard;

  @NonNull
  public final TextView labelCases;

  @NonNull
  public final TextView labelUnits;

  @NonNull
  public final LinearLayout layoutUnits;

  @NonNull
  public final AppCompatButton t9Key0;

  @NonNull
  public final AppCompatButton t9Key1;

  @NonNull
  public final AppCompatButton t9Key2;

  @NonNull
  public final AppCompatButton t9Key3;

  @NonNull
  public final AppCompatButton t9Key4;

  @NonNull
  public final AppCompatButton t9Key5;

  @NonNull
  public final AppCompatButton t9Key6;

  @NonNull
  public final AppCompatButton t9Key7;

  @NonNull
  public final AppCompatButton t9Key8;

  @NonNull
  public final AppCompatButton t9Key9;

  /**
   * The only key declared as AppCompatImageButton; the layout element with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatImageButton t9KeyBackspace;

  @NonNull
  public final AppCompatButton t9KeyClear;

  @NonNull
  public final AppCompatButton t9KeyDone;

  @NonNull
  public final AppCompatButton t9KeyPoint;

  /**
   * Twenty-six positional parameters, thirteen of them AppCompatButton. Arguments bind by
   * position, so keep this list, the fields and the call in bind in one order; a swap would
   * compile and wire the wrong view.
   */
  private KeyboardUnitsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout inputCases, @NonNull LinearLayout inputUnits, @NonNull EditText inputValue, @NonNull EditText inputValueCase, @NonNull EditText inputValueUnit, @NonNull TextView itemCodeKeyword, @NonNull TextView itemNameKeyword, @NonNull TextView itemQtyKeyword, @NonNull RelativeLayout keyboard, @NonNull TextView labelCases, @NonNull TextView labelUnits, @NonNull LinearLayout layoutUnits, @NonNull AppCompatButton t9Key0, @NonNull AppCompatButton t9Key1, @NonNull AppCompatButton t9Key2, @NonNull AppCompatButton t9Key3, @NonNull AppCompatButton t9Key4, @NonNull AppCompatButton t9Key5, @NonNull AppCompatButton t9Key6, @NonNull AppCompatButton t9Key7, @NonNull AppCompatButton t9Key8, @NonNull AppCompatButton t9Key9, @NonNull AppCompatImageButton t9KeyBackspace, @NonNull AppCompatButton t9KeyClear, @NonNull AppCompatButton t9KeyDone, @NonNull AppCompatButton t9KeyPoint) {
    this.rootView = rootView;
    this.inputCases = inputCases;
    this.inputUnits = inputUnits;
    this.inputValue = inputValue;
    this.inputValueCase = inputValueCase;
    this.inputValueUnit = inputValueUnit;
    this.itemCodeKeyword = itemCodeKeyword;
    this.itemNameKeyword = itemNameKeyword;
    this.itemQtyKeyword = itemQtyKeyword;
    this.keyboard = keyboard;
    this.labelCases = labelCases;
    this.labelUnits = labelUnits;
    this.layoutUnits = layoutUnits;
    this.t9Key0 = t9Key0;
    this.t9Key1 = t9Key1;
    this.t9Key2 = t9Key2;
    this.t9Key3 = t9Key3;
    this.t9Key4 = t9Key4;
    this.t9Key5 = t9Key5;
    this.t9Key6 = t9Key6;
    this.t9Key7 = t9Key7;
    this.t9Key8 = t9Key8;
    this.t9Key9 = t9Key9;
    this.t9KeyBackspace = t9KeyBackspace;
    this.t9KeyClear = t9KeyClear;
    this.t9KeyDone = t9KeyDone;
    // Each field is assigned once here and is final, so a holder never points at views from
    // another inflation.
    this.t9KeyPoint = t9KeyPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout_ attributes on the XML root are not applied until the
    // view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind needs.
    // Attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardUnitsBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its id first. The first null breaks out of this block past the return,
    // leaving id set to the view that was not found.
    missingId: {

      id = R.id.inputCases;
      // findChildViewById searches the root's children and their subtrees, not the root. If
      // rootView is not a ViewGroup it returns null at once, and inputCases is then the id
      // reported.
      LinearLayout inputCases = ViewBindings.findChildViewById(rootView, id);
      if (inputCases == null) {
        break missingId;
      }

      id = R.id.inputUnits;
      LinearLayout inputUnits = ViewBindings.findChildViewById(rootView, id);
      if (inputUnits == null) {
        break missingId;
      }

      id = R.id.inputValue;
      // Cast to EditText at this assignment by the generic lookup; a TextView under this id would
      // throw ClassCastException here instead of breaking.
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.inputValueCase;
      EditText inputValueCase = ViewBindings.findChildViewById(rootView, id);
      if (inputValueCase == null) {
        break missingId;
      }

      id = R.id.inputValueUnit;
      EditText inputValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputValueUnit == null) {
        break missingId;
      }

      id = R.id.itemCodeKeyword;
      TextView itemCodeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeKeyword == null) {
        break missingId;
      }

      id = R.id.itemNameKeyword;
      TextView itemNameKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemNameKeyword == null) {
        break missingId;
      }

      id = R.id.itemQtyKeyword;
      TextView itemQtyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyKeyword == null) {
        break missingId;
      }

      id = R.id.keyboard;
      RelativeLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.labelCases;
      TextView labelCases = ViewBindings.findChildViewById(rootView, id);
      if (labelCases == null) {
        break missingId;
      }

      id = R.id.labelUnits;
      TextView labelUnits = ViewBindings.findChildViewById(rootView, id);
      if (labelUnits == null) {
        break missingId;
      }

      id = R.id.layoutUnits;
      LinearLayout layoutUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnits == null) {
        break missingId;
      }

      id = R.id.t9Key0;
      AppCompatButton t9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9Key1;
      AppCompatButton t9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9Key2;
      AppCompatButton t9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9Key3;
      AppCompatButton t9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9Key4;
      AppCompatButton t9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9Key5;
      AppCompatButton t9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9Key6;
      AppCompatButton t9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9Key7;
      AppCompatButton t9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9Key8;
      AppCompatButton t9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9Key9;
      AppCompatButton t9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key9 == null) {
        break missingId;
      }

      id = R.id.t9KeyBackspace;
      // A plain Button under this id fails the AppCompatImageButton cast with ClassCastException
      // rather than being reported as missing.
      AppCompatImageButton t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9KeyClear;
      AppCompatButton t9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyClear == null) {
        break missingId;
      }

      id = R.id.t9KeyDone;
      AppCompatButton t9KeyDone = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyDone == null) {
        break missingId;
      }

      id = R.id.t9KeyPoint;
      AppCompatButton t9KeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyPoint == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new KeyboardUnitsBinding((RelativeLayout) rootView, inputCases, inputUnits, inputValue, inputValueCase, inputValueUnit, itemCodeKeyword, itemNameKeyword, itemQtyKeyword, keyboard, labelCases, labelUnits, layoutUnits, t9Key0, t9Key1, t9Key2, t9Key3, t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9, t9KeyBackspace, t9KeyClear, t9KeyDone, t9KeyPoint);
    }
    // getResourceName gives package:type/entry. For a layout missing only labelUnits, id is
    // R.id.labelUnits at the break and the message ends in id/labelUnits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
