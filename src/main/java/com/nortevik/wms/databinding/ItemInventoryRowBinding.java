/*
 * Wraps the views of the item_inventory_row layout in one object, so callers reach each view
 * through a typed final field instead of repeated lookups. The one-argument inflate delegates to
 * the three-argument inflate, which hands the new root to bind. bind looks up every required child
 * by ID in a fixed order, and the private constructor runs only once all of them are found. A
 * layout that lacks any one of them makes bind throw instead of returning a partly filled binding.
 */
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

public final class ItemInventoryRowBinding implements ViewBinding {
  /**
   * Root of the inflated row; bind fills this field and layoutItemInventory with the same
   * RelativeLayout object, so both fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryInventory;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout itemMove;

  @NonNull
  public final RelativeLayout itemPhysical;

  /**
   * Not a child view: this is the root view itself, taken by a cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutItemInventory;

  @NonNull
  public final RelativeLayout layoutRightItem;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final RelativeLayout qtyLayoutInventory;

  @NonNull
  public final LinearLayout qtyLayoutWithUnitInventory;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final TextView stockFromItem;

  @NonNull
  public final TextView stockToItem;

  @NonNull
  public final TextView upcCode;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned a non-null view.
   */
  private ItemInventoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryInventory, @NonNull TextView diff, @NonNull TextView inStock,
      @NonNull TextView itemId, @NonNull RelativeLayout itemMove,
      @NonNull RelativeLayout itemPhysical, @NonNull RelativeLayout layoutItemInventory,
      @NonNull RelativeLayout layoutRightItem, @NonNull TextView location, @NonNull TextView name,
      @NonNull RelativeLayout qtyLayout, @NonNull RelativeLayout qtyLayoutInventory,
      @NonNull LinearLayout qtyLayoutWithUnitInventory, @NonNull TextView qtyValue,
      @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit,
      @NonNull TextView stockFromItem, @NonNull TextView stockToItem, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.categoryInventory = categoryInventory;
    this.diff = diff;
    this.inStock = inStock;
    this.itemId = itemId;
    this.itemMove = itemMove;
    this.itemPhysical = itemPhysical;
    this.layoutItemInventory = layoutItemInventory;
    this.layoutRightItem = layoutRightItem;
    this.location = location;
    this.name = name;
    this.qtyLayout = qtyLayout;
    this.qtyLayoutInventory = qtyLayoutInventory;
    this.qtyLayoutWithUnitInventory = qtyLayoutWithUnitInventory;
    this.qtyValue = qtyValue;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.stockFromItem = stockFromItem;
    this.stockToItem = stockToItem;
    this.upcCode = upcCode;
  }

  /**
   * Returns the same view that was passed to bind, typed as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() into a
   * container itself.
   */
  @NonNull
  public static ItemInventoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here. Attaching happens through addView just below, so bind always receives the
    // row's own root rather than the parent. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_inventory_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryRowBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break; each lookup
    // sets id before searching, so on failure id names the first view not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if the layout has
    // categoryInventory, diff and inStock but no itemId, id equals R.id.itemId when the break
    // fires and the exception names itemId; the later views are never searched.
    missingId: {
      id = R.id.categoryInventory;
      TextView categoryInventory = ViewBindings.findChildViewById(rootView, id);
      if (categoryInventory == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemMove;
      RelativeLayout itemMove = ViewBindings.findChildViewById(rootView, id);
      if (itemMove == null) {
        break missingId;
      }

      id = R.id.itemPhysical;
      RelativeLayout itemPhysical = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysical == null) {
        break missingId;
      }

      // The root itself carries this ID, so it is taken by casting rootView rather than by a child
      // lookup. rootView must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout layoutItemInventory = (RelativeLayout) rootView;

      id = R.id.layoutRightItem;
      RelativeLayout layoutRightItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightItem == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyLayoutInventory;
      RelativeLayout qtyLayoutInventory = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayoutInventory == null) {
        break missingId;
      }

      id = R.id.qtyLayoutWithUnitInventory;
      LinearLayout qtyLayoutWithUnitInventory = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayoutWithUnitInventory == null) {
        break missingId;
      }

      id = R.id.qtyValue;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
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

      id = R.id.stockFromItem;
      TextView stockFromItem = ViewBindings.findChildViewById(rootView, id);
      if (stockFromItem == null) {
        break missingId;
      }

      id = R.id.stockToItem;
      TextView stockToItem = ViewBindings.findChildViewById(rootView, id);
      if (stockToItem == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the first argument and layoutItemInventory
      // are the same object.
      return new ItemInventoryRowBinding((RelativeLayout) rootView, categoryInventory, diff,
          inStock, itemId, itemMove, itemPhysical, layoutItemInventory, layoutRightItem, location,
          name, qtyLayout, qtyLayoutInventory, qtyLayoutWithUnitInventory, qtyValue, qtyValueCase,
          qtyValueUnit, stockFromItem, stockToItem, upcCode);
    }
    // Turns the numeric ID into its resource name, such as "com.nortevik.wms:id/diff", so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
