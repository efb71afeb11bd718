/*
 * Binds the item_option layout's icon, text view and root RelativeLayout to typed fields; inflate
 * hands the new root to bind, which throws if either child is missing.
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

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView option;

  /**
   * The root view itself, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout optionLayout;

  private ItemOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView option, @NonNull RelativeLayout optionLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.option = option;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always gets the row root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception can name whichever view was not found, checking
    // icon first and then option.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The root carries this ID, so it is taken by a cast rather than by a child search.
      RelativeLayout optionLayout = (RelativeLayout) rootView;

      return new ItemOptionBinding((RelativeLayout) rootView, icon, option, optionLayout);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
