/*
 * Declares the abstract data-binding base for the activity_production layout, exposing a
 * RelativeLayout root and four ImageViews as public final fields. The concrete subclass is built
 * by the data-binding runtime, not by callers: inflateInternal and the static ViewDataBinding.bind
 * create it for R.layout.activity_production. Each non-deprecated overload forwards to a
 * deprecated one, supplying DataBindingUtil.getDefaultComponent() as the component. The fields are
 * assigned once in the protected constructor, which the concrete class calls with views it has
 * already resolved.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

@SuppressWarnings("unused")
public abstract class ActivityProductionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView BackProduction;

    @NonNull
    public final RelativeLayout baseProduction;

    @NonNull
    public final ImageView iconBOM;

    @NonNull
    public final ImageView iconJobCard;

    @NonNull
    public final ImageView iconWorkOrder;

    /**
     * Argument order must match the subclass call exactly, since all five views arrive
     * positionally. _localFieldCount goes to ViewDataBinding, which sizes its observable-field
     * tracking from it.
     */
    protected ActivityProductionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView BackProduction
            , RelativeLayout baseProduction
            , ImageView iconBOM
            , ImageView iconJobCard
            , ImageView iconWorkOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BackProduction = BackProduction;
        this.baseProduction = baseProduction;
        this.iconBOM = iconBOM;
        this.iconJobCard = iconJobCard;
        this.iconWorkOrder = iconWorkOrder;
    }

    @NonNull
    public static ActivityProductionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form with the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // The runtime inflates the layout and returns the binding instance for it; attachToRoot
        // controls whether the inflated root is added to root.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_production,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parent and attachment are fixed to null and false, so the caller decides where the
        // returned root goes.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_production,
                null,
                false,
                component
        );
    }

    @NonNull
    public static ActivityProductionBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells the runtime which binding class to build; the cast assumes view was
        // inflated from activity_production.
        return (ActivityProductionBinding) bind(component, view, R.layout.activity_production);
    }
}

