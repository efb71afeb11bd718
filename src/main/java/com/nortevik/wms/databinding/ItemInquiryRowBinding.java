/*
 * Declares the data-binding form of item_inquiry_row, holding its three text views and the
 * RelativeLayout layoutItem, while a concrete subclass supplies the binding logic. Every factory
 * routes through ViewDataBinding: inflate calls inflateInternal with this layout id, and bind
 * calls the static library bind with it. The library therefore chooses the implementation class
 * mapped to the layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent.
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

public abstract class ItemInquiryRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryItemInq;

  @NonNull
  public final TextView codeItemInq;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView nameDetailInq;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed local fields;
   * the subclass passes zero.
   */
  protected ItemInquiryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryItemInq, TextView codeItemInq, RelativeLayout layoutItem,
      TextView nameDetailInq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItemInq = categoryItemInq;
    this.codeItemInq = codeItemInq;
    this.layoutItem = layoutItem;
    this.nameDetailInq = nameDetailInq;
  }

  @NonNull
  public static ItemInquiryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInquiryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot both go to the library, so, unlike the plain view-binding classes, the
    // attach decision is made inside inflateInternal.
    return ViewDataBinding.<ItemInquiryRowBinding>inflateInternal(
      inflater,
      R.layout.item_inquiry_row,
      root,
      attachToRoot,
      component
    );
  }

  @NonNull
  public static ItemInquiryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInquiryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInquiryRowBinding>inflateInternal(
      inflater,
      R.layout.item_inquiry_row,
      null,
      false,
      component
    );
  }

  public static ItemInquiryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInquiryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns its base type, so the result is cast to this class.
    return (ItemInquiryRowBinding)bind(component, view, R.layout.item_inquiry_row);
  }
}
