/*
 * Gives final, typed references to the views of the item_product_picking_add layout. This is a
 * product row with add and less buttons around an editable qtyField plus several read-only text
 * fields. Either inflate overload produces the view tree and forwards it to bind. bind finds all
 * thirteen children by id in declaration order and hands them to the private constructor. Unlike
 * the pick-ticket bindings, the root RelativeLayout is exposed only through getRoot. itemProduct
 * is a separate child layout found by id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemProductPickingAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final TextView binLocation;

  @NonNull
  public final TextView codeProduct;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final ImageView itemAdding;

  /**
   * Found by id below the root, because findChildViewById skips the root itself, so this is a
   * different view from getRoot().
   */
  @NonNull
  public final RelativeLayout itemProduct;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView nameProduct;

  /**
   * The only EditText among these fields, so it is the one view here that takes typed input. If
   * the layout declared another view type under this id, the lookup in bind would fail with
   * ClassCastException.
   */
  @NonNull
  public final EditText qtyField;

  @NonNull
  public final LinearLayout setQtyBox;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView unitTypeProduct;

  @NonNull
  public final TextView upcCode;

  /**
   * Reached only through bind, with every view already checked for null. Seven parameters are
   * TextViews, so the argument order in bind must match this list.
   */
  private ItemProductPickingAddBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addBtn, @NonNull TextView binLocation, @NonNull TextView codeProduct,
      @NonNull TextView inStock, @NonNull ImageView itemAdding,
      @NonNull RelativeLayout itemProduct, @NonNull AppCompatButton lessBtn,
      @NonNull TextView nameProduct, @NonNull EditText qtyField, @NonNull LinearLayout setQtyBox,
      @NonNull TextView storage, @NonNull TextView unitTypeProduct, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.binLocation = binLocation;
    this.codeProduct = codeProduct;
    this.inStock = inStock;
    this.itemAdding = itemAdding;
    this.itemProduct = itemProduct;
    this.lessBtn = lessBtn;
    this.nameProduct = nameProduct;
    this.qtyField = qtyField;
    this.setQtyBox = setQtyBox;
    this.storage = storage;
    this.unitTypeProduct = unitTypeProduct;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPickingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPickingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout params. Attaching, if asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.item_product_picking_add, parent, false);
    // A null parent together with attachToParent set to true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so a missing child is reported after the view is
    // already in parent.
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, or with ClassCastException in the
   * constructor call if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ItemProductPickingAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names the absent view.
      // For example, a missing qtyField leaves id equal to R.id.qtyField.
      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.binLocation;
      TextView binLocation = ViewBindings.findChildViewById(rootView, id);
      if (binLocation == null) {
        break missingId;
      }

      id = R.id.codeProduct;
      TextView codeProduct = ViewBindings.findChildViewById(rootView, id);
      if (codeProduct == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.itemAdding;
      ImageView itemAdding = ViewBindings.findChildViewById(rootView, id);
      if (itemAdding == null) {
        break missingId;
      }

      id = R.id.itemProduct;
      RelativeLayout itemProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemProduct == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.qtyField;
      EditText qtyField = ViewBindings.findChildViewById(rootView, id);
      if (qtyField == null) {
        break missingId;
      }

      id = R.id.setQtyBox;
      LinearLayout setQtyBox = ViewBindings.findChildViewById(rootView, id);
      if (setQtyBox == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.unitTypeProduct;
      TextView unitTypeProduct = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeProduct == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // The root cast happens only here, after all thirteen lookups have passed.
      return new ItemProductPickingAddBinding((RelativeLayout) rootView, addBtn, binLocation,
          codeProduct, inStock, itemAdding, itemProduct, lessBtn, nameProduct, qtyField, setQtyBox,
          storage, unitTypeProduct, upcCode);
    }
    // Turns the failing id into its resource name for the exception message; only the first absent
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
