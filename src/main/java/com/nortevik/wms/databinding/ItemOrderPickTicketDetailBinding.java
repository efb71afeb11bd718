/*
 * Wraps the item_order_pick_ticket_detail layout in a holder of eleven views under a
 * RelativeLayout root: a status ImageView, a nested RelativeLayout, two LinearLayout rows, a
 * CheckBox and six TextViews. inflate feeds the inflated root to bind, which resolves the views in
 * a fixed order. bind returns a holder only when all of them are present, and otherwise throws
 * with the resource name of the first missing id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemOrderPickTicketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicatorStatus;

  /**
   * A separate RelativeLayout nested under the root, not rootView itself, because the lookup that
   * fills it never matches the root view.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final LinearLayout layoutPickTicketRow4;

  @NonNull
  public final LinearLayout layoutPickTicketRowTruck;

  @NonNull
  public final CheckBox orderCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvoiceId;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTruck;

  /**
   * Stores the references as given; bind makes sure none is null before it calls this constructor.
   */
  private ItemOrderPickTicketDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndicatorStatus, @NonNull RelativeLayout layoutPickTicket, @NonNull LinearLayout layoutPickTicketRow4, @NonNull LinearLayout layoutPickTicketRowTruck, @NonNull CheckBox orderCheck, @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvInvoiceId, @NonNull TextView tvOrderId, @NonNull TextView tvTruck) {
    this.rootView = rootView;
    this.ivIndicatorStatus = ivIndicatorStatus;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutPickTicketRow4 = layoutPickTicketRow4;
    this.layoutPickTicketRowTruck = layoutPickTicketRowTruck;
    this.orderCheck = orderCheck;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvInvoiceId = tvInvoiceId;
    this.tvOrderId = tvOrderId;
    this.tvTruck = tvTruck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view itself needs attachToRoot false, because with true the inflater
    // would return parent. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_pick_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPickTicketDetailBinding bind(@NonNull View rootView) {

    int id;
    // Lookups stop at the first null, so once a view is missing no later view is searched and only
    // that one id is reported.
    missingId: {

      id = R.id.ivIndicatorStatus;
      ImageView ivIndicatorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStatus == null) {
        break missingId;
      }

      id = R.id.layoutPickTicket;
      RelativeLayout layoutPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow4;
      LinearLayout layoutPickTicketRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow4 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRowTruck;
      LinearLayout layoutPickTicketRowTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRowTruck == null) {
        break missingId;
      }

      id = R.id.orderCheck;
      // The generic lookup casts to CheckBox at this assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-id path.
      CheckBox orderCheck = ViewBindings.findChildViewById(rootView, id);
      if (orderCheck == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceId;
      TextView tvInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceId == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvTruck;
      TextView tvTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvTruck == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null. The root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new ItemOrderPickTicketDetailBinding((RelativeLayout) rootView, ivIndicatorStatus, layoutPickTicket, layoutPickTicketRow4, layoutPickTicketRowTruck, orderCheck, tvAddress, tvCompany, tvDate, tvInvoiceId, tvOrderId, tvTruck);
    }
    // For a layout that lacks tvTruck but has every view before it, id is R.id.tvTruck here and
    // the message ends in id/tvTruck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
