/*
 * Supplies the concrete transaction-row binding, which has no variables or observable fields. The
 * public constructor collects eleven views in one mapBindings pass, at the slots listed in
 * sViewsWithIds. The private constructor casts them in the parent's field order, which differs
 * from slot order. After construction the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears, so each rebind changes no view.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ItemTransactionRowBindingImpl extends ItemTransactionRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 10 in the order listed, with the root at slot 0. Each number is the array
        // index read back below.
        sViewsWithIds.put(R.id.moduleName, 1);
        sViewsWithIds.put(R.id.sentAtLayout, 2);
        sViewsWithIds.put(R.id.sentAtLabel, 3);
        sViewsWithIds.put(R.id.sentAt, 4);
        sViewsWithIds.put(R.id.statusLayout, 5);
        sViewsWithIds.put(R.id.statusLabel, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.referenceLayout, 8);
        sViewsWithIds.put(R.id.referenceLabel, 9);
        sViewsWithIds.put(R.id.reference, 10);
    }

    public ItemTransactionRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root plus ten mapped ids. A new view needs a new slot and a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTransactionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, not slot order. For example, reference comes
        // third but reads slot 10, and statusLayout comes last and reads slot 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
        );
        // bindings[0] is the root container, and its tag is cleared before setRootTag records this
        // binding on the root.
        this.layoutTransactionItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 1 marks the whole layout stale, and requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, because no binding expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
