/*
 * Shows one order from a list of orders under pick-ticket review and lets the user page through
 * the list, switch between three panels (pick tickets, items, header info), fulfill the order on
 * the server, and open child screens for pick-ticket detail or printing. The caller fills
 * orderSelected, ordersList and indexOrder before the view is created, and onCreateView renders
 * that order through showDetailOrder. When the child detail screen reports a change, the order is
 * fetched again through getOrders, which replaces ordersList. actionBack returns a result carrying
 * the orderModified flag to the parent fragment manager and removes this fragment.
 */
package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicketReview.OrderItemReviewAdapter;
import com.nortevik.wms.adapter.pickTicketReview.PickTicketReviewAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketReviewDetailBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketReviewDetailFragment extends Fragment {

    /**
     * The order now on screen; showDetailOrder replaces it on every page change or reload, and the
     * fulfill and print actions both act on it.
     */
    public Struct_Order orderSelected;
    public PickTicketReviewAdapter pickTicketReviewAdapter;
    public OrderItemReviewAdapter orderItemReviewAdapter;
    FragmentPickTicketReviewDetailBinding binding;
    public ArrayList<Struct_Order> ordersList = new ArrayList<>();
    /**
     * Position of orderSelected within ordersList; actionPaginate keeps it between 0 and size - 1.
     */
    public int indexOrder=0;
    /**
     * Set to true after a successful fulfill or a reload, and sent to the parent by actionBack so
     * it knows to refresh its own list.
     */
    public boolean orderModified=false;
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40, colorYellow, colorBlueDark;
    public String cContactId;
    public boolean showOrderInvRefNumber;

    /**
     * Theme colours are resolved once here, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorYellow = getResources().getColor(R.color.colorWarning);
        colorBlueDark = getResources().getColor(R.color.blueDark);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPickTicketReviewDetailBinding.inflate(inflater, container, false);


        // The contact id is read from the local config table; it stays null if the row or its
        // parameter is missing.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (config != null && config.parameter != null) {
            cContactId = config.parameter;
        }
        //Configuración para mostrar OrderInv y RefNumber
        Struct_Config configShowOrderInvRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        // Only the exact text "true" turns this on; any other value, or a missing row, leaves the
        // field false, and the order label then shows cOrderId instead of refNumber.
        if (configShowOrderInvRefNumber != null && configShowOrderInvRefNumber.getValue() != null) {
            showOrderInvRefNumber = configShowOrderInvRefNumber.getValue().equals("true");
        }

        binding.imgBackInfo.setOnClickListener(view -> {
            actionBack();
        });
        binding.nextItem.setOnClickListener(view -> {
            // On the last order the Next button acts as Back; it is disabled for 500 ms so a quick
            // second tap cannot run actionBack twice.
            if (indexOrder == ordersList.size() - 1) {
                binding.nextItem.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(() -> binding.nextItem.setEnabled(true), 500);

                actionBack();
            } else {
                actionPaginate(indexOrder + 1);

            }
        });
        binding.previoItem.setOnClickListener(view -> {
            // On the first order this asks for index -1, which the bounds check in actionPaginate
            // turns into a no-op.
            actionPaginate(indexOrder - 1);
        });
        //Se selecciona la pestaña correspondiente
        binding.tabOrders.setOnClickListener(view -> {
            binding.layoutPickTicketInfo.setVisibility(View.VISIBLE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);

            binding.tabOrders.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabOrders.setTextColor(getResources().getColor(R.color.white));
            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
        });
        binding.tabItems.setOnClickListener(view -> {
            binding.layoutPickTicketInfo.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.VISIBLE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);

            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabItems.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabItems.setTextColor(getResources().getColor(R.color.white));
            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
        });
        binding.tabInfo.setOnClickListener(view -> {
            binding.layoutInfoHeaderPickTicket.setVisibility(View.VISIBLE);
            binding.layoutPickTicketInfo.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.GONE);

            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabInfo.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabInfo.setTextColor(getResources().getColor(R.color.white));
        });
        binding.tvAction.setOnClickListener(view -> {
            this.actionFulFill();
        });

        binding.print.setOnClickListener(view -> {
            this.startFragmentPrintTicket();
        });

        // An order is drawn only if the caller set orderSelected before the view was created.
        if (orderSelected != null) {
            this.showDetailOrder(orderSelected, indexOrder);
        }

        return binding.getRoot();
    }

    private void actionFulFill() {
        // Fulfilling uses only the first pick ticket's WMSPickId, and nothing happens when the
        // order has no pick tickets.
        if (orderSelected != null && orderSelected.detailPickTickets != null && orderSelected.detailPickTickets.size() > 0) {
            this.fulFillPickTicketWithId(orderSelected.detailPickTickets.get(0).WMSPickId);
        }
    }

    private void actionPaginate(int newIndex) {
        // Out-of-range indexes are ignored, so Previous on the first order and any stale index
        // leave the screen unchanged.
        if (newIndex >= 0 && newIndex < ordersList.size()) {
            indexOrder = newIndex;
            showDetailOrder(ordersList.get(newIndex), indexOrder);
        }
    }

    private void showDetailOrder(Struct_Order order, int index) {
        this.orderSelected = order;

        // The order label uses refNumber or the numeric cOrderId, depending on the
        // WMSShowOrderInvRefNumber setting.
        binding.tvOrderId.setText(String.format(Locale.getDefault(), getString(R.string.orderNoStr) + " %s", showOrderInvRefNumber ? order.refNumber : String.valueOf(order.cOrderId)));

        binding.tvWeightInfo.setText((order.totalWeight));
        binding.tvLineInfo.setText(String.valueOf(order.TotalItemOnOrder));
        binding.tvCompanyInfo.setText(order.accountName);
        binding.tvAccountIdInfo.setText(String.valueOf(order.cAccountId));
        binding.tvShipAddressInfo.setText(order.shipToAddress);
        binding.tvShipDateInfo.setText(order.shipDate);
        binding.tvOrderDateInfo.setText(order.cOrderDate);
        // Next is only tinted grey on the last order and stays clickable there, because it then
        // acts as Back.
        if (index == ordersList.size() - 1) {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        if (index == 0) {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        // Every page change returns the user to the Orders tab.
        binding.tabOrders.performClick();


        // renderPickTicketDetail reads its totals from orderSelected, so orderSelected must be
        // assigned first, as it is above.
        this.renderPickTicketDetail(order.detailPickTickets);
        this.renderItemsDetail(order.detailPickItems);

        // The fulfill action appears only when the order is not yet fulfilled and every pick
        // ticket has status 4. For example, statuses [4, 4] show it, while [4, 2] or an empty list
        // hide it.
        boolean hasPending = false;
        if (!order.isFullFilled) {
            for (Struct_PickTicket pickTicket : order.detailPickTickets) {
                //Solo si todos los PickTicket tienen estado 4 se muestra la acción de fulfill.
                if (pickTicket.WMSPickStatusId == 4) {
                    hasPending = true;
                } else {
                    hasPending = false;
                    break;
                }
            }
        }

        // INVISIBLE rather than GONE keeps the action row's space in the layout.
        binding.layoutAction.setVisibility(!hasPending ? View.INVISIBLE : View.VISIBLE);
        binding.print.setVisibility(View.GONE);
    }

    public void showDetailPickTicket(ArrayList<Struct_PickTicket> newPickTickets) {
        // Opens the pick-ticket detail screen on top of this one, starting at the first ticket of
        // the list passed in, so the list must not be empty; ticket type 4 marks it as not a pick
        // ticket.
        PickTicketDetailFragment fragment = new PickTicketDetailFragment();

        fragment.allPickTickets = new ArrayList<>(newPickTickets);
        fragment.pickTicketSelected = newPickTickets.get(0);
        fragment.indexPickTicket = 0;
        fragment.isPickTicket = newPickTickets.get(0).WMSPickTypeId != 4;

        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDetailPickTicketReview.getId(), fragment, "DETAIL_PICK_TICKET");
        fragmentTransaction.commit();
        // When the detail screen returns EVENT_BACK, this fragment calls onResume itself and
        // reloads the current order only if the child reports that its data was modified.
        fragmentManager.setFragmentResultListener("DETAIL_PICK_TICKET_RESULT", this, (requestKey, result) -> {
            String event = result.getString("EVENT");
            boolean isModified = result.getBoolean("DATA_MODIFIED");
            if (event != null && event.equals("EVENT_BACK")) {
                this.onResume();
                if (isModified) {
                    this.refreshOrders(orderSelected.cOrderId);
                }
            }
        });
    }

    private void fulFillPickTicketWithId(int wmsPickId) {
        showLoading(true);

        // The device's ANDROID_ID is sent as the Device field of the fulfill request.
        String android_id = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        JSONObject mainObject = new JSONObject();
        JSONObject headerObject = new JSONObject();
        try {
            headerObject.put("WMSPickId", wmsPickId);
            // With org.json a null value removes the key, so the contact field is left out when no
            // cContactId config exists.
            headerObject.put("cContacId", config != null ? config.parameter : null);
            headerObject.put("Device", android_id);

            mainObject.put("token", AppMgr.token);
            mainObject.put("source", "app_wms_fulfill_pick_ticket");
            mainObject.put("header", headerObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(headerObject);

        // On HTTP 200 the order is marked fulfilled locally and orderModified is set, so the
        // parent will reload even if the invoice details below fail to parse.
        AppMgr.performSyncDataPost((strResponse, iResponseCode, bError, iTypeMessage) -> {
            if (iResponseCode == 200) {
                orderModified = true;

                orderSelected.isFullFilled = true;
                binding.layoutAction.setVisibility(View.INVISIBLE);
                //Se agregan mensajes con la información de la Factura generada.
                int invoiceId = 0;
                String refNumber;
                String message;
                try {
                    // The response is read as a JSON array and only its first element is used to
                    // build the success message.
                    JSONArray documentos = new JSONArray(strResponse);
                    if (documentos.length() > 0) {
                        JSONObject temp = documentos.getJSONObject(0);
                        refNumber = "";
                        message = getString(R.string.invoiceCreated);

                        if (temp.has("InvoiceId")) {
                            invoiceId = temp.getInt("InvoiceId");
                        }

                        if (temp.has("RefNumber")) {
                            refNumber = temp.getString("RefNumber");
                        }

                        // A server Message replaces the built text. Otherwise, with InvoiceId 1520
                        // and RefNumber "A-7", the message becomes the invoiceCreated text plus "
                        // #1520", then a new line with the refNumberStr label and "A-7".
                        if (temp.has("Message")) {
                            message = temp.getString("Message");
                        } else {
                            if (invoiceId > 0) {
                                message += String.format(Locale.getDefault(), " #%d", invoiceId);
                            }

                            if (refNumber.length() > 0) {
                                message += "\n" + getString(R.string.refNumberStr) + " " + refNumber;
                            }
                        }


                        AppMgr.renderNewDialogOk(requireContext(), getString(R.string.success), getString(R.string.successOperation), message, "SUCCESS").show();
                    } else {
                        message = getString(R.string.failedToCreateInvoice);
                        AppMgr.renderNewDialogOk(requireContext(), getString(R.string.error), getString(R.string.failed), message, "ERROR").show();
                    }

                    System.out.println(strResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showMessageError(iResponseCode);
            }

            showLoading(false);
        }, mainObject);
    }

    /**
     * Hides the loading view and maps the status code to a message: 500 is a server error, 401 is
     * a token error and 0 means offline, while any other code is shown as its bare number.
     */
    private void showMessageError(int iResponseCode) {
        showLoading(false);

        switch (iResponseCode) {
            case 500:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), getString(R.string.error_server));
                break;
            case 401:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), getString(R.string.error_token));
                break;
            case 0:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), getString(R.string.error_offLine));
                break;
            default:
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), String.valueOf(iResponseCode));
                break;
        }

    }

    /**
     * A new adapter is built on every call, so the list always reflects the order just passed in.
     */
    private void renderPickTicketDetail(ArrayList<Struct_PickTicket> detailPickTickets) {
        pickTicketReviewAdapter = new PickTicketReviewAdapter(detailPickTickets, this);

        binding.recyclerPickTicketDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerPickTicketDetail.setAdapter(pickTicketReviewAdapter);

        binding.tvTotalBoxesValue.setText(String.valueOf(orderSelected.totalBoxes));
        binding.tvTotalLinesValue.setText(String.valueOf(orderSelected.totalLines));
    }

    private void renderItemsDetail(ArrayList<Struct_PickItem> detailPickItems) {
        orderItemReviewAdapter = new OrderItemReviewAdapter(detailPickItems, this);

        binding.recyclerItemDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemDetail.setAdapter(orderItemReviewAdapter);
    }

    /**
     * Opens the print screen in the same container as the detail screen, passing a one-element
     * list that holds the current order.
     */
    private void startFragmentPrintTicket() {

        PickTicketPrintFragment fragment = new PickTicketPrintFragment();
        ArrayList<Struct_Order> newOrders = new ArrayList<>();
        newOrders.add(this.orderSelected);
        fragment.orders = newOrders;
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDetailPickTicketReview.getId(), fragment, "PRINT");
        fragmentTransaction.commit();
    }

    /**
     * Reloads only this order id but keeps the shared search filters from Common.searchParams, and
     * marks the data as modified for the parent.
     */
    private void refreshOrders(int orderId) {
        orderModified = true;
        getOrders(String.valueOf(orderId), Common.searchParams.refNumber, Common.searchParams.accountNumber, Common.searchParams.fromDateStr, Common.searchParams.toDateStr);
    }

    public void getOrders(String cOrderIds, String refNumber, String accountNumbers, String fromDate, String toDate) {
        showLoading(true);
        // Names and values are paired by index into parameterName/parameterValue objects, so both
        // arrays must stay in the same order and length.
        String[] parameterNames = {"cOrderIds", "RefNumbers", "cAccountIds", "fromDate", "toDate"};
        String[] parameterValues = {cOrderIds, refNumber, accountNumbers, fromDate, toDate};

        ArrayList<Struct_Order> newOrdersList = new ArrayList<>();
        JSONObject data = new JSONObject();
        try {
            JSONArray jArrayParameters = new JSONArray();
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject jParameter = new JSONObject();
                jParameter.put("parameterName", parameterNames[i]);
                jParameter.put("parameterValue", parameterValues[i]);
                jArrayParameters.put(jParameter);
            }

            data.put("token", AppMgr.token);
            data.put("source", "app_wms_get_pickticket_review");
            data.put("element", jArrayParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON-PICKTICKETS-REVIEW:" + data.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((strResponse, iResponseCode, bError, iTypeMessage) -> {
            if (iResponseCode == 200) {

                try {
                    JSONArray orders = new JSONArray(strResponse);
                    if (orders.length() > 0) {
                        Gson gsonOrder = new GsonBuilder().create();
                        for (int i = 0; i < orders.length(); i++) {
                            // Each order is mapped by Gson first; its PickTicketDetail and
                            // ItemOnOrder fields are then read as text and parsed again into typed
                            // arrays.
                            Struct_Order itemOfOrder = gsonOrder.fromJson(orders.getString(i), Struct_Order.class);
                            JSONObject orderObject = orders.getJSONObject(i);

                            Struct_PickTicket[] pickTickets = gsonOrder.fromJson(orderObject.getString("PickTicketDetail"), Struct_PickTicket[].class);
                            itemOfOrder.detailPickTickets = new ArrayList<>(Arrays.asList(pickTickets));

                            Struct_PickItem[] pickItems = gsonOrder.fromJson(orderObject.getString("ItemOnOrder"), Struct_PickItem[].class);
                            itemOfOrder.detailPickItems = new ArrayList<>(Arrays.asList(pickItems));

                            // Totals are summed over the order's pick tickets. For example,
                            // tickets with 3 and 5 lines and 2 and 1 boxes give totalLines 8 and
                            // totalBoxes 3.
                            itemOfOrder.totalLines = 0;
                            itemOfOrder.totalBoxes = 0;
                            for (Struct_PickTicket item : itemOfOrder.detailPickTickets) {
                                itemOfOrder.totalLines += item.getTotalLinesPicked();
                                itemOfOrder.totalBoxes += item.getTotalBoxes();
                            }

                            // Null names and addresses become empty strings so the text views show
                            // blanks.
                            if (itemOfOrder.shipToAddress == null) {
                                itemOfOrder.shipToAddress = "";
                            }

                            if (itemOfOrder.accountName == null) {
                                itemOfOrder.accountName = "";
                            }

                            newOrdersList.add(itemOfOrder);
                        }
                    }

                    // The list is replaced by the reloaded orders, and the first of them is shown.
                    ordersList = newOrdersList;
                    if (newOrdersList.size() > 0) {
                        this.showDetailOrder(ordersList.get(0), 0);

                    } else {
                        // If the reload returns no orders, this screen closes and tells the parent
                        // that the data changed.
                        orderModified = true;
                        actionBack();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }

                //Dejamos de mostrar mensaje Descarga de pagina
                showLoading(false);

            } else {
                showMessageError(iResponseCode);
            }
        }, data);
    }

    //Metodo para controlar el loading del fragment
    public void showLoading(boolean isShow) {
        // GONE removes the loading overlay from the layout entirely, so it does not block the
        // views underneath it.
        binding.loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void actionBack() {
        // The result is posted under DETAIL_PICK_TICKET_REVIEW_RESULT before this fragment removes
        // itself, so the parent's listener receives EVENT_BACK together with the orderModified
        // flag.
        Bundle result = new Bundle();
        result.putString("EVENT", "EVENT_BACK");
        result.putBoolean("DATA_MODIFIED", orderModified);
        getParentFragmentManager().setFragmentResult("DETAIL_PICK_TICKET_REVIEW_RESULT", result);
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).remove(PickTicketReviewDetailFragment.this).commit();
    }
}
