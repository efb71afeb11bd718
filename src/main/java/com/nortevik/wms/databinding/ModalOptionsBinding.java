/*
 * Binds the modal_options resource's views to typed fields through an inflate-then-bind path.
 * inflate builds the tree, and bind looks up four children by id, throwing on the first absent
 * one. The root RelativeLayout is exposed both through getRoot and as the public optionsView
 * field, which are one object.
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

public final class ModalOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RelativeLayout modaloptions;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final RelativeLayout optionsView;

  @NonNull
  public final RelativeLayout title;

  private ModalOptionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblTitle,
      @NonNull RelativeLayout modaloptions, @NonNull LinearLayout options,
      @NonNull RelativeLayout optionsView, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.modaloptions = modaloptions;
    this.options = options;
    this.optionsView = optionsView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The view is added by addView after
    // inflation so that root stays the return value.
    View root = inflater.inflate(R.layout.modal_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalOptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // modaloptions is searched for among the root's descendants, unlike optionsView. So it is a
      // distinct child view even though both are RelativeLayouts.
      id = R.id.modaloptions;
      RelativeLayout modaloptions = ViewBindings.findChildViewById(rootView, id);
      if (modaloptions == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The root doubles as optionsView. This cast runs only after the first three lookups
      // succeed.
      RelativeLayout optionsView = (RelativeLayout) rootView;

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and optionsView receive the same object.
      return new ModalOptionsBinding((RelativeLayout) rootView, lblTitle, modaloptions, options,
          optionsView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
