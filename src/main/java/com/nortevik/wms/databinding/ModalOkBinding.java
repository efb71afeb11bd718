/*
 * Binds the views of the modal_ok resource to typed fields: a button, an icon, a LinearLayout and
 * three TextViews under a RelativeLayout root. The inflate overloads create the tree and delegate
 * to bind. bind requires all six children and returns a holder with final fields, or throws naming
 * the first child it could not find. No public field here aliases the root; only getRoot returns
 * it.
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

import com.nortevik.wms.R;

public final class ModalOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView messagePrimaryDialog;

  @NonNull
  public final TextView messageSecondaryDialog;

  @NonNull
  public final TextView titleDialog;

  private ModalOkBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull ImageView iconMessage, @NonNull LinearLayout layoutOptions,
      @NonNull TextView messagePrimaryDialog, @NonNull TextView messageSecondaryDialog,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.iconMessage = iconMessage;
    this.layoutOptions = layoutOptions;
    this.messagePrimaryDialog = messagePrimaryDialog;
    this.messageSecondaryDialog = messageSecondaryDialog;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root carries no parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the return value stays the modal's root. The parent only
    // shapes its LayoutParams before the explicit addView.
    View root = inflater.inflate(R.layout.modal_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalOkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so after a break id is exactly the view that was
    // missing. With btnOk present but iconMessage absent, the message names iconMessage.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.messagePrimaryDialog;
      TextView messagePrimaryDialog = ViewBindings.findChildViewById(rootView, id);
      if (messagePrimaryDialog == null) {
        break missingId;
      }

      id = R.id.messageSecondaryDialog;
      TextView messageSecondaryDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageSecondaryDialog == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ModalOkBinding((RelativeLayout) rootView, btnOk, iconMessage, layoutOptions,
          messagePrimaryDialog, messageSecondaryDialog, titleDialog);
    }
    // Turns the numeric id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
