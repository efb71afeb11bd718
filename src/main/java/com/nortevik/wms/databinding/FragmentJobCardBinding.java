/*
 * Declares the typed fields for the fragment_job_card layout and the static factories that create
 * a binding for it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_job_card, which choose the concrete subclass registered for that layout;
 * the subclass constructor fills these fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent, and the ones taking a component are marked deprecated.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

@SuppressWarnings("unused")
public abstract class FragmentJobCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBackJobCard;

    @NonNull
    public final RecyclerView recyclerJobCards;

    @NonNull
    public final TextView textEmpty;

    /**
     * Only subclasses call this. _localFieldCount goes to ViewDataBinding to size its
     * observable-field tracking, and the three views arrive already cast from the subclass's slot
     * array.
     */
    protected FragmentJobCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgBackJobCard
            , RecyclerView recyclerJobCards
            , TextView textEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBackJobCard = imgBackJobCard;
        this.recyclerJobCards = recyclerJobCards;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static FragmentJobCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentJobCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates fragment_job_card under root and returns the binding attached
        // to the new view.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_job_card,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentJobCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path with no parent and attachToRoot false, so the returned binding's root is
        // detached.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_job_card,
                null,
                false,
                component
        );
    }

    @NonNull
    public static FragmentJobCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentJobCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a fragment_job_card layout; the layout id
        // tells ViewDataBinding which binding class to build.
        return (FragmentJobCardBinding) bind(component, view, R.layout.fragment_job_card);
    }
}

