/*
 * Holds typed references to the views of the fragment_pick_ticket_detail layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each required child by id
 * and stops at the first one that is absent, reporting its resource name; otherwise it passes
 * every view to the private constructor. The root doubles as baseDetailPickTicket, so getRoot and
 * that field return the same RelativeLayout. All fields are final and set once, so a binding
 * reflects only the tree it was bound to, and a re-inflated layout needs a new binding.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

/**
 * Implements ViewBinding, whose one required member here is getRoot; instances come only from the
 * static factories because the constructor is private.
 */
public final class FragmentPickTicketDetailBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, so binding only succeeds for a layout whose root element
   * is a RelativeLayout; outside code reaches it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeAddProduct;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final RelativeLayout baseDetailPickTicket;

  @NonNull
  public final ImageView closeAddProduct;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final ImageView icPallet;

  @NonNull
  public final ImageView icPalletEdit;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBackInfo;

  @NonNull
  public final RelativeLayout layoutHeaderAddProduct;

  @NonNull
  public final RelativeLayout layoutHeaderInfo;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final RelativeLayout layoutInfoHeaderPickTicket;

  @NonNull
  public final LinearLayout layoutInfoPickTicketRow1;

  @NonNull
  public final LinearLayout layoutInfoPickTicketRow2;

  @NonNull
  public final LinearLayout layoutInfoPickTicketRow3;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final RelativeLayout layoutNext;

  /**
   * Typed as the AppCompat LinearLayoutCompat rather than the platform LinearLayout used by the
   * row fields; the two classes are unrelated, so the element under this id must be of the
   * AppCompat class.
   */
  @NonNull
  public final LinearLayoutCompat layoutNotes;

  @NonNull
  public final RelativeLayout layoutPallet;

  @NonNull
  public final RelativeLayout layoutPick;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final RelativeLayout layoutProductNotes;

  @NonNull
  public final RelativeLayout layoutProducts;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final TextView lbPallet;

  /**
   * Declared as plain View, so any view class under this id satisfies bind; only absence can make
   * its lookup fail.
   */
  @NonNull
  public final View lineHeader;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * One of three MaterialButton fields, with previoItem and tvPick; each needs a MaterialButton
   * (or subclass) under its id, not just any Button.
   */
  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final RelativeLayout optionAdd;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final ImageView print;

  /**
   * The field uses the camel-case form of the resource id progressBar_cyclic; bind looks it up
   * under that underscore id.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * One of three RecyclerView fields; the binding only holds the reference and sets no adapter,
   * layout manager or other state on this or any other view.
   */
  @NonNull
  public final RecyclerView recyclerItemDetail;

  @NonNull
  public final RecyclerView recyclerItemsForAdding;

  @NonNull
  public final RecyclerView recyclerOrderDetail;

  @NonNull
  public final TextView results;

  @NonNull
  public final ScrollView scrollViewNotes;

  /**
   * The platform android.widget.SearchView, as the imports show; the AppCompat SearchView does not
   * extend it, so using that class under this id would fail the assignment in bind.
   */
  @NonNull
  public final SearchView searchProduct;

  @NonNull
  public final TextView tabInfo;

  @NonNull
  public final TextView tabItems;

  @NonNull
  public final TextView tabOrders;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final TextView titleNotes;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final TextView tvPalletCode;

  /**
   * Typed as MaterialButton rather than TextView despite its prefix, so bind requires a
   * MaterialButton under this id.
   */
  @NonNull
  public final MaterialButton tvPick;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final TextView tvSortId;

  @NonNull
  public final TextView tvStopsInfo;

  @NonNull
  public final TextView tvTotalItemsInfo;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTruckInfo;

  @NonNull
  public final TextView tvWeightInfo;

  @NonNull
  public final RelativeLayout viewAddProduct;

  /**
   * Private, so every binding comes through bind, where each argument has already been checked
   * non-null; it only stores the references and does not change any view.
   */
  private FragmentPickTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeAddProduct, @NonNull RelativeLayout baseDetailPickTicket,
      @NonNull ImageView closeAddProduct, @NonNull TextInputEditText edtNote,
      @NonNull ImageView icPallet, @NonNull ImageView icPalletEdit, @NonNull ImageView imgAdd,
      @NonNull ImageView imgBackInfo, @NonNull RelativeLayout layoutHeaderAddProduct,
      @NonNull RelativeLayout layoutHeaderInfo, @NonNull RelativeLayout layoutInfoFullScreen,
      @NonNull RelativeLayout layoutInfoHeaderPickTicket,
      @NonNull LinearLayout layoutInfoPickTicketRow1,
      @NonNull LinearLayout layoutInfoPickTicketRow2,
      @NonNull LinearLayout layoutInfoPickTicketRow3, @NonNull LinearLayout layoutNavigation,
      @NonNull RelativeLayout layoutNext, @NonNull LinearLayoutCompat layoutNotes,
      @NonNull RelativeLayout layoutPallet, @NonNull RelativeLayout layoutPick,
      @NonNull RelativeLayout layoutPrev, @NonNull LinearLayout layoutPriority,
      @NonNull RelativeLayout layoutProductNotes, @NonNull RelativeLayout layoutProducts,
      @NonNull LinearLayout layoutTabs, @NonNull TextView lbPallet, @NonNull View lineHeader,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull MaterialButton nextItem, @NonNull RelativeLayout optionAdd,
      @NonNull MaterialButton previoItem, @NonNull ImageView print,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemDetail,
      @NonNull RecyclerView recyclerItemsForAdding, @NonNull RecyclerView recyclerOrderDetail,
      @NonNull TextView results, @NonNull ScrollView scrollViewNotes,
      @NonNull SearchView searchProduct, @NonNull TextView tabInfo, @NonNull TextView tabItems,
      @NonNull TextView tabOrders, @NonNull TextInputLayout textInputLayoutNote,
      @NonNull TextView titleInfo, @NonNull TextView titleNotes, @NonNull TextView tvLineInfo,
      @NonNull TextView tvPalletCode, @NonNull MaterialButton tvPick,
      @NonNull TextView tvSelectProduct, @NonNull TextView tvSortId,
      @NonNull TextView tvStopsInfo, @NonNull TextView tvTotalItemsInfo,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTruckInfo,
      @NonNull TextView tvWeightInfo, @NonNull RelativeLayout viewAddProduct) {
    // Assignments follow the parameter order; since many neighbouring parameters share a type,
    // swapping two arguments in bind would still compile but put views in the wrong fields.
    this.rootView = rootView;
    this.barcodeAddProduct = barcodeAddProduct;
    this.baseDetailPickTicket = baseDetailPickTicket;
    this.closeAddProduct = closeAddProduct;
    this.edtNote = edtNote;
    this.icPallet = icPallet;
    this.icPalletEdit = icPalletEdit;
    this.imgAdd = imgAdd;
    this.imgBackInfo = imgBackInfo;
    this.layoutHeaderAddProduct = layoutHeaderAddProduct;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoHeaderPickTicket = layoutInfoHeaderPickTicket;
    this.layoutInfoPickTicketRow1 = layoutInfoPickTicketRow1;
    this.layoutInfoPickTicketRow2 = layoutInfoPickTicketRow2;
    this.layoutInfoPickTicketRow3 = layoutInfoPickTicketRow3;
    this.layoutNavigation = layoutNavigation;
    this.layoutNext = layoutNext;
    this.layoutNotes = layoutNotes;
    this.layoutPallet = layoutPallet;
    this.layoutPick = layoutPick;
    this.layoutPrev = layoutPrev;
    this.layoutPriority = layoutPriority;
    this.layoutProductNotes = layoutProductNotes;
    this.layoutProducts = layoutProducts;
    this.layoutTabs = layoutTabs;
    this.lbPallet = lbPallet;
    this.lineHeader = lineHeader;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextItem = nextItem;
    this.optionAdd = optionAdd;
    this.previoItem = previoItem;
    this.print = print;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerItemDetail = recyclerItemDetail;
    this.recyclerItemsForAdding = recyclerItemsForAdding;
    this.recyclerOrderDetail = recyclerOrderDetail;
    this.results = results;
    this.scrollViewNotes = scrollViewNotes;
    this.searchProduct = searchProduct;
    this.tabInfo = tabInfo;
    this.tabItems = tabItems;
    this.tabOrders = tabOrders;
    this.textInputLayoutNote = textInputLayoutNote;
    this.titleInfo = titleInfo;
    this.titleNotes = titleNotes;
    this.tvLineInfo = tvLineInfo;
    this.tvPalletCode = tvPalletCode;
    this.tvPick = tvPick;
    this.tvSelectProduct = tvSelectProduct;
    this.tvSortId = tvSortId;
    this.tvStopsInfo = tvStopsInfo;
    this.tvTotalItemsInfo = tvTotalItemsInfo;
    this.tvTransactionId = tvTransactionId;
    this.tvTruckInfo = tvTruckInfo;
    this.tvWeightInfo = tvWeightInfo;
    this.viewAddProduct = viewAddProduct;
  }

  /**
   * Covariant override: the return type is narrowed from View to RelativeLayout, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root's layout_* attributes are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach, so
    // LayoutInflater returns the layout's own root rather than the parent; a non-null parent still
    // supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_detail, parent, false);
    // Attaching is done here by hand after inflation; attachToParent true needs a non-null parent,
    // because parent is dereferenced on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, but rootView must itself be a RelativeLayout, or the cast
   * inside throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentPickTicketDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block turns each failed lookup into a jump past the return: break missingId
    // leaves the block with id still holding the failing resource id, and only a run that finds
    // every view reaches the constructor call.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is named; for example, with both results and tvPick missing, the error names results
      // because its lookup comes earlier.
      id = R.id.barcodeAddProduct;
      // findChildViewById is generic in its return type, so the cast to ImageView happens at this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // taking the missing-view path.
      ImageView barcodeAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (barcodeAddProduct == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is reused as this field, so if it is not a
      // RelativeLayout the failure is a ClassCastException at this line, after barcodeAddProduct
      // was already found.
      RelativeLayout baseDetailPickTicket = (RelativeLayout) rootView;

      id = R.id.closeAddProduct;
      ImageView closeAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (closeAddProduct == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.icPallet;
      ImageView icPallet = ViewBindings.findChildViewById(rootView, id);
      if (icPallet == null) {
        break missingId;
      }

      id = R.id.icPalletEdit;
      ImageView icPalletEdit = ViewBindings.findChildViewById(rootView, id);
      if (icPalletEdit == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBackInfo;
      ImageView imgBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo == null) {
        break missingId;
      }

      id = R.id.layoutHeaderAddProduct;
      RelativeLayout layoutHeaderAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAddProduct == null) {
        break missingId;
      }

      id = R.id.layoutHeaderInfo;
      RelativeLayout layoutHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInfo == null) {
        break missingId;
      }

      id = R.id.layoutInfoFullScreen;
      RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutInfoHeaderPickTicket;
      RelativeLayout layoutInfoHeaderPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoHeaderPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutInfoPickTicketRow1;
      LinearLayout layoutInfoPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutInfoPickTicketRow2;
      LinearLayout layoutInfoPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPickTicketRow2 == null) {
        break missingId;
      }

      id = R.id.layoutInfoPickTicketRow3;
      LinearLayout layoutInfoPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPickTicketRow3 == null) {
        break missingId;
      }

      id = R.id.layoutNavigation;
      LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      RelativeLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      // The lookup result is cast to LinearLayoutCompat on assignment, so a platform LinearLayout
      // under this id fails with ClassCastException, not the missing-view message.
      id = R.id.layoutNotes;
      LinearLayoutCompat layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutPallet;
      RelativeLayout layoutPallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPallet == null) {
        break missingId;
      }

      id = R.id.layoutPick;
      RelativeLayout layoutPick = ViewBindings.findChildViewById(rootView, id);
      if (layoutPick == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutProductNotes;
      RelativeLayout layoutProductNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotes == null) {
        break missingId;
      }

      id = R.id.layoutProducts;
      RelativeLayout layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.lbPallet;
      TextView lbPallet = ViewBindings.findChildViewById(rootView, id);
      if (lbPallet == null) {
        break missingId;
      }

      id = R.id.lineHeader;
      // With the target typed View, this assignment cannot fail on class; a null result is the
      // only way out here.
      View lineHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineHeader == null) {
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

      id = R.id.nextItem;
      MaterialButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.optionAdd;
      RelativeLayout optionAdd = ViewBindings.findChildViewById(rootView, id);
      if (optionAdd == null) {
        break missingId;
      }

      id = R.id.previoItem;
      MaterialButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // The resource id keeps its underscore, while the local and field use the camel-case name.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerItemDetail;
      RecyclerView recyclerItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemDetail == null) {
        break missingId;
      }

      id = R.id.recyclerItemsForAdding;
      RecyclerView recyclerItemsForAdding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsForAdding == null) {
        break missingId;
      }

      id = R.id.recyclerOrderDetail;
      RecyclerView recyclerOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDetail == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.scrollViewNotes;
      ScrollView scrollViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNotes == null) {
        break missingId;
      }

      id = R.id.searchProduct;
      SearchView searchProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchProduct == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      TextView tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabItems;
      TextView tabItems = ViewBindings.findChildViewById(rootView, id);
      if (tabItems == null) {
        break missingId;
      }

      id = R.id.tabOrders;
      TextView tabOrders = ViewBindings.findChildViewById(rootView, id);
      if (tabOrders == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.titleNotes;
      TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.tvLineInfo;
      TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.tvPalletCode;
      TextView tvPalletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPalletCode == null) {
        break missingId;
      }

      // The assignment casts to MaterialButton, so a plain TextView or Button under this id throws
      // ClassCastException here.
      id = R.id.tvPick;
      MaterialButton tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tvSelectProduct;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      id = R.id.tvSortId;
      TextView tvSortId = ViewBindings.findChildViewById(rootView, id);
      if (tvSortId == null) {
        break missingId;
      }

      id = R.id.tvStopsInfo;
      TextView tvStopsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopsInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalItemsInfo;
      TextView tvTotalItemsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItemsInfo == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTruckInfo;
      TextView tvTruckInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckInfo == null) {
        break missingId;
      }

      id = R.id.tvWeightInfo;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      id = R.id.viewAddProduct;
      RelativeLayout viewAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewAddProduct == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object already passed as baseDetailPickTicket. The argument order must
      // match the constructor's parameter order exactly.
      return new FragmentPickTicketDetailBinding((RelativeLayout) rootView, barcodeAddProduct,
          baseDetailPickTicket, closeAddProduct, edtNote, icPallet, icPalletEdit, imgAdd,
          imgBackInfo, layoutHeaderAddProduct, layoutHeaderInfo, layoutInfoFullScreen,
          layoutInfoHeaderPickTicket, layoutInfoPickTicketRow1, layoutInfoPickTicketRow2,
          layoutInfoPickTicketRow3, layoutNavigation, layoutNext, layoutNotes, layoutPallet,
          layoutPick, layoutPrev, layoutPriority, layoutProductNotes, layoutProducts, layoutTabs,
          lbPallet, lineHeader, loadingText, loadingView, nextItem, optionAdd, previoItem, print,
          progressBarCyclic, recyclerItemDetail, recyclerItemsForAdding, recyclerOrderDetail,
          results, scrollViewNotes, searchProduct, tabInfo, tabItems, tabOrders,
          textInputLayoutNote, titleInfo, titleNotes, tvLineInfo, tvPalletCode, tvPick,
          tvSelectProduct, tvSortId, tvStopsInfo, tvTotalItemsInfo, tvTransactionId, tvTruckInfo,
          tvWeightInfo, viewAddProduct);
    }
    // Reached only through a break; id holds the value set just before the failing lookup, which
    // is that lookup's own id. getResourceName turns it into the package:type/entry form, so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the non-null fields; the only return is the
    // full constructor call above, so a partly filled binding is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
