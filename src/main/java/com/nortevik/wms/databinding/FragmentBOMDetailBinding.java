/*
 * Declares typed fields for the fragment_b_o_m_detail screen, which pairs a BOM header with a
 * work-order form. The form has label TextViews and value EditTexts for quantities, dates and
 * status, two warehouse Spinners, item and operation RecyclerViews with tab labels, cost
 * TextViews, action buttons and a loading view. Instances come from
 * ViewDataBinding.inflateInternal or the inherited bind, and the protected constructor stores each
 * view as passed. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Every path uses R.layout.fragment_b_o_m_detail.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so rebind scheduling and the root
 * tag are handled by the base class.
 */
public abstract class FragmentBOMDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView BOM;

  @NonNull
  public final EditText BOMValue;

  @NonNull
  public final LinearLayout BackToBOM;

  @NonNull
  public final RelativeLayout BomHeader;

  /**
   * ButtonCancel, ButtonSave, ButtonStart and ButtonSubMit are the only buttons this binding
   * exposes, and all are AppCompatButton.
   */
  @NonNull
  public final AppCompatButton ButtonCancel;

  @NonNull
  public final AppCompatButton ButtonSave;

  @NonNull
  public final AppCompatButton ButtonStart;

  @NonNull
  public final AppCompatButton ButtonSubMit;

  @NonNull
  public final TextView Company;

  @NonNull
  public final RelativeLayout ContainerHeader;

  @NonNull
  public final TextView CreateWorkOrder;

  /**
   * The one ScrollView field. A ScrollView hosts a single direct child, so its content sits inside
   * one container.
   */
  @NonNull
  public final ScrollView DetailNewWorkOrder;

  @NonNull
  public final LinearLayout Header;

  @NonNull
  public final TextView ManufacturedQty;

  @NonNull
  public final EditText ManufacturedQtyValue;

  @NonNull
  public final LinearLayout MenuButtons;

  @NonNull
  public final TextView PlanedStart;

  @NonNull
  public final EditText PlanedStartValue;

  @NonNull
  public final TextView QtyToManufacture;

  @NonNull
  public final EditText QtyToManufactureValue;

  @NonNull
  public final RelativeLayout SelectionView;

  @NonNull
  public final TextView Status;

  @NonNull
  public final EditText StatusValue;

  @NonNull
  public final TextView WorkOrderName;

  @NonNull
  public final TextView actualDate;

  @NonNull
  public final EditText actualDateValue;

  @NonNull
  public final RelativeLayout baseBOMDetail;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final TextView idBom;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView itemNamTxt;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameValue;

  @NonNull
  public final TextView itemTabs;

  @NonNull
  public final TextView itemToManufacture;

  @NonNull
  public final EditText itemToManufactureValue;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView operationCost;

  @NonNull
  public final TextView operationsTab;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView rawMaterialCost;

  /**
   * recyclerItems and recyclerOperations are the two lists. This class sets neither a layout
   * manager nor an adapter on them, so the caller must set both before anything appears.
   */
  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final RecyclerView recyclerOperations;

  @NonNull
  public final LinearLayout selectionValues;

  @NonNull
  public final LinearLayout tabs;

  /**
   * targetWarehouse and wipWarehouse are the only Spinner fields. Each shows no choices until the
   * caller sets an adapter.
   */
  @NonNull
  public final Spinner targetWarehouse;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final Spinner wipWarehouse;

  /**
   * Parameters follow the field order, which is ASCII name order with upper-case names first.
   * Callers must pass views positionally in exactly that order, and nothing is checked for null.
   */
  protected FragmentBOMDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BOM, EditText BOMValue, LinearLayout BackToBOM, RelativeLayout BomHeader,
      AppCompatButton ButtonCancel, AppCompatButton ButtonSave, AppCompatButton ButtonStart,
      AppCompatButton ButtonSubMit, TextView Company, RelativeLayout ContainerHeader,
      TextView CreateWorkOrder, ScrollView DetailNewWorkOrder, LinearLayout Header,
      TextView ManufacturedQty, EditText ManufacturedQtyValue, LinearLayout MenuButtons,
      TextView PlanedStart, EditText PlanedStartValue, TextView QtyToManufacture,
      EditText QtyToManufactureValue, RelativeLayout SelectionView, TextView Status,
      EditText StatusValue, TextView WorkOrderName, TextView actualDate,
      EditText actualDateValue, RelativeLayout baseBOMDetail, RelativeLayout detailContainer,
      TextView idBom, TextView item, TextView itemNamTxt, TextView itemName,
      TextView itemNameValue, TextView itemTabs, TextView itemToManufacture,
      EditText itemToManufactureValue, RelativeLayout loadingView, TextView operationCost,
      TextView operationsTab, TextView owner, TextView quantity, TextView rawMaterialCost,
      RecyclerView recyclerItems, RecyclerView recyclerOperations, LinearLayout selectionValues,
      LinearLayout tabs, Spinner targetWarehouse, TextView totalCost, Spinner wipWarehouse) {
    // _localFieldCount is handed to the base class, which sizes its observable-field tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.BOM = BOM;
    this.BOMValue = BOMValue;
    this.BackToBOM = BackToBOM;
    this.BomHeader = BomHeader;
    this.ButtonCancel = ButtonCancel;
    this.ButtonSave = ButtonSave;
    this.ButtonStart = ButtonStart;
    this.ButtonSubMit = ButtonSubMit;
    this.Company = Company;
    this.ContainerHeader = ContainerHeader;
    this.CreateWorkOrder = CreateWorkOrder;
    this.DetailNewWorkOrder = DetailNewWorkOrder;
    this.Header = Header;
    this.ManufacturedQty = ManufacturedQty;
    this.ManufacturedQtyValue = ManufacturedQtyValue;
    this.MenuButtons = MenuButtons;
    this.PlanedStart = PlanedStart;
    this.PlanedStartValue = PlanedStartValue;
    this.QtyToManufacture = QtyToManufacture;
    this.QtyToManufactureValue = QtyToManufactureValue;
    this.SelectionView = SelectionView;
    this.Status = Status;
    this.StatusValue = StatusValue;
    this.WorkOrderName = WorkOrderName;
    this.actualDate = actualDate;
    this.actualDateValue = actualDateValue;
    this.baseBOMDetail = baseBOMDetail;
    this.detailContainer = detailContainer;
    this.idBom = idBom;
    this.item = item;
    this.itemNamTxt = itemNamTxt;
    this.itemName = itemName;
    this.itemNameValue = itemNameValue;
    this.itemTabs = itemTabs;
    this.itemToManufacture = itemToManufacture;
    this.itemToManufactureValue = itemToManufactureValue;
    this.loadingView = loadingView;
    this.operationCost = operationCost;
    this.operationsTab = operationsTab;
    this.owner = owner;
    this.quantity = quantity;
    this.rawMaterialCost = rawMaterialCost;
    this.recyclerItems = recyclerItems;
    this.recyclerOperations = recyclerOperations;
    this.selectionValues = selectionValues;
    this.tabs = tabs;
    this.targetWarehouse = targetWarehouse;
    this.totalCost = totalCost;
    this.wipWarehouse = wipWarehouse;
  }

  @NonNull
  public static FragmentBOMDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBOMDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's generic return lets the result come back as this type without an explicit
    // cast. attachToRoot is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_b_o_m_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBOMDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBOMDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached. The explicit type argument only spells out
    // the inference used by the overload above.
    return ViewDataBinding.<FragmentBOMDetailBinding>inflateInternal(inflater, R.layout.fragment_b_o_m_detail, null, false, component);
  }

  @NonNull
  public static FragmentBOMDetailBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBOMDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited helper which binding to build for view. The cast narrows
    // its ViewDataBinding result to this type.
    return (FragmentBOMDetailBinding)bind(component, view, R.layout.fragment_b_o_m_detail);
  }
}
