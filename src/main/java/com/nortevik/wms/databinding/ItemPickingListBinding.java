/*
 * Wraps an inflated item_picking_list layout so callers get typed references to its text and image
 * views without repeated lookups. Both inflate methods build the view tree from that layout and
 * pass it to bind. bind looks up each required child by id and hands them all to the private
 * constructor, and it can also be called directly on a tree inflated elsewhere. The binding holds
 * only references, so its root and fields point at the live views in the layout.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemPickingListBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind also stores this same object in itemPicking, so both fields
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView address;

  @NonNull
  public final RelativeLayout itemPicking;

  @NonNull
  public final TextView pklAdd1;

  @NonNull
  public final TextView pklAdd2;

  @NonNull
  public final TextView pklCompany;

  @NonNull
  public final TextView pklRefNo;

  @NonNull
  public final TextView pklRepVal;

  @NonNull
  public final TextView pklShipDate;

  @NonNull
  public final TextView pklSort;

  @NonNull
  public final TextView pklTruck;

  @NonNull
  public final ImageView refImage;

  @NonNull
  public final ImageView repImg;

  @NonNull
  public final ImageView shipDateImage;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final ImageView truckImage;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field holds a
   * real view that never changes.
   */
  private ItemPickingListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView address,
      @NonNull RelativeLayout itemPicking, @NonNull TextView pklAdd1, @NonNull TextView pklAdd2,
      @NonNull TextView pklCompany, @NonNull TextView pklRefNo, @NonNull TextView pklRepVal,
      @NonNull TextView pklShipDate, @NonNull TextView pklSort, @NonNull TextView pklTruck,
      @NonNull ImageView refImage, @NonNull ImageView repImg, @NonNull ImageView shipDateImage,
      @NonNull ImageView sortImage, @NonNull ImageView truckImage) {
    this.rootView = rootView;
    this.address = address;
    this.itemPicking = itemPicking;
    this.pklAdd1 = pklAdd1;
    this.pklAdd2 = pklAdd2;
    this.pklCompany = pklCompany;
    this.pklRefNo = pklRefNo;
    this.pklRepVal = pklRepVal;
    this.pklShipDate = pklShipDate;
    this.pklSort = pklSort;
    this.pklTruck = pklTruck;
    this.refImage = refImage;
    this.repImg = repImg;
    this.shipDateImage = shipDateImage;
    this.sortImage = sortImage;
    this.truckImage = truckImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters and addView
    // does the attaching. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException; the root is added before bind runs, so a missing child still leaves it
    // attached.
    View root = inflater.inflate(R.layout.item_picking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, if pklAdd1 and pklSort are both absent, the break happens at
    // pklAdd1 and only that name reaches the message.
    missingId: {
      id = R.id.address;
      ImageView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The root itself serves as itemPicking instead of being looked up; this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemPicking = (RelativeLayout) rootView;

      id = R.id.pklAdd1;
      TextView pklAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (pklAdd1 == null) {
        break missingId;
      }

      id = R.id.pklAdd2;
      TextView pklAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (pklAdd2 == null) {
        break missingId;
      }

      id = R.id.pklCompany;
      TextView pklCompany = ViewBindings.findChildViewById(rootView, id);
      if (pklCompany == null) {
        break missingId;
      }

      id = R.id.pklRefNo;
      TextView pklRefNo = ViewBindings.findChildViewById(rootView, id);
      if (pklRefNo == null) {
        break missingId;
      }

      id = R.id.pklRepVal;
      TextView pklRepVal = ViewBindings.findChildViewById(rootView, id);
      if (pklRepVal == null) {
        break missingId;
      }

      id = R.id.pklShipDate;
      TextView pklShipDate = ViewBindings.findChildViewById(rootView, id);
      if (pklShipDate == null) {
        break missingId;
      }

      id = R.id.pklSort;
      TextView pklSort = ViewBindings.findChildViewById(rootView, id);
      if (pklSort == null) {
        break missingId;
      }

      id = R.id.pklTruck;
      TextView pklTruck = ViewBindings.findChildViewById(rootView, id);
      if (pklTruck == null) {
        break missingId;
      }

      id = R.id.refImage;
      ImageView refImage = ViewBindings.findChildViewById(rootView, id);
      if (refImage == null) {
        break missingId;
      }

      id = R.id.repImg;
      ImageView repImg = ViewBindings.findChildViewById(rootView, id);
      if (repImg == null) {
        break missingId;
      }

      id = R.id.shipDateImage;
      ImageView shipDateImage = ViewBindings.findChildViewById(rootView, id);
      if (shipDateImage == null) {
        break missingId;
      }

      id = R.id.sortImage;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.truckImage;
      ImageView truckImage = ViewBindings.findChildViewById(rootView, id);
      if (truckImage == null) {
        break missingId;
      }

      return new ItemPickingListBinding((RelativeLayout) rootView, address, itemPicking, pklAdd1,
          pklAdd2, pklCompany, pklRefNo, pklRepVal, pklShipDate, pklSort, pklTruck, refImage,
          repImg, shipDateImage, sortImage, truckImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
