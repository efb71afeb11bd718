/*
 * Inflates the truck invoice layout and binds 39 of its descendant views to public typed fields,
 * ranging from buttons and note fields to nested containers and a list. Both inflate overloads end
 * in bind, which walks the ids in a fixed order. bind stops at the first id with no matching
 * descendant and throws with its resource name; otherwise it passes all 39 views plus the root to
 * the private constructor. Views nested at any depth under the root are found, and containers such
 * as layoutInfoFullScreen and layoutMain are bound as fields alongside the views they may hold.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.nortevik.wms.R;

/**
 * The constructor is private, so a binding exists only after bind has found every view, and no
 * field can be null afterwards.
 */
public final class FragmentTruckInvoiceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Held as RelativeLayout because bind casts the bound root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final ImageView backInvoiceTruck;

  /**
   * btnAddPhoto is declared as a TextView, so the layout element for that id may be a TextView or
   * any subclass of it; the cast in bind accepts either.
   */
  @NonNull
  public final TextView btnAddPhoto;

  @NonNull
  public final MaterialButton btnBarcode;

  @NonNull
  public final AppCompatButton btnFinished;

  @NonNull
  public final AppCompatButton btnHold;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnItems;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtitemNote;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final LinearLayout invoiceInfoLayout;

  /**
   * This is a RelativeLayout found among the root's descendants, so it is a different view from
   * rootView. getRoot returns the outer container, not this field.
   */
  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final LinearLayout layoutOptionsBottom;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final TextView qtyPicked;

  /**
   * Bound as RecyclerView, so its adapter and layout manager can be set directly through this
   * field.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvShipDate;

  @NonNull
  public final TextView tvStopNumber;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvTruckName;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  /**
   * Forty parameters, including seventeen consecutive TextViews from titleText to tvUpcCode. The
   * order must match the call in bind exactly, because swapping two same-typed arguments compiles
   * silently and binds fields to the wrong views.
   */
  private FragmentTruckInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addBtn, @NonNull ImageView backInvoiceTruck, @NonNull TextView btnAddPhoto, @NonNull MaterialButton btnBarcode, @NonNull AppCompatButton btnFinished, @NonNull AppCompatButton btnHold, @NonNull MaterialButton btnInfo, @NonNull MaterialButton btnItems, @NonNull EditText edtNote, @NonNull EditText edtitemNote, @NonNull LinearLayout fragmentContainer, @NonNull ImageView imageItem, @NonNull LinearLayout invoiceInfoLayout, @NonNull RelativeLayout layoutInfoFullScreen, @NonNull FrameLayout layoutMain, @NonNull LinearLayout layoutOptionsBottom, @NonNull AppCompatButton lessBtn, @NonNull LinearLayout mainLayout, @NonNull MaterialButton nextItem, @NonNull MaterialButton previoItem, @NonNull TextView qtyPicked, @NonNull RecyclerView recyclerViewItems, @NonNull TextView titleText, @NonNull TextView titleTop, @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvItemCode, @NonNull TextView tvItemName, @NonNull TextView tvLines, @NonNull TextView tvOrder, @NonNull TextView tvQty, @NonNull TextView tvShipDate, @NonNull TextView tvStopNumber, @NonNull TextView tvStorage, @NonNull TextView tvTotalItems, @NonNull TextView tvTotalWeight, @NonNull TextView tvTruckName, @NonNull TextView tvUM, @NonNull TextView tvUpcCode) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backInvoiceTruck = backInvoiceTruck;
    this.btnAddPhoto = btnAddPhoto;
    this.btnBarcode = btnBarcode;
    this.btnFinished = btnFinished;
    this.btnHold = btnHold;
    this.btnInfo = btnInfo;
    this.btnItems = btnItems;
    this.edtNote = edtNote;
    this.edtitemNote = edtitemNote;
    this.fragmentContainer = fragmentContainer;
    this.imageItem = imageItem;
    this.invoiceInfoLayout = invoiceInfoLayout;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutMain = layoutMain;
    this.layoutOptionsBottom = layoutOptionsBottom;
    this.lessBtn = lessBtn;
    this.mainLayout = mainLayout;
    this.nextItem = nextItem;
    this.previoItem = previoItem;
    this.qtyPicked = qtyPicked;
    this.recyclerViewItems = recyclerViewItems;
    this.titleText = titleText;
    this.titleTop = titleTop;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvLines = tvLines;
    this.tvOrder = tvOrder;
    this.tvQty = tvQty;
    this.tvShipDate = tvShipDate;
    this.tvStopNumber = tvStopNumber;
    this.tvStorage = tvStorage;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTruckName = tvTruckName;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout that bind received, narrowed from View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentTruckInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root without parent-derived layout params; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while still
    // returning the inflated root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_truck_invoice, parent, false);
    // Attachment happens manually; parent must be non-null on this path because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckInvoiceBinding bind(@NonNull View rootView) {

    // Declared outside the labeled block so its last value survives a break and can be named in
    // the exception.
    int id;
    // Each null result breaks to the code after this block, so the constructor is reached only
    // when all 39 lookups return a view.
    missingId: {

      // id is set before every lookup so it always names the view currently being searched for.
      id = R.id.addBtn;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing carries the id; the result is cast to the local variable's type.
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.backInvoiceTruck;
      ImageView backInvoiceTruck = ViewBindings.findChildViewById(rootView, id);
      if (backInvoiceTruck == null) {
        break missingId;
      }

      id = R.id.btnAddPhoto;
      TextView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      MaterialButton btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      // The same id names, btnFinished and btnHold, are bound in the check-out binding too. The
      // lookup only searches this rootView's subtree, so the views found belong to this layout.
      id = R.id.btnFinished;
      AppCompatButton btnFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnHold;
      AppCompatButton btnHold = ViewBindings.findChildViewById(rootView, id);
      if (btnHold == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnItems;
      MaterialButton btnItems = ViewBindings.findChildViewById(rootView, id);
      if (btnItems == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      // edtitemNote and edtNote are separate ids, both typed EditText, so confusing them anywhere
      // would compile without complaint.
      id = R.id.edtitemNote;
      EditText edtitemNote = ViewBindings.findChildViewById(rootView, id);
      if (edtitemNote == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.invoiceInfoLayout;
      LinearLayout invoiceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutInfoFullScreen;
      RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      FrameLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutOptionsBottom;
      LinearLayout layoutOptionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsBottom == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTop;
      TextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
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

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvLines;
      TextView tvLines = ViewBindings.findChildViewById(rootView, id);
      if (tvLines == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvShipDate;
      TextView tvShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDate == null) {
        break missingId;
      }

      id = R.id.tvStopNumber;
      TextView tvStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNumber == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvTruckName;
      TextView tvTruckName = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckName == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tvUM, the 37 earlier lookups succeed, the break happens
      // with id holding R.id.tvUM, and tvUpcCode is never searched for.
      id = R.id.tvUM;
      TextView tvUM = ViewBindings.findChildViewById(rootView, id);
      if (tvUM == null) {
        break missingId;
      }

      id = R.id.tvUpcCode;
      TextView tvUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // every child view was found.
      return new FragmentTruckInvoiceBinding((RelativeLayout) rootView, addBtn, backInvoiceTruck, btnAddPhoto, btnBarcode, btnFinished, btnHold, btnInfo, btnItems, edtNote, edtitemNote, fragmentContainer, imageItem, invoiceInfoLayout, layoutInfoFullScreen, layoutMain, layoutOptionsBottom, lessBtn, mainLayout, nextItem, previoItem, qtyPicked, recyclerViewItems, titleText, titleTop, tvAddress, tvCompany, tvItemCode, tvItemName, tvLines, tvOrder, tvQty, tvShipDate, tvStopNumber, tvStorage, tvTotalItems, tvTotalWeight, tvTruckName, tvUM, tvUpcCode);
    }
    // getResourceName turns the failed id into its full resource name; in the tvUM case the
    // message ends in id/tvUM.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
