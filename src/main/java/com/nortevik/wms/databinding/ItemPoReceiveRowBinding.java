/*
 * Gives typed access to the views of the item_po_receive_row layout. inflate builds the tree and
 * delegates to bind, which finds each required TextView by id and treats the root RelativeLayout
 * as layoutPOItem. bind constructs the binding only when all six lookups succeed.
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

public final class ItemPoReceiveRowBinding implements ViewBinding {
  /**
   * Same object as layoutPOItem, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView datePO;

  @NonNull
  public final RelativeLayout layoutPOItem;

  @NonNull
  public final TextView lineNumbers;

  @NonNull
  public final TextView mountPO;

  @NonNull
  public final TextView numberPO;

  @NonNull
  public final TextView partialPO;

  @NonNull
  public final TextView refNumber;

  private ItemPoReceiveRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView datePO,
      @NonNull RelativeLayout layoutPOItem, @NonNull TextView lineNumbers,
      @NonNull TextView mountPO, @NonNull TextView numberPO, @NonNull TextView partialPO,
      @NonNull TextView refNumber) {
    this.rootView = rootView;
    this.datePO = datePO;
    this.layoutPOItem = layoutPOItem;
    this.lineNumbers = lineNumbers;
    this.mountPO = mountPO;
    this.numberPO = numberPO;
    this.partialPO = partialPO;
    this.refNumber = refNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoReceiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout parameters until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoReceiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_po_receive_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoReceiveRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched at each step, so a break leaves it at the first absent view
    // in the order datePO, lineNumbers, mountPO, numberPO, partialPO, refNumber.
    missingId: {
      id = R.id.datePO;
      TextView datePO = ViewBindings.findChildViewById(rootView, id);
      if (datePO == null) {
        break missingId;
      }

      // The root is not looked up; if it is not a RelativeLayout this cast throws
      // ClassCastException before the remaining views are checked.
      RelativeLayout layoutPOItem = (RelativeLayout) rootView;

      id = R.id.lineNumbers;
      TextView lineNumbers = ViewBindings.findChildViewById(rootView, id);
      if (lineNumbers == null) {
        break missingId;
      }

      id = R.id.mountPO;
      TextView mountPO = ViewBindings.findChildViewById(rootView, id);
      if (mountPO == null) {
        break missingId;
      }

      id = R.id.numberPO;
      TextView numberPO = ViewBindings.findChildViewById(rootView, id);
      if (numberPO == null) {
        break missingId;
      }

      id = R.id.partialPO;
      TextView partialPO = ViewBindings.findChildViewById(rootView, id);
      if (partialPO == null) {
        break missingId;
      }

      id = R.id.refNumber;
      TextView refNumber = ViewBindings.findChildViewById(rootView, id);
      if (refNumber == null) {
        break missingId;
      }

      return new ItemPoReceiveRowBinding((RelativeLayout) rootView, datePO, layoutPOItem,
          lineNumbers, mountPO, numberPO, partialPO, refNumber);
    }
    // Converts the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
