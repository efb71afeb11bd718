/*
 * Holds final references to the six child views of the inventory resume row: the description and
 * quantity texts plus a subtotal container with two totals. inflate builds the tree under an
 * optional parent and calls bind. bind checks the ids one at a time in a fixed order and stops at
 * the first missing view with an exception naming it. Callers therefore never see a partly bound
 * object.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemResumeInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView diffQty;

  @NonNull
  public final TextView recQty;

  /**
   * subTotal is a LinearLayout group, unlike the text fields, and is looked up with that type.
   */
  @NonNull
  public final LinearLayout subTotal;

  @NonNull
  public final TextView totalDiff;

  @NonNull
  public final TextView totalQty;

  private ItemResumeInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Description, @NonNull TextView diffQty, @NonNull TextView recQty,
      @NonNull LinearLayout subTotal, @NonNull TextView totalDiff, @NonNull TextView totalQty) {
    this.rootView = rootView;
    this.Description = Description;
    this.diffQty = diffQty;
    this.recQty = recQty;
    this.subTotal = subTotal;
    this.totalDiff = totalDiff;
    this.totalQty = totalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attachment happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_resume_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first. A break from any of the six checks therefore reports the
    // right name, for example R.id.subTotal when only that container is absent.
    missingId: {
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.diffQty;
      TextView diffQty = ViewBindings.findChildViewById(rootView, id);
      if (diffQty == null) {
        break missingId;
      }

      id = R.id.recQty;
      TextView recQty = ViewBindings.findChildViewById(rootView, id);
      if (recQty == null) {
        break missingId;
      }

      id = R.id.subTotal;
      LinearLayout subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.totalDiff;
      TextView totalDiff = ViewBindings.findChildViewById(rootView, id);
      if (totalDiff == null) {
        break missingId;
      }

      id = R.id.totalQty;
      TextView totalQty = ViewBindings.findChildViewById(rootView, id);
      if (totalQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the six found views go to the constructor in its
      // parameter order.
      return new ItemResumeInventoryBinding((LinearLayout) rootView, Description, diffQty, recQty,
          subTotal, totalDiff, totalQty);
    }
    // Reached only through a break. The message carries the resource name of the first missing id,
    // not a list of every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
