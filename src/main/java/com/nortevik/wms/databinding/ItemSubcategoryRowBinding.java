/*
 * Holds final references to the three views inside the subcategory child row, whose root is a
 * RelativeLayout. inflate creates the row and calls bind. bind resolves each id under the root
 * and, on the first one not found, throws with that id's resource name. Every field of a returned
 * instance is therefore non-null.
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

public final class ItemSubcategoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandedListItem;

  @NonNull
  public final ImageView imageExpandableChild;

  /**
   * A nested RelativeLayout, separate from the rootView field.
   */
  @NonNull
  public final RelativeLayout showRelativeExpandableChild;

  private ItemSubcategoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expandedListItem, @NonNull ImageView imageExpandableChild,
      @NonNull RelativeLayout showRelativeExpandableChild) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
    this.imageExpandableChild = imageExpandableChild;
    this.showRelativeExpandableChild = showRelativeExpandableChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_subcategory_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryRowBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so breaking out of this block tells the code below which
    // lookup failed.
    missingId: {
      id = R.id.expandedListItem;
      TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }

      // The resource id is image_expandable_child, while the field is imageExpandableChild.
      // Renaming either side must keep this lookup in step.
      id = R.id.image_expandable_child;
      ImageView imageExpandableChild = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandableChild == null) {
        break missingId;
      }

      id = R.id.showRelativeExpandableChild;
      RelativeLayout showRelativeExpandableChild = ViewBindings.findChildViewById(rootView, id);
      if (showRelativeExpandableChild == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new ItemSubcategoryRowBinding((RelativeLayout) rootView, expandedListItem,
          imageExpandableChild, showRelativeExpandableChild);
    }
    // getResourceName gives the readable name of the failed id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
