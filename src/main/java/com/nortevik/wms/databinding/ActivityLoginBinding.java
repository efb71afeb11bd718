/*
 * Holds typed references to the views of the activity_login layout: two EditText fields, an
 * AppCompatButton and a TextView under a RelativeLayout root. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each required child by ID and throws a NullPointerException naming the
 * first one it cannot find. The references are final and set once, so a binding stays tied to the
 * view tree it was created from.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final AppCompatButton loginLayout;

  @NonNull
  public final TextView txtCopyRight;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName, @NonNull EditText edtPassword, @NonNull AppCompatButton loginLayout, @NonNull TextView txtCopyRight) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.loginLayout = loginLayout;
    this.txtCopyRight = txtCopyRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below, so inflate returns the layout
    // root itself and not the parent, and bind searches the right tree. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {

    // id is assigned before every lookup so that, after a break, it still holds the ID that was
    // not found.
    int id;
    missingId: {

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      AppCompatButton loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.txtCopyRight;
      TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRight == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, edtName, edtPassword, loginLayout, txtCopyRight);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message. Lookups
    // run in order, so if edtName is found but edtPassword is not, edtPassword is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
