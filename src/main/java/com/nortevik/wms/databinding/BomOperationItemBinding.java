/*
 * Holds typed references to the nine TextViews of the bom_operation_item layout, which sits under
 * a RelativeLayout root. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up every child by id and builds an instance only when all of them are present.
 * Otherwise it throws a NullPointerException. Callers then read or write the public view fields
 * and use getRoot to place the row in a container.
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

public final class BomOperationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the passed view to RelativeLayout, a layout with a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView OPCost;

  @NonNull
  public final TextView OPCostValue;

  @NonNull
  public final TextView OPLabel;

  @NonNull
  public final TextView OPTimeText;

  @NonNull
  public final TextView OPTimeValue;

  @NonNull
  public final TextView OPValue;

  @NonNull
  public final TextView WSLabel;

  @NonNull
  public final TextView WSValue;

  @NonNull
  public final TextView status;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found
   * non-null.
   */
  private BomOperationItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView OPCost,
      @NonNull TextView OPCostValue, @NonNull TextView OPLabel, @NonNull TextView OPTimeText,
      @NonNull TextView OPTimeValue, @NonNull TextView OPValue, @NonNull TextView WSLabel,
      @NonNull TextView WSValue, @NonNull TextView status) {
    this.rootView = rootView;
    this.OPCost = OPCost;
    this.OPCostValue = OPCostValue;
    this.OPLabel = OPLabel;
    this.OPTimeText = OPTimeText;
    this.OPTimeValue = OPTimeValue;
    this.OPValue = OPValue;
    this.WSLabel = WSLabel;
    this.WSValue = WSValue;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BomOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BomOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching by hand afterwards means the inflated
    // layout itself is what bind receives, because inflating with attach set to true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.bom_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BomOperationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // A break out of this labeled block skips straight to the error path with id still holding the
    // failed lookup. Lookups run in field order, so if both OPLabel and status are missing,
    // OPLabel is the one reported.
    missingId: {
      id = R.id.OPCost;
      TextView OPCost = ViewBindings.findChildViewById(rootView, id);
      if (OPCost == null) {
        break missingId;
      }

      id = R.id.OPCostValue;
      TextView OPCostValue = ViewBindings.findChildViewById(rootView, id);
      if (OPCostValue == null) {
        break missingId;
      }

      id = R.id.OPLabel;
      TextView OPLabel = ViewBindings.findChildViewById(rootView, id);
      if (OPLabel == null) {
        break missingId;
      }

      id = R.id.OPTimeText;
      TextView OPTimeText = ViewBindings.findChildViewById(rootView, id);
      if (OPTimeText == null) {
        break missingId;
      }

      id = R.id.OPTimeValue;
      TextView OPTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (OPTimeValue == null) {
        break missingId;
      }

      id = R.id.OPValue;
      TextView OPValue = ViewBindings.findChildViewById(rootView, id);
      if (OPValue == null) {
        break missingId;
      }

      id = R.id.WSLabel;
      TextView WSLabel = ViewBindings.findChildViewById(rootView, id);
      if (WSLabel == null) {
        break missingId;
      }

      id = R.id.WSValue;
      TextView WSValue = ViewBindings.findChildViewById(rootView, id);
      if (WSValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new BomOperationItemBinding((RelativeLayout) rootView, OPCost, OPCostValue, OPLabel,
          OPTimeText, OPTimeValue, OPValue, WSLabel, WSValue, status);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
