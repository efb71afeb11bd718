/*
 * Gives typed access to the 98 views of R.layout.activity_inventory, with static factories that
 * create that layout or attach to a view already inflated from it. Each field is public, final and
 * marked @NonNull, and the protected constructor assigns it once, so the views a subclass passes
 * in stay fixed for the binding's lifetime. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal, or ViewDataBinding.bind, with the layout id. Callers keep the
 * binding and reach views through its fields instead of looking them up by id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.kyanogen.signatureview.SignatureView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.nortevik.wms.R;

/**
 * Silences unused-member warnings on the class, so fields that no caller reads raise none.
 */
@SuppressWarnings("unused")
public abstract class ActivityInventoryBinding extends ViewDataBinding {

    /**
     * ApproveSummary and SignSummary are MaterialButtons while ClearSign is an AppCompatButton, so
     * code that casts or styles them must use the class declared here.
     */
    @NonNull
    public final MaterialButton ApproveSummary;

    @NonNull
    public final AppCompatButton ClearSign;

    /**
     * DoneSign is a TextView, not a button, so it reacts to taps only through a click listener set
     * on it.
     */
    @NonNull
    public final TextView DoneSign;

    @NonNull
    public final RelativeLayout ResumeView;

    @NonNull
    public final MaterialButton SignSummary;

    /**
     * SignSummaryMain and SignatureLayout are containers; setting either to GONE hides all of its
     * children at once.
     */
    @NonNull
    public final LinearLayout SignSummaryMain;

    @NonNull
    public final RelativeLayout SignatureLayout;

    @NonNull
    public final ImageView backCategoryChild;

    @NonNull
    public final ImageView backInventoryImage;

    @NonNull
    public final RelativeLayout baseInventory;

    /**
     * btnAddLocation, btnStartApprove and btnStartSummary are AppCompatButtons. btnAllInventory
     * and btnInfo are LinearLayouts and btnInventory is a RelativeLayout, so those three take
     * clicks as containers and carry no button text of their own.
     */
    @NonNull
    public final AppCompatButton btnAddLocation;

    @NonNull
    public final LinearLayout btnAllInventory;

    @NonNull
    public final LinearLayout btnInfo;

    @NonNull
    public final RelativeLayout btnInventory;

    @NonNull
    public final AppCompatButton btnStartApprove;

    @NonNull
    public final AppCompatButton btnStartSummary;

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

    @NonNull
    public final LinearLayout customFieldList;

    @NonNull
    public final TextView dateResume;

    @NonNull
    public final TextView diff;

    /**
     * The nine EditText fields, edtDifferenceNote through edtWarehouse, return an Editable from
     * getText(), so callers need toString() to get a String; setText replaces whatever the user
     * typed.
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
     * filterBIN and filterVendor are ImageViews. filterClear, filterInStock, filterNeverOrdered,
     * filterNew, filterNotOnCart and filterOnSale are LinearLayouts, and filterLayout is a
     * RelativeLayout, so code that handles the filter views together must work through the common
     * View type.
     */
    @NonNull
    public final ImageView filterBIN;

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
    public final ImageView filterVendor;

    @NonNull
    public final RelativeLayout globalLeftView;

    @NonNull
    public final ImageView hideInfoLayout;

    /**
     * iconFilter, iconSort and scanIconInventory are MaterialButtons, unlike the ImageView fields
     * such as iconInventory, imgAllInventory and imgInfo.
     */
    @NonNull
    public final MaterialButton iconFilter;

    @NonNull
    public final ImageView iconInventory;

    @NonNull
    public final MaterialButton iconSort;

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
    public final TextView lblInfo;

    @NonNull
    public final TextView lblInventory;

    @NonNull
    public final TextView lblTitleWarehouse;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout locationSelectorView;

    @NonNull
    public final RelativeLayout main;

    /**
     * minus, plus, quantity, movedQuantity and packSize are all TextViews, so a number shown in
     * them is text set by the caller and must be parsed if it is read back.
     */
    @NonNull
    public final TextView minus;

    @NonNull
    public final TextView movedQuantity;

    @NonNull
    public final TextView packSize;

    @NonNull
    public final TextView plus;

    @NonNull
    public final TextView prodCode;

    @NonNull
    public final TextView prodName;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final LinearLayout reasonSelector;

    @NonNull
    public final RelativeLayout reasonSelectorView;

    /**
     * recyclerInventory, recyclerInventoryItems and recyclerSummary are separate RecyclerViews;
     * none of them shows rows until an adapter is set on it and it has a layout manager, from the
     * layout or from code.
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
    public final MaterialButton scanIconInventory;

    /**
     * scannerView is a ZXingScannerView from the me.dm7 barcode scanner library. It shows camera
     * frames and delivers results only after its owner sets a result handler and calls
     * startCamera, and stopCamera releases the camera.
     */
    @NonNull
    public final ZXingScannerView scannerView;

    /**
     * This is the androidx.appcompat SearchView rather than android.widget.SearchView, so query
     * listeners and casts must use the appcompat class.
     */
    @NonNull
    public final SearchView searchInventory;

    /**
     * sign is a SignatureView from the kyanogen signatureview library, which records strokes drawn
     * on it; reading or clearing the drawing goes through that view's own methods.
     */
    @NonNull
    public final SignatureView sign;

    /**
     * sortClear, sortCode, sortGroup and sortName are LinearLayouts, and sortLayout is a
     * RelativeLayout.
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

    @NonNull
    public final TextView titleInventory;

    @NonNull
    public final TextView tvFromLocation;

    @NonNull
    public final TextView tvToLocation;

    @NonNull
    public final TextView tvToWarehouse;

    @NonNull
    public final TextView upcCode;

    @NonNull
    public final RelativeLayout viewImageNameFull;

    @NonNull
    public final LinearLayout warehouseSelector;

    @NonNull
    public final RelativeLayout warehouseSelectorView;

    @NonNull
    public final TextView whFromResume;

    @NonNull
    public final LinearLayout whFromResumeLayout;

    @NonNull
    public final TextView whToResume;

    @NonNull
    public final LinearLayout whToResumeLayout;

    /**
     * Parameters follow the field order, and many neighbours share a type: edtFromLocation,
     * edtNote, edtRefNumber and edtToLocation are all EditText. Views passed in the wrong slots
     * therefore still compile but are wired to the wrong fields. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton ApproveSummary
            , AppCompatButton ClearSign
            , TextView DoneSign
            , RelativeLayout ResumeView
            , MaterialButton SignSummary
            , LinearLayout SignSummaryMain
            , RelativeLayout SignatureLayout
            , ImageView backCategoryChild
            , ImageView backInventoryImage
            , RelativeLayout baseInventory
            , AppCompatButton btnAddLocation
            , LinearLayout btnAllInventory
            , LinearLayout btnInfo
            , RelativeLayout btnInventory
            , AppCompatButton btnStartApprove
            , AppCompatButton btnStartSummary
            , RelativeLayout categoriesLayout
            , TextView category
            , TextView categorySelected
            , ImageView closeImageNameFull
            , LinearLayout closeSummary
            , TextView countInventory
            , LinearLayout customFieldList
            , TextView dateResume
            , TextView diff
            , EditText edtDifferenceNote
            , EditText edtDifferenceReason
            , EditText edtFromLocation
            , EditText edtNote
            , EditText edtRefNumber
            , EditText edtToLocation
            , EditText edtToWarehouse
            , EditText edtUM
            , EditText edtWarehouse
            , ImageView filterBIN
            , LinearLayout filterClear
            , LinearLayout filterInStock
            , RelativeLayout filterLayout
            , LinearLayout filterNeverOrdered
            , LinearLayout filterNew
            , LinearLayout filterNotOnCart
            , LinearLayout filterOnSale
            , ImageView filterVendor
            , RelativeLayout globalLeftView
            , ImageView hideInfoLayout
            , MaterialButton iconFilter
            , ImageView iconInventory
            , MaterialButton iconSort
            , ImageView imageName
            , ImageView imageNameFull
            , ImageView imgAllInventory
            , ImageView imgInfo
            , RelativeLayout infoLayout
            , RelativeLayout infoQueryLayout
            , RelativeLayout inventoryLayout
            , TextView lblInfo
            , TextView lblInventory
            , TextView lblTitleWarehouse
            , TextView loadingText
            , RelativeLayout loadingView
            , RelativeLayout locationSelectorView
            , RelativeLayout main
            , TextView minus
            , TextView movedQuantity
            , TextView packSize
            , TextView plus
            , TextView prodCode
            , TextView prodName
            , TextView quantity
            , LinearLayout reasonSelector
            , RelativeLayout reasonSelectorView
            , RecyclerView recyclerInventory
            , RecyclerView recyclerInventoryItems
            , RecyclerView recyclerSummary
            , TextView referenceResume
            , MaterialButton scanIconInventory
            , ZXingScannerView scannerView
            , SearchView searchInventory
            , SignatureView sign
            , LinearLayout sortClear
            , LinearLayout sortCode
            , LinearLayout sortGroup
            , RelativeLayout sortLayout
            , LinearLayout sortName
            , TextView stockFrom
            , TextView stockTo
            , TextView titleInventory
            , TextView tvFromLocation
            , TextView tvToLocation
            , TextView tvToWarehouse
            , TextView upcCode
            , RelativeLayout viewImageNameFull
            , LinearLayout warehouseSelector
            , RelativeLayout warehouseSelectorView
            , TextView whFromResume
            , LinearLayout whFromResumeLayout
            , TextView whToResume
            , LinearLayout whToResumeLayout) {
        // The superclass is set up first; then each argument is stored unchanged in its field, and
        // the @NonNull marks are not checked here at run time.
        super(_bindingComponent, _root, _localFieldCount);
        this.ApproveSummary = ApproveSummary;
        this.ClearSign = ClearSign;
        this.DoneSign = DoneSign;
        this.ResumeView = ResumeView;
        this.SignSummary = SignSummary;
        this.SignSummaryMain = SignSummaryMain;
        this.SignatureLayout = SignatureLayout;
        this.backCategoryChild = backCategoryChild;
        this.backInventoryImage = backInventoryImage;
        this.baseInventory = baseInventory;
        this.btnAddLocation = btnAddLocation;
        this.btnAllInventory = btnAllInventory;
        this.btnInfo = btnInfo;
        this.btnInventory = btnInventory;
        this.btnStartApprove = btnStartApprove;
        this.btnStartSummary = btnStartSummary;
        this.categoriesLayout = categoriesLayout;
        this.category = category;
        this.categorySelected = categorySelected;
        this.closeImageNameFull = closeImageNameFull;
        this.closeSummary = closeSummary;
        this.countInventory = countInventory;
        this.customFieldList = customFieldList;
        this.dateResume = dateResume;
        this.diff = diff;
        this.edtDifferenceNote = edtDifferenceNote;
        this.edtDifferenceReason = edtDifferenceReason;
        this.edtFromLocation = edtFromLocation;
        this.edtNote = edtNote;
        this.edtRefNumber = edtRefNumber;
        this.edtToLocation = edtToLocation;
        this.edtToWarehouse = edtToWarehouse;
        this.edtUM = edtUM;
        this.edtWarehouse = edtWarehouse;
        this.filterBIN = filterBIN;
        this.filterClear = filterClear;
        this.filterInStock = filterInStock;
        this.filterLayout = filterLayout;
        this.filterNeverOrdered = filterNeverOrdered;
        this.filterNew = filterNew;
        this.filterNotOnCart = filterNotOnCart;
        this.filterOnSale = filterOnSale;
        this.filterVendor = filterVendor;
        this.globalLeftView = globalLeftView;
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
        this.lblInfo = lblInfo;
        this.lblInventory = lblInventory;
        this.lblTitleWarehouse = lblTitleWarehouse;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.locationSelectorView = locationSelectorView;
        this.main = main;
        this.minus = minus;
        this.movedQuantity = movedQuantity;
        this.packSize = packSize;
        this.plus = plus;
        this.prodCode = prodCode;
        this.prodName = prodName;
        this.quantity = quantity;
        this.reasonSelector = reasonSelector;
        this.reasonSelectorView = reasonSelectorView;
        this.recyclerInventory = recyclerInventory;
        this.recyclerInventoryItems = recyclerInventoryItems;
        this.recyclerSummary = recyclerSummary;
        this.referenceResume = referenceResume;
        this.scanIconInventory = scanIconInventory;
        this.scannerView = scannerView;
        this.searchInventory = searchInventory;
        this.sign = sign;
        this.sortClear = sortClear;
        this.sortCode = sortCode;
        this.sortGroup = sortGroup;
        this.sortLayout = sortLayout;
        this.sortName = sortName;
        this.stockFrom = stockFrom;
        this.stockTo = stockTo;
        this.titleInventory = titleInventory;
        this.tvFromLocation = tvFromLocation;
        this.tvToLocation = tvToLocation;
        this.tvToWarehouse = tvToWarehouse;
        this.upcCode = upcCode;
        this.viewImageNameFull = viewImageNameFull;
        this.warehouseSelector = warehouseSelector;
        this.warehouseSelectorView = warehouseSelectorView;
        this.whFromResume = whFromResume;
        this.whFromResumeLayout = whFromResumeLayout;
        this.whToResume = whToResume;
        this.whToResumeLayout = whToResumeLayout;
    }

    /**
     * Inflates activity_inventory under root with the default component; with attachToRoot true
     * the new view is added to root, and with false root only supplies layout parameters.
     */
    @NonNull
    public static ActivityInventoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit component; inflateInternal returns the binding typed as the
     * caller expects, here ActivityInventoryBinding.
     */
    @NonNull
    @Deprecated
    public static ActivityInventoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_inventory,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * No parent is given, so the root view is created unattached and without parent layout
     * parameters; the caller has to add it to a window or container.
     */
    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInventoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_inventory,
                null,
                false,
                component
        );
    }

    /**
     * Meant for a view already inflated from activity_inventory; it forwards the default component
     * to the two-argument bind.
     */
    @NonNull
    public static ActivityInventoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInventoryBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for the layout id, and the cast depends on
        // view coming from activity_inventory.
        return (ActivityInventoryBinding) bind(component, view, R.layout.activity_inventory);
    }
}

