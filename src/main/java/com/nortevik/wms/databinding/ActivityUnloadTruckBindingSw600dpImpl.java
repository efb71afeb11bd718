/*
 * Wires one activity layout's views into a binding: the static table gives each view ID a slot
 * number, the public constructor has mapBindings gather the matching views into a 133-slot array,
 * and the private constructor casts each slot to its widget type and passes them all to
 * ActivityUnloadTruckBinding. Construction then marks the binding dirty and asks for a rebind.
 * executeBindings only clears the flags, because no expressions or variables feed any view here.
 * mDirtyFlags is the only per-instance state, and it is read and written under the binding's own
 * lock.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Keeps no per-instance state except the dirty flags; every view reference it finds is handed to
 * the superclass in the private constructor, so callers read the views through that type's fields.
 */
public class ActivityUnloadTruckBindingSw600dpImpl extends ActivityUnloadTruckBinding {

    /**
     * No included layouts are registered, so mapBindings has no include entries to resolve and
     * finds numbered views only through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource ID to its slot in the bindings array. The values run from 1 to 132
     * with no gaps, which is why the public constructor asks for 133 slots; index 0 has no entry
     * in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once, when the class loads, and only read after that. If an ID were put twice,
        // the later put would overwrite the earlier one and the earlier slot would stay null. For
        // example, R.id.btnInfo maps to 15, so the view with that ID lands in bindings[15], and
        // the private constructor casts it to LinearLayout.
        sViewsWithIds = new SparseIntArray();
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
        // IDs are used exactly as declared, including their capital letters; the slot order
        // follows the order of the puts, not the view hierarchy.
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
        // The last entry takes the highest slot, 132. Adding a view needs three matching edits: a
        // new index here, a larger array size in the public constructor, and a cast in the super
        // call at the position the superclass constructor expects.
        sViewsWithIds.put(R.id.loadingText, 132);
    }

    /**
     * Has mapBindings walk the tree under root and place each view whose ID is in sViewsWithIds at
     * its slot in a new 133-element array; then delegates with that array. A slot whose ID is not
     * found in this layout stays null, and the casts that follow pass that null on unchanged.
     */
    public ActivityUnloadTruckBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 133, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor declares. Argument order follows that
     * constructor, not the slot numbers: bindings[102] comes first as a MaterialButton, and
     * bindings[0] appears far down as a RelativeLayout. A view whose real class differs from its
     * cast throws ClassCastException here, before any field is set.
     */
    private ActivityUnloadTruckBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[102]
            , (android.view.View) bindings[100]
            , (android.widget.TextView) bindings[106]
            , (android.widget.RelativeLayout) bindings[84]
            , (com.google.android.material.button.MaterialButton) bindings[103]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[72]
            , (androidx.appcompat.widget.AppCompatButton) bindings[73]
            , (androidx.appcompat.widget.AppCompatButton) bindings[74]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[89]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.EditText) bindings[69]
            , (android.widget.EditText) bindings[67]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[63]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ExpandableListView) bindings[41]
            , (android.widget.ExpandableListView) bindings[42]
            , (android.widget.LinearLayout) bindings[117]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[119]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[128]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[132]
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ProgressBar) bindings[131]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[104]
            , (android.widget.TextView) bindings[87]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[13]
            , (android.widget.ScrollView) bindings[43]
            , (android.widget.SearchView) bindings[12]
            , (com.kyanogen.signatureview.SignatureView) bindings[99]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[123]
            , (android.widget.LinearLayout) bindings[129]
            , (android.widget.RelativeLayout) bindings[126]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[92]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[94]);
        // Clears the view tag that mapBindings reads while it collects views, so no mapping tag is
        // left on main after construction.
        this.main.setTag(null);
        // Stores this binding on the root view, which is how the data binding library later finds
        // the binding from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 1 and schedules the first
        // executeBindings pass. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding by setting the single bit 0x1, then calls requestRebind,
     * which schedules executeBindings rather than running it at once.
     */
    @Override
    public void invalidateAll() {
        // The flags are a long, and Java does not promise that long writes are atomic. Sharing
        // this lock with hasPendingBindings and executeBindings keeps any reader from seeing a
        // half-written value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only invalidateAll sets the flags here and only executeBindings clears them, so this returns
     * true from construction until the first executeBindings pass, and again after each later
     * invalidateAll until its pass runs.
     */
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
        // Reports success for every variableId and ignores the value: nothing is stored, no flag
        // is set, and no rebind is requested.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Answers false for every field change, so change notifications never set a dirty flag or
        // cause a rebind.
        return false;
    }

    /**
     * Uses up any pending work by zeroing the flags. Nothing else is evaluated, so the views keep
     * whatever the layout and other code have set on them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock is what lets hasPendingBindings return false afterwards. If
            // invalidateAll runs concurrently, it sets the bit again and schedules another pass,
            // so no request is lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
