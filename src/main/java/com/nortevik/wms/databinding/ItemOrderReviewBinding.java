/*
 * Holds typed references into the item_order_review layout: eight TextViews and one ImageView
 * under a RelativeLayout root. inflate loads the layout without letting the inflater attach it,
 * then passes the root to bind. bind resolves the nine ids in order and either builds the holder
 * or throws, naming the first id it could not find.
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

public final class ItemOrderReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pklAdd1;

  @NonNull
  public final TextView pklAdd2;

  @NonNull
  public final TextView pklCompany;

  @NonNull
  public final TextView pklOrderDate;

  @NonNull
  public final TextView pklRefNo;

  @NonNull
  public final TextView pklRepVal;

  @NonNull
  public final TextView pklShipDate;

  @NonNull
  public final TextView pklTruck;

  @NonNull
  public final ImageView truckImage;

  /**
   * Parameters are positional and eight of them are TextView, so only the argument order in bind
   * maps each view to its field; a swapped pair would still compile.
   */
  private ItemOrderReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView pklAdd1, @NonNull TextView pklAdd2, @NonNull TextView pklCompany, @NonNull TextView pklOrderDate, @NonNull TextView pklRefNo, @NonNull TextView pklRepVal, @NonNull TextView pklShipDate, @NonNull TextView pklTruck, @NonNull ImageView truckImage) {
    this.rootView = rootView;
    this.pklAdd1 = pklAdd1;
    this.pklAdd2 = pklAdd2;
    this.pklCompany = pklCompany;
    this.pklOrderDate = pklOrderDate;
    this.pklRefNo = pklRefNo;
    this.pklRepVal = pklRepVal;
    this.pklShipDate = pklShipDate;
    this.pklTruck = pklTruck;
    this.truckImage = truckImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching is then done by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReviewBinding bind(@NonNull View rootView) {

    int id;
    // id is overwritten before each lookup, so after a break it names the lookup that returned
    // null.
    missingId: {

      id = R.id.pklAdd1;
      // If rootView is not a ViewGroup, findChildViewById returns null right away, so pklAdd1 is
      // the id reported whichever views the layout has.
      TextView pklAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (pklAdd1 == null) {
        break missingId;
      }

      id = R.id.pklAdd2;
      TextView pklAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (pklAdd2 == null) {
        break missingId;
      }

      id = R.id.pklCompany;
      TextView pklCompany = ViewBindings.findChildViewById(rootView, id);
      if (pklCompany == null) {
        break missingId;
      }

      id = R.id.pklOrderDate;
      TextView pklOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (pklOrderDate == null) {
        break missingId;
      }

      id = R.id.pklRefNo;
      TextView pklRefNo = ViewBindings.findChildViewById(rootView, id);
      if (pklRefNo == null) {
        break missingId;
      }

      id = R.id.pklRepVal;
      TextView pklRepVal = ViewBindings.findChildViewById(rootView, id);
      if (pklRepVal == null) {
        break missingId;
      }

      id = R.id.pklShipDate;
      TextView pklShipDate = ViewBindings.findChildViewById(rootView, id);
      if (pklShipDate == null) {
        break missingId;
      }

      id = R.id.pklTruck;
      TextView pklTruck = ViewBindings.findChildViewById(rootView, id);
      if (pklTruck == null) {
        break missingId;
      }

      id = R.id.truckImage;
      // A view with this id that is not an ImageView fails the cast at this assignment with
      // ClassCastException.
      ImageView truckImage = ViewBindings.findChildViewById(rootView, id);
      if (truckImage == null) {
        break missingId;
      }

      return new ItemOrderReviewBinding((RelativeLayout) rootView, pklAdd1, pklAdd2, pklCompany, pklOrderDate, pklRefNo, pklRepVal, pklShipDate, pklTruck, truckImage);
    }
    // The name comes back as package:type/entry, so a missing pklShipDate, when every earlier view
    // exists, gives a message ending in id/pklShipDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
