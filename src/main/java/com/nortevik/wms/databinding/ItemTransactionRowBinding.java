/*
 * Declares the transaction row binding as an abstract ViewDataBinding with eleven public view
 * fields: the item container, a module name, and three label/value pairs for sent time, status and
 * reference. Each pair has its own LinearLayout. A subclass constructor sets the fields once. The
 * non-deprecated factories fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call inflateInternal or bind with R.layout.item_transaction_row.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public abstract class ItemTransactionRowBinding extends ViewDataBinding {
  /**
   * ItemTransactionRowBindingImpl fills this field with the root view at bindings[0].
   */
  @NonNull
  public final RelativeLayout layoutTransactionItem;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView referenceLabel;

  /**
   * Each of the three LinearLayout fields wraps one label/value pair.
   */
  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final TextView sentAt;

  @NonNull
  public final TextView sentAtLabel;

  @NonNull
  public final LinearLayout sentAtLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * The subclass passes the views already found and cast, in this parameter order.
   */
  protected ItemTransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutTransactionItem, TextView moduleName, TextView reference,
      TextView referenceLabel, LinearLayout referenceLayout, TextView sentAt, TextView sentAtLabel,
      LinearLayout sentAtLayout, TextView status, TextView statusLabel, LinearLayout statusLayout) {
    // _localFieldCount is the number of observable fields tracked. ItemTransactionRowBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTransactionItem = layoutTransactionItem;
    this.moduleName = moduleName;
    this.reference = reference;
    this.referenceLabel = referenceLabel;
    this.referenceLayout = referenceLayout;
    this.sentAt = sentAt;
    this.sentAtLabel = sentAtLabel;
    this.sentAtLayout = sentAtLayout;
    this.status = status;
    this.statusLabel = statusLabel;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static ItemTransactionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, so this path behaves like the deprecated overload with
    // DataBindingUtil's component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransactionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id tells the library which layout to inflate and which binding to build for it.
    return ViewDataBinding.<ItemTransactionRowBinding>inflateInternal(inflater, R.layout.item_transaction_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the row gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemTransactionRowBinding>inflateInternal(inflater, R.layout.item_transaction_row, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static ItemTransactionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionRowBinding bind(@NonNull View view, Object component) {
    // The layout id is passed along, and the result is cast to this abstract type.
    return (ItemTransactionRowBinding)bind(component, view, R.layout.item_transaction_row);
  }
}
