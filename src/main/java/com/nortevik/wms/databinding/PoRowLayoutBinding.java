/*
 * Binds the po_row_layout resource's views to typed fields: seven TextViews, an ImageView and a
 * nested RelativeLayout, plus the root RelativeLayout. inflate creates the tree and calls bind,
 * which finds each child by id in field order. If a child is missing, bind throws a
 * NullPointerException naming the first one. The root is kept both as rootView, for getRoot, and
 * as the public layoutItemPO field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class PoRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final ImageView itemRandomWeight;

  /**
   * Same instance as rootView, so changes to it affect the whole inflated tree.
   */
  @NonNull
  public final RelativeLayout layoutItemPO;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poQty;

  /**
   * A separate RelativeLayout found among the root's descendants, not the root itself.
   */
  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyReceived;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView upcCode;

  private PoRowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView category,
      @NonNull TextView itemId, @NonNull ImageView itemRandomWeight,
      @NonNull RelativeLayout layoutItemPO, @NonNull TextView name, @NonNull TextView poQty,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyReceived, @NonNull TextView qtyValue,
      @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.category = category;
    this.itemId = itemId;
    this.itemRandomWeight = itemRandomWeight;
    this.layoutItemPO = layoutItemPO;
    this.name = name;
    this.poQty = poQty;
    this.qtyLayout = qtyLayout;
    this.qtyReceived = qtyReceived;
    this.qtyValue = qtyValue;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attach and no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false. parent, if given, only supplies
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.po_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoRowLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Every lookup writes id first. If itemId and upcCode were both missing, the block breaks at
    // itemId, so the error names itemId and the later views are never searched.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      // Not looked up: the root fills layoutItemPO by cast, which throws ClassCastException for a
      // root that is not a RelativeLayout.
      RelativeLayout layoutItemPO = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poQty;
      TextView poQty = ViewBindings.findChildViewById(rootView, id);
      if (poQty == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyReceived;
      TextView qtyReceived = ViewBindings.findChildViewById(rootView, id);
      if (qtyReceived == null) {
        break missingId;
      }

      id = R.id.qtyValue;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      return new PoRowLayoutBinding((RelativeLayout) rootView, category, itemId, itemRandomWeight,
          layoutItemPO, name, poQty, qtyLayout, qtyReceived, qtyValue, upcCode);
    }
    // Converts the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
