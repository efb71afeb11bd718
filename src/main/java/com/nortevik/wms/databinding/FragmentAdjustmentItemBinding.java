/*
 * Wraps the fragment_adjustment_item layout, whose FrameLayout root exposes no child views, so the
 * binding carries only that root. inflate builds the view and passes it to bind, which rejects
 * null and casts it.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortevik.wms.R;

public final class FragmentAdjustmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAdjustmentItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adjustment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustmentItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here to catch a null view. Without this check, the cast below would
    // accept null and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAdjustmentItemBinding((FrameLayout) rootView);
  }
}
