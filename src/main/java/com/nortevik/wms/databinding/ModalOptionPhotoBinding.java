/*
 * Binds the modal_option_photo layout: a RelativeLayout root holding two image views, two
 * AppCompatButton actions and a LinearLayout container. Inflation always flows from inflate into
 * bind. bind builds the object only once all five children are found by id, so each public field
 * is non-null for the binding's lifetime.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ModalOptionPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final AppCompatButton deleteOption;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatButton makeDefault;

  @NonNull
  public final LinearLayout modalOptionPhotoView;

  private ModalOptionPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeView, @NonNull AppCompatButton deleteOption, @NonNull ImageView image, @NonNull AppCompatButton makeDefault, @NonNull LinearLayout modalOptionPhotoView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.deleteOption = deleteOption;
    this.image = image;
    this.makeDefault = makeDefault;
    this.modalOptionPhotoView = modalOptionPhotoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalOptionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalOptionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout params while
    // still returning the inflated root, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.modal_option_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalOptionPhotoBinding bind(@NonNull View rootView) {

    int id;
    // Children are checked in the order closeView, deleteOption, image, makeDefault,
    // modalOptionPhotoView, and id tracks the current one so the error names the first absent
    // view. For example, a tree without makeDefault fails there after the first three lookups
    // succeed.
    missingId: {

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.deleteOption;
      AppCompatButton deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.makeDefault;
      AppCompatButton makeDefault = ViewBindings.findChildViewById(rootView, id);
      if (makeDefault == null) {
        break missingId;
      }

      id = R.id.modalOptionPhotoView;
      LinearLayout modalOptionPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (modalOptionPhotoView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind accepts only trees whose root is a
      // RelativeLayout, and any other root fails with ClassCastException.
      return new ModalOptionPhotoBinding((RelativeLayout) rootView, closeView, deleteOption, image, makeDefault, modalOptionPhotoView);
    }
    // This point is reached only through a break, and the NullPointerException carries the
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
