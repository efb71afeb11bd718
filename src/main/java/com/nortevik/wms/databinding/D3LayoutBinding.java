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

public final class D3LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Transactions;

  @NonNull
  public final TextView countPending;

  @NonNull
  public final LinearLayout printLabel;

  private D3LayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Transactions, @NonNull TextView countPending, @NonNull LinearLayout printLabel) {
    this.rootView = rootView;
    this.Transactions = Transactions;
    this.countPending = countPending;
    this.printLabel = printLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D3LayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {

      id = R.id.Transactions;
      LinearLayout Transactions = ViewBindings.findChildViewById(rootView, id);
      if (Transactions == null) {
        break missingId;
      }

      id = R.id.countPending;
      TextView countPending = ViewBindings.findChildViewById(rootView, id);
      if (countPending == null) {
        break missingId;
      }

      id = R.id.printLabel;
      LinearLayout printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
        break missingId;
      }

      return new D3LayoutBinding((RelativeLayout) rootView, Transactions, countPending, printLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
