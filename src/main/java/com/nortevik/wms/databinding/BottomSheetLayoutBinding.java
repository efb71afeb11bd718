/*
 * Gives typed access to the two required child views of the bottom_sheet_layout resource, whose
 * root must be a RelativeLayout. Both inflate overloads funnel into bind, which looks up each
 * child by id and throws with the missing view's resource name if either is absent.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView title;

  private BottomSheetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutDetail, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, and attaches
    // on the next line. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetLayoutBinding((RelativeLayout) rootView, layoutDetail, title);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
