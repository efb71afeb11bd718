/*
 * Wraps a dialog_print layout rooted at a RelativeLayout and exposes its progress indicator and
 * status text as final fields. inflate creates the view detached and attaches it by hand when
 * asked. bind then resolves both views by id and fails fast with a NullPointerException naming the
 * first one it cannot find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.nortevik.wms.R;

public final class DialogPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView status;

  private DialogPrintBinding(@NonNull RelativeLayout rootView, @NonNull LinearProgressIndicator progressBar, @NonNull TextView status) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintBinding bind(@NonNull View rootView) {

    int id;
    missingId: {

      // progressBar is checked first, so if both views are absent the message names progressBar,
      // not status.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogPrintBinding((RelativeLayout) rootView, progressBar, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
