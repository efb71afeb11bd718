/*
 * Binding for the picking_detail_view layout with the same view set and the same id-to-slot table
 * as PickingDetailViewBindingImpl; the two classes differ only in name. Construction resolves all
 * 22 child views plus the root in one pass, passes them up to PickingDetailViewBinding and
 * schedules a first rebind. No variables or observables are tracked, so rebinding just resets
 * mDirtyFlags, which is read and written only under a lock on this object.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.nortevik.wms.R;

public class PickingDetailViewBindingSw600dpImpl extends PickingDetailViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id and valued by array position. For example, R.id.search sits at position 7,
     * which the constructor below casts to SearchView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgBackPicking, 1);
        sViewsWithIds.put(R.id.titlePicking, 2);
        sViewsWithIds.put(R.id.tvOrderNumber, 3);
        sViewsWithIds.put(R.id.tvAccountName, 4);
        sViewsWithIds.put(R.id.tvShipToAddress, 5);
        sViewsWithIds.put(R.id.barCode, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.scannerView, 8);
        sViewsWithIds.put(R.id.results, 9);
        sViewsWithIds.put(R.id.recyclerOnPicking, 10);
        sViewsWithIds.put(R.id.layoutItemDetail, 11);
        sViewsWithIds.put(R.id.closeItemDetail, 12);
        sViewsWithIds.put(R.id.detailItemCode, 13);
        sViewsWithIds.put(R.id.detailItemName, 14);
        sViewsWithIds.put(R.id.detailUpcCode, 15);
        sViewsWithIds.put(R.id.detailQuantity, 16);
        sViewsWithIds.put(R.id.detailQtyLoaded, 17);
        sViewsWithIds.put(R.id.detailPackSize, 18);
        sViewsWithIds.put(R.id.btnSavePicking, 19);
        sViewsWithIds.put(R.id.detailLot, 20);
        sViewsWithIds.put(R.id.detailNotes, 21);
        sViewsWithIds.put(R.id.imgAdd, 22);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PickingDetailViewBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: position 0 holds the root RelativeLayout and positions 1 to 22
        // come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PickingDetailViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each position must hold a view of the cast type, or construction fails with
        // ClassCastException. Arguments match the parent's field order, so position 18 becomes
        // detailPackSize and position 15 becomes detailUpcCode.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[9]
                , (ZXingScannerView) bindings[8]
                , (SearchView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (Button) bindings[19]
                , (EditText) bindings[20]
                , (EditText) bindings[21]
                , (ImageView) bindings[22]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass through requestRebind, leaving
        // hasPendingBindings true until it runs.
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
        // The parent was given a local field count of 0, so no observable is registered and any
        // change notification is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

