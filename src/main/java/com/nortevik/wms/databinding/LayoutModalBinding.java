/*
 * Binds the layout_modal view tree to typed fields for its RelativeLayout root and four child
 * views. Both inflate overloads end in bind, and bind can also be called on a tree the caller
 * already holds. It finds each child by id and throws if any is absent, so a returned binding
 * always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class LayoutModalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final TextView tvTitle;

  private LayoutModalBinding(@NonNull RelativeLayout rootView, @NonNull TextView content, @NonNull ImageView imageTitle, @NonNull LinearLayout lineTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.imageTitle = imageTitle;
    this.lineTop = lineTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind start from the inflated root instead of the parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_modal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModalBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the id being looked up, so a break leaves it naming the first view not
    // found. For example, if content exists but imageTitle does not, the message names imageTitle
    // and the later lookups are skipped.
    missingId: {

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout.
      return new LayoutModalBinding((RelativeLayout) rootView, content, imageTitle, lineTop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
