/*
 * Binds the wo_item_layout resource's views to typed fields: five TextViews, an ImageView, a
 * LinearLayout and the root RelativeLayout, which is also exposed as layout. inflate builds the
 * view tree and hands its root to bind. bind resolves the children by id in declaration order,
 * then returns a holder with final fields or throws on the first one absent.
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

public final class WoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The uppercase initial matches the id name R.id.QtyToManufacture, which bind uses as it stands.
   */
  @NonNull
  public final TextView QtyToManufacture;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemName;

  /**
   * Same object as rootView, set by cast in bind.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusColor;

  private WoItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView QtyToManufacture, @NonNull TextView code, @NonNull TextView date,
      @NonNull TextView itemName, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutStatus, @NonNull TextView status,
      @NonNull ImageView statusColor) {
    this.rootView = rootView;
    this.QtyToManufacture = QtyToManufacture;
    this.code = code;
    this.date = date;
    this.itemName = itemName;
    this.layout = layout;
    this.layoutStatus = layoutStatus;
    this.status = status;
    this.statusColor = statusColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root, not parent. Attaching waits
    // for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. If date is absent, id is R.id.date when the block exits, so the
    // message names date while layoutStatus, status and statusColor go unchecked.
    missingId: {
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root fills layout by cast instead of a search, throwing ClassCastException if it is
      // not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      return new WoItemLayoutBinding((RelativeLayout) rootView, QtyToManufacture, code, date,
          itemName, layout, layoutStatus, status, statusColor);
    }
    // Reached only by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
