/*
 * Gives typed access to the views of one tracking row. inflate builds the view from
 * R.layout.pick_item_tracking_row, and bind then finds each of nine child views by id before
 * constructing the binding. The one-argument inflate passes a null parent and no attach. The
 * three-argument form inflates without attaching and adds the root to the parent itself only when
 * asked. bind throws NullPointerException naming the first id it cannot find, so the layout must
 * contain every view it looks up.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A generated class to hold a reference to one of the views in a layout.
 */
public final class PickItemTrackingRowBinding implements ViewBinding {
  /**
   * Top-level view of the row; bind casts the inflated root to RelativeLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boxNumber;

  @NonNull
  public final ImageView indicatorItem;

  /**
   * Whole row area; the adapter attaches the open-form click listener here.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final LinearLayout layoutItemInfo;

  /**
   * Delete button; the adapter wires it to the confirmation dialog.
   */
  @NonNull
  public final MaterialButton optionDelete;

  /**
   * Update button; the adapter wires it to the same form as a row tap.
   */
  @NonNull
  public final MaterialButton optionUpdate;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final TextView qty;

  private PickItemTrackingRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView boxNumber,
      @NonNull ImageView indicatorItem, @NonNull RelativeLayout item,
      @NonNull LinearLayout layoutItemInfo, @NonNull MaterialButton optionDelete,
      @NonNull MaterialButton optionUpdate, @NonNull LinearLayout options,
      @NonNull RelativeLayout optionsLayout, @NonNull TextView qty) {
    this.rootView = rootView;
    this.boxNumber = boxNumber;
    this.indicatorItem = indicatorItem;
    this.item = item;
    this.layoutItemInfo = layoutItemInfo;
    this.optionDelete = optionDelete;
    this.optionUpdate = optionUpdate;
    this.options = options;
    this.optionsLayout = optionsLayout;
    this.qty = qty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent only supplies layout params; attaching is done below.
    // Passing true with a null parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.pick_item_tracking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickItemTrackingRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block for the error path below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.boxNumber;
      TextView boxNumber = ViewBindings.findChildViewById(rootView, id);
      if (boxNumber == null) {
        break missingId;
      }

      id = R.id.indicatorItem;
      ImageView indicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItem == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layoutItemInfo;
      LinearLayout layoutItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInfo == null) {
        break missingId;
      }

      id = R.id.optionDelete;
      MaterialButton optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.optionUpdate;
      MaterialButton optionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (optionUpdate == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new PickItemTrackingRowBinding((RelativeLayout) rootView, boxNumber, indicatorItem,
          item, layoutItemInfo, optionDelete, optionUpdate, options, optionsLayout, qty);
    }
    // Turns the numeric id into its resource name, for example one ending in id/qty when the qty
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
