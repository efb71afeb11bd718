/*
 * Holds typed references to the location layout's views: image views, text views, nested relative
 * layouts, a SearchView and a RecyclerView. Both inflate methods end in bind, which fetches each
 * child by id in a fixed order and returns a binding only if all twelve are present. Otherwise
 * bind throws an exception naming the first absent id. The root must be a RelativeLayout, and it
 * serves as both getRoot() and layoutLocations.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Instances are built only through bind. The fields are final, so binding a new tree needs a new
 * instance.
 */
public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backLocations;

  @NonNull
  public final ImageView iconFilterLocations;

  @NonNull
  public final RelativeLayout layoutBIN;

  /**
   * This field is not searched for by id. bind assigns the root itself, so layoutLocations and
   * getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutSearchLocations;

  @NonNull
  public final TextView optionClear;

  @NonNull
  public final TextView qty;

  @NonNull
  public final RecyclerView recyclerLocations;

  @NonNull
  public final LinearLayout rightMenuLocations;

  @NonNull
  public final ImageView scanIconLocations;

  /**
   * This is the AndroidX SearchView from appcompat, not android.widget.SearchView, so code that
   * configures it must use the AndroidX API.
   */
  @NonNull
  public final SearchView searchLocations;

  @NonNull
  public final TextView titleLocations;

  @NonNull
  public final RelativeLayout topLocations;

  /**
   * Assigns the fields with no checks. bind guarantees that every argument is non-null.
   */
  private FragmentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backLocations, @NonNull ImageView iconFilterLocations,
      @NonNull RelativeLayout layoutBIN, @NonNull RelativeLayout layoutLocations,
      @NonNull RelativeLayout layoutSearchLocations, @NonNull TextView optionClear,
      @NonNull TextView qty, @NonNull RecyclerView recyclerLocations,
      @NonNull LinearLayout rightMenuLocations, @NonNull ImageView scanIconLocations,
      @NonNull SearchView searchLocations, @NonNull TextView titleLocations,
      @NonNull RelativeLayout topLocations) {
    this.rootView = rootView;
    this.backLocations = backLocations;
    this.iconFilterLocations = iconFilterLocations;
    this.layoutBIN = layoutBIN;
    this.layoutLocations = layoutLocations;
    this.layoutSearchLocations = layoutSearchLocations;
    this.optionClear = optionClear;
    this.qty = qty;
    this.recyclerLocations = recyclerLocations;
    this.rightMenuLocations = rightMenuLocations;
    this.scanIconLocations = scanIconLocations;
    this.searchLocations = searchLocations;
    this.titleLocations = titleLocations;
    this.topLocations = topLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params. The caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params fit that container. Attaching happens in the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.backLocations;
      ImageView backLocations = ViewBindings.findChildViewById(rootView, id);
      if (backLocations == null) {
        break missingId;
      }

      id = R.id.iconFilterLocations;
      ImageView iconFilterLocations = ViewBindings.findChildViewById(rootView, id);
      if (iconFilterLocations == null) {
        break missingId;
      }

      id = R.id.layoutBIN;
      RelativeLayout layoutBIN = ViewBindings.findChildViewById(rootView, id);
      if (layoutBIN == null) {
        break missingId;
      }

      // The root stands in for layoutLocations, so it is cast instead of looked up.
      RelativeLayout layoutLocations = (RelativeLayout) rootView;

      id = R.id.layoutSearchLocations;
      RelativeLayout layoutSearchLocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchLocations == null) {
        break missingId;
      }

      id = R.id.optionClear;
      TextView optionClear = ViewBindings.findChildViewById(rootView, id);
      if (optionClear == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.recyclerLocations;
      RecyclerView recyclerLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocations == null) {
        break missingId;
      }

      id = R.id.rightMenuLocations;
      LinearLayout rightMenuLocations = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuLocations == null) {
        break missingId;
      }

      id = R.id.scanIconLocations;
      ImageView scanIconLocations = ViewBindings.findChildViewById(rootView, id);
      if (scanIconLocations == null) {
        break missingId;
      }

      id = R.id.searchLocations;
      SearchView searchLocations = ViewBindings.findChildViewById(rootView, id);
      if (searchLocations == null) {
        break missingId;
      }

      id = R.id.titleLocations;
      TextView titleLocations = ViewBindings.findChildViewById(rootView, id);
      if (titleLocations == null) {
        break missingId;
      }

      id = R.id.topLocations;
      RelativeLayout topLocations = ViewBindings.findChildViewById(rootView, id);
      if (topLocations == null) {
        break missingId;
      }

      // All twelve lookups succeeded at this point. The root is cast a second time for the root
      // field.
      return new FragmentLocationBinding((RelativeLayout) rootView, backLocations,
          iconFilterLocations, layoutBIN, layoutLocations, layoutSearchLocations, optionClear, qty,
          recyclerLocations, rightMenuLocations, scanIconLocations, searchLocations, titleLocations,
          topLocations);
    }
    // id is the one that caused the break, for example "com.nortevik.wms:id/qty" when the qty text
    // view is absent. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
