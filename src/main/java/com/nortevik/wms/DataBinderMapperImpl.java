/*
 * Turns a layout resource id plus the tag on an inflated root view into the matching concrete
 * ViewDataBinding for this app's data-binding layouts, and maps tag strings back to resource ids.
 * A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant.
 * The switch on that constant then compares the root view's tag to pick the default or sw600dp
 * binding class. getLayoutId runs the reverse path through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. Ids this mapper does not
 * know give null or 0 rather than an exception, and collectDependencies supplies one further
 * mapper.
 */
package com.nortevik.wms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.databinding.ActivityDashboardBindingImpl;
import com.nortevik.wms.databinding.ActivityInventoryBindingImpl;
import com.nortevik.wms.databinding.ActivityInventoryBindingSw600dpImpl;
import com.nortevik.wms.databinding.ActivityItemInquiryBindingImpl;
import com.nortevik.wms.databinding.ActivityProductionBindingImpl;
import com.nortevik.wms.databinding.ActivityReceiveBindingImpl;
import com.nortevik.wms.databinding.ActivityReceiveReviewBindingImpl;
import com.nortevik.wms.databinding.ActivityTransactionBindingImpl;
import com.nortevik.wms.databinding.ActivityUnloadTruckBindingImpl;
import com.nortevik.wms.databinding.ActivityUnloadTruckBindingSw600dpImpl;
import com.nortevik.wms.databinding.FragmentBOMBindingImpl;
import com.nortevik.wms.databinding.FragmentBOMDetailBindingImpl;
import com.nortevik.wms.databinding.FragmentJobCardBindingImpl;
import com.nortevik.wms.databinding.FragmentReceiveBindingImpl;
import com.nortevik.wms.databinding.FragmentReceiveBindingSw600dpImpl;
import com.nortevik.wms.databinding.ItemInquiryRowBindingImpl;
import com.nortevik.wms.databinding.ItemReceiveBindingImpl;
import com.nortevik.wms.databinding.ItemSpinnerBindingImpl;
import com.nortevik.wms.databinding.ItemTransactionRowBindingImpl;
import com.nortevik.wms.databinding.JobCardLayoutBindingImpl;
import com.nortevik.wms.databinding.PickingDetailViewBindingImpl;
import com.nortevik.wms.databinding.PickingDetailViewBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key. The value 0
   * therefore means "not one of these layouts", and the > 0 checks in both getDataBinder overloads
   * rely on no constant ever being 0.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYINVENTORY = 2;

  private static final int LAYOUT_ACTIVITYITEMINQUIRY = 3;

  private static final int LAYOUT_ACTIVITYPRODUCTION = 4;

  private static final int LAYOUT_ACTIVITYRECEIVE = 5;

  private static final int LAYOUT_ACTIVITYRECEIVEREVIEW = 6;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 7;

  private static final int LAYOUT_ACTIVITYUNLOADTRUCK = 8;

  private static final int LAYOUT_FRAGMENTBOM = 9;

  private static final int LAYOUT_FRAGMENTBOMDETAIL = 10;

  private static final int LAYOUT_FRAGMENTJOBCARD = 11;

  private static final int LAYOUT_FRAGMENTRECEIVE = 12;

  private static final int LAYOUT_ITEMINQUIRYROW = 13;

  private static final int LAYOUT_ITEMRECEIVE = 14;

  private static final int LAYOUT_ITEMSPINNER = 15;

  private static final int LAYOUT_ITEMTRANSACTIONROW = 16;

  private static final int LAYOUT_JOBCARDLAYOUT = 17;

  private static final int LAYOUT_PICKINGDETAILVIEW = 18;

  /**
   * Keyed by R.layout id with the local constant as the value, sized for the eighteen entries put
   * below. The default and sw600dp variants of one layout share a single resource id, so each
   * layout has exactly one entry here; the variants are told apart later by tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory, LAYOUT_ACTIVITYINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_inquiry, LAYOUT_ACTIVITYITEMINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_production, LAYOUT_ACTIVITYPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive, LAYOUT_ACTIVITYRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_review, LAYOUT_ACTIVITYRECEIVEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unload_truck, LAYOUT_ACTIVITYUNLOADTRUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b_o_m, LAYOUT_FRAGMENTBOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b_o_m_detail, LAYOUT_FRAGMENTBOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_card, LAYOUT_FRAGMENTJOBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive, LAYOUT_FRAGMENTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry_row, LAYOUT_ITEMINQUIRYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receive, LAYOUT_ITEMRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_row, LAYOUT_ITEMTRANSACTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_card_layout, LAYOUT_JOBCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picking_detail_view, LAYOUT_PICKINGDETAILVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table reads as 0, which skips the whole block and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to any variant, so this fails at
      // once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          // A tag is present but names a different layout or variant; the message includes the tag
          // received so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVENTORY: {
          // Only exact string equality matches. The two tags for a layout are distinct strings, so
          // the order of these checks does not change which binding is built.
          if ("layout-sw600dp/activity_inventory_0".equals(tag)) {
            return new ActivityInventoryBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_inventory_0".equals(tag)) {
            return new ActivityInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMINQUIRY: {
          if ("layout/activity_item_inquiry_0".equals(tag)) {
            return new ActivityItemInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTION: {
          if ("layout/activity_production_0".equals(tag)) {
            return new ActivityProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_production is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVE: {
          if ("layout/activity_receive_0".equals(tag)) {
            return new ActivityReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEREVIEW: {
          if ("layout/activity_receive_review_0".equals(tag)) {
            return new ActivityReceiveReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        // The default tag is tested before the sw600dp one here, the reverse of
        // activity_inventory; as noted above, this order makes no difference to the result.
        case  LAYOUT_ACTIVITYUNLOADTRUCK: {
          if ("layout/activity_unload_truck_0".equals(tag)) {
            return new ActivityUnloadTruckBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_unload_truck_0".equals(tag)) {
            return new ActivityUnloadTruckBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unload_truck is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOM: {
          if ("layout/fragment_b_o_m_0".equals(tag)) {
            return new FragmentBOMBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b_o_m is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOMDETAIL: {
          if ("layout/fragment_b_o_m_detail_0".equals(tag)) {
            return new FragmentBOMDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b_o_m_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBCARD: {
          if ("layout/fragment_job_card_0".equals(tag)) {
            return new FragmentJobCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVE: {
          if ("layout/fragment_receive_0".equals(tag)) {
            return new FragmentReceiveBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_receive_0".equals(tag)) {
            return new FragmentReceiveBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINQUIRYROW: {
          if ("layout/item_inquiry_row_0".equals(tag)) {
            return new ItemInquiryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquiry_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECEIVE: {
          if ("layout/item_receive_0".equals(tag)) {
            return new ItemReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNER: {
          if ("layout/item_spinner_0".equals(tag)) {
            return new ItemSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONROW: {
          if ("layout/item_transaction_row_0".equals(tag)) {
            return new ItemTransactionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_row is invalid. Received: " + tag);
        }
        case  LAYOUT_JOBCARDLAYOUT: {
          if ("layout/job_card_layout_0".equals(tag)) {
            return new JobCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for job_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKINGDETAILVIEW: {
          if ("layout/picking_detail_view_0".equals(tag)) {
            return new PickingDetailViewBindingImpl(component, view);
          }
          if ("layout-sw600dp/picking_detail_view_0".equals(tag)) {
            return new PickingDetailViewBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picking_detail_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every mapped case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag still throws for a mapped id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so every mapped id whose first view has a tag falls through to
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag would otherwise be looked up in the HashMap; 0 is returned as the "unknown"
    // result instead.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, because an unknown tag makes get return null and
    // unboxing that would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its map is built by class initialization on first access to sKeys
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are 22 entries: the eighteen layouts plus sw600dp tags for activity_inventory,
     * activity_unload_truck, fragment_receive and picking_detail_view. HashMap rounds the capacity
     * of 22 up to 32, giving a resize threshold of 24 at the default 0.75 load factor, so filling
     * it never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Keys follow the shape "layout[-qualifier]/name_0", the same strings that getDataBinder
      // compares against. A tag added there must be added here too, or getLayoutId will return 0
      // for it.
      sKeys.put("layout/activity_dashboard_0", com.nortevik.wms.R.layout.activity_dashboard);
      sKeys.put("layout-sw600dp/activity_inventory_0", com.nortevik.wms.R.layout.activity_inventory);
      sKeys.put("layout/activity_inventory_0", com.nortevik.wms.R.layout.activity_inventory);
      sKeys.put("layout/activity_item_inquiry_0", com.nortevik.wms.R.layout.activity_item_inquiry);
      sKeys.put("layout/activity_production_0", com.nortevik.wms.R.layout.activity_production);
      sKeys.put("layout/activity_receive_0", com.nortevik.wms.R.layout.activity_receive);
      sKeys.put("layout/activity_receive_review_0", com.nortevik.wms.R.layout.activity_receive_review);
      sKeys.put("layout/activity_transaction_0", com.nortevik.wms.R.layout.activity_transaction);
      sKeys.put("layout/activity_unload_truck_0", com.nortevik.wms.R.layout.activity_unload_truck);
      sKeys.put("layout-sw600dp/activity_unload_truck_0", com.nortevik.wms.R.layout.activity_unload_truck);
      sKeys.put("layout/fragment_b_o_m_0", com.nortevik.wms.R.layout.fragment_b_o_m);
      sKeys.put("layout/fragment_b_o_m_detail_0", com.nortevik.wms.R.layout.fragment_b_o_m_detail);
      sKeys.put("layout/fragment_job_card_0", com.nortevik.wms.R.layout.fragment_job_card);
      sKeys.put("layout/fragment_receive_0", com.nortevik.wms.R.layout.fragment_receive);
      sKeys.put("layout-sw600dp/fragment_receive_0", com.nortevik.wms.R.layout.fragment_receive);
      sKeys.put("layout/item_inquiry_row_0", com.nortevik.wms.R.layout.item_inquiry_row);
      sKeys.put("layout/item_receive_0", com.nortevik.wms.R.layout.item_receive);
      sKeys.put("layout/item_spinner_0", com.nortevik.wms.R.layout.item_spinner);
      sKeys.put("layout/item_transaction_row_0", com.nortevik.wms.R.layout.item_transaction_row);
      sKeys.put("layout/job_card_layout_0", com.nortevik.wms.R.layout.job_card_layout);
      sKeys.put("layout/picking_detail_view_0", com.nortevik.wms.R.layout.picking_detail_view);
      sKeys.put("layout-sw600dp/picking_detail_view_0", com.nortevik.wms.R.layout.picking_detail_view);
    }
  }
}
