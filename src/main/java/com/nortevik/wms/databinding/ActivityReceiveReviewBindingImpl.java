/*
 * Finds each view of the receive-review layout once at construction and feeds it into the fields
 * of ActivityReceiveReviewBinding. The static id table gives every view id a slot. mapBindings
 * walks the root's view tree and fills a 39-slot array by those slots. The private constructor
 * then picks slots from that array in the parent's parameter order. The binding keeps no variables
 * and observes no fields, so the rebind cycle only tracks one dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

public class ActivityReceiveReviewBindingImpl extends ActivityReceiveReviewBinding {

    /**
     * Null because no included layouts are bound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so the ids take slots 1 through 38, and the array size passed below is 39. Each slot
     * must be unique and below that size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topViewReceive, 1);
        sViewsWithIds.put(R.id.closeReceive, 2);
        sViewsWithIds.put(R.id.searchReceive, 3);
        sViewsWithIds.put(R.id.filters, 4);
        sViewsWithIds.put(R.id.layoutFilterVendor, 5);
        sViewsWithIds.put(R.id.vendorSpinner, 6);
        sViewsWithIds.put(R.id.iconFilterVendor, 7);
        sViewsWithIds.put(R.id.textFilterVendorCenter, 8);
        sViewsWithIds.put(R.id.iconFilterVendorArrow, 9);
        sViewsWithIds.put(R.id.layoutFilterEmployee, 10);
        sViewsWithIds.put(R.id.employeeSpinner, 11);
        sViewsWithIds.put(R.id.iconFilterEmployee, 12);
        sViewsWithIds.put(R.id.textFilterEmployeeCenter, 13);
        sViewsWithIds.put(R.id.iconFilterEmployeeArrow, 14);
        sViewsWithIds.put(R.id.layoutMain, 15);
        sViewsWithIds.put(R.id.detailReceive, 16);
        sViewsWithIds.put(R.id.infoReceiveTab, 17);
        sViewsWithIds.put(R.id.btnInfo, 18);
        sViewsWithIds.put(R.id.btnItems, 19);
        sViewsWithIds.put(R.id.infoLayout, 20);
        sViewsWithIds.put(R.id.cAccountId, 21);
        sViewsWithIds.put(R.id.refNumber, 22);
        sViewsWithIds.put(R.id.receiveBy, 23);
        sViewsWithIds.put(R.id.amount, 24);
        sViewsWithIds.put(R.id.labelVendor, 25);
        sViewsWithIds.put(R.id.vendorIcon, 26);
        sViewsWithIds.put(R.id.company, 27);
        sViewsWithIds.put(R.id.addressIcon, 28);
        sViewsWithIds.put(R.id.addressReceive, 29);
        sViewsWithIds.put(R.id.emailIcon, 30);
        sViewsWithIds.put(R.id.email, 31);
        sViewsWithIds.put(R.id.poLayout, 32);
        sViewsWithIds.put(R.id.recyclerPO, 33);
        sViewsWithIds.put(R.id.btnStartReview, 34);
        sViewsWithIds.put(R.id.recyclerReceiveReview, 35);
        sViewsWithIds.put(R.id.loadingView, 36);
        sViewsWithIds.put(R.id.progressBar_cyclic, 37);
        sViewsWithIds.put(R.id.loadingText, 38);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the views here because the private constructor needs them before it can
     * call super.
     */
    public ActivityReceiveReviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityReceiveReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the id table gave that field. For example, addressIcon is
        // mapped to 28, so bindings[28] comes first, because the parent constructor lists fields
        // alphabetically. A slot holding a different view type fails with a ClassCastException at
        // construction.
        super(bindingComponent, root, 0
                , (ImageView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[24]
                , (RelativeLayout) bindings[0]
                , (AppCompatButton) bindings[18]
                , (AppCompatButton) bindings[19]
                , (AppCompatButton) bindings[34]
                , (TextView) bindings[21]
                , (ImageView) bindings[2]
                , (TextView) bindings[27]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[31]
                , (ImageView) bindings[30]
                , (AppCompatSpinner) bindings[11]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[20]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[25]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[38]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[32]
                , (ProgressBar) bindings[37]
                , (TextView) bindings[23]
                , (RecyclerView) bindings[33]
                , (RecyclerView) bindings[35]
                , (TextView) bindings[22]
                , (SearchView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[26]
                , (AppCompatSpinner) bindings[6]
        );
        // Clears any tag the root view carried before setRootTag stores this binding on it.
        this.baseReceiveReview.setTag(null);
        // Records this binding on the root view, so later lookups of a binding from that view
        // return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Resets the dirty flags to the single bit this binding uses, and requestRebind then schedules
     * executeBindings. The write happens under the lock so it cannot interleave with
     * executeBindings clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings zeroes the flags. For example, right after the
     * constructor mDirtyFlags is 0x1, so this reports pending work.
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
     * The value is ignored, nothing is stored and no rebind is requested, yet every id is reported
     * as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No local fields are observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply to the views. The only effect is clearing the dirty flags, which
     * makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
