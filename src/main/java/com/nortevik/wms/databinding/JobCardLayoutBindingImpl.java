/*
 * Concrete binding for job_card_layout with no variables and no observable fields. A static table
 * maps each view id to a slot. The public constructor has mapBindings walk the tree once and fill
 * a 46-entry array, and the private constructor passes those slots to the base class as typed
 * views. The dirty flags, guarded by synchronizing on this, are the only state: invalidateAll sets
 * them and requests a rebind, and executeBindings only clears them, since there are no expressions
 * to evaluate.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class JobCardLayoutBindingImpl extends JobCardLayoutBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings fills. Slot 0 is kept
     * for the root, so the ids use slots 1 to 45.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.iconClose, 2);
        sViewsWithIds.put(R.id.productionLabel, 3);
        sViewsWithIds.put(R.id.jobCard, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.jobCardName, 6);
        sViewsWithIds.put(R.id.timeDetail, 7);
        sViewsWithIds.put(R.id.ButtonSave, 8);
        sViewsWithIds.put(R.id.ButtonSubMit, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.woText, 11);
        sViewsWithIds.put(R.id.woValue, 12);
        sViewsWithIds.put(R.id.bomNo, 13);
        sViewsWithIds.put(R.id.bomNoValue, 14);
        sViewsWithIds.put(R.id.wStation, 15);
        sViewsWithIds.put(R.id.wStationValue, 16);
        sViewsWithIds.put(R.id.operation, 17);
        sViewsWithIds.put(R.id.operationVal, 18);
        sViewsWithIds.put(R.id.detail, 19);
        sViewsWithIds.put(R.id.prodItem, 20);
        sViewsWithIds.put(R.id.prodItemVal, 21);
        sViewsWithIds.put(R.id.itemName, 22);
        sViewsWithIds.put(R.id.itemNameVal, 23);
        sViewsWithIds.put(R.id.qty, 24);
        sViewsWithIds.put(R.id.qtyValue, 25);
        // Resource names and field names can differ: the view with R.id.wip_warehouse lands in
        // slot 26, which the constructor passes as the wipWarehouse parameter.
        sViewsWithIds.put(R.id.wip_warehouse, 26);
        sViewsWithIds.put(R.id.wip_warehouseVal, 27);
        sViewsWithIds.put(R.id.employee, 28);
        sViewsWithIds.put(R.id.employeeVal, 29);
        sViewsWithIds.put(R.id.status, 30);
        sViewsWithIds.put(R.id.statusVal, 31);
        sViewsWithIds.put(R.id.timeLogsView, 32);
        sViewsWithIds.put(R.id.hideDetail, 33);
        sViewsWithIds.put(R.id.timeDetailJobCardName, 34);
        sViewsWithIds.put(R.id.start, 35);
        sViewsWithIds.put(R.id.complete, 36);
        sViewsWithIds.put(R.id.cmTimer, 37);
        sViewsWithIds.put(R.id.addTimeLayout, 38);
        sViewsWithIds.put(R.id.fromTime, 39);
        sViewsWithIds.put(R.id.toTime, 40);
        sViewsWithIds.put(R.id.qtyProduced, 41);
        sViewsWithIds.put(R.id.recyclerTimeLogs, 42);
        sViewsWithIds.put(R.id.loadingView, 43);
        sViewsWithIds.put(R.id.progressBar_cyclic, 44);
        sViewsWithIds.put(R.id.loadingText, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public JobCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array size: slot 0 for the root plus the 45 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private JobCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and the 0 says
        // there are no observable local fields. For example, ButtonSave comes first but sits in
        // slot 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Chronometer) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[39]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.EditText) bindings[40]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[12]
            );
        // Slot 0 is the layout root, kept in this subclass alongside the base class's fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the root's untyped tag to null before setRootTag links the binding to the root.
        this.mboundView0.setTag(null);
        // Links this binding to the root so the data-binding library can find it again from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. This replaces the all-ones initial
        // value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so a read on another thread sees the update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification is handled and none
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so a pass only clears the flags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
