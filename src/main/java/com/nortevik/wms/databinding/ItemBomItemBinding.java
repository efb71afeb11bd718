/*
 * Wraps the item_bom_item row layout and hands out typed references to its eight text views, so
 * callers need not look them up by id. Either inflate overload builds the view tree and passes it
 * to bind. bind finds each required child, stops at the first one that is absent, and otherwise
 * builds one instance. Fields are final and set only in the private constructor, so a binding
 * never changes after it is created.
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

public final class ItemBomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView QtyValue;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateValue;

  private ItemBomItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView QtyValue,
      @NonNull TextView amount, @NonNull TextView amountValue, @NonNull TextView codeValue,
      @NonNull TextView itemCode, @NonNull TextView quantity, @NonNull TextView rate,
      @NonNull TextView rateValue) {
    this.rootView = rootView;
    this.QtyValue = QtyValue;
    this.amount = amount;
    this.amountValue = amountValue;
    this.codeValue = codeValue;
    this.itemCode = itemCode;
    this.quantity = quantity;
    this.rate = rate;
    this.rateValue = rateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attachment happens on the next line, and only when asked for; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_bom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBomItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. If both rate and rateValue are absent, the error names rate,
    // the earlier of the two.
    missingId: {
      id = R.id.QtyValue;
      TextView QtyValue = ViewBindings.findChildViewById(rootView, id);
      if (QtyValue == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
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

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rateValue;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root must be a RelativeLayout, or
      // this cast throws ClassCastException instead of the missing-view error.
      return new ItemBomItemBinding((RelativeLayout) rootView, QtyValue, amount, amountValue,
          codeValue, itemCode, quantity, rate, rateValue);
    }
    // getResourceName turns the numeric id into its full resource name, the package, type and
    // entry joined together, so the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
