package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ActivityPhysicalInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout iconCycleCount;

  @NonNull
  public final LinearLayout iconPhysicalInv;

  @NonNull
  public final LinearLayout menuView;

  private ActivityPhysicalInventoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout iconCycleCount, @NonNull LinearLayout iconPhysicalInv, @NonNull LinearLayout menuView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconCycleCount = iconCycleCount;
    this.iconPhysicalInv = iconPhysicalInv;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_physical_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding bind(@NonNull View rootView) {

    int id;
    missingId: {

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconCycleCount;
      LinearLayout iconCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (iconCycleCount == null) {
        break missingId;
      }

      id = R.id.iconPhysicalInv;
      LinearLayout iconPhysicalInv = ViewBindings.findChildViewById(rootView, id);
      if (iconPhysicalInv == null) {
        break missingId;
      }

      id = R.id.menuView;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      return new ActivityPhysicalInventoryBinding((RelativeLayout) rootView, backButton, iconCycleCount, iconPhysicalInv, menuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
