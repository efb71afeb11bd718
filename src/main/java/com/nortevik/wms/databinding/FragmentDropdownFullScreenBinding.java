/*
 * Gives a fullscreen dropdown screen typed access to its header, search bar, scan icon, clear
 * option and result list. inflate builds the layout and hands the tree to bind, which looks up
 * each required view by id in a fixed order and throws on the first one missing. The private
 * constructor is called only when every lookup succeeds. The root view serves twice, as rootView
 * for getRoot and as the public layoutLocations field, so code touching either changes the same
 * view.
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
 * ViewBinding for {@code fragment_dropdown_full_screen}.
 */
public final class FragmentDropdownFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backDropdown;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView optionClear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout rightMenuLocations;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final RelativeLayout topLocations;

  private FragmentDropdownFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backDropdown, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout layoutLocations, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView optionClear, @NonNull RecyclerView recycler,
      @NonNull LinearLayout rightMenuLocations, @NonNull ImageView scanIcon,
      @NonNull SearchView search, @NonNull TextView title, @NonNull TextView titleHeader,
      @NonNull RelativeLayout topLocations) {
    this.rootView = rootView;
    this.backDropdown = backDropdown;
    this.layoutHeader = layoutHeader;
    this.layoutLocations = layoutLocations;
    this.layoutSearch = layoutSearch;
    this.optionClear = optionClear;
    this.recycler = recycler;
    this.rightMenuLocations = rightMenuLocations;
    this.scanIcon = scanIcon;
    this.search = search;
    this.title = title;
    this.titleHeader = titleHeader;
    this.topLocations = topLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropdownFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropdownFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflation only borrows the parent's layout params; the
    // explicit addView below attaches the view only on request.
    View root = inflater.inflate(R.layout.fragment_dropdown_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropdownFullScreenBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.backDropdown;
      ImageView backDropdown = ViewBindings.findChildViewById(rootView, id);
      if (backDropdown == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // layoutLocations is the root itself, so it is cast rather than searched for. Its id is
      // therefore never stored in id, and a root of the wrong class fails with ClassCastException
      // instead of the missing-view message.
      RelativeLayout layoutLocations = (RelativeLayout) rootView;

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.optionClear;
      TextView optionClear = ViewBindings.findChildViewById(rootView, id);
      if (optionClear == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rightMenuLocations;
      LinearLayout rightMenuLocations = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuLocations == null) {
        break missingId;
      }

      id = R.id.scanIcon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.topLocations;
      RelativeLayout topLocations = ViewBindings.findChildViewById(rootView, id);
      if (topLocations == null) {
        break missingId;
      }

      // All eleven lookups have succeeded here; rootView and layoutLocations are passed as the
      // same view.
      return new FragmentDropdownFullScreenBinding((RelativeLayout) rootView, backDropdown,
          layoutHeader, layoutLocations, layoutSearch, optionClear, recycler, rightMenuLocations,
          scanIcon, search, title, titleHeader, topLocations);
    }
    // Example: if the layout lacks titleHeader, the nine earlier lookups succeed, id holds
    // R.id.titleHeader, and the exception text ends with :id/titleHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
