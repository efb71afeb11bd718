/*
 * Declares the data-binding base class for job_card_layout: forty-five public final view fields
 * set once through the protected constructor, plus static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in the base
 * class's bind, all keyed on R.layout.job_card_layout. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one, so both paths share one implementation. A subclass such as JobCardLayoutBindingImpl
 * supplies the concrete view objects and the binding logic.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

/**
 * Left abstract: ViewDataBinding methods such as executeBindings and setVariable are implemented
 * by a subclass, while this class keeps the view references and the factory methods.
 */
public abstract class JobCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ButtonSave;

  @NonNull
  public final AppCompatButton ButtonSubMit;

  @NonNull
  public final LinearLayout addTimeLayout;

  @NonNull
  public final TextView bomNo;

  @NonNull
  public final TextView bomNoValue;

  @NonNull
  public final Chronometer cmTimer;

  @NonNull
  public final TextView complete;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView employee;

  @NonNull
  public final TextView employeeVal;

  @NonNull
  public final EditText fromTime;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView hideDetail;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameVal;

  @NonNull
  public final TextView jobCard;

  @NonNull
  public final TextView jobCardName;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView operation;

  @NonNull
  public final Spinner operationVal;

  @NonNull
  public final TextView prodItem;

  @NonNull
  public final TextView prodItemVal;

  @NonNull
  public final TextView productionLabel;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qty;

  @NonNull
  public final EditText qtyProduced;

  @NonNull
  public final EditText qtyValue;

  @NonNull
  public final RecyclerView recyclerTimeLogs;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusVal;

  @NonNull
  public final AppCompatButton timeDetail;

  @NonNull
  public final TextView timeDetailJobCardName;

  @NonNull
  public final RelativeLayout timeLogsView;

  @NonNull
  public final EditText toTime;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView wStation;

  @NonNull
  public final Spinner wStationValue;

  @NonNull
  public final TextView wipWarehouse;

  @NonNull
  public final Spinner wipWarehouseVal;

  @NonNull
  public final TextView woText;

  @NonNull
  public final Spinner woValue;

  /**
   * Subclasses pass the binding component, the root and a local field count first, then each view
   * in exactly this parameter order. That order is sorted by field name, with uppercase before
   * lowercase, rather than by position in the layout.
   */
  protected JobCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ButtonSave, AppCompatButton ButtonSubMit, LinearLayout addTimeLayout,
      TextView bomNo, TextView bomNoValue, Chronometer cmTimer, TextView complete,
      RelativeLayout detail, View divider, TextView employee, TextView employeeVal,
      EditText fromTime, RelativeLayout header, ImageView hideDetail, ImageView iconClose,
      TextView itemName, TextView itemNameVal, TextView jobCard, TextView jobCardName,
      TextView loadingText, RelativeLayout loadingView, TextView operation, Spinner operationVal,
      TextView prodItem, TextView prodItemVal, TextView productionLabel,
      ProgressBar progressBarCyclic, TextView qty, EditText qtyProduced, EditText qtyValue,
      RecyclerView recyclerTimeLogs, TextView start, TextView status, TextView statusVal,
      AppCompatButton timeDetail, TextView timeDetailJobCardName, RelativeLayout timeLogsView,
      EditText toTime, RelativeLayout topBar, TextView wStation, Spinner wStationValue,
      TextView wipWarehouse, Spinner wipWarehouseVal, TextView woText, Spinner woValue) {
    // The base class receives the component, the root and _localFieldCount, which sizes its
    // tracking of observable fields; JobCardLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ButtonSave = ButtonSave;
    this.ButtonSubMit = ButtonSubMit;
    this.addTimeLayout = addTimeLayout;
    this.bomNo = bomNo;
    this.bomNoValue = bomNoValue;
    this.cmTimer = cmTimer;
    this.complete = complete;
    this.detail = detail;
    this.divider = divider;
    this.employee = employee;
    this.employeeVal = employeeVal;
    this.fromTime = fromTime;
    this.header = header;
    this.hideDetail = hideDetail;
    this.iconClose = iconClose;
    this.itemName = itemName;
    this.itemNameVal = itemNameVal;
    this.jobCard = jobCard;
    this.jobCardName = jobCardName;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.operation = operation;
    this.operationVal = operationVal;
    this.prodItem = prodItem;
    this.prodItemVal = prodItemVal;
    this.productionLabel = productionLabel;
    this.progressBarCyclic = progressBarCyclic;
    this.qty = qty;
    this.qtyProduced = qtyProduced;
    this.qtyValue = qtyValue;
    this.recyclerTimeLogs = recyclerTimeLogs;
    this.start = start;
    this.status = status;
    this.statusVal = statusVal;
    this.timeDetail = timeDetail;
    this.timeDetailJobCardName = timeDetailJobCardName;
    this.timeLogsView = timeLogsView;
    this.toTime = toTime;
    this.topBar = topBar;
    this.wStation = wStation;
    this.wStationValue = wStationValue;
    this.wipWarehouse = wipWarehouse;
    this.wipWarehouseVal = wipWarehouseVal;
    this.woText = woText;
    this.woValue = woValue;
  }

  @NonNull
  public static JobCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component installed with
    // DataBindingUtil.setDefaultComponent, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attaching is delegated here. inflateInternal
    // inflates the layout into root when attachToRoot is true and binds the layout's own views,
    // not the parent.
    return ViewDataBinding.<JobCardLayoutBinding>inflateInternal(inflater, R.layout.job_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JobCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: uses the default component and inflates without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attach is false, so the tree is built detached.
    return ViewDataBinding.<JobCardLayoutBinding>inflateInternal(inflater, R.layout.job_card_layout, null, false, component);
  }

  public static JobCardLayoutBinding bind(@NonNull View view) {
    // Binds a view that already holds the inflated job_card_layout tree, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast. The layout id tells the
    // data-binding library which binding class to create for this view.
    return (JobCardLayoutBinding)bind(component, view, R.layout.job_card_layout);
  }
}
