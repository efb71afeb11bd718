/*
 * Concrete binding for activity_receive: it walks the inflated view tree once, collecting each
 * view with an id into an array slot, and passes those slots to the parent constructor in its
 * parameter order. The static sViewsWithIds table gives each view id its slot, and slot 0 holds
 * the root. setVariable stores nothing, and onFieldChange and executeBindings do no view updates.
 * The dirty flags therefore only record whether a rebind is pending, and executing bindings merely
 * clears them.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ActivityReceiveBindingImpl extends ActivityReceiveBinding  {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table maps each view's resource id to its index in the bindings array, with indices
        // 1 to 29 assigned here. Index 0 is taken by the root, which mapBindings recognises by its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topViewReceive, 1);
        sViewsWithIds.put(R.id.closeReceive, 2);
        sViewsWithIds.put(R.id.scanIconReceive, 3);
        sViewsWithIds.put(R.id.layoutSearch, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.searchReceive, 6);
        sViewsWithIds.put(R.id.scannerView, 7);
        sViewsWithIds.put(R.id.tvCountItems, 8);
        sViewsWithIds.put(R.id.filterOpenPO, 9);
        sViewsWithIds.put(R.id.layoutMain, 10);
        sViewsWithIds.put(R.id.detailReceive, 11);
        sViewsWithIds.put(R.id.infoReceiveTab, 12);
        sViewsWithIds.put(R.id.btnInfo, 13);
        sViewsWithIds.put(R.id.btnOpenPO, 14);
        sViewsWithIds.put(R.id.infoLayout, 15);
        sViewsWithIds.put(R.id.cAccountId, 16);
        sViewsWithIds.put(R.id.company, 17);
        sViewsWithIds.put(R.id.contact, 18);
        sViewsWithIds.put(R.id.addressReceive, 19);
        sViewsWithIds.put(R.id.email, 20);
        sViewsWithIds.put(R.id.phone, 21);
        sViewsWithIds.put(R.id.lastPODate, 22);
        sViewsWithIds.put(R.id.poLayout, 23);
        sViewsWithIds.put(R.id.recyclerPO, 24);
        sViewsWithIds.put(R.id.btnStartReceive, 25);
        sViewsWithIds.put(R.id.recyclerReceive, 26);
        sViewsWithIds.put(R.id.loadingView, 27);
        sViewsWithIds.put(R.id.progressBar_cyclic, 28);
        sViewsWithIds.put(R.id.loadingText, 29);
    }

    public ActivityReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 30: the root at index 0 plus the 29 ids in sViewsWithIds. Adding an
        // entry here without raising this number would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means no observable fields are tracked. Each bindings[n] is
        // cast to the type the parent declares: for example, addressReceive is entered at 19 in
        // the table, so it is read from bindings[19].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The root carried a layout tag that mapBindings used to find it; once mapping is done,
        // that tag is cleared.
        this.baseReceive.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // Marking the binding dirty and requesting a rebind schedules one executeBindings pass for
        // a new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds the lock on this, because a 64-bit long write is not
        // guaranteed atomic without it.
        synchronized(this) {
                // Bit 0 is the only flag in use, since nothing else can change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind was requested but executeBindings has not yet
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true for any variableId without storing the value or marking anything
        // dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false for every change, so observable updates never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; there are no values to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
