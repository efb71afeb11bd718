/*
 * Wraps an inflated truck_invoice_row layout, keeping its RelativeLayout root and nine required
 * child views so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout unattached, add it to the parent only when asked, and pass the root to bind. bind looks
 * up each child by id and builds an instance through the private constructor only when every one
 * is found; otherwise it throws with the missing view's resource name.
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

import com.google.android.material.card.MaterialCardView;

import com.nortevik.wms.R;

public final class TruckInvoiceRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final MaterialCardView itemTagLayout;

  @NonNull
  public final ImageView ivIndicatorChecked;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvStopNumber;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private TruckInvoiceRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemLayout, @NonNull MaterialCardView itemTagLayout, @NonNull ImageView ivIndicatorChecked, @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvInvoiceDate, @NonNull TextView tvStopNumber, @NonNull TextView tvTransactionId, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemTagLayout = itemTagLayout;
    this.ivIndicatorChecked = ivIndicatorChecked;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvStopNumber = tvStopNumber;
    this.tvTransactionId = tvTransactionId;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckInvoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is not attached, and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckInvoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, so the inflater returns
    // the layout's own root rather than the parent, and bind needs that root. When attachToParent
    // is true, parent must not be null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.truck_invoice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckInvoiceRowBinding bind(@NonNull View rootView) {

    // Holds the last id tried, so after a break it names the view that could not be found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only passing all
    // nine checks reaches the return.
    missingId: {

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemTagLayout;
      MaterialCardView itemTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicatorChecked;
      ImageView ivIndicatorChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorChecked == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvStopNumber;
      TextView tvStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNumber == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TruckInvoiceRowBinding((RelativeLayout) rootView, itemLayout, itemTagLayout, ivIndicatorChecked, tvAddress, tvCompany, tvInvoiceDate, tvStopNumber, tvTransactionId, tvWeight);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message names the view, for example tvWeight when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
