/*
 * Binds one dropdown_row item, exposing the defaultLabel container and the option text under a
 * RelativeLayout root. inflate returns a detached row or one added to the parent, depending on
 * attachToParent. bind is the only place the child views are resolved and checked.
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

public final class DropdownRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout defaultLabel;

  @NonNull
  public final TextView option;

  private DropdownRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout defaultLabel, @NonNull TextView option) {
    this.rootView = rootView;
    this.defaultLabel = defaultLabel;
    this.option = option;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView separately lets the row take the parent's layout
    // parameters without inflate returning the parent instead of the row.
    View root = inflater.inflate(R.layout.dropdown_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownRowBinding bind(@NonNull View rootView) {

    int id;
    missingId: {

      id = R.id.defaultLabel;
      // findChildViewById searches below rootView, so the lookup only covers rootView's
      // descendants.
      LinearLayout defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      return new DropdownRowBinding((RelativeLayout) rootView, defaultLabel, option);
    }
    // Reached only through break. The label and this String can both be called missingId because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
