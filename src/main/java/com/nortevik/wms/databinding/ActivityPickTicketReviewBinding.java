/*
 * Holds typed references to every view in the activity_pick_ticket_review layout, so callers reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and hand the
 * resulting root to bind. bind resolves each required child by resource id in a fixed order and
 * only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned instance always has every field
 * set. The root view must be a RelativeLayout, and it is returned both by getRoot() and through
 * basePickTicketReview.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.navigation.NavigationView;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Every field is final and set once by the constructor, so an instance never changes which views
 * it points at after bind returns.
 */
public final class ActivityPickTicketReviewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout; it is the same object as
   * basePickTicketReview.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The NonNull on each public field holds because bind refuses to build an instance until every
   * lookup has returned a view.
   */
  @NonNull
  public final EditText accountSearch;

  @NonNull
  public final ImageView barCode;

  /**
   * This view is not found by id: bind assigns the root view itself here, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout basePickTicketReview;

  @NonNull
  public final TextView btnClearSearch;

  @NonNull
  public final TextView btnStartSearch;

  /**
   * This field is resolved from R.id.drawer_layout; navView, progressBarCyclic and textEmpty
   * likewise drop the underscore of their ids, which matters when matching fields to the layout
   * file.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialCheckBox filterCommit;

  @NonNull
  public final ImageView filterOrders;

  @NonNull
  public final EditText fromSearch;

  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final MaterialButton imgBackFilter;

  @NonNull
  public final ImageView imgBackPick;

  @NonNull
  public final RelativeLayout layoutFilterOrders;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblReferenceNumber;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout optionsHeader;

  @NonNull
  public final EditText orderNumSearch;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final EditText refNumSearch;

  @NonNull
  public final AppCompatSpinner salesRepSearch;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final ImageView syncOrders;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView titleModule;

  @NonNull
  public final EditText toSearch;

  @NonNull
  public final AppCompatSpinner truckSearch;

  /**
   * The constructor is private, so bind is the only way to create an instance; it stores the
   * resolved views with no checks of its own and relies on bind to pass them in parameter order.
   */
  private ActivityPickTicketReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountSearch, @NonNull ImageView barCode,
      @NonNull RelativeLayout basePickTicketReview, @NonNull TextView btnClearSearch,
      @NonNull TextView btnStartSearch, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialCheckBox filterCommit, @NonNull ImageView filterOrders,
      @NonNull EditText fromSearch, @NonNull RelativeLayout headerPick,
      @NonNull MaterialButton imgBackFilter, @NonNull ImageView imgBackPick,
      @NonNull RelativeLayout layoutFilterOrders, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutSearch, @NonNull TextView lblOrderNumber,
      @NonNull TextView lblReferenceNumber, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull NavigationView navView,
      @NonNull LinearLayout optionsHeader, @NonNull EditText orderNumSearch,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerViewOrders,
      @NonNull EditText refNumSearch, @NonNull AppCompatSpinner salesRepSearch,
      @NonNull ZXingScannerView scannerView, @NonNull SearchView search,
      @NonNull RelativeLayout searchForm, @NonNull ImageView syncOrders,
      @NonNull TextView textEmpty, @NonNull TextView titleModule, @NonNull EditText toSearch,
      @NonNull AppCompatSpinner truckSearch) {
    this.rootView = rootView;
    this.accountSearch = accountSearch;
    this.barCode = barCode;
    this.basePickTicketReview = basePickTicketReview;
    this.btnClearSearch = btnClearSearch;
    this.btnStartSearch = btnStartSearch;
    this.drawerLayout = drawerLayout;
    this.filterCommit = filterCommit;
    this.filterOrders = filterOrders;
    this.fromSearch = fromSearch;
    this.headerPick = headerPick;
    this.imgBackFilter = imgBackFilter;
    this.imgBackPick = imgBackPick;
    this.layoutFilterOrders = layoutFilterOrders;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lblOrderNumber = lblOrderNumber;
    this.lblReferenceNumber = lblReferenceNumber;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.navView = navView;
    this.optionsHeader = optionsHeader;
    this.orderNumSearch = orderNumSearch;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerViewOrders = recyclerViewOrders;
    this.refNumSearch = refNumSearch;
    this.salesRepSearch = salesRepSearch;
    this.scannerView = scannerView;
    this.search = search;
    this.searchForm = searchForm;
    this.syncOrders = syncOrders;
    this.textEmpty = textEmpty;
    this.titleModule = titleModule;
    this.toSearch = toSearch;
    this.truckSearch = truckSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This satisfies ViewBinding by returning the view given to bind, which after inflate is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPickTicketReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent and is left
    // unattached, so the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTicketReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and parent is passed only so
    // LayoutInflater can build the root's layout params from it. Attaching manually below keeps
    // root as the inflated layout rather than the parent, which LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_pick_ticket_review, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickTicketReviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when one fails, the code after the labeled block knows
    // which resource to name in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below; the success path leaves only through the return.
    missingId: {
      id = R.id.accountSearch;
      // findChildViewById is generic, so the EditText type is enforced by a cast at this
      // assignment. A layout view of the wrong class under this id surfaces as a
      // ClassCastException rather than as a missing view.
      EditText accountSearch = ViewBindings.findChildViewById(rootView, id);
      if (accountSearch == null) {
        break missingId;
      }

      id = R.id.barCode;
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // findChildViewById searches only among the root's descendants, so the root's own id is
      // mapped by casting rootView directly. This cast throws ClassCastException if rootView is
      // not a RelativeLayout, before the remaining lookups run.
      RelativeLayout basePickTicketReview = (RelativeLayout) rootView;

      // Lookups follow alphabetical order of field name. If, say, both btnClearSearch and
      // titleModule are absent, the exception names btnClearSearch, because it is checked first.
      id = R.id.btnClearSearch;
      TextView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btnStartSearch;
      TextView btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filterCommit;
      MaterialCheckBox filterCommit = ViewBindings.findChildViewById(rootView, id);
      if (filterCommit == null) {
        break missingId;
      }

      id = R.id.filterOrders;
      ImageView filterOrders = ViewBindings.findChildViewById(rootView, id);
      if (filterOrders == null) {
        break missingId;
      }

      id = R.id.fromSearch;
      EditText fromSearch = ViewBindings.findChildViewById(rootView, id);
      if (fromSearch == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.imgBackFilter;
      MaterialButton imgBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      ImageView imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.layoutFilterOrders;
      RelativeLayout layoutFilterOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterOrders == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblOrderNumber;
      TextView lblOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lblReferenceNumber;
      TextView lblReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblReferenceNumber == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.optionsHeader;
      LinearLayout optionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionsHeader == null) {
        break missingId;
      }

      id = R.id.orderNumSearch;
      EditText orderNumSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderNumSearch == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrders;
      RecyclerView recyclerViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrders == null) {
        break missingId;
      }

      id = R.id.refNumSearch;
      EditText refNumSearch = ViewBindings.findChildViewById(rootView, id);
      if (refNumSearch == null) {
        break missingId;
      }

      id = R.id.salesRepSearch;
      AppCompatSpinner salesRepSearch = ViewBindings.findChildViewById(rootView, id);
      if (salesRepSearch == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // The ZXing scanner view from the me.dm7 library must be declared under R.id.scannerView as
      // that class or a subclass.
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchForm;
      RelativeLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.syncOrders;
      ImageView syncOrders = ViewBindings.findChildViewById(rootView, id);
      if (syncOrders == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.titleModule;
      TextView titleModule = ViewBindings.findChildViewById(rootView, id);
      if (titleModule == null) {
        break missingId;
      }

      id = R.id.toSearch;
      EditText toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      id = R.id.truckSearch;
      AppCompatSpinner truckSearch = ViewBindings.findChildViewById(rootView, id);
      if (truckSearch == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Neighbouring
      // parameters often share a type, such as the run of layoutFilterOrders, layoutMain and
      // layoutSearch, so a swap would still compile and silently bind the wrong view.
      return new ActivityPickTicketReviewBinding((RelativeLayout) rootView, accountSearch, barCode,
          basePickTicketReview, btnClearSearch, btnStartSearch, drawerLayout, filterCommit,
          filterOrders, fromSearch, headerPick, imgBackFilter, imgBackPick, layoutFilterOrders,
          layoutMain, layoutSearch, lblOrderNumber, lblReferenceNumber, loadingText, loadingView,
          navView, optionsHeader, orderNumSearch, progressBarCyclic, recyclerViewOrders,
          refNumSearch, salesRepSearch, scannerView, search, searchForm, syncOrders, textEmpty,
          titleModule, toSearch, truckSearch);
    }
    // This is reached only through a break, with id still holding the failing lookup's id;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception instead of yielding a partial binding, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
