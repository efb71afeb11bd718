/*
 * Declares the spinner item binding as an abstract ViewDataBinding with four public view fields. A
 * subclass constructor fills these fields once. Each inflate and bind overload without a component
 * forwards to one that takes DataBindingUtil's default component. Those overloads pass
 * R.layout.item_spinner to the library's inflateInternal or bind, and the library returns the
 * concrete binding for that layout.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public abstract class ItemSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSpinnerLeft;

  @NonNull
  public final ImageView imgSpinnerRight;

  @NonNull
  public final RelativeLayout layoutTransactionItem;

  @NonNull
  public final TextView tvSpinner;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them.
   */
  protected ItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSpinnerLeft, ImageView imgSpinnerRight, RelativeLayout layoutTransactionItem,
      TextView tvSpinner) {
    // _localFieldCount is the number of observable fields the binding tracks.
    // ItemSpinnerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSpinnerLeft = imgSpinnerLeft;
    this.imgSpinnerRight = imgSpinnerRight;
    this.layoutTransactionItem = layoutTransactionItem;
    this.tvSpinner = tvSpinner;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so callers with no custom component can skip the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal is typed by the explicit type argument. The layout id picks which layout is
    // inflated and bound.
    return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no parent layout parameters, and the view is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, null, false, component);
  }

  public static ItemSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerBinding bind(@NonNull View view, Object component) {
    // The result of the library bind for this layout id is cast to the abstract type.
    return (ItemSpinnerBinding)bind(component, view, R.layout.item_spinner);
  }
}
