/*
 * Binds the random_options layout to typed fields: a RelativeLayout root, four LinearLayout
 * containers, two MaterialButtons, an AppCompatButton, an ImageView and two TextViews. Both
 * inflate overloads hand the inflated root to bind. bind resolves all ten children before
 * constructing the binding, so callers receive either a complete binding or an exception.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.nortevik.wms.R;

public final class RandomOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final LinearLayout containerOptions;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final AppCompatButton modalLayout;

  @NonNull
  public final TextView tvDescription;

  private RandomOptionsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnYes, @NonNull LinearLayout containerOptions, @NonNull ImageView iconTitle, @NonNull LinearLayout layoutBase, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop, @NonNull TextView lblTitle, @NonNull AppCompatButton modalLayout, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.containerOptions = containerOptions;
    this.iconTitle = iconTitle;
    this.layoutBase = layoutBase;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.lblTitle = lblTitle;
    this.modalLayout = modalLayout;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The view joins parent through addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.random_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomOptionsBinding bind(@NonNull View rootView) {

    int id;
    // The ten lookups run in alphabetical order of their ids and stop at the first null, with id
    // keeping the failing id. For example, a tree missing only lblTitle reports lblTitle after
    // seven successful lookups.
    missingId: {

      id = R.id.btnCancel;
      // findChildViewById searches the views under rootView, not rootView itself. Assigning the
      // result to MaterialButton requires the found view to be one, otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.containerOptions;
      LinearLayout containerOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerOptions == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.layoutBase;
      LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.modalLayout;
      AppCompatButton modalLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all ten fields are non-null; the root must
      // also be a RelativeLayout for the cast.
      return new RandomOptionsBinding((RelativeLayout) rootView, btnCancel, btnYes, containerOptions, iconTitle, layoutBase, layoutBottom, layoutTop, lblTitle, modalLayout, tvDescription);
    }
    // Built only on the break path: getResourceName converts the saved numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
