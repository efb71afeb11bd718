/*
 * Gives the item_photo layout a holder for its two ImageViews, itemImage and selectedIndicator,
 * under a RelativeLayout root. inflate hands the root to bind, which returns the holder only when
 * both views are found and otherwise throws.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView selectedIndicator;

  private ItemPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage, @NonNull ImageView selectedIndicator) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {

    int id;
    // If itemImage is found but selectedIndicator is not, id holds R.id.selectedIndicator at the
    // break and the message ends in id/selectedIndicator.
    missingId: {

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type shows up as
      // ClassCastException only for a layout that has both images.
      return new ItemPhotoBinding((RelativeLayout) rootView, itemImage, selectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
