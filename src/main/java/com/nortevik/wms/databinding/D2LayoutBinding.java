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

public final class D2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ItemInquiry;

  @NonNull
  public final LinearLayout LoadTruck;

  @NonNull
  public final LinearLayout MoveInventory;

  @NonNull
  public final LinearLayout PhysicalInv;

  @NonNull
  public final LinearLayout Transactions;

  @NonNull
  public final LinearLayout UnloadTruck;

  @NonNull
  public final TextView countPending;

  @NonNull
  public final LinearLayout printLabel;

  @NonNull
  public final LinearLayout production;

  private D2LayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ItemInquiry, @NonNull LinearLayout LoadTruck, @NonNull LinearLayout MoveInventory, @NonNull LinearLayout PhysicalInv, @NonNull LinearLayout Transactions, @NonNull LinearLayout UnloadTruck, @NonNull TextView countPending, @NonNull LinearLayout printLabel, @NonNull LinearLayout production) {
    this.rootView = rootView;
    this.ItemInquiry = ItemInquiry;
    this.LoadTruck = LoadTruck;
    this.MoveInventory = MoveInventory;
    this.PhysicalInv = PhysicalInv;
    this.Transactions = Transactions;
    this.UnloadTruck = UnloadTruck;
    this.countPending = countPending;
    this.printLabel = printLabel;
    this.production = production;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D2LayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {

      id = R.id.ItemInquiry;
      LinearLayout ItemInquiry = ViewBindings.findChildViewById(rootView, id);
      if (ItemInquiry == null) {
        break missingId;
      }

      id = R.id.LoadTruck;
      LinearLayout LoadTruck = ViewBindings.findChildViewById(rootView, id);
      if (LoadTruck == null) {
        break missingId;
      }

      id = R.id.MoveInventory;
      LinearLayout MoveInventory = ViewBindings.findChildViewById(rootView, id);
      if (MoveInventory == null) {
        break missingId;
      }

      id = R.id.PhysicalInv;
      LinearLayout PhysicalInv = ViewBindings.findChildViewById(rootView, id);
      if (PhysicalInv == null) {
        break missingId;
      }

      id = R.id.Transactions;
      LinearLayout Transactions = ViewBindings.findChildViewById(rootView, id);
      if (Transactions == null) {
        break missingId;
      }

      id = R.id.UnloadTruck;
      LinearLayout UnloadTruck = ViewBindings.findChildViewById(rootView, id);
      if (UnloadTruck == null) {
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

      id = R.id.production;
      LinearLayout production = ViewBindings.findChildViewById(rootView, id);
      if (production == null) {
        break missingId;
      }

      return new D2LayoutBinding((RelativeLayout) rootView, ItemInquiry, LoadTruck, MoveInventory, PhysicalInv, Transactions, UnloadTruck, countPending, printLabel, production);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
