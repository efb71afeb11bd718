/*
 * Holds direct, non-null references to the views of the activity_receive_review layout, so callers
 * use them as fields instead of looking them up by id. Instances are created only through the
 * static inflate and bind methods. Each of these passes the layout resource to the ViewDataBinding
 * helpers, which return the concrete ActivityReceiveReviewBindingImpl. That subclass's constructor
 * finds each view and passes it to the protected constructor here. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, so every path ends in inflateInternal or bind with the same layout id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

/**
 * Every field is final and set once in the constructor, so the set of views is fixed once the
 * binding exists. Adding or renaming a view id in the layout has to be mirrored here, in the
 * Impl's id table and in the Impl's constructor arguments.
 */
@SuppressWarnings("unused")
public abstract class ActivityReceiveReviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final TextView addressReceive;

    @NonNull
    public final TextView amount;

    /**
     * Root of the layout. The Impl fills it from slot 0 of the mapped views rather than from an
     * entry in its id table.
     */
    @NonNull
    public final RelativeLayout baseReceiveReview;

    @NonNull
    public final AppCompatButton btnInfo;

    @NonNull
    public final AppCompatButton btnItems;

    @NonNull
    public final AppCompatButton btnStartReview;

    @NonNull
    public final TextView cAccountId;

    @NonNull
    public final ImageView closeReceive;

    @NonNull
    public final TextView company;

    @NonNull
    public final RelativeLayout detailReceive;

    @NonNull
    public final TextView email;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final AppCompatSpinner employeeSpinner;

    @NonNull
    public final LinearLayout filters;

    @NonNull
    public final ImageView iconFilterEmployee;

    @NonNull
    public final ImageView iconFilterEmployeeArrow;

    @NonNull
    public final ImageView iconFilterVendor;

    @NonNull
    public final ImageView iconFilterVendorArrow;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final LinearLayout infoReceiveTab;

    @NonNull
    public final TextView labelVendor;

    @NonNull
    public final RelativeLayout layoutFilterEmployee;

    @NonNull
    public final RelativeLayout layoutFilterVendor;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout poLayout;

    /**
     * Filled from the view whose id is progressBar_cyclic. The field name drops the underscore.
     */
    @NonNull
    public final ProgressBar progressBarCyclic;

    @NonNull
    public final TextView receiveBy;

    @NonNull
    public final RecyclerView recyclerPO;

    @NonNull
    public final RecyclerView recyclerReceiveReview;

    @NonNull
    public final TextView refNumber;

    @NonNull
    public final SearchView searchReceive;

    @NonNull
    public final TextView textFilterEmployeeCenter;

    @NonNull
    public final TextView textFilterVendorCenter;

    @NonNull
    public final RelativeLayout topViewReceive;

    @NonNull
    public final ImageView vendorIcon;

    @NonNull
    public final AppCompatSpinner vendorSpinner;

    /**
     * Only subclasses call this. Each argument must be the matching view already cast to its type.
     * Arguments follow the alphabetical order of the fields, not the order of the views in the
     * layout. _localFieldCount is the number of observed local fields handed to ViewDataBinding,
     * and the Impl passes 0.
     */
    protected ActivityReceiveReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView addressIcon, TextView addressReceive, TextView amount,
                                           RelativeLayout baseReceiveReview, AppCompatButton btnInfo,
                                           AppCompatButton btnItems, AppCompatButton btnStartReview,
                                           TextView cAccountId, ImageView closeReceive, TextView company,
                                           RelativeLayout detailReceive, TextView email, ImageView emailIcon,
                                           AppCompatSpinner employeeSpinner, LinearLayout filters,
                                           ImageView iconFilterEmployee, ImageView iconFilterEmployeeArrow,
                                           ImageView iconFilterVendor, ImageView iconFilterVendorArrow,
                                           RelativeLayout infoLayout, LinearLayout infoReceiveTab,
                                           TextView labelVendor, RelativeLayout layoutFilterEmployee,
                                           RelativeLayout layoutFilterVendor, LinearLayout layoutMain,
                                           TextView loadingText, RelativeLayout loadingView,
                                           RelativeLayout poLayout, ProgressBar progressBarCyclic,
                                           TextView receiveBy, RecyclerView recyclerPO,
                                           RecyclerView recyclerReceiveReview, TextView refNumber,
                                           SearchView searchReceive, TextView textFilterEmployeeCenter,
                                           TextView textFilterVendorCenter, RelativeLayout topViewReceive,
                                           ImageView vendorIcon, AppCompatSpinner vendorSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressIcon = addressIcon;
        this.addressReceive = addressReceive;
        this.amount = amount;
        this.baseReceiveReview = baseReceiveReview;
        this.btnInfo = btnInfo;
        this.btnItems = btnItems;
        this.btnStartReview = btnStartReview;
        this.cAccountId = cAccountId;
        this.closeReceive = closeReceive;
        this.company = company;
        this.detailReceive = detailReceive;
        this.email = email;
        this.emailIcon = emailIcon;
        this.employeeSpinner = employeeSpinner;
        this.filters = filters;
        this.iconFilterEmployee = iconFilterEmployee;
        this.iconFilterEmployeeArrow = iconFilterEmployeeArrow;
        this.iconFilterVendor = iconFilterVendor;
        this.iconFilterVendorArrow = iconFilterVendorArrow;
        this.infoLayout = infoLayout;
        this.infoReceiveTab = infoReceiveTab;
        this.labelVendor = labelVendor;
        this.layoutFilterEmployee = layoutFilterEmployee;
        this.layoutFilterVendor = layoutFilterVendor;
        this.layoutMain = layoutMain;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.poLayout = poLayout;
        this.progressBarCyclic = progressBarCyclic;
        this.receiveBy = receiveBy;
        this.recyclerPO = recyclerPO;
        this.recyclerReceiveReview = recyclerReceiveReview;
        this.refNumber = refNumber;
        this.searchReceive = searchReceive;
        this.textFilterEmployeeCenter = textFilterEmployeeCenter;
        this.textFilterVendorCenter = textFilterVendorCenter;
        this.topViewReceive = topViewReceive;
        this.vendorIcon = vendorIcon;
        this.vendorSpinner = vendorSpinner;
    }

    /**
     * root only supplies the parent for inflation. With attachToRoot false, the returned binding's
     * root view is not added to root, and the caller must add it. Delegates with the default
     * component.
     */
    @NonNull
    public static ActivityReceiveReviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component. inflateInternal inflates
     * R.layout.activity_receive_review and returns the binding typed as the caller's expected
     * type, which is why the unchecked warning is suppressed.
     */
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityReceiveReviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_receive_review,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * Inflates with no parent, which suits an activity that then calls setContentView with the
     * binding's root view.
     */
    @NonNull
    public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityReceiveReviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means no parent layout params are applied. The root
        // view stays free-standing until the caller places it.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_receive_review,
                null,
                false,
                component
        );
    }

    /**
     * Wraps a view that is already inflated. The view must be the root inflated from
     * activity_receive_review, because bind looks the binding up by that layout id.
     */
    @NonNull
    public static ActivityReceiveReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiveReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the shared bind returns the base ViewDataBinding. The layout
        // id passed here is what ties the result to this binding type.
        return (ActivityReceiveReviewBinding) bind(component, view, R.layout.activity_receive_review);
    }
}
