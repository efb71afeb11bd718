/*
 * Looks up 132 views with ids, plus the root, in one pass over the inflated tree and hands each
 * one, cast to its widget type, to the ActivityUnloadTruckBinding constructor, so callers reach
 * the screen's views through typed fields instead of findViewById. The static sViewsWithIds table
 * decides which slot of the bindings array each id lands in. The long super call then reads those
 * slots in the order the superclass constructor declares its parameters. After construction,
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings later only
 * clears that flag because nothing is bound to variables or observable fields. mDirtyFlags is the
 * only mutable state, and each method that reads or writes it does so under the instance lock.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.kyanogen.signatureview.SignatureView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.nortevik.wms.R;

public class ActivityUnloadTruckBindingImpl extends ActivityUnloadTruckBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null here and resolves only
     * plain views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root, which is why the slots start at 1 and mapBindings is asked for 133 entries (132 ids
     * plus the root).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each put fixes one slot. For example, R.id.sign goes to slot 99, and the constructor
        // later casts bindings[99] to SignatureView. Changing a number here without changing the
        // matching cast below hands a view of the wrong type to the superclass and fails with a
        // ClassCastException.
        sViewsWithIds.put(R.id.baseInventory, 1);
        sViewsWithIds.put(R.id.topMenu, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.backInventoryImage, 4);
        sViewsWithIds.put(R.id.backInventory, 5);
        sViewsWithIds.put(R.id.rightMenuInventory, 6);
        sViewsWithIds.put(R.id.scanIconInventory, 7);
        sViewsWithIds.put(R.id.iconFilter, 8);
        sViewsWithIds.put(R.id.iconSort, 9);
        sViewsWithIds.put(R.id.titleInventory, 10);
        sViewsWithIds.put(R.id.topViewInventory, 11);
        sViewsWithIds.put(R.id.searchInventory, 12);
        sViewsWithIds.put(R.id.scannerView, 13);
        sViewsWithIds.put(R.id.menuTabs, 14);
        sViewsWithIds.put(R.id.btnInfo, 15);
        sViewsWithIds.put(R.id.imgInfo, 16);
        sViewsWithIds.put(R.id.lblInfo, 17);
        sViewsWithIds.put(R.id.btnInventory, 18);
        sViewsWithIds.put(R.id.iconInventory, 19);
        sViewsWithIds.put(R.id.lblInventory, 20);
        sViewsWithIds.put(R.id.countInventory, 21);
        sViewsWithIds.put(R.id.btnAllInventory, 22);
        sViewsWithIds.put(R.id.imgAllInventory, 23);
        sViewsWithIds.put(R.id.categorySelected, 24);
        sViewsWithIds.put(R.id.line, 25);
        sViewsWithIds.put(R.id.globalLeftView, 26);
        sViewsWithIds.put(R.id.infoQueryLayout, 27);
        sViewsWithIds.put(R.id.tvWarehouse, 28);
        sViewsWithIds.put(R.id.edtWarehouse, 29);
        sViewsWithIds.put(R.id.tvToWarehouse, 30);
        sViewsWithIds.put(R.id.edtToWarehouse, 31);
        sViewsWithIds.put(R.id.tvRefNumber, 32);
        sViewsWithIds.put(R.id.edtRefNumber, 33);
        sViewsWithIds.put(R.id.tvNote, 34);
        sViewsWithIds.put(R.id.edtNote, 35);
        sViewsWithIds.put(R.id.inventoryLayout, 36);
        sViewsWithIds.put(R.id.recyclerInventory, 37);
        sViewsWithIds.put(R.id.categoriesLayout, 38);
        sViewsWithIds.put(R.id.categoriesChildLayout, 39);
        sViewsWithIds.put(R.id.backCategoryChild, 40);
        sViewsWithIds.put(R.id.expandableListView, 41);
        sViewsWithIds.put(R.id.expandableListView2, 42);
        sViewsWithIds.put(R.id.scrollInfoLayout, 43);
        sViewsWithIds.put(R.id.infoLayout, 44);
        sViewsWithIds.put(R.id.prodCode, 45);
        sViewsWithIds.put(R.id.hideInfoLayout, 46);
        sViewsWithIds.put(R.id.prodName, 47);
        sViewsWithIds.put(R.id.category, 48);
        sViewsWithIds.put(R.id.stockFrom, 49);
        sViewsWithIds.put(R.id.stockTo, 50);
        sViewsWithIds.put(R.id.diff, 51);
        sViewsWithIds.put(R.id.upcCode, 52);
        sViewsWithIds.put(R.id.movedQuantity, 53);
        sViewsWithIds.put(R.id.movedQuantityLayout, 54);
        sViewsWithIds.put(R.id.minus, 55);
        sViewsWithIds.put(R.id.quantity, 56);
        sViewsWithIds.put(R.id.plus, 57);
        sViewsWithIds.put(R.id.tvFromLocation, 58);
        sViewsWithIds.put(R.id.edtFromLocation, 59);
        sViewsWithIds.put(R.id.tvToLocation, 60);
        sViewsWithIds.put(R.id.edtToLocation, 61);
        sViewsWithIds.put(R.id.tvUM, 62);
        sViewsWithIds.put(R.id.edtUM, 63);
        sViewsWithIds.put(R.id.packSize, 64);
        sViewsWithIds.put(R.id.differencesLayout, 65);
        sViewsWithIds.put(R.id.tvDifferenceReason, 66);
        sViewsWithIds.put(R.id.edtDifferenceReason, 67);
        sViewsWithIds.put(R.id.tvDifferenceNote, 68);
        sViewsWithIds.put(R.id.edtDifferenceNote, 69);
        sViewsWithIds.put(R.id.imageName, 70);
        sViewsWithIds.put(R.id.layoutOptions, 71);
        sViewsWithIds.put(R.id.btnSetAllToZero, 72);
        sViewsWithIds.put(R.id.btnStartApprove, 73);
        sViewsWithIds.put(R.id.btnStartSummary, 74);
        sViewsWithIds.put(R.id.recyclerInventoryItems, 75);
        sViewsWithIds.put(R.id.locationSelectorView, 76);
        sViewsWithIds.put(R.id.titleLocation, 77);
        sViewsWithIds.put(R.id.lblTitleLocation, 78);
        sViewsWithIds.put(R.id.locationSelector, 79);
        sViewsWithIds.put(R.id.reasonSelectorView, 80);
        sViewsWithIds.put(R.id.titleReason, 81);
        sViewsWithIds.put(R.id.lblTitleReason, 82);
        sViewsWithIds.put(R.id.reasonSelector, 83);
        sViewsWithIds.put(R.id.ResumeView, 84);
        sViewsWithIds.put(R.id.headerResume, 85);
        sViewsWithIds.put(R.id.closeSummary, 86);
        sViewsWithIds.put(R.id.referenceResume, 87);
        sViewsWithIds.put(R.id.dateResumeLayout, 88);
        sViewsWithIds.put(R.id.dateResumeLabel, 89);
        sViewsWithIds.put(R.id.dateResume, 90);
        sViewsWithIds.put(R.id.whFromResumeLayout, 91);
        sViewsWithIds.put(R.id.whFromResumeLabel, 92);
        sViewsWithIds.put(R.id.whFromResume, 93);
        sViewsWithIds.put(R.id.whToResumeLayout, 94);
        sViewsWithIds.put(R.id.whToResumeLabel, 95);
        sViewsWithIds.put(R.id.whToResume, 96);
        sViewsWithIds.put(R.id.labelsTop, 97);
        sViewsWithIds.put(R.id.SignSummaryMain, 98);
        sViewsWithIds.put(R.id.sign, 99);
        sViewsWithIds.put(R.id.ClearSign, 100);
        sViewsWithIds.put(R.id.buttonsBottom, 101);
        sViewsWithIds.put(R.id.ApproveSummary, 102);
        sViewsWithIds.put(R.id.SignSummary, 103);
        sViewsWithIds.put(R.id.recyclerSummary, 104);
        sViewsWithIds.put(R.id.SignatureLayout, 105);
        sViewsWithIds.put(R.id.DoneSign, 106);
        sViewsWithIds.put(R.id.sortLayout, 107);
        sViewsWithIds.put(R.id.titleSort, 108);
        sViewsWithIds.put(R.id.lblTitleSort, 109);
        sViewsWithIds.put(R.id.sortClear, 110);
        sViewsWithIds.put(R.id.sortName, 111);
        sViewsWithIds.put(R.id.sortCode, 112);
        sViewsWithIds.put(R.id.sortGroup, 113);
        sViewsWithIds.put(R.id.filterLayout, 114);
        sViewsWithIds.put(R.id.titleFilter, 115);
        sViewsWithIds.put(R.id.lblTitleFilter, 116);
        sViewsWithIds.put(R.id.filterClear, 117);
        sViewsWithIds.put(R.id.filterInStock, 118);
        sViewsWithIds.put(R.id.filterNotOnCart, 119);
        sViewsWithIds.put(R.id.filterNeverOrdered, 120);
        sViewsWithIds.put(R.id.filterNew, 121);
        sViewsWithIds.put(R.id.filterOnSale, 122);
        sViewsWithIds.put(R.id.viewImageNameFull, 123);
        sViewsWithIds.put(R.id.closeImageNameFull, 124);
        sViewsWithIds.put(R.id.imageNameFull, 125);
        sViewsWithIds.put(R.id.warehouseSelectorView, 126);
        sViewsWithIds.put(R.id.titleWarehouse, 127);
        sViewsWithIds.put(R.id.lblTitleWarehouse, 128);
        sViewsWithIds.put(R.id.warehouseSelector, 129);
        sViewsWithIds.put(R.id.loadingView, 130);
        sViewsWithIds.put(R.id.progressBar_cyclic, 131);
        // The highest slot is 132, so the 133 passed to mapBindings must stay one above it, or
        // this entry falls outside the array.
        sViewsWithIds.put(R.id.loadingText, 132);
    }

    /**
     * Dirty bits for pending bindings. It starts as -1L, with all bits set, so the binding counts
     * as pending from the moment it exists; invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for an already inflated root. mapBindings walks the view tree once and fills a
     * 133-element array using the slots in sViewsWithIds, and that array goes to the private
     * constructor.
     */
    public ActivityUnloadTruckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 133, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the widget type the superclass expects. The argument order follows the
     * superclass constructor's parameter list, not slot order, so bindings[102] comes first and
     * bindings[0], the root, sits in the middle. The 0 before the views is the local field count:
     * no observable fields are tracked, which matches onFieldChange returning false.
     */
    private ActivityUnloadTruckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[102]
                , (View) bindings[100]
                , (TextView) bindings[106]
                , (RelativeLayout) bindings[84]
                , (MaterialButton) bindings[103]
                , (LinearLayout) bindings[98]
                , (RelativeLayout) bindings[105]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[40]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[18]
                , (AppCompatButton) bindings[72]
                , (AppCompatButton) bindings[73]
                , (AppCompatButton) bindings[74]
                , (LinearLayout) bindings[101]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[38]
                , (TextView) bindings[48]
                , (TextView) bindings[24]
                , (ImageView) bindings[124]
                , (LinearLayout) bindings[86]
                , (TextView) bindings[21]
                , (TextView) bindings[90]
                , (TextView) bindings[89]
                , (LinearLayout) bindings[88]
                , (TextView) bindings[51]
                , (LinearLayout) bindings[65]
                , (EditText) bindings[69]
                , (EditText) bindings[67]
                , (EditText) bindings[59]
                , (EditText) bindings[35]
                , (EditText) bindings[33]
                , (EditText) bindings[61]
                , (EditText) bindings[31]
                , (EditText) bindings[63]
                , (EditText) bindings[29]
                , (ExpandableListView) bindings[41]
                , (ExpandableListView) bindings[42]
                , (LinearLayout) bindings[117]
                , (LinearLayout) bindings[118]
                , (RelativeLayout) bindings[114]
                , (LinearLayout) bindings[120]
                , (LinearLayout) bindings[121]
                , (LinearLayout) bindings[119]
                , (LinearLayout) bindings[122]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[85]
                , (ImageView) bindings[46]
                , (ImageView) bindings[8]
                , (ImageView) bindings[19]
                , (ImageView) bindings[9]
                , (ImageView) bindings[70]
                , (ImageView) bindings[125]
                , (ImageView) bindings[23]
                , (ImageView) bindings[16]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[36]
                , (LinearLayout) bindings[97]
                , (LinearLayout) bindings[71]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[116]
                , (TextView) bindings[78]
                , (TextView) bindings[82]
                , (TextView) bindings[109]
                , (TextView) bindings[128]
                , (View) bindings[25]
                , (TextView) bindings[132]
                , (RelativeLayout) bindings[130]
                , (LinearLayout) bindings[79]
                , (RelativeLayout) bindings[76]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[55]
                , (TextView) bindings[53]
                , (RelativeLayout) bindings[54]
                , (TextView) bindings[64]
                , (TextView) bindings[57]
                , (TextView) bindings[45]
                , (TextView) bindings[47]
                , (ProgressBar) bindings[131]
                , (TextView) bindings[56]
                , (LinearLayout) bindings[83]
                , (RelativeLayout) bindings[80]
                , (RecyclerView) bindings[37]
                , (RecyclerView) bindings[75]
                , (RecyclerView) bindings[104]
                , (TextView) bindings[87]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ZXingScannerView) bindings[13]
                , (ScrollView) bindings[43]
                , (SearchView) bindings[12]
                , (SignatureView) bindings[99]
                , (LinearLayout) bindings[110]
                , (LinearLayout) bindings[112]
                , (LinearLayout) bindings[113]
                , (RelativeLayout) bindings[107]
                , (LinearLayout) bindings[111]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (LinearLayout) bindings[115]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[77]
                , (LinearLayout) bindings[81]
                , (LinearLayout) bindings[108]
                , (LinearLayout) bindings[127]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[68]
                , (TextView) bindings[66]
                , (TextView) bindings[58]
                , (TextView) bindings[34]
                , (TextView) bindings[32]
                , (TextView) bindings[60]
                , (TextView) bindings[30]
                , (TextView) bindings[62]
                , (TextView) bindings[28]
                , (TextView) bindings[52]
                , (RelativeLayout) bindings[123]
                , (LinearLayout) bindings[129]
                , (RelativeLayout) bindings[126]
                , (TextView) bindings[93]
                , (TextView) bindings[92]
                , (LinearLayout) bindings[91]
                , (TextView) bindings[96]
                , (TextView) bindings[95]
                , (LinearLayout) bindings[94]
        );
        // Clears the tag on the main view that mapBindings relied on while locating views.
        // setRootTag then links the root view back to this binding, so a later lookup on that root
        // can find it.
        this.main.setTag(null);
        setRootTag(root);
        // Requests the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the flag read in hasPendingBindings or
        // the reset in executeBindings on another thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass that ends in executeBindings rather than running it here,
        // so several invalidations before the pass runs collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending. That holds from construction until the first
        // executeBindings clears the flags, and again after each invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value, so nothing set here ever
        // reaches executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no change notification ever marks the binding dirty; with a local
        // field count of 0 there are no fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the dirty bits. After
        // this, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

