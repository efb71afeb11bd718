/*
 * Inflates the move-stop layout and binds four descendant views, one image, two buttons and a
 * list, to typed fields. inflate builds the tree and calls bind, which checks each id in order.
 * bind throws on the first id that is missing; otherwise it constructs the binding.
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

import com.google.android.material.button.MaterialButton;

import com.nortevik.wms.R;

public final class FragmentTruckMoveStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backMoveStops;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RecyclerView recyclerViewStops;

  /**
   * MaterialButton extends AppCompatButton, so passing btnCancel in btnDone's place would still
   * compile. The argument order must match the call in bind.
   */
  private FragmentTruckMoveStopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backMoveStops, @NonNull MaterialButton btnCancel, @NonNull AppCompatButton btnDone, @NonNull RecyclerView recyclerViewStops) {
    this.rootView = rootView;
    this.backMoveStops = backMoveStops;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.recyclerViewStops = recyclerViewStops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckMoveStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckMoveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent and returns the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.fragment_truck_move_stop, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckMoveStopBinding bind(@NonNull View rootView) {

    int id;
    // A null lookup breaks out of this block with id still holding the failed value, skipping the
    // constructor.
    missingId: {

      id = R.id.backMoveStops;
      ImageView backMoveStops = ViewBindings.findChildViewById(rootView, id);
      if (backMoveStops == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclerViewStops;
      RecyclerView recyclerViewStops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStops == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentTruckMoveStopBinding((RelativeLayout) rootView, backMoveStops, btnCancel, btnDone, recyclerViewStops);
    }
    // For example, if only recyclerViewStops is absent, the first three lookups succeed and the
    // message ends in id/recyclerViewStops.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
