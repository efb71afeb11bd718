/*
 * Gives typed access to the views of the fragment_setting layout. The inflate methods build the
 * view tree and hand its root to bind, which looks up each required child by resource id and
 * stores it in a final field of a new instance. Lookups run in a fixed order inside a labelled
 * block; the first one that finds nothing breaks out, and the id recorded before that lookup
 * becomes the resource name in the thrown exception. The root must be a RelativeLayout, and it
 * serves as both getRoot() and mainSettingsContainer.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * inflate or bind, and a returned instance never holds a null view. The fields are references to
 * the live views in the hierarchy, so changes made through them act on what is on screen.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Each public field is filled from the child whose R.id constant has the same name. Its declared
   * type is the class the lookup result is cast to, so the layout element must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView CapTName;

  @NonNull
  public final AppCompatButton DelBtn;

  @NonNull
  public final TextView DelLabel;

  @NonNull
  public final TextView FontSizeLab;

  @NonNull
  public final AppCompatButton LangBtn;

  @NonNull
  public final TextView LangLab;

  @NonNull
  public final AppCompatButton PrinterBtn;

  @NonNull
  public final TextView PrinterLab;

  @NonNull
  public final RelativeLayout SettingsView;

  @NonNull
  public final AppCompatButton ThemeBtn;

  @NonNull
  public final TextView ThemeLab;

  @NonNull
  public final RelativeLayout ZebraScanner;

  @NonNull
  public final TextView accInfo;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backPrinterSettings;

  @NonNull
  public final LinearLayout bluetoothScanner;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayout cameraScan;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final LinearLayout containerModel;

  @NonNull
  public final LinearLayout containerPortNumber;

  @NonNull
  public final RelativeLayout containerTop;

  @NonNull
  public final LinearLayout containerType;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtPortNumber;

  @NonNull
  public final AppCompatButton fontbtn;

  @NonNull
  public final ScrollView formPrinterSetting;

  @NonNull
  public final TextView generalInfo;

  @NonNull
  public final LinearLayout honeyWellScann;

  @NonNull
  public final TextView labelZebraScanner;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblPortNumber;

  @NonNull
  public final TextView lblType;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any element class
   * with this id passes the lookup.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final ProgressBar loadingDevice;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mainSettingsContainer;

  @NonNull
  public final RadioButton option1D;

  @NonNull
  public final RadioButton option2D;

  @NonNull
  public final RadioGroup optionsZebraScanner;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final AppCompatButton refreshCatalogBtn;

  @NonNull
  public final TextView refreshCatalogLabel;

  @NonNull
  public final LinearLayout rightMenuReceive;

  @NonNull
  public final RelativeLayout scrollPrinterSettings;

  @NonNull
  public final ScrollView scrollSettingsMain;

  @NonNull
  public final AppCompatSpinner spnOptionsModel;

  @NonNull
  public final AppCompatSpinner spnOptionsType;

  @NonNull
  public final Switch switchBluetooth;

  @NonNull
  public final Switch switchCamera;

  @NonNull
  public final Switch switchHoneyWell;

  @NonNull
  public final Switch switchZebra;

  @NonNull
  public final LinearLayout tenantInfo;

  @NonNull
  public final TextView tenantLabel;

  @NonNull
  public final TextView tenantNumber;

  @NonNull
  public final TextView titleReceive;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final TextView version;

  /**
   * Takes the root plus one argument per field, in field declaration order. The call in bind
   * passes them by position, so swapping two arguments of the same type would still compile and
   * silently bind the wrong views.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView CapTName,
      @NonNull AppCompatButton DelBtn, @NonNull TextView DelLabel, @NonNull TextView FontSizeLab,
      @NonNull AppCompatButton LangBtn, @NonNull TextView LangLab,
      @NonNull AppCompatButton PrinterBtn, @NonNull TextView PrinterLab,
      @NonNull RelativeLayout SettingsView, @NonNull AppCompatButton ThemeBtn,
      @NonNull TextView ThemeLab, @NonNull RelativeLayout ZebraScanner, @NonNull TextView accInfo,
      @NonNull ImageView backButton, @NonNull ImageView backPrinterSettings,
      @NonNull LinearLayout bluetoothScanner, @NonNull AppCompatButton btnSearch,
      @NonNull LinearLayout cameraScan, @NonNull LinearLayout containerAddress,
      @NonNull LinearLayout containerModel, @NonNull LinearLayout containerPortNumber,
      @NonNull RelativeLayout containerTop, @NonNull LinearLayout containerType,
      @NonNull EditText edtAddress, @NonNull EditText edtPortNumber,
      @NonNull AppCompatButton fontbtn, @NonNull ScrollView formPrinterSetting,
      @NonNull TextView generalInfo, @NonNull LinearLayout honeyWellScann,
      @NonNull TextView labelZebraScanner, @NonNull TextView lblAddress, @NonNull TextView lblModel,
      @NonNull TextView lblPortNumber, @NonNull TextView lblType, @NonNull View lineDivider,
      @NonNull ProgressBar loadingDevice, @NonNull RelativeLayout mainSettingsContainer,
      @NonNull RadioButton option1D, @NonNull RadioButton option2D,
      @NonNull RadioGroup optionsZebraScanner, @NonNull RecyclerView recyclerDevices,
      @NonNull AppCompatButton refreshCatalogBtn, @NonNull TextView refreshCatalogLabel,
      @NonNull LinearLayout rightMenuReceive, @NonNull RelativeLayout scrollPrinterSettings,
      @NonNull ScrollView scrollSettingsMain, @NonNull AppCompatSpinner spnOptionsModel,
      @NonNull AppCompatSpinner spnOptionsType, @NonNull Switch switchBluetooth,
      @NonNull Switch switchCamera, @NonNull Switch switchHoneyWell, @NonNull Switch switchZebra,
      @NonNull LinearLayout tenantInfo, @NonNull TextView tenantLabel,
      @NonNull TextView tenantNumber, @NonNull TextView titleReceive,
      @NonNull RelativeLayout topMenu, @NonNull TextView version) {
    // The root is kept apart from the public fields so getRoot() can return it typed as
    // RelativeLayout; bind passes the same object again as mainSettingsContainer.
    this.rootView = rootView;
    this.CapTName = CapTName;
    this.DelBtn = DelBtn;
    this.DelLabel = DelLabel;
    this.FontSizeLab = FontSizeLab;
    this.LangBtn = LangBtn;
    this.LangLab = LangLab;
    this.PrinterBtn = PrinterBtn;
    this.PrinterLab = PrinterLab;
    this.SettingsView = SettingsView;
    this.ThemeBtn = ThemeBtn;
    this.ThemeLab = ThemeLab;
    this.ZebraScanner = ZebraScanner;
    this.accInfo = accInfo;
    this.backButton = backButton;
    this.backPrinterSettings = backPrinterSettings;
    this.bluetoothScanner = bluetoothScanner;
    this.btnSearch = btnSearch;
    this.cameraScan = cameraScan;
    this.containerAddress = containerAddress;
    this.containerModel = containerModel;
    this.containerPortNumber = containerPortNumber;
    this.containerTop = containerTop;
    this.containerType = containerType;
    this.edtAddress = edtAddress;
    this.edtPortNumber = edtPortNumber;
    this.fontbtn = fontbtn;
    this.formPrinterSetting = formPrinterSetting;
    this.generalInfo = generalInfo;
    this.honeyWellScann = honeyWellScann;
    this.labelZebraScanner = labelZebraScanner;
    this.lblAddress = lblAddress;
    this.lblModel = lblModel;
    this.lblPortNumber = lblPortNumber;
    this.lblType = lblType;
    this.lineDivider = lineDivider;
    this.loadingDevice = loadingDevice;
    this.mainSettingsContainer = mainSettingsContainer;
    this.option1D = option1D;
    this.option2D = option2D;
    this.optionsZebraScanner = optionsZebraScanner;
    this.recyclerDevices = recyclerDevices;
    this.refreshCatalogBtn = refreshCatalogBtn;
    this.refreshCatalogLabel = refreshCatalogLabel;
    this.rightMenuReceive = rightMenuReceive;
    this.scrollPrinterSettings = scrollPrinterSettings;
    this.scrollSettingsMain = scrollSettingsMain;
    this.spnOptionsModel = spnOptionsModel;
    this.spnOptionsType = spnOptionsType;
    this.switchBluetooth = switchBluetooth;
    this.switchCamera = switchCamera;
    this.switchHoneyWell = switchHoneyWell;
    this.switchZebra = switchZebra;
    this.tenantInfo = tenantInfo;
    this.tenantLabel = tenantLabel;
    this.tenantNumber = tenantNumber;
    this.titleReceive = titleReceive;
    this.topMenu = topMenu;
    // Java requires each final field to be assigned exactly once before the constructor returns,
    // so dropping any of these assignments is a compile error rather than a null at run time.
    this.version = version;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, returning the root given to the
   * constructor, which bind has already cast to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private and final, so getRoot() is the only way to reach the root and it cannot be replaced
   * after construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * With no parent, the layout's root gets no layout params from a parent and is not attached
   * anywhere, so the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own top view
    // rather than the parent. Passing parent still lets the inflater build the root's layout
    // params from the parent's type.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same hierarchy as inflating with attach true, while root
      // still points at the layout's top view, which bind expects.
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required view is missing the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * Both inflate overloads call this, and it also accepts a view tree that is already inflated. It
   * either returns a fully populated instance or throws; it never returns null.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup leave with a plain break instead of nested ifs.
    // The code after the block is reached only through a break, because the block's last statement
    // returns.
    missingId: {
      // Lookups follow the field declaration order, so if several views are missing only the
      // earliest is reported. For example, if both DelBtn and version are absent, the message
      // names DelBtn, because its lookup breaks out before version is tried.
      id = R.id.CapTName;
      // ViewBindings.findChildViewById searches the root's children and their descendants, but not
      // the root itself, and returns null when no view has the id. If rootView is not a ViewGroup,
      // this first lookup already returns null, so the exception names CapTName.
      TextView CapTName = ViewBindings.findChildViewById(rootView, id);
      if (CapTName == null) {
        break missingId;
      }

      id = R.id.DelBtn;
      AppCompatButton DelBtn = ViewBindings.findChildViewById(rootView, id);
      if (DelBtn == null) {
        break missingId;
      }

      id = R.id.DelLabel;
      TextView DelLabel = ViewBindings.findChildViewById(rootView, id);
      if (DelLabel == null) {
        break missingId;
      }

      id = R.id.FontSizeLab;
      TextView FontSizeLab = ViewBindings.findChildViewById(rootView, id);
      if (FontSizeLab == null) {
        break missingId;
      }

      id = R.id.LangBtn;
      AppCompatButton LangBtn = ViewBindings.findChildViewById(rootView, id);
      if (LangBtn == null) {
        break missingId;
      }

      id = R.id.LangLab;
      TextView LangLab = ViewBindings.findChildViewById(rootView, id);
      if (LangLab == null) {
        break missingId;
      }

      id = R.id.PrinterBtn;
      AppCompatButton PrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (PrinterBtn == null) {
        break missingId;
      }

      id = R.id.PrinterLab;
      TextView PrinterLab = ViewBindings.findChildViewById(rootView, id);
      if (PrinterLab == null) {
        break missingId;
      }

      id = R.id.SettingsView;
      RelativeLayout SettingsView = ViewBindings.findChildViewById(rootView, id);
      if (SettingsView == null) {
        break missingId;
      }

      id = R.id.ThemeBtn;
      AppCompatButton ThemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ThemeBtn == null) {
        break missingId;
      }

      id = R.id.ThemeLab;
      TextView ThemeLab = ViewBindings.findChildViewById(rootView, id);
      if (ThemeLab == null) {
        break missingId;
      }

      id = R.id.ZebraScanner;
      RelativeLayout ZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (ZebraScanner == null) {
        break missingId;
      }

      id = R.id.accInfo;
      TextView accInfo = ViewBindings.findChildViewById(rootView, id);
      if (accInfo == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backPrinterSettings;
      ImageView backPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (backPrinterSettings == null) {
        break missingId;
      }

      id = R.id.bluetoothScanner;
      LinearLayout bluetoothScanner = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothScanner == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cameraScan;
      LinearLayout cameraScan = ViewBindings.findChildViewById(rootView, id);
      if (cameraScan == null) {
        break missingId;
      }

      id = R.id.containerAddress;
      LinearLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.containerModel;
      LinearLayout containerModel = ViewBindings.findChildViewById(rootView, id);
      if (containerModel == null) {
        break missingId;
      }

      id = R.id.containerPortNumber;
      LinearLayout containerPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPortNumber == null) {
        break missingId;
      }

      id = R.id.containerTop;
      RelativeLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.containerType;
      LinearLayout containerType = ViewBindings.findChildViewById(rootView, id);
      if (containerType == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtPortNumber;
      EditText edtPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPortNumber == null) {
        break missingId;
      }

      id = R.id.fontbtn;
      AppCompatButton fontbtn = ViewBindings.findChildViewById(rootView, id);
      if (fontbtn == null) {
        break missingId;
      }

      id = R.id.formPrinterSetting;
      ScrollView formPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (formPrinterSetting == null) {
        break missingId;
      }

      id = R.id.generalInfo;
      TextView generalInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalInfo == null) {
        break missingId;
      }

      id = R.id.honeyWellScann;
      LinearLayout honeyWellScann = ViewBindings.findChildViewById(rootView, id);
      if (honeyWellScann == null) {
        break missingId;
      }

      id = R.id.labelZebraScanner;
      TextView labelZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (labelZebraScanner == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblPortNumber;
      TextView lblPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPortNumber == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      // Only presence is checked here, since the target type is View and every element with this
      // id matches.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.loadingDevice;
      ProgressBar loadingDevice = ViewBindings.findChildViewById(rootView, id);
      if (loadingDevice == null) {
        break missingId;
      }

      // The root's own id is not searched for, because findChildViewById skips the root, so the
      // root is reused directly. This cast throws ClassCastException if the layout's top element
      // is not a RelativeLayout. It comes after the earlier lookups, so a view missing earlier in
      // the order is reported before a wrong root type. id is left unchanged because nothing can
      // be missing at this step.
      RelativeLayout mainSettingsContainer = (RelativeLayout) rootView;

      // From here, id is again reassigned before each lookup, so the value read after the block is
      // always the one whose lookup failed.
      id = R.id.option1D;
      RadioButton option1D = ViewBindings.findChildViewById(rootView, id);
      if (option1D == null) {
        break missingId;
      }

      id = R.id.option2D;
      RadioButton option2D = ViewBindings.findChildViewById(rootView, id);
      if (option2D == null) {
        break missingId;
      }

      id = R.id.optionsZebraScanner;
      RadioGroup optionsZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (optionsZebraScanner == null) {
        break missingId;
      }

      id = R.id.recyclerDevices;
      // The binding only locates this view; it sets no adapter or layout manager, so callers must
      // supply both before the list shows any items.
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.refreshCatalogBtn;
      AppCompatButton refreshCatalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshCatalogBtn == null) {
        break missingId;
      }

      id = R.id.refreshCatalogLabel;
      TextView refreshCatalogLabel = ViewBindings.findChildViewById(rootView, id);
      if (refreshCatalogLabel == null) {
        break missingId;
      }

      id = R.id.rightMenuReceive;
      LinearLayout rightMenuReceive = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuReceive == null) {
        break missingId;
      }

      id = R.id.scrollPrinterSettings;
      RelativeLayout scrollPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollPrinterSettings == null) {
        break missingId;
      }

      id = R.id.scrollSettingsMain;
      ScrollView scrollSettingsMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettingsMain == null) {
        break missingId;
      }

      id = R.id.spnOptionsModel;
      AppCompatSpinner spnOptionsModel = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsModel == null) {
        break missingId;
      }

      id = R.id.spnOptionsType;
      AppCompatSpinner spnOptionsType = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsType == null) {
        break missingId;
      }

      id = R.id.switchBluetooth;
      // Cast to android.widget.Switch, so the element with this id must be that class or one of
      // its subclasses.
      Switch switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      Switch switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switchHoneyWell;
      Switch switchHoneyWell = ViewBindings.findChildViewById(rootView, id);
      if (switchHoneyWell == null) {
        break missingId;
      }

      id = R.id.switchZebra;
      Switch switchZebra = ViewBindings.findChildViewById(rootView, id);
      if (switchZebra == null) {
        break missingId;
      }

      id = R.id.tenantInfo;
      LinearLayout tenantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tenantInfo == null) {
        break missingId;
      }

      id = R.id.tenantLabel;
      TextView tenantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenantLabel == null) {
        break missingId;
      }

      id = R.id.tenantNumber;
      TextView tenantNumber = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumber == null) {
        break missingId;
      }

      id = R.id.titleReceive;
      TextView titleReceive = ViewBindings.findChildViewById(rootView, id);
      if (titleReceive == null) {
        break missingId;
      }

      id = R.id.topMenu;
      RelativeLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Arguments go by position and must match the constructor's parameter order. The first one
      // is the root cast again, the same object as mainSettingsContainer.
      return new FragmentSettingBinding((RelativeLayout) rootView, CapTName, DelBtn, DelLabel,
          FontSizeLab, LangBtn, LangLab, PrinterBtn, PrinterLab, SettingsView, ThemeBtn, ThemeLab,
          ZebraScanner, accInfo, backButton, backPrinterSettings, bluetoothScanner, btnSearch,
          cameraScan, containerAddress, containerModel, containerPortNumber, containerTop,
          containerType, edtAddress, edtPortNumber, fontbtn, formPrinterSetting, generalInfo,
          honeyWellScann, labelZebraScanner, lblAddress, lblModel, lblPortNumber, lblType,
          lineDivider, loadingDevice, mainSettingsContainer, option1D, option2D, optionsZebraScanner,
          recyclerDevices, refreshCatalogBtn, refreshCatalogLabel, rightMenuReceive,
          scrollPrinterSettings, scrollSettingsMain, spnOptionsModel, spnOptionsType, switchBluetooth,
          switchCamera, switchHoneyWell, switchZebra, tenantInfo, tenantLabel, tenantNumber,
          titleReceive, topMenu, version);
    }
    // Runs only after a break, when id still holds the constant of the failed lookup.
    // getResourceName turns it into a name of the form package:id/entry, so a missing DelBtn
    // yields a name ending in id/DelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name in its message.
    // Because the constructor is never reached, no partly filled binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
