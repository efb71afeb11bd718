/*
 * Wraps the inflated `fragment_resync` layout, whose `RelativeLayout` root holds a progress bar
 * and a module text view, and exposes those two views as final fields. `inflate` builds the view
 * tree and passes it to `bind`, which looks up both children by ID and fails at once if either is
 * absent.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentResyncBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final TextView txtModule;

    private FragmentResyncBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                  @androidx.annotation.NonNull ProgressBar progressBar,
                                  @androidx.annotation.NonNull TextView txtModule) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtModule = txtModule;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentResyncBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentResyncBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with `attachToParent` set to false, so the new root is returned rather
        // than the parent. Attaching, when requested, is done by hand below, and passing true with
        // a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_resync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentResyncBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Labeled block in which each lookup stores its ID in `id` before searching. A break
        // therefore leaves the ID of the first missing view for the error message.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtModule;
            TextView txtModule = ViewBindings.findChildViewById(rootView, id);
            if (txtModule == null) {
                break missingId;
            }

            // The cast assumes the root is a `RelativeLayout`, so any other root type throws
            // `ClassCastException`.
            return new FragmentResyncBinding((RelativeLayout) rootView, progressBar, txtModule);
        }
        // Turns the numeric ID into its resource name, so the exception names the missing view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
