/*
 * Binds the item_difference_note row: item name and code, stock, new quantity and difference
 * texts, two image views, a nested RelativeLayout and a MaterialButton. inflate builds the tree
 * detached, adds it to the parent only on request, and delegates to bind. bind resolves the nine
 * children one after another. It either returns a binding with all nine set or throws, naming the
 * first id it could not find. Nothing is cached between calls, so each bind call searches the tree
 * again and returns a new object.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class ItemDifferenceNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemDiff;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivAddDifferenceNote;

  @NonNull
  public final ImageView ivAddImage;

  /**
   * layoutDiff is a RelativeLayout inside the root and is a different view from rootView, which is
   * also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutDiff;

  @NonNull
  public final TextView newQty;

  @NonNull
  public final MaterialButton option;

  private ItemDifferenceNoteBinding(@NonNull RelativeLayout rootView, @NonNull TextView inStock,
      @NonNull TextView itemCode, @NonNull TextView itemDiff, @NonNull TextView itemName,
      @NonNull ImageView ivAddDifferenceNote, @NonNull ImageView ivAddImage,
      @NonNull RelativeLayout layoutDiff, @NonNull TextView newQty, @NonNull MaterialButton option) {
    this.rootView = rootView;
    this.inStock = inStock;
    this.itemCode = itemCode;
    this.itemDiff = itemDiff;
    this.itemName = itemName;
    this.ivAddDifferenceNote = ivAddDifferenceNote;
    this.ivAddImage = ivAddImage;
    this.layoutDiff = layoutDiff;
    this.newQty = newQty;
    this.option = option;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent supplies layout
    // parameters without the inflater adding the view. The addView below then attaches it exactly
    // once.
    View root = inflater.inflate(R.layout.item_difference_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDifferenceNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.itemDiff;
      TextView itemDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemDiff == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ivAddDifferenceNote;
      ImageView ivAddDifferenceNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDifferenceNote == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.layoutDiff;
      RelativeLayout layoutDiff = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiff == null) {
        break missingId;
      }

      id = R.id.newQty;
      TextView newQty = ViewBindings.findChildViewById(rootView, id);
      if (newQty == null) {
        break missingId;
      }

      // The lookup result is cast on assignment, so a view with this id that is not a
      // MaterialButton fails with ClassCastException here rather than with the missing-view
      // message.
      id = R.id.option;
      MaterialButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two TextView
      // arguments would still compile and bind the wrong views.
      return new ItemDifferenceNoteBinding((RelativeLayout) rootView, inStock, itemCode, itemDiff,
          itemName, ivAddDifferenceNote, ivAddImage, layoutDiff, newQty, option);
    }
    // The message carries the resource entry name rather than the raw integer, which makes a
    // layout mismatch readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
