/*
 * Inflates the print screen layout and binds its 20 descendant views to typed public fields, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind fetches each required view by resource id, stops at the first one that is
 * absent, and throws with that id's resource name. Only a fully resolved tree reaches the private
 * constructor, so every field is non-null for the life of the binding, and the root is exposed
 * through getRoot.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
 * The constructor is private, so instances come only from bind. A binding keeps every named view
 * reachable for as long as the binding itself is reachable.
 */
public final class FragmentPickTicketPrintBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the bound root to that class; getRoot is its only
   * accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared class must match, or be a supertype of, the class used for that id in
   * the layout. The generic lookup in bind casts to the local variable's type, so a mismatch
   * throws ClassCastException there rather than the missing-view exception.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final ImageView closePreview;

  @NonNull
  public final EditText edtNumberCopies;

  @NonNull
  public final EditText edtPageCustom;

  @NonNull
  public final EditText edtQtyCarton;

  @NonNull
  public final ImageView imgBackInfo;

  @NonNull
  public final LinearLayout layoutOptionsPrint;

  @NonNull
  public final LinearLayout layoutPageCustom;

  @NonNull
  public final AppCompatButton layoutPreviewLabel;

  @NonNull
  public final AppCompatButton nextLabel;

  @NonNull
  public final AppCompatButton prevLabel;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final Spinner spnOptionsPrint;

  @NonNull
  public final Spinner spnPrinter;

  @NonNull
  public final Spinner spnTypeLabel;

  @NonNull
  public final TextView tvMessagePageCustom;

  @NonNull
  public final TextView tvPaginate;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * The argument order must match the call in bind exactly. Neighbouring parameters share types
   * (three EditTexts, three AppCompatButtons, three Spinners and three TextViews in a row), so
   * swapping two of them would still compile but wire fields to the wrong views.
   */
  private FragmentPickTicketPrintBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel, @NonNull AppCompatButton btnPrint, @NonNull ImageView closePreview, @NonNull EditText edtNumberCopies, @NonNull EditText edtPageCustom, @NonNull EditText edtQtyCarton, @NonNull ImageView imgBackInfo, @NonNull LinearLayout layoutOptionsPrint, @NonNull LinearLayout layoutPageCustom, @NonNull AppCompatButton layoutPreviewLabel, @NonNull AppCompatButton nextLabel, @NonNull AppCompatButton prevLabel, @NonNull ImageView preview, @NonNull RecyclerView recyclerOrders, @NonNull Spinner spnOptionsPrint, @NonNull Spinner spnPrinter, @NonNull Spinner spnTypeLabel, @NonNull TextView tvMessagePageCustom, @NonNull TextView tvPaginate, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrint = btnPrint;
    this.closePreview = closePreview;
    this.edtNumberCopies = edtNumberCopies;
    this.edtPageCustom = edtPageCustom;
    this.edtQtyCarton = edtQtyCarton;
    this.imgBackInfo = imgBackInfo;
    this.layoutOptionsPrint = layoutOptionsPrint;
    this.layoutPageCustom = layoutPageCustom;
    this.layoutPreviewLabel = layoutPreviewLabel;
    this.nextLabel = nextLabel;
    this.prevLabel = prevLabel;
    this.preview = preview;
    this.recyclerOrders = recyclerOrders;
    this.spnOptionsPrint = spnOptionsPrint;
    this.spnPrinter = spnPrinter;
    this.spnTypeLabel = spnTypeLabel;
    this.tvMessagePageCustom = tvMessagePageCustom;
    this.tvPaginate = tvPaginate;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from the parent. It also makes the inflater return the inflated root itself rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_print, parent, false);
    // Attaching is done here by hand instead. With attachToParent true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketPrintBinding bind(@NonNull View rootView) {

    // Declared before the labeled block so the id being looked up at the moment of a break is
    // still in scope for the error message.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor call and falls through
    // to the throw. The first absent id in this order is the one reported.
    missingId: {

      id = R.id.btnCancel;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.closePreview;
      ImageView closePreview = ViewBindings.findChildViewById(rootView, id);
      if (closePreview == null) {
        break missingId;
      }

      id = R.id.edtNumberCopies;
      EditText edtNumberCopies = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberCopies == null) {
        break missingId;
      }

      id = R.id.edtPageCustom;
      EditText edtPageCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtPageCustom == null) {
        break missingId;
      }

      id = R.id.edtQtyCarton;
      EditText edtQtyCarton = ViewBindings.findChildViewById(rootView, id);
      if (edtQtyCarton == null) {
        break missingId;
      }

      id = R.id.imgBackInfo;
      ImageView imgBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo == null) {
        break missingId;
      }

      id = R.id.layoutOptionsPrint;
      LinearLayout layoutOptionsPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsPrint == null) {
        break missingId;
      }

      id = R.id.layoutPageCustom;
      LinearLayout layoutPageCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageCustom == null) {
        break missingId;
      }

      id = R.id.layoutPreviewLabel;
      AppCompatButton layoutPreviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewLabel == null) {
        break missingId;
      }

      id = R.id.nextLabel;
      AppCompatButton nextLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      id = R.id.prevLabel;
      AppCompatButton prevLabel = ViewBindings.findChildViewById(rootView, id);
      if (prevLabel == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recyclerOrders;
      RecyclerView recyclerOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrders == null) {
        break missingId;
      }

      id = R.id.spnOptionsPrint;
      Spinner spnOptionsPrint = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsPrint == null) {
        break missingId;
      }

      id = R.id.spnPrinter;
      Spinner spnPrinter = ViewBindings.findChildViewById(rootView, id);
      if (spnPrinter == null) {
        break missingId;
      }

      id = R.id.spnTypeLabel;
      Spinner spnTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (spnTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvMessagePageCustom;
      TextView tvMessagePageCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePageCustom == null) {
        break missingId;
      }

      id = R.id.tvPaginate;
      TextView tvPaginate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaginate == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded. The cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new FragmentPickTicketPrintBinding((RelativeLayout) rootView, btnCancel, btnPrint, closePreview, edtNumberCopies, edtPageCustom, edtQtyCarton, imgBackInfo, layoutOptionsPrint, layoutPageCustom, layoutPreviewLabel, nextLabel, prevLabel, preview, recyclerOrders, spnOptionsPrint, spnPrinter, spnTypeLabel, tvMessagePageCustom, tvPaginate, tvTransactionId);
    }
    // Turns the numeric id into its full resource name. For example, if btnCancel is found but
    // btnPrint is absent, id still holds R.id.btnPrint here, so the message ends in id/btnPrint.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
