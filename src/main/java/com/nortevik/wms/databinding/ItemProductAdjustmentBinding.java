/*
 * Exposes the views of the item_product_adjustment layout, including Material buttons and cards,
 * as typed final fields. The inflate methods build the tree and always finish through bind. bind
 * checks 28 child ids in a fixed order, uses the root RelativeLayout itself as layoutPickTicket,
 * and calls the private constructor only when every lookup found a view. The binding stores
 * references only, so setting text or visibility through a field changes the live view in the
 * tree.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

public final class ItemProductAdjustmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as layoutPickTicket; both fields name the same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned once in the constructor and never null afterwards, because bind throws before
   * constructing if any view is missing; the same holds for every public field below.
   */
  @NonNull
  public final TextView UM;

  @NonNull
  public final MaterialButton addBtn;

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

  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final MaterialCardView layoutQtyCasesAndUnits;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final View lineItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newQty;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyBy;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final RelativeLayout qtyValueCaseLayout;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final RelativeLayout qtyValueUnitLayout;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView upcCode;

  /**
   * Reached only from bind after all 28 lookups returned non-null and the root was cast to
   * RelativeLayout.
   */
  private ItemProductAdjustmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull MaterialButton addBtn, @NonNull ImageView iconInfoItem,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView itemId,
      @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull MaterialCardView itemTagLayout,
      @NonNull ImageView ivIndicatorChecked, @NonNull RelativeLayout layoutIndicatorChecked,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutLeftItem,
      @NonNull RelativeLayout layoutPickTicket, @NonNull RelativeLayout layoutQty,
      @NonNull MaterialCardView layoutQtyCasesAndUnits, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull MaterialButton lessBtn, @NonNull View lineItem, @NonNull TextView name,
      @NonNull TextView newQty, @NonNull TextView qty, @NonNull TextView qtyBy,
      @NonNull TextView qtyValueCase, @NonNull RelativeLayout qtyValueCaseLayout,
      @NonNull TextView qtyValueUnit, @NonNull RelativeLayout qtyValueUnitLayout,
      @NonNull TextView tvQty, @NonNull TextView upcCode) {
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
    this.newQty = newQty;
    this.qty = qty;
    this.qtyBy = qtyBy;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueCaseLayout = qtyValueCaseLayout;
    this.qtyValueUnit = qtyValueUnit;
    this.qtyValueUnitLayout = qtyValueUnitLayout;
    this.tvQty = tvQty;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no container layout
    // parameters and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters and addView
    // does the attaching. A true attachToParent with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.item_product_adjustment, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so if bind then throws for a missing id, the
      // root stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAdjustmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and id is updated before each one, so a break carries the
    // id of the first missing view. For example, if both lessBtn and upcCode were absent, the
    // break occurs at lessBtn and the message names lessBtn only.
    missingId: {
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.addBtn;
      // The found view is cast to the local's type, so a view with this id of another class throws
      // ClassCastException here instead of taking the missing-id path; the same applies to every
      // typed lookup.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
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

      // The root becomes layoutPickTicket without a lookup. This cast runs only after the first 13
      // lookups succeed, and it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      MaterialCardView layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnits == null) {
        break missingId;
      }

      id = R.id.layoutQtyGlobal;
      RelativeLayout layoutQtyGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyGlobal == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.lineItem;
      // The local is typed View, so a view of any class with this id satisfies the lookup.
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newQty;
      TextView newQty = ViewBindings.findChildViewById(rootView, id);
      if (newQty == null) {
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

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueCaseLayout;
      RelativeLayout qtyValueCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCaseLayout == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.qtyValueUnitLayout;
      RelativeLayout qtyValueUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnitLayout == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held as
      // layoutPickTicket.
      return new ItemProductAdjustmentBinding((RelativeLayout) rootView, UM, addBtn, iconInfoItem,
          indicatorLayout, itemId, itemLocationCode, itemNote, itemRandomWeight, itemTagLayout,
          ivIndicatorChecked, layoutIndicatorChecked, layoutItem, layoutLeftItem, layoutPickTicket,
          layoutQty, layoutQtyCasesAndUnits, layoutQtyGlobal, lessBtn, lineItem, name, newQty, qty,
          qtyBy, qtyValueCase, qtyValueCaseLayout, qtyValueUnit, qtyValueUnitLayout, tvQty,
          upcCode);
    }
    // Runs only after a break. getResourceName resolves the numeric id to its full resource name
    // so the NullPointerException message identifies the view the tree lacks. An id with no
    // resource entry would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
