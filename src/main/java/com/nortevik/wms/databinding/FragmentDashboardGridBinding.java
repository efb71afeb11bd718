/*
 * Wraps the dashboard grid layout, whose only required child is the module RecyclerView. inflate
 * builds the tree, and bind checks for that child by id before constructing the binding.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * ViewBinding for {@code fragment_dashboard_grid}.
 */
public final class FragmentDashboardGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerModules;

  private FragmentDashboardGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerModules) {
    this.rootView = rootView;
    this.recyclerModules = recyclerModules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a given parent only supplies layout params. It is added
    // to the parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerModules;
      RecyclerView recyclerModules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModules == null) {
        break missingId;
      }

      // Reached only when the lookup found the RecyclerView. The root is cast to RelativeLayout,
      // which throws if the layout's top view is of another class.
      return new FragmentDashboardGridBinding((RelativeLayout) rootView, recyclerModules);
    }
    // Runs only after the break, with id still set to the recycler id, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
