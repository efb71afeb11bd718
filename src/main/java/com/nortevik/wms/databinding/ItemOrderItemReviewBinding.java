/*
 * Binds the item_order_item_review layout to typed final fields: seven TextViews, two ImageViews
 * and the root RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up
 * each child by ID in field order and throws on the first one missing, so a returned object holds
 * no null views. The root is exposed twice, as getRoot() and as layoutPickTicket.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemOrderItemReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly as its view ID, R.id.UM.
   */
  @NonNull
  public final TextView UM;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemLocationCode;

  @NonNull
  public final ImageView itemNote;

  @NonNull
  public final ImageView itemRandomWeight;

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
   * Private; instances come only from bind, after all nine child lookups have succeeded.
   */
  private ItemOrderItemReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull TextView itemId, @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull RelativeLayout layoutPickTicket,
      @NonNull TextView name, @NonNull TextView qty, @NonNull TextView qtyPicked,
      @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.UM = UM;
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
  public static ItemOrderItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than the parent, because attaching is left to addView; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemReviewBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it identifies the missing view.
    int id;
    // Each lookup breaks out on null. For example, with UM through itemRandomWeight present but
    // name absent, id holds R.id.name, and qty, qtyPicked and upcCode are never searched.
    missingId: {
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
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

      // The root has this ID, so it comes from a cast, not a search; a root that is not a
      // RelativeLayout throws ClassCastException here.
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

      // The rootView and layoutPickTicket passed here are one object.
      return new ItemOrderItemReviewBinding((RelativeLayout) rootView, UM, itemId,
          itemLocationCode, itemNote, itemRandomWeight, layoutPickTicket, name, qty, qtyPicked,
          upcCode);
    }
    // Turns the ID into a name like "com.nortevik.wms:id/qtyPicked" so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
