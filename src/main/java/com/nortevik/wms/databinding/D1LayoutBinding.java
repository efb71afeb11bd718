package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class D1LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ItemInquiry;

  @NonNull
  public final LinearLayout PhysicalInv;

  @NonNull
  public final LinearLayout Picking;

  @NonNull
  public final LinearLayout Receive;

  @NonNull
  public final LinearLayout pickPack;

  @NonNull
  public final LinearLayout pickTicket;

  @NonNull
  public final LinearLayout pickingReview;

  @NonNull
  public final LinearLayout receiveReview;

  private D1LayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ItemInquiry, @NonNull LinearLayout PhysicalInv, @NonNull LinearLayout Picking, @NonNull LinearLayout Receive, @NonNull LinearLayout pickPack, @NonNull LinearLayout pickTicket, @NonNull LinearLayout pickingReview, @NonNull LinearLayout receiveReview) {
    this.rootView = rootView;
    this.ItemInquiry = ItemInquiry;
    this.PhysicalInv = PhysicalInv;
    this.Picking = Picking;
    this.Receive = Receive;
    this.pickPack = pickPack;
    this.pickTicket = pickTicket;
    this.pickingReview = pickingReview;
    this.receiveReview = receiveReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D1LayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {

      id = R.id.ItemInquiry;
      LinearLayout ItemInquiry = ViewBindings.findChildViewById(rootView, id);
      if (ItemInquiry == null) {
        break missingId;
      }

      id = R.id.PhysicalInv;
      LinearLayout PhysicalInv = ViewBindings.findChildViewById(rootView, id);
      if (PhysicalInv == null) {
        break missingId;
      }

      id = R.id.Picking;
      LinearLayout Picking = ViewBindings.findChildViewById(rootView, id);
      if (Picking == null) {
        break missingId;
      }

      id = R.id.Receive;
      LinearLayout Receive = ViewBindings.findChildViewById(rootView, id);
      if (Receive == null) {
        break missingId;
      }

      id = R.id.pickPack;
      LinearLayout pickPack = ViewBindings.findChildViewById(rootView, id);
      if (pickPack == null) {
        break missingId;
      }

      id = R.id.pickTicket;
      LinearLayout pickTicket = ViewBindings.findChildViewById(rootView, id);
      if (pickTicket == null) {
        break missingId;
      }

      id = R.id.pickingReview;
      LinearLayout pickingReview = ViewBindings.findChildViewById(rootView, id);
      if (pickingReview == null) {
        break missingId;
      }

      id = R.id.receiveReview;
      LinearLayout receiveReview = ViewBindings.findChildViewById(rootView, id);
      if (receiveReview == null) {
        break missingId;
      }

      return new D1LayoutBinding((RelativeLayout) rootView, ItemInquiry, PhysicalInv, Picking, Receive, pickPack, pickTicket, pickingReview, receiveReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
