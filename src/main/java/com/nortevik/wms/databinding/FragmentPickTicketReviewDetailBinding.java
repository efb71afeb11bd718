/*
 * Binds the fragment_pick_ticket_review_detail layout to typed, final references so callers can
 * reach its views without repeated id lookups. Control runs inflate to bind to the private
 * constructor: inflate builds the view tree, bind looks up each child by id under the root, and
 * the constructor only stores what bind found. If any looked-up child is absent, bind throws with
 * the name of the first missing id, so a returned instance holds every listed view. Each instance
 * holds only views and no other state; getRoot exposes the root for a host to display.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * Instances come only from bind, because the constructor is private, so every reference below has
 * passed bind's null check. The fields are public and final: callers read views straight off the
 * instance and can never swap one out.
 */
public final class FragmentPickTicketReviewDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; it is the same object as
   * baseDetailPickTicketReview.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout baseDetailPickTicketReview;

  @NonNull
  public final ImageView imgBackInfo;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutHeaderInfo;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final RelativeLayout layoutInfoHeaderPickTicket;

  @NonNull
  public final LinearLayout layoutInfoPickTicketRow1;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutPickTicketInfo;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final LinearLayout layoutTabs;

  /**
   * Declared as plain View, so the lookup in bind accepts a child of any view class for this id.
   */
  @NonNull
  public final View lineHeader;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final ImageView print;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerItemDetail;

  @NonNull
  public final RecyclerView recyclerPickTicketDetail;

  @NonNull
  public final RelativeLayout resumePickTickets;

  @NonNull
  public final TextView tabInfo;

  @NonNull
  public final TextView tabItems;

  @NonNull
  public final TextView tabOrders;

  @NonNull
  public final TextView tvAccountIdInfo;

  @NonNull
  public final MaterialButton tvAction;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final TextView tvOrderDateInfo;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvShipAddressInfo;

  @NonNull
  public final TextView tvShipDateInfo;

  @NonNull
  public final TextView tvTotalBoxesValue;

  @NonNull
  public final TextView tvTotalLinesValue;

  @NonNull
  public final TextView tvWeightInfo;

  private FragmentPickTicketReviewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseDetailPickTicketReview, @NonNull ImageView imgBackInfo,
      @NonNull RelativeLayout layoutAction, @NonNull RelativeLayout layoutHeaderInfo,
      @NonNull RelativeLayout layoutInfoFullScreen,
      @NonNull RelativeLayout layoutInfoHeaderPickTicket,
      @NonNull LinearLayout layoutInfoPickTicketRow1, @NonNull LinearLayout layoutNavigation,
      @NonNull RelativeLayout layoutNext, @NonNull RelativeLayout layoutPickTicketInfo,
      @NonNull RelativeLayout layoutPrev, @NonNull LinearLayout layoutTabs,
      @NonNull View lineHeader, @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull MaterialButton nextItem, @NonNull MaterialButton previoItem, @NonNull ImageView print,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemDetail,
      @NonNull RecyclerView recyclerPickTicketDetail, @NonNull RelativeLayout resumePickTickets,
      @NonNull TextView tabInfo, @NonNull TextView tabItems, @NonNull TextView tabOrders,
      @NonNull TextView tvAccountIdInfo, @NonNull MaterialButton tvAction,
      @NonNull TextView tvCompanyInfo, @NonNull TextView tvLineInfo,
      @NonNull TextView tvOrderDateInfo, @NonNull TextView tvOrderId,
      @NonNull TextView tvShipAddressInfo, @NonNull TextView tvShipDateInfo,
      @NonNull TextView tvTotalBoxesValue, @NonNull TextView tvTotalLinesValue,
      @NonNull TextView tvWeightInfo) {
    // Plain assignments with no checks; non-null values are guaranteed only because bind rejects
    // every missing view before calling here.
    this.rootView = rootView;
    this.baseDetailPickTicketReview = baseDetailPickTicketReview;
    this.imgBackInfo = imgBackInfo;
    this.layoutAction = layoutAction;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoHeaderPickTicket = layoutInfoHeaderPickTicket;
    this.layoutInfoPickTicketRow1 = layoutInfoPickTicketRow1;
    this.layoutNavigation = layoutNavigation;
    this.layoutNext = layoutNext;
    this.layoutPickTicketInfo = layoutPickTicketInfo;
    this.layoutPrev = layoutPrev;
    this.layoutTabs = layoutTabs;
    this.lineHeader = lineHeader;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextItem = nextItem;
    this.previoItem = previoItem;
    this.print = print;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerItemDetail = recyclerItemDetail;
    this.recyclerPickTicketDetail = recyclerPickTicketDetail;
    this.resumePickTickets = resumePickTickets;
    this.tabInfo = tabInfo;
    this.tabItems = tabItems;
    this.tabOrders = tabOrders;
    this.tvAccountIdInfo = tvAccountIdInfo;
    this.tvAction = tvAction;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvLineInfo = tvLineInfo;
    this.tvOrderDateInfo = tvOrderDateInfo;
    this.tvOrderId = tvOrderId;
    this.tvShipAddressInfo = tvShipAddressInfo;
    this.tvShipDateInfo = tvShipDateInfo;
    this.tvTotalBoxesValue = tvTotalBoxesValue;
    this.tvTotalLinesValue = tvTotalLinesValue;
    this.tvWeightInfo = tvWeightInfo;
  }

  /**
   * Returns the view bind received; after inflate(inflater) it is not yet attached anywhere, and
   * the caller must add it to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has no parent to resolve the root's layout_ attributes
    // against, so they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, because with true LayoutInflater returns the
    // parent rather than the new root, and bind needs the layout's own root. Passing parent still
    // lets the root's layout parameters be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_review_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
    // here. Attaching by hand gives the same result as inflating with attach true while keeping
    // root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the missing-view check happens even when the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketReviewDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // The normal path returns from inside this labeled block; code after the block runs only after
    // a break, when id holds the id that failed.
    missingId: {
      // If the layout's root is not a RelativeLayout this cast throws ClassCastException, which
      // bypasses the missing-id message below.
      RelativeLayout baseDetailPickTicketReview = (RelativeLayout) rootView;

      // id is written before each lookup so that, on a break, it still names the view that could
      // not be found.
      id = R.id.imgBackInfo;
      // findChildViewById searches the root's descendants, not the root itself. The generic result
      // is cast to the declared type on assignment, so a view with the right id but another class
      // throws ClassCastException rather than reaching the null check.
      ImageView imgBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo == null) {
        // Checks run in field order and stop at the first null. For example, if imgBackInfo is
        // present but layoutAction is absent, the break happens here with id equal to
        // R.id.layoutAction, and no later view is looked up.
        break missingId;
      }

      id = R.id.layoutAction;
      RelativeLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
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

      id = R.id.layoutPickTicketInfo;
      RelativeLayout layoutPickTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketInfo == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.lineHeader;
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

      // The only lookup whose resource id spelling, with an underscore, differs from its field
      // name; renaming the view in the layout means changing this constant, not the field.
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

      id = R.id.recyclerPickTicketDetail;
      RecyclerView recyclerPickTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickTicketDetail == null) {
        break missingId;
      }

      id = R.id.resumePickTickets;
      RelativeLayout resumePickTickets = ViewBindings.findChildViewById(rootView, id);
      if (resumePickTickets == null) {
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

      id = R.id.tvAccountIdInfo;
      TextView tvAccountIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIdInfo == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // The declared MaterialButton type must match the element in the layout, or the assignment
      // fails with a cast error as described above.
      MaterialButton tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCompanyInfo;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tvLineInfo;
      TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderDateInfo;
      TextView tvOrderDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvShipAddressInfo;
      TextView tvShipAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShipAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvShipDateInfo;
      TextView tvShipDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDateInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalBoxesValue;
      TextView tvTotalBoxesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBoxesValue == null) {
        break missingId;
      }

      id = R.id.tvTotalLinesValue;
      TextView tvTotalLinesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLinesValue == null) {
        break missingId;
      }

      id = R.id.tvWeightInfo;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share the type
      // TextView or RelativeLayout, so swapping two of them would compile and silently bind the
      // wrong views. The root is passed twice, once as rootView and once as
      // baseDetailPickTicketReview.
      return new FragmentPickTicketReviewDetailBinding((RelativeLayout) rootView,
          baseDetailPickTicketReview, imgBackInfo, layoutAction, layoutHeaderInfo,
          layoutInfoFullScreen, layoutInfoHeaderPickTicket, layoutInfoPickTicketRow1,
          layoutNavigation, layoutNext, layoutPickTicketInfo, layoutPrev, layoutTabs, lineHeader,
          loadingText, loadingView, nextItem, previoItem, print, progressBarCyclic,
          recyclerItemDetail, recyclerPickTicketDetail, resumePickTickets, tabInfo, tabItems,
          tabOrders, tvAccountIdInfo, tvAction, tvCompanyInfo, tvLineInfo, tvOrderDateInfo,
          tvOrderId, tvShipAddressInfo, tvShipDateInfo, tvTotalBoxesValue, tvTotalLinesValue,
          tvWeightInfo);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name in the
    // package:type/entry form, so the message names the view, for instance one ending in
    // id/layoutAction.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type that a missing
    // non-null view would otherwise cause later, but here it names the failing id and is raised
    // before any instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
