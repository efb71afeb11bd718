/*
 * Binds the views of the item_on_picking layout to typed final fields: two AppCompatButtons, an
 * EditText, an ImageView, five TextViews and two containers. inflate creates the view tree and
 * hands its root to bind. bind finds each required child by ID and throws when one is absent, so a
 * returned binding never holds a null view. The root view is kept only as the return value of
 * getRoot; itemOnPickingLayout is a separate descendant found by lookup.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemOnPickingBinding implements ViewBinding {
  /**
   * Unlike itemOnPickingLayout, this is the inflated root itself; bind casts it, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final TextView codeOnPicking;

  @NonNull
  public final ImageView iconInfoItem;

  /**
   * Found by ID below the root, so this is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout itemOnPickingLayout;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView locationOnPickingExpanded;

  @NonNull
  public final TextView nameOnPicking;

  @NonNull
  public final EditText qtyField;

  @NonNull
  public final TextView qtyOnPicking;

  @NonNull
  public final LinearLayout setQtyBox;

  @NonNull
  public final TextView uTypeOnPicking;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ItemOnPickingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addBtn,
      @NonNull TextView codeOnPicking, @NonNull ImageView iconInfoItem,
      @NonNull RelativeLayout itemOnPickingLayout, @NonNull AppCompatButton lessBtn,
      @NonNull TextView locationOnPickingExpanded, @NonNull TextView nameOnPicking,
      @NonNull EditText qtyField, @NonNull TextView qtyOnPicking, @NonNull LinearLayout setQtyBox,
      @NonNull TextView uTypeOnPicking) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.codeOnPicking = codeOnPicking;
    this.iconInfoItem = iconInfoItem;
    this.itemOnPickingLayout = itemOnPickingLayout;
    this.lessBtn = lessBtn;
    this.locationOnPickingExpanded = locationOnPickingExpanded;
    this.nameOnPicking = nameOnPicking;
    this.qtyField = qtyField;
    this.qtyOnPicking = qtyOnPicking;
    this.setQtyBox = setQtyBox;
    this.uTypeOnPicking = uTypeOnPicking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached row, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ItemOnPickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnPickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the row root even when attaching;
    // parent then gets the row through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_on_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnPickingBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being searched; after a break it still names the view that was
    // missing.
    int id;
    // A miss jumps past the constructor call to the exception below. For example, with addBtn and
    // codeOnPicking present but iconInfoItem absent, id stays R.id.iconInfoItem and the message
    // reports iconInfoItem.
    missingId: {
      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.codeOnPicking;
      TextView codeOnPicking = ViewBindings.findChildViewById(rootView, id);
      if (codeOnPicking == null) {
        break missingId;
      }

      id = R.id.iconInfoItem;
      ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoItem == null) {
        break missingId;
      }

      id = R.id.itemOnPickingLayout;
      RelativeLayout itemOnPickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOnPickingLayout == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.locationOnPickingExpanded;
      TextView locationOnPickingExpanded = ViewBindings.findChildViewById(rootView, id);
      if (locationOnPickingExpanded == null) {
        break missingId;
      }

      id = R.id.nameOnPicking;
      TextView nameOnPicking = ViewBindings.findChildViewById(rootView, id);
      if (nameOnPicking == null) {
        break missingId;
      }

      id = R.id.qtyField;
      EditText qtyField = ViewBindings.findChildViewById(rootView, id);
      if (qtyField == null) {
        break missingId;
      }

      id = R.id.qtyOnPicking;
      TextView qtyOnPicking = ViewBindings.findChildViewById(rootView, id);
      if (qtyOnPicking == null) {
        break missingId;
      }

      id = R.id.setQtyBox;
      LinearLayout setQtyBox = ViewBindings.findChildViewById(rootView, id);
      if (setQtyBox == null) {
        break missingId;
      }

      id = R.id.uTypeOnPicking;
      TextView uTypeOnPicking = ViewBindings.findChildViewById(rootView, id);
      if (uTypeOnPicking == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout, even after
      // every child was found.
      return new ItemOnPickingBinding((RelativeLayout) rootView, addBtn, codeOnPicking, iconInfoItem,
          itemOnPickingLayout, lessBtn, locationOnPickingExpanded, nameOnPicking, qtyField,
          qtyOnPicking, setQtyBox, uTypeOnPicking);
    }
    // Resolves the ID to a name like "com.nortevik.wms:id/qtyField" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
