/*
 * Builds the fragment_pick_and_pack view tree, or takes one a caller already holds, and turns it
 * into one object whose final fields point at the widgets inside it. The inflate overloads create
 * the tree and pass its root to bind. bind looks up each id in a fixed order, keeps each match in
 * a local variable and hands them all to the private constructor. An instance therefore exists
 * only after every lookup has succeeded. The first lookup that comes back empty ends the call with
 * a NullPointerException that names that id, so no caller ever holds a half-filled binding.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * All fields are final and set once in a private constructor, so bind is the one way to obtain an
 * instance. After construction the object does no work of its own and only holds references into
 * the view tree it was built from.
 */
public final class FragmentPickAndPackBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it with the view it was given, cast to
   * RelativeLayout. basePickTicket holds that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind checks this id first. If the layout lacks it, the error names this id even when later ids
   * are missing too.
   */
  @NonNull
  public final TextView UMDetailLabel;

  /**
   * Declared as AppCompatButton, so the layout entry may be that class or any subclass such as
   * MaterialButton. A plain android.widget.Button carrying this id would pass the null check but
   * fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final RelativeLayout addRWBtn;

  /**
   * Must be a MaterialButton or a subclass. Any other button class with this id stops bind with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final MaterialButton barCode;

  /**
   * Not looked up by id: bind stores the root view itself here. This field and getRoot return one
   * and the same RelativeLayout, so a change made through either shows on the same view.
   */
  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final TextView binLocationRW;

  /**
   * Container fields such as this one are tied to their layout class. Changing the element in the
   * layout to another ViewGroup type, for example a FrameLayout, makes bind throw
   * ClassCastException until the field type here changes with it.
   */
  @NonNull
  public final LinearLayout boxSelector;

  @NonNull
  public final RelativeLayout boxSelectorView;

  @NonNull
  public final TextView boxText;

  /**
   * Typed as ImageView, so an ImageButton with this id also passes, because ImageButton extends
   * ImageView. Only ImageView methods are reachable without a cast.
   */
  @NonNull
  public final ImageView btnAddBox;

  /**
   * Same typing rule as btnAddBox: any ImageView subclass with this id is accepted.
   */
  @NonNull
  public final ImageView btnAddBoxDetail;

  @NonNull
  public final AppCompatButton btnRW;

  @NonNull
  public final MaterialButton camera;

  @NonNull
  public final ImageView closeImageNameFull;

  /**
   * Must be an ImageButton or a subclass. A plain ImageView with this id fails the cast in bind
   * even though btnAddBox accepts one.
   */
  @NonNull
  public final ImageButton closeLayoutDetailRW;

  @NonNull
  public final TextView codeProductRW;

  /**
   * Typed only as TextView, so the layout may use a TextView or any subclass, Button included,
   * without changing bind. Code here sees only TextView methods unless it casts.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout customFieldList;

  /**
   * An EditText, so its text can be read through getText as an Editable. TextInputEditText also
   * qualifies because it extends EditText.
   */
  @NonNull
  public final EditText edtBox;

  /**
   * Narrower than edtBox: the layout entry must be the material TextInputEditText or a subclass,
   * and a plain EditText here fails the cast.
   */
  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final EditText extraDataRW;

  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final ImageView iconWeight;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imageNameFull;

  @NonNull
  public final MaterialButton imgAdd;

  @NonNull
  public final MaterialButton imgBackPick;

  @NonNull
  public final ImageView imgTemperature;

  @NonNull
  public final ImageView indicatorBin;

  @NonNull
  public final ImageView itemLocationCodeIcon;

  @NonNull
  public final TextView itemLocationCodeLabel;

  @NonNull
  public final RelativeLayout itemLocationCodeValue;

  @NonNull
  public final RelativeLayout itemOrderLabelValue;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final TextView labelGS128;

  @NonNull
  public final TextView labelTotalRW;

  @NonNull
  public final LinearLayout layoutBox;

  @NonNull
  public final RelativeLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutDetailInfoAdditional;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingUni;

  @NonNull
  public final RelativeLayout layoutDetailRandomWeigh;

  @NonNull
  public final RelativeLayout layoutFootDetailRW;

  @NonNull
  public final LinearLayout layoutFormRW;

  @NonNull
  public final RelativeLayout layoutHeaderDetailRW;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final LinearLayout layoutInfoItem;

  @NonNull
  public final LinearLayout layoutInfoTemperature;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNamePickTicket;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutOptionsSync;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final LinearLayout layoutQtyDetailAdditional;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final LinearLayout layoutQtyInfo;

  @NonNull
  public final LinearLayout layoutRandomWeight;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView lblTitleLocation;

  @NonNull
  public final AppCompatButton lessBtn;

  /**
   * Typed as plain View, so any widget carrying this id passes bind. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View lineAfterLayoutSearch;

  @NonNull
  public final LinearLayout listLayoutRW;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView nameProductRW;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final TextView optionCommitted;

  @NonNull
  public final TextView optionFinished;

  @NonNull
  public final TextView optionHold;

  @NonNull
  public final MaterialButton previoItem;

  /**
   * The field name drops the underscore of its resource id, progressBar_cyclic. Search the layout
   * for that id, not for the field name.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView qtyPickedRW;

  @NonNull
  public final TextView qtyRW;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView or on
   * recyclerPickItems. Whatever either needs must come from the layout attributes or from the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerItemsBox;

  @NonNull
  public final RecyclerView recyclerPickItems;

  /**
   * Must be the ZXingScannerView class from the me.dm7 barcodescanner library or a subclass of it.
   * bind only finds and casts the view and starts nothing on it.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * An android.widget.ScrollView, as are scrollViewBox and scrollViewListRW. A NestedScrollView
   * with one of these ids fails the cast, because it extends FrameLayout rather than ScrollView.
   */
  @NonNull
  public final ScrollView scrollInfoItem;

  @NonNull
  public final ScrollView scrollViewBox;

  @NonNull
  public final ScrollView scrollViewListRW;

  /**
   * The androidx.appcompat SearchView imported above, not android.widget.SearchView. A platform
   * SearchView with this id fails the cast in bind.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final ImageView statusPickTicket;

  @NonNull
  public final MaterialButton tabBoxesInfo;

  @NonNull
  public final LinearLayout tabInfo;

  @NonNull
  public final MaterialButton tabItemInfo;

  @NonNull
  public final LinearLayout tabNavigator;

  /**
   * Resource id text_empty. As with progressBarCyclic, the field name and the id differ by an
   * underscore.
   */
  @NonNull
  public final TextView textEmpty;

  /**
   * Must be the material TextInputLayout. bind records this view and edtNote separately and does
   * not check how the two are nested.
   */
  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final RelativeLayout titleBox;

  @NonNull
  public final TextView totalRW;

  @NonNull
  public final TextView totalWeightRW;

  @NonNull
  public final TextView tvItemCode;

  /**
   * Declared as EditText despite sharing a prefix with the TextView fields around it. The layout
   * entry must be an EditText or subclass, and the text is editable through this reference.
   */
  @NonNull
  public final EditText tvItemLocationCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyCommitted;

  @NonNull
  public final TextView tvQtyCommittedLabel;

  @NonNull
  public final TextView tvQtyHand;

  @NonNull
  public final TextView tvQtyHandLabel;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQtyPicked;

  @NonNull
  public final TextView tvQtyPickedLabel;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityPicked;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  @NonNull
  public final TextView valueTotalRW;

  @NonNull
  public final RelativeLayout viewImageNameFull;

  private FragmentPickAndPackBinding(@NonNull RelativeLayout rootView, @NonNull TextView UMDetailLabel,
      @NonNull AppCompatButton addBtn, @NonNull RelativeLayout addRWBtn,
      @NonNull MaterialButton barCode, @NonNull RelativeLayout basePickTicket,
      @NonNull TextView binLocationRW, @NonNull LinearLayout boxSelector,
      @NonNull RelativeLayout boxSelectorView, @NonNull TextView boxText, @NonNull ImageView btnAddBox,
      @NonNull ImageView btnAddBoxDetail, @NonNull AppCompatButton btnRW,
      @NonNull MaterialButton camera, @NonNull ImageView closeImageNameFull,
      @NonNull ImageButton closeLayoutDetailRW, @NonNull TextView codeProductRW,
      @NonNull TextView confirmBtn, @NonNull LinearLayout customFieldList, @NonNull EditText edtBox,
      @NonNull TextInputEditText edtNote, @NonNull EditText extraDataRW,
      @NonNull RelativeLayout headerPick, @NonNull ImageView iconWeight, @NonNull ImageView imageItem,
      @NonNull ImageView imageNameFull, @NonNull MaterialButton imgAdd,
      @NonNull MaterialButton imgBackPick, @NonNull ImageView imgTemperature,
      @NonNull ImageView indicatorBin, @NonNull ImageView itemLocationCodeIcon,
      @NonNull TextView itemLocationCodeLabel, @NonNull RelativeLayout itemLocationCodeValue,
      @NonNull RelativeLayout itemOrderLabelValue, @NonNull ImageView ivItemNote,
      @NonNull TextView labelGS128, @NonNull TextView labelTotalRW, @NonNull LinearLayout layoutBox,
      @NonNull RelativeLayout layoutDetailInfo, @NonNull LinearLayout layoutDetailInfoAdditional,
      @NonNull LinearLayout layoutDetailInfoTrackingUni,
      @NonNull RelativeLayout layoutDetailRandomWeigh, @NonNull RelativeLayout layoutFootDetailRW,
      @NonNull LinearLayout layoutFormRW, @NonNull RelativeLayout layoutHeaderDetailRW,
      @NonNull RelativeLayout layoutInfoFullScreen, @NonNull LinearLayout layoutInfoItem,
      @NonNull LinearLayout layoutInfoTemperature, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutNamePickTicket, @NonNull RelativeLayout layoutNext,
      @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutOptionsSync,
      @NonNull RelativeLayout layoutPrev, @NonNull RelativeLayout layoutQty,
      @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyDetailAdditional, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull LinearLayout layoutQtyInfo, @NonNull LinearLayout layoutRandomWeight,
      @NonNull RelativeLayout layoutSearch, @NonNull TextView lblTitleLocation,
      @NonNull AppCompatButton lessBtn, @NonNull View lineAfterLayoutSearch,
      @NonNull LinearLayout listLayoutRW, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull TextView nameProductRW,
      @NonNull MaterialButton nextItem, @NonNull TextView optionCommitted,
      @NonNull TextView optionFinished, @NonNull TextView optionHold,
      @NonNull MaterialButton previoItem, @NonNull ProgressBar progressBarCyclic,
      @NonNull TextView qtyPicked, @NonNull TextView qtyPickedRW, @NonNull TextView qtyRW,
      @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit,
      @NonNull RecyclerView recyclerItemsBox, @NonNull RecyclerView recyclerPickItems,
      @NonNull ZXingScannerView scannerView, @NonNull ScrollView scrollInfoItem,
      @NonNull ScrollView scrollViewBox, @NonNull ScrollView scrollViewListRW,
      @NonNull SearchView search, @NonNull ImageView statusPickTicket,
      @NonNull MaterialButton tabBoxesInfo, @NonNull LinearLayout tabInfo,
      @NonNull MaterialButton tabItemInfo, @NonNull LinearLayout tabNavigator,
      @NonNull TextView textEmpty, @NonNull TextInputLayout textInputLayoutNote,
      @NonNull RelativeLayout titleBox, @NonNull TextView totalRW, @NonNull TextView totalWeightRW,
      @NonNull TextView tvItemCode, @NonNull EditText tvItemLocationCode,
      @NonNull TextView tvItemName, @NonNull TextView tvQty, @NonNull TextView tvQtyCommitted,
      @NonNull TextView tvQtyCommittedLabel, @NonNull TextView tvQtyHand,
      @NonNull TextView tvQtyHandLabel, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvQtyPicked, @NonNull TextView tvQtyPickedLabel,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityPicked,
      @NonNull TextView tvStorage, @NonNull TextView tvTemperature,
      @NonNull TextView tvTransactionId, @NonNull TextView tvUM, @NonNull TextView tvUpcCode,
      @NonNull TextView valueTotalRW, @NonNull RelativeLayout viewImageNameFull) {
    // Stores the same reference that bind also passes as basePickTicket. Java copies references,
    // not views, so both fields point at one object.
    this.rootView = rootView;
    this.UMDetailLabel = UMDetailLabel;
    this.addBtn = addBtn;
    this.addRWBtn = addRWBtn;
    this.barCode = barCode;
    this.basePickTicket = basePickTicket;
    this.binLocationRW = binLocationRW;
    this.boxSelector = boxSelector;
    this.boxSelectorView = boxSelectorView;
    this.boxText = boxText;
    this.btnAddBox = btnAddBox;
    this.btnAddBoxDetail = btnAddBoxDetail;
    this.btnRW = btnRW;
    this.camera = camera;
    this.closeImageNameFull = closeImageNameFull;
    this.closeLayoutDetailRW = closeLayoutDetailRW;
    this.codeProductRW = codeProductRW;
    this.confirmBtn = confirmBtn;
    this.customFieldList = customFieldList;
    this.edtBox = edtBox;
    this.edtNote = edtNote;
    this.extraDataRW = extraDataRW;
    this.headerPick = headerPick;
    this.iconWeight = iconWeight;
    this.imageItem = imageItem;
    this.imageNameFull = imageNameFull;
    this.imgAdd = imgAdd;
    this.imgBackPick = imgBackPick;
    this.imgTemperature = imgTemperature;
    this.indicatorBin = indicatorBin;
    this.itemLocationCodeIcon = itemLocationCodeIcon;
    this.itemLocationCodeLabel = itemLocationCodeLabel;
    this.itemLocationCodeValue = itemLocationCodeValue;
    this.itemOrderLabelValue = itemOrderLabelValue;
    this.ivItemNote = ivItemNote;
    this.labelGS128 = labelGS128;
    this.labelTotalRW = labelTotalRW;
    this.layoutBox = layoutBox;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailInfoAdditional = layoutDetailInfoAdditional;
    this.layoutDetailInfoTrackingUni = layoutDetailInfoTrackingUni;
    this.layoutDetailRandomWeigh = layoutDetailRandomWeigh;
    this.layoutFootDetailRW = layoutFootDetailRW;
    this.layoutFormRW = layoutFormRW;
    this.layoutHeaderDetailRW = layoutHeaderDetailRW;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoItem = layoutInfoItem;
    this.layoutInfoTemperature = layoutInfoTemperature;
    this.layoutMain = layoutMain;
    this.layoutNamePickTicket = layoutNamePickTicket;
    this.layoutNext = layoutNext;
    this.layoutOptions = layoutOptions;
    this.layoutOptionsSync = layoutOptionsSync;
    this.layoutPrev = layoutPrev;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyDetailAdditional = layoutQtyDetailAdditional;
    this.layoutQtyGlobal = layoutQtyGlobal;
    this.layoutQtyInfo = layoutQtyInfo;
    this.layoutRandomWeight = layoutRandomWeight;
    this.layoutSearch = layoutSearch;
    this.lblTitleLocation = lblTitleLocation;
    this.lessBtn = lessBtn;
    this.lineAfterLayoutSearch = lineAfterLayoutSearch;
    this.listLayoutRW = listLayoutRW;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nameProductRW = nameProductRW;
    this.nextItem = nextItem;
    this.optionCommitted = optionCommitted;
    this.optionFinished = optionFinished;
    this.optionHold = optionHold;
    this.previoItem = previoItem;
    this.progressBarCyclic = progressBarCyclic;
    this.qtyPicked = qtyPicked;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyRW = qtyRW;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.recyclerItemsBox = recyclerItemsBox;
    this.recyclerPickItems = recyclerPickItems;
    this.scannerView = scannerView;
    this.scrollInfoItem = scrollInfoItem;
    this.scrollViewBox = scrollViewBox;
    this.scrollViewListRW = scrollViewListRW;
    this.search = search;
    this.statusPickTicket = statusPickTicket;
    this.tabBoxesInfo = tabBoxesInfo;
    this.tabInfo = tabInfo;
    this.tabItemInfo = tabItemInfo;
    this.tabNavigator = tabNavigator;
    this.textEmpty = textEmpty;
    this.textInputLayoutNote = textInputLayoutNote;
    this.titleBox = titleBox;
    this.totalRW = totalRW;
    this.totalWeightRW = totalWeightRW;
    this.tvItemCode = tvItemCode;
    this.tvItemLocationCode = tvItemLocationCode;
    this.tvItemName = tvItemName;
    this.tvQty = tvQty;
    this.tvQtyCommitted = tvQtyCommitted;
    this.tvQtyCommittedLabel = tvQtyCommittedLabel;
    this.tvQtyHand = tvQtyHand;
    this.tvQtyHandLabel = tvQtyHandLabel;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyPicked = tvQtyPicked;
    this.tvQtyPickedLabel = tvQtyPickedLabel;
    this.tvQuantity = tvQuantity;
    this.tvQuantityPicked = tvQuantityPicked;
    this.tvStorage = tvStorage;
    this.tvTemperature = tvTemperature;
    this.tvTransactionId = tvTransactionId;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
    this.valueTotalRW = valueTotalRW;
    this.viewImageNameFull = viewImageNameFull;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, a covariant override.
   * Callers holding this class get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, or the freshly inflated root when an inflate overload was
    // used.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * no container to build layout parameters from, so the root element's layout attributes take
   * effect only once the caller places the root in a container.
   */
  @NonNull
  public static FragmentPickAndPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false matters: passing true with this null parent would reach parent.addView and
    // throw NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and null, parent.addView below
   * throws NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static FragmentPickAndPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet parent is still passed so the root's layout
    // parameters are built for that container. Attaching is left to the next step, so the root is
    // inflated the same way whether or not it is later added.
    View root = inflater.inflate(R.layout.fragment_pick_and_pack, parent, false);
    // addView places the root as the last child of parent before bind runs. If bind then throws,
    // the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root. A layout that lost one of the ids therefore fails on
    // every inflate, not later when a field is first used.
    return bind(root);
  }

  /**
   * Accepts a view tree whose root is a RelativeLayout holding every id listed below. bind checks
   * only whether each id is present and of the right type, not where it sits in the tree. A
   * failure surfaces as ClassCastException for a wrong type and as NullPointerException for a
   * missing id.
   */
  @NonNull
  public static FragmentPickAndPackBinding bind(@NonNull View rootView) {
    // Every lookup jumps to the error below as soon as a required view is missing.
    int id;
    // The labelled block lets each failed check leave with break instead of repeating the error
    // code at every lookup. Code after the block runs only through a break, because the block
    // itself ends in a return.
    missingId: {
      // id is reassigned just before each lookup and nowhere else, so at any break it holds the id
      // that failed. It is declared outside the block so the error path can still read it.
      id = R.id.UMDetailLabel;
      // findChildViewById returns null when no view under rootView has the id. The target type
      // comes from this local, so a view with this id but another class throws ClassCastException
      // at this assignment and never reaches the null check.
      TextView UMDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (UMDetailLabel == null) {
        break missingId;
      }

      // The checks run in this fixed order and stop at the first miss. For example, with both
      // addBtn and camera absent, only addBtn appears in the error; once addBtn is restored, the
      // next run reports camera.
      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addRWBtn;
      RelativeLayout addRWBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRWBtn == null) {
        break missingId;
      }

      id = R.id.barCode;
      MaterialButton barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // No lookup here: the root itself is used. A root of any other type fails this cast with
      // ClassCastException, and because the cast sits after the first four checks, that happens
      // only if those four views were found.
      RelativeLayout basePickTicket = (RelativeLayout) rootView;

      id = R.id.binLocationRW;
      TextView binLocationRW = ViewBindings.findChildViewById(rootView, id);
      if (binLocationRW == null) {
        break missingId;
      }

      id = R.id.boxSelector;
      LinearLayout boxSelector = ViewBindings.findChildViewById(rootView, id);
      if (boxSelector == null) {
        break missingId;
      }

      id = R.id.boxSelectorView;
      RelativeLayout boxSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (boxSelectorView == null) {
        break missingId;
      }

      id = R.id.boxText;
      TextView boxText = ViewBindings.findChildViewById(rootView, id);
      if (boxText == null) {
        break missingId;
      }

      id = R.id.btnAddBox;
      ImageView btnAddBox = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBox == null) {
        break missingId;
      }

      id = R.id.btnAddBoxDetail;
      ImageView btnAddBoxDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBoxDetail == null) {
        break missingId;
      }

      id = R.id.btnRW;
      AppCompatButton btnRW = ViewBindings.findChildViewById(rootView, id);
      if (btnRW == null) {
        break missingId;
      }

      id = R.id.camera;
      MaterialButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.closeImageNameFull;
      ImageView closeImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (closeImageNameFull == null) {
        break missingId;
      }

      id = R.id.closeLayoutDetailRW;
      ImageButton closeLayoutDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutDetailRW == null) {
        break missingId;
      }

      id = R.id.codeProductRW;
      TextView codeProductRW = ViewBindings.findChildViewById(rootView, id);
      if (codeProductRW == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.customFieldList;
      LinearLayout customFieldList = ViewBindings.findChildViewById(rootView, id);
      if (customFieldList == null) {
        break missingId;
      }

      // The layout entry must be an EditText or subclass. A TextView with this id is found but
      // fails the cast, since TextView is EditText's superclass, not its subclass.
      id = R.id.edtBox;
      EditText edtBox = ViewBindings.findChildViewById(rootView, id);
      if (edtBox == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.extraDataRW;
      EditText extraDataRW = ViewBindings.findChildViewById(rootView, id);
      if (extraDataRW == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.iconWeight;
      ImageView iconWeight = ViewBindings.findChildViewById(rootView, id);
      if (iconWeight == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.imageNameFull;
      ImageView imageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (imageNameFull == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      MaterialButton imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      MaterialButton imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.imgTemperature;
      ImageView imgTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imgTemperature == null) {
        break missingId;
      }

      id = R.id.indicatorBin;
      ImageView indicatorBin = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBin == null) {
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

      id = R.id.itemOrderLabelValue;
      RelativeLayout itemOrderLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLabelValue == null) {
        break missingId;
      }

      id = R.id.ivItemNote;
      ImageView ivItemNote = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNote == null) {
        break missingId;
      }

      id = R.id.labelGS128;
      TextView labelGS128 = ViewBindings.findChildViewById(rootView, id);
      if (labelGS128 == null) {
        break missingId;
      }

      id = R.id.labelTotalRW;
      TextView labelTotalRW = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalRW == null) {
        break missingId;
      }

      id = R.id.layoutBox;
      LinearLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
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

      id = R.id.layoutDetailRandomWeigh;
      RelativeLayout layoutDetailRandomWeigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailRandomWeigh == null) {
        break missingId;
      }

      id = R.id.layoutFootDetailRW;
      RelativeLayout layoutFootDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootDetailRW == null) {
        break missingId;
      }

      id = R.id.layoutFormRW;
      LinearLayout layoutFormRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormRW == null) {
        break missingId;
      }

      id = R.id.layoutHeaderDetailRW;
      RelativeLayout layoutHeaderDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDetailRW == null) {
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

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutNamePickTicket;
      LinearLayout layoutNamePickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamePickTicket == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      RelativeLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutOptionsSync;
      LinearLayout layoutOptionsSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsSync == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      LinearLayout layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutQtyInfo;
      LinearLayout layoutQtyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyInfo == null) {
        break missingId;
      }

      id = R.id.layoutRandomWeight;
      LinearLayout layoutRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRandomWeight == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblTitleLocation;
      TextView lblTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleLocation == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      // Any View subclass passes the type part of this check, so only a missing id can stop bind
      // here.
      id = R.id.lineAfterLayoutSearch;
      View lineAfterLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterLayoutSearch == null) {
        break missingId;
      }

      id = R.id.listLayoutRW;
      LinearLayout listLayoutRW = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutRW == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nameProductRW;
      TextView nameProductRW = ViewBindings.findChildViewById(rootView, id);
      if (nameProductRW == null) {
        break missingId;
      }

      id = R.id.nextItem;
      MaterialButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.optionCommitted;
      TextView optionCommitted = ViewBindings.findChildViewById(rootView, id);
      if (optionCommitted == null) {
        break missingId;
      }

      id = R.id.optionFinished;
      TextView optionFinished = ViewBindings.findChildViewById(rootView, id);
      if (optionFinished == null) {
        break missingId;
      }

      id = R.id.optionHold;
      TextView optionHold = ViewBindings.findChildViewById(rootView, id);
      if (optionHold == null) {
        break missingId;
      }

      id = R.id.previoItem;
      MaterialButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      // The resource id keeps its underscore. A missing view is reported in that form, for example
      // com.nortevik.wms:id/progressBar_cyclic, not under the field name.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.qtyPickedRW;
      TextView qtyPickedRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRW == null) {
        break missingId;
      }

      id = R.id.qtyRW;
      TextView qtyRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyRW == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.recyclerItemsBox;
      RecyclerView recyclerItemsBox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsBox == null) {
        break missingId;
      }

      id = R.id.recyclerPickItems;
      RecyclerView recyclerPickItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickItems == null) {
        break missingId;
      }

      // The local's type makes this cast to the scanner library class. A different camera or
      // scanner widget with this id throws ClassCastException here.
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

      id = R.id.scrollViewBox;
      ScrollView scrollViewBox = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBox == null) {
        break missingId;
      }

      id = R.id.scrollViewListRW;
      ScrollView scrollViewListRW = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListRW == null) {
        break missingId;
      }

      // The inferred type is the appcompat SearchView. A platform android.widget.SearchView with
      // this id fails here even though both classes share a simple name.
      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusPickTicket;
      ImageView statusPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (statusPickTicket == null) {
        break missingId;
      }

      id = R.id.tabBoxesInfo;
      MaterialButton tabBoxesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabBoxesInfo == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      LinearLayout tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabItemInfo;
      MaterialButton tabItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabItemInfo == null) {
        break missingId;
      }

      id = R.id.tabNavigator;
      LinearLayout tabNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigator == null) {
        break missingId;
      }

      // Looked up as text_empty but stored as textEmpty. Renaming the id in the layout means
      // changing this constant as well.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.titleBox;
      RelativeLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.totalRW;
      TextView totalRW = ViewBindings.findChildViewById(rootView, id);
      if (totalRW == null) {
        break missingId;
      }

      id = R.id.totalWeightRW;
      TextView totalWeightRW = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightRW == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      // Cast to EditText, unlike the TextView lookups just after it. A TextView with this id fails
      // here with ClassCastException.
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

      id = R.id.tvQtyCommitted;
      TextView tvQtyCommitted = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyCommitted == null) {
        break missingId;
      }

      id = R.id.tvQtyCommittedLabel;
      TextView tvQtyCommittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyCommittedLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyHand;
      TextView tvQtyHand = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyHand == null) {
        break missingId;
      }

      id = R.id.tvQtyHandLabel;
      TextView tvQtyHandLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyHandLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyLabel;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyPicked;
      TextView tvQtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPicked == null) {
        break missingId;
      }

      id = R.id.tvQtyPickedLabel;
      TextView tvQtyPickedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPickedLabel == null) {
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

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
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

      id = R.id.valueTotalRW;
      TextView valueTotalRW = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalRW == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every lookup in the block found a
      // view of the expected type.
      id = R.id.viewImageNameFull;
      RelativeLayout viewImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (viewImageNameFull == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, so swapping two TextView arguments such as qtyRW and qtyPickedRW still compiles
      // but wires each field to the other's view. The root is cast again here, and the earlier
      // cast of the same object already succeeded, so this one cannot fail.
      return new FragmentPickAndPackBinding((RelativeLayout) rootView, UMDetailLabel, addBtn,
          addRWBtn, barCode, basePickTicket, binLocationRW, boxSelector, boxSelectorView, boxText,
          btnAddBox, btnAddBoxDetail, btnRW, camera, closeImageNameFull, closeLayoutDetailRW,
          codeProductRW, confirmBtn, customFieldList, edtBox, edtNote, extraDataRW, headerPick,
          iconWeight, imageItem, imageNameFull, imgAdd, imgBackPick, imgTemperature, indicatorBin,
          itemLocationCodeIcon, itemLocationCodeLabel, itemLocationCodeValue, itemOrderLabelValue,
          ivItemNote, labelGS128, labelTotalRW, layoutBox, layoutDetailInfo,
          layoutDetailInfoAdditional, layoutDetailInfoTrackingUni, layoutDetailRandomWeigh,
          layoutFootDetailRW, layoutFormRW, layoutHeaderDetailRW, layoutInfoFullScreen,
          layoutInfoItem, layoutInfoTemperature, layoutMain, layoutNamePickTicket, layoutNext,
          layoutOptions, layoutOptionsSync, layoutPrev, layoutQty, layoutQtyCasesAndUnits,
          layoutQtyDetailAdditional, layoutQtyGlobal, layoutQtyInfo, layoutRandomWeight,
          layoutSearch, lblTitleLocation, lessBtn, lineAfterLayoutSearch, listLayoutRW, loadingText,
          loadingView, nameProductRW, nextItem, optionCommitted, optionFinished, optionHold,
          previoItem, progressBarCyclic, qtyPicked, qtyPickedRW, qtyRW, qtyValueCase, qtyValueUnit,
          recyclerItemsBox, recyclerPickItems, scannerView, scrollInfoItem, scrollViewBox,
          scrollViewListRW, search, statusPickTicket, tabBoxesInfo, tabInfo, tabItemInfo,
          tabNavigator, textEmpty, textInputLayoutNote, titleBox, totalRW, totalWeightRW,
          tvItemCode, tvItemLocationCode, tvItemName, tvQty, tvQtyCommitted, tvQtyCommittedLabel,
          tvQtyHand, tvQtyHandLabel, tvQtyLabel, tvQtyPicked, tvQtyPickedLabel, tvQuantity,
          tvQuantityPicked, tvStorage, tvTemperature, tvTransactionId, tvUM, tvUpcCode,
          valueTotalRW, viewImageNameFull);
    }
    // Reached only after a break. id names the lookup that returned null. getResourceName gives
    // the full package:type/entry form. For example, a missing addBtn gives
    // "com.nortevik.wms:id/addBtn", so the message reads "Missing required view with ID:
    // com.nortevik.wms:id/addBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the @NonNull promise on its return
    // type. Callers never receive a partly filled binding. On the inflate path with attachToParent
    // true, the root added earlier stays in parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
