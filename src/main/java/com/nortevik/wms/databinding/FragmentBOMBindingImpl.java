/*
 * Concrete binding for fragment_b_o_m. The public constructor has mapBindings walk the view tree
 * once and gather views into a 29-slot array, with slots 1 to 28 filled according to
 * sViewsWithIds. The private constructor passes those slots, cast, to the parent in its field
 * order, and slot 0 becomes baseBOM. No variables or observable fields are bound, so the dirty
 * flag only records that a rebind is pending and executeBindings clears it.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class FragmentBOMBindingImpl extends FragmentBOMBinding  {

    /**
     * Null, so mapBindings is given no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. For example, the view with id
     * sortCode lands in bindings[17] and reaches the parent as sortCode.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.iconClose, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.productionLabel, 4);
        sViewsWithIds.put(R.id.tvSubModule, 5);
        sViewsWithIds.put(R.id.createWO, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.layoutSearch, 8);
        sViewsWithIds.put(R.id.sort, 9);
        sViewsWithIds.put(R.id.statusFilter, 10);
        sViewsWithIds.put(R.id.searchBom, 11);
        sViewsWithIds.put(R.id.clearSearch, 12);
        sViewsWithIds.put(R.id.recyclerBOMS, 13);
        sViewsWithIds.put(R.id.sortLayout, 14);
        sViewsWithIds.put(R.id.Sorts, 15);
        sViewsWithIds.put(R.id.sortClear, 16);
        sViewsWithIds.put(R.id.sortCode, 17);
        sViewsWithIds.put(R.id.sortName, 18);
        sViewsWithIds.put(R.id.Filters, 19);
        sViewsWithIds.put(R.id.filterClear, 20);
        sViewsWithIds.put(R.id.filterDraft, 21);
        sViewsWithIds.put(R.id.filterNotStarted, 22);
        sViewsWithIds.put(R.id.filterCancelled, 23);
        sViewsWithIds.put(R.id.filterInProcess, 24);
        sViewsWithIds.put(R.id.filterCompleted, 25);
        sViewsWithIds.put(R.id.loading, 26);
        sViewsWithIds.put(R.id.textView, 27);
        // The resource id is progressBar_cyclic. Slot 28 is what the parent stores as
        // progressBarCyclic.
        sViewsWithIds.put(R.id.progressBar_cyclic, 28);
    }

    public FragmentBOMBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length: slot 0 plus the 28 slots numbered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentBOMBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable objects are tracked, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that marked the root for mapping. setRootTag then stores this binding on
        // the root view so it can be found from that view later.
        this.baseBOM.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks the base class to schedule a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. With nothing to push into the views, this is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
