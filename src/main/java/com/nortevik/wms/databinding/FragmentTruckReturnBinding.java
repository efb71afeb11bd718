/*
 * Wraps the fragment_truck_return layout in an object holding its back image, save button and item
 * list as typed fields. Both inflate overloads end in bind, which looks up each view under the
 * root by id. It builds the holder only when all three are found, and otherwise throws with the
 * resource name of the first id it could not find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentTruckReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backOption;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RecyclerView recyclerViewItems;

  private FragmentTruckReturnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backOption, @NonNull AppCompatButton btnSave, @NonNull RecyclerView recyclerViewItems) {
    this.rootView = rootView;
    this.backOption = backOption;
    this.btnSave = btnSave;
    this.recyclerViewItems = recyclerViewItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, which is
    // what bind expects; parent still shapes the layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_truck_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckReturnBinding bind(@NonNull View rootView) {

    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed. For example,
    // with backOption present and btnSave absent, the message names btnSave.
    missingId: {

      id = R.id.backOption;
      ImageView backOption = ViewBindings.findChildViewById(rootView, id);
      if (backOption == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentTruckReturnBinding((RelativeLayout) rootView, backOption, btnSave, recyclerViewItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
