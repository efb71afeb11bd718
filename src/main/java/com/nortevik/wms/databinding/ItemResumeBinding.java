/*
 * Holds final references to the three text views of the resume row, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each child by id and
 * fails on the first id it can't find, so a returned binding never holds a null view.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView diffQty;

  @NonNull
  public final TextView recQty;

  private ItemResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView Description,
      @NonNull TextView diffQty, @NonNull TextView recQty) {
    this.rootView = rootView;
    this.Description = Description;
    this.diffQty = diffQty;
    this.recQty = recQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout parameters. When attachToParent
    // is true the view is added afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.diffQty;
      TextView diffQty = ViewBindings.findChildViewById(rootView, id);
      if (diffQty == null) {
        break missingId;
      }

      id = R.id.recQty;
      TextView recQty = ViewBindings.findChildViewById(rootView, id);
      if (recQty == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemResumeBinding((LinearLayout) rootView, Description, diffQty, recQty);
    }
    // getResourceName turns the numeric id into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
