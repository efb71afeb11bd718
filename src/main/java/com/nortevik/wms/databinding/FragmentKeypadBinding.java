/*
 * Holds typed references to the keypad layout's views so callers can reach them without repeated
 * id lookups. Callers get an instance from either inflate method or by passing an already inflated
 * tree to bind. Both inflate methods end in bind, which looks up each child by id in a fixed order
 * and builds the object only when every one is found. The root must be a RelativeLayout, and it
 * fills both the private root field and the keyboard field. The fields are final, so a binding
 * stays tied to the one tree it was made from.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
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

/**
 * The constructor is private, so instances come only from bind, and none of the fields can be null
 * once the object exists.
 */
public final class FragmentKeypadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addOneBtn;

  @NonNull
  public final AppCompatButton equalBtn;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final GridLayout gridLayoutActions;

  @NonNull
  public final LinearLayout inputCases;

  @NonNull
  public final LinearLayout inputUnits;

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
   * This field is not looked up by id. bind assigns the root view itself, so keyboard and
   * getRoot() return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout keyboard;

  @NonNull
  public final TextView labelCases;

  @NonNull
  public final TextView labelOperation;

  @NonNull
  public final TextView labelOperationCases;

  @NonNull
  public final TextView labelOperationUnits;

  @NonNull
  public final TextView labelUnits;

  @NonNull
  public final LinearLayout layoutUnits;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final AppCompatButton plusBtn;

  /**
   * The digit keys 0 to 9 each have their own field, bound from the ids t9_key_0 through t9_key_9.
   */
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
   * This is the only key typed as an image button. Every other key is an AppCompatButton, so code
   * that handles the keys by button type must treat it separately.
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
   * Stores each view as given, with no checks. The non-null contract holds because bind calls this
   * only after every lookup has succeeded.
   */
  private FragmentKeypadBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addOneBtn,
      @NonNull AppCompatButton equalBtn, @NonNull GridLayout gridLayout,
      @NonNull GridLayout gridLayoutActions, @NonNull LinearLayout inputCases,
      @NonNull LinearLayout inputUnits, @NonNull EditText inputValue,
      @NonNull EditText inputValueCase, @NonNull EditText inputValueUnit,
      @NonNull TextView itemCodeKeyword, @NonNull TextView itemNameKeyword,
      @NonNull TextView itemQtyKeyword, @NonNull RelativeLayout keyboard,
      @NonNull TextView labelCases, @NonNull TextView labelOperation,
      @NonNull TextView labelOperationCases, @NonNull TextView labelOperationUnits,
      @NonNull TextView labelUnits, @NonNull LinearLayout layoutUnits,
      @NonNull AppCompatButton lessBtn, @NonNull AppCompatButton plusBtn,
      @NonNull AppCompatButton t9Key0, @NonNull AppCompatButton t9Key1,
      @NonNull AppCompatButton t9Key2, @NonNull AppCompatButton t9Key3,
      @NonNull AppCompatButton t9Key4, @NonNull AppCompatButton t9Key5,
      @NonNull AppCompatButton t9Key6, @NonNull AppCompatButton t9Key7,
      @NonNull AppCompatButton t9Key8, @NonNull AppCompatButton t9Key9,
      @NonNull AppCompatImageButton t9KeyBackspace, @NonNull AppCompatButton t9KeyClear,
      @NonNull AppCompatButton t9KeyDone, @NonNull AppCompatButton t9KeyPoint) {
    this.rootView = rootView;
    this.addOneBtn = addOneBtn;
    this.equalBtn = equalBtn;
    this.gridLayout = gridLayout;
    this.gridLayoutActions = gridLayoutActions;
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
    this.labelOperation = labelOperation;
    this.labelOperationCases = labelOperationCases;
    this.labelOperationUnits = labelOperationUnits;
    this.labelUnits = labelUnits;
    this.layoutUnits = layoutUnits;
    this.lessBtn = lessBtn;
    this.plusBtn = plusBtn;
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
    this.t9KeyPoint = t9KeyPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater so the root's layout params are built for that
    // container. Attaching is always left to the branch below rather than to the inflater.
    View root = inflater.inflate(R.layout.fragment_keypad, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout missing a required id fails at inflation time rather than
    // at first use of the field.
    return bind(root);
  }

  @NonNull
  public static FragmentKeypadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each step sets id before its lookup, so at any break id names the view just tried. Lookups
    // run in field order, and the first missing view stops the rest.
    missingId: {
      id = R.id.addOneBtn;
      // findChildViewById returns null when no child has the id. Its generic result is cast to the
      // declared type on assignment, so a view of another class with that id throws
      // ClassCastException here.
      AppCompatButton addOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOneBtn == null) {
        break missingId;
      }

      id = R.id.equalBtn;
      AppCompatButton equalBtn = ViewBindings.findChildViewById(rootView, id);
      if (equalBtn == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.gridLayoutActions;
      GridLayout gridLayoutActions = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutActions == null) {
        break missingId;
      }

      id = R.id.inputCases;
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

      // The root itself plays the keyboard role, so it is cast rather than searched for. No null
      // check is needed because rootView is non-null by contract.
      RelativeLayout keyboard = (RelativeLayout) rootView;

      id = R.id.labelCases;
      TextView labelCases = ViewBindings.findChildViewById(rootView, id);
      if (labelCases == null) {
        break missingId;
      }

      id = R.id.labelOperation;
      TextView labelOperation = ViewBindings.findChildViewById(rootView, id);
      if (labelOperation == null) {
        break missingId;
      }

      id = R.id.labelOperationCases;
      TextView labelOperationCases = ViewBindings.findChildViewById(rootView, id);
      if (labelOperationCases == null) {
        break missingId;
      }

      id = R.id.labelOperationUnits;
      TextView labelOperationUnits = ViewBindings.findChildViewById(rootView, id);
      if (labelOperationUnits == null) {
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

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      AppCompatButton plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.t9_key_0;
      AppCompatButton t9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9_key_1;
      AppCompatButton t9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9_key_2;
      AppCompatButton t9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9_key_3;
      AppCompatButton t9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9_key_4;
      AppCompatButton t9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9_key_5;
      AppCompatButton t9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9_key_6;
      AppCompatButton t9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9_key_7;
      AppCompatButton t9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9_key_8;
      AppCompatButton t9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9_key_9;
      AppCompatButton t9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key9 == null) {
        break missingId;
      }

      id = R.id.t9_key_backspace;
      AppCompatImageButton t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9_key_clear;
      AppCompatButton t9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyClear == null) {
        break missingId;
      }

      id = R.id.t9_key_done;
      AppCompatButton t9KeyDone = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyDone == null) {
        break missingId;
      }

      id = R.id.t9_key_point;
      AppCompatButton t9KeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyPoint == null) {
        break missingId;
      }

      // This point is reached only when all 34 lookups found a view. rootView is cast again for
      // the root field, giving the same object as keyboard.
      return new FragmentKeypadBinding((RelativeLayout) rootView, addOneBtn, equalBtn, gridLayout,
          gridLayoutActions, inputCases, inputUnits, inputValue, inputValueCase, inputValueUnit,
          itemCodeKeyword, itemNameKeyword, itemQtyKeyword, keyboard, labelCases, labelOperation,
          labelOperationCases, labelOperationUnits, labelUnits, layoutUnits, lessBtn, plusBtn,
          t9Key0, t9Key1, t9Key2, t9Key3, t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9,
          t9KeyBackspace, t9KeyClear, t9KeyDone, t9KeyPoint);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives the
    // "package:type/entry" form, for example "com.nortevik.wms:id/equalBtn" when equalBtn is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message holds the resource name. A
    // partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
