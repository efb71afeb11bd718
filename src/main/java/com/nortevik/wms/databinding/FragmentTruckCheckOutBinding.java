/*
 * Inflates the truck check-out layout and binds its seven descendant views (one image, two buttons
 * and four text views) to typed fields. inflate builds the tree and delegates to bind, which looks
 * up each id in turn. bind then either constructs the binding with all views present or throws,
 * naming the first id it could not find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentTruckCheckOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCheckOut;

  @NonNull
  public final AppCompatButton btnFinished;

  @NonNull
  public final AppCompatButton btnHold;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvoices;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvWeight;

  /**
   * The four TextView parameters sit side by side, so their order must stay aligned with the call
   * in bind. Otherwise the code still compiles, but fields point at the wrong text views.
   */
  private FragmentTruckCheckOutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backCheckOut, @NonNull AppCompatButton btnFinished, @NonNull AppCompatButton btnHold, @NonNull TextView tvDate, @NonNull TextView tvInvoices, @NonNull TextView tvTruck, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.backCheckOut = backCheckOut;
    this.btnFinished = btnFinished;
    this.btnHold = btnHold;
    this.tvDate = tvDate;
    this.tvInvoices = tvInvoices;
    this.tvTruck = tvTruck;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params from the parent and returns the
    // root itself, not the parent, for bind.
    View root = inflater.inflate(R.layout.fragment_truck_check_out, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckCheckOutBinding bind(@NonNull View rootView) {

    int id;
    // A break leaves this block with id still holding the value of the lookup that failed.
    missingId: {

      // Lookups run in this fixed order. If both tvDate and tvWeight were absent, only tvDate
      // would be reported, because the first break ends the search.
      id = R.id.backCheckOut;
      ImageView backCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (backCheckOut == null) {
        break missingId;
      }

      id = R.id.btnFinished;
      AppCompatButton btnFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnHold;
      AppCompatButton btnHold = ViewBindings.findChildViewById(rootView, id);
      if (btnHold == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvoices;
      TextView tvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoices == null) {
        break missingId;
      }

      id = R.id.tvTruck;
      TextView tvTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a RelativeLayout.
      return new FragmentTruckCheckOutBinding((RelativeLayout) rootView, backCheckOut, btnFinished, btnHold, tvDate, tvInvoices, tvTruck, tvWeight);
    }
    // getResourceName expands the id into a package-qualified name such as one ending in
    // id/tvTruck, making the failure readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
