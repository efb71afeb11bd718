/*
 * Declares the abstract data-binding base for activity_unload_truck, exposing every view with an
 * ID in that layout as a public final field of its concrete type. The data-binding runtime builds
 * the concrete subclass from inflateInternal or the static ViewDataBinding.bind, and that subclass
 * passes all views to the protected constructor in one call. The non-deprecated factories forward
 * to deprecated overloads, adding DataBindingUtil.getDefaultComponent(). Views come from the
 * framework, AppCompat, Material Components, RecyclerView and two third-party libraries: a
 * ZXing-based barcode scanner view and a signature capture view. Field types must match the layout
 * elements they are bound to.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.kyanogen.signatureview.SignatureView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.nortevik.wms.R;

@SuppressWarnings("unused")
public abstract class ActivityUnloadTruckBinding extends ViewDataBinding {

    /**
     * A Material Components button, while btnSetAllToZero, btnStartApprove and btnStartSummary are
     * AppCompatButton; the field type has to follow the element type declared in the layout.
     */
    @NonNull
    public final MaterialButton ApproveSummary;

    /**
     * Typed as plain View, so only View members such as listeners and visibility are reachable
     * without a cast.
     */
    @NonNull
    public final View ClearSign;

    @NonNull
    public final TextView DoneSign;

    /**
     * One of many RelativeLayout containers here; the binding exposes containers as well as leaf
     * views, so callers can show or hide whole sections through these fields.
     */
    @NonNull
    public final RelativeLayout ResumeView;

    @NonNull
    public final MaterialButton SignSummary;

    @NonNull
    public final LinearLayout SignSummaryMain;

    @NonNull
    public final RelativeLayout SignatureLayout;

    /**
     * A LinearLayout rather than a button, so it responds to taps only through a click listener
     * set on it.
     */
    @NonNull
    public final LinearLayout backButton;

    @NonNull
    public final ImageView backCategoryChild;

    @NonNull
    public final TextView backInventory;

    @NonNull
    public final ImageView backInventoryImage;

    @NonNull
    public final RelativeLayout baseInventory;

    @NonNull
    public final LinearLayout btnAllInventory;

    @NonNull
    public final LinearLayout btnInfo;

    @NonNull
    public final RelativeLayout btnInventory;

    /**
     * btnSetAllToZero, btnStartApprove and btnStartSummary share the AppCompatButton type and
     * appear consecutively in the constructor.
     */
    @NonNull
    public final AppCompatButton btnSetAllToZero;

    @NonNull
    public final AppCompatButton btnStartApprove;

    @NonNull
    public final AppCompatButton btnStartSummary;

    @NonNull
    public final LinearLayout buttonsBottom;

    @NonNull
    public final RelativeLayout categoriesChildLayout;

    @NonNull
    public final RelativeLayout categoriesLayout;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView categorySelected;

    @NonNull
    public final ImageView closeImageNameFull;

    @NonNull
    public final LinearLayout closeSummary;

    @NonNull
    public final TextView countInventory;

    /**
     * dateResume, dateResumeLabel and dateResumeLayout form a value, label and container triple;
     * whFromResume and whToResume below follow the same pattern.
     */
    @NonNull
    public final TextView dateResume;

    @NonNull
    public final TextView dateResumeLabel;

    @NonNull
    public final LinearLayout dateResumeLayout;

    @NonNull
    public final TextView diff;

    @NonNull
    public final LinearLayout differencesLayout;

    /**
     * Each edt* EditText from here to edtWarehouse has a tv* TextView with the same suffix further
     * down (DifferenceNote, DifferenceReason, FromLocation, Note, RefNumber, ToLocation,
     * ToWarehouse, UM, Warehouse); renaming one side in the layout leaves the other field
     * unchanged.
     */
    @NonNull
    public final EditText edtDifferenceNote;

    @NonNull
    public final EditText edtDifferenceReason;

    @NonNull
    public final EditText edtFromLocation;

    @NonNull
    public final EditText edtNote;

    @NonNull
    public final EditText edtRefNumber;

    @NonNull
    public final EditText edtToLocation;

    @NonNull
    public final EditText edtToWarehouse;

    @NonNull
    public final EditText edtUM;

    @NonNull
    public final EditText edtWarehouse;

    /**
     * Two separate ExpandableListView fields; the second has the numeric suffix because both IDs
     * share one base name.
     */
    @NonNull
    public final ExpandableListView expandableListView;

    @NonNull
    public final ExpandableListView expandableListView2;

    /**
     * filterClear through filterOnSale are LinearLayouts and filterLayout is their RelativeLayout
     * counterpart; none of them carry filtering logic in this class, which holds references only.
     */
    @NonNull
    public final LinearLayout filterClear;

    @NonNull
    public final LinearLayout filterInStock;

    @NonNull
    public final RelativeLayout filterLayout;

    @NonNull
    public final LinearLayout filterNeverOrdered;

    @NonNull
    public final LinearLayout filterNew;

    @NonNull
    public final LinearLayout filterNotOnCart;

    @NonNull
    public final LinearLayout filterOnSale;

    @NonNull
    public final RelativeLayout globalLeftView;

    @NonNull
    public final RelativeLayout headerResume;

    @NonNull
    public final ImageView hideInfoLayout;

    @NonNull
    public final ImageView iconFilter;

    @NonNull
    public final ImageView iconInventory;

    @NonNull
    public final ImageView iconSort;

    /**
     * imageName and imageNameFull are separate ImageViews, with viewImageNameFull and
     * closeImageNameFull as the related container and close control further down.
     */
    @NonNull
    public final ImageView imageName;

    @NonNull
    public final ImageView imageNameFull;

    @NonNull
    public final ImageView imgAllInventory;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final RelativeLayout infoQueryLayout;

    @NonNull
    public final RelativeLayout inventoryLayout;

    @NonNull
    public final LinearLayout labelsTop;

    @NonNull
    public final LinearLayout layoutOptions;

    @NonNull
    public final TextView lblInfo;

    @NonNull
    public final TextView lblInventory;

    @NonNull
    public final TextView lblTitleFilter;

    @NonNull
    public final TextView lblTitleLocation;

    @NonNull
    public final TextView lblTitleReason;

    @NonNull
    public final TextView lblTitleSort;

    @NonNull
    public final TextView lblTitleWarehouse;

    /**
     * Another plain View field, so only View methods apply.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView loadingText;

    /**
     * A RelativeLayout here, whereas ActivityPickingBinding declares loadingView as a ProgressBar;
     * code shared between screens cannot treat the two fields as the same type. The ProgressBar on
     * this screen is progressBarCyclic.
     */
    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final LinearLayout locationSelector;

    @NonNull
    public final RelativeLayout locationSelectorView;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout menuTabs;

    /**
     * minus and plus are TextViews, not buttons, so any stepping of quantity or movedQuantity has
     * to be wired through click listeners on them.
     */
    @NonNull
    public final TextView minus;

    @NonNull
    public final TextView movedQuantity;

    @NonNull
    public final RelativeLayout movedQuantityLayout;

    @NonNull
    public final TextView packSize;

    @NonNull
    public final TextView plus;

    @NonNull
    public final TextView prodCode;

    @NonNull
    public final TextView prodName;

    @NonNull
    public final ProgressBar progressBarCyclic;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final LinearLayout reasonSelector;

    @NonNull
    public final RelativeLayout reasonSelectorView;

    /**
     * recyclerInventory, recyclerInventoryItems and recyclerSummary are androidx RecyclerViews,
     * distinct from the framework ExpandableListView fields above.
     */
    @NonNull
    public final RecyclerView recyclerInventory;

    @NonNull
    public final RecyclerView recyclerInventoryItems;

    @NonNull
    public final RecyclerView recyclerSummary;

    @NonNull
    public final TextView referenceResume;

    @NonNull
    public final LinearLayout rightMenuInventory;

    @NonNull
    public final ImageView scanIconInventory;

    /**
     * Scanner view from the me.dm7 ZXing barcode library; keeping the library type lets callers
     * use its scanning API without a cast.
     */
    @NonNull
    public final ZXingScannerView scannerView;

    @NonNull
    public final ScrollView scrollInfoLayout;

    /**
     * The framework android.widget.SearchView, not the AppCompat one, so query listeners and casts
     * must use the framework class.
     */
    @NonNull
    public final SearchView searchInventory;

    /**
     * Signature capture view from the com.kyanogen.signatureview library, held in SignatureLayout
     * together with ClearSign and DoneSign.
     */
    @NonNull
    public final SignatureView sign;

    /**
     * sortClear, sortCode, sortGroup and sortName are LinearLayouts with sortLayout as the
     * RelativeLayout next to them, mirroring the filter group.
     */
    @NonNull
    public final LinearLayout sortClear;

    @NonNull
    public final LinearLayout sortCode;

    @NonNull
    public final LinearLayout sortGroup;

    @NonNull
    public final RelativeLayout sortLayout;

    @NonNull
    public final LinearLayout sortName;

    @NonNull
    public final TextView stockFrom;

    @NonNull
    public final TextView stockTo;

    /**
     * titleFilter, titleLocation, titleReason, titleSort and titleWarehouse are LinearLayouts,
     * each paired by suffix with an lblTitle* TextView above.
     */
    @NonNull
    public final LinearLayout titleFilter;

    @NonNull
    public final TextView titleInventory;

    @NonNull
    public final LinearLayout titleLocation;

    @NonNull
    public final LinearLayout titleReason;

    @NonNull
    public final LinearLayout titleSort;

    @NonNull
    public final LinearLayout titleWarehouse;

    @NonNull
    public final RelativeLayout topMenu;

    @NonNull
    public final RelativeLayout topViewInventory;

    @NonNull
    public final TextView tvDifferenceNote;

    @NonNull
    public final TextView tvDifferenceReason;

    @NonNull
    public final TextView tvFromLocation;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvRefNumber;

    @NonNull
    public final TextView tvToLocation;

    @NonNull
    public final TextView tvToWarehouse;

    @NonNull
    public final TextView tvUM;

    @NonNull
    public final TextView tvWarehouse;

    @NonNull
    public final TextView upcCode;

    @NonNull
    public final RelativeLayout viewImageNameFull;

    /**
     * warehouseSelector, locationSelector and reasonSelector are LinearLayouts, each with a
     * matching *SelectorView RelativeLayout.
     */
    @NonNull
    public final LinearLayout warehouseSelector;

    @NonNull
    public final RelativeLayout warehouseSelectorView;

    @NonNull
    public final TextView whFromResume;

    @NonNull
    public final TextView whFromResumeLabel;

    @NonNull
    public final LinearLayout whFromResumeLayout;

    @NonNull
    public final TextView whToResume;

    @NonNull
    public final TextView whToResumeLabel;

    @NonNull
    public final LinearLayout whToResumeLayout;

    /**
     * Called only from the concrete subclass. Parameters are in the same order as the fields,
     * sorted by name with capitalised names first, and every view is passed positionally, so
     * adding or removing an ID in the layout changes this parameter list and the subclass call
     * together.
     */
    protected ActivityUnloadTruckBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton ApproveSummary
            , View ClearSign
            , TextView DoneSign
            , RelativeLayout ResumeView
            , MaterialButton SignSummary
            , LinearLayout SignSummaryMain
            , RelativeLayout SignatureLayout
            , LinearLayout backButton
            , ImageView backCategoryChild
            , TextView backInventory
            , ImageView backInventoryImage
            , RelativeLayout baseInventory
            , LinearLayout btnAllInventory
            , LinearLayout btnInfo
            , RelativeLayout btnInventory
            , AppCompatButton btnSetAllToZero
            , AppCompatButton btnStartApprove
            , AppCompatButton btnStartSummary
            , LinearLayout buttonsBottom
            , RelativeLayout categoriesChildLayout
            , RelativeLayout categoriesLayout
            , TextView category
            , TextView categorySelected
            , ImageView closeImageNameFull
            , LinearLayout closeSummary
            , TextView countInventory
            , TextView dateResume
            , TextView dateResumeLabel
            , LinearLayout dateResumeLayout
            , TextView diff
            , LinearLayout differencesLayout
            , EditText edtDifferenceNote
            , EditText edtDifferenceReason
            , EditText edtFromLocation
            , EditText edtNote
            , EditText edtRefNumber
            , EditText edtToLocation
            , EditText edtToWarehouse
            , EditText edtUM
            , EditText edtWarehouse
            , ExpandableListView expandableListView
            , ExpandableListView expandableListView2
            , LinearLayout filterClear
            , LinearLayout filterInStock
            , RelativeLayout filterLayout
            , LinearLayout filterNeverOrdered
            , LinearLayout filterNew
            , LinearLayout filterNotOnCart
            , LinearLayout filterOnSale
            , RelativeLayout globalLeftView
            , RelativeLayout headerResume
            , ImageView hideInfoLayout
            , ImageView iconFilter
            , ImageView iconInventory
            , ImageView iconSort
            , ImageView imageName
            , ImageView imageNameFull
            , ImageView imgAllInventory
            , ImageView imgInfo
            , RelativeLayout infoLayout
            , RelativeLayout infoQueryLayout
            , RelativeLayout inventoryLayout
            , LinearLayout labelsTop
            , LinearLayout layoutOptions
            , TextView lblInfo
            , TextView lblInventory
            , TextView lblTitleFilter
            , TextView lblTitleLocation
            , TextView lblTitleReason
            , TextView lblTitleSort
            , TextView lblTitleWarehouse
            , View line
            , TextView loadingText
            , RelativeLayout loadingView
            , LinearLayout locationSelector
            , RelativeLayout locationSelectorView
            , RelativeLayout main
            , LinearLayout menuTabs
            , TextView minus
            , TextView movedQuantity
            , RelativeLayout movedQuantityLayout
            , TextView packSize
            , TextView plus
            , TextView prodCode
            , TextView prodName
            , ProgressBar progressBarCyclic
            , TextView quantity
            , LinearLayout reasonSelector
            , RelativeLayout reasonSelectorView
            , RecyclerView recyclerInventory
            , RecyclerView recyclerInventoryItems
            , RecyclerView recyclerSummary
            , TextView referenceResume
            , LinearLayout rightMenuInventory
            , ImageView scanIconInventory
            , ZXingScannerView scannerView
            , ScrollView scrollInfoLayout
            , SearchView searchInventory
            , SignatureView sign
            , LinearLayout sortClear
            , LinearLayout sortCode
            , LinearLayout sortGroup
            , RelativeLayout sortLayout
            , LinearLayout sortName
            , TextView stockFrom
            , TextView stockTo
            , LinearLayout titleFilter
            , TextView titleInventory
            , LinearLayout titleLocation
            , LinearLayout titleReason
            , LinearLayout titleSort
            , LinearLayout titleWarehouse
            , RelativeLayout topMenu
            , RelativeLayout topViewInventory
            , TextView tvDifferenceNote
            , TextView tvDifferenceReason
            , TextView tvFromLocation
            , TextView tvNote
            , TextView tvRefNumber
            , TextView tvToLocation
            , TextView tvToWarehouse
            , TextView tvUM
            , TextView tvWarehouse
            , TextView upcCode
            , RelativeLayout viewImageNameFull
            , LinearLayout warehouseSelector
            , RelativeLayout warehouseSelectorView
            , TextView whFromResume
            , TextView whFromResumeLabel
            , LinearLayout whFromResumeLayout
            , TextView whToResume
            , TextView whToResumeLabel
            , LinearLayout whToResumeLayout) {
        // The component, root and local field count go to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ApproveSummary = ApproveSummary;
        this.ClearSign = ClearSign;
        this.DoneSign = DoneSign;
        this.ResumeView = ResumeView;
        this.SignSummary = SignSummary;
        this.SignSummaryMain = SignSummaryMain;
        this.SignatureLayout = SignatureLayout;
        this.backButton = backButton;
        this.backCategoryChild = backCategoryChild;
        this.backInventory = backInventory;
        this.backInventoryImage = backInventoryImage;
        this.baseInventory = baseInventory;
        this.btnAllInventory = btnAllInventory;
        this.btnInfo = btnInfo;
        this.btnInventory = btnInventory;
        this.btnSetAllToZero = btnSetAllToZero;
        this.btnStartApprove = btnStartApprove;
        this.btnStartSummary = btnStartSummary;
        this.buttonsBottom = buttonsBottom;
        this.categoriesChildLayout = categoriesChildLayout;
        this.categoriesLayout = categoriesLayout;
        this.category = category;
        this.categorySelected = categorySelected;
        this.closeImageNameFull = closeImageNameFull;
        this.closeSummary = closeSummary;
        this.countInventory = countInventory;
        this.dateResume = dateResume;
        this.dateResumeLabel = dateResumeLabel;
        this.dateResumeLayout = dateResumeLayout;
        this.diff = diff;
        this.differencesLayout = differencesLayout;
        this.edtDifferenceNote = edtDifferenceNote;
        this.edtDifferenceReason = edtDifferenceReason;
        this.edtFromLocation = edtFromLocation;
        this.edtNote = edtNote;
        this.edtRefNumber = edtRefNumber;
        this.edtToLocation = edtToLocation;
        this.edtToWarehouse = edtToWarehouse;
        this.edtUM = edtUM;
        this.edtWarehouse = edtWarehouse;
        this.expandableListView = expandableListView;
        this.expandableListView2 = expandableListView2;
        this.filterClear = filterClear;
        this.filterInStock = filterInStock;
        this.filterLayout = filterLayout;
        this.filterNeverOrdered = filterNeverOrdered;
        this.filterNew = filterNew;
        this.filterNotOnCart = filterNotOnCart;
        this.filterOnSale = filterOnSale;
        this.globalLeftView = globalLeftView;
        this.headerResume = headerResume;
        this.hideInfoLayout = hideInfoLayout;
        this.iconFilter = iconFilter;
        this.iconInventory = iconInventory;
        this.iconSort = iconSort;
        this.imageName = imageName;
        this.imageNameFull = imageNameFull;
        this.imgAllInventory = imgAllInventory;
        this.imgInfo = imgInfo;
        this.infoLayout = infoLayout;
        this.infoQueryLayout = infoQueryLayout;
        this.inventoryLayout = inventoryLayout;
        this.labelsTop = labelsTop;
        this.layoutOptions = layoutOptions;
        this.lblInfo = lblInfo;
        this.lblInventory = lblInventory;
        this.lblTitleFilter = lblTitleFilter;
        this.lblTitleLocation = lblTitleLocation;
        this.lblTitleReason = lblTitleReason;
        this.lblTitleSort = lblTitleSort;
        this.lblTitleWarehouse = lblTitleWarehouse;
        this.line = line;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.locationSelector = locationSelector;
        this.locationSelectorView = locationSelectorView;
        this.main = main;
        this.menuTabs = menuTabs;
        this.minus = minus;
        this.movedQuantity = movedQuantity;
        this.movedQuantityLayout = movedQuantityLayout;
        this.packSize = packSize;
        this.plus = plus;
        this.prodCode = prodCode;
        this.prodName = prodName;
        this.progressBarCyclic = progressBarCyclic;
        this.quantity = quantity;
        this.reasonSelector = reasonSelector;
        this.reasonSelectorView = reasonSelectorView;
        this.recyclerInventory = recyclerInventory;
        this.recyclerInventoryItems = recyclerInventoryItems;
        this.recyclerSummary = recyclerSummary;
        this.referenceResume = referenceResume;
        this.rightMenuInventory = rightMenuInventory;
        this.scanIconInventory = scanIconInventory;
        this.scannerView = scannerView;
        this.scrollInfoLayout = scrollInfoLayout;
        this.searchInventory = searchInventory;
        this.sign = sign;
        this.sortClear = sortClear;
        this.sortCode = sortCode;
        this.sortGroup = sortGroup;
        this.sortLayout = sortLayout;
        this.sortName = sortName;
        this.stockFrom = stockFrom;
        this.stockTo = stockTo;
        this.titleFilter = titleFilter;
        this.titleInventory = titleInventory;
        this.titleLocation = titleLocation;
        this.titleReason = titleReason;
        this.titleSort = titleSort;
        this.titleWarehouse = titleWarehouse;
        this.topMenu = topMenu;
        this.topViewInventory = topViewInventory;
        this.tvDifferenceNote = tvDifferenceNote;
        this.tvDifferenceReason = tvDifferenceReason;
        this.tvFromLocation = tvFromLocation;
        this.tvNote = tvNote;
        this.tvRefNumber = tvRefNumber;
        this.tvToLocation = tvToLocation;
        this.tvToWarehouse = tvToWarehouse;
        this.tvUM = tvUM;
        this.tvWarehouse = tvWarehouse;
        this.upcCode = upcCode;
        this.viewImageNameFull = viewImageNameFull;
        this.warehouseSelector = warehouseSelector;
        this.warehouseSelectorView = warehouseSelectorView;
        this.whFromResume = whFromResume;
        this.whFromResumeLabel = whFromResumeLabel;
        this.whFromResumeLayout = whFromResumeLayout;
        this.whToResume = whToResume;
        this.whToResumeLabel = whToResumeLabel;
        this.whToResumeLayout = whToResumeLayout;
    }

    /**
     * Like the ActivityProductionBinding factories, each public overload forwards to a deprecated
     * variant with the default component.
     */
    @NonNull
    public static ActivityUnloadTruckBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnloadTruckBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // The runtime creates the concrete binding for R.layout.activity_unload_truck; with
        // attachToRoot true the inflated root is added to root.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_unload_truck,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnloadTruckBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parent and attachment are fixed to null and false, leaving placement of the root to the
        // caller.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_unload_truck,
                null,
                false,
                component
        );
    }

    @NonNull
    public static ActivityUnloadTruckBinding bind(@NonNull View view) {
        // Wraps an existing tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnloadTruckBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from activity_unload_truck; the layout ID tells the
        // runtime which binding to construct.
        return (ActivityUnloadTruckBinding) bind(component, view, R.layout.activity_unload_truck);
    }
}

