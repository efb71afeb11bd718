/*
 * Binds the thirteen child views of the modal_yes_no resource to typed fields under a
 * RelativeLayout root: buttons, a checkbox, an edit field, icons, layouts and texts. inflate
 * builds the tree and calls bind. bind checks the children one by one in a fixed order, then
 * either returns a holder with all of them or throws a NullPointerException naming the first one
 * it could not find. No public field aliases the root, which only getRoot returns.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.nortevik.wms.R;

public final class ModalYesNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final RelativeLayout cardMessage;

  @NonNull
  public final MaterialCheckBox check1;

  @NonNull
  public final EditText formEditText1;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final RelativeLayout layoutCheck;

  @NonNull
  public final RelativeLayout layoutForm;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView messagePrimaryDialog;

  @NonNull
  public final TextView messageSecondaryDialog;

  /**
   * A RelativeLayout here, whereas the field of the same name in ModalOkBinding is a TextView, so
   * code handling both bindings cannot treat them alike.
   */
  @NonNull
  public final RelativeLayout titleDialog;

  /**
   * Private, so instances come only from bind after every view is found. All fourteen arguments
   * are stored unchanged.
   */
  private ModalYesNoBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnYes, @NonNull RelativeLayout cardMessage,
      @NonNull MaterialCheckBox check1, @NonNull EditText formEditText1, @NonNull ImageView iconBack,
      @NonNull ImageView iconMessage, @NonNull RelativeLayout layoutCheck,
      @NonNull RelativeLayout layoutForm, @NonNull LinearLayout layoutOptions,
      @NonNull TextView messagePrimaryDialog, @NonNull TextView messageSecondaryDialog,
      @NonNull RelativeLayout titleDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.cardMessage = cardMessage;
    this.check1 = check1;
    this.formEditText1 = formEditText1;
    this.iconBack = iconBack;
    this.iconMessage = iconMessage;
    this.layoutCheck = layoutCheck;
    this.layoutForm = layoutForm;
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
  public static ModalYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root instead of
    // parent, which bind needs. parent still shapes the LayoutParams, and addView attaches
    // afterwards when asked.
    View root = inflater.inflate(R.layout.modal_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalYesNoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labelled block gives one exit for every failed lookup. Because id is reassigned just
    // before each search, the exception reports the first missing view in this order; a layout
    // lacking both check1 and iconBack reports check1.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only the root's descendants and returns null if the root is not
      // a ViewGroup. Such a root therefore fails here as a missing btnCancel.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      RelativeLayout cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.check1;
      MaterialCheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.formEditText1;
      EditText formEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (formEditText1 == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      RelativeLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutForm;
      RelativeLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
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
      RelativeLayout titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root is cast, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ModalYesNoBinding((RelativeLayout) rootView, btnCancel, btnYes, cardMessage,
          check1, formEditText1, iconBack, iconMessage, layoutCheck, layoutForm, layoutOptions,
          messagePrimaryDialog, messageSecondaryDialog, titleDialog);
    }
    // Only the break paths arrive here, with id naming the missing view. getResourceName renders
    // that id as its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
