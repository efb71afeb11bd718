/*
 * Binds the location_row layout to its RelativeLayout root and the bin, defaultLabel and qty child
 * views. Both inflate overloads end in bind, which resolves each child by id and throws if one is
 * missing, so a constructed binding never holds a null view.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class LocationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bin;

  @NonNull
  public final LinearLayout defaultLabel;

  @NonNull
  public final TextView qty;

  private LocationRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bin, @NonNull LinearLayout defaultLabel, @NonNull TextView qty) {
    this.rootView = rootView;
    this.bin = bin;
    this.defaultLabel = defaultLabel;
    this.qty = qty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that bind receives the row's own root. When
    // attachToParent is true, the root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRowBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run bin, defaultLabel, then qty, and the first null breaks out with id still set to
    // that view's id. For example, a row lacking qty reports qty even though bin and defaultLabel
    // were found.
    missingId: {

      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.defaultLabel;
      LinearLayout defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      return new LocationRowBinding((RelativeLayout) rootView, bin, defaultLabel, qty);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
