/*
 * Holds typed references to the views of the cycle count list layout so a fragment can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by id and calls the private constructor only if all are present,
 * and it can also be called on a tree inflated elsewhere. The fields are final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * ViewBinding for {@code fragment_cycle_count_list}.
 */
public final class FragmentCycleCountListBinding implements ViewBinding {
  /**
   * The top FrameLayout of the layout; getRoot returns it, and layoutMain refers to the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CollapsingToolbarLayout catTocCollapsingtoolbarlayout;

  @NonNull
  public final RelativeLayout contentSummaryLayout;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final SwipeRefreshLayout refreshItems;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCycleCountListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull CollapsingToolbarLayout catTocCollapsingtoolbarlayout,
      @NonNull RelativeLayout contentSummaryLayout, @NonNull FrameLayout layoutMain,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView recyclerViewItems,
      @NonNull SwipeRefreshLayout refreshItems, @NonNull ZXingScannerView scannerView,
      @NonNull SearchView search, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.catTocCollapsingtoolbarlayout = catTocCollapsingtoolbarlayout;
    this.contentSummaryLayout = contentSummaryLayout;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.recyclerViewItems = recyclerViewItems;
    this.refreshItems = refreshItems;
    this.scannerView = scannerView;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCycleCountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCycleCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params. The view is then
    // added by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cycle_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycleCountListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails and the block is left, the
    // message names the view that was missing.
    int id;
    // Each break jumps past the return straight to the exception. Lookups run in this fixed order,
    // so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.cat_toc_collapsingtoolbarlayout;
      CollapsingToolbarLayout catTocCollapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (catTocCollapsingtoolbarlayout == null) {
        break missingId;
      }

      id = R.id.contentSummaryLayout;
      RelativeLayout contentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentSummaryLayout == null) {
        break missingId;
      }

      // The root itself is the layoutMain view, so it is taken by cast instead of a child lookup.
      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view message.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.refreshItems;
      SwipeRefreshLayout refreshItems = ViewBindings.findChildViewById(rootView, id);
      if (refreshItems == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCycleCountListBinding((FrameLayout) rootView, appBarLayout, bottomAppBar,
          catTocCollapsingtoolbarlayout, contentSummaryLayout, layoutMain, layoutSearch,
          recyclerViewItems, refreshItems, scannerView, search, toolbar);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing search
    // view yields a message ending in :id/search, which is easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
