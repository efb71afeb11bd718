/*
 * Shows the locally stored item catalog as a filterable list and opens a detail panel for the item
 * matched by a scanned or submitted barcode. Barcodes arrive through the Barcode2D callback, the
 * Zebra broadcast receiver, the ZXing camera view, or a submitted search query, and all of them go
 * through searchUPC. That method matches the code against itemsList and calls showItemDetail,
 * which fills the panel from the item and its active warehouse locations. Users with write
 * permission can unlock the UPC and BIN fields. UPC edits are saved to the local database after a
 * 500 ms pause, and BIN saves are checked against the known location codes before an update is
 * posted to the server. The fields editingItem, isEditing, currentEditText and isScanActive carry
 * that state between the listeners, watchers and scanner callbacks.
 */
package com.nortevik.wms.activity;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.itemInquiry.ItemInquiryAdapter;
import com.nortevik.wms.adapter.itemInquiry.locationsAdapter;
import com.nortevik.wms.databinding.ActivityItemInquiryBinding;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three scanner result callbacks; getBarcode, getBarcodeBroadcast and handleResult all
 * pass the code to searchUPC.
 */
public class ItemInquiryActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Resolved in onCreate; a red scan button tint marks scanning as active, and the primaryText
     * colour marks it as inactive.
     */
    int colorRed, colorBlue, colorLightGrey, colorBlack;
    /**
     * Created on the first showLocations call and added to the layout; later calls reuse the same
     * instance and show it again.
     */
    LocationFragment locationFragment;

    ActivityItemInquiryBinding binding;
    /**
     * Full catalog read in setupData; searchUPC walks it from start to end, and it stays null
     * until the posted load has run.
     */
    private ArrayList<Struct_Catalog_Object> itemsList;
    /**
     * Location codes used by validateBINSave, which accepts a typed BIN only on an exact,
     * case-sensitive match.
     */
    private ArrayList<String> allWarehouseLocations;
    ItemInquiryAdapter adapter;
    locationsAdapter locationsAdapter;
    /**
     * Currency formatter for the default locale, used only for the list price line.
     */
    NumberFormat df = NumberFormat.getCurrencyInstance();
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Toggled by the scan button. With scanner type 1 it makes a submitted search query count as a
     * barcode and stops typed text from filtering the list.
     */
    private boolean isScanActive = false;
    /**
     * Points at the UPC field while it has focus; when non-null, searchUPC writes the scanned code
     * into it instead of searching the catalog.
     */
    EditText currentEditText;
    /**
     * Item shown in the detail panel; BIN saves and the BIN watcher write to it.
     */
    Struct_Catalog_Object editingItem;
    /**
     * True only while the UPC field has focus; the text watchers ignore changes when it is false,
     * so texts set from code do not trigger saves.
     */
    private boolean isEditing = false;
    /**
     * True when the permission string contains W but not D, e.g. "RW" gives true, while "RWD" and
     * "R" give false; it decides whether the update button appears.
     */
    public boolean __permissionWrite = false;
    /**
     * Set from the WISShowPrice config row; only the exact value "true" shows prices.
     */
    private boolean WISShowPrice = false;
    Typeface face;

    /**
     * Single worker used by setupData and shut down in onDestroy.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme helpers run before the binding is inflated and the content view is set.
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        binding = ActivityItemInquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        colorRed = getResources().getColor(R.color.mainRedNortevik);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.primaryText);
        colorBlack = Color.parseColor("#000000");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Resources.getFont exists only from API 26 (O); older devices load the font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             face = getResources().getFont(R.font.montserrat_medium);
        }
        else {
             face = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        }
        // A missing config row or a null value leaves WISShowPrice false, so the price line stays
        // hidden.
        Struct_Config res_config = AppMgr.MainDBHelper.getSpecificConfig("WISShowPrice");
        if (res_config != null) {
            if (res_config.getValue() != null) {
                WISShowPrice = res_config.getValue().equals("true");
            }
        }

        // Starts the asynchronous catalog load; adapter and itemsList are null until its posted
        // block runs.
        setupData();

        binding.closeItemInquiry.setOnClickListener(v -> finish());
        binding.searchItemInq.clearFocus();


        // The permission string is tested with contains, so the order of its letters does not
        // matter.
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Item Inquiry:Update");
        __permissionWrite = !permission.contains("D") && permission.contains("W");

        // Tapping the list or the detail panel drops focus from the search box and hides the
        // keyboard.
        binding.recyclerItemInquiry.setOnClickListener(v -> {
            binding.searchItemInq.clearFocus();
            hideKeBoard();
        });

        binding.DetailItem.setOnClickListener(   v -> {
            binding.searchItemInq.clearFocus();
            hideKeBoard();
        });

        // Acts as one half of a two-button tab control: it shows the info pane, gives itself the
        // filled style, and gives the Locations button the outlined style.
        binding.btnInfo.setOnClickListener(v -> {
            if (binding.DetailItem.getVisibility() == View.GONE) {
                binding.DetailItem.setVisibility(View.VISIBLE);
            }
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.btnInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_enable_blue, null));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));

            binding.btnLocations.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_disable_blue, null));
            binding.btnLocations.setTextColor(colorBlue);
            binding.locationsLayout.setVisibility(View.GONE);
        });

        // The other half of the tab control: it shows the locations pane and swaps the filled and
        // outlined styles.
        binding.btnLocations.setOnClickListener(v -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.locationsLayout.setVisibility(View.VISIBLE);

            binding.btnLocations.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_right_enable_blue, null));
            binding.btnLocations.setTextColor(getResources().getColor(R.color.white));
            binding.btnInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_left_disable_blue, null));
            binding.btnInfo.setTextColor(colorBlue);
        });

        binding.recyclerItemInquiry.setLayoutManager(linearLayoutManager);

        // Any configured scanner (CurrentScanner above 0) opens both hardware scanner helpers,
        // whatever the type. Types 1 to 4 tint the button red and mark scanning as active, and
        // type 4 also replaces the search box with the camera preview.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {

            barcode2D = new Barcode2D();
            barcodeBroadcast = new BarcodeBroadcast();
            openScan();
            binding.scanItemInquiry.setEnabled(true);

            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                binding.scanItemInquiry.setColorFilter(colorRed);
                isScanActive = true;
            }
            if (AppMgr.CommAppMgr().CurrentScanner == 3) {
                binding.scanItemInquiry.setColorFilter(colorRed);
                isScanActive = true;
            }
            if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                binding.scanItemInquiry.setColorFilter(colorRed);
                isScanActive = true;
                hideKeBoard();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.scanItemInquiry.setColorFilter(colorRed);
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.searchItemInq.setVisibility(View.GONE);
                isScanActive = true;
            }

        } else {
            // With no scanner configured the scan toggle is hidden, and items are found only by
            // typed filtering.
            binding.scanItemInquiry.setVisibility(View.GONE);
        }

        binding.scanItemInquiry.setOnClickListener(v -> {
            // Turning scanning off hides the detail panel, resets the list filter, brings the
            // search box back for the camera type, and closes the hardware scanners. Turning it on
            // reverses these steps and reopens them.
            if (isScanActive) {
                binding.scanItemInquiry.setColorFilter(colorLightGrey);
                isScanActive = false;
                binding.searchItemInq.clearFocus();
                showItemDetail(null, false);
                adapter.getFilter().filter("");
                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.scannerView.setVisibility(View.GONE);
                    binding.searchItemInq.setVisibility(View.VISIBLE);
                }
                closeScan();
            } else {

                binding.scanItemInquiry.setColorFilter(colorRed);
                isScanActive = true;
                binding.searchItemInq.requestFocus();
                adapter.getFilter().filter("");

                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.searchItemInq.clearFocus();
                    binding.scannerView.setVisibility(View.VISIBLE);
                    binding.searchItemInq.setVisibility(View.GONE);

                }

                openScan();
            }
        });

        binding.searchItemInq.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // With keyboard-style scanner type 1 active, the submitted text is treated as a
                // barcode, and the query is cleared without submitting again so the next scan
                // starts empty.
                if (isScanActive) {
                    if (adapter != null) {
                        if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                            searchUPC(query);
                            binding.searchItemInq.setQuery("", false);
                        }
                    }
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // For scanner type 1 in scan mode, characters typed into the box are not used as a
                // filter; only the submit above acts on them.
                if (isScanActive) {
                    if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                        return false;
                    }
                }
                if (adapter != null) {
                    // The filter receives lowercased text; how it compares is left to
                    // ItemInquiryAdapter.
                    adapter.getFilter().filter(newText.toLowerCase());
                }

                return false;
            }
        });

        // Tapping the thumbnail opens the full-size image overlay, and the close button hides it
        // again.
        binding.imageName.setOnClickListener( v -> {
            binding.viewImageNameFull.setVisibility(View.VISIBLE);
        });

        binding.closeImageNameFull.setOnClickListener( v -> {
            binding.viewImageNameFull.setVisibility(View.GONE);
        });

        // While the UPC field has focus, scans are routed into it and the UPC watcher may save.
        // Losing focus clears both flags.
        binding.upcCodeValue.setOnFocusChangeListener((v, hasFocus) -> {
            isEditing = hasFocus;
            currentEditText = binding.upcCodeValue;
            if (!hasFocus) {
                currentEditText = null;
            }
        });

        binding.upcCodeValue.addTextChangedListener(new GenericTextWatcherUPC(binding.upcCodeValue));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Reapplies the app locale after a configuration change, since the activity handles that
        // change itself instead of being recreated.
        AppMgr.setAppLocaleCurrent(this);
    }

    private void setupData() {

        // The loading overlay stays up until the posted block hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        executorService.execute(() -> {

            // The worker task only posts back to the main looper, so the database reads and
            // adapter setup run on the UI thread after onCreate returns.
            handler.post(() -> {

                itemsList = AppMgr.MainDBHelper.getAllItems();
                allWarehouseLocations = AppMgr.MainDBHelper.getAllWarehouseLocations();
                adapter = new ItemInquiryAdapter(itemsList, this);
                binding.recyclerItemInquiry.setAdapter(adapter);
                updateCountItems(itemsList.size());
                // Marks scanning as active again once the data is ready, for every configured
                // scanner type.
                if (AppMgr.CommAppMgr().CurrentScanner > 0) {
                    binding.scanItemInquiry.setColorFilter(colorRed);
                    isScanActive = true;
                }
                binding.loadingView.setVisibility(View.GONE);
            });
        });

    }

    public void updateCountItems(int count) {
        // Formats the count with the default locale, e.g. 1250 gives "1250 Items".
        binding.tvCountItems.setText(String.format(Locale.getDefault(), "%d Items", count));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        searchUPC(barcode);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "DefaultLocale"})
    public void showItemDetail(Struct_Catalog_Object item, boolean showItem) {

        hideKeBoard();
        isEditing = false;
        if (showItem) {

            editingItem = item;

            // Clicking the info tab from code resets the tab state and makes the detail panel
            // visible.
            binding.btnInfo.performClick();

            binding.prodName.setText(item.name);
            binding.prodCode.setText(item.code);
            binding.category.setText(item.categoryName);
            binding.upcCodeValue.setText(item.upcCode);

            if (WISShowPrice) {
                binding.listPriceLayout.setVisibility(View.VISIBLE);
                binding.listPrice.setText(String.format(Locale.getDefault(), getString(R.string.listPriceAndValue), df.format(item.listPrice)));
            } else {
                binding.listPriceLayout.setVisibility(View.GONE);
            }
            binding.packSize.setText(String.format(Locale.getDefault(), getString(R.string.packSizeAndValue), item.packSize));
            binding.unitWG.setText(String.format(Locale.getDefault(), getString(R.string.UnitWeigthAndValue), item.unitWG));
            binding.grossWG.setText(String.format(Locale.getDefault(), getString(R.string.GrossWeigthAndValue), item.grossWG));

            // Loads one row per stock record of this item in an active location; the count of rows
            // decides the layout further down.
            ArrayList<Struct_Catalog_Object> items = itemsLocationsForId(item.itemId);

            // The UPC field stays read-only until the update button unlocks it.
            binding.upcCodeValue.setEnabled(false);
            // setOnClickListener replaces any earlier listener, so binding these again for every
            // shown item does not stack handlers.
            binding.clearUPC.setOnClickListener(v -> {
                binding.upcCodeValue.setText("");
                binding.upcCodeValue.requestFocus();
            });

            binding.clearBIN.setOnClickListener(v -> {
                binding.binLocationDetail.setText("");
                binding.binLocationDetail.requestFocus();
            });

            // Each shown item starts with the edit controls hidden; only the update button brings
            // them back.
            binding.clearBIN.setVisibility(View.GONE);
            binding.clearUPC.setVisibility(View.GONE);
            binding.saveChangeBIN.setVisibility(View.GONE);
            binding.updateUPCBtn.setVisibility(View.GONE);

            if (__permissionWrite) {

                binding.updateUPCBtn.setVisibility(View.VISIBLE);
                binding.updateUPCBtn.setOnClickListener(v -> {
                    binding.upcCodeValue.setEnabled(true);
                    binding.upcCodeValue.requestFocus();
                    binding.clearUPC.setVisibility(View.VISIBLE);
                    binding.clearBIN.setVisibility(View.VISIBLE);
                    binding.locationDetail.setVisibility(View.VISIBLE);
                    binding.saveChangeBIN.setVisibility(View.VISIBLE);
                    // The save button is bound only after editing is unlocked and sends the
                    // current BIN text to validateBINSave.
                    binding.saveChangeBIN.setOnClickListener(vb -> {

                        validateBINSave(binding.binLocationDetail.getText().toString());
                    });
                });

            }

            // Fallback values taken from the item itself; the single-location branch below
            // overwrites them from its row.
            binding.warehouseName.setText(item.cWarehouseName);
            binding.binLocationDetail.setText(item.binLocation);
            binding.stockValDetail.setText(String.format(Locale.getDefault(), getString(R.string.inStockAndValue), item.quantity));

            // Tapping the BIN field opens the location picker for the item's current location. A
            // successful pick writes only the chosen location code into the field; nothing is
            // saved until the save button is used.
            binding.binLocationDetail.setOnClickListener(bl -> {
                AppMgr.disableView(bl);

                showLocations(item.cWarehouseLocationId, (requestKey, result) -> {

                    boolean success = result.getBoolean("successSelect", false);

                    if (success) {

                        int locationId = result.getInt("locationId", 0);
                        String locationBin = result.getString("locationCode", "");
                        binding.binLocationDetail.setText(locationBin);
                    }
                });
            });
            // Two or more rows, e.g. stock in two bins, fill the Locations tab and hide the
            // single-location box. Exactly one row fills the box from that row, and zero rows hide
            // the box.
            if (items.size() > 1) {
                binding.locationDetail.setVisibility(View.GONE);
                binding.recyclerLocations.setLayoutManager(  new LinearLayoutManager(this));
                locationsAdapter = new locationsAdapter(items, this);
                binding.recyclerLocations.setAdapter(locationsAdapter);
                binding.InfoLocationsTab.setVisibility(View.VISIBLE);
            } else {
                binding.InfoLocationsTab.setVisibility(View.GONE);

                if (items.size() == 1) {
                    Struct_Catalog_Object loc = items.get(0);
                    binding.locationDetail.setVisibility(View.VISIBLE);
                    binding.binLocationDetail.setText(loc.binLocation);
                    binding.warehouseName.setText(loc.cWarehouseName);
                    binding.stockValDetail.setText(String.format(Locale.getDefault(), getString(R.string.inStockAndValue), loc.quantity));
                }
                else {
                    binding.locationDetail.setVisibility(View.GONE);
                }
            }

            // Index 0 of upcCodes is left out here, and only the later entries are listed, e.g.
            // ["111","222","333"] shows 222 and 333.
            binding.secondaryUPCList.removeAllViews();
            if (item.upcCodes.size() > 1) {

                for (int i = 1; i < item.upcCodes.size(); i++) {

                    TextView textView = new TextView(this);
                    textView.setText(item.upcCodes.get(i));
                    textView.setTextSize(13);
                    textView.setTypeface(face);
                    binding.secondaryUPCList.addView(textView);
                }

                binding.secondaryUPCLayout.setVisibility(View.VISIBLE);
            } else {
                binding.secondaryUPCLayout.setVisibility(View.GONE);
            }

            binding.customFieldList.removeAllViews();

            // Each non-null custom field becomes a row with weights 3:2, so the label takes 60% of
            // the width and the value 40%. The two LayoutParams objects are shared by all rows.
            if (item.customFields.size()>0) {

                LinearLayout.LayoutParams customFieldLabelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f);
                LinearLayout.LayoutParams customFieldValueParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);

                for (int i=0; i<item.customFields.size();i++) {

                    CustomField cf = item.customFields.get(i);
                    if (cf!= null) {

                        LinearLayout auxLL = new LinearLayout(this);
                        TextView textViewLabel = new TextView(this);
                        textViewLabel.setText(cf.getLabel());
                        textViewLabel.setTextSize(13);
                        textViewLabel.setTypeface(face);
                        textViewLabel.setTextColor(colorLightGrey);
                        textViewLabel.setLayoutParams(customFieldLabelParams);
                        auxLL.addView(textViewLabel);

                        TextView textView = new TextView(this);
                        textView.setText(cf.getValue());
                        textView.setTextSize(13);
                        textView.setTypeface(face);
                        textView.setTextColor(colorLightGrey);
                        textView.setLayoutParams(customFieldValueParams);
                        auxLL.addView(textView);

                        binding.customFieldList.addView(auxLL);
                    }
                }
            }

            // Only names ending in jpg, jpeg or png (any case, checked without a dot) are loaded
            // from AppMgr.catalogPath; in every other case the thumbnail is cleared.
            if (!item.imageName.isEmpty()) {
                String imageName = item.imageName;
                if (imageName.toLowerCase().endsWith("jpg") || imageName.toLowerCase().endsWith("jpeg") || imageName.toLowerCase().endsWith("png")) {

                    File imgFile = new File(AppMgr.catalogPath, imageName);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        binding.imageName.setImageBitmap(myBitmap);
                        binding.imageNameFull.setImageBitmap(myBitmap);
                    } else {
                        binding.imageName.setImageBitmap(null);
                    }
                } else {
                    binding.imageName.setImageBitmap(null);
                }
            } else {
                binding.imageName.setImageBitmap(null);
            }
        } else {
            binding.DetailItem.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the typed text with each known location code. A match stores the BIN on
     * editingItem, writes it locally, hides the edit controls, and posts the location id looked up
     * by code. No match asks whether to post the UPC alone.
     */
    private void validateBINSave(String locationText) {

        boolean locationExists = false;

        for ( String s : allWarehouseLocations ){

            if (s.equals(locationText)){
                locationExists = true;
                editingItem.binLocation = locationText;
                // Property code 2 is the one used after changing binLocation; the UPC watcher uses
                // 1 after changing upcCode.
                AppMgr.MainDBHelper.updatePropertyForItem(editingItem, 2);
                binding.saveChangeBIN.setVisibility(View.GONE);
                binding.clearBIN.setVisibility(View.GONE);
                binding.clearUPC.setVisibility(View.GONE);
                hideKeBoard();
                break;
            }
        }

        if ( ! locationExists ){

            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // "-1" goes into the cWarehouseLocationId parameter when no matching
                        // location exists and only the UPC is saved.
                        updateBINLocationItem("-1", String.valueOf(editingItem.itemId), editingItem.upcCode);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("BIN Location doesn't exists! \nSave only UPC CODE?").setPositiveButton(getString(R.string.yes), dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();

        } else {
            updateBINLocationItem(String.valueOf(AppMgr.MainDBHelper.getWarehouseLocByCode(locationText)), String.valueOf(editingItem.itemId), editingItem.upcCode);
        }
    }

    /**
     * Shows the loading overlay and posts the item's location and UPC to the server.
     */
    private void updateBINLocationItem(String binLoc, String itemId, String UPCCode) {

        binding.loadingView.setVisibility(View.VISIBLE);
        boolean errorData = false;
        JSONObject postParm = new JSONObject();

        // parms and values are parallel arrays that must keep the same length and order. Item 7 in
        // bin id 12 becomes element [{cItemId:"7"},{cWarehouseLocationId:"12"},{UPCCode:…}] as
        // parameterName/parameterValue pairs, alongside token and source.
        String[] parms = {"cItemId", "cWarehouseLocationId", "UPCCode"};

        String[] values = {itemId, binLoc, UPCCode};

        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < parms.length; i++) {
                JSONObject parmValue = new JSONObject();
                parmValue.put("parameterName", parms[i]);
                parmValue.put("parameterValue", values[i]);
                jsonArray.put(parmValue);
            }

            postParm.put("token", AppMgr.token);
            postParm.put("element", jsonArray);
            postParm.put("source", "Update_ItemLocation");
        } catch (Exception ex) {
            errorData = true;
            ex.printStackTrace();
        }

        // The request is sent only if the JSON body was built without an exception.
        if (!errorData) {

            AppMgr.performCommonPostWithCallbackRequest(( response,  statusCode,  headers,  error) -> {
                // On status 200 the body is parsed as a JSON array and only printed. Other
                // statuses show an alert: 0 offline, 401 token, 500 server, and any other code as
                // its number.
                if (statusCode == 200) {

                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        System.out.println("UPDATED RESPONSE   " + response );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    binding.loadingView.setVisibility(View.GONE);
                } else {

                    switch (statusCode) {
                        case 0:

                            AppMgr.CommAppMgr().ShowAlertMessage(ItemInquiryActivity.this, getString(R.string.error_offLine));
                            break;
                        case 401:
                            AppMgr.CommAppMgr().ShowAlertMessage(ItemInquiryActivity.this, getString(R.string.error_token));
                            break;
                        case 500:
                            AppMgr.CommAppMgr().ShowAlertMessage(ItemInquiryActivity.this, getString(R.string.error_server));
                            break;
                        default:
                            AppMgr.CommAppMgr().ShowAlertMessage(ItemInquiryActivity.this, String.valueOf(statusCode));
                            break;
                    }

                }
                // Hides the overlay after every response, whatever its status.
                binding.loadingView.setVisibility(View.GONE);


            }, postParm);

        }
    }

    /**
     * Runs a query that joins the item to its stock rows, their locations and warehouses. The
     * WHERE filters on WL.active = 1 and a non-null location id, so only rows with an active
     * location are returned, one per stock row.
     */
    private ArrayList<Struct_Catalog_Object> itemsLocationsForId( int itemId) {

        // itemId is an int inserted with %d. The cursor reads below use the position of each
        // selected column (0 to 23), so changing the select list order breaks the mapping;
        // WL.active at position 24 is not read.
        String sql = String.format(Locale.getDefault(),
        "SELECT A.citemid,        A.upccode,        A.upccode2,        A.upccode3,        A.NAME,        A.code,        A.itemcategoryid,        A.categorypath,        A.category,        A.parentid,        A.listprice,        A.haslot,        A.hasserial,        A.packsize,        A.imagename,        A.msrp,        A.unitweight,        A.grossweight,        B.quantity      AS quantity1,        B.quantityunits AS quantityUnits1,        B.binlocation   AS binLocVal,        B.cwarehouselocationid,        B.cwarehouseid,        C.NAME          AS cWarehouseName,         WL.active FROM   citem A        LEFT OUTER JOIN warehouseitems B                     ON A.citemid = B.citemid        LEFT OUTER JOIN cwarehouselocation WL                                         ON WL.warehouseLocationId = B.cWarehouseLocationId        LEFT OUTER JOIN cwarehouse C                     ON B.cwarehouseid = C.warehouseid WHERE  WL.active = 1         AND B.cwarehouselocationid IS NOT NULL        AND A.citemid = %d", itemId);

        SQLiteDatabase myDB = AppMgr.MainDBHelper.getWritableDatabase();
        Cursor c = myDB.rawQuery(sql, null);
        ArrayList<Struct_Catalog_Object> auxArray = new ArrayList<>();
        // Any exception while reading is only logged, and the rows read so far are returned; the
        // cursor is closed in every case.
        try {
            if (c.moveToFirst()) {
                do {

                    Struct_Catalog_Object aux = new Struct_Catalog_Object();
                    aux.itemId = c.getInt(0);
                    aux.upcCode = c.getString(1);
                    aux.upcCode2 = c.getString(2);
                    aux.upcCode3 = c.getString(3);
                    aux.name = c.getString(4);
                    aux.code = c.getString(5);
                    // Fields the query does not select are set to zero, and
                    // activeWarehouseLocationId copies the row's location id.
                    aux.inStock = 0;
                    aux.itemCategoryId = c.getInt(6);
                    aux.categoryPath = c.getString(7);
                    aux.categoryName = c.getString(8);
                    aux.index = 0;
                    aux.parentId = c.getInt(9);
                    aux.qtyAvailable = 0;
                    aux.qtyAssigned = 0;
                    aux.listPrice = c.getDouble(10);
                    aux.mutablePrice = aux.listPrice;
                    aux.hasLot = c.getInt(11);
                    aux.hasSerial = c.getInt(12);
                    aux.packSize = c.getInt(13);
                    aux.imageName = c.getString(14);
                    aux.msrp = c.getDouble(15);
                    aux.unitWG = c.getDouble(16);
                    aux.grossWG = c.getDouble(17);
                    aux.quantity = c.getInt(18);
                    aux.quantityUnits = c.getInt(19);
                    aux.binLocation = c.getString(20);

                    aux.cWarehouseLocationId = c.getInt(21);
                    aux.cWarehouseId = c.getInt(22);
                    aux.cWarehouseName = c.getString(23);

                    aux.cWarehouseLocationIdTo = 0;
                    aux.quantityTo = 0;
                    aux.quantityUnitsTo = 0;
                    aux.activeWarehouseLocationId = aux.cWarehouseLocationId;
                    aux.inventoryLocId = 0;
                    aux.isOnWarehouse = 0;
                    auxArray.add(aux);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get posts from database");
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return auxArray;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both helpers exist only when a scanner was configured in onCreate, so they are closed
        // only then.
        if (barcode2D != null && barcodeBroadcast != null) {
            closeScan();
        }

        if (AppMgr.CommAppMgr().CurrentScanner == 4){
            binding.scannerView.stopCamera();
        }

        // Stops the worker; a load already posted to the main looper is not affected.
        executorService.shutdown();
    }

    @Override
    public void getBarcode(String s) {
        searchUPC(s);
    }

    private void openScan() {
        // The activity is passed as the callback target to both the Barcode2D helper and the Zebra
        // broadcast receiver.
        barcode2D.open(this, this);
        barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }

    private void closeScan() {
        // Stops any running scan before closing the device and unregistering the receiver.
        barcode2D.stopScan(this);
        barcode2D.close(this);
        barcodeBroadcast.unregisterReceiverZebraScanner(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only between onResume and onPause, and the result handler is set again
        // on each resume.
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.stopCamera();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // The decoded text of the camera result is passed on.
        searchUPC(rawResult.toString());
    }

    /**
     * Looks the code up in the catalog and shows the first match. While a field is being edited,
     * the code is written into that field and the lookup is skipped. Clearing focus then resets
     * the edit flags, but the UPC save that setText already scheduled still runs.
     */
    private void searchUPC(String upc) {

        ArrayList<Struct_Catalog_Object> resultList = new ArrayList<>();

        boolean resultFound = false;

        if (currentEditText != null) {

            currentEditText.setText(upc);
            // ZXingScannerView stops the preview after each result, so it is resumed 2 s later to
            // allow the next scan.
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(ItemInquiryActivity.this), 2000);
            currentEditText.clearFocus();

            return;
        }

        String upcAuxPound = null;
        // A GS1 barcode also contributes its GTIN as a second key. If parsing fails or gives
        // nothing, upcAuxPound stays null and only the raw code is used.
        try {
            UpcData upcData = AppMgr.CommAppMgr().isGS1B(upc);
            if (upcData != null) {
                upcAuxPound = upcData.getGTIN();
                double pounds = upcData.getPounds();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        for (Struct_Catalog_Object item : itemsList) {

            // An item matches when either the raw code or the GTIN equals its primary UPC or
            // appears in its upcCodes list.
            if (upc.equals(item.upcCode) || item.upcCodes.contains(upc)
                    || upc.equals(upcAuxPound) || item.upcCodes.contains(upcAuxPound)) {
                resultList.add(item);
                resultFound = true;
            }
        }

        // Several items can match, but only the first in catalog order is shown.
        if (resultFound) {
            editingItem = resultList.get(0);
            showItemDetail(editingItem, true);
        }

        // Plays a sound that depends on whether a match was found.
        AppMgr.CommAppMgr().PlaySoundS(resultFound, this);

        new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(ItemInquiryActivity.this), 2000);
    }

    private void hideKeBoard() {

        // Forces the soft keyboard hidden and clears focus from all three inputs. Clearing focus
        // from the UPC field also resets isEditing and currentEditText through its focus listener.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchItemInq.clearFocus();
        binding.binLocationDetail.clearFocus();
        binding.upcCodeValue.clearFocus();
        // Focus goes back to the search box after 500 ms, once the keyboard change has taken
        // effect.
        new Handler().postDelayed(() -> {
            binding.searchItemInq.requestFocus();
        }, 500);
    }

    /**
     * Debounces UPC edits: every change made while editing cancels the pending timer, and each
     * completed change schedules a new save 500 ms later. Typing "1" then "2" quickly saves only
     * "12". A cancelled Timer cannot schedule again, so a new one is created for each edit.
     */
    private class GenericTextWatcherUPC implements TextWatcher {

        private GenericTextWatcherUPC(View view) {
        }

        final Timer[] timer = {new Timer()};
        final long DELAY = 500; // Milliseconds

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isEditing) {
                return;
            }
            if (timer[0] != null)
                timer[0].cancel();
            isEditing = true;
        }

        @Override
        public void afterTextChanged(final Editable editable) {


            if (!isEditing) {
                return;
            }

            // Item and text are captured when the change happens, so showing another item before
            // the timer fires does not redirect the save.
            final Struct_Catalog_Object targetItem = editingItem;
            final String upcText = editable.toString();
            timer[0] = new Timer();
            timer[0].schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the model and database
                            // update are moved to the UI thread.
                            runOnUiThread(() -> {

                                System.out.println("UPDATING UPC");
                                targetItem.upcCode = upcText;
                                AppMgr.MainDBHelper.updatePropertyForItem(targetItem, 1);
                            });
                        }
                    },
                    DELAY
            );
        }
    }

    /**
     * Same debounce as the UPC watcher, but for the BIN text with property code 2. It reads
     * editingItem and the editable only when the timer fires, so they reflect the state at that
     * moment.
     */
    private class GenericTextWatcherBIN implements TextWatcher {

        private GenericTextWatcherBIN(View view) {
            this.view = view;
        }

        final Timer[] timer = {new Timer()};
        final long DELAY = 500; // Milliseconds
        private View view;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isEditing) {
                return;
            }
            if (timer[0] != null)
                timer[0].cancel();
            isEditing = true;
        }

        @Override
        public void afterTextChanged(final Editable editable) {


            if (!isEditing) {
                return;
            }

            timer[0] = new Timer();
            timer[0].schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> {

                              editingItem.binLocation = editable.toString();
                              AppMgr.MainDBHelper.updatePropertyForItem(editingItem, 2);
                            });
                        }
                    },
                    DELAY
            );
        }
    }

    /**
     * Adds the picker over layoutMain under tag "LOCATION" on the first call, and updates and
     * shows the same instance on later calls. setFragmentResultListener replaces any earlier
     * listener for "location", so only the newest callback gets the pick.
     */
    private void showLocations(int cWarehouseLocationId, FragmentResultListener listener) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (locationFragment == null) {

            locationFragment = new LocationFragment();
            locationFragment.setData(null, cWarehouseLocationId, new ArrayList<>());

            transaction.add(binding.layoutMain.getId(), locationFragment, "LOCATION");

        } else {
            locationFragment.setData(null, cWarehouseLocationId, new ArrayList<>());
            transaction.show(locationFragment);
        }

        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        this.getSupportFragmentManager().setFragmentResultListener("location", this, listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes through AppMgr.setDispatchTouchEvent before normal dispatch.
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Without the default back handling, the close button's finish() is the way to leave this
     * screen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

}
