/*
 * Holds typed references to the views of the item_product_pick_ticket layout so callers reach them
 * without repeated id lookups. Either inflate overload turns the layout into a view tree and hands
 * it to bind; callers that already have an inflated view call bind directly. bind finds every
 * required child by id in a fixed order and passes them all to the private constructor. Every
 * field is final and set once there. The outer RelativeLayout is exposed both through getRoot and
 * as layoutPickTicket, so both name the same view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

/**
 * The ViewBinding interface asks only for getRoot; every other member here is specific to this
 * layout.
 */
public final class ItemProductPickTicketBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; bind casts the view it receives to RelativeLayout, so a
   * root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final ImageView iconInfoItem;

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

  @NonNull
  public final MaterialCardView itemTagLayout;

  @NonNull
  public final ImageView ivIndicatorChecked;

  @NonNull
  public final RelativeLayout layoutIndicatorChecked;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutLeftItem;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final View lineItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyBy;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final TextView upcCode;

  /**
   * Private, so an instance can only come from bind, which has already rejected every null. bind
   * must pass the views in exactly this order: many parameters share a type, so a swap would
   * compile but wire the wrong view to a field.
   */
  private ItemProductPickTicketBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull AppCompatButton addBtn, @NonNull ImageView iconInfoItem,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView itemId,
      @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull MaterialCardView itemTagLayout,
      @NonNull ImageView ivIndicatorChecked, @NonNull RelativeLayout layoutIndicatorChecked,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutLeftItem,
      @NonNull RelativeLayout layoutPickTicket, @NonNull RelativeLayout layoutQty,
      @NonNull LinearLayout layoutQtyCasesAndUnits, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull AppCompatButton lessBtn, @NonNull View lineItem, @NonNull TextView name,
      @NonNull TextView qty, @NonNull TextView qtyBy, @NonNull TextView qtyPicked,
      @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.UM = UM;
    this.addBtn = addBtn;
    this.iconInfoItem = iconInfoItem;
    this.indicatorLayout = indicatorLayout;
    this.itemId = itemId;
    this.itemLocationCode = itemLocationCode;
    this.itemNote = itemNote;
    this.itemRandomWeight = itemRandomWeight;
    this.itemTagLayout = itemTagLayout;
    this.ivIndicatorChecked = ivIndicatorChecked;
    this.layoutIndicatorChecked = layoutIndicatorChecked;
    this.layoutItem = layoutItem;
    this.layoutLeftItem = layoutLeftItem;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyGlobal = layoutQtyGlobal;
    this.lessBtn = lessBtn;
    this.lineItem = lineItem;
    this.name = name;
    this.qty = qty;
    this.qtyBy = qtyBy;
    this.qtyPicked = qtyPicked;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. attachToRoot
    // stays false, and attaching is done below.
    View root = inflater.inflate(R.layout.item_product_pick_ticket, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception comes after
    // the view is already in parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. It throws ClassCastException if the
   * lookups reach the root cast and rootView is not a RelativeLayout.
   */
  @NonNull
  public static ItemProductPickTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that id still holds the failing one after a break.
      // For example, if addBtn is absent, id equals R.id.addBtn and the message names that entry.
      id = R.id.UM;
      // findChildViewById searches below rootView, skipping rootView itself, and yields null
      // rather than throwing when nothing matches.
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.iconInfoItem;
      ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoItem == null) {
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

      id = R.id.layoutIndicatorChecked;
      RelativeLayout layoutIndicatorChecked = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorChecked == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutLeftItem;
      RelativeLayout layoutLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftItem == null) {
        break missingId;
      }

      // The root is this view, so no lookup or null check is needed; only the cast can fail here.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      LinearLayout layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnits == null) {
        break missingId;
      }

      id = R.id.layoutQtyGlobal;
      RelativeLayout layoutQtyGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyGlobal == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.lineItem;
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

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

      id = R.id.qtyBy;
      TextView qtyBy = ViewBindings.findChildViewById(rootView, id);
      if (qtyBy == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. The root is passed
      // twice, as rootView and as layoutPickTicket.
      return new ItemProductPickTicketBinding((RelativeLayout) rootView, UM, addBtn, iconInfoItem,
          indicatorLayout, itemId, itemLocationCode, itemNote, itemRandomWeight, itemTagLayout,
          ivIndicatorChecked, layoutIndicatorChecked, layoutItem, layoutLeftItem, layoutPickTicket,
          layoutQty, layoutQtyCasesAndUnits, layoutQtyGlobal, lessBtn, lineItem, name, qty, qtyBy,
          qtyPicked, qtyValueCase, qtyValueUnit, upcCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only that one is reported even when several are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
