/*
 * Drives the picking screen for one pick ticket: it lists the ticket's items, opens a detail panel
 * for the current item, records picked quantities, weights, notes and scanned misc text, and sends
 * the result to the server with a chosen status. Barcodes arrive from the search field, a 2D or
 * broadcast scanner, or the camera view; all of them go to searchUPC, which finds the matching
 * item and hands quantity changes to ItemPickTicketAdapter. The adapter and this fragment share
 * the item list, pickItemSelected and the adapter's current index. When the force-no-skip setting
 * is on, forceNoSkipDone locks list scrolling, filtering and paging until the last item is picked.
 * A sync posts the ticket, then uploads pending photos one at a time, and only then returns to
 * PickTicketDetailFragment.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderPickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketBinding;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_AltUPC;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that contains all information to manage the picking process.
 * <p>
 * It provides a search bar to find items in real time with the search icon and a view to scan barcodes with
 * the barcode icon button in the search bar. The adapter for the recycler view that contains the data of the
 * order picking is another class called {@link ItemPickTicketAdapter}.
 */
public class PickTicketFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    //region DECLARATIONS
    public FragmentPickTicketBinding binding;
    /**
     * Adapter for the item list; built in renderPickItems from allPickItems with this fragment as
     * its host, and its current field is the index that paging, scanning and forced picking all
     * move.
     */
    public ItemPickTicketAdapter productPickTicketAdapter;
    /**
     * Rebuilt in showDetailOrder each time an item with order detail is shown, so it always lists
     * the orders of pickItemSelected.
     */
    public OrderPickTicketAdapter orderPickTicketAdapter;
    /**
     * Screen to return to in actionBack; when it is null the fragment is only removed and no
     * status, scanner or list refresh happens there.
     */
    public PickTicketDetailFragment pickTicketDetailFragment;
    /**
     * Items of the ticket, shared with the adapter. Totals in selectStatusSync and the request
     * body in sendPickTicket are built from this list, not from the filtered adapter view.
     */
    public ArrayList<Struct_PickItem> allPickItems = new ArrayList<>();
    public ArrayList<Struct_PickItem> allPickItemsBK = new ArrayList<>();
    /**
     * Ticket being picked; onCreateView reads its id and status, and photos, status and the sync
     * request all go through it.
     */
    public Struct_PickTicket pickTicketSelected;
    /**
     * Recomputed on every selectStatusSync call: false as soon as one item is not marked as
     * picking or its picked quantity differs from the requested one.
     */
    public boolean pickedCorrectly;
    /**
     * Position of the item whose detail opens when the screen is built; the default -1, or any
     * value outside the list, opens no detail.
     */
    public int indexItem = -1;
    /**
     * True while a scanner input is in use. It changes how the search field treats submitted text,
     * whether the camera preview resumes, and where the overlay panels are placed.
     */
    public boolean isScanActive = false;
    public boolean isSearchScan = false;
    /**
     * Set from the ticket status in onCreateView (status 4); when true, editing controls, the
     * scanner and the sync bar are hidden or disabled.
     */
    public boolean pickTicketIsFinished = false;
    /**
     * Set in setPermissions; only true users see the option that sends status 4.
     */
    public boolean isSupervisor = false;
    public boolean WMSAllowPickExtraQty = false;
    public boolean WMSUPCAutoIncrement = false;
    public boolean WMSPickEnableAddQtyButtons = true;
    public boolean WMSConfirmPrevPickedQty = false;
    /**
     * Read from the PickForceNoSkip setting. When true, items must be confirmed in list order and
     * forceNoSkipDone decides when that forced pass is over.
     */
    public boolean WMSPickForceNoSkip = false;
    public boolean WMSPickForceNoSkipAllowEdit = false;
    public boolean WMSPickForceNoSkipAllowAnyQty = false;
    /**
     * Only true with the random weight write permission and without forced picking, see
     * setConfigurations.
     */
    public boolean WMSEnablePickWithWeight = false;
    public boolean WMSConfirmBoxesPicked = true;
    public boolean WMSEnableKeyPadCasesAndUnits = true;
    /**
     * When true, a scanned random weight item with no weight in its barcode uses the item's
     * unitWeight as the weight, see searchUPC.
     */
    public boolean multiplyQtyByWeight = false;
    /**
     * Stays true unless forced picking finds an unpicked item in initPickForceNoSkip;
     * scrollToCenter sets it back to true after the last item is picked. The layout manager's
     * vertical scrolling returns this value.
     */
    public boolean forceNoSkipDone = true;
    /**
     * Pixel margins around each random weight row in showDetailRW, converted once in onCreate.
     */
    int marginHorizontalWeights, marginVerticalWeights;
    /**
     * Item shown in the detail panel; the note and misc text watchers write into it and all
     * quantity buttons act on it.
     */
    private Struct_PickItem pickItemSelected;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Only one confirmation dialog is kept; each new one dismisses the previous before it is
     * built.
     */
    Dialog dialog;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * App files directory where ticket photos are stored; used to delete and to upload them.
     */
    private String PhotosDir = "";
    /**
     * When true, scanned codes are appended to the misc text field instead of being searched as
     * items.
     */
    private boolean scanMiscActive = false;
    Context context;
    // Total of images pending to sync, used for the feedback of the synchronization
    private int totalImages;
    // ArrayList with the pictures pending to sync
    ArrayList<Struct_FileTemp> imagesPendingForSync;
    // Variable to make feedback of synchronization of images
    private int currentCountImg = 0;
    // cContactId from configuration
    String cContactId;
    /**
     * Read from the tenantId setting; decides whether the misc text field is shown and whether the
     * cases and units keypad is turned off, and names the database in image uploads.
     */
    private String tenantId = "0";
    // Colors variables
    int colorWhite, colorLightGrey, colorRed,
            colorBlue, colorGreen, colorLightGrey40,
            colorYellow, colorBlueDark, colorBlueLight;
    // Fonts
    Typeface face, faceMedium;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All resources and settings are loaded here, before onCreateView, because the view setup
        // reads every flag below.
        super.onCreate(savedInstanceState);
        // Kept for later calls such as the order list layout manager and the sound on scan.
        context = getContext();
        // Setting values to color variables
        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorBlueLight = ResourcesCompat.getColor(getResources(), R.color.blueLight, null);
        colorGreen = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);
        // getPixels converts 8 and 4 into pixels for the current screen; these margins are reused
        // for every random weight row.
        marginHorizontalWeights = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalWeights = AppMgr.CommAppMgr().getPixels(4, requireActivity());
        // GETTING configurations from database
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        // Without the setting or its parameter, cContactId stays null.
        if (config != null && config.parameter != null) {
            cContactId = config.parameter;
        }

        // Photos are saved and looked up under this path by name.
        PhotosDir = requireActivity().getFilesDir().getPath();
        // The list can only scroll while forceNoSkipDone is true, so during forced picking the
        // user cannot scroll past the current item; scrolling then happens only through
        // scrollToPosition calls.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return forceNoSkipDone;
            }
        };

        // Resources.getFont exists from API 26; older devices load the same fonts through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
            faceMedium = getResources().getFont(R.font.montserrat_medium);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
            faceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
        }
        // Permissions and settings must be read here, since onCreateView uses isSupervisor and all
        // WMS flags right away.
        setPermissions();
        setConfigurations();
    }


    //region ONCREATE VIEW
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view and wires every listener; renderPickItems runs before the scanner setup
        // so that the adapter exists when scans arrive.
        binding = FragmentPickTicketBinding.inflate(inflater, container, false);

        if (pickTicketSelected != null) {
            binding.tvTransactionId.setText(String.format(Locale.getDefault(), "PT#%d", pickTicketSelected.WMSPickId));
            binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicketSelected.WMSPickStatusId, getResources()));
            // Status 4 marks the ticket as finished, which hides the sync bar and the quantity
            // buttons and keeps the scanner off.
            pickTicketIsFinished = pickTicketSelected.WMSPickStatusId == 4;
            if (pickTicketIsFinished) {
                binding.layoutOptionsSync.setVisibility(View.GONE);
            }
        }
        // Without the supervisor permission only two of the three sync options remain, so the
        // weight sum drops to 2 to keep the buttons evenly sized.
        if (!isSupervisor) {
            // Hide the option to confirm the pick ticket as "Finished"
            binding.optionFinished.setVisibility(View.GONE);
            // Set the weight sum to 2 so there are only 2 buttons in the bottom bar
            binding.layoutOptionsSync.setWeightSum(2f);
        }
        // Builds the adapter and may open the first detail panel, so it has to run before any
        // listener uses productPickTicketAdapter.
        renderPickItems();
        // Getting images of pickticket Id
        pickTicketSelected.pictures = getPicturesPickTicket();
        // Turns on the scanner matching CurrentScanner and wires the barcode toggle.
        setConfigurationScanner();
        // The plus and minus buttons stay visible but disabled when the setting turns them off; on
        // a finished ticket they are hidden.
        binding.lessBtn.setEnabled(WMSPickEnableAddQtyButtons);
        binding.addBtn.setEnabled(WMSPickEnableAddQtyButtons);
        binding.addBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);
        binding.lessBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);

        // ACTION OF BACK BUTTON EVENT
        binding.imgBackPick.setOnClickListener(v -> {
            // Disables the view briefly so a double tap cannot run the back action twice.
            AppMgr.disableView(v);
            // Return all items to the initial state if there is changing in the filter
            if (!WMSPickForceNoSkip || forceNoSkipDone) {
                productPickTicketAdapter.getFilter().filter("");
            }
            // Back first closes the open detail panel (and the random weight panel on top of it);
            // only when no panel is open does it leave the screen.
            if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                binding.layoutInfoFullScreen.setVisibility(View.GONE);
                if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
                    binding.closeLayoutDetailRW.performClick();
                }
                hideKeBoard();
            } else {
                // Leaving a ticket with items that is not finished asks for confirmation, since
                // unsynced progress and unsynced photos are dropped in actionBack.
                if (allPickItems.size() > 0 && !pickTicketIsFinished) {
                    // Call this method to show the confirm yes/no to go back
                    showMessageBack();
                } else {
                    actionBack(0);
                }
            }
        });


        //region Action for searchBar if scan is disabled
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // With scanner mode 1 active the submitted text is a scan: it is searched and cleared.
            // Otherwise the text filters the list, except during forced picking.
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (productPickTicketAdapter != null) {
                    if (isScanActive) {
                        // In other scanner modes a submitted query while scanning is only cleared,
                        // because those scanners deliver codes through their own callbacks.
                        if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                            searchUPC(query);
                        }
                        binding.search.setQuery("", false);
                    } else {
                        if (!WMSPickForceNoSkip || forceNoSkipDone) {
                            productPickTicketAdapter.getFilter().filter(query);
                        } else {
                            return false;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing filters live only when no scanner is active, so scanner input into the
                // field never filters the list.
                if (!isScanActive) {
                    // Avoid filter while the forced picking without skipping is pending
                    if (!WMSPickForceNoSkip || forceNoSkipDone) {
                        if (productPickTicketAdapter != null) {
                            productPickTicketAdapter.getFilter().filter(newText);
                        }
                    }
                }
                return false;
            }
        });
        //endregion

        //region ACTION TAB ITEM INFO
        binding.tabItemInfo.setOnClickListener(view -> {
            // The two tabs share one area: item info in the scroll view, orders in the order list.
            binding.scrollInfoItem.setVisibility(View.VISIBLE);
            binding.recyclerOrderDetail.setVisibility(View.GONE);
            setButtonTab(binding.tabItemInfo, true);
            setButtonTab(binding.tabOrderInfo, false);
        });
        //endregion

        //region ACTION TAB ORDER INFO
        binding.tabOrderInfo.setOnClickListener(view -> {
            binding.scrollInfoItem.setVisibility(View.GONE);
            binding.recyclerOrderDetail.setVisibility(View.VISIBLE);
            setButtonTab(binding.tabItemInfo, false);
            setButtonTab(binding.tabOrderInfo, true);
        });
        //endregion

        //region ACTION : BUTTON NEXT
        binding.nextItem.setOnClickListener(view -> {
            // At the last position Next closes the detail panel instead of paging. Example with 5
            // items: current 4 equals 5 - 1, so the panel slides out.
            int index = productPickTicketAdapter.current + 1;
            if (productPickTicketAdapter.current == (productPickTicketAdapter.getItemCount() - 1)) {
                AppMgr.disableView(view);
                SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                binding.layoutInfoFullScreen.setVisibility(View.GONE);
            } else {
                actionPaginate(index);
            }
        });
        //endregion

        //region ACTION : BUTTON PREV
        binding.previoItem.setOnClickListener(view -> {
            // actionPaginate ignores -1, so Previous on the first item does nothing.
            int index = productPickTicketAdapter.current - 1;
            actionPaginate(index);
        });
        //endregion

        //region ACTION : MARK AS HOLD
        binding.optionHold.setOnClickListener(v -> selectStatusSync(2, getString(R.string.statusHoldDialog)));
        //endregion

        //region ACTION : MARK AS FINISHED
        binding.optionFinished.setOnClickListener(v -> selectStatusSync(4, getString(R.string.statusFinishedDialog)));
        //endregion

        //region ACTION : MARK AS COMMITTED
        binding.optionCommitted.setOnClickListener(v -> selectStatusSync(5, getString(R.string.statusCommittedDialog)));
        //endregion

        //region ACTION : BUTTON ADD QTY PICKED INSIDE INFO DETAIL
        binding.addBtn.setOnClickListener(v -> {
            // During forced picking plus confirms the full requested quantity in one step and
            // minus confirms 0; afterwards they step the quantity only if editing is allowed in
            // forced mode or forcing is off.
            if (WMSPickForceNoSkip && !forceNoSkipDone) {
                productPickTicketAdapter.confirmQuantityForItem(pickItemSelected, pickItemSelected.Qty);
            } else if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {
                productPickTicketAdapter.confirmQtyPicked("add", pickItemSelected);
            }
        });
        //endregion

        //region ACTION : BUTTON LESS QTY PICKED INSIDE INFO DETAIL
        binding.lessBtn.setOnClickListener(v -> {
            // Confirming 0 here still counts as a confirmation, which lets the forced pass move on
            // from an item that is not available.
            if (WMSPickForceNoSkip && !forceNoSkipDone) {
                productPickTicketAdapter.confirmQuantityForItem(pickItemSelected, 0.0);
            } else if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {
                productPickTicketAdapter.confirmQtyPicked("less", pickItemSelected);
            }

        });
        //endregion

        //region ACTION : BUTTON QTY PICKED
        binding.qtyPicked.setOnClickListener(v -> {
            // The keypad opens only when forced picking is over or off, and then only if editing
            // is allowed.
            if (!WMSPickForceNoSkip || forceNoSkipDone) {
                if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {
                    productPickTicketAdapter.confirmQtyPicked("keyboard", pickItemSelected);
                }
            }
        });

        // Same rule as the single quantity field, for the cases and units layout used by items
        // with a pack size above 1.
        binding.layoutQtyCasesAndUnits.setOnClickListener(v -> {
            if (!WMSPickForceNoSkip || forceNoSkipDone) {
                if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {
                    productPickTicketAdapter.confirmQtyPicked("keyboard", pickItemSelected);
                }
            }
        });
        //endregion

        //region TEXT WATCHER NOTE PICK TICKET

        binding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change is written into the item right away, so the note travels with the
                // item when the detail moves to another one and is sent in PickNotes.
                if (pickItemSelected != null) {
                    pickItemSelected.ItemNote = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //endregion

        //region ACTION : BUTTON CLOSE IMAGE ITEM FULL
        binding.closeImageNameFull.setOnClickListener(v -> binding.viewImageNameFull.setVisibility(View.GONE));
        //endregion

        //region ACTION : BUTTON IMAGE BY ITEM
        binding.imageItem.setOnClickListener(v -> {
            // Opens the full image only for a jpg, jpeg or png name that exists in the catalog
            // folder; otherwise the full view is cleared and hidden.
            if (pickItemSelected != null) {
                if (pickItemSelected.NameFile != null && !pickItemSelected.NameFile.isEmpty()) {
                    String ext = pickItemSelected.NameFile;
                    if (ext.toLowerCase().endsWith("jpg") || ext.toLowerCase().endsWith("jpeg") || ext.toLowerCase().endsWith("png")) {
                        File file = new File(AppMgr.catalogPath, pickItemSelected.NameFile);
                        if (file.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            binding.imageNameFull.setImageBitmap(bitmap);
                            binding.viewImageNameFull.setVisibility(View.VISIBLE);
                        } else {
                            binding.imageNameFull.setImageBitmap(null);
                            binding.viewImageNameFull.setVisibility(View.GONE);
                        }
                    } else {
                        binding.imageNameFull.setImageBitmap(null);
                        binding.viewImageNameFull.setVisibility(View.GONE);
                    }
                } else {
                    binding.imageNameFull.setImageBitmap(null);
                    binding.viewImageNameFull.setVisibility(View.GONE);
                }
            }
        });
        //endregion

        //region ACTION : BUTTON CAMERA
        // ACTION TO OPEN TAKING PHOTO FRAGMENT
        binding.camera.setOnClickListener(v -> showTakePhoto());
        //endregion

        //region ACTION : TV TOTAL WEIGHT OR TV QTY PICKED RANDOM WEIGHT
        binding.tvQtyPicked.setOnClickListener(v -> {
            // Both the weight value and its label open the random weight list for all orders (-1);
            // they are only enabled for random weight items when weight picking is on.
            if (pickItemSelected != null) {
                showDetailRW(pickItemSelected, -1);
            }
        });
        binding.tvQtyPickedLabel.setOnClickListener(v -> {
            if (pickItemSelected != null) {
                showDetailRW(pickItemSelected, -1);
            }
        });
        //endregion

        //region ACTION : BUTTON CLOSE LAYOUT RANDOM WEIGHT
        binding.closeLayoutDetailRW.setOnClickListener(v -> {
            // Disabled for 500 ms so repeated taps cannot start the slide animation twice.
            binding.closeLayoutDetailRW.setEnabled(false);
            new Handler().postDelayed(() -> binding.closeLayoutDetailRW.setEnabled(true), 500);
            SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutDetailRandomWeigh);
            binding.layoutDetailRandomWeigh.setVisibility(View.GONE);
        });
        //endregion

        //region ACTION : BUTTON CONFIRM (SKIP ITEM)

        binding.confirmBtn.setOnClickListener(view -> {
            // Same 500 ms guard; the adapter decides what skipping means for the current item.
            binding.confirmBtn.setEnabled(false);
            new Handler().postDelayed(() -> binding.confirmBtn.setEnabled(true), 500);
            productPickTicketAdapter.skipItem();
        });
        //endregion

        //TOUCH LISTENER FOR EDIT TEXT NOTE SCROLL DURING TAP
        binding.edtNote.setOnTouchListener((v, event) -> {
            // The note field sits two levels inside a scrolling parent; blocking interception lets
            // the note scroll under the finger, and the block is released when the finger lifts.
            v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        //region ACTIONS FOR MISC TEXT 1 (ONLY SHOWS ON TENANT 7445 OR 7972)
        if (tenantId.equals("7445") || tenantId.equals("7972")) {
            // The misc text field is shown only for the listed tenant ids; its listeners are wired
            // for every tenant.
            binding.miscText1Layout.setVisibility(View.VISIBLE);
        }

        binding.scanMisc.setOnClickListener(v -> {
            // Toggles misc scan mode: while on, scanned codes fill the misc field (see
            // actionReadBarcode), isScanActive is forced true and the note field is locked so the
            // focus stays on the misc field.
            scanMiscActive = !scanMiscActive;
            if (scanMiscActive) {
                binding.scanMisc.setColorFilter(colorRed);
                isScanActive = true;
                binding.edtMisc1.requestFocus();
                binding.edtNote.setEnabled(false);
            } else {
                binding.edtMisc1.clearFocus();
                binding.scanMisc.setColorFilter(colorLightGrey);
                isScanActive = false;
                // On exit the note is editable again unless the ticket is finished.
                binding.edtNote.setEnabled(!pickTicketIsFinished);
            }
        });

        binding.edtMisc1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors every edit of the misc field into the selected item, including text set
                // by code in showDetailItem and actionReadBarcode.
                pickItemSelected.miscText1 = s.toString();
            }
        });

        binding.edtMisc1.setOnTouchListener((v, event) -> {
            //Disallow the touch request for parent scroll on touch of child view
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Generic scroll events are handed back to the parent and consumed; other touches keep
            // the parent from intercepting and go on to the field.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
            return false;
        });

        binding.clearMisc1.setOnClickListener(v -> {
            // Clears both the item value and the field; the watcher then writes the empty text
            // into the item again.
            if (pickItemSelected != null) {
                pickItemSelected.miscText1 = "";
            }
            binding.edtMisc1.setText("");
            binding.clearMisc1.setVisibility(View.GONE);
        });
        //endregion

        return binding.getRoot();
    }
    //endregion

    //region CAMERA SCANNER LIFE CIRCLE
    @Override
    public void onPause() {
        super.onPause();
        // The delay lets other screens release or claim the camera first; only camera mode 4 has a
        // preview to stop.
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.scannerView.stopCamera();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After 1 s the camera preview starts again in mode 4 and scan results are routed to
        // handleResult.
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }
        }, 1000);

    }

    @Override
    public void onDestroy() {
        // The scanner is only opened for tickets that are not finished, so only those close it
        // here.
        if (!pickTicketIsFinished) {
            closeScan();
        }
        // The camera view is cleaned up in every scanner mode.
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
    }

    //endregion

    //region SHOW TAKE PHOTO
    private void showTakePhoto() {
        // Adds the photo screen over this one as a child fragment, with the ticket photos, the
        // ticket id and whether adding is allowed.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        TakePhotoFragment takePhotoFragment = new TakePhotoFragment();
        takePhotoFragment.setData(pickTicketSelected.pictures, 5, pickTicketSelected.WMSPickId, 1, 0, PhotosDir, 2, !pickTicketIsFinished);
        fragmentTransaction.add(binding.basePickTicket.getId(), takePhotoFragment, "TAKE_PHOTO");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
        // Result is being listened here from the TakePhotoFragment
        getChildFragmentManager().setFragmentResultListener("take_photo", this, (requestKey, result) -> {
            // A true "close" value only restarts the camera scanner; any other result replaces the
            // ticket's photo list with the photo screen's current list.
            boolean newPhotoAdded = result.getBoolean("close", false);
            // Resuming the camera (Scanner) if active
            if (newPhotoAdded) {
                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                        binding.scannerView.setResultHandler(this);
                        binding.scannerView.startCamera();
                    }
                }, 1000);
            } else {
                pickTicketSelected.pictures = new ArrayList<>();
                // Replacing the list with the photos of the TakePhotoFragment
                pickTicketSelected.pictures.addAll(takePhotoFragment.fileTemps);
            }
        });
    }
    //endregion


    //region PICK ITEMS RENDER
    private void renderPickItems() {
        // A new adapter wraps allPickItems directly, so item changes made by the adapter are seen
        // here without copying.
        productPickTicketAdapter = new ItemPickTicketAdapter(allPickItems, this);

        binding.recyclerTicket.setLayoutManager(linearLayoutManager);
        binding.recyclerTicket.setAdapter(productPickTicketAdapter);
        // The code below does not apply the item animations
        binding.recyclerTicket.setItemAnimator(null);
        binding.textEmpty.setVisibility((allPickItems.size() == 0) ? View.VISIBLE : View.GONE);
        hideKeBoard();
        // Must run after the adapter is attached, since it sets the adapter's current index and
        // scrolls to it.
        initPickForceNoSkip();
    }
    //endregion

    private void initPickForceNoSkip() {
        // In forced mode the start is the first item not yet marked as picking; if every item is
        // picked, current stays 0 and forceNoSkipDone stays true, so normal use follows.
        if (WMSPickForceNoSkip) {
            if (!pickTicketIsFinished) {
                productPickTicketAdapter.current = 0;
                // Start on the first item not picked yet
                for (int i = 0; i < allPickItems.size(); i++) {
                    if (!allPickItems.get(i).IsPicking) {
                        int index = i;
                        productPickTicketAdapter.current = index;
                        forceNoSkipDone = false;
                        break;
                    }
                }

                linearLayoutManager.canScrollVertically();
                // Brings the item to pick into view; the user cannot scroll away from it while
                // forceNoSkipDone is false.
                binding.recyclerTicket.scrollToPosition(productPickTicketAdapter.current);
            }
        }
        // When picking is not forced item by item, show the detail of the preselected item
        if (forceNoSkipDone) {
            // In forced mode with work left the preselected item is not opened, so the panel does
            // not cover the forced item.
            showDetailItemPreSelected();
        }
    }

    private void showDetailItemPreSelected() {
        // Example: with 3 items, indexItem 3 or -1 returns without opening anything.
        if(indexItem < 0 || indexItem >= allPickItems.size()) return;
        productPickTicketAdapter.showDetailItem(allPickItems.get(indexItem), indexItem);
    }

    //region SHOW DETAIL ITEM
    @SuppressLint("NotifyDataSetChanged")
    public void showDetailItem(Struct_PickItem item, int index) {
        // Fills the detail panel for one item and opens it; index is its position in the adapter
        // and colors the paging arrows.
        pickItemSelected = item;
        // Setting values to views
        binding.tvQtyCommitted.setText(AppMgr.decimalFormat.format(item.QtyCommitted));
        binding.tvQtyHand.setText(AppMgr.decimalFormat.format(item.QtyOnHand));
        binding.tvUpcCode.setText(item.UPCCode);
        binding.tvQty.setText(AppMgr.decimalFormat.format(item.Qty));
        binding.edtNote.setText(item.ItemNote != null ? item.ItemNote : "");
        binding.edtNote.setEnabled(!pickTicketIsFinished);
        binding.tvStorage.setText(item.ItemStorage);
        binding.tvItemCode.setText(item.ItemCode);
        binding.tvItemName.setText(item.ItemName);
        binding.tvItemLocationCode.setText(item.LocationCode != null ? item.LocationCode : "");
        binding.tvUM.setText(item.unitTypeFormat);
        // The quantity field stays usable for random weight items even when plus and minus are
        // turned off, because their quantity comes from weights.
        binding.qtyPicked.setEnabled(!pickTicketIsFinished && (WMSPickEnableAddQtyButtons || item.isRandomW));
        binding.layoutQtyCasesAndUnits.setEnabled(!pickTicketIsFinished && (WMSPickEnableAddQtyButtons || item.isRandomW));
        // Cases and units are shown for packs above 1 when the keypad is on, the item is not
        // picked by weight, and forced picking is off or over with any quantity allowed. Example:
        // packSize 12, not random weight, no forcing, shows cases and units instead of one
        // quantity.
        if (item.packSize > 1 && WMSEnableKeyPadCasesAndUnits && (!item.isRandomW || !WMSEnablePickWithWeight)
                && (!WMSPickForceNoSkip || (forceNoSkipDone && WMSPickForceNoSkipAllowAnyQty))) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(item.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(item.getQtyUnits()));
        } else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        binding.tvQtyPicked.setEnabled(item.isRandomW && WMSEnablePickWithWeight);
        binding.tvQtyPickedLabel.setEnabled(item.isRandomW && WMSEnablePickWithWeight);
        // Random weight items picked by weight show their total weight instead of the picked
        // count.
        if (item.isRandomW && WMSEnablePickWithWeight) {
            binding.tvQtyPickedLabel.setText(getString(R.string.totalWeight));
            binding.tvQtyPicked.setText(AppMgr.decimalFormat.format(item.Weight));
        } else {
            binding.tvQtyPickedLabel.setText(getString(R.string.qtyPickedLabel));
            binding.tvQtyPicked.setText(AppMgr.decimalFormat.format(item.QtyPicked));
        }

        // A finished ticket shows a read-only text, green when picked equals requested and red
        // otherwise.
        if (pickTicketIsFinished) {
            binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.QtyPicked)));
            binding.qtyPicked.setTextColor(item.Qty == item.QtyPicked ? colorGreen : colorRed);
        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.QtyPicked));
            productPickTicketAdapter.setAppearanceQuantity(item, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }
        if (item.Temperature != null && !item.Temperature.isEmpty()) {
            // Only the first space-separated word is parsed. Example: "-5 F" gives -5 and a light
            // blue icon; "4 F" gives red. If the word is not a number, temp stays 0 and the icon
            // is red.
            String strTempSplit = item.Temperature.split(" ")[0];
            int temp = 0;
            try {
                temp = Integer.parseInt(strTempSplit);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The temperature row is only visible for items stored as "Refrigerated", even when a
            // temperature is given.
            binding.layoutInfoTemperature.setVisibility(item.ItemStorage.equals("Refrigerated") ? View.VISIBLE : View.GONE);
            binding.imgTemperature.setColorFilter(temp >= 0 ? colorRed : colorBlueLight);
            binding.tvTemperature.setText(item.Temperature);
        } else {
            binding.layoutInfoTemperature.setVisibility(View.GONE);
        }
        if (item.miscText1 != null && !item.miscText1.isEmpty()) {
            // The clear button appears only when there is misc text and the ticket can still be
            // edited.
            binding.clearMisc1.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);
            binding.edtMisc1.setText(item.miscText1);
        } else {
            binding.clearMisc1.setVisibility(View.GONE);
            binding.edtMisc1.setText("");
        }
        if (item.NameFile != null && !item.NameFile.isEmpty()) {
            String ext = item.NameFile;
            // The thumbnail follows the same extension and file checks as the full image view.
            if (ext.toLowerCase().endsWith("jpg") || ext.toLowerCase().endsWith("jpeg") || ext.toLowerCase().endsWith("png")) {
                File file = new File(AppMgr.catalogPath, item.NameFile);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    binding.imageItem.setImageBitmap(bitmap);
                    binding.imageItem.setVisibility(View.VISIBLE);
                } else {
                    binding.imageItem.setImageBitmap(null);
                    binding.imageItem.setVisibility(View.GONE);
                }
            } else {
                binding.imageItem.setImageBitmap(null);
                binding.imageItem.setVisibility(View.GONE);
            }
        } else {
            binding.imageItem.setImageBitmap(null);
            binding.imageItem.setVisibility(View.GONE);
        }

        // Custom fields are rebuilt each time, so rows from the previous item never remain.
        binding.customFieldList.removeAllViews();
        if (item.customFields.size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Label and value share each row in the ratio 0.455 to 0.545.
            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.455f);
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.545f);
            int sizeFont = 13;
            int padding = AppMgr.CommAppMgr().getPixels(4, requireContext());

            for (int i = 0; i < item.customFields.size(); i++) {
                CustomField customField = item.customFields.get(i);
                if (customField != null) {
                    // ROW
                    LinearLayout linearLayout = new LinearLayout(requireContext());
                    linearLayout.setLayoutParams(params);

                    //--> TEXTVIEW LABEL
                    TextView textViewLabel = new TextView(requireContext());
                    textViewLabel.setText(customField.getLabel());
                    textViewLabel.setTextSize(sizeFont);
                    textViewLabel.setTypeface(faceMedium);
                    textViewLabel.setTextColor(colorBlue);
                    textViewLabel.setLayoutParams(leftParams);
                    textViewLabel.setSingleLine(true);
                    textViewLabel.setPadding(padding, padding, padding, padding);
                    linearLayout.addView(textViewLabel);

                    //--> TEXTVIEW VALUE
                    TextView textViewLocation = new TextView(requireContext());
                    textViewLocation.setText(customField.getValue());
                    textViewLocation.setTextSize(sizeFont);
                    textViewLocation.setTypeface(face);
                    textViewLocation.setTextColor(colorBlue);
                    textViewLocation.setLayoutParams(rightParams);
                    textViewLocation.setSingleLine(true);
                    textViewLocation.setPadding(padding, padding, padding, padding);
                    linearLayout.addView(textViewLocation);

                    binding.customFieldList.addView(linearLayout);
                }
            }
        }

        // Order detail uses pickItemSelected, which was set at the top of this method.
        showDetailOrder();

        // PAGINATOR ARROWS- CHANGING THE BACKGROUND ON FIRST AND LAST POSITION
        binding.nextItem.setBackgroundTintList(ColorStateList.valueOf(index == (productPickTicketAdapter.getItemCount() - 1) ? colorLightGrey : colorBlue));
        binding.previoItem.setBackgroundTintList(ColorStateList.valueOf(index == 0 ? colorLightGrey : colorBlue));

        // Paging is hidden during forced picking so the user cannot leave the current item.
        if (WMSPickForceNoSkip && !forceNoSkipDone) {
            binding.layoutNext.setVisibility(View.INVISIBLE);
            binding.layoutPrev.setVisibility(View.INVISIBLE);
        } else {
            binding.layoutNext.setVisibility(View.VISIBLE);
            binding.layoutPrev.setVisibility(View.VISIBLE);
        }

        // Each opened item starts on the item info tab.
        binding.tabItemInfo.performClick();
        productPickTicketAdapter.notifyDataSetChanged();
        // The slide-in runs only when the panel was closed, so paging between items does not
        // animate again.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutInfoFullScreen);
            showLayoutInfoFullScreen();
        }
        hideKeBoard();
    }
    //endregion

    //region SET BUTTON TAB
    private void setButtonTab(MaterialButton button, boolean active) {
        button.setBackgroundColor(active ? colorBlue : colorWhite);
        button.setTextColor(active ? colorWhite : colorBlue);
    }
    //endregion

    //region SHOW INFORMATION FOR ORDERS BY ITEM
    private void showDetailOrder() {
        if (pickItemSelected.detail != null) {
            orderPickTicketAdapter = new OrderPickTicketAdapter(pickItemSelected, this);
            binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerOrderDetail.setAdapter(orderPickTicketAdapter);
            binding.recyclerOrderDetail.setItemAnimator(null);
        }
    }
    //endregion

    //region SHOW LOADING
    public void showLoading(boolean visibility) {
        // Shared by the sync flow and the adapter to block the screen while a request runs.
        binding.loadingView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
    //endregion

    //region SELECT STATUS THEN SEND A MESSAGE TO VALIDATE WHEN TAP OVER A OPTION
    public void selectStatusSync(int statusId, String msg) {
        // Counts totals for the confirmation message. Example: A 10 of 10 picked, B 0 of 5, C 2 of
        // 4, with A marked as picking: pickedCorrectly becomes false, HowManyUnassigned is 1 (B),
        // lines are (2, 3) and units (12, 19).
        pickedCorrectly = true;
        int HowManyUnassigned = 0;
        double totalPickedForItems = 0;
        double totalAllForItems = 0;
        int totalItems = allPickItems.size();
        // SETTING STATUS ITEM
        for (Struct_PickItem item : allPickItems) {
            totalPickedForItems += item.QtyPicked;
            totalAllForItems += item.Qty;
            // An item that is not marked as picking is counted as short even when its quantities
            // match.
            if (!item.IsPicking || item.QtyPicked != item.Qty) {
                if (item.QtyPicked == 0) {
                    HowManyUnassigned++;
                }
                pickedCorrectly = false;
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        String finalMessage;
        // Adding a warning message to the final message when is not correctly picked
        if (!pickedCorrectly) {
            finalMessage = getString(R.string.confirmFullFillShort) + msg;
        } else {
            finalMessage = msg;
        }

        // Adding the total items to the final message
        if (WMSConfirmBoxesPicked) {
            // The line count counts an item as picked when any quantity was entered, even a
            // partial one.
            finalMessage += String.format(Locale.getDefault(), getString(R.string.confirmTotalLinesPicked), totalItems - HowManyUnassigned, totalItems);
        }
        // Adding the total boxes to the final message
        finalMessage += String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedBoxes), (int) totalPickedForItems, (int) totalAllForItems);

        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), finalMessage, pickedCorrectly ? "SUCCESS" : "WARNING");
        Button buttonYes = dialog.findViewById(R.id.btnYes);
        // Confirming sends the ticket with the chosen status; the status is also set on the ticket
        // locally.
        buttonYes.setOnClickListener(v -> {
            AppMgr.disableView(v);
            sendPickTicket(statusId);
            pickTicketSelected.WMSPickStatusId = statusId;
            dialog.cancel();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> hideKeBoard());
        dialog.show();
    }
    //endregion

    //region ACTION PAGINATE ITEM TO BRING OR RESTORE A DETAIL ITEM
    public void actionPaginate(int index) {
        // Out of range indexes are ignored, which keeps Previous at 0 and keyboard paging inside
        // the list.
        if (index < 0 || index >= productPickTicketAdapter.getItemCount()) {
            return;
        }

        // The adapter's current index is moved before the detail is drawn, so highlighting and the
        // detail agree.
        productPickTicketAdapter.current = index;
        // SHOW DETAIL ITEM
        showDetailItem(productPickTicketAdapter.getPickItem(index), index);
    }

    //endregion

    //region ACTION BACK

    /**
     * Go back to the {@link PickTicketDetailFragment} and update the status and the progress of the pick ticket
     *
     * @param pickTicketId When this parameter is greater than 0, the pick tickets in {@link PickTicketDetailFragment} are refreshed
     */
    private void actionBack(int pickTicketId) {

        // An active scanner is switched off through the barcode toggle, so the same close steps
        // run as when the user taps it.
        if (isScanActive) {
            binding.barCode.performClick();
        }
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();

        // Reactivate views in PickTicketDetailFragment
        if (pickTicketDetailFragment != null) {

            // Update status of the pick ticket
            pickTicketDetailFragment.updateStatus();

            // The previous screen reopens its own 2D scanner, since this fragment closed the
            // shared scanner when the toggle switched off.
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                pickTicketDetailFragment.openScan();
            }
            // pickTicketId = 0 when going back without syncing
            if (pickTicketId > 0) {
                pickTicketDetailFragment.refreshPickTickets(pickTicketId, true);
            } else {
                pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
                if (!pickTicketIsFinished) {
                    deleteSavedPictures();
                }
                // Returns to the same pick ticket page the user left on the previous screen.
                pickTicketDetailFragment.actionPaginate(pickTicketDetailFragment.indexPickTicket);
            }
        }
    }

    public void hideKeBoard() {
        // Hides the keyboard and drops focus from the text fields; with scanner mode 1 the search
        // field regains focus after 200 ms so the next scan is typed into it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // When hide keyboard needs to lose focus from the widgets with writing
        binding.search.clearFocus();
        binding.edtNote.clearFocus();
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1) {
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }
    //endregion

    public void refreshItem() {
        // Redraws the current row and the quantity values in the open detail panel after the
        // adapter changes a quantity.
        productPickTicketAdapter.notifyItemChanged(productPickTicketAdapter.current);
        refreshQtyPicketDetailItem();
    }

    public void refreshQtyPicketDetailItem() {
        if (pickItemSelected != null) {
            // The cases and units check repeats the one in showDetailItem without the forced
            // picking part; otherwise the single quantity and its colors are refreshed.
            if (pickItemSelected.packSize > 1 && WMSEnableKeyPadCasesAndUnits && (!pickItemSelected.isRandomW || !WMSEnablePickWithWeight)) {
                binding.qtyValueCase.setText(AppMgr.decimalFormat.format(pickItemSelected.getQtyCases()));
                binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(pickItemSelected.getQtyUnits()));
            } else {
                binding.qtyPicked.setText(AppMgr.decimalFormat.format(pickItemSelected.QtyPicked));
                productPickTicketAdapter.setAppearanceQuantity(pickItemSelected, binding.addBtn, binding.lessBtn, binding.qtyPicked);
            }
            // The value under the label is the weight for items picked by weight and the picked
            // count for all others.
            binding.tvQtyPicked.setText(AppMgr.decimalFormat.format(pickItemSelected.isRandomW && WMSEnablePickWithWeight ? pickItemSelected.Weight : pickItemSelected.QtyPicked));
        }
    }

    //region SHOW LAYOUT DETAIL RANDOM WEIGHT
    public void showDetailRW(Struct_PickItem item, int orderId) {
        // Builds the weight list for an item. orderId -1 lists active weights of all orders and
        // totals for the item; any other id lists only that order and its totals.
        binding.codeProductRW.setText(item.ItemCode);
        binding.nameProductRW.setText(item.ItemName);
        binding.binLocationRW.setText(item.LocationCode);
        binding.extraDataRW.setText("");
        binding.labelGS128.setText(item.UPCCode);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginHorizontalWeights, marginVerticalWeights, marginHorizontalWeights, marginVerticalWeights);
        LinearLayout.LayoutParams txtWeightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        LinearLayout.LayoutParams extraDataParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 7);
        int dimenPixel = (int) getResources().getDimension(R.dimen.xsmallIcon);
        LinearLayout.LayoutParams imageCloseParams = new LinearLayout.LayoutParams(dimenPixel, dimenPixel);
        imageCloseParams.gravity = Gravity.CENTER_HORIZONTAL;
        binding.listLayoutRW.removeAllViews();
        int boxNumber = 0;
        // Only active entries for the chosen order are shown. boxNumber counts shown rows only:
        // with entries at indexes 0, 2 and 5 shown, they are labeled boxes 1, 2 and 3 when they
        // carry no extra data.
        for (int i = 0, size = item.detailRandomWeight.size(); i < size; i++) {
            Struct_DetailRandomWeight detailRandomWeight = item.detailRandomWeight.get(i);
            if (detailRandomWeight.isActive == 1 && (detailRandomWeight.cOrderId == orderId || orderId == -1)) {
                LinearLayout layoutItem = new LinearLayout(getContext());
                layoutItem.setId(i);
                layoutItem.setLayoutParams(params);
                layoutItem.setOrientation(LinearLayout.HORIZONTAL);
                layoutItem.setWeightSum(10f);
                TextView txtWeight = new TextView(getContext());
                txtWeight.setLayoutParams(txtWeightParams);
                // Weights show up to two decimals without trailing zeros: 12.5 shows as "12.5 Lb",
                // 3.456 as "3.46 Lb".
                txtWeight.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(detailRandomWeight.Weight)));
                txtWeight.setTextColor(colorLightGrey);
                txtWeight.setTextSize(13);
                layoutItem.addView(txtWeight);

                TextView txtExtraData = new TextView(getContext());
                txtExtraData.setLayoutParams(extraDataParams);
                txtExtraData.setTextColor(colorLightGrey);
                txtExtraData.setTextSize(13);
                txtExtraData.setSingleLine();
                txtExtraData.setEllipsize(TextUtils.TruncateAt.END);
                txtExtraData.setLines(1);
                boxNumber++;
                if (detailRandomWeight.extraData.isEmpty()) {
                    txtExtraData.setText(String.format(Locale.getDefault(), getString(R.string.boxNumber), boxNumber));
                } else {
                    txtExtraData.setText(detailRandomWeight.extraData);
                }
                txtExtraData.setPadding(0, 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
                layoutItem.addView(txtExtraData);
                if (!pickTicketIsFinished) {
                    ImageView imgCloseItem = new ImageView(getContext());
                    imgCloseItem.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_close, null));
                    imgCloseItem.setLayoutParams(imageCloseParams);
                    // The delete button passes the entry's index in the full weight list, not its
                    // row number, so the adapter removes the right entry.
                    final int position = i;
                    imgCloseItem.setOnClickListener(v -> productPickTicketAdapter.deleteDetailRandomWeight(item, position, orderId));
                    layoutItem.addView(imgCloseItem);
                }
                binding.listLayoutRW.addView(layoutItem);
            }
        }

        // ACTION ADD TO DETAIL RANDOM WEIGHT
        binding.addRWBtn.setOnClickListener(v -> {
            if (!pickTicketIsFinished) {
                productPickTicketAdapter.customDialogKeypad(item, true, orderId);
            }
        });

        // ACTION ADD TO DETAIL RANDOM WEIGHT BUTTON
        binding.btnRW.setOnClickListener(v -> {
            binding.addRWBtn.performClick();
        });

        if (orderId != -1) {
            binding.orderIdRW.setText(String.format(Locale.getDefault(), getString(R.string.orderNo), orderId));
            binding.orderIdRW.setVisibility(View.VISIBLE);
            // Last order of the item with the order id
            Struct_Order orderRW = null;
            // If the item has several detail rows for the same order, the last one in the list
            // supplies the totals.
            for (Struct_Order o : item.detail) {
                if (o.cOrderId == orderId) {
                    orderRW = o;
                }
            }
            if (orderRW != null) {
                binding.qtyRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(orderRW.quantity)));
                binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "%s", AppMgr.decimalFormat.format(orderRW.quantityPicked)));
                binding.totalWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(orderRW.weight)));
                // Grey while the item has nothing picked, green when the order's picked quantity
                // equals its quantity, red otherwise.
                ColorStateList colorBackground = ColorStateList.valueOf(
                        item.QtyPicked == 0 ? colorLightGrey :
                                (orderRW.quantityPicked == orderRW.quantity) ? colorGreen : colorRed
                );
                binding.qtyPickedRW.setBackgroundTintList(colorBackground);
            }
        } else {
            binding.orderIdRW.setVisibility(View.GONE);
            binding.qtyRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.Qty)));
            binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "%s", AppMgr.decimalFormat.format(item.QtyPicked)));
            binding.totalWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(item.Weight)));
            ColorStateList colorBackground = ColorStateList.valueOf(
                    (item.QtyPicked == 0) ? colorLightGrey :
                            (item.QtyPicked == item.Qty) ? colorGreen : colorRed
            );
            binding.qtyPickedRW.setBackgroundTintList(colorBackground);
        }

        // The slide-in animation runs only when the panel was hidden, but the panel is always
        // placed and shown.
        if (binding.layoutDetailRandomWeigh.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutDetailRandomWeigh);
        }
        showLayoutDetailRandomWeight();
        //Force to scroll to bottom detail order rw
        binding.scrollViewListRW.post(() -> binding.scrollViewListRW.fullScroll(View.FOCUS_DOWN));
        hideKeBoard();
    }

    private void hideLayoutDetailRW() {
        // Closing goes through the back button, which closes the detail panels in the right order.
        if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
            binding.imgBackPick.performClick();
        }
    }
    //endregion

    //region LIST : PICTURES OF PICK TICKET
    private ArrayList<Struct_FileTemp> getPicturesPickTicket() {
        // Reads every photo reference for this ticket with type 1, the same query used in
        // actionBack.
        return AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
    }
    //endregion

    //region DELETE FILE WITH NAME INSIDE STORAGE
    private void deleteFileWithName(String cFileName) {
        // Removes the photo file if it exists and always removes its database reference.
        File file = new File(PhotosDir, cFileName);
        if (file.exists()) {
            System.out.println("DELETED FILE " + file.delete());
        }
        AppMgr.MainDBHelper.deleteFileRefForId(cFileName, 1);
    }
    //endregion

    //region DELETE PICTURES WHEN NOT POST TO THE SERVER PICTURES
    private void deleteSavedPictures() {
        // Only photos with syncFlag -1 are deleted; others stay on the device.
        if (pickTicketSelected.pictures.size() > 0) {
            for (int i = 0; i < pickTicketSelected.pictures.size(); i++) {
                if (pickTicketSelected.pictures.get(i).syncFlag == -1) {
                    deleteFileWithName(pickTicketSelected.pictures.get(i).cFileName);
                }
            }
        }
    }
    //endregion

    //region PERMISSION SETTING DEPENDING TO USER
    private void setPermissions() {
        // A "D" in the permission string removes supervisor rights even when "W" is also present.
        String perm = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick Ticket:Finished");

        if (perm.contains("D")) {
            isSupervisor = false;
        } else {
            isSupervisor = perm.contains("W");
        }
    }

    private void setConfigurations() {
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowPickExtraQty");
        if (config != null) {
            // Each flag keeps its field default when its setting row is missing. Most settings are
            // true only for the exact text "true".
            WMSAllowPickExtraQty = config.getValue().equals("true");
        }
        Struct_Config config2 = AppMgr.MainDBHelper.getSpecificConfig("WMSPickEnableAddQtyButtons");
        if (config2 != null) {
            WMSPickEnableAddQtyButtons = config2.getValue().equals("true");
        }

        Struct_Config configAutoIncrementUpc = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (configAutoIncrementUpc != null) {
            WMSUPCAutoIncrement = configAutoIncrementUpc.getValue().equals("true");
        }
        Struct_Config confirmPrevQtyPicked = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPrevPickedQty");
        if (confirmPrevQtyPicked != null) {
            // This setting is true only for the text "1", unlike the others here.
            WMSConfirmPrevPickedQty = confirmPrevQtyPicked.getValue().equals("1");
        }

        Struct_Config tentantConfig = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (tentantConfig != null) {
            tenantId = tentantConfig.parameter;
        }

        // Read before the random weight permission below, which depends on it.
        Struct_Config configForceNoSkipRandomWeight = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if (configForceNoSkipRandomWeight != null) {
            WMSPickForceNoSkip = configForceNoSkipRandomWeight.getValue().equals("true");
        }
        Struct_Config configPickForceNoSkipAllowQtyEdit = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit");
        if (configPickForceNoSkipAllowQtyEdit != null) {
            WMSPickForceNoSkipAllowEdit = configPickForceNoSkipAllowQtyEdit.getValue().equals("true");
        }
        Struct_Config configPickForceNoSkipAllowAnyQty = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowAnyQty");
        if (configPickForceNoSkipAllowAnyQty != null) {
            WMSPickForceNoSkipAllowAnyQty = configPickForceNoSkipAllowAnyQty.getValue().equals("true");
        }
        String perm = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick Ticket:Random Weight");
        if (perm != null) {
            // Weight picking needs "W", no "D", and forced picking off; with forced picking on,
            // random weight items are handled like the rest.
            WMSEnablePickWithWeight = (!perm.contains("D") && perm.contains("W") && !WMSPickForceNoSkip);
        }

        Struct_Config configWMSConfirmBoxesPicked = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmBoxesPicked");
        if (configWMSConfirmBoxesPicked != null) {
            WMSConfirmBoxesPicked = configWMSConfirmBoxesPicked.getValue().equals("true");
        }

        Struct_Config configAllowEnableKeyPadCasesAndUnits = AppMgr.MainDBHelper.getSpecificConfig("allowSellCasesUnits");
        if (configAllowEnableKeyPadCasesAndUnits != null) {
            WMSEnableKeyPadCasesAndUnits = configAllowEnableKeyPadCasesAndUnits.getValue().equals("true");
        }

        // For the listed tenant ids the cases and units keypad is turned off whatever the setting
        // says.
        if (tenantId.equals("7862") || tenantId.equals("1211")) {
            WMSEnableKeyPadCasesAndUnits = false;
        }

        Struct_Config configAllowMultiplyQtyByWeight = AppMgr.MainDBHelper.getSpecificConfig("MultiplyQtyByWeight");
        if (configAllowMultiplyQtyByWeight != null) {
            multiplyQtyByWeight = configAllowMultiplyQtyByWeight.getValue().equals("true");
        }

    }
    //endregion

    //region MESSAGE BACK TO SHOW A PRE MESSAGE TO GO BACK WITHOUT SAVE THE LAST PROGRESS IN A PICKTICKET
    private void showMessageBack() {
        // Replaces any open dialog so only one confirmation is on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm),
                getString(R.string.confirmBackPicking), "WARNING");
        Button buttonYes = dialog.findViewById(R.id.btnYes);
        buttonYes.setOnClickListener(view -> {
            AppMgr.disableView(view);
            // Going back from here passes 0, so no refresh is requested and unsynced photos are
            // deleted.
            actionBack(0);
            dialog.cancel();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> hideKeBoard());
        dialog.show();
    }
    //endregion

    //region HANDLING ERROR RESPONSE
    private void showMessageError(int statusCode) {
        // Status 0 means no connection, 401 a token problem and 500 a server error; any other code
        // is shown as its number.
        binding.loadingView.setVisibility(View.GONE);
        switch (statusCode) {
            case 0:
                AppMgr.CommAppMgr().ShowAlertMessage(getContext(), getString(R.string.error_offLine));
                break;
            case 401:
                AppMgr.CommAppMgr().ShowAlertMessage(getContext(), getString(R.string.error_token));
                break;
            case 500:
                AppMgr.CommAppMgr().ShowAlertMessage(getContext(), getString(R.string.error_server));
                break;
            default:
                AppMgr.CommAppMgr().ShowAlertMessage(getContext(), String.valueOf(statusCode));
                break;
        }
    }
    //endregion

    //region SENDING THE DATA TO THE SERVER TO UPDATE ORDER FOR PICKING
    private void sendPickTicket(int statusId) {
        // Builds one request with a header for the ticket and a detail list with one entry per
        // item and order, plus notes for items that have one.
        showLoading(true);
        JSONObject j = new JSONObject();
        JSONObject elementItem = new JSONObject();
        JSONObject detail = new JSONObject();
        boolean flagError = false;
        JSONArray itemsArrayObject = new JSONArray();
        JSONArray itemsNoteArrayObject = new JSONArray();
        try {
            double weight = 0;
            elementItem.put("WMSPickId", pickTicketSelected.WMSPickId);
            elementItem.put("WMSPickStatusId", statusId);
            elementItem.put("Type", 1);
            elementItem.put("Note", pickTicketSelected.PickNote != null ? pickTicketSelected.PickNote : "");
            elementItem.put("Pallet", pickTicketSelected.Pallet);
            for (Struct_PickItem itemPick : allPickItems) {
                // Each order of each item becomes its own line, with both the final and the
                // picker's quantities and the weights of that order.
                for (Struct_Order order : itemPick.detail) {
                    JSONObject item = new JSONObject();
                    item.put("WMSPickId", order.WMSPickId);
                    item.put("cItemId", order.cItemId);
                    item.put("cOrderId", order.cOrderId);
                    item.put("QtyPicked", order.quantityPicked);
                    item.put("QtyPickedPicker", order.quantityPickedByPicker);
                    item.put("note", order.note);
                    item.put("cOrderItemXrefId", order.cOrderItemXrefId);
                    item.put("IsPicking", order.IsPicking);
                    item.put("Weight", order.weight);
                    item.put("WeightItem", itemPick.getDetailRandomWeightByOrderId(order.cOrderId));
                    item.put("miscText1", itemPick.miscText1);
                    itemsArrayObject.put(item);
                }

                if (itemPick.ItemNote != null && !itemPick.ItemNote.isEmpty()) {
                    JSONObject itemNote = new JSONObject();
                    itemNote.put("cItemId", itemPick.cItemId);
                    itemNote.put("note", itemPick.ItemNote);
                    itemsNoteArrayObject.put(itemNote);
                }
                // Weights of all items are summed for the order weight.
                weight += itemPick.Weight;
            }
            // Rounded to 5 decimals through the decimal string of the double. Example: 12.345678
            // gives 12.34568.
            elementItem.put("WeightOrder", new BigDecimal(Double.toString(weight)).setScale(5, RoundingMode.HALF_UP).doubleValue());

            detail.put("PickItem", itemsArrayObject);
            detail.put("PickNotes", itemsNoteArrayObject);
            j.put("token", AppMgr.token);
            j.put("source", "app_wms_pick_ticket_sync");
            j.put("header", elementItem);
            j.put("detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
            flagError = true;
            showLoading(false);
        }

        // Logging without the token
        System.out.println("JSON-SYNC: header=" + elementItem + " detail=" + detail);
        // On HTTP 200 the photos still pending for this ticket are uploaded first; leaving the
        // screen waits for the last one. Any other code shows the error and keeps the user on the
        // screen.
        if (!flagError) {
            AppMgr.performSyncDataPost((status, code, data, parameter) -> {
                if (code == 200) {
                    pickTicketSelected.WMSPickStatusId = statusId;
                    //Sync images of pick ticket
                    imagesPendingForSync = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, false);
                    totalImages = imagesPendingForSync.size();
                    if (totalImages > 0) {
                        // Sending the images of the pick ticket pending to sync
                        sendImagesForPickTicket();
                    } else {
                        // Actions on finished the request in success return to the main
                        actionBack(pickTicketSelected.WMSPickId);
                        showLoading(false);
                    }
                } else {
                    showMessageError(code);
                    showLoading(false);
                }
            }, j);
        } else {
            showLoading(false);
            AppMgr.CommAppMgr().ShowAlertMessage(getContext(), "Error parsing order data");
        }
    }
    //endregion

    //region SENDING THE IMAGES TO THE SERVER
    private void sendImagesForPickTicket() {
        // Uploads the first pending photo, then calls itself from the callback until the list is
        // empty. The counter drives the progress text; example with 3 photos: calls show 1 of 3, 2
        // of 3 and 3 of 3, and the fourth call finds the list empty and leaves.
        currentCountImg++;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }
        if (imagesPendingForSync.size() > 0) {
            String fileName = imagesPendingForSync.get(0).cFileName;

            JSONObject parametersToServer = new JSONObject();
            JSONObject j = new JSONObject();
            try {
                // The server path holds the ticket id and the file name; the database name uses
                // the tenant id.
                j.put("dbName", String.format(Locale.getDefault(), "SQRL_%s", tenantId));
                j.put("filename", String.format(Locale.getDefault(),
                        "AppInventory\\PickTicket\\%d\\%s", pickTicketSelected.WMSPickId, fileName));
                File imgFile = new File(PhotosDir, fileName);
                if (imgFile.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                    // Images are resized only when width is over 1024 and height is over 2048.
                    // Example: 3000x4000 is resized to fit 1024x2048; 3000x1500 is sent as is.
                    Bitmap convertBitmap = bitmap.getWidth() > 1024 && bitmap.getHeight() > 2048 ? ImageConvert.resizeKeepAspect(bitmap, 1024, 2048) : bitmap;
                    // The image is rotated by the app's rotation setting and then encoded as a
                    // string for the JSON body.
                    String convertedImage = ImageConvert.getStringImage(ImageConvert.rotateBitmap(convertBitmap, AppMgr.rotationDegrees));
                    j.put("image", convertedImage);
                } else {
                    // A missing file is still sent with placeholder text, so the queue keeps
                    // moving.
                    j.put("image", "File not found");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                parametersToServer.put("token", AppMgr.token);
                parametersToServer.put("source", "app_wms_receive_image_sync");
                parametersToServer.put("header", j);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));
            // Logging without the token
            System.out.println("Sync image " + fileName);
            AppMgr.syncImages((status, code, data, parameter) -> {
                // After a successful upload a second request records the file; only if that also
                // returns 200 is the local reference set to 0.
                if (code == 200) {
                    JSONObject param = dataForUpdateFile(pickTicketSelected.WMSPickId, 0, fileName);
                    AppMgr.performCommonPostWithCallbackRequest((statusR, codeR, dataR, parameterR) -> {
                        if (codeR != 200) {
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + fileName);
                        } else {
                            System.out.println("JSON SENT SUCCESSFULLY  " + fileName);
                            //Updating status of image to 0
                            AppMgr.MainDBHelper.updateFileReference(pickTicketSelected.WMSPickId, 1, fileName, 0);
                        }
                        // The photo is removed from the queue on every result, so one failure
                        // never stops the others.
                        imagesPendingForSync.remove(0);
                        sendImagesForPickTicket();
                    }, param);
                } else {
                    // Skip the current image and send the next one
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", code));
                    // A failed upload leaves its local reference unchanged and the next photo is
                    // tried.
                    imagesPendingForSync.remove(0);
                    sendImagesForPickTicket();
                }
            }, parametersToServer);
        } else {
            // Only after the queue is empty does the screen close with the ticket id, so the
            // previous list is refreshed; the counters are reset for the next sync.
            binding.loadingView.setVisibility(View.GONE);
            // Actions on finished the request in success
            actionBack(pickTicketSelected.WMSPickId);
            currentCountImg = 0;
            totalImages = 0;
        }
    }
    //endregion

    //region construction of object for update finished syncImage order
    public JSONObject dataForUpdateFile(int cAccountId, int cItemId, String nameFile) {
        // Builds five name and value pairs for the file record request. The caller passes the
        // ticket id as cAccountId and 0 as cItemId.
        Struct_Config configUserParam = AppMgr.MainDBHelper.getSpecificConfig("userId");
        JSONObject j = new JSONObject();
        int n = 5;
        String[] parameterName = new String[n];
        String[] parameterValue = new String[n];
        parameterName[0] = "FileType";
        parameterName[1] = "cAccountId";
        parameterName[2] = "cItemId";
        parameterName[3] = "nameFile";
        parameterName[4] = "userId";

        parameterValue[0] = "PickTicket";
        parameterValue[1] = String.valueOf(cAccountId);
        parameterValue[2] = String.valueOf(cItemId);
        parameterValue[3] = nameFile;
        // The user id comes from the userId setting.
        parameterValue[4] = configUserParam.parameter;

        try {
            JSONArray values = new JSONArray();
            for (int i = 0; i < n; i++) {
                JSONObject item = new JSONObject();
                item.put("parameterName", parameterName[i]);
                item.put("parameterValue", parameterValue[i]);
                values.put(item);
            }
            j.put("token", AppMgr.token);
            j.put("element", values);
            j.put("source", "app_wms_add_cfile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }
    //endregion

    //region START SCANNER
    private void setConfigurationScanner() {
        // A finished ticket or CurrentScanner 0 hides the barcode button. Mode 1 reads scans typed
        // into the search field, mode 2 opens the 2D scanner and the broadcast receiver, and mode
        // 4 shows the camera view in place of the search field.
        if (AppMgr.CommAppMgr().CurrentScanner > 0 && !pickTicketIsFinished) {
            binding.barCode.setEnabled(true);
            if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                binding.search.requestFocus();
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                isScanActive = true;
            }
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                isScanActive = true;
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                isScanActive = true;
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.barCode.setVisibility(View.GONE);
        }

        // The toggle flips isScanActive first, then places both panels again, since the space
        // taken by the search row changes.
        binding.barCode.setOnClickListener(v -> {
            isScanActive = !isScanActive;
            setRulesOfLayout(binding.layoutDetailRandomWeigh);
            setRulesOfLayout(binding.layoutInfoFullScreen);
            if (isScanActive) {
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                // Both directions clear the query and, unless forced picking is running, the
                // filter, so the full list is shown.
                binding.search.setQuery("", false);
                isScanActive = true;
                if (productPickTicketAdapter != null) {
                    if (!WMSPickForceNoSkip || forceNoSkipDone) {
                        productPickTicketAdapter.getFilter().filter("");
                    }
                }
                //Open 2D scanner
                if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                    openScan();
                }
                //Start Camera Scanner
                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.search.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                    resumeCameraScanner();
                }
                hideKeBoard();
            } else {
                binding.barCode.setIconTint(ColorStateList.valueOf(colorBlue));
                binding.search.setQuery("", false);
                binding.search.clearFocus();
                isScanActive = false;
                // Clear filter any letter that is typed
                if (productPickTicketAdapter != null) {
                    if (!WMSPickForceNoSkip || forceNoSkipDone) {
                        productPickTicketAdapter.getFilter().filter("");
                    }
                }
                //Close 2D scanner
                if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                    closeScan();
                }
                //Stop Camera Scanner
                if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                    binding.search.setVisibility(View.VISIBLE);
                    binding.scannerView.setVisibility(View.GONE);
                }
            }
        });
    }
    //endregion

    public void searchUPC(String query) {
        // Looks for the scanned code in the adapter's list: by main UPC, by an alternate UPC
        // (which also records the scanned unit type), or, for items picked by weight, by the GTIN
        // decoded from a GS1 code.
        boolean found = false;
        String upcCode = query.trim();

        UpcData upcResult=null;
        try {
            // Decodes GS1 data such as GTIN and pounds; on failure upcResult stays null and only
            // plain UPC matching is used.
            upcResult = AppMgr.CommAppMgr().isGS1B(upcCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < productPickTicketAdapter.items.size(); i++) {
            Struct_PickItem item = productPickTicketAdapter.items.get(i);
            // Try to find the upcCode inside the items of the list
            if ((item.UPCCode != null && item.UPCCode.trim().equals(upcCode)) || upcFoundAndContainsUnitType(item, upcCode)
                    || (item.isRandomW && WMSEnablePickWithWeight && (upcResult != null
                    && (item.upcCodes.contains(upcResult.getGTIN()) || upcResult.getGTIN().equals(item.UPCCode))))) {

                // During forced picking only the current item can be confirmed, at its full
                // quantity; a match on another item stops the search with found false, so the fail
                // sound plays.
                if (WMSPickForceNoSkip && !forceNoSkipDone) {
                    if (productPickTicketAdapter.current != i) {
                        break;
                    }
                    // Needs to confirm quantity requested without the dialog keyboard
                    productPickTicketAdapter.setValueQtyPicked(item, "keyboard", item.Qty);
                    resumeCameraScanner();
                } else if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {

                    // Close detail when is showing other item different from the selected by the user.
                    if (pickItemSelected != null && pickItemSelected.cItemId != item.cItemId) {
                        hideLayoutDetailRW();
                    }

                    // Hide any alert message shown
                    AppMgr.CommAppMgr().HideAlertMessage();
                    pickItemSelected = item;
                    // Marks the item as reviewed and moves the adapter's current position to it.
                    item.isReviewed = true;
                    productPickTicketAdapter.setCurrent(i);
                    productPickTicketAdapter.notifyItemChanged(i);
                    binding.recyclerTicket.scrollToPosition(i);

                    // Confirm the full quantity when any quantity is not allowed and the item is not added yet
                    if (!WMSPickForceNoSkipAllowAnyQty && !pickItemSelected.isAdded) {
                        productPickTicketAdapter.confirmQuantityForItem(pickItemSelected, pickItemSelected.Qty);
                    } else {
                        if (pickItemSelected.isRandomW && WMSEnablePickWithWeight) {
                            // With multiplyQtyByWeight on and a unit weight over 1, a scan without
                            // weight data uses the unit weight. Example: unitWeight 10 and no
                            // pounds in the code gives a 10 lb entry.
                            if(multiplyQtyByWeight && item.unitWeight > 1){
                                if(upcResult==null) {
                                    upcResult = new UpcData();
                                    upcResult.setGTIN(upcCode);
                                }
                                if(upcResult.getPounds()==0) {
                                    upcResult.setPounds(item.unitWeight);
                                }
                            }
                            // A weight from the scan is added at once; otherwise the weight list
                            // opens with the keypad to enter it by hand.
                            if(upcResult!=null) productPickTicketAdapter.createDetailRandomWeight(pickItemSelected, upcResult.getPounds(), upcCode, "", -1);
                            else {
                                showDetailRW(pickItemSelected, -1);
                                binding.addRWBtn.performClick();
                            }
                        } else {
                            if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                                actionPaginate(i);
                            }
                            // With auto increment on, each scan adds one step and the camera
                            // resumes for the next scan; otherwise the keypad opens to enter the
                            // quantity.
                            if (WMSUPCAutoIncrement && !pickTicketIsFinished) {
                                resumeCameraScanner();
                                productPickTicketAdapter.confirmQtyPicked("add", pickItemSelected);
                            } else if (!pickTicketIsFinished) {
                                productPickTicketAdapter.confirmQtyPicked("keyboard", pickItemSelected);
                            }
                        }
                    }
                } else {
                    // Forced picking is over but editing is not allowed, so the scan changes
                    // nothing and counts as not found.
                    break;
                }
                found = true;
                break;
            }
        }

        // Camera scanning pauses after each result, so a miss must resume the preview here; on a
        // match the branches above resume it where needed.
        if (!found && AppMgr.CommAppMgr().CurrentScanner == 4) {
            resumeCameraScanner();
        }
        // Plays the success or failure sound from the found flag.
        AppMgr.CommAppMgr().PlaySoundS(found, context);
    }

    public boolean upcFoundAndContainsUnitType(Struct_PickItem pItem, String newCode) {
        boolean result = false;
        // Every alternate UPC is checked; if more than one matches, the last one sets
        // cUnitTypeScanned.
        for (Struct_AltUPC upc : pItem.upcs) {
            if (newCode.equals(upc.upcCode)) {
                pItem.cUnitTypeScanned = upc.cUnitTypeId;
                result = true;
            }
        }
        return result;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void scrollToCenter(int position) {
        // Runs 50 ms later so the list has applied the latest change. The target scrolls ahead by
        // toGo rows: 0 on a phone with the camera view shown, 1 on a phone otherwise, 3 on a
        // tablet.
        binding.recyclerTicket.postDelayed(() -> {
            boolean isPhoto = binding.scannerView.getVisibility() == View.VISIBLE;
            int toGo = 0;
            if(!AppMgr.isPhone || !isPhoto){
                if(AppMgr.isPhone) toGo = 1;
                else toGo = 3;
            }
            // Example on a tablet with 10 items: position 4 scrolls to 7, position 8 to 9, and
            // position 9 stays at 9.
            int newPosition = position < allPickItems.size() - toGo ? position + toGo : position < allPickItems.size() - 1 ? position + 1 : position;
            // Last item picked: allow free scrolling and hide the confirm button
            if (position == allPickItems.size() - 1 && allPickItems.get(position).IsPicking) {
                forceNoSkipDone = true;
                linearLayoutManager.canScrollVertically();
                binding.layoutNext.setVisibility(View.VISIBLE);
                binding.layoutPrev.setVisibility(View.VISIBLE);
                binding.confirmBtn.setVisibility(View.INVISIBLE);
                productPickTicketAdapter.notifyDataSetChanged();
                hideKeBoard();
            } else {
                binding.recyclerTicket.scrollToPosition(newPosition);
                // Otherwise the open detail panel follows the position.
                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    actionPaginate(position);
                }
                productPickTicketAdapter.notifyDataSetChanged();
            }
        }, 50);
    }

    //region SET BACKGROUND FULL SCREEN AFTER AN ORDER ITEM WAS CLICKED
    public void showLayoutInfoFullScreen() {
        // Places the panel before it is shown, so it sits below the header or below the scanner
        // row.
        setRulesOfLayout(binding.layoutInfoFullScreen);
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
    }
    //endregion

    //region SET BACKGROUND LAYOUT DETAIL RANDOM WEIGH WHEN CUSTOM KEYPAD ARE SHOW
    public void showLayoutDetailRandomWeight() {
        // Same placement as the detail panel, for the random weight panel.
        setRulesOfLayout(binding.layoutDetailRandomWeigh);
        binding.layoutDetailRandomWeigh.setVisibility(View.VISIBLE);
    }
    //endregion

    public void setRulesOfLayout(View layout) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With mode 1 or 4 active, panels go below the line after the search area so the scan
        // input stays visible; otherwise they go below the header.
        if (isScanBluetoothOrCameraActive()) {
            // Place the layout below the search bar when the scan is active
            params.addRule(RelativeLayout.BELOW, binding.lineAfterLayoutSearch.getId());
        } else {
            params.addRule(RelativeLayout.BELOW, binding.headerPick.getId());
        }
        layout.setLayoutParams(params);
        layout.requestLayout();
    }

    //region START CAMERA SCANNER PREVIEW
    public boolean isScanBluetoothOrCameraActive() {
        // Mode 2 scanners have no on-screen input, so only modes 1 and 4 change the layout.
        if (isScanActive) {
            return AppMgr.CommAppMgr().CurrentScanner == 1 || AppMgr.CommAppMgr().CurrentScanner == 4;
        }
        return false;
    }

    @Override
    public void handleResult(Result rawResult) {
        // Camera result callback. Without an adapter the code is dropped and the preview restarts.
        String newUPC = rawResult.getText();
        if (productPickTicketAdapter != null) {
            searchUPC(newUPC);
        }else{
            resumeCameraScanner();
        }
    }

    //Start Camera Scanner with delay time
    public void resumeCameraScanner() {
        // Resume the preview only while the camera scanner is active
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 4) {
            // The 2 s delay keeps the camera from reading the same code again right away.
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(PickTicketFragment.this), 2000);
        }
    }
    //endregion

    @Override
    public void getBarcode(String barcodeData) {
        // Both scanner callbacks go through actionReadBarcode, so misc scan mode applies to them
        // as well.
        actionReadBarcode(barcodeData);
    }

    @Override
    public void getBarcodeBroadcast(String barcodeData) {
        actionReadBarcode(barcodeData);
    }

    public void actionReadBarcode(String barcodeData) {
        // In misc mode each code is appended with a trailing "|". Example: field "A1|" and scan
        // "B2" give "A1|B2|", stored in the item and scrolled into view.
        if (scanMiscActive) {
            String misc1 = Objects.requireNonNull(binding.edtMisc1.getText()).toString().concat(barcodeData).concat("|");
            binding.clearMisc1.setVisibility(View.VISIBLE);
            binding.edtMisc1.setText(misc1);
            binding.edtMisc1.setFocusableInTouchMode(true);
            pickItemSelected.miscText1 = misc1;
            binding.scrollInfoItem.post(() -> binding.scrollInfoItem.fullScroll(View.FOCUS_DOWN));
        } else {
            // Item search needs an adapter and an active scanner, so codes that arrive while the
            // scanner is toggled off are ignored.
            if (barcodeData != null) {
                if (productPickTicketAdapter != null && isScanActive) {
                    searchUPC(barcodeData);
                }
            }
        }
    }

    //region START 2D BARCODE SCANNER AND ZEBRA BROADCAST RECEIVER
    private void openScan() {
        // Starts the 2D scanner and registers the broadcast receiver, both reporting to this
        // fragment; the objects are created in setConfigurationScanner for mode 2.
        barcode2D.open(getContext(), this);
        barcodeBroadcast.registerReceiverZebraScanner(getContext(), this);
    }
    //endregion

    //region STOP 2D BARCODE SCANNER AND ZEBRA BROADCAST RECEIVER
    private void closeScan() {
        // Each part is closed only if it was created, so other modes can call this without effect.
        if (barcode2D != null) {
            barcode2D.stopScan(getContext());
            barcode2D.close(getContext());
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(getContext());
        }
    }
    //endregion
}
