/*
 * Wraps one inflated pick-ticket row in an object holding typed, non-null references to 29 child
 * views plus the root, so callers read fields instead of searching the tree each time. Both
 * inflate overloads build the view tree and hand it to bind, which looks up every child by id in a
 * fixed order and stops at the first one absent. On success bind passes everything to the private
 * constructor, so any instance already has all its views resolved. On failure bind throws a
 * NullPointerException naming the missing view's resource, so a mismatch between the layout and
 * this class shows up at bind time rather than when a field is later used.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Instances are immutable holders, and the only way to get one is bind, directly or through
 * inflate; adding a view to the row means adding a field, a constructor parameter and a lookup in
 * bind together.
 */
public final class ItemPickTicketBinding implements ViewBinding {
  /**
   * Holds the same object as layoutPickTicket, because bind passes the cast root view for both
   * arguments; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCompany;

  @NonNull
  public final RelativeLayout imageOrder;

  /**
   * The only field typed AppCompatTextView here; if the view's class changes in the layout, this
   * type and the matching local in bind must change with it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView indicatorFulFill;

  @NonNull
  public final RelativeLayout indicators;

  @NonNull
  public final ImageView itemNote;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutNamePickTicket;

  /**
   * Not found by id: bind fills it with the root view itself, since the root carries this id and
   * the child search would never reach it.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutPickTicketRow1;

  @NonNull
  public final LinearLayout layoutPickTicketRow2;

  @NonNull
  public final LinearLayout layoutPickTicketRow3;

  @NonNull
  public final LinearLayout layoutPickTicketRow4;

  @NonNull
  public final LinearLayout layoutPickTicketRow5;

  @NonNull
  public final RelativeLayout layoutPickTicketRowOrder;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final LinearLayout layoutStorage;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final TextView sortId;

  @NonNull
  public final ImageView statusPickTicket;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPicker;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private so every instance comes from bind with all views already resolved; many parameters
   * share a type, so a swapped argument would still compile but wire the wrong view to a field.
   */
  private ItemPickTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCompany,
      @NonNull RelativeLayout imageOrder, @NonNull AppCompatTextView indicatorFulFill,
      @NonNull RelativeLayout indicators, @NonNull ImageView itemNote,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutNamePickTicket,
      @NonNull RelativeLayout layoutPickTicket, @NonNull RelativeLayout layoutPickTicketRow1,
      @NonNull LinearLayout layoutPickTicketRow2, @NonNull LinearLayout layoutPickTicketRow3,
      @NonNull LinearLayout layoutPickTicketRow4, @NonNull LinearLayout layoutPickTicketRow5,
      @NonNull RelativeLayout layoutPickTicketRowOrder, @NonNull LinearLayout layoutPicker,
      @NonNull LinearLayout layoutPriority, @NonNull LinearLayout layoutStorage,
      @NonNull LinearLayout layoutTruck, @NonNull LinearLayout layoutWeight,
      @NonNull TextView sortId, @NonNull ImageView statusPickTicket, @NonNull TextView tvAddress,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvOrder,
      @NonNull TextView tvPicker, @NonNull TextView tvStorage, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTruck, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.imageCompany = imageCompany;
    this.imageOrder = imageOrder;
    this.indicatorFulFill = indicatorFulFill;
    this.indicators = indicators;
    this.itemNote = itemNote;
    this.layoutDate = layoutDate;
    this.layoutNamePickTicket = layoutNamePickTicket;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutPickTicketRow1 = layoutPickTicketRow1;
    this.layoutPickTicketRow2 = layoutPickTicketRow2;
    this.layoutPickTicketRow3 = layoutPickTicketRow3;
    this.layoutPickTicketRow4 = layoutPickTicketRow4;
    this.layoutPickTicketRow5 = layoutPickTicketRow5;
    this.layoutPickTicketRowOrder = layoutPickTicketRowOrder;
    this.layoutPicker = layoutPicker;
    this.layoutPriority = layoutPriority;
    this.layoutStorage = layoutStorage;
    this.layoutTruck = layoutTruck;
    this.layoutWeight = layoutWeight;
    this.sortId = sortId;
    this.statusPickTicket = statusPickTicket;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
    this.tvPicker = tvPicker;
    this.tvStorage = tvStorage;
    this.tvTransactionId = tvTransactionId;
    this.tvTruck = tvTruck;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the row root rather than
    // the parent, while a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_pick_ticket, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs, so if bind throws, the row is already in
      // the parent; a null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id it is about to look up, so when a lookup returns null and the
    // break leaves this block, id still names that view; because the order is fixed, the first
    // absent view in this sequence is the one reported, for example itemNote rather than tvWeight
    // when both are missing.
    missingId: {
      id = R.id.imageCompany;
      // ViewBindings.findChildViewById searches the children of rootView and returns null if
      // nothing matches; its generic result is cast to the declared type on assignment, so a view
      // with this id but another class throws ClassCastException instead of taking the break.
      ImageView imageCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageCompany == null) {
        break missingId;
      }

      id = R.id.imageOrder;
      RelativeLayout imageOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageOrder == null) {
        break missingId;
      }

      id = R.id.indicatorFulFill;
      AppCompatTextView indicatorFulFill = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFulFill == null) {
        break missingId;
      }

      id = R.id.indicators;
      RelativeLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.itemNote;
      ImageView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutNamePickTicket;
      LinearLayout layoutNamePickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamePickTicket == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.layoutPickTicketRow1;
      RelativeLayout layoutPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow2;
      LinearLayout layoutPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow2 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow3;
      LinearLayout layoutPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow3 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow4;
      LinearLayout layoutPickTicketRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow4 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow5;
      LinearLayout layoutPickTicketRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow5 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRowOrder;
      RelativeLayout layoutPickTicketRowOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRowOrder == null) {
        break missingId;
      }

      id = R.id.layoutPicker;
      LinearLayout layoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutStorage;
      LinearLayout layoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorage == null) {
        break missingId;
      }

      id = R.id.layoutTruck;
      LinearLayout layoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruck == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.sortId;
      TextView sortId = ViewBindings.findChildViewById(rootView, id);
      if (sortId == null) {
        break missingId;
      }

      id = R.id.statusPickTicket;
      ImageView statusPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (statusPickTicket == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPicker;
      TextView tvPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvPicker == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTruck;
      TextView tvTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned views; the root is cast again for the rootView
      // argument, which is therefore the same object as layoutPickTicket.
      return new ItemPickTicketBinding((RelativeLayout) rootView, imageCompany, imageOrder,
          indicatorFulFill, indicators, itemNote, layoutDate, layoutNamePickTicket, layoutPickTicket,
          layoutPickTicketRow1, layoutPickTicketRow2, layoutPickTicketRow3, layoutPickTicketRow4,
          layoutPickTicketRow5, layoutPickTicketRowOrder, layoutPicker, layoutPriority,
          layoutStorage, layoutTruck, layoutWeight, sortId, statusPickTicket, tvAddress, tvCompany,
          tvDate, tvOrder, tvPicker, tvStorage, tvTransactionId, tvTruck, tvWeight);
    }
    // Reached only through a break, with id set to the view that was not found; the numeric id is
    // turned into its full resource name so the exception message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
