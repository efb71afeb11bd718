/*
 * Links the views of the inflated inventory screen to the fields of ActivityInventoryBinding and
 * binds no expressions. It uses the same id-to-slot map and the same argument order as
 * ActivityInventoryBindingImpl. The public constructor calls mapBindings on the root to fill a
 * 98-slot array. The private constructor casts those slots into the superclass and then requests a
 * first rebind. mDirtyFlags is the only state: invalidateAll raises it, executeBindings lowers it
 * and hasPendingBindings tests it, each under the object's lock.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.kyanogen.signatureview.SignatureView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.nortevik.wms.R;

/**
 * Carries no layout variables and observes no fields, so nothing but the dirty flag changes after
 * construction.
 */
public class ActivityInventoryBindingSw600dpImpl extends ActivityInventoryBinding {

    /**
     * A null includes table tells mapBindings that no nested layout binding is created under this
     * root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers decide which array entry a view goes into, not where it appears in the
        // super call. For example, ClearSign at 13 is still the second view argument, since
        // bindings[13] is read right after bindings[1]. Any new id must be matched by a cast at
        // the right constructor position.
        sViewsWithIds.put(R.id.ApproveSummary, 1);
        sViewsWithIds.put(R.id.backCategoryChild, 2);
        sViewsWithIds.put(R.id.backInventoryImage, 3);
        sViewsWithIds.put(R.id.btnAddLocation, 4);
        sViewsWithIds.put(R.id.btnAllInventory, 5);
        sViewsWithIds.put(R.id.btnInfo, 6);
        sViewsWithIds.put(R.id.btnInventory, 7);
        sViewsWithIds.put(R.id.btnStartApprove, 8);
        sViewsWithIds.put(R.id.btnStartSummary, 9);
        sViewsWithIds.put(R.id.categoriesLayout, 10);
        sViewsWithIds.put(R.id.category, 11);
        sViewsWithIds.put(R.id.categorySelected, 12);
        sViewsWithIds.put(R.id.ClearSign, 13);
        sViewsWithIds.put(R.id.closeImageNameFull, 14);
        sViewsWithIds.put(R.id.closeSummary, 15);
        sViewsWithIds.put(R.id.countInventory, 16);
        sViewsWithIds.put(R.id.customFieldList, 17);
        sViewsWithIds.put(R.id.dateResume, 18);
        sViewsWithIds.put(R.id.diff, 19);
        sViewsWithIds.put(R.id.DoneSign, 20);
        sViewsWithIds.put(R.id.edtDifferenceNote, 21);
        sViewsWithIds.put(R.id.edtDifferenceReason, 22);
        sViewsWithIds.put(R.id.edtFromLocation, 23);
        sViewsWithIds.put(R.id.edtNote, 24);
        sViewsWithIds.put(R.id.edtRefNumber, 25);
        sViewsWithIds.put(R.id.edtToLocation, 26);
        sViewsWithIds.put(R.id.edtToWarehouse, 27);
        sViewsWithIds.put(R.id.edtUM, 28);
        sViewsWithIds.put(R.id.edtWarehouse, 29);
        sViewsWithIds.put(R.id.filterBIN, 30);
        sViewsWithIds.put(R.id.filterClear, 31);
        sViewsWithIds.put(R.id.filterInStock, 32);
        sViewsWithIds.put(R.id.filterLayout, 33);
        sViewsWithIds.put(R.id.filterNeverOrdered, 34);
        sViewsWithIds.put(R.id.filterNew, 35);
        sViewsWithIds.put(R.id.filterNotOnCart, 36);
        sViewsWithIds.put(R.id.filterOnSale, 37);
        sViewsWithIds.put(R.id.filterVendor, 38);
        sViewsWithIds.put(R.id.globalLeftView, 39);
        sViewsWithIds.put(R.id.hideInfoLayout, 40);
        sViewsWithIds.put(R.id.iconFilter, 41);
        sViewsWithIds.put(R.id.iconInventory, 42);
        sViewsWithIds.put(R.id.iconSort, 43);
        sViewsWithIds.put(R.id.imageName, 44);
        sViewsWithIds.put(R.id.imageNameFull, 45);
        sViewsWithIds.put(R.id.imgAllInventory, 46);
        sViewsWithIds.put(R.id.imgInfo, 47);
        sViewsWithIds.put(R.id.infoLayout, 48);
        sViewsWithIds.put(R.id.infoQueryLayout, 49);
        sViewsWithIds.put(R.id.inventoryLayout, 50);
        sViewsWithIds.put(R.id.lblInfo, 51);
        sViewsWithIds.put(R.id.lblInventory, 52);
        sViewsWithIds.put(R.id.lblTitleWarehouse, 53);
        sViewsWithIds.put(R.id.loadingText, 54);
        sViewsWithIds.put(R.id.loadingView, 55);
        sViewsWithIds.put(R.id.locationSelectorView, 56);
        sViewsWithIds.put(R.id.minus, 57);
        sViewsWithIds.put(R.id.movedQuantity, 58);
        sViewsWithIds.put(R.id.packSize, 59);
        sViewsWithIds.put(R.id.plus, 60);
        sViewsWithIds.put(R.id.prodCode, 61);
        sViewsWithIds.put(R.id.prodName, 62);
        sViewsWithIds.put(R.id.quantity, 63);
        sViewsWithIds.put(R.id.reasonSelector, 64);
        sViewsWithIds.put(R.id.reasonSelectorView, 65);
        sViewsWithIds.put(R.id.recyclerInventory, 66);
        sViewsWithIds.put(R.id.recyclerInventoryItems, 67);
        sViewsWithIds.put(R.id.recyclerSummary, 68);
        sViewsWithIds.put(R.id.referenceResume, 69);
        sViewsWithIds.put(R.id.ResumeView, 70);
        sViewsWithIds.put(R.id.scanIconInventory, 71);
        sViewsWithIds.put(R.id.scannerView, 72);
        sViewsWithIds.put(R.id.searchInventory, 73);
        sViewsWithIds.put(R.id.sign, 74);
        sViewsWithIds.put(R.id.SignatureLayout, 75);
        sViewsWithIds.put(R.id.SignSummary, 76);
        sViewsWithIds.put(R.id.SignSummaryMain, 77);
        sViewsWithIds.put(R.id.sortClear, 78);
        sViewsWithIds.put(R.id.sortCode, 79);
        sViewsWithIds.put(R.id.sortGroup, 80);
        sViewsWithIds.put(R.id.sortLayout, 81);
        sViewsWithIds.put(R.id.sortName, 82);
        sViewsWithIds.put(R.id.stockFrom, 83);
        sViewsWithIds.put(R.id.stockTo, 84);
        sViewsWithIds.put(R.id.titleInventory, 85);
        sViewsWithIds.put(R.id.tvFromLocation, 86);
        sViewsWithIds.put(R.id.tvToLocation, 87);
        sViewsWithIds.put(R.id.tvToWarehouse, 88);
        sViewsWithIds.put(R.id.upcCode, 89);
        sViewsWithIds.put(R.id.viewImageNameFull, 90);
        sViewsWithIds.put(R.id.warehouseSelector, 91);
        sViewsWithIds.put(R.id.warehouseSelectorView, 92);
        sViewsWithIds.put(R.id.whFromResume, 93);
        sViewsWithIds.put(R.id.whFromResumeLayout, 94);
        sViewsWithIds.put(R.id.whToResume, 95);
        sViewsWithIds.put(R.id.whToResumeLayout, 96);
        // baseInventory, at slot 97, is the last and highest index. It is still read as the tenth
        // view argument, just after bindings[3].
        sViewsWithIds.put(R.id.baseInventory, 97);
    }

    /**
     * Initialized to -1, so every bit is set and hasPendingBindings reports pending work from the
     * start. It is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;

    /**
     * Requires an inflated root. mapBindings looks up the 97 mapped ids beneath it and returns 98
     * entries, and slot 0 is not named in sViewsWithIds.
     */
    public ActivityInventoryBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the widget the layout actually holds under that id. A mismatch, such as
     * a TextView where a MaterialButton is expected, throws ClassCastException here. The 0 passed
     * to super is the count of observed local fields, so none are tracked.
     */
    private ActivityInventoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (AppCompatButton) bindings[13]
                , (TextView) bindings[20]
                , (RelativeLayout) bindings[70]
                , (MaterialButton) bindings[76]
                , (LinearLayout) bindings[77]
                , (RelativeLayout) bindings[75]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[97]
                , (AppCompatButton) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (AppCompatButton) bindings[8]
                , (AppCompatButton) bindings[9]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (EditText) bindings[21]
                , (EditText) bindings[22]
                , (EditText) bindings[23]
                , (EditText) bindings[24]
                , (EditText) bindings[25]
                , (EditText) bindings[26]
                , (EditText) bindings[27]
                , (EditText) bindings[28]
                , (EditText) bindings[29]
                , (ImageView) bindings[30]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[32]
                , (RelativeLayout) bindings[33]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[37]
                , (ImageView) bindings[38]
                , (RelativeLayout) bindings[39]
                , (ImageView) bindings[40]
                , (MaterialButton) bindings[41]
                , (ImageView) bindings[42]
                , (MaterialButton) bindings[43]
                , (ImageView) bindings[44]
                , (ImageView) bindings[45]
                , (ImageView) bindings[46]
                , (ImageView) bindings[47]
                , (RelativeLayout) bindings[48]
                , (RelativeLayout) bindings[49]
                , (RelativeLayout) bindings[50]
                , (TextView) bindings[51]
                , (TextView) bindings[52]
                , (TextView) bindings[53]
                , (TextView) bindings[54]
                , (RelativeLayout) bindings[55]
                , (RelativeLayout) bindings[56]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[57]
                , (TextView) bindings[58]
                , (TextView) bindings[59]
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[62]
                , (TextView) bindings[63]
                , (LinearLayout) bindings[64]
                , (RelativeLayout) bindings[65]
                , (RecyclerView) bindings[66]
                , (RecyclerView) bindings[67]
                , (RecyclerView) bindings[68]
                , (TextView) bindings[69]
                , (MaterialButton) bindings[71]
                , (ZXingScannerView) bindings[72]
                , (SearchView) bindings[73]
                , (SignatureView) bindings[74]
                , (LinearLayout) bindings[78]
                , (LinearLayout) bindings[79]
                , (LinearLayout) bindings[80]
                , (RelativeLayout) bindings[81]
                , (LinearLayout) bindings[82]
                , (TextView) bindings[83]
                , (TextView) bindings[84]
                , (TextView) bindings[85]
                , (TextView) bindings[86]
                , (TextView) bindings[87]
                , (TextView) bindings[88]
                , (TextView) bindings[89]
                , (RelativeLayout) bindings[90]
                , (LinearLayout) bindings[91]
                , (RelativeLayout) bindings[92]
                , (TextView) bindings[93]
                , (LinearLayout) bindings[94]
                , (TextView) bindings[95]
                , (LinearLayout) bindings[96]
        );
        // Clears the tag on main once the superclass holds the view.
        this.main.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from the root
        // later.
        setRootTag(root);
        // Placed last so the rebind it schedules runs against fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set inside the lock, and requestRebind is called only after the lock is
        // released.
        synchronized (this) {
            // Bit 0x1 is the single flag this class uses. Any non-zero value counts as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Shares the lock with executeBindings, so this check never reads a half-written long
            // during a concurrent reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId without storing or applying the value, so no call to
        // it alters the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, which matches the zero observed fields declared in the
        // constructor.
        return false;
    }

    /**
     * Called when a scheduled rebind runs. With nothing to bind, its whole effect is clearing the
     * dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // From here on, hasPendingBindings returns false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }
}

