/*
 * Holds typed, non-null references to every view of the fragment_receive layout, plus the static
 * factories that create or attach them. Callers get an instance through an inflate overload, which
 * inflates R.layout.fragment_receive, or through bind, which wraps a view tree already inflated
 * from that layout. Both routes end in ViewDataBinding, which builds the concrete binding and
 * passes each view to the protected constructor. The constructor stores each view once in a public
 * final field, so the owning fragment can reach any widget directly without findViewById.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that do.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.kyanogen.signatureview.SignatureView;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Abstract, so instances come only from ViewDataBinding.inflateInternal or bind, which return a
 * concrete subclass; other code never calls the constructor. Every field is final and is set only
 * in the constructor, so the set of views a binding exposes is fixed for its lifetime.
 */
public abstract class FragmentReceiveBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters follow character-code order, where upper-case letters sort
   * before lower-case ones. That is why Approve through WarehouseNameValue come before accountId,
   * and why addRWBtn ('R') sorts before address ('r'). The constructor assigns in this same order.
   */
  @NonNull
  public final TextView Approve;

  @NonNull
  public final MaterialButton ApproveSummary;

  @NonNull
  public final TextView ClearSign;

  @NonNull
  public final TextView DoneSign;

  /**
   * Declared as plain View, like infoLayout and the four tabIndicator fields, so callers get only
   * View members such as visibility, click listeners and layout params unless they cast.
   */
  @NonNull
  public final View ItemDetailLayout;

  @NonNull
  public final TextView LocationText;

  @NonNull
  public final RelativeLayout ResumeView;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final RelativeLayout SignatureLayout;

  @NonNull
  public final TextView UMDetailValue;

  @NonNull
  public final TextView UMText;

  @NonNull
  public final TextView WarehouseNameValue;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final RelativeLayout addRWBtn;

  @NonNull
  public final TextView address;

  /**
   * Typed as MaterialButton, like ApproveSummary, SignSummary, iconFilter, iconSort and
   * scanIconReceive. Material methods such as icon and stroke setters apply to these. They do not
   * apply to TextView-typed controls like Approve, btnSummary or btnAddDetail, or to the
   * AppCompatButton btnRW.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ImageView backCategoryChild;

  @NonNull
  public final TextView badgeCountReceived;

  @NonNull
  public final TextView badgeCountVItems;

  @NonNull
  public final RelativeLayout baseReceiveDetail;

  @NonNull
  public final TextView binLocationRW;

  @NonNull
  public final TextView btnAddDetail;

  @NonNull
  public final LinearLayout btnCategories;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final TextView btnLessDetail;

  @NonNull
  public final AppCompatButton btnRW;

  @NonNull
  public final TextView btnSummary;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final LinearLayout categoriesChildLayout;

  @NonNull
  public final RelativeLayout categoriesLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categorySelected;

  @NonNull
  public final ImageView clearDifferenceReason;

  @NonNull
  public final ImageButton closeLayoutDetailRW;

  @NonNull
  public final ImageView closeReasonSelectorView;

  @NonNull
  public final LinearLayout closeSummary;

  @NonNull
  public final TextView codeProductRW;

  /**
   * A Material Chip rather than a TextView, so chip-specific styling and close-icon handling are
   * available on this count display.
   */
  @NonNull
  public final Chip countTotalQty;

  @NonNull
  public final LinearLayout customFieldList;

  @NonNull
  public final TextView dateResume;

  @NonNull
  public final TextView dateResumeLabel;

  @NonNull
  public final LinearLayout dateResumeLayout;

  @NonNull
  public final LinearLayout differencesLayout;

  /**
   * One of four text inputs. edtDifferenceReason, extraDataRW and refNumberValue are plain
   * EditText, while picNote is AppCompatEditText; all expose getText for reading what was typed.
   */
  @NonNull
  public final EditText edtDifferenceReason;

  @NonNull
  public final TextView email;

  /**
   * Two separate ExpandableListView instances of the same type. Nothing here attaches an adapter
   * or says which data each shows, so code must pick the right field by name.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ExpandableListView expandableListView2;

  @NonNull
  public final EditText extraDataRW;

  @NonNull
  public final LinearLayout filterClear;

  @NonNull
  public final LinearLayout filterInStock;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final LinearLayout filterNotOnCart;

  @NonNull
  public final RelativeLayout globalLeftView;

  @NonNull
  public final RelativeLayout headerResume;

  @NonNull
  public final ImageView hideDetail;

  @NonNull
  public final ImageView iconCategories;

  @NonNull
  public final MaterialButton iconFilter;

  @NonNull
  public final RelativeLayout iconReceived;

  @NonNull
  public final ImageView iconReceived2;

  @NonNull
  public final MaterialButton iconSort;

  @NonNull
  public final ImageView iconVI;

  @NonNull
  public final RelativeLayout iconVendorItems;

  @NonNull
  public final ImageView iconWeight;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView labelGS128;

  @NonNull
  public final LinearLayout labelsTop;

  @NonNull
  public final TextView lastPODate;

  @NonNull
  public final RelativeLayout layoutDetailRandomWeight;

  @NonNull
  public final RelativeLayout layoutFootDetailRW;

  @NonNull
  public final LinearLayout layoutFormRW;

  @NonNull
  public final RelativeLayout layoutHeaderDetailRW;

  @NonNull
  public final TextView lblIconVI;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblReceived2;

  @NonNull
  public final TextView lblTitleFilter;

  @NonNull
  public final TextView lblTitleReason;

  @NonNull
  public final TextView lblTitleSort;

  @NonNull
  public final LinearLayout listLayoutRW;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView locationDetailValue;

  @NonNull
  public final LinearLayout menuTabs;

  @NonNull
  public final TextView nameProductRW;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final TextView packSizeLabel;

  @NonNull
  public final LinearLayout packSizeLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final AppCompatEditText picNote;

  @NonNull
  public final TextView poQty;

  @NonNull
  public final TextView poQtyReceived;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RelativeLayout qtyLayoutDetail;

  @NonNull
  public final TextView qtyPickedRW;

  @NonNull
  public final TextView qtyRW;

  @NonNull
  public final TextView qtyReceived;

  @NonNull
  public final TextView qtyReceivedValueDetail;

  @NonNull
  public final LinearLayout reasonSelector;

  @NonNull
  public final RelativeLayout reasonSelectorView;

  /**
   * One of three RecyclerViews: recyclerReceived, recyclerSummary and recyclerVendorItems. This
   * class assigns no adapter or layout manager to any of them, so the owning code supplies
   * whatever they need before items appear.
   */
  @NonNull
  public final RecyclerView recyclerReceived;

  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final RecyclerView recyclerVendorItems;

  @NonNull
  public final TextView refNumberText;

  @NonNull
  public final EditText refNumberValue;

  @NonNull
  public final TextView referenceResume;

  @NonNull
  public final LinearLayout rightMenuReceive;

  @NonNull
  public final MaterialButton scanIconReceive;

  /**
   * A ZXingScannerView from the me.dm7 barcode scanner library. This class neither starts nor
   * stops the camera preview, so the owner must drive that in step with its own lifecycle.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ScrollView scrollViewListRW;

  @NonNull
  public final ScrollView scrollviewSummaryList;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView, so query listeners must use
   * the appcompat listener interfaces.
   */
  @NonNull
  public final SearchView searchReceive;

  /**
   * A SignatureView from the kyanogen signature library. Its content lives only in the view, so
   * anything that must outlive the screen has to be read out by the owner.
   */
  @NonNull
  public final SignatureView sign;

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
  public final RelativeLayout summaryFooter;

  @NonNull
  public final View tabIndicatorCate;

  @NonNull
  public final View tabIndicatorInfo;

  @NonNull
  public final View tabIndicatorReceived;

  @NonNull
  public final View tabIndicatorVItems;

  @NonNull
  public final ImageView takePic;

  @NonNull
  public final RelativeLayout takePicLayout;

  @NonNull
  public final TextView takePicText;

  @NonNull
  public final LinearLayout titleFilter;

  @NonNull
  public final TextView titleInventory;

  @NonNull
  public final RelativeLayout titleReason;

  @NonNull
  public final LinearLayout titleSort;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView totalQtyLabel;

  @NonNull
  public final LinearLayout totalQtyLayout;

  @NonNull
  public final TextView totalQtyValue;

  @NonNull
  public final TextView totalRW;

  @NonNull
  public final TextView totalWeightRW;

  @NonNull
  public final TextView tvDifferenceReason;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final TextView warehouseName;

  @NonNull
  public final TextView whFromResume;

  @NonNull
  public final TextView whFromResumeLabel;

  @NonNull
  public final LinearLayout whFromResumeLayout;

  /**
   * Takes the binding component, root view and local field count for ViewDataBinding, then one
   * view per field in exactly the field order. Many parameters share a type (TextView,
   * LinearLayout, RelativeLayout), so passing two in swapped order would still compile but would
   * bind the wrong widget to a field.
   */
  protected FragmentReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Approve, MaterialButton ApproveSummary, TextView ClearSign, TextView DoneSign,
      View ItemDetailLayout, TextView LocationText, RelativeLayout ResumeView,
      MaterialButton SignSummary, RelativeLayout SignatureLayout, TextView UMDetailValue,
      TextView UMText, TextView WarehouseNameValue, TextView accountId, TextView accountName,
      RelativeLayout addRWBtn, TextView address, MaterialButton backButton,
      ImageView backCategoryChild, TextView badgeCountReceived, TextView badgeCountVItems,
      RelativeLayout baseReceiveDetail, TextView binLocationRW, TextView btnAddDetail,
      LinearLayout btnCategories, LinearLayout btnInfo, TextView btnLessDetail, AppCompatButton btnRW,
      TextView btnSummary, LinearLayout buttonsBottom, LinearLayout categoriesChildLayout,
      RelativeLayout categoriesLayout, TextView category, TextView categorySelected,
      ImageView clearDifferenceReason, ImageButton closeLayoutDetailRW,
      ImageView closeReasonSelectorView, LinearLayout closeSummary, TextView codeProductRW,
      Chip countTotalQty, LinearLayout customFieldList, TextView dateResume, TextView dateResumeLabel,
      LinearLayout dateResumeLayout, LinearLayout differencesLayout, EditText edtDifferenceReason,
      TextView email, ExpandableListView expandableListView, ExpandableListView expandableListView2,
      EditText extraDataRW, LinearLayout filterClear, LinearLayout filterInStock,
      RelativeLayout filterLayout, LinearLayout filterNotOnCart, RelativeLayout globalLeftView,
      RelativeLayout headerResume, ImageView hideDetail, ImageView iconCategories,
      MaterialButton iconFilter, RelativeLayout iconReceived, ImageView iconReceived2,
      MaterialButton iconSort, ImageView iconVI, RelativeLayout iconVendorItems,
      ImageView iconWeight, ImageView imgInfo, View infoLayout, TextView itemCode, TextView itemName,
      TextView labelGS128, LinearLayout labelsTop, TextView lastPODate,
      RelativeLayout layoutDetailRandomWeight, RelativeLayout layoutFootDetailRW,
      LinearLayout layoutFormRW, RelativeLayout layoutHeaderDetailRW, TextView lblIconVI,
      TextView lblInfo, TextView lblReceived2, TextView lblTitleFilter, TextView lblTitleReason,
      TextView lblTitleSort, LinearLayout listLayoutRW, TextView loadingText,
      RelativeLayout loadingView, TextView locationDetailValue, LinearLayout menuTabs,
      TextView nameProductRW, TextView packSize, TextView packSizeLabel, LinearLayout packSizeLayout,
      TextView phone, AppCompatEditText picNote, TextView poQty, TextView poQtyReceived,
      ProgressBar progressBarCyclic, RelativeLayout qtyLayoutDetail, TextView qtyPickedRW,
      TextView qtyRW, TextView qtyReceived, TextView qtyReceivedValueDetail,
      LinearLayout reasonSelector, RelativeLayout reasonSelectorView,
      RecyclerView recyclerReceived, RecyclerView recyclerSummary, RecyclerView recyclerVendorItems,
      TextView refNumberText, EditText refNumberValue, TextView referenceResume,
      LinearLayout rightMenuReceive, MaterialButton scanIconReceive, ZXingScannerView scannerView,
      ScrollView scrollViewListRW, ScrollView scrollviewSummaryList, SearchView searchReceive,
      SignatureView sign, LinearLayout sortClear, LinearLayout sortCode, LinearLayout sortGroup,
      RelativeLayout sortLayout, LinearLayout sortName, RelativeLayout summaryFooter,
      View tabIndicatorCate, View tabIndicatorInfo, View tabIndicatorReceived,
      View tabIndicatorVItems, ImageView takePic, RelativeLayout takePicLayout,
      TextView takePicText, LinearLayout titleFilter, TextView titleInventory,
      RelativeLayout titleReason, LinearLayout titleSort, RelativeLayout topMenu,
      RelativeLayout topView, TextView totalQtyLabel, LinearLayout totalQtyLayout,
      TextView totalQtyValue, TextView totalRW, TextView totalWeightRW, TextView tvDifferenceReason,
      TextView tvNote, TextView upcCode, TextView warehouseName, TextView whFromResume,
      TextView whFromResumeLabel, LinearLayout whFromResumeLayout) {
    // Must come first, as Java requires. ViewDataBinding keeps the root view and component, and
    // uses the count for the observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores a reference only; the views stay part of the inflated hierarchy. A
    // binding kept after its view is destroyed therefore still keeps every one of these views
    // reachable, so the owner should drop it at that point.
    this.Approve = Approve;
    this.ApproveSummary = ApproveSummary;
    this.ClearSign = ClearSign;
    this.DoneSign = DoneSign;
    this.ItemDetailLayout = ItemDetailLayout;
    this.LocationText = LocationText;
    this.ResumeView = ResumeView;
    this.SignSummary = SignSummary;
    this.SignatureLayout = SignatureLayout;
    this.UMDetailValue = UMDetailValue;
    this.UMText = UMText;
    this.WarehouseNameValue = WarehouseNameValue;
    this.accountId = accountId;
    this.accountName = accountName;
    this.addRWBtn = addRWBtn;
    this.address = address;
    this.backButton = backButton;
    this.backCategoryChild = backCategoryChild;
    this.badgeCountReceived = badgeCountReceived;
    this.badgeCountVItems = badgeCountVItems;
    this.baseReceiveDetail = baseReceiveDetail;
    this.binLocationRW = binLocationRW;
    this.btnAddDetail = btnAddDetail;
    this.btnCategories = btnCategories;
    this.btnInfo = btnInfo;
    this.btnLessDetail = btnLessDetail;
    this.btnRW = btnRW;
    this.btnSummary = btnSummary;
    this.buttonsBottom = buttonsBottom;
    this.categoriesChildLayout = categoriesChildLayout;
    this.categoriesLayout = categoriesLayout;
    this.category = category;
    this.categorySelected = categorySelected;
    this.clearDifferenceReason = clearDifferenceReason;
    this.closeLayoutDetailRW = closeLayoutDetailRW;
    this.closeReasonSelectorView = closeReasonSelectorView;
    this.closeSummary = closeSummary;
    this.codeProductRW = codeProductRW;
    this.countTotalQty = countTotalQty;
    this.customFieldList = customFieldList;
    this.dateResume = dateResume;
    this.dateResumeLabel = dateResumeLabel;
    this.dateResumeLayout = dateResumeLayout;
    this.differencesLayout = differencesLayout;
    this.edtDifferenceReason = edtDifferenceReason;
    this.email = email;
    this.expandableListView = expandableListView;
    this.expandableListView2 = expandableListView2;
    this.extraDataRW = extraDataRW;
    this.filterClear = filterClear;
    this.filterInStock = filterInStock;
    this.filterLayout = filterLayout;
    this.filterNotOnCart = filterNotOnCart;
    this.globalLeftView = globalLeftView;
    this.headerResume = headerResume;
    this.hideDetail = hideDetail;
    this.iconCategories = iconCategories;
    this.iconFilter = iconFilter;
    this.iconReceived = iconReceived;
    this.iconReceived2 = iconReceived2;
    this.iconSort = iconSort;
    this.iconVI = iconVI;
    this.iconVendorItems = iconVendorItems;
    this.iconWeight = iconWeight;
    this.imgInfo = imgInfo;
    this.infoLayout = infoLayout;
    this.itemCode = itemCode;
    this.itemName = itemName;
    this.labelGS128 = labelGS128;
    this.labelsTop = labelsTop;
    this.lastPODate = lastPODate;
    this.layoutDetailRandomWeight = layoutDetailRandomWeight;
    this.layoutFootDetailRW = layoutFootDetailRW;
    this.layoutFormRW = layoutFormRW;
    this.layoutHeaderDetailRW = layoutHeaderDetailRW;
    this.lblIconVI = lblIconVI;
    this.lblInfo = lblInfo;
    this.lblReceived2 = lblReceived2;
    this.lblTitleFilter = lblTitleFilter;
    this.lblTitleReason = lblTitleReason;
    this.lblTitleSort = lblTitleSort;
    this.listLayoutRW = listLayoutRW;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.locationDetailValue = locationDetailValue;
    this.menuTabs = menuTabs;
    this.nameProductRW = nameProductRW;
    this.packSize = packSize;
    this.packSizeLabel = packSizeLabel;
    this.packSizeLayout = packSizeLayout;
    this.phone = phone;
    this.picNote = picNote;
    this.poQty = poQty;
    this.poQtyReceived = poQtyReceived;
    this.progressBarCyclic = progressBarCyclic;
    this.qtyLayoutDetail = qtyLayoutDetail;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyRW = qtyRW;
    this.qtyReceived = qtyReceived;
    this.qtyReceivedValueDetail = qtyReceivedValueDetail;
    this.reasonSelector = reasonSelector;
    this.reasonSelectorView = reasonSelectorView;
    this.recyclerReceived = recyclerReceived;
    this.recyclerSummary = recyclerSummary;
    this.recyclerVendorItems = recyclerVendorItems;
    this.refNumberText = refNumberText;
    this.refNumberValue = refNumberValue;
    this.referenceResume = referenceResume;
    this.rightMenuReceive = rightMenuReceive;
    this.scanIconReceive = scanIconReceive;
    this.scannerView = scannerView;
    this.scrollViewListRW = scrollViewListRW;
    this.scrollviewSummaryList = scrollviewSummaryList;
    this.searchReceive = searchReceive;
    this.sign = sign;
    this.sortClear = sortClear;
    this.sortCode = sortCode;
    this.sortGroup = sortGroup;
    this.sortLayout = sortLayout;
    this.sortName = sortName;
    this.summaryFooter = summaryFooter;
    this.tabIndicatorCate = tabIndicatorCate;
    this.tabIndicatorInfo = tabIndicatorInfo;
    this.tabIndicatorReceived = tabIndicatorReceived;
    this.tabIndicatorVItems = tabIndicatorVItems;
    this.takePic = takePic;
    this.takePicLayout = takePicLayout;
    this.takePicText = takePicText;
    this.titleFilter = titleFilter;
    this.titleInventory = titleInventory;
    this.titleReason = titleReason;
    this.titleSort = titleSort;
    this.topMenu = topMenu;
    this.topView = topView;
    this.totalQtyLabel = totalQtyLabel;
    this.totalQtyLayout = totalQtyLayout;
    this.totalQtyValue = totalQtyValue;
    this.totalRW = totalRW;
    this.totalWeightRW = totalWeightRW;
    this.tvDifferenceReason = tvDifferenceReason;
    this.tvNote = tvNote;
    this.upcCode = upcCode;
    this.warehouseName = warehouseName;
    this.whFromResume = whFromResume;
    this.whFromResumeLabel = whFromResumeLabel;
    this.whFromResumeLayout = whFromResumeLayout;
  }

  /**
   * Supplies the default component and delegates to the four-argument overload. With attachToRoot
   * true, the inflated layout is added to root. With false, root only supplies layout parameters,
   * the usual choice in Fragment.onCreateView, where the fragment machinery adds the view itself.
   */
  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil, so
    // results match the other overloads whenever no component is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet it is where the three-argument overload ends up. Both inflate paths
   * that take a parent fix the layout id to R.layout.fragment_receive here and in the parentless
   * overload.
   */
  @NonNull
  @Deprecated
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The explicit type argument gives
    // the right return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<FragmentReceiveBinding>inflateInternal(
        inflater, R.layout.fragment_receive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, then delegates with the default component. The returned root has no
   * parent layout parameters applied, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which fixes root to null and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other overloads that take a component, and the end point of the
   * single-argument inflate.
   */
  @NonNull
  @Deprecated
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the layout_* attributes of the layout's top element
    // have no parent to resolve against until the caller attaches the view.
    return ViewDataBinding.<FragmentReceiveBinding>inflateInternal(
        inflater, R.layout.fragment_receive, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_receive, for example by a
   * LayoutInflater call outside this class, using the default component.
   */
  public static FragmentReceiveBinding bind(@NonNull View view) {
    // Delegates so that both bind overloads share one lookup keyed on the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other overloads that take an explicit component; the one-argument bind is
   * the entry point that reaches it.
   */
  @Deprecated
  public static FragmentReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast. The lookup is
    // keyed to R.layout.fragment_receive, so the view passed in should be the root of that layout.
    return (FragmentReceiveBinding)bind(component, view, R.layout.fragment_receive);
  }
}
