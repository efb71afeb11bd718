/*
 * Runs the pick-and-pack screen for one pick ticket. It lists the ticket's items through
 * itemPickPackAdapter, opens a full-screen detail panel for the chosen item, and records the
 * picked quantity, box, note, random-weight entries and photos for each item. When a status option
 * is chosen, it posts the whole ticket and then uploads the pending photos one at a time.
 * Permission and configuration flags are read in onCreate, before onCreateView builds the views,
 * and onCreateView sets up the screen only when pickTicketSelected is already set. Scans from the
 * camera view, the search box and the 2D reader or broadcast receiver all reach searchUPC or the
 * box field, and every path shares pickItemSelected, pickPackAdapter.current,
 * pickPackAdapter.lastPicked and forceNoSkipDone.
 */
package com.nortevik.wms.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickAndPack.itemPickPackAdapter;
import com.nortevik.wms.databinding.FragmentPickAndPackBinding;
import com.nortevik.wms.databinding.LayoutModalBinding;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.UpcData;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three scan callbacks: handleResult for the camera scanner view, getBarcode for the 2D
 * reader and getBarcodeBroadcast for the broadcast receiver. Each one ends in searchUPC or writes
 * into the box field.
 */
public class PickAndPackFragment extends Fragment implements ZXingScannerView.ResultHandler, IBarcodeResult, BarcodeResult {

    /**
     * Items of the ticket. renderPickItems hands this same list object to the adapter, so changes
     * made here to QtyPicked, pickLocation, IsPicking or ItemNote are what the adapter shows and
     * what sendPickTicket posts. searchUPC and selectStatusSync store indexes into this list in
     * pickPackAdapter.current.
     */
    public ArrayList<Struct_PickItem> allPickItems = new ArrayList<>();
    /**
     * Box labels that renderBoxes offers. With sequence boxes on, onCreateView adds "1" up to the
     * smaller of topNumberBox and 10 and sorts the list by number. Each add-box button then
     * appends the next topNumberBox as a string.
     */
    public List<String> boxes = new ArrayList<>();
    public FragmentPickAndPackBinding binding;
    /**
     * Item shown in the detail panel. setBox, the text watchers, the Boxes tab and
     * validateQtyAndBoxPick write to it, and most of them expect it to be non-null when they run.
     */
    public Struct_PickItem pickItemSelected ;
    /**
     * onCreateView builds the list, the listeners and the scanner only when this is non-null. When
     * it is null, only the empty layout is inflated.
     */
    public Struct_PickTicket pickTicketSelected ;
    /**
     * Screen that actionBack reports to. When this is null, leaving only removes this fragment.
     */
    public PickTicketDetailFragment pickTicketDetailFragment;
    /**
     * Position that showDetailItemPreSelected opens when free navigation is allowed. A value of
     * -1, or any value outside allPickItems, opens nothing.
     */
    public int indexItem = -1;
    /**
     * Feature flags. setConfigurations overwrites each one only when its config row exists, and
     * then it is true only for the exact value "true". Otherwise the default written here stays.
     */
    public boolean EnableQtyButtons = true, AllowPickExtraQty = false;
    public boolean WMSSetBoxAllItems = false, WMSEnableSequenceBox = false, WMSPickForceNoSkip = false;
    public boolean WMSPickForceNoSkipAllowEdit = false, WMSPickForceNoSkipAllowAnyQty = false;
    /**
     * Switch on the remaining-quantity check that nextItem, previoItem, selectStatusSync and
     * searchUPC run. They also choose whether the panel shows "Qty Remaining" or hides the on-hand
     * line.
     */
    public boolean WMSRequiredRemainingQuantity = false, WMSShowRequiredRemainingQuantity = false;
    public boolean WMSConfirmBoxesPicked = true, WMSEnableKeyPadCasesAndUnits = true,multiplyQtyByWeight = false;
    /**
     * isScanActive is flipped by the barCode button. It decides whether search text filters the
     * list or is taken as a scan. forceNoSkipDone is false while forced order is on and an
     * unpicked item remains; in that state list scrolling is locked and Next/Previous are hidden.
     */
    public boolean isScanActive = false, forceNoSkipDone = true, isSupervisor = false;
    public boolean isPickTicketFinished = false;
    /**
     * actionValidation holds the rule that validateQtyAndBoxPick failed ("requireBox", "pickZero"
     * or empty), so the dialog's OK button knows what to do. boxCurrent is the last box chosen; it
     * is copied into items whose box is still empty.
     */
    public String actionValidation = "", boxCurrent ="";
    /**
     * True while the Boxes tab shows the adapter filtered by the selected item's box. The item
     * tab, Next, Previous and the back arrow reset it.
     */
    public boolean isFilterBox = false;
    Context context;
    /**
     * One shared dialog slot. Every method that opens an alert first dismisses the dialog held
     * here if it is showing, then stores its own, so at most one of these alerts is open at a
     * time.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog;
    itemPickPackAdapter pickPackAdapter;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Colors are resolved once in onCreate. The two weight margins are 8 and 4 converted to pixels
     * by getPixels and are used for the random-weight rows.
     */
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40, colorGreen;
    int colorBlueLight, colorBlueDark, colorYellow, marginHorizontalWeights, marginVerticalWeights;
    Typeface face, faceMedium;
    /**
     * Focus state of the box and note fields. A scan is written into the box field only when both
     * flags are true, and the text watchers act only while isEditing is true.
     */
    boolean isEditingBox = false, isEditing;
    /**
     * PhotosDir is set in onCreateView to the app's files directory, where photos are read and
     * deleted. tenantId goes into the dbName of each image upload and, for two tenant values,
     * turns off the cases/units keypad.
     */
    String PhotosDir = "", tenantId = "0";
    /**
     * Set by selectStatusSync. It is true only when every item is marked picked and its QtyPicked
     * equals its Qty, and it chooses green or red for the confirm dialog.
     */
    boolean pickedCorrectly;
    /**
     * Upload progress. totalImages is the queue length when uploading starts, and currentCountImg
     * is the 1-based number of the upload in progress, as shown in the "Sync image x of y" text.
     */
    private int totalImages, currentCountImg = 0;
    /**
     * Upload queue, consumed from index 0. Every upload attempt removes the head before the next
     * call, whether it succeeded or failed.
     */
    ArrayList<Struct_FileTemp> imagesPendingForSync;
    /**
     * Layout manager whose vertical scrolling follows forceNoSkipDone. It is attached to the list
     * only when forced order is on.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolves colors, pixel margins and fonts once. It then loads the permission and the
        // flags, which renderPickItems, setConfigurationScanner and the box setup in onCreateView
        // read later.
        super.onCreate(savedInstanceState);
        context = getContext();
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorYellow = getResources().getColor(R.color.colorWarning);
        colorBlueDark = getResources().getColor(R.color.blueDark);
        colorBlueLight = getResources().getColor(R.color.blueLight);
        colorGreen = getResources().getColor(R.color.mainGreenNortevik);
        marginHorizontalWeights = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalWeights = AppMgr.CommAppMgr().getPixels(4, requireActivity());
        // Uses Resources.getFont on API 26 and later; ResourcesCompat loads the same font
        // resources on older releases, where that call does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
            faceMedium = getResources().getFont(R.font.montserrat_medium);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
            faceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
        }
        // Permission and flags must be loaded here, before onCreateView. Loading them later would
        // leave the screen built with the default flags.
        setPermissions();
        setConfigurations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickAndPackBinding.inflate(inflater, container, false);
        // Photos are stored and looked up under this directory by deleteFileWithName and by the
        // upload.
        PhotosDir = requireActivity().getFilesDir().getPath();
        if (pickTicketSelected != null) {

            // Status 4 counts as finished. A finished ticket opens read-only: search, scanner,
            // quantity controls, note, box, Confirm and the sync options are hidden or disabled.
            isPickTicketFinished = (pickTicketSelected.WMSPickStatusId == 4);
            binding.tvTransactionId.setText(String.format(Locale.getDefault(), "PT#%d", pickTicketSelected.WMSPickId));
            binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicketSelected.WMSPickStatusId, getResources()));
            // Loads the picture references stored for this ticket (type 1, flag true), so the
            // photo screen starts from what is already saved.
            pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
            if (isPickTicketFinished) {
                binding.search.setVisibility(View.GONE);
                binding.barCode.setVisibility(View.GONE);
                binding.lessBtn.setEnabled(false);
                binding.addBtn.setEnabled(false);
                binding.qtyPicked.setEnabled(false);
                binding.edtNote.setEnabled(false);
                binding.edtBox.setEnabled(false);
                binding.confirmBtn.setVisibility(View.INVISIBLE);
                binding.layoutOptionsSync.setVisibility(View.GONE);
            }

            // Users who are not supervisors lose the Finished option. The weight sum drops to 2 so
            // the remaining two options fill the row.
            if (!isSupervisor) {
                binding.optionFinished.setVisibility(View.GONE);
                binding.layoutOptionsSync.setWeightSum(2);
            }

            // The adapter must exist before the listeners below run, because almost all of them
            // call pickPackAdapter.
            renderPickItems();
            setConfigurationScanner();

            // Focus on the box field sets both flags, so while it is focused, scans fill the box
            // instead of searching.
            binding.edtBox.setOnFocusChangeListener((v, hasFocus) -> {
                isEditingBox = hasFocus;
                isEditing = hasFocus;
            });
            // Box and note edits reach pickItemSelected 500 ms after typing stops, through
            // GenericTextWatcherUPC: id 1 writes the box and id 2 writes the note.
            binding.edtBox.addTextChangedListener(new GenericTextWatcherUPC(1));

            binding.edtNote.setOnFocusChangeListener((v, hasFocus) -> isEditing = hasFocus);
            binding.edtNote.addTextChangedListener(new GenericTextWatcherUPC(2));

            // With the detail panel open, the back arrow closes it, and closes the random-weight
            // panel too. With the panel closed, it leaves the screen, asking first when items
            // exist and the ticket is not finished.
            binding.imgBackPick.setOnClickListener(view -> {
                isFilterBox = false;
                // While forced order is unfinished, the list filter is left as it is.
                if (!WMSPickForceNoSkip || forceNoSkipDone) {
                    pickPackAdapter.getFilter().filter("");
                }
                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    binding.imgBackPick.setEnabled(false);

                    // Disabled for 500 ms so that a second tap during the slide-out is not taken
                    // as leaving the screen.
                    new Handler().postDelayed(() -> binding.imgBackPick.setEnabled(true), 500);
                    if (WMSPickForceNoSkip) {
                        // In forced order, returns the list view to the last picked row, offset by
                        // scrollToCenter.
                        scrollToCenter(pickPackAdapter.lastPicked);
                    }
                    SlideAnimationUtils.slideOutBottom(getActivity(), binding.layoutInfoFullScreen);
                    binding.layoutInfoFullScreen.setVisibility(View.GONE);
                    if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
                        binding.closeLayoutDetailRW.performClick();
                    }
                    hideKeBoard();
                } else {
                    if (allPickItems.size() > 0 && !isPickTicketFinished) {
                        showMessageBack();
                    } else {
                        actionBack(0);
                    }
                }
            });

            binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Submitting text has two meanings. With scanning off, it filters the list.
                    // With scanning on, the text is a scan: it goes into the box field when that
                    // field is being edited, otherwise to searchUPC, but only for scanner type 1.
                    if (pickPackAdapter != null) {
                        if (!isScanActive) {
                            if (!WMSPickForceNoSkip || forceNoSkipDone) {
                                pickPackAdapter.getFilter().filter(query);
                            }
                        } else {
                            if (isEditing && isEditingBox) {
                                binding.edtBox.setText(query);
                                binding.edtBox.clearFocus();
                                hideKeBoard();
                                // Clearing the query lets the next scan start from an empty box.
                                binding.search.setQuery("", false);
                            } else {
                                binding.search.setQuery("", false);
                                if (AppMgr.CommAppMgr().CurrentScanner == 1) {
                                    searchUPC(query);
                                }
                            }

                        }
                    }
                    // Returning false leaves SearchView's own submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Live typing filters only while scanning is off, so scanner characters
                    // arriving one by one do not filter the list.
                    if (!isScanActive) {
                        if (!WMSPickForceNoSkip || forceNoSkipDone) {
                            if (pickPackAdapter != null) {
                                pickPackAdapter.getFilter().filter(newText);
                            }
                        }
                    }
                    return false;
                }
            });

            // Item tab: clears the box filter, shows the item details and hides the box list.
            binding.tabItemInfo.setOnClickListener(v -> {
                isFilterBox = false;
                pickPackAdapter.getFilter().filter("");
                binding.layoutInfoItem.setVisibility(View.VISIBLE);
                binding.recyclerItemsBox.setVisibility(View.GONE);
                setButtonTab(binding.tabItemInfo, true);
                setButtonTab(binding.tabBoxesInfo, false);

            });

            // Boxes tab: filters the shared adapter by the selected item's box to list the items
            // packed in it. This needs pickItemSelected to be set.
            binding.tabBoxesInfo.setOnClickListener(v -> {
                isFilterBox = true;
                pickPackAdapter.getFilter().filter(pickItemSelected.pickLocation);
                binding.layoutInfoItem.setVisibility(View.GONE);
                binding.recyclerItemsBox.setVisibility(View.VISIBLE);
                setButtonTab(binding.tabItemInfo, false);
                setButtonTab(binding.tabBoxesInfo, true);
            });

            binding.qtyPicked.setOnClickListener(v -> {
                // Tapping the quantity opens the adapter's keypad for the current position.
                // lessBtn and addBtn below step the same quantity through the adapter.
                pickPackAdapter.operations(pickPackAdapter.current, pickItemSelected, "keyboard");
            });

            binding.layoutQtyCasesAndUnits.setOnClickListener(v -> {
                pickPackAdapter.operations(pickPackAdapter.current, pickItemSelected, "keyboard");
            });

            binding.lessBtn.setOnClickListener(view -> {
                pickPackAdapter.operations(pickPackAdapter.current, pickItemSelected, "less");
            });

            binding.addBtn.setOnClickListener(view -> {
                pickPackAdapter.operations(pickPackAdapter.current, pickItemSelected, "add");
            });

            // Confirm does exactly what Next does.
            binding.confirmBtn.setOnClickListener(view -> binding.nextItem.performClick());

            binding.nextItem.setOnClickListener(view -> {
                // Next: validates the box and quantity, optionally checks the remaining quantity,
                // clears any filter, then moves to the next position or closes the panel.
                AppMgr.disableView(view);
                boolean nextStep = validateQtyAndBoxPick();
                if (nextStep) {
                    if (WMSRequiredRemainingQuantity) {
                        // When validateRemainingQuantity returns true, the move stops here; the
                        // callback it receives clicks Next again.
                        if (pickPackAdapter.validateRemainingQuantity(pickPackAdapter.current, () -> binding.nextItem.performClick(), true)) {
                            return;
                        }
                    }

                    isFilterBox = false;
                    pickPackAdapter.getFilter().filter("");

                    // On the last position, Next closes the detail panel through the back arrow
                    // instead of moving, and shows the search row again.
                    if (pickPackAdapter.current == (pickPackAdapter.getItemCount() - 1)) {
                        binding.imgBackPick.performClick();
                        binding.layoutSearch.setVisibility(View.VISIBLE);

                    } else {
                        // While forced order is unfinished, the move starts from the last picked
                        // item; otherwise it starts from current. Example: lastPicked 3 with
                        // forced order unfinished opens position 4.
                        actionPaginate(!forceNoSkipDone ? pickPackAdapter.lastPicked + 1 : pickPackAdapter.current + 1);
                    }
                }
            });

            // Previous runs the same checks, then waits 50 ms before switching back to the item
            // tab and stepping back one position. actionPaginate ignores the -1 reached from the
            // first item.
            binding.previoItem.setOnClickListener(view -> {
                boolean nextStep = validateQtyAndBoxPick();
                if (nextStep) {
                    if (WMSRequiredRemainingQuantity) {
                        if (pickPackAdapter.validateRemainingQuantity(pickPackAdapter.current, () -> binding.previoItem.performClick(), true)) {
                            return;
                        }
                    }

                    isFilterBox = false;
                    pickPackAdapter.getFilter().filter("");
                    // Disabled for 50 ms so repeated taps do not queue several steps back.
                    binding.previoItem.setEnabled(false);
                    new Handler().postDelayed(() -> binding.previoItem.setEnabled(true), 50);
                    binding.recyclerPickItems.postDelayed(() -> {
                        binding.tabItemInfo.performClick();
                        int position = !forceNoSkipDone ? pickPackAdapter.lastPicked : pickPackAdapter.current;
                        actionPaginate(position - 1);
                    }, 50);
                }
            });

            binding.camera.setOnClickListener(view -> showTakePhoto());

            binding.closeImageNameFull.setOnClickListener(view -> binding.viewImageNameFull.setVisibility(View.GONE));

            // The enlarged image is shown only for a jpg, jpeg or png file name that exists in
            // AppMgr.catalogPath. Every other case hides the full view.
            binding.imageItem.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    if (pickItemSelected.NameFile != null && !pickItemSelected.NameFile.isEmpty()) {
                        String nameFile = pickItemSelected.NameFile;
                        if (nameFile.toLowerCase().endsWith("jpg") || nameFile.toLowerCase().endsWith("jpeg") || nameFile.toLowerCase().endsWith("png")) {
                            File file = new File(AppMgr.catalogPath, nameFile);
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

            // The three options send status ids 2, 4 and 5 to selectStatusSync, each with its own
            // dialog text. Status 4 is the one this screen treats as finished.
            binding.optionHold.setOnClickListener(view -> selectStatusSync(2, getString(R.string.statusHoldDialog)));
            binding.optionFinished.setOnClickListener(view -> selectStatusSync(4, getString(R.string.statusFinishedDialog)));
            binding.optionCommitted.setOnClickListener(view -> selectStatusSync(5, getString(R.string.statusCommittedDialog)));

            // Opens the random-weight panel for the selected item. Nothing happens when no item is
            // selected.
            binding.layoutRandomWeight.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    showDetailRW(pickItemSelected);
                }
            });

            binding.closeLayoutDetailRW.setOnClickListener(v -> {
                // Blocked for 500 ms so the close does not run twice during the slide-out.
                binding.closeLayoutDetailRW.setEnabled(false);
                new Handler().postDelayed(() -> binding.closeLayoutDetailRW.setEnabled(true), 500);
                SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutDetailRandomWeigh);
                binding.layoutDetailRandomWeigh.setVisibility(View.GONE);
            });

            // Sequence boxes, offered only for open tickets: boxes are numbered, picked from a
            // list and added with the add-box buttons, and the box field cannot be typed into.
            if (WMSEnableSequenceBox && !isPickTicketFinished) {

                // First visit, with an empty list: topNumberBox 7 becomes 8, boxes becomes ["8"]
                // and boxCurrent becomes "8".
                if (boxes.size() == 0) {
                    pickTicketSelected.topNumberBox++;
                    boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                    String box = boxCurrent;
                    boxes.add(box);
                } else {
                    // Later visits: boxCurrent is the highest number. With topNumberBox 12 and
                    // boxes ["12"], the loop adds "1" to "10" and the sort gives 1 to 10 followed
                    // by 12; numbers 11 and up are added only if already listed.
                    boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                    int sizeBoxes = Math.min(pickTicketSelected.topNumberBox, 10);
                    for (int i = 1; i <= sizeBoxes; i++) {
                        String box = String.valueOf(i);

                        if (!boxes.contains(box)) {
                            boxes.add(box);
                        }
                    }

                    // Compares only the digits of each label: "BOX#12" counts as 12 and "3" as 3.
                    // Labels without digits count as 0 and sort first.
                    Collections.sort(boxes, new Comparator<String>() {
                        @Override
                        public int compare(String s1, String s2) {
                            int a = extractInt(s1);
                            int b = extractInt(s2);
                            return (a - b);
                        }

                        int extractInt(String s) {
                            // Extraemos todos los dígitos del string
                            String num = s.replaceAll("\\D", "");

                            // Devolvemos 0 si no hay dígitos (para evitar NumberFormatException)
                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                        }
                    });
                }

                // The field cannot be typed into; tapping it opens the selector with the item's
                // current box highlighted.
                binding.edtBox.setFocusable(false);
                binding.edtBox.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_drop_down, null), null);
                binding.edtBox.setOnClickListener(view -> renderBoxes(pickItemSelected.pickLocation));
                binding.btnAddBoxDetail.setVisibility(View.VISIBLE);
                // Adds the next box number and assigns it to the selected item without opening the
                // list. The 3 s disable stops a double tap from creating two boxes.
                binding.btnAddBoxDetail.setOnClickListener(view -> {
                    binding.btnAddBoxDetail.setEnabled(false);
                    new Handler().postDelayed(() -> binding.btnAddBoxDetail.setEnabled(true), 3000);
                    pickTicketSelected.topNumberBox++;
                    String box = String.valueOf(pickTicketSelected.topNumberBox);
                    boxes.add(box);
                    setBox(box);
                });
                // Same as btnAddBoxDetail, and also opens the selector with the new box
                // highlighted.
                binding.btnAddBox.setOnClickListener(view -> {
                    binding.btnAddBox.setEnabled(false);
                    new Handler().postDelayed(() -> binding.btnAddBox.setEnabled(true), 3000);
                    pickTicketSelected.topNumberBox++;
                    String box = String.valueOf(pickTicketSelected.topNumberBox);
                    boxes.add(box);
                    setBox(box);
                    renderBoxes(box);
                });

            }
        }
        // Holds the outer scroll view off until the finger lifts, so dragging inside the note
        // scrolls the note. Returning false keeps the field's normal touch handling.
        binding.edtNote.setOnTouchListener((v, event) -> {
            // Disallow the touch request for parent scroll on touch of child view
            v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        return binding.getRoot();
    }

    /**
     * Opens TakePhotoFragment over basePickTicket with the ticket's picture list, and allows
     * editing only for open tickets. The "take_photo" result either reports closing, and then the
     * camera scanner restarts 1 s later for scanner type 4, or carries changes, and then pictures
     * is replaced with a new list of the fragment's fileTemps.
     */
    private void showTakePhoto() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        TakePhotoFragment takePhotoFragment = new TakePhotoFragment();
        takePhotoFragment.setData(pickTicketSelected.pictures, 5, pickTicketSelected.WMSPickId, 1, 0, PhotosDir, 2, !isPickTicketFinished);
        ft.add(binding.basePickTicket.getId(), takePhotoFragment, "TAKE_PHOTO");
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
        // Registered with this fragment as the lifecycle owner, so results arrive only while this
        // screen is active.
        getChildFragmentManager().setFragmentResultListener("take_photo", this, (requestKey, result) -> {
            boolean close = result.getBoolean("close", false);
            if (close) {
                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == 4) {
                        binding.scannerView.setResultHandler(this);
                        binding.scannerView.startCamera();
                    }

                }, 1000);
            } else {
                pickTicketSelected.pictures = new ArrayList<>();
                pickTicketSelected.pictures.addAll(takePhotoFragment.fileTemps);

            }
        });
    }

    /**
     * Assigns the box to the selected item and makes it boxCurrent, so the next items with an
     * empty box receive it in showDetailItem and validateQtyAndBoxPick. The tab then reads, for
     * example, "BOX: #3". pickItemSelected must not be null.
     */
    public void setBox(String box){
        pickItemSelected.pickLocation = box;
        boxCurrent = pickItemSelected.pickLocation;
        binding.edtBox.setText(box);
        binding.tabBoxesInfo.setText("BOX: #".concat(box));
    }

    @Override
    public void onResume() {
        // For the camera scanner, the preview starts 1 s after resume, with this fragment as the
        // result handler.
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            new Handler().postDelayed(() -> {
                // Left within the second: onPause has run, and the camera stays off.
                if (!isResumed()) return;
                binding.scannerView.setResultHandler(PickAndPackFragment.this);
                binding.scannerView.startCamera();
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera started at resume is released whenever the screen is left.
        if (AppMgr.CommAppMgr().CurrentScanner == 4) {
            binding.scannerView.stopCamera();
        }
    }

    /**
     * Rebuilds the selector each time it is called. Each box becomes a TextView whose id is its
     * index, colored red when it equals boxSelected and followed by a 1-pixel separator. Choosing
     * a box calls setBox and hides the overlay; tapping the overlay itself hides it without a
     * change.
     */
    public void renderBoxes(String boxSelected) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        LinearLayout.LayoutParams lineMargin = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
        );
        // These margins are raw pixels, not density-scaled.
        lp.setMargins(10, 25, 10, 25);
        binding.boxSelector.removeAllViews();
        for (int i = 0; i < boxes.size(); i++) {
            String box = boxes.get(i);
            TextView boxItem = new TextView(requireContext());
            boxItem.setId(i);
            boxItem.setText("BOX#" + box);
            boxItem.setTextSize(13);
            boxItem.setTypeface(face);

            boxItem.setTextColor(colorLightGrey);
            boxItem.setLayoutParams(lp);
            if (boxSelected != null) {
                if (box.equals(boxSelected)) {
                    boxItem.setTextColor(colorRed);
                }
            }

            boxItem.setOnClickListener(v -> {
                setBox(box);
                binding.boxSelectorView.setVisibility(View.GONE);
            });
            binding.boxSelector.addView(boxItem);

            LinearLayout lineView = new LinearLayout(requireContext());
            lineView.setBackgroundColor(colorLightGrey40);
            lineView.setLayoutParams(lineMargin);
            binding.boxSelector.addView(lineView);
        }

        binding.boxSelectorView.setVisibility(View.VISIBLE);
        // Scrolls to the end, where the highest numbers and the boxes appended by the add buttons
        // are listed.
        binding.scrollViewBox.fullScroll(View.FOCUS_DOWN);

        binding.boxSelectorView.setOnClickListener(v -> {
            binding.boxSelectorView.setVisibility(View.GONE);
        });

    }

    /**
     * Deletes the photo from PhotosDir when the file exists. Its database reference of type 1 is
     * always removed, so a missing file still loses its record.
     */
    private void deleteFileWithName(String pictureName) {
        File myFile = new File(PhotosDir, pictureName);
        if (myFile.exists()) {
            System.out.println("DELETED FILE " + myFile.delete());
        }
        AppMgr.MainDBHelper.deleteFileRefForId(pictureName, 1);

    }

    @Override
    public void onDestroy() {
        // Releases the 2D reader and the broadcast receiver. For finished tickets,
        // setConfigurationScanner never opened them.
        super.onDestroy();
        if (!isPickTicketFinished) {
            closeZebraScanner();
        }
    }

    private void renderPickItems() {
        // Reports forceNoSkipDone as the vertical scroll permission, so the user cannot scroll the
        // list while forced order is unfinished. The code still moves it with scrollToPosition.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return forceNoSkipDone;
            }
        };

        // One adapter feeds both the main list and the box list, so a filter set for the Boxes tab
        // also changes what the main list shows.
        pickPackAdapter = new itemPickPackAdapter(allPickItems, this);
        binding.recyclerPickItems.setLayoutManager(WMSPickForceNoSkip ? linearLayoutManager : new LinearLayoutManager(getActivity()));
        binding.recyclerPickItems.setAdapter(pickPackAdapter);
        binding.recyclerPickItems.setItemAnimator(null);

        binding.recyclerItemsBox.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerItemsBox.setAdapter(pickPackAdapter);
        binding.recyclerItemsBox.setItemAnimator(null);


        // The empty message shows only when the ticket has no items.
        binding.textEmpty.setVisibility(allPickItems.size() > 0 ? View.GONE : View.VISIBLE);

        // Forced order starts on the first item not marked picked. Example: IsPicking true, true,
        // false gives current and lastPicked 2 and forceNoSkipDone false. If every item is picked,
        // the order is done and Confirm is hidden.
        if (WMSPickForceNoSkip && !isPickTicketFinished) {
            pickPackAdapter.current = 0;
            pickPackAdapter.lastPicked = 0;
            forceNoSkipDone = true;
            for (int i = 0; i < allPickItems.size(); i++) {
                Struct_PickItem item = allPickItems.get(i);
                if (!item.IsPicking) {
                    pickPackAdapter.current = i;
                    pickPackAdapter.lastPicked = i;
                    forceNoSkipDone = false;
                    break;
                }
            }
            if (forceNoSkipDone) {
                binding.confirmBtn.setVisibility(View.INVISIBLE);
            }
            linearLayoutManager.canScrollVertically();

            binding.recyclerPickItems.scrollToPosition(pickPackAdapter.current);
        } else {
            forceNoSkipDone = true;
        }

        // The preselected detail opens only with free navigation; in unfinished forced order the
        // user starts from the first unpicked row.
        if (forceNoSkipDone) {
            showDetailItemPreSelected();
        }


    }

    /**
     * The selected tab is blue with white text; the unselected tab is the reverse.
     */
    private void setButtonTab(MaterialButton materialButton, boolean selected) {
        materialButton.setBackgroundColor(getResources().getColor(selected ? R.color.mainBlueNortevik : R.color.white));
        materialButton.setTextColor(getResources().getColor(selected ? R.color.white : R.color.mainBlueNortevik));
    }

    private void showDetailItemPreSelected() {
        // Checks the bounds, so -1 or a stale index from the caller opens nothing.
        if (indexItem >= 0 && indexItem < allPickItems.size()) {
            pickPackAdapter.showDetailItem(allPickItems.get(indexItem), indexItem);
        }
    }

    /**
     * Loads an item into the detail panel and slides the panel in. position only decides the grey
     * or blue tint of Next and Previous.
     */
    public void showDetailItem(final Struct_PickItem i, int position) {
        // The tab click clears any box filter and shows the item view before the new item is
        // loaded.
        binding.tabItemInfo.performClick();
        pickItemSelected = i;

        // With sequence boxes, an item without a box inherits boxCurrent here, before the box
        // field is filled.
        if(WMSEnableSequenceBox){
            if(i.pickLocation.isEmpty() && !boxCurrent.isEmpty()){
                i.pickLocation = boxCurrent;
            }

        }

        binding.tvQty.setText(AppMgr.decimalFormat.format(i.Qty));
        binding.tvUpcCode.setText(String.format(Locale.getDefault(), "UPC: %s", i.UPCCode));
        binding.edtNote.setText(i.ItemNote != null ? i.ItemNote : "");
        // The field shows boxCurrent for an item that still has no box.
        binding.edtBox.setText(i.pickLocation.isEmpty() ? boxCurrent : i.pickLocation);
        // Tab label: an empty box gives "BOX INFO", a box longer than 8 characters gives just
        // "BOX", and any other box gives, for example, "BOX: 12".
        binding.tabBoxesInfo.setText(i.pickLocation.isEmpty() ? "BOX INFO" : (i.pickLocation.length() > 8 ? "BOX" : "BOX: ".concat(i.pickLocation)));
        binding.tvStorage.setText(i.ItemStorage);
        binding.tvItemCode.setText(i.ItemCode);
        binding.tvItemName.setText(i.ItemName);

        binding.tvItemLocationCode.setText(i.LocationCode != null ? i.LocationCode : "");

        binding.qtyPicked.setText(AppMgr.decimalFormat.format(i.QtyPicked));
        pickPackAdapter.setAppearanceQuantity(i, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        binding.tvUM.setText(i.unitTypeFormat);
        // Tapping the quantity works only for open tickets, and only when quantity buttons are on
        // or the item is random weight.
        binding.qtyPicked.setEnabled(!isPickTicketFinished && (EnableQtyButtons || i.isRandomW));
        binding.layoutQtyCasesAndUnits.setEnabled(!isPickTicketFinished && (EnableQtyButtons || i.isRandomW));

        // The cases/units layout is used when packSize is over 1, the keypad flag is on, the item
        // is not random weight (unless quantity buttons are off), and forced order is off or
        // allows any quantity. Example: with the default flags, a packSize 12 item that is not
        // random weight shows cases and units. updateLabelsForItem repeats this condition and must
        // stay identical.
        if (i.packSize > 1 && WMSEnableKeyPadCasesAndUnits && (!i.isRandomW || !EnableQtyButtons) && (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowAnyQty)) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(i.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(i.getQtyUnits()));
        } else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // The thumbnail follows the same file rule as the enlarged image: a jpg, jpeg or png name
        // that exists in the catalog folder; otherwise it is hidden.
        if (i.NameFile != null && !i.NameFile.isEmpty()) {
            String nameFile = i.NameFile;
            if (nameFile.toLowerCase().endsWith("jpg") || nameFile.toLowerCase().endsWith("jpeg") || nameFile.toLowerCase().endsWith("png")) {
                File file = new File(AppMgr.catalogPath, nameFile);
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
        // "0.##" keeps at most two decimals: 12.5 shows as "12.5 Lb" and 7.0 as "7 Lb".
        binding.valueTotalRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(pickItemSelected.Weight)));
        binding.layoutRandomWeight.setVisibility(pickItemSelected.isRandomW ? View.VISIBLE : View.GONE);

        // Next turns grey on the last position and Previous on position 0. Only the tint changes;
        // the buttons stay clickable.
        binding.nextItem.setBackgroundTintList(ColorStateList.valueOf(position == pickPackAdapter.getItemCount() - 1 ? colorLightGrey : colorBlue));
        binding.previoItem.setBackgroundTintList(ColorStateList.valueOf(position == 0 ? colorLightGrey : colorBlue));
        // In forced order, the navigation row appears only after every item has been picked.
        // Without forced order, Confirm is hidden because Next does the same job.
        if (WMSPickForceNoSkip) {
            binding.layoutNext.setVisibility(forceNoSkipDone ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrev.setVisibility(forceNoSkipDone ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding.confirmBtn.setVisibility(View.INVISIBLE);
        }

        if (WMSRequiredRemainingQuantity) {
            if (WMSShowRequiredRemainingQuantity) {
                binding.tvQtyHandLabel.setText("Qty Remaining:");
                // Remaining quantities below zero show as 0. For example, -1, which
                // selectStatusSync treats as not yet entered, shows as 0.
                binding.tvQtyHand.setText(AppMgr.decimalFormat.format(pickItemSelected.QtyRemaining > 0 ? pickItemSelected.QtyRemaining : 0));
            } else {
                binding.tvQtyHandLabel.setVisibility(View.GONE);
                binding.tvQtyHand.setVisibility(View.GONE);
            }
        } else {
            binding.tvQtyHand.setText(AppMgr.decimalFormat.format(i.QtyOnHand));
        }
         // The first space-separated token of Temperature is parsed as an integer. "-4 ..." gives
         // -4 and a light-blue icon; "38 ..." gives red. A token that does not parse leaves 0 and
         // gives red. The block shows only when ItemStorage equals "Refrigerated".
         int dataTemp = 0;
        if (i.Temperature != null && !i.Temperature.isEmpty()) {

            String[] dataTempPartes = i.Temperature.split(" ");
            String temp = dataTempPartes[0];
            try {
                dataTemp = Integer.parseInt(temp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.layoutInfoTemperature.setVisibility(i.ItemStorage.equals("Refrigerated") ? View.VISIBLE : View.GONE);
            binding.imgTemperature.setColorFilter(dataTemp >= 0 ? colorRed : colorBlueLight);
            binding.tvTemperature.setText(i.Temperature);
        } else {
            binding.layoutInfoTemperature.setVisibility(View.GONE);
        }

        // Cleared first so fields from the previous item do not remain. Each non-null field
        // becomes one row, with the label at 45.5% of the width and the value at 54.5%.
        binding.customFieldList.removeAllViews();
        if (i.customFields.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.455f);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.545f);
            int marginCustomFields = AppMgr.CommAppMgr().getPixels(4, requireContext());
            for (int f = 0; f < i.customFields.size(); f++) {
                CustomField customField = i.customFields.get(f);
                if (customField != null) {
                    LinearLayout linearLayout = new LinearLayout(requireContext());
                    linearLayout.setLayoutParams(lp);

                    TextView labelCustomField = new TextView(requireContext());
                    labelCustomField.setText(customField.getLabel());
                    labelCustomField.setTextSize(13);
                    labelCustomField.setTypeface(faceMedium);
                    labelCustomField.setTextColor(colorBlue);
                    labelCustomField.setLayoutParams(lp0);
                    labelCustomField.setSingleLine(true);
                    labelCustomField.setPadding(marginCustomFields, marginCustomFields, marginCustomFields, marginCustomFields);
                    linearLayout.addView(labelCustomField);


                    TextView valueCustomField = new TextView(requireContext());
                    valueCustomField.setText(customField.getValue());
                    valueCustomField.setTextSize(13);
                    valueCustomField.setTypeface(face);
                    valueCustomField.setTextColor(colorBlue);
                    valueCustomField.setLayoutParams(lp1);
                    valueCustomField.setSingleLine(true);
                    valueCustomField.setPadding(marginCustomFields, marginCustomFields, marginCustomFields, marginCustomFields);
                    linearLayout.addView(valueCustomField);

                    binding.customFieldList.addView(linearLayout);
                }
            }
        }

        // Animates only when the panel is hidden, so moving between items does not replay the
        // slide-in.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutInfoFullScreen);
        }

        showLayoutInfoFullScreen();
        binding.tabItemInfo.performClick();
        // Besides hiding the keyboard, this gives focus back to the search box after 200 ms when
        // scanning is on.
        hideKeBoard();

        // Posted so it runs after the panel lays out, moving focus to the item code so no edit
        // field keeps it.
        binding.scrollInfoItem.post(() -> binding.tvItemCode.requestFocus());


    }

    public void showLayoutInfoFullScreen() {
        // Anchors the panel under the search row or the header first, then makes it visible.
        setRulesOfLayout(binding.layoutInfoFullScreen);
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the random-weight panel for an item: its totals, one row per active weight entry with
     * a delete icon for open tickets, and the add button that opens the adapter's keypad.
     */
    public void showDetailRW(Struct_PickItem item) {
        binding.codeProductRW.setText(item.ItemCode);
        binding.nameProductRW.setText(item.ItemName);
        binding.binLocationRW.setText(item.LocationCode);
        binding.qtyRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.Qty)));
        binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "%s", AppMgr.decimalFormat.format(item.QtyPicked)));
        binding.totalWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(item.Weight)));

        // Picked-quantity tint: 0 is grey, equal to Qty is green, and anything else is red,
        // including quantities above Qty.
        ColorStateList colorStateList = ColorStateList.valueOf(item.QtyPicked == 0 ? colorLightGrey : item.QtyPicked == item.Qty ? colorGreen : colorRed);
        binding.qtyPickedRW.setBackgroundTintList(colorStateList);

        binding.extraDataRW.setText("");
        binding.labelGS128.setText(item.UPCCode);
        LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayout.setMargins(marginHorizontalWeights, marginVerticalWeights, marginHorizontalWeights, marginVerticalWeights);
        LinearLayout.LayoutParams lpName = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 7.0f);
        LinearLayout.LayoutParams lpValue = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f);
        LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.xsmallIcon), (int) getResources().getDimension(R.dimen.xsmallIcon));
        iconLayout.gravity = Gravity.CENTER_HORIZONTAL;
        binding.listLayoutRW.removeAllViews();
        // Only active entries are counted, so labels stay consecutive. Example: entries active,
        // inactive, active are labelled Box 1 and Box 2 when they have no extraData.
        int boxNumber = 0;
        for (int i = 0; i < item.detailRandomWeight.size(); i++) {
            Struct_DetailRandomWeight detailRandomWeight = item.detailRandomWeight.get(i);
            if (detailRandomWeight.isActive == 1) {
                LinearLayout itemList = new LinearLayout(getContext());
                itemList.setId(i);
                itemList.setLayoutParams(itemLayout);
                itemList.setOrientation(LinearLayout.HORIZONTAL);
                itemList.setWeightSum(10.0f);

                TextView tvWeight = new TextView(getContext());
                tvWeight.setLayoutParams(lpValue);
                tvWeight.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(detailRandomWeight.Weight)));
                tvWeight.setTextColor(colorLightGrey);
                tvWeight.setTextSize(13);
                itemList.addView(tvWeight);

                TextView tvWexternalName = new TextView(getContext());
                tvWexternalName.setLayoutParams(lpName);
                tvWexternalName.setTextColor(colorLightGrey);
                tvWexternalName.setTextSize(13);
                tvWexternalName.setSingleLine();
                tvWexternalName.setEllipsize(TextUtils.TruncateAt.END);
                tvWexternalName.setLines(1);
                boxNumber++;
                if(detailRandomWeight.extraData.isEmpty()){
                    tvWexternalName.setText(String.format(Locale.getDefault(), getString(R.string.boxNumber), boxNumber));
                } else {
                    tvWexternalName.setText(detailRandomWeight.extraData);
                }

                tvWexternalName.setPadding(0, 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
                itemList.addView(tvWexternalName);

                if (!isPickTicketFinished) {
                    // Captures the index in the full detailRandomWeight list, not the visible row
                    // number, because deleteDetailRandomWeight receives that index.
                    int lo = i;
                    ImageView icon = new ImageView(getContext());
                    icon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_close, null));
                    icon.setLayoutParams(iconLayout);
                    icon.setOnClickListener((view) -> {
                        pickPackAdapter.deleteDetailRandomWeight(item, lo);
                    });
                    itemList.addView(icon);
                }
                binding.listLayoutRW.addView(itemList);
            }
        }
        // Listeners are set again on every call so they act on the item now shown; for finished
        // tickets the keypad does not open.
        binding.addRWBtn.setOnClickListener((view) -> {
            if (!isPickTicketFinished) {
                pickPackAdapter.customDialogKeypad(item, true);
            }
        });
        binding.btnRW.setOnClickListener((view) -> binding.addRWBtn.performClick());

        if (binding.layoutDetailRandomWeigh.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutDetailRandomWeigh);
        }

        showLayoutDetailRandomWeight();
        // Posted so the scroll runs after the new rows are laid out, showing the most recent
        // entry.
        binding.scrollViewListRW.post(() -> binding.scrollViewListRW.fullScroll(View.FOCUS_DOWN));
        hideKeBoard();
    }

    public void showLayoutDetailRandomWeight() {
        setRulesOfLayout(binding.layoutDetailRandomWeigh);
        binding.layoutDetailRandomWeigh.setVisibility(View.VISIBLE);
    }


    /**
     * Builds new layout params each call, so any earlier rule is dropped. The panel goes below the
     * search line when the search or camera row is visible, and below the header otherwise.
     */
    public void setRulesOfLayout(final View layout) {
        RelativeLayout.LayoutParams layoutRules = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (isScanBluetoothOrCameraActive()) {
            layoutRules.addRule(RelativeLayout.BELOW, binding.lineAfterLayoutSearch.getId());
        } else {
            layoutRules.addRule(RelativeLayout.BELOW, binding.headerPick.getId());
        }
        layout.setLayoutParams(layoutRules);
        layout.requestLayout();
    }

    public boolean isScanBluetoothOrCameraActive() {
        // Only scanner types 1 and 4 keep a row above the panels: the search box for type 1 and
        // the camera view for type 4.
        return isScanActive && (AppMgr.CommAppMgr().CurrentScanner == 1 || AppMgr.CommAppMgr().CurrentScanner == 4);
    }

    /**
     * Refreshes only the quantity labels and total weight after a quantity change, using the same
     * cases/units condition as showDetailItem.
     */
    public void updateLabelsForItem(final Struct_PickItem i) {
        if (i.packSize > 1 && WMSEnableKeyPadCasesAndUnits && (!i.isRandomW || !EnableQtyButtons) && (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowAnyQty)) {
            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(i.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(i.getQtyUnits()));
        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(i.QtyPicked));
            pickPackAdapter.setAppearanceQuantity(i, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }
        binding.valueTotalRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(i.Weight)));
    }

    public void actionPaginate(int position) {
        // Ignores positions out of range, such as -1 from Previous on the first item. Any filter
        // is cleared before the position is read from the adapter.
        if (position >= 0 && position < pickPackAdapter.getItemCount()) {
            pickPackAdapter.getFilter().filter("");
            pickPackAdapter.current = position;
            showDetailItem(pickPackAdapter.getPickItem(position), position);
        }
    }

    /**
     * Runs 50 ms later, after the list has updated. While forced order is unfinished, it scrolls a
     * few rows past position so the row is not at the edge: 0 rows on a phone with the camera
     * showing, 1 on a phone otherwise, 3 on other devices. Example: on a non-phone with 20 items,
     * position 5 scrolls to 8, while position 18 stays 18.
     */
    public void scrollToCenter(int position) {
        binding.recyclerPickItems.postDelayed(() -> {
            if (!forceNoSkipDone) {
                int t = 0;
                if (AppMgr.isPhone && binding.scannerView.getVisibility() == View.VISIBLE){
                    t = 0;
                } else if (AppMgr.isPhone){
                    t = 1;
                } else {
                    t = 3;
                }
                int pos = position < pickPackAdapter.items.size() - t ? position + t : position;

                binding.recyclerPickItems.scrollToPosition(pos);
                pickPackAdapter.notifyDataSetChanged();
            }
            // When the last picked item is the last row, forced order is complete: scrolling
            // unlocks, Confirm hides and Next/Previous appear.
            if (pickPackAdapter.lastPicked == pickPackAdapter.items.size() - 1) {
                forceNoSkipDone = true;
                linearLayoutManager.canScrollVertically();
                binding.confirmBtn.setVisibility(View.INVISIBLE);
                binding.layoutNext.setVisibility(View.VISIBLE);
                binding.layoutPrev.setVisibility(View.VISIBLE);
            }
        }, 50);
    }

    /**
     * Checks the selected item before moving on. It returns true when the move may go ahead, and
     * in that case records current as lastPicked. Otherwise it shows an alert whose OK either
     * focuses the box field or accepts the item as picked at zero. With no selected item, it
     * always passes.
     */
    public boolean validateQtyAndBoxPick() {
        boolean nextStep = true;
        String msg = "";
        actionValidation = "";
        // Read before the checks, so the dialog's OK uses the text the field held at validation
        // time.
        String idBox = binding.edtBox.getText().toString();

        if (pickItemSelected != null) {
            if (pickItemSelected.pickLocation.isEmpty()) {
                // An item without a box takes boxCurrent. An item still unpicked with a quantity
                // of 0 then fails as "pickZero".
                if (!boxCurrent.isEmpty()){
                    pickItemSelected.pickLocation = boxCurrent;
                    if (pickItemSelected.QtyPicked == 0 && !pickItemSelected.IsPicking) {
                        actionValidation = "pickZero";
                        msg = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.ItemName, "0");
                        nextStep = false;
                    }
                }else {
                    // With no current box, the box is required only when WMSSetBoxAllItems is on.
                    // With the panel open, an empty field with quantity > 0 fails "requireBox";
                    // otherwise an unpicked zero quantity fails "pickZero". With the panel closed,
                    // any quantity > 0 fails "requireBox".
                    if (WMSSetBoxAllItems) {
                        if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                            if (idBox.isEmpty() && pickItemSelected.QtyPicked > 0) {
                                actionValidation = "requireBox";
                                msg = getString(R.string.requiredBox);
                                nextStep = false;
                            } else if (pickItemSelected.QtyPicked == 0 && !pickItemSelected.IsPicking) {
                                actionValidation = "pickZero";
                                msg = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.ItemName, "0");
                                nextStep = false;
                            }
                        } else {
                            if (pickItemSelected.QtyPicked > 0) {
                                actionValidation = "requireBox";
                                msg = getString(R.string.requiredBox);
                                nextStep = false;
                            }
                        }
                    }
                }

            } else {
                // An item that already has a box only needs to be picked or to have a quantity
                // above 0.
                if (pickItemSelected.QtyPicked == 0 && !pickItemSelected.IsPicking) {
                    actionValidation = "pickZero";
                    msg = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.ItemName, "0");
                    nextStep = false;
                }
            }
        }

        if (!nextStep) {
            if (actionValidation.equals("requireBox")) {
                // A missing box reopens the item detail so the box field is on screen when OK
                // focuses it.
                showDetailItem(pickItemSelected, pickPackAdapter.current);
            }

            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            LayoutModalBinding bindingDialog = LayoutModalBinding.inflate(getLayoutInflater(), null, false);
            bindingDialog.content.setText(msg);
            bindingDialog.tvTitle.setText(getString(R.string.alert));
            bindingDialog.lineTop.setBackgroundTintList(ColorStateList.valueOf(colorYellow));

            builder = new AlertDialog.Builder(getContext());
            builder.setView(bindingDialog.getRoot())
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        if (actionValidation.equals("requireBox")) {
                            binding.edtBox.requestFocus();
                        }
                        // Accepting a zero pick stores the box field's text, marks the item
                        // picked, moves lastPicked to current and clicks Next again. This time
                        // validation passes because IsPicking is now true.
                        if (actionValidation.equals("pickZero")) {
                            pickItemSelected.pickLocation = idBox;
                            pickItemSelected.IsPicking = true;
                            pickPackAdapter.lastPicked = pickPackAdapter.current;
                            binding.nextItem.performClick();
                        }

                    });
            dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
            dialog.setOnShowListener(arg0 -> {
                Button btnOK = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnOK.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_green_radius_four, null));
                btnOK.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppMgr.CommAppMgr().getPixels(32, requireActivity()));
                btnOK.setLayoutParams(layoutParams);
                btnOK.setPadding(AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
                btnOK.setTextColor(colorWhite);
            });

            dialog.show();
            // When the alert closes, the camera preview is re-armed for the next scan.
            dialog.setOnDismissListener(arg0 -> resumeCameraScanner());
        } else {
            pickPackAdapter.lastPicked = pickPackAdapter.current;
        }

        return nextStep;
    }

    /**
     * Checks every item before the ticket is sent with status. A missing box (when boxes are
     * required) or an unentered remaining quantity stops at the first such item and opens it.
     * Otherwise a confirm dialog lists the totals, and "yes" calls sendPickTicket.
     */
    public void selectStatusSync(int status, String m) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        ArrayList<String> listPersonalizedBoxes = new ArrayList<>();
        boolean nextStep = true;
        int positionRemaining = -1;
        pickedCorrectly = true;
        int sizeArray = allPickItems.size();

        ArrayList<String> detailBoxes = new ArrayList<>();
        double totalUnits = 0;
        double totalQty = 0;
        int linesNotPicked = 0;

        // Example: quantities 5, 2 and 4, picked 5, 0 and 4, all marked picked. pickedCorrectly
        // becomes false, linesNotPicked is 1, and the dialog reports 2 of 3 lines and 9 of 11
        // units.
        for (int i = 0; i < allPickItems.size(); i++) {
            Struct_PickItem itemPickItem = allPickItems.get(i);
            totalUnits += itemPickItem.QtyPicked;
            totalQty += itemPickItem.Qty;

            if (!itemPickItem.IsPicking || itemPickItem.QtyPicked != itemPickItem.Qty) {
                if (itemPickItem.QtyPicked == 0) {
                    linesNotPicked++;
                }
                pickedCorrectly = false;
            }
            if (!itemPickItem.pickLocation.isEmpty() && !listPersonalizedBoxes.contains(itemPickItem.pickLocation)) {
                listPersonalizedBoxes.add(itemPickItem.pickLocation);
            }

            // With WMSSetBoxAllItems on, the first picked item without a box stops the loop and is
            // shown, and showMessageValidBox follows.
            if (itemPickItem.pickLocation.isEmpty() && itemPickItem.IsPicking && WMSSetBoxAllItems) {
                nextStep = false;
                pickPackAdapter.current = i;
                showDetailItem(itemPickItem, pickPackAdapter.current);
                break;
            }

            // A QtyRemaining of -1 on a picked item counts as not yet entered. The loop stops
            // there and validateRemainingQuantity handles that item without a callback.
            if (itemPickItem.QtyRemaining == -1 && itemPickItem.IsPicking && WMSRequiredRemainingQuantity) {
                positionRemaining = i;
                pickPackAdapter.current = i;
                showDetailItem(itemPickItem, pickPackAdapter.current);
                break;
            }

            // Counts distinct non-empty boxes for the "boxes picked" line.
            if (!itemPickItem.pickLocation.isEmpty() && !detailBoxes.contains(itemPickItem.pickLocation)) {
                detailBoxes.add(itemPickItem.pickLocation);
            }

        }

        if (!nextStep) {
            showMessageValidBox();
        } else {
            if (positionRemaining != -1) {
                pickPackAdapter.validateRemainingQuantity(positionRemaining, null, true);
            } else {
                if (!pickedCorrectly) {
                    // Any short or unmarked line puts the short-fill warning in front of the
                    // status text.
                    m = getString(R.string.confirmFullFillShort) + m;
                }

                if (WMSConfirmBoxesPicked) {
                    m = m.concat(String.format(Locale.getDefault(), getString(R.string.confirmTotalLinesPicked), (sizeArray - linesNotPicked), sizeArray));
                    // Unit totals are cast to int, so fractional quantities are truncated: 2.5
                    // shows as 2.
                    m = m.concat(String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedUnits), (int) totalUnits, (int) totalQty));
                    m = m.concat(String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedBoxesPAP), detailBoxes.size()));
                }
                final int statusFinal = status;

                LayoutModalBinding bindingDialog = LayoutModalBinding.inflate(getLayoutInflater(), null, false);
                bindingDialog.content.setText(m);
                bindingDialog.tvTitle.setText(getString(R.string.confirm));
                bindingDialog.lineTop.setBackgroundTintList(ColorStateList.valueOf(pickedCorrectly ? colorGreen : colorRed));
                bindingDialog.imageTitle.setColorFilter(pickedCorrectly ? colorGreen : colorRed);

                builder = new AlertDialog.Builder(getContext());
                builder.setView(bindingDialog.getRoot())
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            sendPickTicket(statusFinal);
                            // The local status is set right after sendPickTicket starts.
                            // sendPickTicket sets it again when the server answers 200.
                            pickTicketSelected.WMSPickStatusId = statusFinal;
                        });
                builder.setNegativeButton(android.R.string.no, (dialog, which) -> {});
                dialog = builder.create();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
                dialog.setOnShowListener(arg0 -> {
                    // The highlighted button is "yes" when everything was picked correctly and
                    // "no" otherwise, which steers the user toward checking a short pick.
                    Button btnOK = dialog.getButton(pickedCorrectly ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
                    btnOK.setBackground(getResources().getDrawable(R.drawable.btn_green_radius_four));
                    btnOK.setBackgroundTintList(ColorStateList.valueOf(pickedCorrectly ? colorGreen : colorRed));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            AppMgr.CommAppMgr().getPixels(32, requireActivity()));
                    btnOK.setLayoutParams(layoutParams);
                    btnOK.setPadding(AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
                    btnOK.setTextColor(colorWhite);
                    Button btnCancel = dialog.getButton(pickedCorrectly ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE);
                    btnCancel.setTextColor(colorBlueDark);
                });

                dialog.show();

            }
        }
    }

    /**
     * Removes this fragment, then updates the parent screen. Callers pass 0 when leaving without
     * syncing, and the ticket id after a sync. With a non-zero value, the parent's list is
     * refreshed. With 0, photos whose syncFlag is -1 are deleted (for open tickets) and the parent
     * shows its current ticket again. For scanner type 2, the parent's openScan is called.
     */
    private void actionBack(int statusCurrent) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        ft.remove(this);
        ft.commit();

        if (pickTicketDetailFragment != null) {
            pickTicketDetailFragment.updateStatus();
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                pickTicketDetailFragment.openScan();
            }
            if (statusCurrent > 0) {
                pickTicketDetailFragment.refreshPickTickets(statusCurrent, true);
            } else {
                // Picture references are reloaded from the database before deleting, so photos
                // taken in TakePhotoFragment are included.
                pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
                if (!isPickTicketFinished) {
                    deleteSavedPictures();
                }
                pickTicketDetailFragment.actionPaginate(pickTicketDetailFragment.indexPickTicket);
            }

        }
    }

    /**
     * Deletes only the pictures whose syncFlag is -1, both the file and its record, and leaves the
     * others in place.
     */
    private void deleteSavedPictures() {
        if (pickTicketSelected.pictures.size() > 0) {
            for (int i = 0; i < pickTicketSelected.pictures.size(); i++) {
                if (pickTicketSelected.pictures.get(i).syncFlag == -1) {
                    deleteFileWithName(pickTicketSelected.pictures.get(i).cFileName);

                }
            }
        }
    }


    /**
     * Builds the record-update request for an uploaded photo. It holds a list of
     * parameterName/parameterValue pairs: FileType "PickAndPack", cAccountId set to cId, cItemId
     * set to idKey, nameFile, and the userId from config. A put that fails is only logged, so the
     * object may come back partly filled.
     */
    public JSONObject dataForUpdateFile(int cId, int idKey, String nameFile) {
        Struct_Config responseIdConfig = AppMgr.MainDBHelper.getSpecificConfig("userId");
        JSONObject jsonObject = new JSONObject();

        final String[] keys = new String[]{"FileType", "cAccountId", "cItemId", "nameFile", "userId"};
        final String[] values = new String[]{"PickAndPack", String.valueOf(cId), String.valueOf(idKey),
                nameFile, responseIdConfig.parameter};
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < keys.length; i++) {
                JSONObject object = new JSONObject();
                object.put("parameterName", keys[i]);
                object.put("parameterValue", values[i]);
                jsonArray.put(object);
            }
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("element", jsonArray);
            jsonObject.put("source", "app_wms_add_cfile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Hides the soft keyboard for the window and clears focus from all three inputs. When scanning
     * is on, focus returns to the search box after 200 ms, so later scanner input is typed there.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        binding.edtNote.clearFocus();
        binding.edtBox.clearFocus();

        if (isScanActive) {
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }

    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a "box required" alert whose OK only closes it. selectStatusSync has already opened
     * the item that lacks a box.
     */
    private void showMessageValidBox() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }

        LayoutModalBinding bindingDialog = LayoutModalBinding.inflate(getLayoutInflater(), null, false);
        bindingDialog.content.setText(getString(R.string.requiredBox));
        bindingDialog.tvTitle.setText(getString(R.string.confirm));
        bindingDialog.lineTop.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
        bindingDialog.imageTitle.setColorFilter(colorYellow);
        builder = new AlertDialog.Builder(getContext());
        builder.setView(bindingDialog.getRoot())
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                });
        dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
        dialog.setOnShowListener(arg0 -> {
            Button btnOK = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnOK.setBackground(getResources().getDrawable(R.drawable.btn_green_radius_four));
            btnOK.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    AppMgr.CommAppMgr().getPixels(32, requireActivity()));
            btnOK.setLayoutParams(layoutParams);
            btnOK.setPadding(AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
            btnOK.setTextColor(colorWhite);
        });

        dialog.show();
    }

    /**
     * Asks before leaving a ticket that has items. "yes" runs actionBack(0), which deletes the
     * ticket's photos with syncFlag -1.
     */
    private void showMessageBack() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

        }

        LayoutModalBinding bindingDialog = LayoutModalBinding.inflate(getLayoutInflater(), null, false);
        bindingDialog.content.setText(getString(R.string.confirmBackPicking));
        bindingDialog.tvTitle.setText(getString(R.string.confirm));
        bindingDialog.lineTop.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
        builder = new AlertDialog.Builder(getContext());
        builder.setView(bindingDialog.getRoot())
                .setPositiveButton(android.R.string.yes, (dialog, which) -> actionBack(0));
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel());
        dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
        dialog.setOnShowListener(arg0 -> {
            // The colored button here is "no", so declining is the highlighted choice.
            Button btnOK = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            btnOK.setBackground(getResources().getDrawable(R.drawable.btn_green_radius_four));
            btnOK.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    AppMgr.CommAppMgr().getPixels(32, requireActivity()));
            btnOK.setLayoutParams(layoutParams);
            btnOK.setPadding(AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
            btnOK.setTextColor(colorWhite);
            Button btnCancel = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btnCancel.setTextColor(colorBlueDark);
        });

        dialog.show();
    }

    /**
     * Hides the loader and maps the result code to a message: 0 offline, 500 server error, 408
     * timeout, 401 token error. Any other code is shown as its number.
     */
    private void showMessageError(int code) {
        binding.loadingView.setVisibility(View.GONE);
        switch (code) {
            case 0:
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_offLine));
                break;
            case 500:
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_server));
                break;
            case 408:
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Timeout error!");
                break;
            case 401:
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_token));
                break;
            default:
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), String.valueOf(code));
                break;

        }
    }


    // Sync data

    private void sendPickTicket(int status) {
        // Posts the ticket with status. The header holds id, status, note, type 2, pallet and
        // WeightOrder. The detail holds one row per order line of each item, with item-level
        // fields repeated on every row, plus one note entry per item with a non-empty note. On
        // 200, the ticket's photos with flag false are uploaded before leaving; any other code
        // shows an error.
        showLoading(true);
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonPickAndPack = new JSONObject();
        JSONObject jsonDetail = new JSONObject();
        JSONArray jsonArrayItemPick = new JSONArray();
        JSONArray jsonArrayItemNote = new JSONArray();
        boolean isError = false;
        try {
            jsonPickAndPack.put("WMSPickId", pickTicketSelected.WMSPickId);
            jsonPickAndPack.put("WMSPickStatusId", status);
            jsonPickAndPack.put("Note", pickTicketSelected.PickNote);
            jsonPickAndPack.put("Type", 2);
            jsonPickAndPack.put("Pallet", pickTicketSelected.Pallet);


            double totalWeight = 0;
            for (Struct_PickItem item : allPickItems) {
                for (Struct_Order detail : item.detail) {
                    JSONObject jsonDetailItem = new JSONObject();
                    jsonDetailItem.put("WMSPickId", detail.WMSPickId);
                    jsonDetailItem.put("cItemId", detail.cItemId);
                    jsonDetailItem.put("cOrderId", detail.cOrderId);
                    jsonDetailItem.put("QtyPicked", detail.quantityPicked);
                    jsonDetailItem.put("QtyPickedPicker", detail.quantityPickedByPicker);
                    jsonDetailItem.put("PickNotes", item.ItemNote);
                    jsonDetailItem.put("cOrderItemXrefId", detail.cOrderItemXrefId);
                    jsonDetailItem.put("pickLocation", item.pickLocation);
                    jsonDetailItem.put("IsPicking", item.IsPicking);
                    // QtyRemaining is cast to double before it goes into the row.
                    jsonDetailItem.put("QtyRemaining", (double) item.QtyRemaining);
                    jsonDetailItem.put("Weight", item.Weight);
                    jsonDetailItem.put("WeightItem", item.getDetailRandomWeight());
                    jsonArrayItemPick.put(jsonDetailItem);
                }

                if (item.ItemNote != null) {
                    if (!item.ItemNote.isEmpty()) {
                        JSONObject jsonNotes = new JSONObject();
                        jsonNotes.put("cItemId", item.cItemId);
                        jsonNotes.put("note", item.ItemNote);
                        jsonArrayItemNote.put(jsonNotes);
                    }
                }

                // Sums the items' weights.
                totalWeight = totalWeight + item.Weight;
            }
            // The sum goes through Double.toString and is rounded to 5 decimals, so binary noise
            // is dropped. Example: 0.1 + 0.2 = 0.30000000000000004 is posted as 0.3.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(totalWeight));
            bigDecimal = bigDecimal.setScale(5, RoundingMode.HALF_UP);
            jsonPickAndPack.put("WeightOrder", bigDecimal.doubleValue());

            jsonDetail.put("PickItem", jsonArrayItemPick);
            jsonDetail.put("PickNotes", jsonArrayItemNote);
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "app_wms_pick_ticket_sync");
            jsonObject.put("header", jsonPickAndPack);
            jsonObject.put("detail", jsonDetail);

        } catch (JSONException e) {
            e.printStackTrace();
            isError = true;
            showLoading(false);
        }

        System.out.println(jsonObject);

        if (!isError) {
            AppMgr.performSyncDataPost((dataString, code, msg, jsonObject1) -> {
                if (code == 200) {
                    pickTicketSelected.WMSPickStatusId = status;
                    // Photos of this ticket with flag false form the upload queue. With none, the
                    // screen closes right away with the ticket id.
                    imagesPendingForSync = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, false);
                    totalImages = imagesPendingForSync.size();
                    if (totalImages > 0) {
                        sendImagesForPickAndPack();
                    } else {
                        actionBack(pickTicketSelected.WMSPickId);
                    }

                } else {
                    showMessageError(code);
                    showLoading(false);
                }
            }, jsonObject);
        } else {
            showLoading(false);
            AppMgr.CommAppMgr().ShowAlertMessage(getContext(), "Error parsing order data");
        }
    }

    /**
     * Uploads the queue head, then calls itself until the queue is empty, with one upload in
     * progress at a time. After an upload returns 200, a file record is posted, and only when that
     * succeeds is the local reference updated with flag 0. Either way the head is removed. When
     * the queue is empty, the loader hides, the screen closes and both counters reset.
     */
    private void sendImagesForPickAndPack() {
        currentCountImg++;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }
        if (imagesPendingForSync.size() > 0) {
            String filename = imagesPendingForSync.get(0).cFileName;
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonImage = new JSONObject();
            try {
                jsonImage.put("dbName", String.format(Locale.getDefault(), "SQRL_%s", tenantId));
                // The server path uses backslashes, for example
                // "AppInventory\PickAndPack\1532\photo.jpg" for ticket 1532.
                jsonImage.put("filename", String.format(Locale.getDefault(), "AppInventory\\PickAndPack\\%d\\%s",
                        pickTicketSelected.WMSPickId, filename));
                File file = new File(PhotosDir, filename);
                if (file.exists()) {
                    BitmapFactory.Options myOptions = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), myOptions);
                    // Resized only when both width exceeds 1024 and height exceeds 2048; a
                    // 3000x1500 photo is sent at full size.
                    if (bitmap.getWidth() > 1024 && bitmap.getHeight() > 2048) {
                        bitmap = ImageConvert.resizeKeepAspect(bitmap, 1024, 2048);
                    }
                    bitmap = ImageConvert.rotateBitmap(bitmap, AppMgr.rotationDegrees);
                    jsonImage.put("image", ImageConvert.getStringImage(bitmap));

                } else {
                    // A missing file still produces a request, with this text in place of the
                    // image data.
                    jsonImage.put("image", "File not found");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                jsonObject.put("token", AppMgr.token);
                jsonObject.put("source", "app_wms_receive_image_sync");
                jsonObject.put("header", jsonImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));
            AppMgr.syncImages((dataString, code, msg, jsonObject1) -> {
                if (code == 200) {
                    JSONObject jsonFile = dataForUpdateFile(pickTicketSelected.WMSPickId, 0, filename);
                    AppMgr.performCommonPostWithCallbackRequest((result, code1, message, jsonObject11) -> {
                        if (code1 != 200){
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   "+ jsonFile);
                        }else {
                            System.out.println("JSON SENT SUCCESFULL  "+jsonFile);
                            AppMgr.MainDBHelper.updateFileReference(pickTicketSelected.WMSPickId, 1, filename, 0);
                        }
                        imagesPendingForSync.remove(0);
                        sendImagesForPickAndPack();
                    }, jsonFile);
                } else {
                    // A failed upload shows its code, and the loop moves on to the next photo
                    // instead of stopping.
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", code));
                    imagesPendingForSync.remove(0);
                    sendImagesForPickAndPack();
                }
            }, jsonObject);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            actionBack(pickTicketSelected.WMSPickId);
            currentCountImg = 0;
            totalImages = 0;
        }

    }

    private void setPermissions() {
        // Supervisor means the module permission contains "W" and no "D". Example: "RW" gives
        // true, while "RWD" or "R" give false.
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick & Pack:Finished");
        isSupervisor = !permission.contains("D") && permission.contains("W");
    }

    /**
     * Loads each flag from its config row; a flag is true only for the exact string "true", so
     * "TRUE" counts as false. tenantId is read first because the keypad override at the end
     * depends on it.
     */
    private void setConfigurations() {

        Struct_Config tenantIdConfig = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (tenantIdConfig != null) {
            tenantId = tenantIdConfig.parameter;
        }
        Struct_Config allowPickExtraQtyConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowPickExtraQty");
        if (allowPickExtraQtyConfig != null) {
            AllowPickExtraQty = allowPickExtraQtyConfig.getValue().equals("true");
        }
        Struct_Config enablePickQtyButtonsConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSPickEnableAddQtyButtons");
        if (enablePickQtyButtonsConfig != null) {
            EnableQtyButtons = enablePickQtyButtonsConfig.getValue().equals("true");
        }
        Struct_Config PickForceNoSkipConfig = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if (PickForceNoSkipConfig != null) {
            WMSPickForceNoSkip = PickForceNoSkipConfig.getValue().equals("true");
        }
        Struct_Config PickForceNoSkipAllowQtyEditConfig = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit");
        if (PickForceNoSkipAllowQtyEditConfig != null) {
            WMSPickForceNoSkipAllowEdit = PickForceNoSkipAllowQtyEditConfig.getValue().equals("true");
        }
        Struct_Config PickForceNoSkipAllowAnyQtyConfig = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowAnyQty");
        if (PickForceNoSkipAllowAnyQtyConfig != null) {
            WMSPickForceNoSkipAllowAnyQty = PickForceNoSkipAllowAnyQtyConfig.getValue().equals("true");
        }
        Struct_Config WMSSetBoxAllItemsConfig = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetBoxAllItems");
        if (WMSSetBoxAllItemsConfig != null) {
            WMSSetBoxAllItems = WMSSetBoxAllItemsConfig.getValue().equals("true");
        }

        Struct_Config enableSequenceBoxConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSEnableSequenceBox");
        if (enableSequenceBoxConfig != null) {
            WMSEnableSequenceBox = enableSequenceBoxConfig.getValue().equals("true");
        }

        Struct_Config confirmBoxesPickedConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmBoxesPicked");
        if (confirmBoxesPickedConfig != null) {
            WMSConfirmBoxesPicked = confirmBoxesPickedConfig.getValue().equals("true");
        }
        Struct_Config enableSellCasesandUnitsConfig = AppMgr.MainDBHelper.getSpecificConfig("allowSellCasesUnits");
        if (enableSellCasesandUnitsConfig != null) {
            WMSEnableKeyPadCasesAndUnits = enableSellCasesandUnitsConfig.getValue().equals("true");
        }
        // These two tenant values always turn the cases/units keypad off, whatever the config row
        // says.
        if (tenantId.equals("7862") || tenantId.equals("1211")) {
            WMSEnableKeyPadCasesAndUnits = false;
        }
        Struct_Config multiplyQtyByWeightConfig = AppMgr.MainDBHelper.getSpecificConfig("MultiplyQtyByWeight");
        if (multiplyQtyByWeightConfig != null) {
            multiplyQtyByWeight = multiplyQtyByWeightConfig.getValue().equals("true");
        }
    }

    /**
     * Sets up the scanner type from CurrentScanner for open tickets. Type 1 focuses the search
     * box. Type 2 creates and opens the 2D reader and broadcast receiver. Type 3 only turns
     * scanning on. Type 4 swaps the search box for the camera view. In every case the barCode
     * button then toggles scanning.
     */
    private void setConfigurationScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0 && !isPickTicketFinished) {
            binding.barCode.setEnabled(true);
            if (AppMgr.CommAppMgr().CurrentScanner == 1) {//Bluetooth
                binding.search.requestFocus();
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                isScanActive = true;

            } else if (AppMgr.CommAppMgr().CurrentScanner == 2) { //Zebra
                isScanActive = true;
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openZebraScanner();
            } else if (AppMgr.CommAppMgr().CurrentScanner == 3) {

                isScanActive = true;
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
            } else if (AppMgr.CommAppMgr().CurrentScanner == 4) { //Camera

                isScanActive = true;
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.barCode.setVisibility(View.GONE);
        }
        // The toggle re-anchors both panels, because the row above them changes. It clears the
        // query and the filter in both directions, and for the camera type it swaps the camera
        // view and the search box.
        binding.barCode.setOnClickListener(view -> {
            isScanActive = !isScanActive;
            setRulesOfLayout(binding.layoutDetailRandomWeigh);
            setRulesOfLayout(binding.layoutInfoFullScreen);
            if (isScanActive) {
                binding.barCode.setIconTint(ColorStateList.valueOf(colorRed));
                hideKeBoard();
                binding.search.setQuery("", false);
                if (pickPackAdapter != null) {
                    pickPackAdapter.getFilter().filter("");
                }
                if (AppMgr.CommAppMgr().CurrentScanner == 4) {//camera
                    binding.search.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                    resumeCameraScanner();
                }
            } else {
                binding.barCode.setIconTint(ColorStateList.valueOf(colorBlue));
                binding.search.setQuery("", false);
                binding.search.clearFocus();
                if (pickPackAdapter != null) {
                    pickPackAdapter.getFilter().filter("");
                }
                if (AppMgr.CommAppMgr().CurrentScanner == 4) {//camera
                    binding.scannerView.setVisibility(View.GONE);
                    binding.search.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Handles one scanned code. It first validates the current item (skipped while the box field
     * is focused) and the remaining quantity. It then finds the first item whose UPC or extra
     * codes match, or, for random-weight items, whose GTIN matches. The quantity is recorded
     * through the adapter, the row is selected and a success or failure sound plays.
     */
    private void searchUPC(String query) {
        boolean nextStep = false;
        if (isEditingBox) {
            nextStep = true;
        } else {
            nextStep = validateQtyAndBoxPick();
        }
        // A failed validation plays the failure sound and closes the random-weight panel, leaving
        // the validation alert on screen.
        if (!nextStep) {
            if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
                binding.layoutDetailRandomWeigh.setVisibility(View.GONE);
            }
            AppMgr.CommAppMgr().PlaySoundS(false, getActivity());
            return;
        }

        if (pickItemSelected != null && pickPackAdapter != null) {
            if (WMSRequiredRemainingQuantity) {
                // Passing false and no callback; a true result stops the scan without a sound.
                boolean validate = pickPackAdapter.validateRemainingQuantity(pickPackAdapter.current, null, false);
                if (validate) {
                    return;
                }
            }
        }

        // Si llegamos aquí, la validación pasó y podemos escanear
        // Es necesario analizar el UPC scaneado para saber si podemos obtener información adicional
        // Por los Istandares GS1 128 -- esto aplica para productos Random Weight
        UpcData upcData = null;
        // Parsing failures are only logged. upcData stays null, and only plain code matching is
        // used.
        try {
            upcData = AppMgr.CommAppMgr().isGS1B(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Iniciamos el proceso de busqueda.
         boolean found = false;
        for (int i = 0; i < allPickItems.size(); i++) {
            final Struct_PickItem pickItem = allPickItems.get(i);
            boolean foundByUPC = false, foundByGTIN = false;
            if (pickItem.UPCCode != null) {
                foundByUPC = pickItem.UPCCode.equals(query);
            }
            foundByUPC = foundByUPC || pickItem.upcCodes.contains(query);
            // The GTIN is tried only for random-weight items that did not match by code and only
            // when the code parsed.
            if (!foundByUPC && pickItem.isRandomW && upcData != null) {
                foundByGTIN = pickItem.upcCodes.contains(upcData.getGTIN()) || upcData.getGTIN().equals(pickItem.UPCCode);

            }
            if (foundByUPC || foundByGTIN) {
                // In forced order, validatePickForce may refuse this row. The scan then ends with
                // no sound and no change.
                if (WMSPickForceNoSkip) {
                    //Validamos si el item esta en permiso de ser seleccionado o no.
                    boolean allowSelect = pickPackAdapter.validatePickForce(i);
                    if (!allowSelect) {
                        return;
                    }
                }


                // Scanning a different item closes the random-weight panel of the previous one.
                if (pickItemSelected != null) {
                    if (pickItemSelected.cItemId != pickItem.cItemId) {
                        hideLayoutDetailRW();

                    }
                }
                AppMgr.CommAppMgr().HideAlertMessage();
                found = true;
                pickItemSelected = pickItem;
                pickItemSelected.isReviewed = true;
                if (pickItemSelected.isRandomW) {
                    // With multiplyQtyByWeight on and unitWeight above 1, a plain code is treated
                    // like a weight label carrying unitWeight. Example: unitWeight 2.5 and a code
                    // with no weight add a 2.5 entry.
                    if (multiplyQtyByWeight && pickItemSelected.unitWeight> 1){
                        if (upcData == null){
                            upcData = new UpcData();
                            upcData.setGTIN(query);
                        }
                        if (upcData.getPounds() == 0){
                            upcData.setPounds(pickItemSelected.unitWeight); //Set Unit Weight
                        }
                    }

                    // Without a parsed weight, the random-weight panel and its keypad open so the
                    // weight can be typed in.
                    if (upcData != null) {
                        pickPackAdapter.createDetailRandomWeight(pickItemSelected, upcData.getPounds(), query, "");
                    } else {
                        showDetailRW(pickItemSelected);
                        binding.addRWBtn.performClick();
                    }

                } else {
                    // Unless any quantity is allowed, the first scan of an item not yet added
                    // confirms its full Qty.
                    if (!WMSPickForceNoSkipAllowAnyQty && !pickItem.isAdded) {
                        pickPackAdapter.confirmQuantityForItem(pickItemSelected, pickItemSelected.Qty);
                        if (binding.layoutInfoFullScreen.getVisibility() != View.VISIBLE) {
                            showDetailItem(pickItemSelected, i);
                        }
                    } else {
                        // Otherwise each scan adds one step through setValueQtyPicked when
                        // auto-increment is on, or opens the keypad when quantity buttons are on.
                        if (AppMgr.WMSUPCAutoIncrement) {
                            resumeCameraScanner();
                            pickPackAdapter.setValueQtyPicked(pickItemSelected, "add", 0.0);
                        } else if (EnableQtyButtons) {
                            pickPackAdapter.customDialogKeypad(pickItemSelected, false);
                        }
                    }
                }

                // The matched index becomes current, and the list scrolls to it before the detail
                // is shown.
                pickPackAdapter.current = i;
                binding.recyclerPickItems.scrollToPosition(i);
                showDetailItem(pickItemSelected, i);
                break;
            }

        }

        // No match clears the selection highlight and re-arms the camera for another try.
        if (!found) {
            pickPackAdapter.current = -1;
            pickPackAdapter.notifyDataSetChanged();
            resumeCameraScanner();
        }

        AppMgr.CommAppMgr().PlaySoundS(found, getActivity());

    }

    /**
     * Closes the panels through the back arrow, but only when the random-weight panel is open.
     */
    private void hideLayoutDetailRW() {
        if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
            binding.imgBackPick.performClick();
        }
    }

    /**
     * Receives a camera decode result. An empty text plays the failure sound. With scanning on,
     * the text fills the box field while it is being edited, and goes to searchUPC otherwise.
     */
    @Override
    public void handleResult(final Result rawResult) {
        if (rawResult.getText().isEmpty()) {
            AppMgr.CommAppMgr().PlaySoundS(false, getActivity());
            return;
        }
        if (pickPackAdapter != null) {
            // An open keypad takes the box field's focus away, so the scan is not written into the
            // box.
            if (pickPackAdapter.isShowingKeypad()) {
                binding.edtBox.clearFocus();
            }
            if (isScanActive) {
                if (isEditing && isEditingBox) {
                    binding.edtBox.setText(rawResult.getText());
                    binding.edtBox.clearFocus();
                    hideKeBoard();
                    binding.search.setQuery("", false);
                    resumeCameraScanner();
                } else {
                    searchUPC(rawResult.getText());
                }
            }
        }
    }

    /**
     * Re-arms the camera view two seconds after a result, since the view stops delivering results
     * after each one until resumeCameraPreview is called. It does nothing unless scanning is on
     * with scanner type 4.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 4) {
            new Handler().postDelayed(() ->
                    binding.scannerView.resumeCameraPreview(PickAndPackFragment.this), 2000);

        }
    }

    @Override
    public void getBarcode(String s) {
        actionReadBarcode(s);
    }

    @Override
    public void getBarcodeBroadcast(String s) {
        actionReadBarcode(s);
    }

    /**
     * Handles text from the 2D reader or broadcast receiver. Null text and text read while
     * scanning is off are ignored, and empty text plays the failure sound. While the box field is
     * being edited, the text becomes the box and the success sound plays; otherwise it goes to
     * searchUPC.
     */
    public void actionReadBarcode(final String s) {
        if (isScanActive && s != null) {
            System.out.println("ZEBRA SCAN " + s);
            if (s.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, getActivity());
                return;
            }
            if (pickPackAdapter != null) {
                if (pickPackAdapter.isShowingKeypad()) {
                    binding.edtBox.clearFocus();
                }
                if (isEditing && isEditingBox) {
                    binding.edtBox.setText(s);
                    binding.edtBox.clearFocus();
                    hideKeBoard();
                    AppMgr.CommAppMgr().PlaySoundS(true, getActivity());
                    return;
                }
            }
            searchUPC(s);
        }
    }

    private void openZebraScanner() {
        // Both sources deliver to this fragment, through getBarcode and getBarcodeBroadcast.
        // onDestroy releases them.
        barcode2D.open(requireActivity(), this);// 2d
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    /**
     * Each part is released only if it was created, so screens that never opened them are
     * unaffected.
     */
    private void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireActivity());
            barcode2D.close(requireActivity());
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }


    /**
     * Writes typed box or note text to pickItemSelected 500 ms after the last change. Id 1 updates
     * the box, boxCurrent and the tab label; id 2 updates the note. Changes made while isEditing
     * is false are ignored.
     */
    private class GenericTextWatcherUPC implements TextWatcher {
        /**
         * Holds the current timer, so each change can cancel the previous one. Typing "1" then "2"
         * within 500 ms writes "12" once.
         */
        final Timer[] timer = {new Timer()};
        final long DELAY = 500; // milliseconds
        private final int EditFieldId;

        private GenericTextWatcherUPC(int id) {
            super();
            this.EditFieldId = id;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Changes made while no field is being edited, such as text set by showDetailItem
            // after focus is cleared, are not written back.
            if (!isEditing) {
                return;
            }
            if (timer[0] != null)
                timer[0].cancel();//Cancel the current timer
            isEditing = true;
        }

        @Override
        public void afterTextChanged(final Editable editable) {

            if (!isEditing) {
                return;
            }

            //Reset Timer
            timer[0] = new Timer();
            // A new timer replaces the cancelled one on every edit, so only the last edit's task
            // runs.
            timer[0].schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so the views and fields are updated
                    // on the UI thread.
                    requireActivity().runOnUiThread(() -> {
                        switch (EditFieldId) {
                            case 1:
                                System.out.println(" BOX ");
                                // Updates the item selected when the timer fires, and makes the
                                // typed box the box that later items inherit.
                                pickItemSelected.pickLocation = editable.toString();
                                boxCurrent = pickItemSelected.pickLocation;
                                binding.tabBoxesInfo.setText(pickItemSelected.pickLocation.isEmpty() ? "BOX INFO" : (pickItemSelected.pickLocation.length() > 8 ? "BOX" : "BOX: ".concat(pickItemSelected.pickLocation)));
                                if (isScanActive) {
                                    hideKeBoard();
                                }
                                break;
                            case 2:
                                // The note goes into ItemNote, which sendPickTicket posts with
                                // every order line and in the notes list.
                                pickItemSelected.ItemNote = editable.toString();
                                System.out.println(" NOTE ");
                                break;
                        }
                    });

                }
            }, DELAY);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }
    }
}
