/*
 * Declares the typed view fields for the picking_detail_view data-binding layout and the static
 * entry points that create it. The class is abstract: inflate and bind hand the layout id to
 * ViewDataBinding, which returns the concrete binding the library maps to that layout. The
 * subclasses in this package fill every field through the protected constructor. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take one, so all creation runs through inflateInternal or
 * ViewDataBinding's bind.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.nortevik.wms.R;

@SuppressWarnings("unused")
public abstract class PickingDetailViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView barCode;

    @NonNull
    public final ImageView closeItemDetail;

    @NonNull
    public final TextView detailItemCode;

    @NonNull
    public final TextView detailItemName;

    @NonNull
    public final TextView detailPackSize;

    @NonNull
    public final TextView detailQtyLoaded;

    @NonNull
    public final TextView detailQuantity;

    @NonNull
    public final TextView detailUpcCode;

    @NonNull
    public final ImageView imgBackPicking;

    @NonNull
    public final LinearLayout layoutItemDetail;

    @NonNull
    public final RecyclerView recyclerOnPicking;

    @NonNull
    public final TextView results;

    @NonNull
    public final ZXingScannerView scannerView;

    @NonNull
    public final SearchView search;

    @NonNull
    public final TextView titlePicking;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvShipToAddress;

    @NonNull
    public final Button btnSavePicking;

    @NonNull
    public final EditText detailLot;

    @NonNull
    public final EditText detailNotes;

    @NonNull
    public final ImageView imgAdd;

    /**
     * Receives views already resolved by a subclass and stores each in its field. _localFieldCount
     * goes to ViewDataBinding, which sizes its table of observed fields from it; both subclasses
     * shown pass 0.
     */
    protected PickingDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView barCode
            , ImageView closeItemDetail
            , TextView detailItemCode
            , TextView detailItemName
            , TextView detailPackSize
            , TextView detailQtyLoaded
            , TextView detailQuantity
            , TextView detailUpcCode
            , ImageView imgBackPicking
            , LinearLayout layoutItemDetail
            , RecyclerView recyclerOnPicking
            , TextView results
            , ZXingScannerView scannerView
            , SearchView search
            , TextView titlePicking
            , TextView tvAccountName
            , TextView tvOrderNumber
            , TextView tvShipToAddress
            , Button btnSavePicking
            , EditText detailLot
            , EditText detailNotes
            , ImageView imgAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barCode = barCode;
        this.closeItemDetail = closeItemDetail;
        this.detailItemCode = detailItemCode;
        this.detailItemName = detailItemName;
        this.detailPackSize = detailPackSize;
        this.detailQtyLoaded = detailQtyLoaded;
        this.detailQuantity = detailQuantity;
        this.detailUpcCode = detailUpcCode;
        this.imgBackPicking = imgBackPicking;
        this.layoutItemDetail = layoutItemDetail;
        this.recyclerOnPicking = recyclerOnPicking;
        this.results = results;
        this.scannerView = scannerView;
        this.search = search;
        this.titlePicking = titlePicking;
        this.tvAccountName = tvAccountName;
        this.tvOrderNumber = tvOrderNumber;
        this.tvShipToAddress = tvShipToAddress;
        this.btnSavePicking = btnSavePicking;
        this.detailLot = detailLot;
        this.detailNotes = detailNotes;
        this.imgAdd = imgAdd;
    }

    @NonNull
    public static PickingDetailViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the overload that names a component explicitly, using the app-wide default
        // from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickingDetailViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates picking_detail_view under root, attaching it only when
        // attachToRoot is true, and returns the binding that belongs to the inflated view.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.picking_detail_view,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickingDetailViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the attaching overload with no parent and attachToRoot false. The returned
        // root is therefore detached and gets no parent layout params.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.picking_detail_view,
                null,
                false,
                component
        );
    }

    @NonNull
    public static PickingDetailViewBinding bind(@NonNull View view) {
        // Binds an existing view tree, such as one inflated by other means, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickingDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to ViewDataBinding's static bind so the library can match the view
        // against picking_detail_view. The cast narrows the general ViewDataBinding result to this
        // type.
        return (PickingDetailViewBinding) bind(component, view, R.layout.picking_detail_view);
    }
}

