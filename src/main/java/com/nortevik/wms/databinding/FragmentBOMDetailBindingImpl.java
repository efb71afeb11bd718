/*
 * Binds the BOM detail layout's root and its 48 id-bearing views into one object, and tracks
 * whether a rebind is pending. The static table gives each view id a slot number. The public
 * constructor hands that table to mapBindings, which fills a 49-slot array, and the private
 * constructor casts each slot into a superclass field. The only state is mDirtyFlags, guarded by
 * the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, while requestRebind schedules the pass. No variables or observable fields are wired up, so a
 * rebind writes no view content.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

public class FragmentBOMDetailBindingImpl extends FragmentBOMDetailBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so the listed slots run from 1 to 48; for example R.id.BOM goes to slot 16, which the
        // private constructor later casts to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.BackToBOM, 1);
        sViewsWithIds.put(R.id.WorkOrderName, 2);
        sViewsWithIds.put(R.id.CreateWorkOrder, 3);
        sViewsWithIds.put(R.id.ContainerHeader, 4);
        sViewsWithIds.put(R.id.DetailNewWorkOrder, 5);
        sViewsWithIds.put(R.id.MenuButtons, 6);
        sViewsWithIds.put(R.id.ButtonCancel, 7);
        sViewsWithIds.put(R.id.ButtonSave, 8);
        sViewsWithIds.put(R.id.ButtonSubMit, 9);
        sViewsWithIds.put(R.id.ButtonStart, 10);
        sViewsWithIds.put(R.id.Header, 11);
        sViewsWithIds.put(R.id.itemToManufacture, 12);
        sViewsWithIds.put(R.id.itemToManufactureValue, 13);
        sViewsWithIds.put(R.id.itemNamTxt, 14);
        sViewsWithIds.put(R.id.itemNameValue, 15);
        sViewsWithIds.put(R.id.BOM, 16);
        sViewsWithIds.put(R.id.BOM_Value, 17);
        sViewsWithIds.put(R.id.PlanedStart, 18);
        sViewsWithIds.put(R.id.PlanedStartValue, 19);
        sViewsWithIds.put(R.id.actualDate, 20);
        sViewsWithIds.put(R.id.actualDateValue, 21);
        sViewsWithIds.put(R.id.QtyToManufacture, 22);
        sViewsWithIds.put(R.id.QtyToManufactureValue, 23);
        sViewsWithIds.put(R.id.ManufacturedQty, 24);
        sViewsWithIds.put(R.id.ManufacturedQtyValue, 25);
        sViewsWithIds.put(R.id.Status, 26);
        sViewsWithIds.put(R.id.StatusValue, 27);
        sViewsWithIds.put(R.id.wip_warehouse, 28);
        sViewsWithIds.put(R.id.targetWarehouse, 29);
        sViewsWithIds.put(R.id.BomHeader, 30);
        sViewsWithIds.put(R.id.idBom, 31);
        sViewsWithIds.put(R.id.owner, 32);
        sViewsWithIds.put(R.id.item, 33);
        sViewsWithIds.put(R.id.Company, 34);
        sViewsWithIds.put(R.id.itemName, 35);
        sViewsWithIds.put(R.id.quantity, 36);
        sViewsWithIds.put(R.id.operationCost, 37);
        sViewsWithIds.put(R.id.rawMaterialCost, 38);
        sViewsWithIds.put(R.id.totalCost, 39);
        sViewsWithIds.put(R.id.detailContainer, 40);
        sViewsWithIds.put(R.id.tabs, 41);
        sViewsWithIds.put(R.id.operationsTab, 42);
        sViewsWithIds.put(R.id.itemTabs, 43);
        sViewsWithIds.put(R.id.recyclerOperations, 44);
        sViewsWithIds.put(R.id.recyclerItems, 45);
        sViewsWithIds.put(R.id.SelectionView, 46);
        sViewsWithIds.put(R.id.selectionValues, 47);
        sViewsWithIds.put(R.id.loadingView, 48);
    }

    public FragmentBOMDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the array length: one slot for the root plus the 48 ids in the table. A new id
        // given slot 49 or higher would fall outside the array unless this number grows with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentBOMDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange, which never
        // reacts. Each argument is cast from its slot in the order the superclass constructor
        // declares its views, so the argument position, not the slot number, decides which field a
        // view lands in. A slot holding a view of another class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Spinner) bindings[28]
            );
        // Clears this view's tag and records the binding on the root so it can be found from the
        // root view; invalidateAll then marks the binding dirty and schedules the first pass.
        this.baseBOMDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock so that a set here and the clear
        // in executeBindings never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending; after the constructor, for instance,
            // the value is 1 until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method answers true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is written, and hasPendingBindings returns
        // false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
