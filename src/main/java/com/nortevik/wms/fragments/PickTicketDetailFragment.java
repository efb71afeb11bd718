/*
 * Shows one pick ticket out of a pageable list: its header, orders, items and item notes. It also
 * opens the picking screen for that ticket as a child fragment. onCreate reads configuration and
 * permissions into flags, and those flags later decide how item quantities are preset and which
 * action the main button offers. Each display runs refreshPickTickets, then getPickTickets, then
 * showDetailPickTicket, then getItemsPickTicket, then renderPickItems and renderNoteItems, all
 * through asynchronous server callbacks that show and hide the loading overlay. Scanned barcodes
 * go either into the pallet dialog or into the add-item search, and actionBack reports through a
 * fragment result whether anything changed.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemAddPickAdapter;
import com.nortevik.wms.adapter.pickTicket.ItemDetailPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.databinding.BottomSheetLayoutBinding;
import com.nortevik.wms.databinding.FragmentPickTicketDetailBinding;
import com.nortevik.wms.databinding.ItemDescriptionBinding;
import com.nortevik.wms.databinding.LayoutModalBinding;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both barcode callback interfaces are implemented so that the hardware reader and the broadcast
 * receiver feed the same handler, actionReadBarcode. The lint suppressions cover the whole-list
 * adapter refreshes and the concatenated texts used throughout.
 */
@SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
public class PickTicketDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    // Semibold typeface loaded once in onCreate and applied to every note row that renderNoteItems
    // builds by hand.
    public Typeface face;
    FragmentPickTicketDetailBinding binding;
    AlertDialog.Builder builder;
    // Tickets paged by the next and previous buttons, with indexPickTicket pointing at the one on
    // screen. getPickTickets either replaces the entry at that index or appends the fetched
    // ticket, so the caller must fill this list before navigation is used.
    public ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
    // Items of the selected ticket. getItemsPickTicket assigns a new list on each load, optionAdd
    // appends the add-panel cart to it, and the child picking fragments receive this same list
    // reference at launch.
    public ArrayList<Struct_PickItem> allPickItems = new ArrayList<>();
    // Warehouse catalogue for the add panel, loaded on demand when the panel opens.
    // showDetailPickTicket resets it to an empty list so that the next opening reloads the
    // catalogue for the new ticket's warehouse.
    public ArrayList<Struct_PickItem> itemsForAdding = new ArrayList<>();
    // Items chosen in the add panel but not yet committed. optionAdd appends them to allPickItems
    // and then swaps in a fresh empty list, while closing the panel with a non-empty cart asks the
    // adapter to cancel them.
    public ArrayList<Struct_PickItem> itemsInKartForAdding = new ArrayList<>();
    // Distinct pickLocation values collected while items load, but only in pick-and-pack mode with
    // box sequencing enabled. They are handed to PickAndPackFragment as its box list.
    public List<String> boxes = new ArrayList<>();
    public int indexPickTicket = 0;
    // Passed as indexItem when the picking screen should not jump to a particular item.
    // renderNoteItems passes a real row index instead.
    public final int NONE = -1;
    // Read only in getPickTickets. When it is 0, a fetched ticket replaces the entry at
    // indexPickTicket, and only if its id is already in allPickTickets. Any other value makes the
    // first fetched ticket get appended.
    int pickTicketRetrievedId;
    // Becomes true on refreshPickTickets(…, true), on fulfilling, or on confirming a start, and
    // nothing here sets it back to false. actionBack reports it as DATA_MODIFIED.
    public boolean pickTicketModified = false;
    // True only when the Finished permission string contains "W" and no "D". For example, "RW"
    // gives true, while "RWD" gives false because "D" overrides.
    public boolean isSupervisor = false;
    // When this is true it turns off random-weight picking, because onCreate folds it into
    // WMSEnablePickWithWeight.
    private boolean WMSPickForceNoSkip;
    private boolean WMSEnablePickWithWeight;
    // Input field of the most recent pallet dialog. actionReadBarcode writes scanned codes into it
    // while isEditingPallet is true.
    EditText temporaryPalletEdt;
    // isPickTicket switches between Pick Ticket and Pick & Pack modes: permission module names,
    // the server source for fetching tickets, the child fragment launched and box collection. It
    // must be set before onCreate, which reads it for the permission lookups.
    public boolean isPickTicket = false, permissionHasFulFill = false, showOrderInvRefNumber = false, WMSEnableSequenceBox = false,
            WMSSetAllQtyZero = false, WMSSetAllQtyPicked = false;
    public ItemAddPickAdapter itemAddPickAdapter;
    // isScanActive is toggled by the barcode button and gates both actionReadBarcode and the scan
    // path of the search field. isSearchScan is set when a scan is routed into the add-item
    // search.
    public boolean isScanActive = false, isSearchScan = false;
    // True while the pallet dialog's input has focus. Scans then fill that field instead of
    // searching the add-item list.
    boolean isEditingPallet = false;
    // When the config rows are absent, a pallet defaults to required and the missing-pallet prompt
    // defaults to shown.
    private boolean isPalletRequired = true, hidePalletMessage = false;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    ItemDetailPickTicketAdapter itemDetailPickTicketAdapter;
    OrderDetailPickTicketAdapter orderDetailPickTicketAdapter;
    // Colours and note paddings resolved once in onCreate so the click handlers and row builders
    // can reuse them.
    int colorBlue, colorRed, colorWhite, colorLightGrey, colorLightGrey40, marginHorizontalNotes, marginVerticalNotes,
            colorYellow, colorBlueDark, colorGreen;
    // Set from the "Printing Label" permission and checked before the print button is offered for
    // a single-order ticket.
    private boolean modulePrintLabel = false;
    // Ticket on screen. If it is set before the view is created, onCreateView refetches it from
    // the server. Most handlers dereference it without a null check, so it must be present before
    // the pick, print or add actions run.
    public Struct_PickTicket pickTicketSelected;
    // cContactId is sent as the contact parameter of most requests, and tenant is used only by
    // isShowPalletByCustomer. Both stay null when their config rows are missing.
    String cContactId, tenant;
    // Message shown in the pallet dialog. The WMSPalletName config row overrides it when that row
    // has a non-null parameter.
    private String WMSPalletName = "Scan or type Pallet Code";

    // Reads all permissions and configuration before any view exists, so every later decision uses
    // values captured at creation. Changes to configuration made afterwards are not seen until the
    // fragment is created again.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName(isPickTicket ? "Pick Ticket:Finished" : "Pick & Pack:Finished");
        // A permission string grants the action only with "W" and without "D". The same rule is
        // applied to the Fulfill permission just below.
        isSupervisor = permission.contains("D") ? false : permission.contains("W");

        permission = AppMgr.MainDBHelper.getUserPermissionForModuleName(isPickTicket ? "Pick Ticket:Fulfill" : "Pick & Pack:Fulfill");
        permissionHasFulFill = permission.contains("D") ? false : permission.contains("W");

        Struct_Config get = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (get != null) {
            cContactId = get.parameter;
        }

        Struct_Config getTenant = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (getTenant != null) {
            tenant = getTenant.parameter;
        }

        // Config flags count as set only when their value equals "true" exactly, so "TRUE" or "1"
        // leaves the flag false.
        Struct_Config getSetZero = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityZero");
        if (getSetZero != null) {
            if (getSetZero.getValue() != null) {
                WMSSetAllQtyZero = getSetZero.getValue().equals("true");
            }
        }

        Struct_Config getShowRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (getShowRefNumber != null) {
            if (getShowRefNumber.getValue() != null) {
                showOrderInvRefNumber = getShowRefNumber.getValue().equals("true");
            }
        }

        // This row is read through getValue(), while the pallet rows below read the raw parameter
        // field. Changing the config storage needs both access paths kept in mind.
        Struct_Config getEnableSequence = AppMgr.MainDBHelper.getSpecificConfig("WMSEnableSequenceBox");
        if (getEnableSequence != null) {
            WMSEnableSequenceBox = getEnableSequence.getValue().equals("true");
        }

        Struct_Config getPalletRequired = AppMgr.MainDBHelper.getSpecificConfig("PalletRequired");
        if (getPalletRequired != null) {
            isPalletRequired = getPalletRequired.parameter.equals("true");
        }

        Struct_Config getHidePallet = AppMgr.MainDBHelper.getSpecificConfig("HidePalletMessage");
        if (getHidePallet != null) {
            hidePalletMessage = getHidePallet.parameter.equals("true");
        }

        Struct_Config getPalletName = AppMgr.MainDBHelper.getSpecificConfig("WMSPalletName");
        if (getPalletName != null) {
            if (getPalletName.parameter != null)
                WMSPalletName = getPalletName.parameter;
        }

        Struct_Config getForceNorSkip = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if (getForceNorSkip != null) {
            WMSPickForceNoSkip = getForceNorSkip.getValue().equals("true");
        }

        // Random-weight picking needs the "W" permission on this module, no "D", and
        // PickForceNoSkip off. For example, "RW" with force-no-skip true still leaves weight
        // picking disabled. The force flag is read just above, so these two blocks must stay in
        // this order.
        String moduleName = "Pick Ticket:Random Weight";
        String permissionForModuleName = AppMgr.MainDBHelper.getUserPermissionForModuleName(moduleName);
        if (permissionForModuleName != null) {
            WMSEnablePickWithWeight = !permissionForModuleName.contains("D") && permissionForModuleName.contains("W") && !WMSPickForceNoSkip;
        }

        Struct_Config getSetPicked = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked");
        if (getSetPicked != null) {
            if (getSetPicked.getValue() != null) {
                WMSSetAllQtyPicked = getSetPicked.getValue().equals("true");
            }
        }

        // Only the single-order print button in showDetailPickTicket depends on this.
        modulePrintLabel = AppMgr.hasPermission("Printing Label");

        colorRed = ResourcesCompat.getColor(this.getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(this.getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(this.getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(this.getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(this.getResources(), R.color.mainLightGreyNortevik40, null);
        colorYellow = ResourcesCompat.getColor(this.getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(this.getResources(), R.color.blueDark, null);
        colorGreen = ResourcesCompat.getColor(this.getResources(), R.color.mainGreenDarkNortevik, null);
        // Horizontal and vertical padding for the note rows, converted to pixels for the current
        // activity.
        marginHorizontalNotes = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalNotes = AppMgr.CommAppMgr().getPixels(4, requireActivity());

        // Resources.getFont exists only from API 26, so older devices load the font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }

    }

    // Inflates the layout and wires every listener, and starts loading the selected ticket if one
    // was already assigned. The add-item listeners are registered only when adding items is
    // globally allowed, so those controls stay inert otherwise.
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickTicketDetailBinding.inflate(inflater, container, false);

        // When no ticket was assigned before the view exists, the screen stays empty until
        // showDetailPickTicket or actionPaginate is called.
        if (pickTicketSelected != null) {
            refreshPickTickets(pickTicketSelected.WMSPickId, false);
        }

        // The scanner is opened on each view creation, and onDestroyView closes it again in
        // scanner mode 2.
        setConfigurationScanner();

        binding.imgBackInfo.setOnClickListener(view -> actionBack());

        // Tapping the pallet text or the pallet row opens the pallet dialog, except for tickets in
        // status 4.
        binding.tvPalletCode.setOnClickListener(view -> {
            if (pickTicketSelected != null) {
                if (pickTicketSelected.WMSPickStatusId != 4) {
                    showDialogSetPalletCode();
                }
            }
        });

        binding.layoutPallet.setOnClickListener(view -> {
            if (pickTicketSelected != null) {
                if (pickTicketSelected.WMSPickStatusId != 4) {
                    showDialogSetPalletCode();
                }
            }
        });

        // Provisional listener. showDetailPickTicket replaces it every time a ticket is shown,
        // according to status and role.
        binding.tvPick.setOnClickListener(view -> {
            AppMgr.disableView(view);
            if (isSupervisor && pickTicketSelected.WMSPickStatusId == 4 && pickTicketSelected.IsFulfilled == 1) {
                fulFillPickTicketWithId(pickTicketSelected.WMSPickId);
            } else {
                actionPick();
            }
        });

        // Each keystroke overwrites PickNote on the selected ticket in memory. Nothing is sent
        // from here.
        binding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (pickTicketSelected != null) {
                    pickTicketSelected.PickNote = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // On the last ticket the next button leaves the screen instead of paging. It is disabled
        // for 500 ms so that a double tap cannot trigger a second back action.
        binding.nextItem.setOnClickListener(view -> {
            if (indexPickTicket == allPickTickets.size() - 1) {
                binding.nextItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.nextItem.setEnabled(true), 500L);
                actionBack();
            } else {
                actionPaginate(indexPickTicket + 1);
            }
        });

        // On the first ticket this asks for index -1, which actionPaginate ignores through its
        // bounds check.
        binding.previoItem.setOnClickListener(view -> actionPaginate(indexPickTicket - 1));

        // The three tab handlers are mutually exclusive: each shows one panel, highlights its own
        // tab and greys the other two. The add button belongs only to the items tab.
        binding.tabOrders.setOnClickListener(view -> {
            binding.recyclerOrderDetail.setVisibility(View.VISIBLE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
            binding.tabOrders.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabOrders.setTextColor(colorWhite);
            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(colorLightGrey);
            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(colorLightGrey);
            binding.imgAdd.setVisibility(View.GONE);
        });

        binding.tabItems.setOnClickListener(view -> {

            binding.recyclerOrderDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.VISIBLE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(colorLightGrey);
            binding.tabItems.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabItems.setTextColor(colorWhite);
            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(colorLightGrey);

            // The add button appears only for a ticket outside status 4, with adding allowed
            // globally, and with exactly one order. With no ticket selected its visibility is left
            // as it was.
            if (pickTicketSelected != null && pickTicketSelected.WMSPickStatusId != 4) {
                if (AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1) {
                    binding.imgAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.imgAdd.setVisibility(View.GONE);
                }
            }

        });

        binding.tabInfo.setOnClickListener(view -> {
            binding.layoutInfoHeaderPickTicket.setVisibility(View.VISIBLE);
            binding.recyclerOrderDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(colorLightGrey);
            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(colorLightGrey);
            binding.tabInfo.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabInfo.setTextColor(colorWhite);
            binding.imgAdd.setVisibility(View.GONE);
        });

        // A one-element array lets the three lambdas below store a new Timer in a local variable
        // that they could not otherwise reassign.
        Timer[] timer = {null};
        if (AppMgr.PickingAllowAddItems) {

            // In scanner mode 1 with scanning on, a submitted query is treated as a scanned code:
            // it is matched by UPC and then cleared. Otherwise a submit simply filters the
            // catalogue.
            binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    if (itemAddPickAdapter != null) {
                        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1) {
                            searchForItemToAddByUPC(s);
                            binding.searchProduct.setQuery("", false);
                        } else {
                            itemAddPickAdapter.getFilter().filter(s);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Typing is ignored in scanner mode 1 with scanning on, so the list is not
                    // refiltered character by character before the code is submitted.
                    if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1) {
                        return false;
                    } else {
                        if (itemAddPickAdapter != null) {
                            itemAddPickAdapter.getFilter().filter(s);
                        }
                        return false;
                    }
                }
            });

            // Closes the add panel. The button is disabled for 500 ms, and the loading overlay
            // appears only when a non-empty cart has to be cancelled.
            binding.closeAddProduct.setOnClickListener(view -> {
                binding.closeAddProduct.setEnabled(false);
                new Handler().postDelayed(() -> binding.closeAddProduct.setEnabled(true), 500L);
                if (itemsInKartForAdding.size() > 0) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }

                binding.loadingText.setText(R.string.loading);

                timer[0] = new Timer();
                final Timer taskTimer = timer[0];
                timer[0].schedule(new TimerTask() {
                    @Override
                    public void run() {
                        taskTimer.cancel();
                        // The timer thread stops its own timer and posts back to the UI thread. The work runs on a
                        // later UI turn, after the loading overlay set just before has had a
                        // chance to show.
                        requireActivity().runOnUiThread(() -> {
                            if (itemsInKartForAdding.size() > 0) {
                                itemAddPickAdapter.cancelAddingProduct();
                            }
                            SlideAnimationUtils.slideOutBottom(requireContext(), binding.viewAddProduct);
                            binding.viewAddProduct.setVisibility(View.GONE);
                            binding.loadingView.setVisibility(View.GONE);
                            hideKeBoard();
                        });
                    }
                }, 5L);
            });

            // Opens the add panel. The work runs after a 5 ms timer and is posted back to the UI
            // thread, so the loading overlay gets drawn first.
            binding.imgAdd.setOnClickListener(view -> {

                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingText.setText(R.string.loading);

                timer[0] = new Timer();
                final Timer taskTimer = timer[0];
                timer[0].schedule(new TimerTask() {
                    @Override
                    public void run() {
                        taskTimer.cancel();
                        requireActivity().runOnUiThread(() -> {
                            // Because && binds tighter than ||, the catalogue reloads when it is
                            // empty or when the existing adapter was built for a different ticket.
                            // Otherwise the cached list and adapter are reused.
                            if (itemsForAdding.size() == 0 || itemAddPickAdapter != null && itemAddPickAdapter.WMSPickIdCurrent != pickTicketSelected.WMSPickId) {

                                itemsForAdding = AppMgr.MainDBHelper.getItemsForAddPickTicket(pickTicketSelected.cWarehouseId);
                                itemAddPickAdapter = new ItemAddPickAdapter(itemsForAdding, PickTicketDetailFragment.this);
                                binding.recyclerItemsForAdding.setLayoutManager(new LinearLayoutManager(requireContext()));
                                binding.recyclerItemsForAdding.setAdapter(itemAddPickAdapter);
                                // Item animations are turned off for this list.
                                binding.recyclerItemsForAdding.setItemAnimator(null);
                                binding.tvSelectProduct.setText(pickTicketSelected.WarehouseName);
                            }

                            // Clears any previous filter and query, and scrolls to the top so the
                            // panel always opens on the full catalogue.
                            if (itemAddPickAdapter != null) {
                                itemAddPickAdapter.getFilter().filter("");
                            }

                            binding.searchProduct.setQuery("", false);
                            binding.recyclerItemsForAdding.scrollToPosition(0);
                            binding.viewAddProduct.setVisibility(View.VISIBLE);
                            SlideAnimationUtils.slideFromBottom(requireContext(), binding.layoutProducts);
                            binding.loadingView.setVisibility(View.GONE);
                            hideKeBoard();
                        });
                    }
                }, 5L);
            });

            // Commits the cart: its items are appended to the ticket's items and the list is
            // rebuilt. The cart field then gets a new empty list rather than being cleared, so any
            // other holder of the old list keeps its contents.
            binding.optionAdd.setOnClickListener(view -> {
                binding.optionAdd.setEnabled(false);
                new Handler().postDelayed(() -> binding.optionAdd.setEnabled(true), 500L);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingText.setText(R.string.loading);

                timer[0] = new Timer();
                final Timer taskTimer = timer[0];
                timer[0].schedule(new TimerTask() {
                    @Override
                    public void run() {
                        taskTimer.cancel();
                        requireActivity().runOnUiThread(() -> {
                            allPickItems.addAll(itemsInKartForAdding);
                            renderPickItems();
                            itemsInKartForAdding = new ArrayList<>();
                            SlideAnimationUtils.slideOutBottom(requireContext(), binding.viewAddProduct);
                            binding.viewAddProduct.setVisibility(View.GONE);
                            binding.loadingView.setVisibility(View.GONE);
                        });
                    }
                }, 5L);
            });
        }

        return binding.getRoot();
    }

    // Binds a fetched ticket to the header, the tabs and the navigation buttons, chooses the main
    // button's action, and then requests the ticket's items. indexPickTicket here only decides the
    // navigation button tints; the field of the same name is not changed.
    public void showDetailPickTicket(Struct_PickTicket pickTicket, int indexPickTicket) {

        this.pickTicketSelected = pickTicket;

        // Status icon drawn to the left of the "PT#id" title. For example, ticket 1024 shows
        // "PT#1024".
        Drawable status = AppMgr.getDrawableStatus(pickTicket.WMSPickStatusId, getResources());
        binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(status, null, null, null);

        binding.tvTransactionId.setText(String.format(Locale.getDefault(), "PT#%d", pickTicket.WMSPickId));
        binding.tvTruckInfo.setText(String.format(Locale.getDefault(), "%s", pickTicket.Truck));
        binding.tvSortId.setText(String.valueOf(pickTicket.sortId));
        binding.tvStopsInfo.setText(pickTicket.StopNumber);
        binding.tvTotalItemsInfo.setText(AppMgr.decimalFormat.format(pickTicket.totalItems));
        binding.tvLineInfo.setText(String.valueOf(pickTicket.TotalLines));
        binding.tvWeightInfo.setText(String.format(Locale.getDefault(), "%s lb", AppMgr.decimalFormat.format(pickTicket.UnitWeight)));
        // The pallet row is hidden only for status 1, and its edit icon appears only once a pallet
        // code exists.
        binding.layoutPallet.setVisibility(pickTicket.WMSPickStatusId == 1 ? View.GONE : View.VISIBLE);
        binding.tvPalletCode.setText(pickTicket.Pallet);
        binding.icPalletEdit.setVisibility(pickTicket.Pallet != null && !pickTicket.Pallet.isEmpty() ? View.VISIBLE : View.GONE);
        binding.edtNote.setText(pickTicket.PickNote != null ? pickTicket.PickNote : "");
        // The note is read-only in status 4 because the field is disabled.
        binding.edtNote.setEnabled(pickTicket.WMSPickStatusId != 4);

        // The next button is tinted grey on the last ticket but stays clickable, since a click
        // there leads back. The previous button is tinted grey on index 0.
        if (indexPickTicket == allPickTickets.size() - 1) {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        if (indexPickTicket == 0) {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        // Print is hidden first so that a ticket shown before cannot leave it visible. It
        // reappears only for a single order that has an invoice id, and only with the printing
        // permission.
        binding.print.setVisibility(View.GONE);

        if (pickTicket.detail != null) {
            renderOrderDetail(pickTicket.detail);
            if (pickTicket.detail.size() == 1) {
                Struct_Order order = pickTicket.detail.get(0);
                if (modulePrintLabel) {
                    if (order.invoiceId != 0) {
                        binding.print.setVisibility(View.VISIBLE);
                        binding.print.setOnClickListener(view -> {
                            binding.print.setEnabled(false);
                            // A 200 ms disable guards against a double tap starting two invoice
                            // requests.
                            new Handler().postDelayed(() -> binding.print.setEnabled(true), 200L);
                            getInvoiceToPrint(order);
                        });
                    }
                }
            }
        }

        // Item storage id "0" is sent. The item list arrives asynchronously and is rendered in the
        // callback.
        getItemsPickTicket(cContactId, "0", String.valueOf(this.pickTicketSelected.WMSPickId));

        // Every newly shown ticket opens on the items tab.
        binding.recyclerOrderDetail.setVisibility(View.GONE);
        binding.recyclerItemDetail.setVisibility(View.VISIBLE);
        binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
        binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
        binding.tabOrders.setTextColor(colorLightGrey);
        binding.tabItems.setBackgroundResource(R.drawable.tab_enable_blue);
        binding.tabItems.setTextColor(colorWhite);
        binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
        binding.tabInfo.setTextColor(colorLightGrey);

        if (pickTicketSelected != null) {
            if (pickTicketSelected.WMSPickStatusId != 4 && AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1) {
                binding.imgAdd.setVisibility(View.VISIBLE);
            } else {
                binding.imgAdd.setVisibility(View.GONE);
            }
        }

        // Resets the colour and icon that the yellow pending state may have left from a previous
        // ticket.
        binding.tvPick.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
        binding.tvPick.setIcon(null);

        // The main button is chosen this way. In status 4, a supervisor with fulfil permission on
        // a ticket marked IsFulfilled 1 gets Fulfil when no related ticket is pending, and
        // otherwise gets a yellow pending button that lists the related tickets. In status 4
        // without those rights, the button is hidden. Outside status 4, a supervisor gets Review,
        // anyone else gets Pick unless the status is 5, and status 5 hides it.
        if (pickTicketSelected.WMSPickStatusId == 4) {
            if (isSupervisor && pickTicketSelected.IsFulfilled == 1 && permissionHasFulFill) {
                // Related-ticket checks read pickListHierarchy, which stays as parsed from the
                // server. getPickTickets fills it only when the response field is present and
                // non-empty.
                if (existsPickTicketRelatedPending() == 0) {
                    binding.tvPick.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.FullFill), pickTicketSelected.CompletedFlag));
                    binding.tvPick.setOnClickListener(view -> {
                        AppMgr.disableView(view);
                        fulFillPickTicketWithId(pickTicketSelected.WMSPickId);
                    });
                } else {
                    binding.tvPick.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.pending), pickTicketSelected.CompletedFlag));
                    binding.tvPick.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
                    binding.tvPick.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_info_24, null));
                    binding.tvPick.setIconGravity(MaterialButton.ICON_GRAVITY_END);
                    binding.tvPick.setOnClickListener(view -> {
                        AppMgr.disableView(view);
                        showPickListHierarchy();
                    });
                }
                binding.layoutPick.setVisibility(View.VISIBLE);
            } else {
                binding.layoutPick.setVisibility(View.INVISIBLE);
                binding.tvPick.setOnClickListener(null);
            }
        } else {
            if (isSupervisor) {
                binding.layoutPick.setVisibility(View.VISIBLE);
                binding.tvPick.setText(getString(R.string.review));
                binding.tvPick.setOnClickListener(view -> {
                    AppMgr.disableView(view);
                    actionPick();
                });
            } else if (pickTicketSelected.WMSPickStatusId != 5) {
                binding.layoutPick.setVisibility(View.VISIBLE);
                binding.tvPick.setText(getString(R.string.Pick));
                binding.tvPick.setOnClickListener(view -> {
                    AppMgr.disableView(view);
                    actionPick();
                });
            } else {
                binding.layoutPick.setVisibility(View.INVISIBLE);
                binding.tvPick.setOnClickListener(null);
            }
        }

        // Shown here in case the full-screen info layout was still gone from the start, before any
        // ticket arrived.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
        }

        // Drops the add catalogue and its adapter so they cannot carry over into another ticket's
        // warehouse.
        itemsForAdding = new ArrayList<>();
        itemAddPickAdapter = null;

        // Brings back the navigation that refreshPickTickets hid while the fetch was running.
        binding.layoutNavigation.setVisibility(View.VISIBLE);
        hideKeBoard();
    }

    // Bottom sheet listing every related ticket except the current one, each with its status icon,
    // "PT#id" label and PickType.
    private void showPickListHierarchy() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.bottomSheetCustom);
        BottomSheetLayoutBinding bindingBS = BottomSheetLayoutBinding.inflate(getLayoutInflater(), null, false);
        bindingBS.title.setText(getString(R.string.ptRelateds));
        bindingBS.layoutDetail.removeAllViews();
        for (Struct_PickTicket ticket : pickTicketSelected.pickListHierarchy) {
            if (ticket.WMSPickId != pickTicketSelected.WMSPickId) {

                ItemDescriptionBinding bindingDesc = ItemDescriptionBinding.inflate(getLayoutInflater(), null, false);
                Drawable status = AppMgr.getDrawableStatus(ticket.WMSPickStatusId, getResources());
                bindingDesc.itemLabel.setCompoundDrawablesWithIntrinsicBounds(status, null, null, null);
                bindingDesc.itemLabel.setText(String.format(Locale.getDefault(), "PT#%d", ticket.WMSPickId));
                bindingDesc.itemValue.setText(ticket.PickType);

                bindingBS.layoutDetail.addView(bindingDesc.getRoot());
            }
        }
        bottomSheetDialog.setContentView(bindingBS.getRoot());
        bottomSheetDialog.show();
    }

    // Counts the entries in the hierarchy whose status is not 4, and the current ticket is counted
    // too if it is in the list. The only caller runs in status 4, so for example three related
    // tickets with one in status 3 give 1, and the button shows as pending.
    private int existsPickTicketRelatedPending() {
        int counter = 0;
        for (Struct_PickTicket ticket : pickTicketSelected.pickListHierarchy) {
            if (ticket.WMSPickStatusId != 4) {
                counter++;
            }
        }
        return counter;
    }

    // Asks the server for the invoice labels of one order and opens the print screen for the first
    // result. The date filter uses the order date as both its start and its end, and the account
    // list is left empty.
    private void getInvoiceToPrint(Struct_Order order) {

        showLoading(true);

        final ArrayList<Struct_Order> orders = new ArrayList<>();

        JSONObject jsonObject = new JSONObject();
        String[] keys = new String[]{"cInvoiceIds", "DateTypeId", "cAccountIds", "fromDate", "toDate", "cContactId"};
        String[] values = new String[]{
                String.valueOf(order.invoiceId), "1", "", order.cOrderDate, order.cOrderDate, cContactId};

        try {
            JSONArray element = new JSONArray();

            // Keys and values are paired by index, so the two arrays must stay the same length and
            // in the same order.
            for (int i = 0; i < keys.length; i++) {
                JSONObject obj = new JSONObject();
                obj.put("parameterName", keys[i]);
                obj.put("parameterValue", values[i]);
                element.put(obj);
            }

            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "app_wms_get_invoice_labels");
            jsonObject.put("element", element);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request parameters are logged without the token
        System.out.println("JSON-INVOICE-LABELS:" + jsonObject.opt("element"));


        // Rows are parsed with Gson into Struct_Order. Box numbers, dates, reference numbers and
        // box lists are then adjusted by hand before printing.
        AppMgr.performCommonPostWithCallbackRequest((JSONData, error_code, message, errorMessage) -> {

            try {
                if (error_code == 200) {
                    JSONArray jsonArray = new JSONArray(JSONData);

                    if (jsonArray.length() > 0) {

                        Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject jsonObjectBox = jsonArray.getJSONObject(i);

                            String jsonString = jsonArray.getString(i);
                            Struct_Order orderInvoice = gson.fromJson(jsonString, Struct_Order.class);
                            try {
                                // A blank BoxNo is treated as 0. A missing or non-numeric BoxNo is
                                // logged and leaves boxNo at whatever Gson produced.
                                String boxNoStr = jsonObjectBox.getString("BoxNo");
                                if (boxNoStr.isEmpty()) {
                                    boxNoStr = "0";
                                }
                                orderInvoice.boxNo = Integer.parseInt(boxNoStr);
                            } catch (Exception ie) {
                                ie.printStackTrace();
                            }

                            if (orderInvoice.shipToAddress == null) {
                                orderInvoice.shipToAddress = "";
                            }

                            if (orderInvoice.accountName == null) {
                                orderInvoice.accountName = "";
                            }

                            // Non-empty ship and invoice dates are converted from the server
                            // format to MM/dd/yyyy, and empty or null dates are left unchanged.
                            if (orderInvoice.shipDate != null) {
                                if (!orderInvoice.shipDate.isEmpty()) {
                                    orderInvoice.shipDate = DateConvert.stringToStringWithFormat(orderInvoice.shipDate, DateConvert.SERVER_FORMAT, "MM/dd/yyyy");
                                }
                            }

                            if (orderInvoice.invoiceDate != null) {
                                if (!orderInvoice.invoiceDate.isEmpty()) {
                                    orderInvoice.invoiceDate = DateConvert.stringToStringWithFormat(orderInvoice.invoiceDate, DateConvert.SERVER_FORMAT, "MM/dd/yyyy");
                                }
                            }

                            // The server's invoice number is kept as refNumber. Unless reference
                            // numbers are enabled, the printed invoice number becomes the numeric
                            // invoice id instead, so invoice 88 with number "A-12" prints "88" and
                            // keeps "A-12" as refNumber.
                            orderInvoice.refNumber = orderInvoice.invoiceNo;
                            if (!showOrderInvRefNumber) {
                                orderInvoice.invoiceNo = String.valueOf(orderInvoice.invoiceId);
                            }


                            // BoxList comes as a JSON string inside the row and is parsed into its
                            // own array.
                            Struct_Box[] boxFromJSON = gson.fromJson(jsonObjectBox.getString("BoxList"), Struct_Box[].class);
                            orderInvoice.boxList = new ArrayList<>(Arrays.asList(boxFromJSON));

                            orders.add(orderInvoice);
                        }

                        // Several rows may be parsed, but only the first order is printed.
                        printLabelInvoice(orders.get(0));
                    } else {
                        Toast.makeText(requireContext(), "Invoice not found", Toast.LENGTH_SHORT).show();
                    }

                    hideKeBoard();
                } else {
                    showMessageError(error_code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showLoading(false);
            }

            showLoading(false);
        }, jsonObject);

    }

    // Adds the print screen as a child of this fragment over the base container, with the tag
    // "PRINT". It is added rather than replacing, so this detail view stays beneath it, and no
    // back-stack entry is recorded.
    private void printLabelInvoice(Struct_Order order) {
        PickTicketPrintFragment printFragment = new PickTicketPrintFragment();
        ArrayList<Struct_Order> orders = new ArrayList<>();
        orders.add(order);
        printFragment.orders = orders;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDetailPickTicket.getId(), printFragment, "PRINT");

        fragmentTransaction.commit();
    }

    // Clears the header and hides navigation while the ticket is fetched again, and
    // showDetailPickTicket restores both. Passing modified as false leaves an earlier true value
    // of pickTicketModified untouched.
    public void refreshPickTickets(int pickId, boolean modified) {
        showLoading(true);
        if (modified) {
            pickTicketModified = true;
        }

        binding.tvTransactionId.setText("");
        binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        binding.layoutNavigation.setVisibility(View.GONE);
        // Truck "-1", storage "0" and status "0" are sent with the specific pick id, and
        // getPickTickets forces the status to "0" anyway whenever an id is given.
        getPickTickets(cContactId, "-1", "0", "0", pickId);
    }

    // A new adapter is built on every render, so it always reflects the current allPickItems
    // reference. This is also where the loading overlay is hidden after items load.
    private void renderPickItems() {
        itemDetailPickTicketAdapter = new ItemDetailPickTicketAdapter(allPickItems, PickTicketDetailFragment.this);
        binding.recyclerItemDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemDetail.setAdapter(itemDetailPickTicketAdapter);

        showLoading(false);
    }

    // Besides the constructor arguments, the adapter is also given this fragment and the selected
    // ticket through its fields.
    private void renderOrderDetail(ArrayList<Struct_Order> detailOrd) {
        orderDetailPickTicketAdapter = new OrderDetailPickTicketAdapter(detailOrd, requireContext(), pickTicketSelected);
        orderDetailPickTicketAdapter.instanceDetail = this;
        orderDetailPickTicketAdapter.pickTicketSelected = pickTicketSelected;
        binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerOrderDetail.setAdapter(orderDetailPickTicketAdapter);
    }

    // Out-of-range indexes are ignored, which makes the first and last tickets natural stops. The
    // item list is emptied in place before the new ticket is fetched.
    public void actionPaginate(int newIndexPickTicket) {
        if (newIndexPickTicket < 0 || newIndexPickTicket >= this.allPickTickets.size()) {
            return;
        }

        this.indexPickTicket = newIndexPickTicket;
        Struct_PickTicket pickTicket = this.allPickTickets.get(newIndexPickTicket);
        allPickItems.clear();
        refreshPickTickets(pickTicket.WMSPickId, false);
    }

    // Decides what a pick press does. Status 1 first asks to start the ticket, and status 4 opens
    // the picking screen straight away. Any other status opens it too, unless the pallet is empty,
    // in which case the pallet dialog comes first. For example, with hidePalletMessage on and an
    // ordinary account, an empty pallet opens picking with no prompt.
    public void actionPick() {
        if (this.pickTicketSelected != null) {
            if (this.pickTicketSelected.WMSPickStatusId == 1) {
                showMessageStartNewPickTicket();
            } else if (this.pickTicketSelected.WMSPickStatusId == 4) {
                if (isPickTicket) {
                    startPickTicketFragment(this.pickTicketSelected.Pallet, NONE);
                } else {
                    startPickAndPackFragment(this.pickTicketSelected.Pallet, NONE);
                }
            } else if (this.pickTicketSelected.Pallet.isEmpty()) {
                // If no tiene pallet se muestra el mensaje para
                // agregarlo, excepto para los clinetes que no se requiere

                if (!hidePalletMessage || isShowPalletByCustomer(pickTicketSelected.accountId)) {
                    showDialogSetPalletCode();
                } else {
                    if (isPickTicket) {
                        startPickTicketFragment(this.pickTicketSelected.Pallet, NONE);
                    } else {
                        startPickAndPackFragment(this.pickTicketSelected.Pallet, NONE);
                    }
                }
            } else {
                // En todo caso que no contenga status de cerrado y
                // ya se tenga algo de palet, se permite Pickear el PT
                if (isPickTicket) {
                    startPickTicketFragment(this.pickTicketSelected.Pallet, NONE);
                } else {
                    startPickAndPackFragment(this.pickTicketSelected.Pallet, NONE);
                }
            }
        }
    }


    // Returns true only for one hard-coded tenant id paired with one of two hard-coded account
    // ids. Any other combination, including a null tenant, gives false. Both the pallet prompt and
    // the pallet-required check use it.
    public boolean isShowPalletByCustomer(int cAccountId) {
        if (tenant != null) {
            if (tenant.equals("7862")) {
                return (cAccountId == 2180 || cAccountId == 2039);
            }
            return false;
        }
        return false;
    }

    /**
     * Show message to start the pick Ticket
     */
    public void showMessageStartNewPickTicket() {
        // The local binding shadows the fragment's view binding inside this method, so every
        // binding reference here refers to the dialog layout. On yes, the ticket is marked
        // modified and status 3 is sent, and setStatusPickTickets continues the pick when the
        // server accepts.
        LayoutModalBinding binding = LayoutModalBinding.inflate(getLayoutInflater(), null, false);
        binding.content.setText(getString(R.string.startPickTicket));
        binding.tvTitle.setText(getString(R.string.confirm));
        binding.lineTop.setBackgroundTintList(ColorStateList.valueOf(colorYellow));

        builder = new AlertDialog.Builder(requireContext());
        builder.setView(binding.getRoot())
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                    showLoading(true);
                    pickTicketModified = true;
                    setStatusPickTickets(3);
                })
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                });

        AlertDialog alertDialog = builder.create();
        // The buttons are styled in the show listener because AlertDialog creates them only when
        // the dialog is shown, so getButton would return null earlier.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(R.drawable.buttonbg_keypad);

        alertDialog.setOnShowListener(dialogInterface -> {
            Button btnPositive = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
            btnPositive.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_green_radius_four, null));
            btnPositive.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppMgr.CommAppMgr().getPixels(32, requireActivity()));
            btnPositive.setLayoutParams(layoutParams);
            btnPositive.setPadding(AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0,
                    AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
            btnPositive.setTextColor(colorWhite);
            Button btnNegative = alertDialog.getButton(Dialog.BUTTON_NEGATIVE);
            btnNegative.setTextColor(colorBlueDark);
        });

        alertDialog.show();
    }

    // Opens the picking screen over this one as a child fragment, first writing the chosen pallet
    // into the header and the ticket. allPickItems and allPickItemsBK both receive the same list
    // reference. In scanner mode 2 this fragment releases its reader before the child appears.
    private void startPickTicketFragment(String pallet, int indexItem) {
        binding.tvPalletCode.setText(pallet);
        PickTicketFragment pickTicketFragment = new PickTicketFragment();
        pickTicketFragment.allPickItems = allPickItems;
        pickTicketFragment.allPickItemsBK = allPickItems;
        pickTicketSelected.Pallet = pallet;
        pickTicketFragment.pickTicketSelected = pickTicketSelected;
        pickTicketFragment.pickTicketDetailFragment = this;
        pickTicketFragment.indexItem = indexItem;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDetailPickTicket.getId(), pickTicketFragment, "fragmentPickTicketDetail").commit();

        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeScan();
        }

        updateStatus();
    }

    // The pick-and-pack counterpart passes the collected box list as well, but no backup item
    // list. It uses a different fragment tag.
    private void startPickAndPackFragment(String pallet, int indexItem) {
        binding.tvPalletCode.setText(pallet);
        PickAndPackFragment pickAndPackFragment = new PickAndPackFragment();
        pickAndPackFragment.allPickItems = allPickItems;
        pickAndPackFragment.boxes = boxes;
        pickTicketSelected.Pallet = pallet;
        pickAndPackFragment.pickTicketSelected = pickTicketSelected;
        pickAndPackFragment.pickTicketDetailFragment = this;
        pickAndPackFragment.indexItem = indexItem;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDetailPickTicket.getId(), pickAndPackFragment, "fragmentPickPackDetail").commit();

        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeScan();
        }

        updateStatus();
    }

    // Sends the ticket's current status to the server again unless a start has just happened.
    // After a start, setStatusPickTickets sets newStarted, actionPick comes back here, the
    // duplicate request is skipped and the flag is cleared.
    public void updateStatus() {
        if (!this.pickTicketSelected.newStarted) {
            setStatusPickTickets(this.pickTicketSelected.WMSPickStatusId);
        }
        this.pickTicketSelected.newStarted = false;
    }

    // Shown when the start request returns the response "-1".
    private void showAlertPickTicketStarted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),
                android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle(getString(R.string.WMS));
        builder.setMessage("Pick Ticket is already started");
        // Set up the buttons
        builder.setPositiveButton("OK", (dialog, which) -> {
        });
        builder.create().show();
    }


    // Asks for a pallet code. isEditingPallet is set at once so a scan fills the field even before
    // focus settles, and the focus listener keeps it in step afterwards. Only OK is offered, and
    // it clears the flag and moves on to the confirmation.
    @SuppressLint("NotifyDataSetChanged")
    private void showDialogSetPalletCode() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("WMS");
        builder.setMessage(WMSPalletName);

        View viewEdt = getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
        isEditingPallet = true;
        temporaryPalletEdt = viewEdt.findViewById(R.id.editText);
        temporaryPalletEdt.setMaxLines(1);
        temporaryPalletEdt.requestFocus();
        temporaryPalletEdt.setOnFocusChangeListener((view, hasFocus) -> isEditingPallet = hasFocus);

        builder.setView(viewEdt);

        // Set up the buttons
        builder.setPositiveButton("OK", (dialog, which) -> {
            isEditingPallet = false;
            showMessageConfirmPallet(temporaryPalletEdt.getText().toString());
        });

        builder.create().show();
    }

    // A blank code is rejected when pallets are required or the account is one of the hard-coded
    // exceptions. Otherwise a blank code needs an extra confirmation. A non-blank code opens
    // picking straight away, exactly as typed, surrounding spaces included. For example, "   "
    // with pallets not required leads to the "Set pallet code empty?" prompt.
    @SuppressLint("NotifyDataSetChanged")
    private void showMessageConfirmPallet(String pallet) {

        if ((isPalletRequired || isShowPalletByCustomer(pickTicketSelected.accountId)) && pallet.trim().isEmpty()) {
            showAlertPalletRequired();
            return;
        }

        if (pallet.trim().isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),
                    android.R.style.Theme_Material_Dialog_Alert);
            builder.setTitle(getString(R.string.WMS));
            builder.setMessage("Set pallet code empty?");

            View viewEdt = getLayoutInflater().inflate(R.layout.set_pallet_layout, null);

            builder.setView(viewEdt);

            // Set up the buttons
            builder.setPositiveButton("OK", (dialog, which) -> {
                if (isPickTicket) {
                    startPickTicketFragment(pallet, NONE);
                } else {
                    startPickAndPackFragment(pallet, NONE);
                }
            });
            builder.setNegativeButton("Cancel", (dialog, which) -> {
            });

            builder.create().show();

        } else {
            if (isPickTicket) {
                startPickTicketFragment(pallet, NONE);
            } else {
                startPickAndPackFragment(pallet, NONE);
            }
        }
    }

    // Warning shown when a required pallet code was left blank. The keyboard is hidden so the
    // alert is not covered.
    private void showAlertPalletRequired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle(getString(R.string.WMS));
        builder.setMessage("Pallet code is required");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Set up the buttons
        builder.setPositiveButton("OK", (dialog, which) -> { });
        builder.create().show();
        hideKeBoard();
    }

    // Posts the result before removing itself, so the parent's listener for
    // "DETAIL_PICK_TICKET_RESULT" receives EVENT_BACK together with the modified flag.
    public void actionBack() {
        Bundle bundle = new Bundle();
        bundle.putString("EVENT", "EVENT_BACK");
        bundle.putBoolean("DATA_MODIFIED", pickTicketModified);
        getParentFragmentManager().setFragmentResult("DETAIL_PICK_TICKET_RESULT", bundle);
        getParentFragmentManager().beginTransaction().
                setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).remove(PickTicketDetailFragment.this).commit();
    }

    // Scans are routed into the add-item search only while this panel is showing.
    public boolean addViewIsVisible() {
        return binding.viewAddProduct.getVisibility() == View.VISIBLE;
    }

    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Hides the keyboard and takes focus away from the note. In scanner mode 1 with scanning on,
    // the search field takes focus back after 200 ms if the add panel is still open, because
    // scanned text arrives through that field's submit.
    public void hideKeBoard() {
        this.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.edtNote.clearFocus();
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == 1) {
            new Handler().postDelayed(() -> {
                if (addViewIsVisible()) {
                    binding.searchProduct.requestFocus();
                }
            }, 200);
        }
    }

    // Sends a status change for the selected ticket alone. The reply is acted on only while the
    // local status is still 1, which makes this the start step. There, "1" moves the ticket to
    // status 3 and resumes actionPick, and "-1" reports that the ticket was already started. A
    // reply that cannot be parsed is ignored.
    public void setStatusPickTickets(int wmsPickStatusId) {

        showLoading(true);

        JSONObject jsonObject = new JSONObject();
        String[] keys = new String[]{"cContacId", "PickTicketStatus", "PickTicketIds"};
        // Only the selected ticket's id is sent, even though the parameter name allows several
        // ids.
        String[] values = new String[]{cContactId, String.valueOf(wmsPickStatusId), String.valueOf(pickTicketSelected.WMSPickId)};

        try {
            JSONArray element = new JSONArray();

            for (int i = 0; i < keys.length; i++) {
                JSONObject obj = new JSONObject();
                obj.put("parameterName", keys[i]);
                obj.put("parameterValue", values[i]);
                element.put(obj);
            }

            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "app_wms_update_pick_ticket");
            jsonObject.put("element", element);

        } catch (JSONException e) {
            e.printStackTrace();
            showLoading(false);
        }

        // The request parameters are logged without the token
        System.out.println("JSON-SET STATUS " + jsonObject.opt("element"));

        AppMgr.performCommonPostWithCallbackRequest((JSONData, error_code, message, errorMessage) -> {
            if (error_code == 200) {
                // The reply defaults to "-1", but parse failures set isOnCatch, so that default
                // never triggers the already-started alert.
                String isCanceled = "-1";
                boolean isOnCatch = false;

                try {
                    System.out.println("JSON-RESPONSE " + JSONData);
                    JSONArray jsonArray = new JSONArray(JSONData);
                    JSONObject responseJson = jsonArray.getJSONObject(0);
                    isCanceled = responseJson.getString("Response");
                } catch (Exception e) {
                    showLoading(false);
                    isOnCatch = true;
                    e.printStackTrace();
                }

                // Any other status sent through updateStatus only hides the loading overlay when
                // the call succeeds.
                if (!isOnCatch && pickTicketSelected.WMSPickStatusId == 1) {
                    switch (isCanceled) {
                        case "1":
                            pickTicketSelected.WMSPickStatusId = 3;
                            pickTicketSelected.newStarted = true;
                            actionPick();
                            break;
                        case "-1":
                            showAlertPickTicketStarted();
                            break;
                        default:
                            break;
                    }
                }
                showLoading(false);
            } else {
                showMessageError(error_code);
            }
        }, jsonObject);
    }

    /**
     * Get items from a current pick ticket
     *
     */
    public void getItemsPickTicket(String cContacId, String cItemStorageId, String pickTicketIds) {
        // Loads the ticket's items and prepares each one before it is rendered: box collection,
        // alternate codes, preset picked quantities, random-weight counts per order and custom
        // fields. An empty response still replaces allPickItems with an empty list. The box list
        // and the top box number are reset only when rows come back.
        showLoading(true);

        final ArrayList<Struct_PickItem> items = new ArrayList<>();

        JSONObject jsonObject = new JSONObject();
        String[] keys = new String[]{"cContacId", "cItemStorageId", "PickTicketIds"};
        String[] values = new String[]{cContacId, cItemStorageId, pickTicketIds};

        try {
            JSONArray element = new JSONArray();

            for (int i = 0; i < keys.length; i++) {
                JSONObject obj = new JSONObject();
                obj.put("parameterName", keys[i]);
                obj.put("parameterValue", values[i]);
                element.put(obj);
            }

            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "app_wms_get_pick_ticket_items");
            jsonObject.put("element", element);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request parameters are logged without the token
        System.out.println("JSON-ITEMS: " + jsonObject.opt("element"));

        AppMgr.performCommonPostWithCallbackRequest((JSONData, error_code, message, errorMessage) -> {
            if (error_code == 200) {

                try {
                    JSONArray jsonArray = new JSONArray(JSONData);

                    if (jsonArray.length() > 0) {

                        Gson gson = new GsonBuilder().create();
                        JSONObject jsonObjectOrder;
                        this.boxes = new ArrayList<>();
                        // topNumberBox ends as the largest numeric pickLocation. Non-numeric
                        // locations are still added to boxes but skipped for the maximum.
                        pickTicketSelected.topNumberBox = 0;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            String jsonString = jsonArray.getString(i);
                            jsonObjectOrder = jsonArray.getJSONObject(i);
                            Struct_PickItem item = gson.fromJson(jsonString, Struct_PickItem.class);

                            // Agrega las bxoes en caso de que cuente con la opción para secuenciarlos
                            if (WMSEnableSequenceBox && !isPickTicket) {
                                if (item.pickLocation != null && !item.pickLocation.isEmpty()) {
                                    if (!boxes.contains(item.pickLocation)) {
                                        boxes.add(item.pickLocation);
                                    }
                                    try {
                                        int box = Integer.parseInt(item.pickLocation);
                                        if (box > pickTicketSelected.topNumberBox) {
                                            pickTicketSelected.topNumberBox = box;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Alternate codes are split on commas after trimming only the whole
                            // string, so "A, B" yields "A" and " B".
                            if (jsonObjectOrder.has("UPCCodeAlternative")) {
                                String altCode = jsonObjectOrder.getString("UPCCodeAlternative");
                                item.upcCodes = new ArrayList<>((Arrays.asList(altCode.trim().split(","))));
                            }


                            item.getAltUPCTypes();

                            // In status 5 the picker's quantity is saved first, then optionally
                            // zeroed so it can be counted again. In status 1 or 3 the quantity is
                            // optionally set to the full amount. Weighted items are excluded from
                            // both presets when weight picking is on. IsPicking here is still the
                            // value from the server, because it is recomputed from the orders
                            // further down.
                            if (pickTicketSelected.WMSPickStatusId == 5) {
                                item.QtyPickedByPicker = item.QtyPicked;
                                if (WMSSetAllQtyZero && !(item.isRandomW && WMSEnablePickWithWeight)) {
                                    item.QtyPicked = 0;
                                }
                            } else if (pickTicketSelected.WMSPickStatusId == 1 || pickTicketSelected.WMSPickStatusId == 3) {
                                if (WMSSetAllQtyPicked && !item.IsPicking && !(item.isRandomW && WMSEnablePickWithWeight)) {
                                    item.QtyPicked = item.Qty;
                                }
                            }

                            try {
                                // For weighted items the picked quantity is the number of weight
                                // entries, so three weight entries give QtyPicked 3 whatever the
                                // server sent.
                                if (item.isRandomW && WMSEnablePickWithWeight) {
                                    if (jsonObjectOrder.has("WeightItem")) {
                                        Struct_DetailRandomWeight[] detailRandomWeightItem = gson.fromJson(jsonObjectOrder.getString("WeightItem"), Struct_DetailRandomWeight[].class);
                                        if (detailRandomWeightItem != null) {
                                            item.detailRandomWeight = new ArrayList<>(Arrays.asList(detailRandomWeightItem));
                                            item.QtyPicked = item.detailRandomWeight.size();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                System.out.println("Error converting data of random weight");
                                e.printStackTrace();
                            }

                            Struct_Order[] orderFromJSON = gson.fromJson(jsonObjectOrder.getString("Detail"), Struct_Order[].class);

                            // The item counts as being picked when any of its orders is. The
                            // per-order loop below recomputes this.
                            item.IsPicking = false;
                            if (orderFromJSON != null) {
                                item.detail = new ArrayList<>(Arrays.asList(orderFromJSON));

                                for (Struct_Order itemOrder : item.detail) {
                                    if (itemOrder.IsPicking) {
                                        item.IsPicking = true;
                                    }

                                    // Each order's picked quantity for a weighted item is the
                                    // number of weight entries with its order id. For example,
                                    // entries for orders 10, 10 and 12 give order 10 a quantity of
                                    // 2 and order 12 a quantity of 1.
                                    if (item.isRandomW && WMSEnablePickWithWeight) {
                                        itemOrder.quantityPicked = 0;
                                        for (Struct_DetailRandomWeight detailWeight : item.detailRandomWeight) {
                                            if (detailWeight.cOrderId == itemOrder.cOrderId) {
                                                itemOrder.quantityPicked = itemOrder.quantityPicked + 1;
                                            }
                                        }
                                    }

                                    // The same status 5 and status 1 or 3 presets are applied to
                                    // each order line, here using the recomputed IsPicking.
                                    if (pickTicketSelected.WMSPickStatusId == 5) {
                                        itemOrder.quantityPickedByPicker = itemOrder.quantityPicked;
                                        if (WMSSetAllQtyZero && !(item.isRandomW && WMSEnablePickWithWeight)) {
                                            itemOrder.quantityPicked = 0;
                                        }
                                    } else if (pickTicketSelected.WMSPickStatusId == 1 || pickTicketSelected.WMSPickStatusId == 3) {
                                        if (WMSSetAllQtyPicked && !item.IsPicking && !(item.isRandomW && WMSEnablePickWithWeight)) {
                                            itemOrder.quantityPicked = itemOrder.quantity;
                                        }
                                    }
                                }
                            }

                            item.customFields = AppMgr.MainDBHelper.getCustomFields(item.cItemId);
                            // Pack size is put first among the item's custom fields.
                            item.customFields.add(0, new CustomField(getString(R.string.packSizeLabel), String.valueOf(item.packSize)));
                            items.add(item);
                        }
                    }

                    // The reference is replaced, so a child picking fragment opened before this
                    // reply keeps the previous list.
                    allPickItems = items;

                    renderPickItems();
                    renderNoteItems();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showMessageError(error_code);
            }
            showLoading(false);
        }, jsonObject);
    }


    // Builds one clickable row by hand for each item with a non-empty note. Each row is tagged
    // with the item's list index and opens picking at that item. For example, notes on items 1 and
    // 3 give two rows, and tapping the second opens picking at index 3. The notes section is
    // hidden when no item has a note.
    private void renderNoteItems() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutSeparator = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        int nItemsNotes = 0;
        binding.layoutNotes.removeAllViews();

        for (int i = 0; i < allPickItems.size(); i++) {
            Struct_PickItem item = allPickItems.get(i);
            if (item.ItemNote != null) {
                if (!item.ItemNote.isEmpty()) {
                    nItemsNotes++;
                    //*** layoutItem *****
                    LinearLayout layoutItem = new LinearLayout(requireContext());
                    int position = i;
                    layoutItem.setId(position);
                    layoutItem.setLayoutParams(layoutParams);
                    layoutItem.setOrientation(LinearLayout.VERTICAL);

                    TextView tvItem = new TextView(requireContext());
                    tvItem.setText(String.format(Locale.getDefault(), "[%s] %s", item.ItemCode, item.ItemName));
                    tvItem.setTextSize(13);
                    tvItem.setTypeface(face);
                    tvItem.setTextColor(colorBlue);
                    tvItem.setLayoutParams(layoutParams);
                    tvItem.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                    tvItem.setSingleLine();
                    tvItem.setEllipsize(TextUtils.TruncateAt.END);
                    tvItem.setLines(1);
                    layoutItem.addView(tvItem);

                    TextView tvItemNote = new TextView(requireContext());
                    tvItemNote.setText(item.ItemNote);
                    tvItemNote.setTextSize(12);
                    tvItemNote.setTypeface(face);
                    tvItemNote.setTextColor(colorLightGrey);
                    tvItemNote.setLayoutParams(layoutParams);
                    tvItemNote.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                    layoutItem.addView(tvItemNote);

                    LinearLayout separator = new LinearLayout(requireContext());
                    separator.setBackgroundColor(colorLightGrey40);
                    separator.setLayoutParams(layoutSeparator);

                    layoutItem.addView(separator);

                    layoutItem.setOnClickListener(view -> {
                        layoutItem.setEnabled(false);
                        // A one-second disable keeps a double tap from stacking two picking
                        // screens.
                        new Handler().postDelayed(() -> layoutItem.setEnabled(true), 1000L);
                        if (isPickTicket) {
                            startPickTicketFragment(pickTicketSelected.Pallet, position);
                        } else {
                            startPickAndPackFragment(pickTicketSelected.Pallet, position);
                        }
                    });
                    binding.layoutNotes.addView(layoutItem);
                }
            }
        }
        if (nItemsNotes > 0) {
            binding.layoutProductNotes.setVisibility(View.VISIBLE);
            // Scrolls back to the top so the first note is visible after a re-render.
            binding.scrollViewNotes.fullScroll(ScrollView.FOCUS_UP);
        } else {
            binding.layoutProductNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Fulfill Pick Ticket
     *
     * @param pickId On current pick ticket
     */
    @SuppressLint("SetTextI18n")
    private void fulFillPickTicketWithId(int pickId) {
        // Fulfils the ticket through the sync endpoint, sending the contact id from config
        // together with the device's ANDROID_ID. On success the ticket is fetched again as
        // modified, and a dialog shows the server's Message or a built text. For example,
        // InvoiceId 512 and RefNumber "R-9" give the invoice-created text plus " #512", then a new
        // line with the reference label and "R-9". An empty reply shows the failure dialog
        // instead.
        showLoading(true);

        String androidId = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Struct_Config getUserId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");

        JSONObject jsonObject = new JSONObject(), obj = new JSONObject();
        try {
            obj.put("WMSPickId", pickId);
            obj.put("cContacId", getUserId.parameter);
            obj.put("Device", androidId);
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "app_wms_fulfill_pick_ticket");
            jsonObject.put("header", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request header is logged without the token
        System.out.println(jsonObject.opt("header"));

        AppMgr.performSyncDataPost((JSONData, error_code, message, errorMessage) -> {
            if (error_code == 200) {
                try {
                    // The refetch starts before the reply is parsed, and the loading overlay is
                    // cleared along that path rather than here.
                    refreshPickTickets(pickId, true);
                    JSONArray jsonArray = new JSONArray(JSONData);
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObjectResponse = jsonArray.getJSONObject(0);

                        String invCreated = getString(R.string.invoiceCreated);
                        int invoiceId = 0;
                        String refNumber = "";

                        if (jsonObjectResponse.has("InvoiceId"))
                            invoiceId = jsonObjectResponse.getInt("InvoiceId");

                        if (jsonObjectResponse.has("RefNumber"))
                            refNumber = jsonObjectResponse.getString("RefNumber");

                        if (jsonObjectResponse.has("Message"))
                            invCreated = jsonObjectResponse.getString("Message");
                        else {
                            if (invoiceId > 0) {
                                invCreated = invCreated.concat(String.format(Locale.getDefault(), " #%d", invoiceId));
                            }

                            if (refNumber.length() > 0) {
                                invCreated = invCreated.concat("\n").concat(getString(R.string.refNumberStr)).concat(" ").concat(refNumber);
                            }
                        }

                        Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.app_name), invCreated, "SUCCESS");
                        dialog.show();
                    } else {
                        Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.error),
                                getString(R.string.failed), getString(R.string.failedToCreateInvoice), "ERROR");
                        dialog.show();
                    }
                    System.out.println(JSONData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                showMessageError(error_code);
                showLoading(false);
            }
        }, jsonObject);
    }

    // Fetches tickets and turns each row into a Struct_Ticket with its orders, related tickets,
    // reference lists and account data. It then picks the ticket to show. No match, including a
    // call with pickIdRetrieved 0, returns to the parent and shows a not-authorized warning.
    public void getPickTickets(String cContacId, String cTruckId, String cItemStorageId, String statusSelectedId, int pickIdRetrieved) {

        final ArrayList<Struct_PickTicket> arrPickTickets = new ArrayList<>();
        // Create JSON object to send to the server
        JSONObject jsonObject = new JSONObject();
        // A specific id overrides the status filter, so the ticket is found whatever its status.
        statusSelectedId = pickIdRetrieved > 0 ? "0" : statusSelectedId;
        String[] key = new String[]{"cContacId", "cTruckId", "cItemStorageId", "PickTicketStatus", "WMSPickIds"};
        String[] values = new String[]{cContacId, cTruckId, cItemStorageId, statusSelectedId, String.valueOf(pickIdRetrieved)};

        try {
            JSONArray element = new JSONArray();
            for (int i = 0; i < key.length; i++) {
                JSONObject obj = new JSONObject();
                obj.put("parameterName", key[i]);
                obj.put("parameterValue", values[i]);
                element.put(obj);
            }

            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", isPickTicket ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            jsonObject.put("element", element);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request parameters are logged without the token
        System.out.println("JSON-PICKTICKETS:" + jsonObject.opt("element"));

        AppMgr.performCommonPostWithCallbackRequest((JSONData, error_code, message, errorMessage) -> {
            if (error_code == 200) {
                try {
                    JSONArray jsonArray = new JSONArray(JSONData);

                    if (jsonArray.length() > 0) {

                        Struct_PickTicket pickTicket;
                        Gson gson = new GsonBuilder().create();
                        JSONObject jsonObjectOrder;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String jsonString = jsonArray.getString(i);
                            pickTicket = gson.fromJson(jsonString, Struct_PickTicket.class);
                            if (pickTicket.Pallet == null)
                                pickTicket.Pallet = "";

                            jsonObjectOrder = jsonArray.getJSONObject(i);
                            Struct_Order[] orderFromJSON = gson.fromJson(jsonObjectOrder.getString("Detail"), Struct_Order[].class);
                            pickTicket.detail = new ArrayList<>(Arrays.asList(orderFromJSON));
                            pickTicket.pictures = new ArrayList<>();

                            // Tomar los datos de jerarquia
                            if (jsonObjectOrder.has("PickListHierarchy")) {
                                String pickListHierarchy = jsonObjectOrder.getString("PickListHierarchy");
                                // The hierarchy is parsed only when the field exists and is
                                // neither empty nor the text "null". Otherwise pickListHierarchy
                                // keeps its default value.
                                if (!pickListHierarchy.isEmpty()) {
                                    if (!pickListHierarchy.equals("null")) {
                                        Struct_PickTicket[] pickListsRelated = gson.fromJson(pickListHierarchy, Struct_PickTicket[].class);
                                        pickTicket.pickListHierarchy = new ArrayList<>(Arrays.asList(pickListsRelated));
                                    }
                                }
                            }

                            // Tomar los datos para la sección de detail
                            int nTotalOrder = pickTicket.detail.size();
                            Struct_Order structOrder;
                            for (int d = 0; d < nTotalOrder; d++) {
                                structOrder = pickTicket.detail.get(d);
                                pickTicket.detailRefNumbers.add(structOrder.refNumber);
                                pickTicket.detailOrders.add(String.valueOf(structOrder.cOrderId));

                                // refNumber is overwritten on each pass, so it holds the last
                                // order's reference or id when setRefNumber runs.
                                pickTicket.refNumber = showOrderInvRefNumber ? structOrder.refNumber : String.valueOf(structOrder.cOrderId);

                                // Tomamos solo los datos que sean del primero
                                if (d == 0) {
                                    pickTicket.accountName = structOrder.accountName;
                                    pickTicket.accountId = structOrder.cAccountId;
                                    pickTicket.accountRepId = structOrder.accountRepId;
                                    pickTicket.accountRepName = structOrder.accountRepName;
                                }
                            }
                            pickTicket.setRefNumber();
                            arrPickTickets.add(pickTicket);
                        }
                    }

                    // Tomamos la información del ticket
                    Struct_PickTicket pickTicketResponse = null;
                    // When pickTicketRetrievedId is 0 the outer loop does not stop at a match, so
                    // the last fetched ticket whose id is already in allPickTickets is chosen.
                    // Otherwise the first fetched ticket is chosen.
                    if (pickIdRetrieved > 0 && arrPickTickets.size() > 0) {
                        for (Struct_PickTicket pickTicketItem : arrPickTickets) {
                            if (pickTicketRetrievedId == 0) {
                                for (Struct_PickTicket ticket : allPickTickets) {
                                    if (ticket.WMSPickId == pickTicketItem.WMSPickId) {
                                        pickTicketResponse = pickTicketItem;
                                        break;
                                    }
                                }
                            } else {
                                pickTicketResponse = pickTicketItem;
                                break;
                            }
                        }
                    }

                    // The chosen ticket either overwrites the paged entry at indexPickTicket or is
                    // appended, and is then displayed.
                    if (pickTicketResponse != null) {
                        if (pickTicketRetrievedId == 0) {
                            allPickTickets.set(indexPickTicket, pickTicketResponse);
                        } else {
                            allPickTickets.add(pickTicketResponse);
                        }
                        showDetailPickTicket(pickTicketResponse, indexPickTicket);
                    } else {
                        showLoading(false);
                        actionBack();
                        Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.app_name),
                                getString(R.string.youAreNotAuthorized),
                                getString(R.string.notAuthorizedDescription), "WARNING");
                        Button btnOk = dialog.findViewById(R.id.btnOk);
                        btnOk.setOnClickListener(view -> {
                            dialog.cancel();
                            dialog.dismiss();
                        });
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                showMessageError(error_code);
            }
        }, jsonObject);
    }

    // Hides the loading overlay and maps the code to a message: 0 means offline, 500 a server
    // error and 401 a token error. Any other code is shown as the bare number.
    private void showMessageError(int error_code) {
        binding.loadingView.setVisibility(View.GONE);
        switch (error_code) {
            case 0:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), getString(R.string.error_offLine));
                break;
            case 500:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), getString(R.string.error_server));
                break;
            case 401:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), getString(R.string.error_token));
                break;
            default:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), error_code + "");
                break;
        }
    }

    //***** Used to Scan *********
    private void setConfigurationScanner() {
        // Scanner mode 0 hides the scan toggle. Any positive mode starts with scanning on, and
        // mode 2 also creates and opens both readers. The toggle flips scanning and, in mode 2,
        // opens or closes the readers along with it.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.barcodeAddProduct.setEnabled(true);
            binding.barcodeAddProduct.setColorFilter(colorRed);
            isScanActive = true;

            if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }
        } else {
            binding.barcodeAddProduct.setVisibility(View.GONE);
        }

        binding.barcodeAddProduct.setOnClickListener(view -> {
            if (isScanActive) {
                binding.barcodeAddProduct.setColorFilter(colorLightGrey);
                isScanActive = false;
                if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                    closeScan();
                }
            } else {
                binding.barcodeAddProduct.setColorFilter(colorRed);
                isScanActive = true;
                hideKeBoard();
                if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                    openScan();
                }
            }
        });
    }
 
    // Tries to read the code as GS1 to get a GTIN, then finds the first catalogue item whose
    // primary or alternate UPC matches either the raw code or that GTIN. A match becomes the
    // current row and is added to the cart unless it is already being picked. A sound reports
    // whether anything was found, so an empty code plays the failure sound.
    private void searchForItemToAddByUPC(String barcode) {
        String gtinFound = null;
        boolean isAdded = false;

        try {
            UpcData upcData = AppMgr.CommAppMgr().isGS1B(barcode);
            if (upcData != null) {
                gtinFound = upcData.getGTIN();
                upcData.getPounds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (barcode != null && !barcode.isEmpty()) {
            if (itemAddPickAdapter != null) {
                for (int i = 0, size = itemAddPickAdapter.items.size(); i < size; i++) {
                    Struct_PickItem item = itemAddPickAdapter.items.get(i);
                    if (barcode.equals(item.UPCCode) || item.upcCodes.contains(barcode) || item.UPCCode.equals(gtinFound) || item.upcCodes.contains(gtinFound)) {
                        itemAddPickAdapter.current = i;
                        if (!item.IsPicking) {
                            itemAddPickAdapter.createOrReplaceObjectOrderItem(item);
                        }
                        itemAddPickAdapter.notifyDataSetChanged();
                        binding.recyclerItemsForAdding.scrollToPosition(i);
                        isAdded = true;
                        break;
                    }
                }
            }
        }

        AppMgr.CommAppMgr().PlaySoundS(isAdded, requireContext());
    }

    // Callback from the 2D reader, handled the same way as broadcast scans.
    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    // Callback from the broadcast receiver, handled the same way as reader scans.
    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    // Scans are ignored while scanning is off. An empty scan plays the failure sound. A scan goes
    // into the pallet field while that field is being edited, and into the add-item search while
    // that panel is open. Any other scan is dropped without a sound.
    public void actionReadBarcode(String barcode) {
        if (isScanActive && barcode != null) {
            if (!barcode.isEmpty()) {
                if (isEditingPallet) {
                    temporaryPalletEdt.setText(barcode);
                    AppMgr.CommAppMgr().PlaySoundS(true, requireContext());
                } else {
                    if (addViewIsVisible()) {
                        isSearchScan = true;
                        searchForItemToAddByUPC(barcode);
                    }
                }
            } else {
                AppMgr.CommAppMgr().PlaySoundS(false, requireContext());
            }
        }
    }

    // Acts only on readers created in setConfigurationScanner, so outside scanner mode 2 it does
    // nothing.
    public void openScan() {
        if (barcode2D != null) {
            barcode2D.open(requireContext(), PickTicketDetailFragment.this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
        }
    }

    // Stops any scan in progress before closing the 2D reader, then unregisters the broadcast
    // receiver.
    public void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }

    // Releases the readers while the context is still attached, before the view is torn down.
    @Override
    public void onDestroyView() {
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeScan();
        }
        super.onDestroyView();
    }
}
