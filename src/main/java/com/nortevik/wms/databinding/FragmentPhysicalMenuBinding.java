/*
 * Gives typed access to the physical menu layout's views: an app bar with a collapsing toolbar and
 * a MaterialToolbar, a bottom app bar, and four LinearLayouts. Callers inflate through either
 * inflate method or pass an existing tree to bind. bind finds eight children by id and builds the
 * binding, or throws an exception naming the first absent one. The root must be a FrameLayout, and
 * it is exposed both by getRoot() and as layoutMain.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.nortevik.wms.R;

/**
 * Built only through bind. Every field is final and non-null once constructed.
 */
public final class FragmentPhysicalMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * The field name is the camel-case form of the id cat_toc_collapsingtoolbarlayout, which bind
   * uses for the lookup.
   */
  @NonNull
  public final CollapsingToolbarLayout catTocCollapsingtoolbarlayout;

  @NonNull
  public final LinearLayout iconBlindCount;

  @NonNull
  public final LinearLayout iconCycleCount;

  @NonNull
  public final LinearLayout iconPhysicalInv;

  /**
   * Not looked up by id. bind sets it to the root, so it is the same FrameLayout that getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Copies the arguments into the fields unchecked. bind has already ensured that none is null.
   */
  private FragmentPhysicalMenuBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull CollapsingToolbarLayout catTocCollapsingtoolbarlayout,
      @NonNull LinearLayout iconBlindCount, @NonNull LinearLayout iconCycleCount,
      @NonNull LinearLayout iconPhysicalInv, @NonNull FrameLayout layoutMain,
      @NonNull LinearLayout menuLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.catTocCollapsingtoolbarlayout = catTocCollapsingtoolbarlayout;
    this.iconBlindCount = iconBlindCount;
    this.iconCycleCount = iconCycleCount;
    this.iconPhysicalInv = iconPhysicalInv;
    this.layoutMain = layoutMain;
    this.menuLayout = menuLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_physical_menu, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view
      // stopped the binding.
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

      id = R.id.iconBlindCount;
      LinearLayout iconBlindCount = ViewBindings.findChildViewById(rootView, id);
      if (iconBlindCount == null) {
        break missingId;
      }

      id = R.id.iconCycleCount;
      LinearLayout iconCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (iconCycleCount == null) {
        break missingId;
      }

      id = R.id.iconPhysicalInv;
      LinearLayout iconPhysicalInv = ViewBindings.findChildViewById(rootView, id);
      if (iconPhysicalInv == null) {
        break missingId;
      }

      // The root is the layoutMain view itself, so it is cast rather than searched for.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed. The root is cast again for the
      // private root field.
      return new FragmentPhysicalMenuBinding((FrameLayout) rootView, appBarLayout, bottomAppBar,
          catTocCollapsingtoolbarlayout, iconBlindCount, iconCycleCount, iconPhysicalInv, layoutMain,
          menuLayout, toolbar);
    }
    // Names the first missing id, for example "com.nortevik.wms:id/toolbar" if the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
