/*
 * Lists the orders of a pick ticket in one of two layouts, chosen at each bind by whether
 * instancePrint is set. The print layout shows ship-to address, truck and invoice number; the
 * other shows order or reference number, invoice or process status with a tinted icon, bill-to
 * address and ship date. The constructor reads the user's permissions and a configuration flag
 * from AppMgr.MainDBHelper, while instancePrint and instanceDetail are public fields the caller
 * sets after construction and before rows are bound. A tap starts picking through the detail
 * fragment only for a supervisor on a ticket with status 4.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemOrderPickTicketDetailBinding;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.fragments.PickTicketPrintFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Locale;

public class OrderDetailPickTicketAdapter extends RecyclerView.Adapter<OrderDetailPickTicketAdapter.ViewHolder> {


    public final ArrayList<Struct_Order> pickOrders;
    LayoutInflater inflater;
    Resources resources;
    /**
     * Set from the WMSShowOrderInvRefNumber configuration; only the exact value "true" turns it
     * on.
     */
    public boolean showOrderInvRefNumber = false;
    public PickTicketPrintFragment instancePrint;

    public PickTicketDetailFragment instanceDetail;

    public Struct_PickTicket pickTicketSelected;

    /**
     * Stays false when no ticket is given. Otherwise the permission string for the ticket's module
     * must contain W and not D: "RW" gives true, "RWD" gives false.
     */
    public boolean isSupervisor = false;

    public OrderDetailPickTicketAdapter(final ArrayList<Struct_Order> orders, Context context, Struct_PickTicket pickTicketSelected) {
        pickOrders = orders;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();

        this.pickTicketSelected = pickTicketSelected;

        if(pickTicketSelected != null) {
            // PickType "2" checks the Pick & Pack module's Finished permissions; any other type
            // checks Pick Ticket's.
            String permissionModuleName = pickTicketSelected.PickType.equals(String.valueOf(2)) ? "Pick & Pack:Finished" : "Pick Ticket:Finished";
            String modulePermissions = AppMgr.MainDBHelper.getUserPermissionForModuleName(permissionModuleName);

            isSupervisor = !modulePermissions.contains("D") && modulePermissions.contains("W");
        }

        Struct_Config c = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if(c != null){
            if(c.getValue() != null){
                showOrderInvRefNumber = c.getValue().equals("true");
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        ItemOrderPickTicketDetailBinding binding = ItemOrderPickTicketDetailBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final Struct_Order order = pickOrders.get(position);

        String verificationOrder;

        if(instancePrint != null){

            // In print mode the checkbox is hidden but still takes the order's isSelectedToPrint
            // state.
            holder.binding.orderCheck.setVisibility(View.GONE);
            holder.binding.orderCheck.setChecked(order.isSelectedToPrint);

            holder.binding.layoutPickTicketRow4.setVisibility(View.GONE);

            holder.binding.tvAddress.setText(order.shipToAddress);
            holder.binding.tvCompany.setText(order.accountName);
            holder.binding.layoutPickTicketRowTruck.setVisibility(View.VISIBLE);
            holder.binding.tvTruck.setText(order.truck);
            holder.binding.tvOrderId.setText(String.format(Locale.getDefault(), resources.getString(R.string.salesOrder), order.invoiceNo));
        }
        else {

            if(showOrderInvRefNumber){
                // Falls back to the numeric cOrderId when the order has no reference number.
                verificationOrder = order.refNumber == null ? String.valueOf(order.cOrderId) : order.refNumber;
                holder.binding.tvOrderId.setText(String.format(Locale.getDefault(), resources.getString(R.string.orderNumber), verificationOrder));
            }
            else {
                holder.binding.tvOrderId.setText(String.format(Locale.getDefault(), resources.getString(R.string.orderNumber), String.valueOf(order.cOrderId)));
            }

            // A positive invoiceId shows the invoice number with the green sent icon; otherwise
            // the process status is shown.
            if(order.invoiceId > 0){
                holder.binding.tvInvoiceId.setText(String.format(Locale.getDefault(), resources.getString(R.string.invoiceNumber), String.valueOf(order.invoiceId)));
                holder.binding.ivIndicatorStatus.setImageDrawable(ResourcesCompat.getDrawable(resources,R.drawable.icon_sent, null));
                holder.binding.ivIndicatorStatus.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null)));
            }
            else {
                // A null status becomes an empty string. The text is lowercased for display but
                // the VOID check compares the original, so only an uppercase VOID gets the red
                // cancel icon and every other status the yellow pending icon.
                verificationOrder = order.processStatus != null ? order.processStatus : "";
                holder.binding.tvInvoiceId.setText(verificationOrder.toLowerCase());
                if(verificationOrder.equals("VOID")){
                    holder.binding.ivIndicatorStatus.setImageDrawable(ResourcesCompat.getDrawable(resources,R.drawable.icon_cancel, null));
                    holder.binding.ivIndicatorStatus.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null)));
                }
                else{
                    holder.binding.ivIndicatorStatus.setImageDrawable(ResourcesCompat.getDrawable(resources,R.drawable.icon_pending, null));
                    holder.binding.ivIndicatorStatus.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.yellowHold, null)));
                }
            }

            holder.binding.tvAddress.setText(order.billToAddress);
            holder.binding.tvCompany.setText(order.accountName);


            holder.binding.tvDate.setText(order.shipDate);
            holder.binding.orderCheck.setVisibility(View.GONE);
        }

        holder.binding.layoutPickTicket.setOnClickListener(view -> {
            if(instanceDetail != null){
                // isSupervisor can only be true when pickTicketSelected was non-null, and it is
                // tested first, so the status is read only when a ticket is present. The
                // one-second disable keeps a double tap from calling actionPick twice.
                if(isSupervisor && pickTicketSelected.WMSPickStatusId == 4){
                    holder.binding.layoutPickTicket.setEnabled(false);
                    new Handler().postDelayed(() -> holder.binding.layoutPickTicket.setEnabled(true), 1000);
                    instanceDetail.actionPick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return pickOrders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderPickTicketDetailBinding binding;
        public ViewHolder(ItemOrderPickTicketDetailBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
