/*
 * Holds non-null references to the views of the activity_transaction layout. The static inflate
 * and bind methods create instances by handing that layout id to the ViewDataBinding helpers,
 * which return the concrete ActivityTransactionBindingImpl. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking overloads.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

/**
 * All fields are final and assigned once by the constructor. A view id added to or renamed in the
 * layout must also be reflected in the Impl's id table and constructor.
 */
@SuppressWarnings("unused")
public abstract class ActivityTransactionBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout baseTransaction;

    @NonNull
    public final AppCompatButton btnCompleted;

    @NonNull
    public final AppCompatButton btnPending;

    @NonNull
    public final ImageView closeTransaction;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final ProgressBar progressBarCyclic;

    @NonNull
    public final RecyclerView recyclerTransactions;

    @NonNull
    public final RelativeLayout topViewTransaction;

    @NonNull
    public final LinearLayout transactionTab;

    /**
     * Only subclasses call this, passing each view already cast. The order is alphabetical by
     * field, so btnCompleted precedes btnPending even though the layout gives btnPending the lower
     * slot.
     */
    protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout baseTransaction, AppCompatButton btnCompleted, AppCompatButton btnPending
            , ImageView closeTransaction, TextView loadingText, RelativeLayout loadingView
            , ProgressBar progressBarCyclic, RecyclerView recyclerTransactions
            , RelativeLayout topViewTransaction, LinearLayout transactionTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTransaction = baseTransaction;
        this.btnCompleted = btnCompleted;
        this.btnPending = btnPending;
        this.closeTransaction = closeTransaction;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.progressBarCyclic = progressBarCyclic;
        this.recyclerTransactions = recyclerTransactions;
        this.topViewTransaction = topViewTransaction;
        this.transactionTab = transactionTab;
    }

    /**
     * With attachToRoot false, the returned binding's root view is not added to root, and the
     * caller must add it.
     */
    @NonNull
    public static ActivityTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form with an explicit component. The unchecked suppression covers inflateInternal
     * returning the caller's expected binding type.
     */
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_transaction,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false leave the root view detached, with no parent layout
     * params applied.
     */
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_transaction,
                null,
                false,
                component
        );
    }

    /**
     * The view must be the root inflated from activity_transaction, because bind looks the binding
     * up by that layout id.
     */
    @NonNull
    public static ActivityTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the shared bind result, which is typed as ViewDataBinding.
        return (ActivityTransactionBinding) bind(component, view, R.layout.activity_transaction);
    }
}
