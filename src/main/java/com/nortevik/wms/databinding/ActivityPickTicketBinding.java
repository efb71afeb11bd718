/*
 * Holds typed references to the views of the activity_pick_ticket layout, so callers can reach
 * each view without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already-inflated root to bind. Both paths end in bind, which
 * looks up every required view by id beneath the root and hands them all to the private
 * constructor. If any lookup fails, no binding is created and bind throws, naming the first
 * missing id. The root must be a RelativeLayout, and it doubles as the basePickTicket field, so
 * getRoot and basePickTicket return the same object.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Every public field is final and set once in the constructor. bind calls the constructor only
 * after all of its lookups have passed their null checks, so a caller never sees a null field on a
 * constructed binding.
 */
public final class ActivityPickTicketBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton barCode;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final MaterialButton btnClearSearch;

  /**
   * Bound from R.id.drawer_layout. The underscore spelling exists only in the id, so a search by
   * id text must use that form rather than the field name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextInputEditText edtPickNumber;

  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconFilterPickTicket;

  @NonNull
  public final ImageView iconSortOrders;

  @NonNull
  public final MaterialButton imgBackFilter;

  @NonNull
  public final MaterialButton imgBackPick;

  @NonNull
  public final LinearLayout layoutFilterPick;

  @NonNull
  public final LinearLayout layoutFilterPickNumber;

  @NonNull
  public final RelativeLayout layoutFilterPickTicket;

  @NonNull
  public final LinearLayout layoutFilterPicker;

  @NonNull
  public final LinearLayout layoutFilterSalesRep;

  @NonNull
  public final LinearLayout layoutFilterStorage;

  @NonNull
  public final LinearLayout layoutFilterTruck;

  @NonNull
  public final RelativeLayout layoutGetData;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView lblPickNumber;

  @NonNull
  public final TextView lblTitleSort;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout listStatus;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Bound from R.id.nav_view, not from an id spelled like the field.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AutoCompleteTextView pickerSpinner;

  /**
   * Bound from R.id.progressBar_cyclic.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerViewPickTickets;

  @NonNull
  public final AutoCompleteTextView salesRepSpinner;

  /**
   * The type comes from the ZXing barcode scanner library. bind casts the found view to
   * ZXingScannerView, so the layout entry must be that class or a subclass.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final LinearLayout sortClear;

  @NonNull
  public final RelativeLayout sortDescending;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final LinearLayout sortOrders;

  @NonNull
  public final MaterialButton sortPickTickets;

  @NonNull
  public final AutoCompleteTextView storageSpinner;

  @NonNull
  public final SwitchCompat switchDescending;

  @NonNull
  public final MaterialButton syncPickTicket;

  /**
   * Bound from R.id.text_empty.
   */
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextInputLayout textInputLayoutPicker;

  @NonNull
  public final TextInputLayout textInputLayoutSalesRep;

  @NonNull
  public final TextInputLayout textInputLayoutStorage;

  @NonNull
  public final TextInputLayout textInputLayoutTruck;

  @NonNull
  public final TextView titleModule;

  @NonNull
  public final LinearLayout titleSort;

  @NonNull
  public final AutoCompleteTextView truckSpinner;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSortOrders;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null. The
   * parameter order must match the argument order at that single call. Many parameters share a
   * type, so swapping two of the same type would still compile but would bind fields to the wrong
   * views.
   */
  private ActivityPickTicketBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton barCode,
      @NonNull RelativeLayout basePickTicket, @NonNull MaterialButton btnClearSearch,
      @NonNull DrawerLayout drawerLayout, @NonNull TextInputEditText edtPickNumber,
      @NonNull RelativeLayout headerPick, @NonNull ImageView iconClear,
      @NonNull ImageView iconFilterPickTicket, @NonNull ImageView iconSortOrders,
      @NonNull MaterialButton imgBackFilter, @NonNull MaterialButton imgBackPick,
      @NonNull LinearLayout layoutFilterPick, @NonNull LinearLayout layoutFilterPickNumber,
      @NonNull RelativeLayout layoutFilterPickTicket, @NonNull LinearLayout layoutFilterPicker,
      @NonNull LinearLayout layoutFilterSalesRep, @NonNull LinearLayout layoutFilterStorage,
      @NonNull LinearLayout layoutFilterTruck, @NonNull RelativeLayout layoutGetData,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView lblPickNumber, @NonNull TextView lblTitleSort, @NonNull View lineDivider,
      @NonNull LinearLayout listStatus, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull NavigationView navView,
      @NonNull AutoCompleteTextView pickerSpinner, @NonNull ProgressBar progressBarCyclic,
      @NonNull RecyclerView recyclerViewPickTickets, @NonNull AutoCompleteTextView salesRepSpinner,
      @NonNull ZXingScannerView scannerView, @NonNull SearchView search,
      @NonNull RelativeLayout searchForm, @NonNull LinearLayout sortClear,
      @NonNull RelativeLayout sortDescending, @NonNull RelativeLayout sortLayout,
      @NonNull LinearLayout sortOrders, @NonNull MaterialButton sortPickTickets,
      @NonNull AutoCompleteTextView storageSpinner, @NonNull SwitchCompat switchDescending,
      @NonNull MaterialButton syncPickTicket, @NonNull TextView textEmpty,
      @NonNull TextInputLayout textInputLayoutPicker,
      @NonNull TextInputLayout textInputLayoutSalesRep,
      @NonNull TextInputLayout textInputLayoutStorage, @NonNull TextInputLayout textInputLayoutTruck,
      @NonNull TextView titleModule, @NonNull LinearLayout titleSort,
      @NonNull AutoCompleteTextView truckSpinner, @NonNull TextView tvClear,
      @NonNull TextView tvSortOrders) {
    // rootView and basePickTicket receive the same object from bind. The other stores are
    // independent, so their order has no effect.
    this.rootView = rootView;
    this.barCode = barCode;
    this.basePickTicket = basePickTicket;
    this.btnClearSearch = btnClearSearch;
    this.drawerLayout = drawerLayout;
    this.edtPickNumber = edtPickNumber;
    this.headerPick = headerPick;
    this.iconClear = iconClear;
    this.iconFilterPickTicket = iconFilterPickTicket;
    this.iconSortOrders = iconSortOrders;
    this.imgBackFilter = imgBackFilter;
    this.imgBackPick = imgBackPick;
    this.layoutFilterPick = layoutFilterPick;
    this.layoutFilterPickNumber = layoutFilterPickNumber;
    this.layoutFilterPickTicket = layoutFilterPickTicket;
    this.layoutFilterPicker = layoutFilterPicker;
    this.layoutFilterSalesRep = layoutFilterSalesRep;
    this.layoutFilterStorage = layoutFilterStorage;
    this.layoutFilterTruck = layoutFilterTruck;
    this.layoutGetData = layoutGetData;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lblPickNumber = lblPickNumber;
    this.lblTitleSort = lblTitleSort;
    this.lineDivider = lineDivider;
    this.listStatus = listStatus;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.navView = navView;
    this.pickerSpinner = pickerSpinner;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerViewPickTickets = recyclerViewPickTickets;
    this.salesRepSpinner = salesRepSpinner;
    this.scannerView = scannerView;
    this.search = search;
    this.searchForm = searchForm;
    this.sortClear = sortClear;
    this.sortDescending = sortDescending;
    this.sortLayout = sortLayout;
    this.sortOrders = sortOrders;
    this.sortPickTickets = sortPickTickets;
    this.storageSpinner = storageSpinner;
    this.switchDescending = switchDescending;
    this.syncPickTicket = syncPickTicket;
    this.textEmpty = textEmpty;
    this.textInputLayoutPicker = textInputLayoutPicker;
    this.textInputLayoutSalesRep = textInputLayoutSalesRep;
    this.textInputLayoutStorage = textInputLayoutStorage;
    this.textInputLayoutTruck = textInputLayoutTruck;
    this.titleModule = titleModule;
    this.titleSort = titleSort;
    this.truckSpinner = truckSpinner;
    this.tvClear = tvClear;
    this.tvSortOrders = tvSortOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The static return type is narrowed to RelativeLayout, a covariant return that the
    // ViewBinding interface allows, so callers get RelativeLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Because the parent is null, LayoutInflater builds
    // no layout params from the root's layout_ attributes at this point; the view gets params only
    // when the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when the caller asked for attachment. This makes
    // the returned view the inflated root rather than the parent. The parent is still passed so
    // LayoutInflater can build matching layout params from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_pick_ticket, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate above. rootView must be a
   * RelativeLayout or the casts below throw ClassCastException. Every required id must be found
   * beneath it, or a NullPointerException is thrown.
   */
  @NonNull
  public static ActivityPickTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id in the shared local before its lookup, so when a break leaves this
    // block, id names exactly the view that failed. The statements after the block run only on
    // failure, because success returns from inside it.
    missingId: {
      id = R.id.barCode;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none has it. Its generic result is cast to the local's declared type on assignment. If a
      // view of a different type carries this id, the lookup fails with ClassCastException instead
      // of reaching the null check.
      MaterialButton barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up, so no null check applies. This cast is
      // where a root that is not a RelativeLayout fails, after barCode has already been found.
      RelativeLayout basePickTicket = (RelativeLayout) rootView;

      // Example: if barCode is found but btnClearSearch is not, id still holds R.id.btnClearSearch
      // at the break, and the thrown message ends with that entry name.
      id = R.id.btnClearSearch;
      MaterialButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      // A missing drawer view is reported under its underscore id, drawer_layout, not under the
      // field name.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.edtPickNumber;
      TextInputEditText edtPickNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPickNumber == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.iconClear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.iconFilterPickTicket;
      ImageView iconFilterPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (iconFilterPickTicket == null) {
        break missingId;
      }

      id = R.id.iconSortOrders;
      ImageView iconSortOrders = ViewBindings.findChildViewById(rootView, id);
      if (iconSortOrders == null) {
        break missingId;
      }

      id = R.id.imgBackFilter;
      MaterialButton imgBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      MaterialButton imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.layoutFilterPick;
      LinearLayout layoutFilterPick = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPick == null) {
        break missingId;
      }

      id = R.id.layoutFilterPickNumber;
      LinearLayout layoutFilterPickNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPickNumber == null) {
        break missingId;
      }

      id = R.id.layoutFilterPickTicket;
      RelativeLayout layoutFilterPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutFilterPicker;
      LinearLayout layoutFilterPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPicker == null) {
        break missingId;
      }

      id = R.id.layoutFilterSalesRep;
      LinearLayout layoutFilterSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSalesRep == null) {
        break missingId;
      }

      id = R.id.layoutFilterStorage;
      LinearLayout layoutFilterStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterStorage == null) {
        break missingId;
      }

      id = R.id.layoutFilterTruck;
      LinearLayout layoutFilterTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTruck == null) {
        break missingId;
      }

      id = R.id.layoutGetData;
      RelativeLayout layoutGetData = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetData == null) {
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

      id = R.id.lblPickNumber;
      TextView lblPickNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPickNumber == null) {
        break missingId;
      }

      id = R.id.lblTitleSort;
      TextView lblTitleSort = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSort == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.listStatus;
      LinearLayout listStatus = ViewBindings.findChildViewById(rootView, id);
      if (listStatus == null) {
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

      // As with drawer_layout, the error message for this view would show nav_view.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pickerSpinner;
      AutoCompleteTextView pickerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pickerSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerViewPickTickets;
      RecyclerView recyclerViewPickTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPickTickets == null) {
        break missingId;
      }

      id = R.id.salesRepSpinner;
      AutoCompleteTextView salesRepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salesRepSpinner == null) {
        break missingId;
      }

      // If the layout declares a plain View or another widget under this id, the assignment cast
      // fails here rather than at the null check.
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

      id = R.id.searchForm;
      RelativeLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.sortClear;
      LinearLayout sortClear = ViewBindings.findChildViewById(rootView, id);
      if (sortClear == null) {
        break missingId;
      }

      id = R.id.sortDescending;
      RelativeLayout sortDescending = ViewBindings.findChildViewById(rootView, id);
      if (sortDescending == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      RelativeLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortOrders;
      LinearLayout sortOrders = ViewBindings.findChildViewById(rootView, id);
      if (sortOrders == null) {
        break missingId;
      }

      id = R.id.sortPickTickets;
      MaterialButton sortPickTickets = ViewBindings.findChildViewById(rootView, id);
      if (sortPickTickets == null) {
        break missingId;
      }

      id = R.id.storageSpinner;
      AutoCompleteTextView storageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storageSpinner == null) {
        break missingId;
      }

      id = R.id.switchDescending;
      SwitchCompat switchDescending = ViewBindings.findChildViewById(rootView, id);
      if (switchDescending == null) {
        break missingId;
      }

      id = R.id.syncPickTicket;
      MaterialButton syncPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (syncPickTicket == null) {
        break missingId;
      }

      // The last underscore id in the sequence. The lookups follow the field order, so the
      // reported id is the earliest missing one in that order, not necessarily the earliest in the
      // layout file.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPicker;
      TextInputLayout textInputLayoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPicker == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSalesRep;
      TextInputLayout textInputLayoutSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSalesRep == null) {
        break missingId;
      }

      id = R.id.textInputLayoutStorage;
      TextInputLayout textInputLayoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutStorage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTruck;
      TextInputLayout textInputLayoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTruck == null) {
        break missingId;
      }

      id = R.id.titleModule;
      TextView titleModule = ViewBindings.findChildViewById(rootView, id);
      if (titleModule == null) {
        break missingId;
      }

      id = R.id.titleSort;
      LinearLayout titleSort = ViewBindings.findChildViewById(rootView, id);
      if (titleSort == null) {
        break missingId;
      }

      id = R.id.truckSpinner;
      AutoCompleteTextView truckSpinner = ViewBindings.findChildViewById(rootView, id);
      if (truckSpinner == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found, so the constructor
      // below receives no nulls.
      id = R.id.tvSortOrders;
      TextView tvSortOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOrders == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field, and the same object also goes in as
      // basePickTicket. The argument order mirrors the constructor's parameter list exactly.
      return new ActivityPickTicketBinding((RelativeLayout) rootView, barCode, basePickTicket,
          btnClearSearch, drawerLayout, edtPickNumber, headerPick, iconClear, iconFilterPickTicket,
          iconSortOrders, imgBackFilter, imgBackPick, layoutFilterPick, layoutFilterPickNumber,
          layoutFilterPickTicket, layoutFilterPicker, layoutFilterSalesRep, layoutFilterStorage,
          layoutFilterTruck, layoutGetData, layoutMain, layoutSearch, lblPickNumber, lblTitleSort,
          lineDivider, listStatus, loadingText, loadingView, navView, pickerSpinner,
          progressBarCyclic, recyclerViewPickTickets, salesRepSpinner, scannerView, search,
          searchForm, sortClear, sortDescending, sortLayout, sortOrders, sortPickTickets,
          storageSpinner, switchDescending, syncPickTicket, textEmpty, textInputLayoutPicker,
          textInputLayoutSalesRep, textInputLayoutStorage, textInputLayoutTruck, titleModule,
          titleSort, truckSpinner, tvClear, tvSortOrders);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // package:type/entry name, so the message shows the id as written in the layout, for example
    // ending in id/tvSortOrders when that view is the only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a failed bind must catch that
    // type. A root of the wrong type or a mistyped view surfaces instead as ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
