/*
 * Connects the activity_item_inquiry layout to the fields of ActivityItemInquiryBinding. A static
 * table gives each view id a slot number, and the public constructor has mapBindings fill a
 * 53-slot array from the root view. The private constructor then casts each slot to its view type
 * and passes it to the superclass in field order. The dirty-flag methods follow the
 * ViewDataBinding rebind cycle, but executeBindings has no expressions to apply, so a rebind only
 * clears the flag.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public  class ActivityItemInquiryBindingImpl extends ActivityItemInquiryBinding  {

    /**
     * Null because no included layouts get their own binding objects here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers start at 1 because slot 0 is kept for the root, layoutMain. For example,
        // R.id.DetailItem maps to 10, and the private constructor passes bindings[10] cast to
        // ScrollView as the DetailItem argument. An id must keep the same number here and in the
        // cast list below, or a view lands in the wrong field or the cast throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topViewItemInq, 1);
        sViewsWithIds.put(R.id.closeItemInquiry, 2);
        sViewsWithIds.put(R.id.scanItemInquiry, 3);
        sViewsWithIds.put(R.id.lineDivider, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.searchItemInq, 6);
        sViewsWithIds.put(R.id.scannerView, 7);
        sViewsWithIds.put(R.id.tvCountItems, 8);
        sViewsWithIds.put(R.id.lineDivider2, 9);
        sViewsWithIds.put(R.id.DetailItem, 10);
        sViewsWithIds.put(R.id.InfoLocationsTab, 11);
        sViewsWithIds.put(R.id.btnInfo, 12);
        sViewsWithIds.put(R.id.btnLocations, 13);
        sViewsWithIds.put(R.id.infoLayout, 14);
        sViewsWithIds.put(R.id.prodName, 15);
        sViewsWithIds.put(R.id.prodCode, 16);
        sViewsWithIds.put(R.id.category, 17);
        sViewsWithIds.put(R.id.updateUPCBtn, 18);
        sViewsWithIds.put(R.id.upcCode, 19);
        sViewsWithIds.put(R.id.upcCodeValue, 20);
        sViewsWithIds.put(R.id.clearUPC, 21);
        sViewsWithIds.put(R.id.secondaryUPCLayout, 22);
        sViewsWithIds.put(R.id.secondaryUPCList, 23);
        sViewsWithIds.put(R.id.listPriceLayout, 24);
        sViewsWithIds.put(R.id.listPriceLabel, 25);
        sViewsWithIds.put(R.id.listPrice, 26);
        sViewsWithIds.put(R.id.packSizeLayout, 27);
        sViewsWithIds.put(R.id.packSizeLabel, 28);
        sViewsWithIds.put(R.id.packSize, 29);
        sViewsWithIds.put(R.id.customFieldList, 30);
        sViewsWithIds.put(R.id.unitWGLayout, 31);
        sViewsWithIds.put(R.id.unitWGLabel, 32);
        sViewsWithIds.put(R.id.unitWG, 33);
        sViewsWithIds.put(R.id.grossWGLayout, 34);
        sViewsWithIds.put(R.id.grossWGLabel, 35);
        sViewsWithIds.put(R.id.grossWG, 36);
        sViewsWithIds.put(R.id.locationDetail, 37);
        sViewsWithIds.put(R.id.warehouseName, 38);
        sViewsWithIds.put(R.id.stockValDetail, 39);
        sViewsWithIds.put(R.id.clearBIN, 40);
        sViewsWithIds.put(R.id.binText, 41);
        sViewsWithIds.put(R.id.binLocationDetail, 42);
        sViewsWithIds.put(R.id.saveChangeBIN, 43);
        sViewsWithIds.put(R.id.imageName, 44);
        sViewsWithIds.put(R.id.locationsLayout, 45);
        sViewsWithIds.put(R.id.recyclerLocations, 46);
        sViewsWithIds.put(R.id.recyclerItemInquiry, 47);
        sViewsWithIds.put(R.id.viewImageNameFull, 48);
        sViewsWithIds.put(R.id.closeImageNameFull, 49);
        sViewsWithIds.put(R.id.imageNameFull, 50);
        sViewsWithIds.put(R.id.loadingView, 51);
        sViewsWithIds.put(R.id.progressLoading, 52);
    }

    public ActivityItemInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is one slot for the root plus the 52 ids in sViewsWithIds. mapBindings walks the view
        // tree from root and stores each view whose id is in the table at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityItemInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the third one,
        // binLocationDetail, comes from slot 42. The 0 means no observable fields are tracked,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[10]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[42]
            , (TextView) bindings[41]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[40]
            , (TextView) bindings[21]
            , (ImageView) bindings[49]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[34]
            , (ImageView) bindings[44]
            , (ImageView) bindings[50]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[0]
            , (View) bindings[4]
            , (View) bindings[9]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[51]
            , (RelativeLayout) bindings[37]
            , (RelativeLayout) bindings[45]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (ProgressBar) bindings[52]
            , (RecyclerView) bindings[47]
            , (RecyclerView) bindings[46]
            , (AppCompatButton) bindings[43]
            , (ImageView) bindings[3]
            , (ZXingScannerView) bindings[7]
            , (SearchView) bindings[6]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[39]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[19]
            , (EditText) bindings[20]
            , (AppCompatButton) bindings[18]
            , (RelativeLayout) bindings[48]
            , (TextView) bindings[38]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this binding sets. The lock keeps it consistent with
                // hasPendingBindings and executeBindings.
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

    /**
     * This binding has no variables, so any variableId is accepted, the value is ignored and true
     * is returned.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as -1L with every bit set, but the constructor's invalidateAll replaces it with 0x1L.
     */
    private  long mDirtyFlags = -1L;
}
