/*
 * Wraps the view tree of the fragment_pick_ticket layout in one object whose public final fields
 * give typed access to its named views. A caller either uses one of the two inflate methods, which
 * build the tree and pass its root to bind, or calls bind directly on a tree built elsewhere. bind
 * looks up each ID below the root in a fixed order. At the first ID it cannot find it stops and
 * throws; otherwise it hands every view to the private constructor, which only stores them. Every
 * field is final, so a binding stays tied to the one tree it was built from and keeps every view
 * in it reachable while the binding is held.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** ViewBinding contract for the PickTicket fragment view. */
public final class FragmentPickTicketBinding implements ViewBinding {
  /**
   * Same object as basePickTicket, because bind casts its argument to RelativeLayout for both.
   * Either reference can be used, and getRoot is the only way this private one leaves the class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First ID that bind looks up. If the root passed to bind is not a ViewGroup, every search comes
   * back null, and this is the ID named in the exception.
   */
  @NonNull
  public final TextView UMDetailLabel;

  /**
   * Like every public field, this is non-null because of how it is built: bind tests each lookup
   * result before calling the constructor, so a binding never exists with one of these views
   * missing.
   */
  @NonNull
  public final AppCompatButton addBtn;

  /**
   * Typed as RelativeLayout rather than as a button class, so without a cast only View and
   * ViewGroup methods such as setOnClickListener and setVisibility are available on it.
   */
  @NonNull
  public final RelativeLayout addRWBtn;

  /**
   * barCode and camera are both MaterialButton, bound from two distinct IDs; nothing in this class
   * links either of them to scannerView.
   */
  @NonNull
  public final MaterialButton barCode;

  /** Pick Ticket screen container view. */
  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final TextView binLocationRW;

  @NonNull
  public final AppCompatButton btnRW;

  @NonNull
  public final MaterialButton camera;

  @NonNull
  public final ImageView clearMisc1;

  @NonNull
  public final ImageView closeImageNameFull;

  /**
   * The only ImageButton in the binding; the other close control, closeImageNameFull, is a plain
   * ImageView, so code that handles both should treat them as View.
   */
  @NonNull
  public final ImageButton closeLayoutDetailRW;

  @NonNull
  public final TextView codeProductRW;

  /**
   * Typed as TextView, while addBtn, lessBtn and btnRW are AppCompatButton; like any View it still
   * accepts setOnClickListener.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout customFieldGroup1;

  @NonNull
  public final LinearLayout customFieldList;

  /**
   * edtMisc1 and edtNote are TextInputEditText, a subclass of EditText, so getText returns an
   * Editable that can be changed in place.
   */
  @NonNull
  public final TextInputEditText edtMisc1;

  @NonNull
  public final TextInputEditText edtNote;

  /**
   * A plain EditText, so getText returns an Editable. Unlike edtMisc1 and edtNote, it is not typed
   * as a TextInputEditText.
   */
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
  public final ImageView itemLocationCodeIcon;

  @NonNull
  public final TextView itemLocationCodeLabel;

  @NonNull
  public final RelativeLayout itemLocationCodeValue;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final TextView labelGS128;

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

  /**
   * Found as a descendant of the root, so it is a different view from basePickTicket, which is the
   * root itself.
   */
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
  public final RelativeLayout layoutSearch;

  @NonNull
  public final AppCompatButton lessBtn;

  /**
   * Plain View with no narrower type, so only View methods such as setVisibility and
   * setBackgroundColor apply without a cast.
   */
  @NonNull
  public final View lineAfterLayoutSearch;

  @NonNull
  public final LinearLayout listLayoutRW;

  @NonNull
  public final TextView loadingText;

  /**
   * loadingView and its loadingText are bound separately; hiding the container hides the text with
   * it, but bind itself sets no visibility on either.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final LinearLayout miscText1Layout;

  @NonNull
  public final TextView nameProductRW;

  /**
   * nextItem and previoItem are MaterialButtons, while layoutNext and layoutPrev are separate
   * RelativeLayout fields found by their own IDs.
   */
  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final MaterialButton optionCommitted;

  @NonNull
  public final MaterialButton optionFinished;

  @NonNull
  public final MaterialButton optionHold;

  @NonNull
  public final TextView orderIdRW;

  @NonNull
  public final MaterialButton previoItem;

  /**
   * Looked up by R.id.progressBar_cyclic, a resource name that differs from this field's name, so
   * searching the layout for the field name will not find it.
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
   * bind only finds this RecyclerView and sets no adapter or layout manager on it. Both must be
   * set before it lays out any rows; the same holds for recyclerTicket.
   */
  @NonNull
  public final RecyclerView recyclerOrderDetail;

  @NonNull
  public final RecyclerView recyclerTicket;

  @NonNull
  public final ImageView scanMisc;

  /**
   * ZXingScannerView from the me.dm7 barcode scanner library. The layout must declare this exact
   * class or a subclass, because the lookup result is cast to it.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * A ScrollView can host only one direct child, so anything added to it at run time goes into
   * that child rather than into the ScrollView itself; the same holds for scrollViewListRW.
   */
  @NonNull
  public final ScrollView scrollInfoItem;

  @NonNull
  public final ScrollView scrollViewListRW;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView. A layout declaring the
   * framework class would make bind fail with a ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final ImageView statusPickTicket;

  @NonNull
  public final LinearLayout tabInfo;

  @NonNull
  public final MaterialButton tabItemInfo;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final MaterialButton tabOrderInfo;

  /**
   * Looked up by R.id.text_empty rather than by a name matching this field.
   */
  @NonNull
  public final TextView textEmpty;

  /**
   * Found by its own ID, separately from edtMisc1. bind does not check that this layout actually
   * contains that field; the same holds for textInputLayoutNote and edtNote.
   */
  @NonNull
  public final TextInputLayout textInputLayoutMisc1;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final TextView totalRW;

  @NonNull
  public final TextView totalWeightRW;

  @NonNull
  public final TextView tvItemCode;

  /**
   * An EditText, unlike the neighbouring tvItemCode and tvItemName, so it accepts typed input and
   * getText returns an Editable.
   */
  @NonNull
  public final EditText tvItemLocationCode;

  /**
   * The only AppCompatTextView field. It is still a TextView, so code written against TextView
   * works on it unchanged.
   */
  @NonNull
  public final AppCompatTextView tvItemName;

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

  /**
   * Last ID that bind looks up, so it is only found once every other lookup has already succeeded.
   */
  @NonNull
  public final RelativeLayout viewImageNameFull;

  /**
   * Private, so bind is the only way to create a binding. Java matches these parameters by
   * position, and many share a type (most are TextView, LinearLayout or RelativeLayout). Two
   * swapped arguments in bind's call therefore still compile and silently put views in the wrong
   * fields. The argument order in bind must track this parameter list exactly.
   */
  private FragmentPickTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView UMDetailLabel, @NonNull AppCompatButton addBtn,
      @NonNull RelativeLayout addRWBtn, @NonNull MaterialButton barCode,
      @NonNull RelativeLayout basePickTicket, @NonNull TextView binLocationRW,
      @NonNull AppCompatButton btnRW, @NonNull MaterialButton camera, @NonNull ImageView clearMisc1,
      @NonNull ImageView closeImageNameFull, @NonNull ImageButton closeLayoutDetailRW,
      @NonNull TextView codeProductRW, @NonNull TextView confirmBtn,
      @NonNull LinearLayout customFieldGroup1, @NonNull LinearLayout customFieldList,
      @NonNull TextInputEditText edtMisc1, @NonNull TextInputEditText edtNote,
      @NonNull EditText extraDataRW, @NonNull RelativeLayout headerPick,
      @NonNull ImageView iconWeight, @NonNull ImageView imageItem, @NonNull ImageView imageNameFull,
      @NonNull MaterialButton imgAdd, @NonNull MaterialButton imgBackPick,
      @NonNull ImageView imgTemperature, @NonNull ImageView itemLocationCodeIcon,
      @NonNull TextView itemLocationCodeLabel, @NonNull RelativeLayout itemLocationCodeValue,
      @NonNull ImageView ivItemNote, @NonNull TextView labelGS128,
      @NonNull RelativeLayout layoutDetailInfo,
      @NonNull LinearLayout layoutDetailInfoAdditional,
      @NonNull LinearLayout layoutDetailInfoTrackingUni,
      @NonNull RelativeLayout layoutDetailRandomWeigh, @NonNull RelativeLayout layoutFootDetailRW,
      @NonNull LinearLayout layoutFormRW, @NonNull RelativeLayout layoutHeaderDetailRW,
      @NonNull RelativeLayout layoutInfoFullScreen, @NonNull LinearLayout layoutInfoItem,
      @NonNull LinearLayout layoutInfoTemperature, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutNamePickTicket, @NonNull RelativeLayout layoutNext,
      @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutOptionsSync,
      @NonNull RelativeLayout layoutPrev,
      @NonNull RelativeLayout layoutQty,
      @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyDetailAdditional, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull LinearLayout layoutQtyInfo,
      @NonNull RelativeLayout layoutSearch,
      @NonNull AppCompatButton lessBtn, @NonNull View lineAfterLayoutSearch,
      @NonNull LinearLayout listLayoutRW, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull LinearLayout miscText1Layout,
      @NonNull TextView nameProductRW, @NonNull MaterialButton nextItem,
      @NonNull MaterialButton optionCommitted,
      @NonNull MaterialButton optionFinished,
      @NonNull MaterialButton optionHold, @NonNull TextView orderIdRW,
      @NonNull MaterialButton previoItem, @NonNull ProgressBar progressBarCyclic,
      @NonNull TextView qtyPicked, @NonNull TextView qtyPickedRW, @NonNull TextView qtyRW,
      @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit,
      @NonNull RecyclerView recyclerOrderDetail, @NonNull RecyclerView recyclerTicket,
      @NonNull ImageView scanMisc, @NonNull ZXingScannerView scannerView,
      @NonNull ScrollView scrollInfoItem, @NonNull ScrollView scrollViewListRW,
      @NonNull SearchView search,
      @NonNull ImageView statusPickTicket,
      @NonNull LinearLayout tabInfo,
      @NonNull MaterialButton tabItemInfo,
      @NonNull LinearLayout tabNavigator,
      @NonNull MaterialButton tabOrderInfo, @NonNull TextView textEmpty,
      @NonNull TextInputLayout textInputLayoutMisc1, @NonNull TextInputLayout textInputLayoutNote,
      @NonNull TextView totalRW, @NonNull TextView totalWeightRW, @NonNull TextView tvItemCode,
      @NonNull EditText tvItemLocationCode, @NonNull AppCompatTextView tvItemName,
      @NonNull TextView tvQty, @NonNull TextView tvQtyCommitted,
      @NonNull TextView tvQtyCommittedLabel, @NonNull TextView tvQtyHand,
      @NonNull TextView tvQtyHandLabel, @NonNull TextView tvQtyLabel, @NonNull TextView tvQtyPicked,
      @NonNull TextView tvQtyPickedLabel, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityPicked, @NonNull TextView tvStorage,
      @NonNull TextView tvTemperature, @NonNull TextView tvTransactionId, @NonNull TextView tvUM,
      @NonNull TextView tvUpcCode, @NonNull RelativeLayout viewImageNameFull) {
    // Plain assignments with no checks. Non-null values come from bind, which has already tested
    // every lookup; rootView is not tested there but is annotated @NonNull on bind.
    this.rootView = rootView;
    this.UMDetailLabel = UMDetailLabel;
    this.addBtn = addBtn;
    this.addRWBtn = addRWBtn;
    this.barCode = barCode;
    this.basePickTicket = basePickTicket;
    this.binLocationRW = binLocationRW;
    this.btnRW = btnRW;
    this.camera = camera;
    this.clearMisc1 = clearMisc1;
    this.closeImageNameFull = closeImageNameFull;
    this.closeLayoutDetailRW = closeLayoutDetailRW;
    this.codeProductRW = codeProductRW;
    this.confirmBtn = confirmBtn;
    this.customFieldGroup1 = customFieldGroup1;
    this.customFieldList = customFieldList;
    this.edtMisc1 = edtMisc1;
    this.edtNote = edtNote;
    this.extraDataRW = extraDataRW;
    this.headerPick = headerPick;
    this.iconWeight = iconWeight;
    this.imageItem = imageItem;
    this.imageNameFull = imageNameFull;
    this.imgAdd = imgAdd;
    this.imgBackPick = imgBackPick;
    this.imgTemperature = imgTemperature;
    this.itemLocationCodeIcon = itemLocationCodeIcon;
    this.itemLocationCodeLabel = itemLocationCodeLabel;
    this.itemLocationCodeValue = itemLocationCodeValue;
    this.ivItemNote = ivItemNote;
    this.labelGS128 = labelGS128;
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
    this.layoutSearch = layoutSearch;
    this.lessBtn = lessBtn;
    this.lineAfterLayoutSearch = lineAfterLayoutSearch;
    this.listLayoutRW = listLayoutRW;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.miscText1Layout = miscText1Layout;
    this.nameProductRW = nameProductRW;
    this.nextItem = nextItem;
    this.optionCommitted = optionCommitted;
    this.optionFinished = optionFinished;
    this.optionHold = optionHold;
    this.orderIdRW = orderIdRW;
    this.previoItem = previoItem;
    this.progressBarCyclic = progressBarCyclic;
    this.qtyPicked = qtyPicked;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyRW = qtyRW;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.recyclerOrderDetail = recyclerOrderDetail;
    this.recyclerTicket = recyclerTicket;
    this.scanMisc = scanMisc;
    this.scannerView = scannerView;
    this.scrollInfoItem = scrollInfoItem;
    this.scrollViewListRW = scrollViewListRW;
    this.search = search;
    this.statusPickTicket = statusPickTicket;
    this.tabInfo = tabInfo;
    this.tabItemInfo = tabItemInfo;
    this.tabNavigator = tabNavigator;
    this.tabOrderInfo = tabOrderInfo;
    this.textEmpty = textEmpty;
    this.textInputLayoutMisc1 = textInputLayoutMisc1;
    this.textInputLayoutNote = textInputLayoutNote;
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
    this.viewImageNameFull = viewImageNameFull;
  }

  /**
   * Returns the view that bind received, with the narrower return type RelativeLayout so callers
   * can use layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves as inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * LayoutParams from, so the root element's layout_ attributes do not take effect until the view
   * is added to a container.
   */
  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * When attachToParent is false, parent is used only to give the root LayoutParams.
   */
  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. A non-null parent still lets the
    // inflater build the root's LayoutParams from the XML. The call then returns the layout's own
    // root rather than parent, which inflate(..., true) would return, so bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.fragment_pick_ticket, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating attached, while keeping
      // the reference to the layout's root.
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown after root
    // has already been attached to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a RelativeLayout with every required ID somewhere
   * below it. Lookups run in the fixed order below, and the first missing ID ends the search. For
   * example, with both addBtn and camera absent, only addBtn is reported, because its lookup comes
   * first.
   */
  @NonNull
  public static FragmentPickTicketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so the last ID assigned is still in scope on the error
    // path after the block.
    int id;
    // A labeled block rather than nested ifs. Each failed check runs break missingId, which jumps
    // past the return statement straight to the code that builds the exception.
    missingId: {
      // Each ID is stored in id before its lookup, so when a lookup returns null, id names that
      // view. findChildViewById searches only the root's children and their subtrees, never the
      // root itself, and returns null when rootView is not a ViewGroup.
      id = R.id.UMDetailLabel;
      // The found view is cast to the declared type here. A view of the wrong class throws
      // ClassCastException at this point instead of taking the break path.
      TextView UMDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (UMDetailLabel == null) {
        break missingId;
      }

      // When an ID occurs more than once under the root, the first match is returned: direct
      // children are tried in order, and each child's subtree is searched before the next child.
      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // Container views such as this RelativeLayout are found the same way as leaf views; the
      // declared type only decides the cast.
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

      // Taken as is rather than looked up, because findChildViewById never matches the root. A
      // root that is not a RelativeLayout throws ClassCastException here; this line is reached
      // only after the first four lookups have succeeded.
      RelativeLayout basePickTicket = (RelativeLayout) rootView;

      id = R.id.binLocationRW;
      TextView binLocationRW = ViewBindings.findChildViewById(rootView, id);
      if (binLocationRW == null) {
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

      id = R.id.clearMisc1;
      ImageView clearMisc1 = ViewBindings.findChildViewById(rootView, id);
      if (clearMisc1 == null) {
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

      id = R.id.customFieldGroup1;
      LinearLayout customFieldGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (customFieldGroup1 == null) {
        break missingId;
      }

      id = R.id.customFieldList;
      LinearLayout customFieldList = ViewBindings.findChildViewById(rootView, id);
      if (customFieldList == null) {
        break missingId;
      }

      id = R.id.edtMisc1;
      TextInputEditText edtMisc1 = ViewBindings.findChildViewById(rootView, id);
      if (edtMisc1 == null) {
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

      id = R.id.labelGS128;
      TextView labelGS128 = ViewBindings.findChildViewById(rootView, id);
      if (labelGS128 == null) {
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

      // Looked up below the root, so finding it never returns basePickTicket even if the two share
      // a class.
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

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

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

      id = R.id.miscText1Layout;
      LinearLayout miscText1Layout = ViewBindings.findChildViewById(rootView, id);
      if (miscText1Layout == null) {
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
      MaterialButton optionCommitted = ViewBindings.findChildViewById(rootView, id);
      if (optionCommitted == null) {
        break missingId;
      }

      id = R.id.optionFinished;
      MaterialButton optionFinished = ViewBindings.findChildViewById(rootView, id);
      if (optionFinished == null) {
        break missingId;
      }

      id = R.id.optionHold;
      MaterialButton optionHold = ViewBindings.findChildViewById(rootView, id);
      if (optionHold == null) {
        break missingId;
      }

      id = R.id.orderIdRW;
      TextView orderIdRW = ViewBindings.findChildViewById(rootView, id);
      if (orderIdRW == null) {
        break missingId;
      }

      id = R.id.previoItem;
      MaterialButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      // The only lookup here whose resource name contains an underscore; the local variable and
      // the field use the camel case name progressBarCyclic.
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

      id = R.id.recyclerOrderDetail;
      RecyclerView recyclerOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDetail == null) {
        break missingId;
      }

      id = R.id.recyclerTicket;
      RecyclerView recyclerTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTicket == null) {
        break missingId;
      }

      id = R.id.scanMisc;
      ImageView scanMisc = ViewBindings.findChildViewById(rootView, id);
      if (scanMisc == null) {
        break missingId;
      }

      // The declared type is the library class, so the layout must use that class or a subclass
      // for this lookup to pass.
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

      id = R.id.scrollViewListRW;
      ScrollView scrollViewListRW = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListRW == null) {
        break missingId;
      }

      // A framework SearchView under this ID passes the null check but fails the cast with a
      // ClassCastException rather than producing the missing view message.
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

      id = R.id.tabOrderInfo;
      MaterialButton tabOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderInfo == null) {
        break missingId;
      }

      // Resource name text_empty, bound to the field textEmpty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMisc1;
      TextInputLayout textInputLayoutMisc1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMisc1 == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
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

      // Declared as EditText here and in the field, so the layout's view for this ID must be an
      // EditText or a subclass.
      id = R.id.tvItemLocationCode;
      EditText tvItemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocationCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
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

      // Final check. Once it passes, control falls through to the constructor call and never
      // reaches the exception below.
      id = R.id.viewImageNameFull;
      RelativeLayout viewImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (viewImageNameFull == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast repeats the one made for
      // basePickTicket, so the first two arguments are the same object. The remaining arguments
      // follow the constructor's parameter order exactly.
      return new FragmentPickTicketBinding((RelativeLayout) rootView, UMDetailLabel, addBtn,
          addRWBtn, barCode, basePickTicket, binLocationRW, btnRW, camera, clearMisc1,
          closeImageNameFull, closeLayoutDetailRW, codeProductRW, confirmBtn, customFieldGroup1,
          customFieldList, edtMisc1, edtNote, extraDataRW, headerPick, iconWeight, imageItem,
          imageNameFull, imgAdd, imgBackPick, imgTemperature, itemLocationCodeIcon,
          itemLocationCodeLabel, itemLocationCodeValue, ivItemNote, labelGS128, layoutDetailInfo,
          layoutDetailInfoAdditional, layoutDetailInfoTrackingUni, layoutDetailRandomWeigh,
          layoutFootDetailRW, layoutFormRW, layoutHeaderDetailRW, layoutInfoFullScreen,
          layoutInfoItem, layoutInfoTemperature, layoutMain, layoutNamePickTicket, layoutNext,
          layoutOptions, layoutOptionsSync, layoutPrev, layoutQty, layoutQtyCasesAndUnits,
          layoutQtyDetailAdditional, layoutQtyGlobal, layoutQtyInfo, layoutSearch, lessBtn,
          lineAfterLayoutSearch, listLayoutRW, loadingText, loadingView, miscText1Layout,
          nameProductRW, nextItem, optionCommitted, optionFinished, optionHold, orderIdRW,
          previoItem, progressBarCyclic, qtyPicked, qtyPickedRW, qtyRW, qtyValueCase, qtyValueUnit,
          recyclerOrderDetail, recyclerTicket, scanMisc, scannerView, scrollInfoItem,
          scrollViewListRW, search, statusPickTicket, tabInfo, tabItemInfo, tabNavigator,
          tabOrderInfo, textEmpty, textInputLayoutMisc1, textInputLayoutNote, totalRW,
          totalWeightRW, tvItemCode, tvItemLocationCode, tvItemName, tvQty, tvQtyCommitted,
          tvQtyCommittedLabel, tvQtyHand, tvQtyHandLabel, tvQtyLabel, tvQtyPicked,
          tvQtyPickedLabel, tvQuantity, tvQuantityPicked, tvStorage, tvTemperature,
          tvTransactionId, tvUM, tvUpcCode, viewImageNameFull);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    // getResourceName returns the fully qualified form "package:type/entry", so a missing addBtn
    // is reported as "com.nortevik.wms:id/addBtn". The ID names the view in the layout file, which
    // is what needs fixing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it. Callers of either see a
    // NullPointerException whose message ends with the qualified name of the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
