/*
 * Binds the receive layout's Sw600dp variant to its view references. A static table pairs each
 * view ID with a slot number, `mapBindings` fills a 146-entry array from the inflated root, and
 * the private constructor casts each slot to its widget type and hands them all to the
 * `FragmentReceiveBinding` superclass. No layout variables or observable fields are bound. The
 * only instance state this class adds is `mDirtyFlags`: `invalidateAll` sets it,
 * `hasPendingBindings` reads it and `executeBindings` clears it, each under this object's lock.
 * Only the public constructor builds the slot array, so it is the entry point.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Adds no binding expressions of its own; every view is reached through fields of
 * `FragmentReceiveBinding`. A change to the layout therefore means keeping the ID table, the slot
 * count and the constructor's cast list in step with each other.
 */
public class FragmentReceiveBindingSw600dpImpl extends FragmentReceiveBinding {

    /**
     * Null because the layout has no included sub-layouts, so `mapBindings` has no include slots
     * to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource ID to its index in the bindings array, and `mapBindings` looks up
     * every ID-bearing view here to decide where to store it. It is static, so all instances share
     * it, and the block below fills it once when the class loads.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run from 1 through 145 with no gaps or repeats, and slot 0 never appears in this
        // table. A repeated slot would make two views share one array cell. A skipped slot would
        // leave a null that the constructor then passes on.
        sViewsWithIds.put(R.id.topMenu, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.rightMenuReceive, 3);
        sViewsWithIds.put(R.id.countTotalQty, 4);
        sViewsWithIds.put(R.id.scanIconReceive, 5);
        sViewsWithIds.put(R.id.iconFilter, 6);
        sViewsWithIds.put(R.id.iconSort, 7);
        sViewsWithIds.put(R.id.titleInventory, 8);
        sViewsWithIds.put(R.id.topView, 9);
        sViewsWithIds.put(R.id.searchReceive, 10);
        // Slot 11 is read back in the constructor as a `ZXingScannerView`, so the view with the
        // `scannerView` ID must be of that type or construction throws `ClassCastException`.
        sViewsWithIds.put(R.id.scannerView, 11);
        sViewsWithIds.put(R.id.menuTabs, 12);
        sViewsWithIds.put(R.id.btnInfo, 13);
        sViewsWithIds.put(R.id.imgInfo, 14);
        sViewsWithIds.put(R.id.lblInfo, 15);
        sViewsWithIds.put(R.id.tabIndicatorInfo, 16);
        sViewsWithIds.put(R.id.iconReceived, 17);
        sViewsWithIds.put(R.id.iconReceived2, 18);
        sViewsWithIds.put(R.id.lblReceived2, 19);
        sViewsWithIds.put(R.id.badgeCountReceived, 20);
        sViewsWithIds.put(R.id.tabIndicatorReceived, 21);
        sViewsWithIds.put(R.id.iconVendorItems, 22);
        sViewsWithIds.put(R.id.iconVI, 23);
        sViewsWithIds.put(R.id.lblIconVI, 24);
        sViewsWithIds.put(R.id.badgeCountVItems, 25);
        sViewsWithIds.put(R.id.tabIndicatorVItems, 26);
        sViewsWithIds.put(R.id.btnCategories, 27);
        sViewsWithIds.put(R.id.iconCategories, 28);
        sViewsWithIds.put(R.id.categorySelected, 29);
        sViewsWithIds.put(R.id.tabIndicatorCate, 30);
        sViewsWithIds.put(R.id.globalLeftView, 31);
        sViewsWithIds.put(R.id.btnSummary, 32);
        sViewsWithIds.put(R.id.Approve, 33);
        sViewsWithIds.put(R.id.infoLayout, 34);
        sViewsWithIds.put(R.id.accountId, 35);
        sViewsWithIds.put(R.id.accountName, 36);
        sViewsWithIds.put(R.id.warehouseName, 37);
        sViewsWithIds.put(R.id.WarehouseNameValue, 38);
        sViewsWithIds.put(R.id.phone, 39);
        sViewsWithIds.put(R.id.email, 40);
        sViewsWithIds.put(R.id.address, 41);
        sViewsWithIds.put(R.id.lastPODate, 42);
        sViewsWithIds.put(R.id.refNumberText, 43);
        sViewsWithIds.put(R.id.refNumberValue, 44);
        sViewsWithIds.put(R.id.recyclerReceived, 45);
        sViewsWithIds.put(R.id.categoriesLayout, 46);
        sViewsWithIds.put(R.id.categoriesChildLayout, 47);
        sViewsWithIds.put(R.id.backCategoryChild, 48);
        sViewsWithIds.put(R.id.expandableListView, 49);
        sViewsWithIds.put(R.id.expandableListView2, 50);
        sViewsWithIds.put(R.id.ItemDetailLayout, 51);
        sViewsWithIds.put(R.id.hideDetail, 52);
        sViewsWithIds.put(R.id.itemCode, 53);
        sViewsWithIds.put(R.id.itemName, 54);
        sViewsWithIds.put(R.id.category, 55);
        sViewsWithIds.put(R.id.poQty, 56);
        sViewsWithIds.put(R.id.poQtyReceived, 57);
        sViewsWithIds.put(R.id.upcCode, 58);
        sViewsWithIds.put(R.id.qtyReceived, 59);
        sViewsWithIds.put(R.id.qtyLayoutDetail, 60);
        sViewsWithIds.put(R.id.btnLessDetail, 61);
        sViewsWithIds.put(R.id.qtyReceivedValueDetail, 62);
        sViewsWithIds.put(R.id.btnAddDetail, 63);
        sViewsWithIds.put(R.id.LocationText, 64);
        sViewsWithIds.put(R.id.locationDetailValue, 65);
        sViewsWithIds.put(R.id.UMText, 66);
        sViewsWithIds.put(R.id.UMDetailValue, 67);
        sViewsWithIds.put(R.id.packSizeLayout, 68);
        sViewsWithIds.put(R.id.packSizeLabel, 69);
        sViewsWithIds.put(R.id.packSize, 70);
        sViewsWithIds.put(R.id.customFieldList, 71);
        sViewsWithIds.put(R.id.differencesLayout, 72);
        sViewsWithIds.put(R.id.tvDifferenceReason, 73);
        sViewsWithIds.put(R.id.edtDifferenceReason, 74);
        sViewsWithIds.put(R.id.clearDifferenceReason, 75);
        sViewsWithIds.put(R.id.tvNote, 76);
        sViewsWithIds.put(R.id.picNote, 77);
        sViewsWithIds.put(R.id.takePicLayout, 78);
        sViewsWithIds.put(R.id.takePic, 79);
        sViewsWithIds.put(R.id.takePicText, 80);
        sViewsWithIds.put(R.id.recyclerVendorItems, 81);
        sViewsWithIds.put(R.id.ResumeView, 82);
        sViewsWithIds.put(R.id.closeSummary, 83);
        sViewsWithIds.put(R.id.headerResume, 84);
        sViewsWithIds.put(R.id.referenceResume, 85);
        sViewsWithIds.put(R.id.dateResumeLayout, 86);
        sViewsWithIds.put(R.id.dateResumeLabel, 87);
        sViewsWithIds.put(R.id.dateResume, 88);
        sViewsWithIds.put(R.id.whFromResumeLayout, 89);
        sViewsWithIds.put(R.id.whFromResumeLabel, 90);
        sViewsWithIds.put(R.id.whFromResume, 91);
        sViewsWithIds.put(R.id.labelsTop, 92);
        sViewsWithIds.put(R.id.scrollviewSummaryList, 93);
        sViewsWithIds.put(R.id.recyclerSummary, 94);
        sViewsWithIds.put(R.id.summaryFooter, 95);
        sViewsWithIds.put(R.id.totalQtyLayout, 96);
        sViewsWithIds.put(R.id.totalQtyLabel, 97);
        sViewsWithIds.put(R.id.totalQtyValue, 98);
        sViewsWithIds.put(R.id.buttonsBottom, 99);
        sViewsWithIds.put(R.id.ApproveSummary, 100);
        sViewsWithIds.put(R.id.SignSummary, 101);
        sViewsWithIds.put(R.id.SignatureLayout, 102);
        sViewsWithIds.put(R.id.ClearSign, 103);
        sViewsWithIds.put(R.id.DoneSign, 104);
        // Slot 105 is cast to `SignatureView` in the constructor. The same type rule holds for
        // every slot, for example slot 4 to `Chip` and slots 100 and 101 to `MaterialButton`.
        sViewsWithIds.put(R.id.sign, 105);
        sViewsWithIds.put(R.id.sortLayout, 106);
        sViewsWithIds.put(R.id.titleSort, 107);
        sViewsWithIds.put(R.id.lblTitleSort, 108);
        sViewsWithIds.put(R.id.sortClear, 109);
        sViewsWithIds.put(R.id.sortName, 110);
        sViewsWithIds.put(R.id.sortCode, 111);
        sViewsWithIds.put(R.id.sortGroup, 112);
        sViewsWithIds.put(R.id.filterLayout, 113);
        sViewsWithIds.put(R.id.titleFilter, 114);
        sViewsWithIds.put(R.id.lblTitleFilter, 115);
        sViewsWithIds.put(R.id.filterClear, 116);
        sViewsWithIds.put(R.id.filterInStock, 117);
        sViewsWithIds.put(R.id.filterNotOnCart, 118);
        sViewsWithIds.put(R.id.layoutDetailRandomWeight, 119);
        sViewsWithIds.put(R.id.layoutHeaderDetailRW, 120);
        sViewsWithIds.put(R.id.labelGS128, 121);
        sViewsWithIds.put(R.id.closeLayoutDetailRW, 122);
        sViewsWithIds.put(R.id.binLocationRW, 123);
        sViewsWithIds.put(R.id.codeProductRW, 124);
        sViewsWithIds.put(R.id.nameProductRW, 125);
        sViewsWithIds.put(R.id.qtyRW, 126);
        sViewsWithIds.put(R.id.qtyPickedRW, 127);
        sViewsWithIds.put(R.id.layoutFormRW, 128);
        sViewsWithIds.put(R.id.extraDataRW, 129);
        sViewsWithIds.put(R.id.addRWBtn, 130);
        sViewsWithIds.put(R.id.btnRW, 131);
        sViewsWithIds.put(R.id.iconWeight, 132);
        sViewsWithIds.put(R.id.scrollViewListRW, 133);
        sViewsWithIds.put(R.id.listLayoutRW, 134);
        sViewsWithIds.put(R.id.layoutFootDetailRW, 135);
        sViewsWithIds.put(R.id.totalRW, 136);
        sViewsWithIds.put(R.id.totalWeightRW, 137);
        sViewsWithIds.put(R.id.reasonSelectorView, 138);
        sViewsWithIds.put(R.id.titleReason, 139);
        sViewsWithIds.put(R.id.lblTitleReason, 140);
        sViewsWithIds.put(R.id.closeReasonSelectorView, 141);
        sViewsWithIds.put(R.id.reasonSelector, 142);
        sViewsWithIds.put(R.id.loadingView, 143);
        sViewsWithIds.put(R.id.progressBar_cyclic, 144);
        // Slot 145 is the highest index here, which is why the public constructor asks
        // `mapBindings` for an array of 146 entries.
        sViewsWithIds.put(R.id.loadingText, 145);
    }

    /**
     * Bit mask of pending rebind work, where nonzero means a rebind is owed. It starts at -1L, so
     * an instance counts as dirty even before `invalidateAll` runs, and it is only read or written
     * while holding this object's monitor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point used when the layout is inflated. It resolves every mapped view into the slot
     * array in one walk of the tree, then delegates to the private constructor.
     */
    public FragmentReceiveBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 146 is the array length, one more than the largest slot in `sViewsWithIds`, so index 145
        // stays in bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 146, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled slot array and is private, so callers cannot supply an array whose slots do
     * not line up with the ID table.
     */
    private FragmentReceiveBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells `ViewDataBinding` that no observable local fields are tracked, which matches
        // `onFieldChange` never reporting a change. The casts that follow must stay in the exact
        // parameter order of the superclass constructor. Swapping two slots of the same widget
        // type still compiles but wires fields to the wrong views, and a type mismatch throws
        // `ClassCastException` here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[33]
                , (com.google.android.material.button.MaterialButton) bindings[100]
                , (android.widget.TextView) bindings[103]
                , (android.widget.TextView) bindings[104]
                , (android.view.View) bindings[51]
                , (android.widget.TextView) bindings[64]
                , (android.widget.RelativeLayout) bindings[82]
                , (com.google.android.material.button.MaterialButton) bindings[101]
                , (android.widget.RelativeLayout) bindings[102]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.RelativeLayout) bindings[130]
                , (android.widget.TextView) bindings[41]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[123]
                , (android.widget.TextView) bindings[63]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[61]
                , (androidx.appcompat.widget.AppCompatButton) bindings[131]
                , (android.widget.TextView) bindings[32]
                , (android.widget.LinearLayout) bindings[99]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ImageView) bindings[75]
                , (android.widget.ImageButton) bindings[122]
                , (android.widget.ImageView) bindings[141]
                , (android.widget.LinearLayout) bindings[83]
                , (android.widget.TextView) bindings[124]
                , (com.google.android.material.chip.Chip) bindings[4]
                , (android.widget.LinearLayout) bindings[71]
                , (android.widget.TextView) bindings[88]
                , (android.widget.TextView) bindings[87]
                , (android.widget.LinearLayout) bindings[86]
                , (android.widget.LinearLayout) bindings[72]
                , (android.widget.EditText) bindings[74]
                , (android.widget.TextView) bindings[40]
                , (android.widget.ExpandableListView) bindings[49]
                , (android.widget.ExpandableListView) bindings[50]
                , (android.widget.EditText) bindings[129]
                , (android.widget.LinearLayout) bindings[116]
                , (android.widget.LinearLayout) bindings[117]
                , (android.widget.RelativeLayout) bindings[113]
                , (android.widget.LinearLayout) bindings[118]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[84]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[28]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.ImageView) bindings[132]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[34]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[121]
                , (android.widget.LinearLayout) bindings[92]
                , (android.widget.TextView) bindings[42]
                , (android.widget.RelativeLayout) bindings[119]
                , (android.widget.RelativeLayout) bindings[135]
                , (android.widget.LinearLayout) bindings[128]
                , (android.widget.RelativeLayout) bindings[120]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[115]
                , (android.widget.TextView) bindings[140]
                , (android.widget.TextView) bindings[108]
                , (android.widget.LinearLayout) bindings[134]
                , (android.widget.TextView) bindings[145]
                , (android.widget.RelativeLayout) bindings[143]
                , (android.widget.TextView) bindings[65]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[125]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[69]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.TextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[77]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[57]
                , (android.widget.ProgressBar) bindings[144]
                , (android.widget.RelativeLayout) bindings[60]
                , (android.widget.TextView) bindings[127]
                , (android.widget.TextView) bindings[126]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[62]
                , (android.widget.LinearLayout) bindings[142]
                , (android.widget.RelativeLayout) bindings[138]
                , (androidx.recyclerview.widget.RecyclerView) bindings[45]
                , (androidx.recyclerview.widget.RecyclerView) bindings[94]
                , (androidx.recyclerview.widget.RecyclerView) bindings[81]
                , (android.widget.TextView) bindings[43]
                , (android.widget.EditText) bindings[44]
                , (android.widget.TextView) bindings[85]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[11]
                , (android.widget.ScrollView) bindings[133]
                , (android.widget.ScrollView) bindings[93]
                , (androidx.appcompat.widget.SearchView) bindings[10]
                , (com.kyanogen.signatureview.SignatureView) bindings[105]
                , (android.widget.LinearLayout) bindings[109]
                , (android.widget.LinearLayout) bindings[111]
                , (android.widget.LinearLayout) bindings[112]
                , (android.widget.RelativeLayout) bindings[106]
                , (android.widget.LinearLayout) bindings[110]
                , (android.widget.RelativeLayout) bindings[95]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[26]
                , (android.widget.ImageView) bindings[79]
                , (android.widget.RelativeLayout) bindings[78]
                , (android.widget.TextView) bindings[80]
                , (android.widget.LinearLayout) bindings[114]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[139]
                , (android.widget.LinearLayout) bindings[107]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[97]
                , (android.widget.LinearLayout) bindings[96]
                , (android.widget.TextView) bindings[98]
                , (android.widget.TextView) bindings[136]
                , (android.widget.TextView) bindings[137]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[91]
                , (android.widget.TextView) bindings[90]
                , (android.widget.LinearLayout) bindings[89]
        );
        // Resets the tag of the `baseReceiveDetail` view to null. The root's tag is set separately
        // by `setRootTag` on the next line.
        this.baseReceiveDetail.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field has been assigned, so the first scheduled `executeBindings`
        // sees a complete object. It moves `mDirtyFlags` from -1L to 1.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and schedules a rebind. Assigning the mask outright is enough
     * here, because a single bit stands for the entire layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so the write does not interleave with the reset in
            // `executeBindings` or the read in `hasPendingBindings`.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this object's
        // monitor.
        requestRebind();
    }

    /**
     * Reports true while `mDirtyFlags` is nonzero. For example, it returns true right after
     * construction (value 1) and false once `executeBindings` has reset the mask to 0.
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
     * This binding declares no layout variables, so the value is not stored. Every call returns
     * true whatever `variableId` is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the local field count passed to the superclass is 0, so no observable
     * is registered that could report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is clearing the dirty mask, since no view properties are set. Any number of
     * calls simply leaves `mDirtyFlags` at 0, after which `hasPendingBindings` reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
