/*
 * Builds the concrete binding for fragment_job_card by mapping three views with ids, plus the
 * root, into a four-slot array and passing them to FragmentJobCardBinding. Construction clears the
 * root's tag, links the root to this binding and requests a pass. That pass only resets
 * mDirtyFlags because no variables or observable fields are bound.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

public class FragmentJobCardBindingImpl extends FragmentJobCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the image, the empty-state text and the list. Slot 0 is the root, so
        // mapBindings is sized 4.
        sViewsWithIds.put(R.id.imgBackJobCard, 1);
        sViewsWithIds.put(R.id.textEmpty, 2);
        sViewsWithIds.put(R.id.recyclerJobCards, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll reduces it to 0x1, and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentJobCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentJobCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the list in slot 3 is passed before
        // the text in slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        // Slot 0 is always the root that mapBindings started from, here a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

