/*
 * Binds the item_workorder layout: six TextViews and a RelativeLayout root, found once by id and
 * kept in final fields so callers skip repeated lookups. Inflation and binding of an existing view
 * both finish in bind, which fails fast with the resource name of the first missing view.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemWorkorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView QtyValue;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView rateValue;

  @NonNull
  public final TextView source;

  private ItemWorkorderBinding(@NonNull RelativeLayout rootView, @NonNull TextView QtyValue,
      @NonNull TextView codeValue, @NonNull TextView itemCode, @NonNull TextView quantity,
      @NonNull TextView rateValue, @NonNull TextView source) {
    this.rootView = rootView;
    this.QtyValue = QtyValue;
    this.codeValue = codeValue;
    this.itemCode = itemCode;
    this.quantity = quantity;
    this.rateValue = rateValue;
    this.source = source;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the workorder root. When
    // attachToParent is true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_workorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, QtyValue first and source last. Because id is reassigned before
    // each search, whichever search first returns null decides the id reported below.
    missingId: {
      id = R.id.QtyValue;
      TextView QtyValue = ViewBindings.findChildViewById(rootView, id);
      if (QtyValue == null) {
        break missingId;
      }

      id = R.id.codeValue;
      TextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.rateValue;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemWorkorderBinding((RelativeLayout) rootView, QtyValue, codeValue, itemCode,
          quantity, rateValue, source);
    }
    // getResourceName converts the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
