/*
 * Exposes the root RelativeLayout and 17 required descendant views of fragment_load_truck as final
 * fields, so callers use typed references instead of findViewById. Both inflate overloads inflate
 * detached, optionally attach to the parent, and hand the root to bind. bind resolves each view by
 * id in a fixed sequence and stops at the first absent one, turning its id into a resource name
 * for a NullPointerException; only when every view is found does it build the binding. The binding
 * holds no state beyond these references.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentLoadTruckBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the root keeps its RelativeLayout type without
   * being a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backLoadTruck;

  /**
   * Typed TextView, as are btnShipDate and btnSummary, while the other btn fields are
   * AppCompatButton. The declared type must match the view in the layout, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView btnAddInvoiceToTruck;

  @NonNull
  public final AppCompatButton btnAddInvoices;

  @NonNull
  public final AppCompatButton btnChangeSort;

  @NonNull
  public final AppCompatButton btnLayoutFilterInvoice;

  @NonNull
  public final AppCompatButton btnLoad;

  @NonNull
  public final TextView btnShipDate;

  @NonNull
  public final AppCompatButton btnSortInvoices;

  @NonNull
  public final TextView btnSummary;

  @NonNull
  public final AppCompatButton btnSyncInvoices;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutOptionsBottom;

  @NonNull
  public final LinearLayout listStatus;

  @NonNull
  public final RecyclerView recyclerViewInvoices;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so code holding this
   * field works with the appcompat API.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoices;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores its parameters unchanged. bind is the only caller and passes every view non-null.
   */
  private FragmentLoadTruckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backLoadTruck, @NonNull TextView btnAddInvoiceToTruck, @NonNull AppCompatButton btnAddInvoices, @NonNull AppCompatButton btnChangeSort, @NonNull AppCompatButton btnLayoutFilterInvoice, @NonNull AppCompatButton btnLoad, @NonNull TextView btnShipDate, @NonNull AppCompatButton btnSortInvoices, @NonNull TextView btnSummary, @NonNull AppCompatButton btnSyncInvoices, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout layoutOptionsBottom, @NonNull LinearLayout listStatus, @NonNull RecyclerView recyclerViewInvoices, @NonNull SearchView search, @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoices, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backLoadTruck = backLoadTruck;
    this.btnAddInvoiceToTruck = btnAddInvoiceToTruck;
    this.btnAddInvoices = btnAddInvoices;
    this.btnChangeSort = btnChangeSort;
    this.btnLayoutFilterInvoice = btnLayoutFilterInvoice;
    this.btnLoad = btnLoad;
    this.btnShipDate = btnShipDate;
    this.btnSortInvoices = btnSortInvoices;
    this.btnSummary = btnSummary;
    this.btnSyncInvoices = btnSyncInvoices;
    this.drawerLayout = drawerLayout;
    this.layoutOptionsBottom = layoutOptionsBottom;
    this.listStatus = listStatus;
    this.recyclerViewInvoices = recyclerViewInvoices;
    this.search = search;
    this.swipeRefreshLayoutInvoices = swipeRefreshLayoutInvoices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is never attached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new root itself rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_load_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadTruckBinding bind(@NonNull View rootView) {

    // Holds the id of the view currently being looked up; after a break it names the one that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor call.
    missingId: {

      id = R.id.backLoadTruck;
      ImageView backLoadTruck = ViewBindings.findChildViewById(rootView, id);
      if (backLoadTruck == null) {
        break missingId;
      }

      id = R.id.btnAddInvoiceToTruck;
      TextView btnAddInvoiceToTruck = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInvoiceToTruck == null) {
        break missingId;
      }

      id = R.id.btnAddInvoices;
      AppCompatButton btnAddInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInvoices == null) {
        break missingId;
      }

      id = R.id.btnChangeSort;
      AppCompatButton btnChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSort == null) {
        break missingId;
      }

      id = R.id.btnLayoutFilterInvoice;
      AppCompatButton btnLayoutFilterInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutFilterInvoice == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      AppCompatButton btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btnShipDate;
      TextView btnShipDate = ViewBindings.findChildViewById(rootView, id);
      if (btnShipDate == null) {
        break missingId;
      }

      id = R.id.btnSortInvoices;
      AppCompatButton btnSortInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnSortInvoices == null) {
        break missingId;
      }

      id = R.id.btnSummary;
      TextView btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.btnSyncInvoices;
      AppCompatButton btnSyncInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncInvoices == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      // drawerLayout is searched below rootView like every other view, so it must be a descendant
      // of the root, not the root itself.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.layoutOptionsBottom;
      LinearLayout layoutOptionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsBottom == null) {
        break missingId;
      }

      id = R.id.listStatus;
      LinearLayout listStatus = ViewBindings.findChildViewById(rootView, id);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewInvoices;
      RecyclerView recyclerViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInvoices == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutInvoices;
      SwipeRefreshLayout swipeRefreshLayoutInvoices = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutInvoices == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Swapping two views
      // of the same type would still compile and bind the wrong view to a field.
      return new FragmentLoadTruckBinding((RelativeLayout) rootView, backLoadTruck, btnAddInvoiceToTruck, btnAddInvoices, btnChangeSort, btnLayoutFilterInvoice, btnLoad, btnShipDate, btnSortInvoices, btnSummary, btnSyncInvoices, drawerLayout, layoutOptionsBottom, listStatus, recyclerViewInvoices, search, swipeRefreshLayoutInvoices, tvTitle);
    }
    // Example: if listStatus is absent but the 12 views looked up before it exist, id still equals
    // R.id.listStatus and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
