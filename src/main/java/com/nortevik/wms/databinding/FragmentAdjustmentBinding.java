/*
 * Holds typed references to the views of the fragment_adjustment layout so that callers can reach
 * each one without looking it up. A caller either inflates the layout through one of the inflate
 * overloads, which always end in bind, or passes an already inflated root straight to bind. bind
 * searches the root for every required id and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. When all views are found, bind hands them to the private
 * constructor. The root must be a FrameLayout and is stored twice: as the private root returned by
 * getRoot and as the public layoutMain field. No field changes after construction.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Meets the ViewBinding contract by returning the inflated root from getRoot. Every reference is
 * final and assigned once in the constructor, so an instance describes exactly one inflated view
 * tree, and a fresh inflation needs a fresh binding.
 */
public final class FragmentAdjustmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as layoutMain, because
   * bind passes the one cast root view into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is non-null because the constructor runs only after bind
   * has found the view. The declared type must match the class the layout creates at this id,
   * since the generic lookup result is cast to this type when it is assigned in bind.
   */
  @NonNull
  public final TextView UMDetailLabel;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appBarLayoutDetail;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomAppBar bottomAppBarDetail;

  @NonNull
  public final MaterialButton btnAddPhoto;

  @NonNull
  public final MaterialButton btnAdjustmentInfo;

  @NonNull
  public final MaterialButton btnItems;

  @NonNull
  public final MaterialButton btnStartApprove;

  @NonNull
  public final MaterialCardView cardForm;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final LinearLayout containerDiff;

  @NonNull
  public final LinearLayout containerNote;

  /**
   * A NestedScrollView from androidx.core, while scrollInfoItem further down is the platform
   * ScrollView. The two types differ, so code written against one cannot assume the API of the
   * other.
   */
  @NonNull
  public final NestedScrollView contentAdjustmentLayout;

  @NonNull
  public final RelativeLayout contentSummaryLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutDetail;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMain;

  @NonNull
  public final TextView defaultDiffLabel;

  @NonNull
  public final LinearLayout detailDiff;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imgTemperature;

  @NonNull
  public final ImageView itemLocationCodeIcon;

  @NonNull
  public final TextView itemLocationCodeLabel;

  /**
   * A RelativeLayout despite the Value suffix, so it has no getText of its own. The field declared
   * as an editable text view for the location code is tvItemLocationCode.
   */
  @NonNull
  public final RelativeLayout itemLocationCodeValue;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final TextView labelAddPicture;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutDetailInfoAdditional;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingUni;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final LinearLayout layoutInfoItem;

  @NonNull
  public final LinearLayout layoutInfoTemperature;

  /**
   * Not found by id like its neighbours. bind fills it with the root view itself, so it refers to
   * the same FrameLayout that getRoot returns, and a change made through one is seen through the
   * other.
   */
  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPropertiesInfo;

  @NonNull
  public final RelativeLayout layoutQty;

  /**
   * Declared MaterialCardView although it is named like a layout, so the view at this id must be a
   * MaterialCardView or a subclass, as with cardForm and cardHeader.
   */
  @NonNull
  public final MaterialCardView layoutQtyCasesAndUnits;

  @NonNull
  public final LinearLayout layoutQtyDetailAdditional;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayoutCompat layoutSearchComponent;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final RelativeLayout menuTabs;

  /**
   * Declared AppCompatTextView rather than TextView, so the view found at this id must be an
   * AppCompatTextView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView newQty;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noteTextDetail;

  @NonNull
  public final TextInputLayout noteTextInputLayout;

  @NonNull
  public final TextInputLayout noteTextInputLayoutDetail;

  @NonNull
  public final EditText noteValue;

  @NonNull
  public final EditText noteValueDetail;

  @NonNull
  public final MaterialButton optionDiff;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final RelativeLayout qtyValueCaseLayout;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final RelativeLayout qtyValueUnitLayout;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter and no layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final LinearLayout refNumberLayout;

  @NonNull
  public final TextView refNumberText;

  @NonNull
  public final TextInputLayout referenceTextInputLayout;

  @NonNull
  public final EditText referenceValue;

  /**
   * The barcode scanner view from the ZXing-based library. This class only finds and stores it,
   * and nothing here starts or stops the scanner.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ScrollView scrollInfoItem;

  /**
   * Typed as the appcompat SearchView, matching the import, not as the platform
   * android.widget.SearchView. The two classes are unrelated, so the view at this id must be the
   * appcompat one.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final LinearLayout tabMainReceive;

  @NonNull
  public final RelativeLayout tabNavigator;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialToolbar toolbarDetail;

  @NonNull
  public final TextView tvCountItems;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvItemCode;

  /**
   * Despite the tv prefix it shares with the TextView fields around it, this field is declared
   * EditText. Code using it gets an editable field whose getText returns an Editable.
   */
  @NonNull
  public final EditText tvItemLocationCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityPicked;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  @NonNull
  public final LinearLayout warehouseLayout;

  @NonNull
  public final TextView warehouseName;

  @NonNull
  public final TextInputLayout warehouseNameTextInputLayout;

  @NonNull
  public final EditText warehouseNameValue;

  /**
   * Private, so bind is the only way to build an instance. The constructor does no checks of its
   * own and relies on bind having already confirmed that every argument is non-null.
   */
  private FragmentAdjustmentBinding(@NonNull FrameLayout rootView, @NonNull TextView UMDetailLabel,
      @NonNull MaterialButton addBtn, @NonNull AppBarLayout appBarLayout,
      @NonNull AppBarLayout appBarLayoutDetail, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomAppBar bottomAppBarDetail, @NonNull MaterialButton btnAddPhoto,
      @NonNull MaterialButton btnAdjustmentInfo, @NonNull MaterialButton btnItems,
      @NonNull MaterialButton btnStartApprove, @NonNull MaterialCardView cardForm,
      @NonNull MaterialCardView cardHeader, @NonNull LinearLayout containerDiff,
      @NonNull LinearLayout containerNote, @NonNull NestedScrollView contentAdjustmentLayout,
      @NonNull RelativeLayout contentSummaryLayout,
      @NonNull CoordinatorLayout coordinatorLayoutDetail,
      @NonNull CoordinatorLayout coordinatorLayoutMain, @NonNull TextView defaultDiffLabel,
      @NonNull LinearLayout detailDiff, @NonNull ImageView imageItem,
      @NonNull ImageView imgTemperature, @NonNull ImageView itemLocationCodeIcon,
      @NonNull TextView itemLocationCodeLabel, @NonNull RelativeLayout itemLocationCodeValue,
      @NonNull ImageView ivItemNote, @NonNull TextView labelAddPicture,
      @NonNull LinearLayout layoutDetail, @NonNull RelativeLayout layoutDetailInfo,
      @NonNull LinearLayout layoutDetailInfoAdditional,
      @NonNull LinearLayout layoutDetailInfoTrackingUni,
      @NonNull RelativeLayout layoutInfoFullScreen, @NonNull LinearLayout layoutInfoItem,
      @NonNull LinearLayout layoutInfoTemperature, @NonNull FrameLayout layoutMain,
      @NonNull LinearLayout layoutPhoto, @NonNull LinearLayout layoutPropertiesInfo,
      @NonNull RelativeLayout layoutQty, @NonNull MaterialCardView layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyDetailAdditional, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull RelativeLayout layoutSearch,
      @NonNull LinearLayoutCompat layoutSearchComponent, @NonNull MaterialButton lessBtn,
      @NonNull RelativeLayout menuTabs, @NonNull AppCompatTextView newQty,
      @NonNull MaterialButton nextItem, @NonNull LinearLayout noteLayout,
      @NonNull TextView noteText, @NonNull TextView noteTextDetail,
      @NonNull TextInputLayout noteTextInputLayout,
      @NonNull TextInputLayout noteTextInputLayoutDetail, @NonNull EditText noteValue,
      @NonNull EditText noteValueDetail, @NonNull MaterialButton optionDiff,
      @NonNull MaterialButton previoItem, @NonNull TextView qtyValueCase,
      @NonNull RelativeLayout qtyValueCaseLayout, @NonNull TextView qtyValueUnit,
      @NonNull RelativeLayout qtyValueUnitLayout, @NonNull RecyclerView recyclerViewItems,
      @NonNull LinearLayout refNumberLayout, @NonNull TextView refNumberText,
      @NonNull TextInputLayout referenceTextInputLayout, @NonNull EditText referenceValue,
      @NonNull ZXingScannerView scannerView, @NonNull ScrollView scrollInfoItem,
      @NonNull SearchView search, @NonNull LinearLayout tabMainReceive,
      @NonNull RelativeLayout tabNavigator, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar toolbarDetail,
      @NonNull TextView tvCountItems, @NonNull TextView tvGroup, @NonNull TextView tvItemCode,
      @NonNull EditText tvItemLocationCode, @NonNull TextView tvItemName, @NonNull TextView tvQty,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityPicked,
      @NonNull TextView tvTemperature, @NonNull TextView tvUM, @NonNull TextView tvUpcCode,
      @NonNull LinearLayout warehouseLayout, @NonNull TextView warehouseName,
      @NonNull TextInputLayout warehouseNameTextInputLayout, @NonNull EditText warehouseNameValue) {
    // rootView is the root that bind cast to FrameLayout; the same reference arrives again as
    // layoutMain further down the parameter list.
    this.rootView = rootView;
    this.UMDetailLabel = UMDetailLabel;
    this.addBtn = addBtn;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutDetail = appBarLayoutDetail;
    this.bottomAppBar = bottomAppBar;
    this.bottomAppBarDetail = bottomAppBarDetail;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAdjustmentInfo = btnAdjustmentInfo;
    this.btnItems = btnItems;
    this.btnStartApprove = btnStartApprove;
    this.cardForm = cardForm;
    this.cardHeader = cardHeader;
    this.containerDiff = containerDiff;
    this.containerNote = containerNote;
    this.contentAdjustmentLayout = contentAdjustmentLayout;
    this.contentSummaryLayout = contentSummaryLayout;
    this.coordinatorLayoutDetail = coordinatorLayoutDetail;
    this.coordinatorLayoutMain = coordinatorLayoutMain;
    this.defaultDiffLabel = defaultDiffLabel;
    this.detailDiff = detailDiff;
    this.imageItem = imageItem;
    this.imgTemperature = imgTemperature;
    this.itemLocationCodeIcon = itemLocationCodeIcon;
    this.itemLocationCodeLabel = itemLocationCodeLabel;
    this.itemLocationCodeValue = itemLocationCodeValue;
    this.ivItemNote = ivItemNote;
    this.labelAddPicture = labelAddPicture;
    this.layoutDetail = layoutDetail;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailInfoAdditional = layoutDetailInfoAdditional;
    this.layoutDetailInfoTrackingUni = layoutDetailInfoTrackingUni;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoItem = layoutInfoItem;
    this.layoutInfoTemperature = layoutInfoTemperature;
    this.layoutMain = layoutMain;
    this.layoutPhoto = layoutPhoto;
    this.layoutPropertiesInfo = layoutPropertiesInfo;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyDetailAdditional = layoutQtyDetailAdditional;
    this.layoutQtyGlobal = layoutQtyGlobal;
    this.layoutSearch = layoutSearch;
    this.layoutSearchComponent = layoutSearchComponent;
    this.lessBtn = lessBtn;
    this.menuTabs = menuTabs;
    this.newQty = newQty;
    this.nextItem = nextItem;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
    this.noteTextDetail = noteTextDetail;
    this.noteTextInputLayout = noteTextInputLayout;
    this.noteTextInputLayoutDetail = noteTextInputLayoutDetail;
    this.noteValue = noteValue;
    this.noteValueDetail = noteValueDetail;
    this.optionDiff = optionDiff;
    this.previoItem = previoItem;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueCaseLayout = qtyValueCaseLayout;
    this.qtyValueUnit = qtyValueUnit;
    this.qtyValueUnitLayout = qtyValueUnitLayout;
    this.recyclerViewItems = recyclerViewItems;
    this.refNumberLayout = refNumberLayout;
    this.refNumberText = refNumberText;
    this.referenceTextInputLayout = referenceTextInputLayout;
    this.referenceValue = referenceValue;
    this.scannerView = scannerView;
    this.scrollInfoItem = scrollInfoItem;
    this.search = search;
    this.tabMainReceive = tabMainReceive;
    this.tabNavigator = tabNavigator;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDetail = toolbarDetail;
    this.tvCountItems = tvCountItems;
    this.tvGroup = tvGroup;
    this.tvItemCode = tvItemCode;
    this.tvItemLocationCode = tvItemLocationCode;
    this.tvItemName = tvItemName;
    this.tvQty = tvQty;
    this.tvQuantity = tvQuantity;
    this.tvQuantityPicked = tvQuantityPicked;
    this.tvTemperature = tvTemperature;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
    this.warehouseLayout = warehouseLayout;
    this.warehouseName = warehouseName;
    this.warehouseNameTextInputLayout = warehouseNameTextInputLayout;
    this.warehouseNameValue = warehouseNameValue;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout. This holds because bind
   * cast the root to FrameLayout before it constructed the instance.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is inflated detached, so layout_ attributes on the
   * root element that need a parent's LayoutParams are not applied. The caller must attach the
   * view returned by getRoot itself.
   */
  @NonNull
  public static FragmentAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the code calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asked to attach. With attach set,
    // LayoutInflater returns the parent rather than the layout's own root, and bind needs that
    // root. Passing the parent still lets the inflater build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_adjustment, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attaching during inflation, while root
      // keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached. If a required id is absent, the exception
    // from bind propagates out of this method. With attachToParent true, the root has already been
    // added to parent by then.
    return bind(root);
  }

  /**
   * Builds a binding from a root that is already inflated. The root must be a FrameLayout and must
   * contain every id looked up below. Lookups run in the fixed order written here, so when several
   * views are missing only the first one checked is reported. For example, if noteText and title
   * were both absent, the message would name noteText because it is looked up earlier.
   */
  @NonNull
  public static FragmentAdjustmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labeled block rather than a loop. The only normal way out is the return at its end, so
    // leaving it by break always means that the value in id was not found. The label shares the
    // name missingId with the String declared after the block; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.UMDetailLabel;
      // findChildViewById searches the tree under rootView for the id and returns null when
      // nothing matches. The result type is inferred from the variable, so a view of the wrong
      // class throws a ClassCastException at this assignment instead of returning null.
      TextView UMDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (UMDetailLabel == null) {
        break missingId;
      }

      // Lookups follow the same name order as the fields, which sorts uppercase before lowercase.
      // That is why UMDetailLabel comes before addBtn, and why layoutMain falls between
      // layoutInfoTemperature and layoutPhoto.
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayoutDetail;
      AppBarLayout appBarLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutDetail == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomAppBarDetail;
      BottomAppBar bottomAppBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarDetail == null) {
        break missingId;
      }

      id = R.id.btnAddPhoto;
      MaterialButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnAdjustmentInfo;
      MaterialButton btnAdjustmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustmentInfo == null) {
        break missingId;
      }

      id = R.id.btnItems;
      MaterialButton btnItems = ViewBindings.findChildViewById(rootView, id);
      if (btnItems == null) {
        break missingId;
      }

      id = R.id.btnStartApprove;
      MaterialButton btnStartApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnStartApprove == null) {
        break missingId;
      }

      id = R.id.cardForm;
      MaterialCardView cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.containerDiff;
      LinearLayout containerDiff = ViewBindings.findChildViewById(rootView, id);
      if (containerDiff == null) {
        break missingId;
      }

      id = R.id.containerNote;
      LinearLayout containerNote = ViewBindings.findChildViewById(rootView, id);
      if (containerNote == null) {
        break missingId;
      }

      id = R.id.contentAdjustmentLayout;
      NestedScrollView contentAdjustmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentAdjustmentLayout == null) {
        break missingId;
      }

      id = R.id.contentSummaryLayout;
      RelativeLayout contentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentSummaryLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutDetail;
      CoordinatorLayout coordinatorLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutDetail == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutMain;
      CoordinatorLayout coordinatorLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutMain == null) {
        break missingId;
      }

      id = R.id.defaultDiffLabel;
      TextView defaultDiffLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultDiffLabel == null) {
        break missingId;
      }

      id = R.id.detailDiff;
      LinearLayout detailDiff = ViewBindings.findChildViewById(rootView, id);
      if (detailDiff == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.imgTemperature;
      ImageView imgTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imgTemperature == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeIcon;
      ImageView itemLocationCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeIcon == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeLabel;
      TextView itemLocationCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeLabel == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeValue;
      RelativeLayout itemLocationCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeValue == null) {
        break missingId;
      }

      id = R.id.ivItemNote;
      ImageView ivItemNote = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNote == null) {
        break missingId;
      }

      id = R.id.labelAddPicture;
      TextView labelAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (labelAddPicture == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      RelativeLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoAdditional;
      LinearLayout layoutDetailInfoAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoAdditional == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoTrackingUni;
      LinearLayout layoutDetailInfoTrackingUni = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoTrackingUni == null) {
        break missingId;
      }

      id = R.id.layoutInfoFullScreen;
      RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutInfoItem;
      LinearLayout layoutInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoItem == null) {
        break missingId;
      }

      id = R.id.layoutInfoTemperature;
      LinearLayout layoutInfoTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTemperature == null) {
        break missingId;
      }

      // The root itself is used for layoutMain without a lookup, and id is not updated. If
      // rootView is not a FrameLayout, this cast throws a ClassCastException directly instead of
      // producing the missing-view message, and every lookup above has already succeeded by that
      // point.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.layoutPhoto;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPropertiesInfo;
      LinearLayout layoutPropertiesInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPropertiesInfo == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      MaterialCardView layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnits == null) {
        break missingId;
      }

      id = R.id.layoutQtyDetailAdditional;
      LinearLayout layoutQtyDetailAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyDetailAdditional == null) {
        break missingId;
      }

      id = R.id.layoutQtyGlobal;
      RelativeLayout layoutQtyGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyGlobal == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchComponent;
      LinearLayoutCompat layoutSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchComponent == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.menuTabs;
      RelativeLayout menuTabs = ViewBindings.findChildViewById(rootView, id);
      if (menuTabs == null) {
        break missingId;
      }

      id = R.id.newQty;
      AppCompatTextView newQty = ViewBindings.findChildViewById(rootView, id);
      if (newQty == null) {
        break missingId;
      }

      id = R.id.nextItem;
      MaterialButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.noteTextDetail;
      TextView noteTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (noteTextDetail == null) {
        break missingId;
      }

      id = R.id.noteTextInputLayout;
      TextInputLayout noteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
        break missingId;
      }

      id = R.id.noteTextInputLayoutDetail;
      TextInputLayout noteTextInputLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayoutDetail == null) {
        break missingId;
      }

      id = R.id.noteValue;
      EditText noteValue = ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.noteValueDetail;
      EditText noteValueDetail = ViewBindings.findChildViewById(rootView, id);
      if (noteValueDetail == null) {
        break missingId;
      }

      id = R.id.optionDiff;
      MaterialButton optionDiff = ViewBindings.findChildViewById(rootView, id);
      if (optionDiff == null) {
        break missingId;
      }

      id = R.id.previoItem;
      MaterialButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueCaseLayout;
      RelativeLayout qtyValueCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCaseLayout == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.qtyValueUnitLayout;
      RelativeLayout qtyValueUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnitLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.refNumberLayout;
      LinearLayout refNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (refNumberLayout == null) {
        break missingId;
      }

      id = R.id.refNumberText;
      TextView refNumberText = ViewBindings.findChildViewById(rootView, id);
      if (refNumberText == null) {
        break missingId;
      }

      id = R.id.referenceTextInputLayout;
      TextInputLayout referenceTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceTextInputLayout == null) {
        break missingId;
      }

      id = R.id.referenceValue;
      EditText referenceValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceValue == null) {
        break missingId;
      }

      // The scanner is looked up like any other view. Only its presence and class are checked
      // here; no scanner state is touched.
      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.scrollInfoItem;
      ScrollView scrollInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfoItem == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabMainReceive;
      LinearLayout tabMainReceive = ViewBindings.findChildViewById(rootView, id);
      if (tabMainReceive == null) {
        break missingId;
      }

      id = R.id.tabNavigator;
      RelativeLayout tabNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDetail;
      MaterialToolbar toolbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetail == null) {
        break missingId;
      }

      id = R.id.tvCountItems;
      TextView tvCountItems = ViewBindings.findChildViewById(rootView, id);
      if (tvCountItems == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      // Assigned to an EditText variable although named like the TextView lookups nearby, so a
      // plain TextView at this id fails with a ClassCastException rather than a break.
      id = R.id.tvItemLocationCode;
      EditText tvItemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocationCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityPicked;
      TextView tvQuantityPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPicked == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvUM;
      TextView tvUM = ViewBindings.findChildViewById(rootView, id);
      if (tvUM == null) {
        break missingId;
      }

      id = R.id.tvUpcCode;
      TextView tvUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcCode == null) {
        break missingId;
      }

      id = R.id.warehouseLayout;
      LinearLayout warehouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLayout == null) {
        break missingId;
      }

      id = R.id.warehouseName;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      id = R.id.warehouseNameTextInputLayout;
      TextInputLayout warehouseNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseNameTextInputLayout == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every required id was found and control reaches
      // the return below.
      id = R.id.warehouseNameValue;
      EditText warehouseNameValue = ViewBindings.findChildViewById(rootView, id);
      if (warehouseNameValue == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, such as the long runs of TextView and
      // LinearLayout. If two same-typed arguments were swapped here, the code would still compile
      // and silently bind the wrong views. The cast of rootView repeats the one that produced
      // layoutMain, so both slots receive the same reference.
      return new FragmentAdjustmentBinding((FrameLayout) rootView, UMDetailLabel, addBtn,
          appBarLayout, appBarLayoutDetail, bottomAppBar, bottomAppBarDetail, btnAddPhoto,
          btnAdjustmentInfo, btnItems, btnStartApprove, cardForm, cardHeader, containerDiff,
          containerNote, contentAdjustmentLayout, contentSummaryLayout, coordinatorLayoutDetail,
          coordinatorLayoutMain, defaultDiffLabel, detailDiff, imageItem, imgTemperature,
          itemLocationCodeIcon, itemLocationCodeLabel, itemLocationCodeValue, ivItemNote,
          labelAddPicture, layoutDetail, layoutDetailInfo, layoutDetailInfoAdditional,
          layoutDetailInfoTrackingUni, layoutInfoFullScreen, layoutInfoItem, layoutInfoTemperature,
          layoutMain, layoutPhoto, layoutPropertiesInfo, layoutQty, layoutQtyCasesAndUnits,
          layoutQtyDetailAdditional, layoutQtyGlobal, layoutSearch, layoutSearchComponent, lessBtn,
          menuTabs, newQty, nextItem, noteLayout, noteText, noteTextDetail, noteTextInputLayout,
          noteTextInputLayoutDetail, noteValue, noteValueDetail, optionDiff, previoItem,
          qtyValueCase, qtyValueCaseLayout, qtyValueUnit, qtyValueUnitLayout, recyclerViewItems,
          refNumberLayout, refNumberText, referenceTextInputLayout, referenceValue, scannerView,
          scrollInfoItem, search, tabMainReceive, tabNavigator, title, toolbar, toolbarDetail,
          tvCountItems, tvGroup, tvItemCode, tvItemLocationCode, tvItemName, tvQty, tvQuantity,
          tvQuantityPicked, tvTemperature, tvUM, tvUpcCode, warehouseLayout, warehouseName,
          warehouseNameTextInputLayout, warehouseNameValue);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName turns that id into the package:type/entry form, so a missing title would
    // produce a message ending in the app's package name followed by :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never receive an instance with a
    // null field. The exception type is NullPointerException, so any catch site must expect that
    // type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
