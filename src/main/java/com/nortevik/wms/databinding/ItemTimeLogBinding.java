/*
 * Holds final references to the nine text views of the time-log row, whose root is a
 * RelativeLayout. Both inflate overloads inflate R.layout.item_time_log without attaching, add the
 * view to the parent only when asked, and then call bind. bind looks the ids up in a fixed order:
 * completedTxt, completedValue, fTime, fTimeTxt, idx, tTime, tTimeTxt, timeInMins,
 * timeInMinsValue. It stops at the first one that is absent and throws with that id's resource
 * name. The constructor only stores what bind found, so it is reached only when all nine views
 * exist.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemTimeLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completedTxt;

  @NonNull
  public final TextView completedValue;

  @NonNull
  public final TextView fTime;

  @NonNull
  public final TextView fTimeTxt;

  @NonNull
  public final TextView idx;

  @NonNull
  public final TextView tTime;

  @NonNull
  public final TextView tTimeTxt;

  @NonNull
  public final TextView timeInMins;

  @NonNull
  public final TextView timeInMinsValue;

  /**
   * The parameter order must match the call at the end of bind. Swapping two TextView arguments
   * would compile but put the views into the wrong fields.
   */
  private ItemTimeLogBinding(@NonNull RelativeLayout rootView, @NonNull TextView completedTxt,
      @NonNull TextView completedValue, @NonNull TextView fTime, @NonNull TextView fTimeTxt,
      @NonNull TextView idx, @NonNull TextView tTime, @NonNull TextView tTimeTxt,
      @NonNull TextView timeInMins, @NonNull TextView timeInMinsValue) {
    this.rootView = rootView;
    this.completedTxt = completedTxt;
    this.completedValue = completedValue;
    this.fTime = fTime;
    this.fTimeTxt = fTimeTxt;
    this.idx = idx;
    this.tTime = tTime;
    this.tTimeTxt = tTimeTxt;
    this.timeInMins = timeInMins;
    this.timeInMinsValue = timeInMinsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters here. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_time_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break at any of the nine checks carries the
    // missing view's id to the error below.
    missingId: {
      id = R.id.completedTxt;
      TextView completedTxt = ViewBindings.findChildViewById(rootView, id);
      if (completedTxt == null) {
        break missingId;
      }

      id = R.id.completedValue;
      TextView completedValue = ViewBindings.findChildViewById(rootView, id);
      if (completedValue == null) {
        break missingId;
      }

      id = R.id.fTime;
      TextView fTime = ViewBindings.findChildViewById(rootView, id);
      if (fTime == null) {
        break missingId;
      }

      id = R.id.fTimeTxt;
      TextView fTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (fTimeTxt == null) {
        break missingId;
      }

      // The lookup rules are the same for idx as for the other fields.
      id = R.id.idx;
      TextView idx = ViewBindings.findChildViewById(rootView, id);
      if (idx == null) {
        break missingId;
      }

      id = R.id.tTime;
      TextView tTime = ViewBindings.findChildViewById(rootView, id);
      if (tTime == null) {
        break missingId;
      }

      id = R.id.tTimeTxt;
      TextView tTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tTimeTxt == null) {
        break missingId;
      }

      id = R.id.timeInMins;
      TextView timeInMins = ViewBindings.findChildViewById(rootView, id);
      if (timeInMins == null) {
        break missingId;
      }

      id = R.id.timeInMinsValue;
      TextView timeInMinsValue = ViewBindings.findChildViewById(rootView, id);
      if (timeInMinsValue == null) {
        break missingId;
      }

      // The cast requires the top element of item_time_log to be a RelativeLayout.
      return new ItemTimeLogBinding((RelativeLayout) rootView, completedTxt, completedValue, fTime,
          fTimeTxt, idx, tTime, tTimeTxt, timeInMins, timeInMinsValue);
    }
    // Only the first missing id is reported. If timeInMins and idx are both absent, the message
    // names idx because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
