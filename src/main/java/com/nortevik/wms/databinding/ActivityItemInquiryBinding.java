/*
 * Holds direct references to the views of the activity_item_inquiry layout, so callers can use
 * them without findViewById. Instances come from the static inflate and bind methods, which pass
 * the layout to ViewDataBinding. The protected constructor only receives views that were already
 * found and stores each one in a final field. ActivityItemInquiryBindingImpl is the subclass that
 * supplies those views, with layoutMain as the layout's root. This class declares no binding
 * variables or expressions.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ActivityItemInquiryBinding extends ViewDataBinding {
    /**
     * Field names match the layout ids as written, including the capitalized DetailItem and
     * InfoLocationsTab. Those ids are the keys of the slot table in
     * ActivityItemInquiryBindingImpl.
     */
    @NonNull
    public final ScrollView DetailItem;

    @NonNull
    public final LinearLayout InfoLocationsTab;

    @NonNull
    public final EditText binLocationDetail;

    @NonNull
    public final TextView binText;

    @NonNull
    public final AppCompatButton btnInfo;

    @NonNull
    public final AppCompatButton btnLocations;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView clearBIN;

    @NonNull
    public final TextView clearUPC;

    @NonNull
    public final ImageView closeImageNameFull;

    @NonNull
    public final ImageView closeItemInquiry;

    @NonNull
    public final LinearLayout customFieldList;

    /**
     * Each value TextView (grossWG, listPrice, packSize, unitWG) has a matching Label TextView and
     * a Layout LinearLayout field, so the label, the value and the container can each be reached
     * on their own.
     */
    @NonNull
    public final TextView grossWG;

    @NonNull
    public final TextView grossWGLabel;

    @NonNull
    public final LinearLayout grossWGLayout;

    @NonNull
    public final ImageView imageName;

    @NonNull
    public final ImageView imageNameFull;

    @NonNull
    public final RelativeLayout infoLayout;

    /**
     * layoutMain is the layout's root view; ActivityItemInquiryBindingImpl passes bindings[0], the
     * root slot, for it.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    /**
     * lineDivider and lineDivider2 are typed as plain View, so only View methods such as
     * visibility are available on them.
     */
    @NonNull
    public final View lineDivider;

    @NonNull
    public final View lineDivider2;

    @NonNull
    public final TextView listPrice;

    @NonNull
    public final TextView listPriceLabel;

    @NonNull
    public final LinearLayout listPriceLayout;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout locationDetail;

    @NonNull
    public final RelativeLayout locationsLayout;

    @NonNull
    public final TextView packSize;

    @NonNull
    public final TextView packSizeLabel;

    @NonNull
    public final LinearLayout packSizeLayout;

    @NonNull
    public final TextView prodCode;

    @NonNull
    public final TextView prodName;

    @NonNull
    public final ProgressBar progressLoading;

    /**
     * The screen holds two lists, recyclerItemInquiry and recyclerLocations, and each needs its
     * own adapter and layout manager from the caller.
     */
    @NonNull
    public final RecyclerView recyclerItemInquiry;

    @NonNull
    public final RecyclerView recyclerLocations;

    @NonNull
    public final AppCompatButton saveChangeBIN;

    @NonNull
    public final ImageView scanItemInquiry;

    /**
     * ZXingScannerView is the camera barcode scanner view from the me.dm7 barcodescanner library.
     * It is held here like any other view, and nothing in this class starts or stops its camera.
     */
    @NonNull
    public final ZXingScannerView scannerView;

    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView, so query listeners
     * must use the appcompat types.
     */
    @NonNull
    public final SearchView searchItemInq;

    @NonNull
    public final LinearLayoutCompat searchLayout;

    @NonNull
    public final LinearLayout secondaryUPCLayout;

    @NonNull
    public final LinearLayout secondaryUPCList;

    @NonNull
    public final TextView stockValDetail;

    @NonNull
    public final RelativeLayout topViewItemInq;

    @NonNull
    public final TextView tvCountItems;

    @NonNull
    public final TextView unitWG;

    @NonNull
    public final TextView unitWGLabel;

    @NonNull
    public final LinearLayout unitWGLayout;

    @NonNull
    public final TextView upcCode;

    @NonNull
    public final EditText upcCodeValue;

    @NonNull
    public final AppCompatButton updateUPCBtn;

    @NonNull
    public final RelativeLayout viewImageNameFull;

    @NonNull
    public final TextView warehouseName;

    /**
     * The view parameters follow the field order above, sorted by name with capitalized names
     * first. A subclass must pass them in exactly that order, because several share a type and a
     * swap would not fail to compile. _localFieldCount is the number of observable fields
     * ViewDataBinding tracks; the subclass passes 0.
     */
    protected ActivityItemInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView DetailItem, LinearLayout InfoLocationsTab, EditText binLocationDetail,
        TextView binText, AppCompatButton btnInfo, AppCompatButton btnLocations, TextView category,
        TextView clearBIN, TextView clearUPC, ImageView closeImageNameFull, ImageView closeItemInquiry,
        LinearLayout customFieldList, TextView grossWG, TextView grossWGLabel,
        LinearLayout grossWGLayout, ImageView imageName, ImageView imageNameFull,
        RelativeLayout infoLayout, RelativeLayout layoutMain, View lineDivider, View lineDivider2,
        TextView listPrice, TextView listPriceLabel, LinearLayout listPriceLayout,
        RelativeLayout loadingView, RelativeLayout locationDetail, RelativeLayout locationsLayout,
        TextView packSize, TextView packSizeLabel, LinearLayout packSizeLayout, TextView prodCode,
        TextView prodName, ProgressBar progressLoading, RecyclerView recyclerItemInquiry,
        RecyclerView recyclerLocations, AppCompatButton saveChangeBIN, ImageView scanItemInquiry,
        ZXingScannerView scannerView, SearchView searchItemInq, LinearLayoutCompat searchLayout,
        LinearLayout secondaryUPCLayout, LinearLayout secondaryUPCList, TextView stockValDetail,
        RelativeLayout topViewItemInq, TextView tvCountItems, TextView unitWG, TextView unitWGLabel,
        LinearLayout unitWGLayout, TextView upcCode, EditText upcCodeValue,
        AppCompatButton updateUPCBtn, RelativeLayout viewImageNameFull, TextView warehouseName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DetailItem = DetailItem;
        this.InfoLocationsTab = InfoLocationsTab;
        this.binLocationDetail = binLocationDetail;
        this.binText = binText;
        this.btnInfo = btnInfo;
        this.btnLocations = btnLocations;
        this.category = category;
        this.clearBIN = clearBIN;
        this.clearUPC = clearUPC;
        this.closeImageNameFull = closeImageNameFull;
        this.closeItemInquiry = closeItemInquiry;
        this.customFieldList = customFieldList;
        this.grossWG = grossWG;
        this.grossWGLabel = grossWGLabel;
        this.grossWGLayout = grossWGLayout;
        this.imageName = imageName;
        this.imageNameFull = imageNameFull;
        this.infoLayout = infoLayout;
        this.layoutMain = layoutMain;
        this.lineDivider = lineDivider;
        this.lineDivider2 = lineDivider2;
        this.listPrice = listPrice;
        this.listPriceLabel = listPriceLabel;
        this.listPriceLayout = listPriceLayout;
        this.loadingView = loadingView;
        this.locationDetail = locationDetail;
        this.locationsLayout = locationsLayout;
        this.packSize = packSize;
        this.packSizeLabel = packSizeLabel;
        this.packSizeLayout = packSizeLayout;
        this.prodCode = prodCode;
        this.prodName = prodName;
        this.progressLoading = progressLoading;
        this.recyclerItemInquiry = recyclerItemInquiry;
        this.recyclerLocations = recyclerLocations;
        this.saveChangeBIN = saveChangeBIN;
        this.scanItemInquiry = scanItemInquiry;
        this.scannerView = scannerView;
        this.searchItemInq = searchItemInq;
        this.searchLayout = searchLayout;
        this.secondaryUPCLayout = secondaryUPCLayout;
        this.secondaryUPCList = secondaryUPCList;
        this.stockValDetail = stockValDetail;
        this.topViewItemInq = topViewItemInq;
        this.tvCountItems = tvCountItems;
        this.unitWG = unitWG;
        this.unitWGLabel = unitWGLabel;
        this.unitWGLayout = unitWGLayout;
        this.upcCode = upcCode;
        this.upcCodeValue = upcCodeValue;
        this.updateUPCBtn = updateUPCBtn;
        this.viewImageNameFull = viewImageNameFull;
        this.warehouseName = warehouseName;
    }

    /**
     * Uses the default binding component. root supplies layout parameters, and it is the parent
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pass the component. Every inflate path ends in inflateInternal with
     * R.layout.activity_item_inquiry, which ties this binding to that one layout.
     */
    @NonNull
    @Deprecated
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityItemInquiryBinding>inflateInternal(inflater, R.layout.activity_item_inquiry, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container or set it as a content view.
     */
    @NonNull
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityItemInquiryBinding>inflateInternal(inflater, R.layout.activity_item_inquiry, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_item_inquiry. The overload below passes
     * R.layout.activity_item_inquiry as the expected layout and casts the result to this type.
     */
    public static ActivityItemInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityItemInquiryBinding)bind(component, view, R.layout.activity_item_inquiry);
    }
}
