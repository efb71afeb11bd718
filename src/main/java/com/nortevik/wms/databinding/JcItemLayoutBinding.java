/*
 * Holds typed references to the views of the jc_item_layout row: text fields, image views, three
 * AppCompatButtons inside a LinearLayout, and several RelativeLayout containers. bind checks
 * sixteen ids under the root in field order and fills the layout field with the root itself; the
 * first absent id ends the checks with an exception naming it. Both inflate overloads build the
 * tree and then call bind, so fresh and existing views pass the same checks.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class JcItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView QtyComplete;

  @NonNull
  public final TextView QtyToManufacture;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout dataJobOrder;

  /**
   * Declared as plain View, so whatever widget class carries this id in the layout is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgShowTimeLogs;

  /**
   * The same object as the root returned by getRoot, not a separate child. bind never looks it up,
   * so it cannot cause a missing-id error.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextView operation;

  /**
   * The three option buttons are typed as AppCompatButton; a view of another class with one of
   * these ids would make bind throw ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final AppCompatButton optionEnd;

  @NonNull
  public final AppCompatButton optionHold;

  @NonNull
  public final AppCompatButton optionStart;

  @NonNull
  public final LinearLayout optionStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusColor;

  @NonNull
  public final TextView workOrder;

  @NonNull
  public final TextView workStation;

  private JcItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView QtyComplete,
      @NonNull TextView QtyToManufacture, @NonNull TextView code,
      @NonNull RelativeLayout dataJobOrder, @NonNull View divider,
      @NonNull ImageView imgShowTimeLogs, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutStatus, @NonNull TextView operation,
      @NonNull AppCompatButton optionEnd, @NonNull AppCompatButton optionHold,
      @NonNull AppCompatButton optionStart, @NonNull LinearLayout optionStatus,
      @NonNull TextView status, @NonNull ImageView statusColor, @NonNull TextView workOrder,
      @NonNull TextView workStation) {
    this.rootView = rootView;
    this.QtyComplete = QtyComplete;
    this.QtyToManufacture = QtyToManufacture;
    this.code = code;
    this.dataJobOrder = dataJobOrder;
    this.divider = divider;
    this.imgShowTimeLogs = imgShowTimeLogs;
    this.layout = layout;
    this.layoutStatus = layoutStatus;
    this.operation = operation;
    this.optionEnd = optionEnd;
    this.optionHold = optionHold;
    this.optionStart = optionStart;
    this.optionStatus = optionStatus;
    this.status = status;
    this.statusColor = statusColor;
    this.workOrder = workOrder;
    this.workStation = workStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JcItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JcItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the row root. The optional attach on the
    // next lines requires a non-null parent.
    View root = inflater.inflate(R.layout.jc_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JcItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching, so after a break id names the first view missing
    // in this order. For example, a row lacking both divider and status is reported as missing
    // divider.
    missingId: {
      id = R.id.QtyComplete;
      TextView QtyComplete = ViewBindings.findChildViewById(rootView, id);
      if (QtyComplete == null) {
        break missingId;
      }

      id = R.id.QtyToManufacture;
      TextView QtyToManufacture = ViewBindings.findChildViewById(rootView, id);
      if (QtyToManufacture == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.dataJobOrder;
      RelativeLayout dataJobOrder = ViewBindings.findChildViewById(rootView, id);
      if (dataJobOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgShowTimeLogs;
      ImageView imgShowTimeLogs = ViewBindings.findChildViewById(rootView, id);
      if (imgShowTimeLogs == null) {
        break missingId;
      }

      // Cast in the middle of the sequence: a non-RelativeLayout root throws ClassCastException
      // here, after the first six lookups succeed and before layoutStatus is checked. id is left
      // untouched, so this field never reaches the missing-id path.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.optionEnd;
      AppCompatButton optionEnd = ViewBindings.findChildViewById(rootView, id);
      if (optionEnd == null) {
        break missingId;
      }

      id = R.id.optionHold;
      AppCompatButton optionHold = ViewBindings.findChildViewById(rootView, id);
      if (optionHold == null) {
        break missingId;
      }

      id = R.id.optionStart;
      AppCompatButton optionStart = ViewBindings.findChildViewById(rootView, id);
      if (optionStart == null) {
        break missingId;
      }

      id = R.id.optionStatus;
      LinearLayout optionStatus = ViewBindings.findChildViewById(rootView, id);
      if (optionStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusColor;
      ImageView statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.workOrder;
      TextView workOrder = ViewBindings.findChildViewById(rootView, id);
      if (workOrder == null) {
        break missingId;
      }

      id = R.id.workStation;
      TextView workStation = ViewBindings.findChildViewById(rootView, id);
      if (workStation == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and layout both end up holding the
      // same view.
      return new JcItemLayoutBinding((RelativeLayout) rootView, QtyComplete, QtyToManufacture, code,
          dataJobOrder, divider, imgShowTimeLogs, layout, layoutStatus, operation, optionEnd,
          optionHold, optionStart, optionStatus, status, statusColor, workOrder, workStation);
    }
    // Only a break reaches this; the resource name for the stored id is placed in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
