/*
 * Holds the activity_physical layout's FrameLayout root and its navHostFragment container. inflate
 * first inflates without attaching and adds the root to the parent only when asked. bind looks up
 * the container and throws if it is absent.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ActivityPhysicalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityPhysicalBinding(@NonNull FrameLayout rootView,
        @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhysicalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhysicalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards returns the layout's own root
        // rather than the parent. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_physical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhysicalBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the missing case break out to one error path, which reports the
        // resource name of the absent id.
        missingId: {
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The cast assumes the root of activity_physical is a FrameLayout; any other root type
            // throws ClassCastException.
            return new ActivityPhysicalBinding((FrameLayout) rootView, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
