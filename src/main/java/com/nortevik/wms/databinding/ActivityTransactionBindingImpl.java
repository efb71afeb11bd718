/*
 * Finds the ten views of the transaction layout once at construction and passes them to
 * ActivityTransactionBinding. The id table assigns slots 1 to 9, root takes slot 0, and
 * mapBindings fills a 10-slot array that the private constructor reads. With no variables or
 * observed fields, rebinding only sets and clears one dirty bit.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

public class ActivityTransactionBindingImpl extends ActivityTransactionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots must be unique and below the array size of 10 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topViewTransaction, 1);
        sViewsWithIds.put(R.id.closeTransaction, 2);
        sViewsWithIds.put(R.id.transactionTab, 3);
        sViewsWithIds.put(R.id.btnPending, 4);
        sViewsWithIds.put(R.id.btnCompleted, 5);
        sViewsWithIds.put(R.id.recyclerTransactions, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
        sViewsWithIds.put(R.id.progressBar_cyclic, 8);
        sViewsWithIds.put(R.id.loadingText, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityTransactionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot from the id table. For example, btnCompleted is mapped to 5, so
        // bindings[5] is passed second. A type mismatch throws a ClassCastException here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[3]
        );
        // Clears the root's old tag, then setRootTag stores this binding on the root so later
        // lookups from that view find it.
        this.baseTransaction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag write is under the lock, and requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is reported as accepted, though the value is ignored and never stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only effect is clearing the dirty flags, because there are no expressions to apply to
     * the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
