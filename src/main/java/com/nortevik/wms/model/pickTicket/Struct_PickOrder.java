/*
 * Carries one pick order through Gson JSON mapping, plus a few values set locally that the label
 * builders read. Annotated fields take their JSON keys from @SerializedName, the three lists hold
 * the order's tickets, items and boxes, and transient fields such as cartonNo and boxNo never
 * travel in JSON. The two quantity helpers split the fractional picked quantity into whole cases
 * and leftover units.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Struct_PickOrder {
    /**
     * When reading, Gson accepts either the value or the alternate key, but when writing it uses
     * only the value, so this field goes out as "InvoiceId" even if it came in as "cInvoiceId";
     * the other alternate pairs work the same way.
     */
    @SerializedName(alternate = "cInvoiceId", value = "InvoiceId")
    public int invoiceId;

    @SerializedName(alternate = "SalesRep", value = "accountRepName")
    public String accountRepName;

    @SerializedName("accountRepId")
    public int accountRepId;

    @SerializedName("accountName")
    public String accountName;

    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;

    @SerializedName("WarehouseName")
    public String WarehouseName;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    @SerializedName("UnitTypeCode")
    public String UnitTypeCode;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName(alternate = "CustPO", value = "CustomerPO")
    public String CustomerPO;

    @SerializedName("assignedToId")
    public int assignedToId;

    @SerializedName("quantity")
    public double quantity;

    @SerializedName("quantityPicked")
    public double quantityPicked;

    @SerializedName("IsPicking")
    public boolean IsPicking;

    @SerializedName("WMSPickId")
    public int WMSPickId;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName("PickStatus")
    public String PickStatus;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    @SerializedName("cOrderItemXrefId")
    public int cOrderItemXrefId;

    @SerializedName("CustomerNo")
    public String customerNo;

    @SerializedName("cOrderId")
    public int cOrderId;

    @SerializedName(alternate = "RefNumber", value = "refNumber")
    public String refNumber;

    @SerializedName("TotalItemOnOrder")
    public int TotalItemOnOrder;

    @SerializedName("TotalWeight")
    public String TotalWeight;

    @SerializedName(alternate = "ShipDate", value = "shipDate")
    public String shipDate;

    @SerializedName("cAccountId")
    public int cAccountId;

    @SerializedName("pickerAssigned")
    public String pickerAssigned;

    @SerializedName(alternate = "cDeliveryTruckId", value = "cTruckId")
    public int cTruckId;

    /**
     * Starts empty, but a JSON null overwrites it with null; getLabelSOBLBL sets a null back to ""
     * before use.
     */
    @SerializedName(alternate = "ShipToAddress", value = "shipToAddress")
    public String shipToAddress = "";

    @SerializedName(alternate = "CompanyName", value = "Company")
    public String Company;

    @SerializedName(alternate = "TruckName", value = "Truck")
    public String Truck;

    @SerializedName(alternate = "Note", value = "note")
    public String note;

    /**
     * With no annotation, Gson uses the field name as the key, and the constructor's empty list
     * stays when the key is absent.
     */
    public ArrayList<Struct_PickTicket> detailPickTickets;

    public ArrayList<Struct_PickItem> detailPickItems;

    public ArrayList<Struct_Box> boxList;

    /**
     * transient makes Gson skip it in both directions; getLabelSOBLBL reads it as a 1-based index
     * into boxList.
     */
    public transient String cartonNo;

    @SerializedName("QtyPickedPicker")
    public double quantityPickedByPicker = 0;

    public boolean isFullFilled = false;

    // Invoice Info
    @SerializedName("InvoiceNo")
    public String invoiceNo;

    @SerializedName("StopNo")
    public String stopNo;

    @SerializedName("InvoiceDate")
    public String invoiceDate;

    //region Others

    public transient int boxNo = 0;

    public boolean isSelectedToPrint;

    public int cWarehouseLocationId;

    public String WarehouseLocation;

    public int totalLines;

    public int totalBoxes;

    public double weight;

    /**
     * Gson calls this no-arg constructor before filling fields, so all three lists start non-null
     * and empty unless the JSON supplies them.
     */
    public Struct_PickOrder() {
        detailPickTickets = new ArrayList<>();
        detailPickItems = new ArrayList<>();
        boxList = new ArrayList<>();
    }
    //endregion

    public int getQtyCases() {
        // The cast truncates the fraction, so 3.75 picked gives 3 cases.
        return (int) this.quantityPicked;
    }

    /**
     * Treats the fractional part of quantityPicked as a share of one case. Example: 2.5 picked
     * with 12 units per case gives qtyNormal 2, preQty 0.5 and round(6.0) = 6 units.
     */
    public int getQtyUnits(int qtyCasesInUnits) {

        int qtyNormal = (int) this.quantityPicked;
        double preQty =  quantityPicked - qtyNormal;

        // Rounding absorbs floating error: for 2.3 picked with 10 units per case, preQty is just
        // under 0.3, and a plain cast would give 2 instead of 3.
        return (int)Math.round((preQty * qtyCasesInUnits));

    }
}
