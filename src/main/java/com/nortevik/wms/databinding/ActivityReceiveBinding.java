/*
 * Declares the typed view references of the activity_receive layout for the data binding library,
 * as an abstract base whose mapping work is done by ActivityReceiveBindingImpl. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_receive, letting the library construct the matching implementation. Overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent(). The public final
 * fields are set once by the protected constructor.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The class is abstract because the library supplies the concrete class. Through ViewDataBinding
 * it carries dirty-flag and rebind scheduling on top of the plain view references.
 */
public abstract class ActivityReceiveBinding extends ViewDataBinding {
  /**
   * The constructor stores these views without checking them, so the NonNull annotations depend on
   * the subclass passing views it actually found.
   */
  @NonNull
  public final TextView addressReceive;

  @NonNull
  public final RelativeLayout baseReceive;

  @NonNull
  public final AppCompatButton btnInfo;

  @NonNull
  public final AppCompatButton btnOpenPO;

  @NonNull
  public final AppCompatButton btnStartReceive;

  @NonNull
  public final TextView cAccountId;

  @NonNull
  public final MaterialButton closeReceive;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView contact;

  @NonNull
  public final RelativeLayout detailReceive;

  @NonNull
  public final TextView email;

  @NonNull
  public final CheckBox filterOpenPO;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout infoReceiveTab;

  @NonNull
  public final TextView lastPODate;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout poLayout;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerPO;

  @NonNull
  public final RecyclerView recyclerReceive;

  @NonNull
  public final ImageView scanIconReceive;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SearchView searchReceive;

  @NonNull
  public final RelativeLayout topViewReceive;

  @NonNull
  public final TextView tvCountItems;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. The remaining parameters
   * follow alphabetical order of field name, and a subclass must pass views in exactly that order,
   * since many neighbours share a type.
   */
  protected ActivityReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressReceive, RelativeLayout baseReceive, AppCompatButton btnInfo,
      AppCompatButton btnOpenPO, AppCompatButton btnStartReceive, TextView cAccountId,
      MaterialButton closeReceive, TextView company, TextView contact,
      RelativeLayout detailReceive, TextView email, CheckBox filterOpenPO,
      RelativeLayout infoLayout, LinearLayout infoReceiveTab, TextView lastPODate,
      LinearLayout layoutMain, LinearLayoutCompat layoutSearch, TextView loadingText,
      RelativeLayout loadingView, TextView phone, RelativeLayout poLayout,
      ProgressBar progressBarCyclic, RecyclerView recyclerPO, RecyclerView recyclerReceive,
      ImageView scanIconReceive, ZXingScannerView scannerView, RelativeLayout searchLayout,
      SearchView searchReceive, RelativeLayout topViewReceive, TextView tvCountItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressReceive = addressReceive;
    this.baseReceive = baseReceive;
    this.btnInfo = btnInfo;
    this.btnOpenPO = btnOpenPO;
    this.btnStartReceive = btnStartReceive;
    this.cAccountId = cAccountId;
    this.closeReceive = closeReceive;
    this.company = company;
    this.contact = contact;
    this.detailReceive = detailReceive;
    this.email = email;
    this.filterOpenPO = filterOpenPO;
    this.infoLayout = infoLayout;
    this.infoReceiveTab = infoReceiveTab;
    this.lastPODate = lastPODate;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.phone = phone;
    this.poLayout = poLayout;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerPO = recyclerPO;
    this.recyclerReceive = recyclerReceive;
    this.scanIconReceive = scanIconReceive;
    this.scannerView = scannerView;
    this.searchLayout = searchLayout;
    this.searchReceive = searchReceive;
    this.topViewReceive = topViewReceive;
    this.tvCountItems = tvCountItems;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is the same for every binding that does
    // not name one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object; the non-deprecated ones reach
   * them by passing the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through to inflateInternal rather than handled here, so
    // attaching and the choice of returned root follow the library's own rules.
    return ViewDataBinding.<ActivityReceiveBinding>inflateInternal(inflater, R.layout.activity_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view gets no parent layout params and is
    // returned unattached.
    return ViewDataBinding.<ActivityReceiveBinding>inflateInternal(inflater, R.layout.activity_receive, null, false, component);
  }

  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View view) {
    // view must be the root of an activity_receive layout; the layout id passed below tells the
    // library which binding class to build for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (ActivityReceiveBinding)bind(component, view, R.layout.activity_receive);
  }
}
