/*
 * Wraps one inflated picking-detail row, binding its five text views and root. Both inflate
 * overloads build the tree and call bind, which resolves each view by id in order, then builds the
 * holder. If a view is absent, bind throws a NullPointerException naming its resource.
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

/**
 * Unlike the two ticket bindings, no field here stands for the root itself; only rootView refers
 * to it.
 */
public final class ItemPickingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView QtyListDetail;

  @NonNull
  public final TextView UtypeListDetail;

  @NonNull
  public final TextView codeListDetail;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView nameListDetail;

  /**
   * All five views are TextViews, so passing them in another order would compile but swap what
   * each field shows.
   */
  private ItemPickingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView QtyListDetail, @NonNull TextView UtypeListDetail,
      @NonNull TextView codeListDetail, @NonNull TextView location,
      @NonNull TextView nameListDetail) {
    this.rootView = rootView;
    this.QtyListDetail = QtyListDetail;
    this.UtypeListDetail = UtypeListDetail;
    this.codeListDetail = codeListDetail;
    this.location = location;
    this.nameListDetail = nameListDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root is returned, then attaches it by hand below when
    // asked.
    View root = inflater.inflate(R.layout.item_picking_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view, the first one
    // absent in this order.
    missingId: {
      id = R.id.QtyListDetail;
      // Returns null when no child has the id; a match that is not a TextView throws
      // ClassCastException on assignment.
      TextView QtyListDetail = ViewBindings.findChildViewById(rootView, id);
      if (QtyListDetail == null) {
        break missingId;
      }

      id = R.id.UtypeListDetail;
      TextView UtypeListDetail = ViewBindings.findChildViewById(rootView, id);
      if (UtypeListDetail == null) {
        break missingId;
      }

      id = R.id.codeListDetail;
      TextView codeListDetail = ViewBindings.findChildViewById(rootView, id);
      if (codeListDetail == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nameListDetail;
      TextView nameListDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameListDetail == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after all five
      // lookups succeed.
      return new ItemPickingDetailBinding((RelativeLayout) rootView, QtyListDetail,
          UtypeListDetail, codeListDetail, location, nameListDetail);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
