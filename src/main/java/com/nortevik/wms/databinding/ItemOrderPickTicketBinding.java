/*
 * Gives the item_order_pick_ticket layout a typed holder of sixteen required views under a
 * RelativeLayout root: ten TextViews, two AppCompatButtons, three LinearLayouts and one nested
 * RelativeLayout. inflate loads the layout and passes its root to bind, the one place where ids
 * are resolved. bind checks the views in a fixed order and constructs the holder only when every
 * one is found, so the public final fields are never null once an instance exists. Callers read or
 * fill the views through those fields and get the root from getRoot.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemOrderPickTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cantReq;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout layoutOrderItem;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final LinearLayout layoutQtyPicker;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView qtyField;

  @NonNull
  public final TextView qtyPicker;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * unchecked because bind has already rejected every null.
   */
  private ItemOrderPickTicketBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM, @NonNull TextView accountId, @NonNull AppCompatButton addBtn, @NonNull TextView address, @NonNull TextView cantReq, @NonNull TextView company, @NonNull LinearLayout layoutOrderItem, @NonNull RelativeLayout layoutQty, @NonNull LinearLayout layoutQtyCasesAndUnits, @NonNull LinearLayout layoutQtyPicker, @NonNull AppCompatButton lessBtn, @NonNull TextView orderId, @NonNull TextView qtyField, @NonNull TextView qtyPicker, @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit) {
    this.rootView = rootView;
    this.UM = UM;
    this.accountId = accountId;
    this.addBtn = addBtn;
    this.address = address;
    this.cantReq = cantReq;
    this.company = company;
    this.layoutOrderItem = layoutOrderItem;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyPicker = layoutQtyPicker;
    this.lessBtn = lessBtn;
    this.orderId = orderId;
    this.qtyField = qtyField;
    this.qtyPicker = qtyPicker;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout_ attributes on the XML root are not
    // applied until the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent. Any attaching is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_pick_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPickTicketBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block is a single exit for every failed lookup. A break skips the constructor
    // call and falls through to the throw, with id still set to the view that was just searched
    // for.
    missingId: {

      id = R.id.UM;
      // findChildViewById searches the root's children and their subtrees, not the root itself. If
      // several views carry the same id, the match in the earliest child subtree wins.
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.accountId;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.addBtn;
      // The lookup is generic and casts to the declared type at this assignment. A view with this
      // id but a class other than AppCompatButton therefore raises ClassCastException here instead
      // of taking the break.
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cantReq;
      TextView cantReq = ViewBindings.findChildViewById(rootView, id);
      if (cantReq == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.layoutOrderItem;
      LinearLayout layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      LinearLayout layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnits == null) {
        break missingId;
      }

      id = R.id.layoutQtyPicker;
      LinearLayout layoutQtyPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyPicker == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.qtyField;
      TextView qtyField = ViewBindings.findChildViewById(rootView, id);
      if (qtyField == null) {
        break missingId;
      }

      id = R.id.qtyPicker;
      TextView qtyPicker = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicker == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      // Arguments bind by position, and ten of them share the type TextView, so a swapped pair
      // would still compile and wire the wrong field. Keep this call, the constructor and the
      // field list in the same order.
      return new ItemOrderPickTicketBinding((RelativeLayout) rootView, UM, accountId, addBtn, address, cantReq, company, layoutOrderItem, layoutQty, layoutQtyCasesAndUnits, layoutQtyPicker, lessBtn, orderId, qtyField, qtyPicker, qtyValueCase, qtyValueUnit);
    }
    // getResourceName turns the numeric id into package:type/entry form; a missing qtyValueUnit
    // gives a message ending in id/qtyValueUnit. The NullPointerException is unchecked, so callers
    // get no compile-time prompt to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
