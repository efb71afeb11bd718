/*
 * Declares the data-binding type for the item_receive layout: an abstract ViewDataBinding exposing
 * six final view references. It does no id lookups itself. Instances come from
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, which build the binding for
 * R.layout.item_receive. Each non-deprecated overload forwards to its deprecated counterpart and
 * supplies DataBindingUtil.getDefaultComponent() as the component.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public abstract class ItemReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView importId;

  @NonNull
  public final RelativeLayout layoutReceiveItem;

  @NonNull
  public final TextView receiveBy;

  @NonNull
  public final TextView receiveId;

  @NonNull
  public final TextView vendorName;

  /**
   * Protected and abstract, so only a subclass can construct this. _bindingComponent and
   * _localFieldCount go to ViewDataBinding unchanged; the view fields are assigned after super
   * returns.
   */
  protected ItemReceiveBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView date, @NonNull TextView importId,
      @NonNull RelativeLayout layoutReceiveItem, @NonNull TextView receiveBy,
      @NonNull TextView receiveId, @NonNull TextView vendorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.importId = importId;
    this.layoutReceiveItem = layoutReceiveItem;
    this.receiveBy = receiveBy;
    this.receiveId = receiveId;
    this.vendorName = vendorName;
  }

  @NonNull
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_receive into parent, attaching only when attachToParent is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<ItemReceiveBinding>inflateInternal(inflater, R.layout.item_receive, parent, attachToParent, component);
  }

  @NonNull
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with no parent and no attaching, so the root is left free for
    // the caller to place.
    return ViewDataBinding.<ItemReceiveBinding>inflateInternal(inflater, R.layout.item_receive, null, false, component);
  }

  public static ItemReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for view against item_receive; the cast
    // narrows its general return type to this class.
    return (ItemReceiveBinding)bind(component, view, R.layout.item_receive);
  }
}
