/*
 * Gives typed access to the views of the adjustment_row layout. inflate creates the row and hands
 * it to bind. bind looks up each required child by ID, then either returns a binding that holds
 * them all or throws, naming the first ID it could not find. A binding cannot change after
 * construction and keeps the root RelativeLayout for getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class AdjustmentRowBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it so the caller can
   * attach or show the row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconInfoItem;

  @NonNull
  public final RelativeLayout infoItem;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvAdjustmentDate;

  @NonNull
  public final TextView tvAdjustmentNumber;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final RelativeLayout tvQuantityLinesContent;

  @NonNull
  public final ImageView tvQuantityLinesLabel;

  @NonNull
  public final TextView tvQuantityLinesValue;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so instances come only from bind, and only after every required view has been found
   * non-null.
   */
  private AdjustmentRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconInfoItem,
      @NonNull RelativeLayout infoItem, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvAdjustmentDate,
      @NonNull TextView tvAdjustmentNumber, @NonNull TextView tvEmployee,
      @NonNull RelativeLayout tvQuantityLinesContent, @NonNull ImageView tvQuantityLinesLabel,
      @NonNull TextView tvQuantityLinesValue, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.iconInfoItem = iconInfoItem;
    this.infoItem = infoItem;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.tvAdjustmentDate = tvAdjustmentDate;
    this.tvAdjustmentNumber = tvAdjustmentNumber;
    this.tvEmployee = tvEmployee;
    this.tvQuantityLinesContent = tvQuantityLinesContent;
    this.tvQuantityLinesLabel = tvQuantityLinesLabel;
    this.tvQuantityLinesValue = tvQuantityLinesValue;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent to resolve are not
    // applied, and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. attachToRoot is false and
    // attaching is done by hand below, so bind gets the row's own root and not the parent that
    // inflate would return if it attached.
    View root = inflater.inflate(R.layout.adjustment_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eleven children in a fixed order. id is set before each lookup, so after a break out of
   * the labelled block it holds the first ID not found. If several views are missing, only the
   * first one in this order is reported.
   */
  @NonNull
  public static AdjustmentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconInfoItem;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when nothing matches; that null is what triggers each break.
      ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoItem == null) {
        break missingId;
      }

      id = R.id.infoItem;
      RelativeLayout infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }

      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvAdjustmentDate;
      TextView tvAdjustmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustmentDate == null) {
        break missingId;
      }

      id = R.id.tvAdjustmentNumber;
      TextView tvAdjustmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustmentNumber == null) {
        break missingId;
      }

      id = R.id.tvEmployee;
      TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tvQuantityLinesContent;
      RelativeLayout tvQuantityLinesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLinesContent == null) {
        break missingId;
      }

      id = R.id.tvQuantityLinesLabel;
      ImageView tvQuantityLinesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLinesLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantityLinesValue;
      TextView tvQuantityLinesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLinesValue == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The cast requires the root of adjustment_row to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new AdjustmentRowBinding((RelativeLayout) rootView, iconInfoItem, infoItem,
          itemContent, itemLayout, tvAdjustmentDate, tvAdjustmentNumber, tvEmployee,
          tvQuantityLinesContent, tvQuantityLinesLabel, tvQuantityLinesValue, tvWarehouse);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
