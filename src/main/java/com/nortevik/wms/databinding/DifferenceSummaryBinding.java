/*
 * Binds the difference_summary layout to typed public fields. Its CoordinatorLayout root holds a
 * BottomAppBar, two MaterialButtons, a LinearLayoutCompat and a RecyclerView. inflate creates the
 * view tree and delegates to bind. bind resolves the five children by id and either constructs the
 * binding or throws a NullPointerException naming the first absent view. Consumers use the fields
 * to attach listeners and the list adapter, and use getRoot to show the screen.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class DifferenceSummaryBinding implements ViewBinding {
  /**
   * bind casts the given view to CoordinatorLayout, so the layout root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final MaterialButton btnStartApprove;

  @NonNull
  public final MaterialButton imgBackSummary;

  @NonNull
  public final LinearLayoutCompat layoutDiff;

  @NonNull
  public final RecyclerView recyclerViewItems;

  private DifferenceSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull MaterialButton btnStartApprove,
      @NonNull MaterialButton imgBackSummary, @NonNull LinearLayoutCompat layoutDiff,
      @NonNull RecyclerView recyclerViewItems) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.btnStartApprove = btnStartApprove;
    this.imgBackSummary = imgBackSummary;
    this.layoutDiff = layoutDiff;
    this.recyclerViewItems = recyclerViewItems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DifferenceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DifferenceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent still supplies layout params, and
    // the root is added by hand next, so bind always receives the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.difference_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DifferenceSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // Lookup order is bottomAppBar, btnStartApprove, imgBackSummary, layoutDiff,
    // recyclerViewItems. A break leaves id set to the failing view, so if only layoutDiff is
    // absent the message names layoutDiff.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnStartApprove;
      MaterialButton btnStartApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnStartApprove == null) {
        break missingId;
      }

      id = R.id.imgBackSummary;
      MaterialButton imgBackSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSummary == null) {
        break missingId;
      }

      id = R.id.layoutDiff;
      LinearLayoutCompat layoutDiff = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiff == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view.
      return new DifferenceSummaryBinding((CoordinatorLayout) rootView, bottomAppBar,
          btnStartApprove, imgBackSummary, layoutDiff, recyclerViewItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
