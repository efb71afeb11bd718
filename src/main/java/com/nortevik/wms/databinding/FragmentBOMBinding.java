/*
 * Declares typed fields for the fragment_b_o_m screen. The screen has a top bar, a search box,
 * sort and status-filter option rows, a RecyclerView, and a loading overlay with a progress bar.
 * Because it extends ViewDataBinding, instances come from ViewDataBinding.inflateInternal or the
 * inherited bind, which return the binding tied to the layout id given. Overloads without a
 * component argument forward to the deprecated ones, supplying
 * DataBindingUtil.getDefaultComponent(). Every path uses R.layout.fragment_b_o_m, so a view passed
 * to bind must come from that layout.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

/**
 * Abstract. The final fields are set only through the protected constructor, which receives views
 * that have already been looked up.
 */
public abstract class FragmentBOMBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Filters;

  @NonNull
  public final LinearLayout Sorts;

  @NonNull
  public final RelativeLayout baseBOM;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView createWO;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout filterCancelled;

  @NonNull
  public final LinearLayout filterClear;

  @NonNull
  public final LinearLayout filterCompleted;

  @NonNull
  public final LinearLayout filterDraft;

  @NonNull
  public final LinearLayout filterInProcess;

  @NonNull
  public final LinearLayout filterNotStarted;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView productionLabel;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerBOMS;

  @NonNull
  public final EditText searchBom;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final LinearLayout sortClear;

  @NonNull
  public final LinearLayout sortCode;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final LinearLayout sortName;

  @NonNull
  public final ImageView statusFilter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvSubModule;

  /**
   * _localFieldCount goes to the base class, which sizes its observable-field tracking from it.
   * The view arguments are stored exactly as passed, with no null checks at this level.
   */
  protected FragmentBOMBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Filters, LinearLayout Sorts, RelativeLayout baseBOM, ImageView clearSearch,
      ImageView createWO, View divider, LinearLayout filterCancelled, LinearLayout filterClear,
      LinearLayout filterCompleted, LinearLayout filterDraft, LinearLayout filterInProcess,
      LinearLayout filterNotStarted, ImageView iconClose, RelativeLayout layoutSearch,
      RelativeLayout loading, TextView productionLabel, ProgressBar progressBarCyclic,
      RecyclerView recyclerBOMS, EditText searchBom, ImageView sort, LinearLayout sortClear,
      LinearLayout sortCode, RelativeLayout sortLayout, LinearLayout sortName,
      ImageView statusFilter, TextView textView, LinearLayout title, RelativeLayout topBar,
      TextView tvSubModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Filters = Filters;
    this.Sorts = Sorts;
    this.baseBOM = baseBOM;
    this.clearSearch = clearSearch;
    this.createWO = createWO;
    this.divider = divider;
    this.filterCancelled = filterCancelled;
    this.filterClear = filterClear;
    this.filterCompleted = filterCompleted;
    this.filterDraft = filterDraft;
    this.filterInProcess = filterInProcess;
    this.filterNotStarted = filterNotStarted;
    this.iconClose = iconClose;
    this.layoutSearch = layoutSearch;
    this.loading = loading;
    this.productionLabel = productionLabel;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerBOMS = recyclerBOMS;
    this.searchBom = searchBom;
    this.sort = sort;
    this.sortClear = sortClear;
    this.sortCode = sortCode;
    this.sortLayout = sortLayout;
    this.sortName = sortName;
    this.statusFilter = statusFilter;
    this.textView = textView;
    this.title = title;
    this.topBar = topBar;
    this.tvSubModule = tvSubModule;
  }

  @NonNull
  public static FragmentBOMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBOMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding,
    // narrowed to this type by generic inference. attachToRoot is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_b_o_m, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBOMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBOMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached, so the root gets no parent-derived layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_b_o_m, null, false, component);
  }

  @NonNull
  public static FragmentBOMBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads, so the component is null unless
    // one was installed globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBOMBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited helper which binding to build for view. Its
    // ViewDataBinding result is then narrowed by the cast.
    return (FragmentBOMBinding)bind(component, view, R.layout.fragment_b_o_m);
  }
}
