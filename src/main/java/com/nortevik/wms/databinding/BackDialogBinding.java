/*
 * Gives typed access to the back_dialog layout's views. inflate creates the view and passes it to
 * bind, which checks each required child by ID and either returns a binding or throws, naming the
 * first ID not found. The root is exposed twice: as rootView for getRoot and as backDialog.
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

public final class BackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approve;

  @NonNull
  public final RelativeLayout backDialog;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final TextView malertTitle;

  @NonNull
  public final TextView saveForLater;

  @NonNull
  public final LinearLayout under;

  private BackDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView approve,
      @NonNull RelativeLayout backDialog, @NonNull TextView delete, @NonNull TextView dismiss,
      @NonNull TextView malertTitle, @NonNull TextView saveForLater, @NonNull LinearLayout under) {
    this.rootView = rootView;
    this.approve = approve;
    this.backDialog = backDialog;
    this.delete = delete;
    this.dismiss = dismiss;
    this.malertTitle = malertTitle;
    this.saveForLater = saveForLater;
    this.under = under;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets the dialog's own root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so a break leaves the first missing ID for the message
    // at the end.
    missingId: {
      id = R.id.approve;
      TextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because findChildViewById searches
      // only descendants and would never match the root's own ID. backDialog and rootView
      // therefore refer to the same view, and a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout backDialog = (RelativeLayout) rootView;

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.malertTitle;
      TextView malertTitle = ViewBindings.findChildViewById(rootView, id);
      if (malertTitle == null) {
        break missingId;
      }

      id = R.id.saveForLater;
      TextView saveForLater = ViewBindings.findChildViewById(rootView, id);
      if (saveForLater == null) {
        break missingId;
      }

      id = R.id.under;
      LinearLayout under = ViewBindings.findChildViewById(rootView, id);
      if (under == null) {
        break missingId;
      }

      return new BackDialogBinding((RelativeLayout) rootView, approve, backDialog, delete, dismiss,
          malertTitle, saveForLater, under);
    }
    // Turns the failing numeric ID into its resource name, so the exception names the first view
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
