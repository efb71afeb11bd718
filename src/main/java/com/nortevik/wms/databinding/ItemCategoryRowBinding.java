/*
 * Binds the item_category_row layout, exposing its name text and its expand image as final fields.
 * inflate builds the tree without attaching it, adds it to the parent only on request, and then
 * hands it to bind. bind looks up both children in order and throws, naming the first absent id,
 * rather than return a partly filled binding.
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

public final class ItemCategoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView imageExpandable;

  private ItemCategoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryName, @NonNull ImageView imageExpandable) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.imageExpandable = imageExpandable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.image_expandable;
      ImageView imageExpandable = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandable == null) {
        break missingId;
      }

      // The root view itself becomes rootView, so getRoot returns the exact view passed to bind. A
      // root that is not a RelativeLayout makes this cast throw.
      return new ItemCategoryRowBinding((RelativeLayout) rootView, categoryName, imageExpandable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
