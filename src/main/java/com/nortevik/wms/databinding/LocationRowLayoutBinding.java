/*
 * Binds the views of the location_row_layout resource to typed public fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id, and either throws or returns a holder whose fields never change. The root RelativeLayout is
 * held twice: privately as rootView, which getRoot returns, and publicly as layout.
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

public final class LocationRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView binLocation;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView stockVal;

  @NonNull
  public final TextView stockValLabel;

  @NonNull
  public final TextView warehouseName;

  private LocationRowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView binLocation,
      @NonNull RelativeLayout layout, @NonNull LinearLayout rowLayout,
      @NonNull TextView stockVal, @NonNull TextView stockValLabel, @NonNull TextView warehouseName) {
    this.rootView = rootView;
    this.binLocation = binLocation;
    this.layout = layout;
    this.rowLayout = rowLayout;
    this.stockVal = stockVal;
    this.stockValLabel = stockValLabel;
    this.warehouseName = warehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build LayoutParams for that
    // parent while still returning the inflated root. Attaching is done below, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.location_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRowLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run in field order and stop at the first absent view. If rowLayout is missing, id
    // still holds R.id.rowLayout when the block exits, so the error names rowLayout and the later
    // views go unchecked.
    missingId: {
      id = R.id.binLocation;
      TextView binLocation = ViewBindings.findChildViewById(rootView, id);
      if (binLocation == null) {
        break missingId;
      }

      // The root itself fills layout, so it is cast rather than searched for. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.stockVal;
      TextView stockVal = ViewBindings.findChildViewById(rootView, id);
      if (stockVal == null) {
        break missingId;
      }

      id = R.id.stockValLabel;
      TextView stockValLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockValLabel == null) {
        break missingId;
      }

      id = R.id.warehouseName;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      return new LocationRowLayoutBinding((RelativeLayout) rootView, binLocation, layout,
          rowLayout, stockVal, stockValLabel, warehouseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
