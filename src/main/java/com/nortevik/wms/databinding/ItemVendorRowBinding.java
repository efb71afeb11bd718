/*
 * Gives typed, final references to the six required views of the item_vendor_row layout and to its
 * RelativeLayout root. Both inflate overloads build the view tree and hand its root to bind, which
 * callers can also use directly on a tree inflated elsewhere. bind finds each view under the root
 * by id and stops at the first one that is absent, throwing with that id's resource name; when all
 * are found it builds the instance.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemVendorRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView idVendor;

  @NonNull
  public final RelativeLayout layoutVendorItem;

  @NonNull
  public final TextView numberOpenPO;

  @NonNull
  public final TextView vendorAddress;

  @NonNull
  public final TextView vendorName;

  private ItemVendorRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView idVendor, @NonNull RelativeLayout layoutVendorItem,
      @NonNull TextView numberOpenPO, @NonNull TextView vendorAddress,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.date = date;
    this.idVendor = idVendor;
    this.layoutVendorItem = layoutVendorItem;
    this.numberOpenPO = numberOpenPO;
    this.vendorAddress = vendorAddress;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVendorRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is not attached and its XML layout parameters have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVendorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters while attach stays false, so the inflater
    // returns the row's own root rather than the parent. A caller asking for attachment must pass
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_vendor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVendorRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves it naming the first view not found in this
    // order. If date is present but idVendor is not, the message names idVendor even when later
    // views are missing too.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.idVendor;
      TextView idVendor = ViewBindings.findChildViewById(rootView, id);
      if (idVendor == null) {
        break missingId;
      }

      id = R.id.layoutVendorItem;
      // Searched for among the root's descendants, so this container is a view inside the row,
      // distinct from rootView.
      RelativeLayout layoutVendorItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVendorItem == null) {
        break missingId;
      }

      id = R.id.numberOpenPO;
      TextView numberOpenPO = ViewBindings.findChildViewById(rootView, id);
      if (numberOpenPO == null) {
        break missingId;
      }

      id = R.id.vendorAddress;
      TextView vendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddress == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, and it throws ClassCastException if
      // the view passed in is not a RelativeLayout.
      return new ItemVendorRowBinding((RelativeLayout) rootView, date, idVendor, layoutVendorItem,
          numberOpenPO, vendorAddress, vendorName);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
