/*
 * Binds the activity_picking layout to typed fields: a back ImageView, a ListView, a ProgressBar
 * and two TextViews, all under a RelativeLayout root. Both inflate overloads end in bind, which
 * resolves each child by ID in a fixed order and throws as soon as one is absent. A binding is
 * immutable after construction, and getRoot hands back the root for use as the activity content.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ActivityPickingBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackPick;

  @NonNull
  public final ListView listOrders;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView titleModule;

  private ActivityPickingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackPick,
      @NonNull ListView listOrders, @NonNull ProgressBar loadingView, @NonNull TextView textEmpty,
      @NonNull TextView titleModule) {
    this.rootView = rootView;
    this.imgBackPick = imgBackPick;
    this.listOrders = listOrders;
    this.loadingView = loadingView;
    this.textEmpty = textEmpty;
    this.titleModule = titleModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without a parent, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while still returning the root itself. Attaching happens separately below, and a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingBinding bind(@NonNull View rootView) {

    // Holds the ID of the current lookup; after a break it identifies the view that was missing.
    int id;
    missingId: {

      // Order matters only for reporting: the first absent ID in this sequence is the one named in
      // the exception.
      id = R.id.imgBackPick;
      ImageView imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.listOrders;
      ListView listOrders = ViewBindings.findChildViewById(rootView, id);
      if (listOrders == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.titleModule;
      TextView titleModule = ViewBindings.findChildViewById(rootView, id);
      if (titleModule == null) {
        break missingId;
      }

      // All five children were found; the root is cast to RelativeLayout, so binding a root of
      // another type throws ClassCastException.
      return new ActivityPickingBinding((RelativeLayout) rootView, imgBackPick, listOrders,
          loadingView, textEmpty, titleModule);
    }
    // Converts the failing ID into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
