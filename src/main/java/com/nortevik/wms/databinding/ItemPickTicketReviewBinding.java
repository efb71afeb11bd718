/*
 * Wraps one inflated pick-ticket review row in an object holding typed, non-null references to 18
 * child views plus the root. The inflate overloads build the tree from the review layout and pass
 * it to bind, which resolves each child by id in a fixed order. A successful bind hands all views
 * to the private constructor. The first id not found ends the lookups, and bind throws a
 * NullPointerException carrying that view's resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Instances only come from bind, directly or through inflate, so every field is set once and is
 * never null.
 */
public final class ItemPickTicketReviewBinding implements ViewBinding {
  /**
   * Same object as layoutPickTicket, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPallet;

  @NonNull
  public final LinearLayout layoutNumberItemsOfOrder;

  /**
   * Filled with the root view itself rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutPickTicketRow1;

  @NonNull
  public final RelativeLayout layoutPickTicketRow2;

  @NonNull
  public final RelativeLayout layoutPickTicketRow3;

  @NonNull
  public final RelativeLayout layoutPickTicketRow4;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutTypePick;

  @NonNull
  public final TextView lbPallet;

  /**
   * Typed LinearLayoutCompat, unlike the other containers here; the local in bind must match, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat palletLayout;

  @NonNull
  public final TextView tvNumberBoxesOfOrder;

  @NonNull
  public final TextView tvNumberItemsOfOrder;

  @NonNull
  public final TextView tvNumberLinesOfOrder;

  @NonNull
  public final TextView tvPalletCode;

  @NonNull
  public final TextView tvPickTicketStatus;

  @NonNull
  public final TextView tvPicker;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTypePick;

  /**
   * Several parameters share a type, so an argument out of order in bind still compiles but points
   * a field at the wrong view.
   */
  private ItemPickTicketReviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icPallet,
      @NonNull LinearLayout layoutNumberItemsOfOrder, @NonNull RelativeLayout layoutPickTicket,
      @NonNull RelativeLayout layoutPickTicketRow1, @NonNull RelativeLayout layoutPickTicketRow2,
      @NonNull RelativeLayout layoutPickTicketRow3, @NonNull RelativeLayout layoutPickTicketRow4,
      @NonNull LinearLayout layoutPicker, @NonNull LinearLayout layoutTypePick,
      @NonNull TextView lbPallet, @NonNull LinearLayoutCompat palletLayout,
      @NonNull TextView tvNumberBoxesOfOrder, @NonNull TextView tvNumberItemsOfOrder,
      @NonNull TextView tvNumberLinesOfOrder, @NonNull TextView tvPalletCode,
      @NonNull TextView tvPickTicketStatus, @NonNull TextView tvPicker,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTypePick) {
    this.rootView = rootView;
    this.icPallet = icPallet;
    this.layoutNumberItemsOfOrder = layoutNumberItemsOfOrder;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutPickTicketRow1 = layoutPickTicketRow1;
    this.layoutPickTicketRow2 = layoutPickTicketRow2;
    this.layoutPickTicketRow3 = layoutPickTicketRow3;
    this.layoutPickTicketRow4 = layoutPickTicketRow4;
    this.layoutPicker = layoutPicker;
    this.layoutTypePick = layoutTypePick;
    this.lbPallet = lbPallet;
    this.palletLayout = palletLayout;
    this.tvNumberBoxesOfOrder = tvNumberBoxesOfOrder;
    this.tvNumberItemsOfOrder = tvNumberItemsOfOrder;
    this.tvNumberLinesOfOrder = tvNumberLinesOfOrder;
    this.tvPalletCode = tvPalletCode;
    this.tvPickTicketStatus = tvPickTicketStatus;
    this.tvPicker = tvPicker;
    this.tvTransactionId = tvTransactionId;
    this.tvTypePick = tvTypePick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickTicketReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no LayoutParams are made for the root, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickTicketReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is returned, while the parent, when given, still
    // shapes its LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_pick_ticket_review, parent, false);
    if (attachToParent) {
      // Happens before bind, so a failing bind leaves the row already added; a null parent here
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickTicketReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; with the
    // order fixed, icPallet would be reported ahead of tvTypePick if both were absent.
    missingId: {
      id = R.id.icPallet;
      // Searches only the children of rootView; null means no match, while a match of another
      // class throws ClassCastException on assignment.
      ImageView icPallet = ViewBindings.findChildViewById(rootView, id);
      if (icPallet == null) {
        break missingId;
      }

      id = R.id.layoutNumberItemsOfOrder;
      LinearLayout layoutNumberItemsOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberItemsOfOrder == null) {
        break missingId;
      }

      // The root holds this view's id, so it is cast rather than searched; a root that is not a
      // RelativeLayout fails here.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.layoutPickTicketRow1;
      RelativeLayout layoutPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow2;
      RelativeLayout layoutPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow2 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow3;
      RelativeLayout layoutPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow3 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow4;
      RelativeLayout layoutPickTicketRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow4 == null) {
        break missingId;
      }

      id = R.id.layoutPicker;
      LinearLayout layoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.layoutTypePick;
      LinearLayout layoutTypePick = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypePick == null) {
        break missingId;
      }

      id = R.id.lbPallet;
      TextView lbPallet = ViewBindings.findChildViewById(rootView, id);
      if (lbPallet == null) {
        break missingId;
      }

      id = R.id.palletLayout;
      LinearLayoutCompat palletLayout = ViewBindings.findChildViewById(rootView, id);
      if (palletLayout == null) {
        break missingId;
      }

      id = R.id.tvNumberBoxesOfOrder;
      TextView tvNumberBoxesOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberBoxesOfOrder == null) {
        break missingId;
      }

      id = R.id.tvNumberItemsOfOrder;
      TextView tvNumberItemsOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberItemsOfOrder == null) {
        break missingId;
      }

      id = R.id.tvNumberLinesOfOrder;
      TextView tvNumberLinesOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLinesOfOrder == null) {
        break missingId;
      }

      id = R.id.tvPalletCode;
      TextView tvPalletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPalletCode == null) {
        break missingId;
      }

      id = R.id.tvPickTicketStatus;
      TextView tvPickTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTicketStatus == null) {
        break missingId;
      }

      id = R.id.tvPicker;
      TextView tvPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvPicker == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTypePick;
      TextView tvTypePick = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePick == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned views.
      return new ItemPickTicketReviewBinding((RelativeLayout) rootView, icPallet,
          layoutNumberItemsOfOrder, layoutPickTicket, layoutPickTicketRow1, layoutPickTicketRow2,
          layoutPickTicketRow3, layoutPickTicketRow4, layoutPicker, layoutTypePick, lbPallet,
          palletLayout, tvNumberBoxesOfOrder, tvNumberItemsOfOrder, tvNumberLinesOfOrder,
          tvPalletCode, tvPickTicketStatus, tvPicker, tvTransactionId, tvTypePick);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
