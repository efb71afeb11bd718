/*
 * Holds final, typed references to the views of the item_product_pick_ticket_detail layout. It
 * shares many ids with ItemProductPickTicketBinding, such as UM, itemId, qty, qtyPicked and
 * upcCode, but has no buttons and no case/unit quantity views. The inflate overloads produce the
 * view tree and pass it to bind. bind looks up each required child in a fixed order, then calls
 * the private constructor. getRoot and layoutPickTicket return the same RelativeLayout.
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

public final class ItemProductPickTicketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemLocationCode;

  @NonNull
  public final ImageView itemNote;

  @NonNull
  public final ImageView itemRandomWeight;

  /**
   * Set by bind to the root view itself, not found by id, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView upcCode;

  /**
   * Only bind calls this, after every lookup has succeeded. Seven parameters are TextViews, so the
   * argument order in bind must match this list exactly.
   */
  private ItemProductPickTicketDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView itemId,
      @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull RelativeLayout layoutPickTicket,
      @NonNull TextView name, @NonNull TextView qty, @NonNull TextView qtyPicked,
      @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.UM = UM;
    this.indicatorLayout = indicatorLayout;
    this.itemId = itemId;
    this.itemLocationCode = itemLocationCode;
    this.itemNote = itemNote;
    this.itemRandomWeight = itemRandomWeight;
    this.layoutPickTicket = layoutPickTicket;
    this.name = name;
    this.qty = qty;
    this.qtyPicked = qtyPicked;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_product_pick_ticket_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing-view failure leaves the inflated view already added to
    // parent.
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, or with ClassCastException at the
   * root cast if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ItemProductPickTicketDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemLocationCode;
      TextView itemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCode == null) {
        break missingId;
      }

      id = R.id.itemNote;
      ImageView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      // No id lookup: the root is this view, and only the cast can fail.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Every local is non-null here because each lookup above breaks out on null.
      return new ItemProductPickTicketDetailBinding((RelativeLayout) rootView, UM, indicatorLayout,
          itemId, itemLocationCode, itemNote, itemRandomWeight, layoutPickTicket, name, qty,
          qtyPicked, upcCode);
    }
    // Resolves the failing id to its resource name; the lookups stop at the first absent view, so
    // only one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
