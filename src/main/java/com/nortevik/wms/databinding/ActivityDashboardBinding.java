/*
 * Gives typed access to the views of R.layout.activity_dashboard, with static factories that
 * either inflate that layout or attach to a view already inflated from it. Each of the 14 fields
 * is public, final and marked @NonNull, and each is set once in the protected constructor. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with the same layout id, so both
 * routes produce the same binding type.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nortevik.wms.R;

/**
 * Silences unused-member warnings for the class, so fields that no caller reads raise none.
 */
@SuppressWarnings("unused")
public abstract class ActivityDashboardBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout baseDashboard;

    @NonNull
    public final AppCompatButton btnCalendar;

    @NonNull
    public final AppCompatButton btnLogout;

    @NonNull
    public final AppCompatButton btnSettings;

    @NonNull
    public final AppCompatButton btnSync;

    @NonNull
    public final LinearLayout dots;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressCatalog;

    @NonNull
    public final TextView textProgress;

    @NonNull
    public final TextView textProgressInfoAdditional;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView welcome;

    /**
     * Parameters follow the field order, and btnCalendar, btnLogout, btnSettings and btnSync share
     * one type, so passing them in the wrong slots still compiles but wires the wrong button to a
     * field.
     */
    protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout baseDashboard
            , AppCompatButton btnCalendar
            , AppCompatButton btnLogout
            , AppCompatButton btnSettings
            , AppCompatButton btnSync
            , LinearLayout dots
            , RelativeLayout loadingView
            , ProgressBar progressBar
            , LinearLayout progressCatalog
            , TextView textProgress
            , TextView textProgressInfoAdditional
            , TextView tvCopyright
            , ViewPager viewPager
            , TextView welcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseDashboard = baseDashboard;
        this.btnCalendar = btnCalendar;
        this.btnLogout = btnLogout;
        this.btnSettings = btnSettings;
        this.btnSync = btnSync;
        this.dots = dots;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.progressCatalog = progressCatalog;
        this.textProgress = textProgress;
        this.textProgressInfoAdditional = textProgressInfoAdditional;
        this.tvCopyright = tvCopyright;
        this.viewPager = viewPager;
        this.welcome = welcome;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDashboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_dashboard,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * No parent is given, so the root view is created unattached and without parent layout
     * parameters.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDashboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_dashboard,
                null,
                false,
                component
        );
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view coming from activity_dashboard.
        return (ActivityDashboardBinding) bind(component, view, R.layout.activity_dashboard);
    }
}

