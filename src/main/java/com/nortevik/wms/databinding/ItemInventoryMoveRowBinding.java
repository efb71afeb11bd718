/*
 * Binds the item_inventory_move_row layout, whose FrameLayout root is returned by getRoot and also
 * exposed as layoutRow. inflate builds the tree detached, attaches it only when asked, and calls
 * bind. bind resolves eleven child views by id in field order and throws, naming the first id it
 * cannot find. Each bind call walks the tree again and returns a fresh binding whose fields stay
 * fixed.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemInventoryMoveRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView dif;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout layoutItemInventoryMove;

  @NonNull
  public final RelativeLayout layoutRightItem;

  @NonNull
  public final FrameLayout layoutRow;

  /**
   * Typed as plain View, so any widget with this id is accepted, unlike the other fields, which
   * require a specific class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView movedQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stock;

  @NonNull
  public final RelativeLayout viewBackground;

  private ItemInventoryMoveRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView dif, @NonNull TextView itemId,
      @NonNull RelativeLayout layoutItemInventoryMove, @NonNull RelativeLayout layoutRightItem,
      @NonNull FrameLayout layoutRow, @NonNull View line, @NonNull TextView locationDetail,
      @NonNull TextView movedQty, @NonNull TextView name, @NonNull TextView stock,
      @NonNull RelativeLayout viewBackground) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.dif = dif;
    this.itemId = itemId;
    this.layoutItemInventoryMove = layoutItemInventoryMove;
    this.layoutRightItem = layoutRightItem;
    this.layoutRow = layoutRow;
    this.line = line;
    this.locationDetail = locationDetail;
    this.movedQty = movedQty;
    this.name = name;
    this.stock = stock;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryMoveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryMoveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the FrameLayout root receive the
    // parent's layout parameters; adding it to the parent is left to the next step.
    View root = inflater.inflate(R.layout.item_inventory_move_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryMoveRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dif;
      TextView dif = ViewBindings.findChildViewById(rootView, id);
      if (dif == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.layoutItemInventoryMove;
      RelativeLayout layoutItemInventoryMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInventoryMove == null) {
        break missingId;
      }

      id = R.id.layoutRightItem;
      RelativeLayout layoutRightItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightItem == null) {
        break missingId;
      }

      // The root is taken by cast instead of searched for, because findChildViewById looks only
      // among the root's descendants and would not find the root's own id.
      FrameLayout layoutRow = (FrameLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.locationDetail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.movedQty;
      TextView movedQty = ViewBindings.findChildViewById(rootView, id);
      if (movedQty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // view_background and delete_icon are separate required lookups, so a row layout lacking
      // either fails here at bind time rather than later, when code touches those fields.
      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // layoutRow and the first argument are the same cast of rootView, so getRoot() and layoutRow
      // are the same object for every binding built here.
      return new ItemInventoryMoveRowBinding((FrameLayout) rootView, deleteIcon, dif, itemId,
          layoutItemInventoryMove, layoutRightItem, layoutRow, line, locationDetail, movedQty, name,
          stock, viewBackground);
    }
    // id holds whichever of the eleven lookups failed first. For example, a layout lacking both
    // movedQty and stock reports movedQty, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
