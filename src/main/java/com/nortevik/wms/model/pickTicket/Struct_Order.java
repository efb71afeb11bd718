/*
 * A Gson model for one order line on a pick ticket. It combines order header data such as account,
 * truck, addresses, invoice and dates with the line's item ids and its ordered and picked
 * quantities. Many keys accept alternate spellings when read, and are written under the first
 * name. The constructor creates empty lists, and transient fields are left out of Gson
 * serialization. The integer part of quantityPicked counts whole cases and the fraction counts
 * part of a pack, which getQtyCases and getQtyUnits split apart.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Struct_Order {

    /**
     * Reads any of "Company", "CompanyName" or "accountName" and writes "Company"; the other
     * alternates work the same way.
     */
    @SerializedName(value = "Company", alternate = {"CompanyName","accountName"})
    public String accountName;
    @SerializedName(value = "Truck", alternate = {"TruckName","truckName"})
    public String truck;

    @SerializedName(value = "refNumber", alternate = "RefNumber")
    public String refNumber;
    /**
     * Has no annotation, so the JSON key is the field name itself; the same holds for totalLines
     * and the other unannotated fields.
     */
    public String WarehouseLocation;
    @SerializedName(value = "cOrderDate", alternate = "OrderDate")
    public String cOrderDate;
    @SerializedName(value = "shipDate", alternate = "ShipDate")
    public String shipDate;
    @SerializedName(value = "CustomerPO", alternate = "CustPO")
    public String CustomerPO;
    @SerializedName("truckCode")
    public String truckCode;
    @SerializedName(value = "note", alternate = "Note")
    public String note;
    @SerializedName("pickerAssigned")
    public String pickerAssigned;
    @SerializedName("stateCode")
    public String stateCode;
    @SerializedName("city")
    public String city;
    @SerializedName("addressLine")
    public String addressLine;
    @SerializedName("quantity")
    public double quantity;
    @SerializedName("quantityPicked")
    public double quantityPicked;
    @SerializedName("dueDate")
    public String dueDate;
    @SerializedName("cItemId")
    public int cItemId;
    @SerializedName("accountRepId")
    public int accountRepId;
    @SerializedName(value = "accountRepName", alternate = "SalesRep")
    public String accountRepName;
    @SerializedName("cAccountId")
    public int cAccountId;
    @SerializedName("cOrderId")
    public int cOrderId;
    @SerializedName("cOrderItemXrefId")
    public int cOrderItemXrefId;
    @SerializedName("cProcessStatusId")
    public int cProcessStatusId;
    @SerializedName(value = "cTruckId", alternate = "cDeliveryTruckId")
    public int cTruckId;
    @SerializedName("zipcode")
    public String zipcode;
    @SerializedName(value = "ProcessStatus", alternate = "OrderStatus")
    public String processStatus;

    @SerializedName("TotalItems")
    public int totalItems;
    public int totalLines;

    @SerializedName(value = "billToAddress", alternate = "BillToAddress")
    public String billToAddress;
    @SerializedName("addressLine2")
    public String addressLine2;
    @SerializedName(value = "shipToAddress", alternate = {"ShipToAddress"})
    public String shipToAddress = "";
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    @SerializedName("InvoiceNo")
    public String invoiceNo;

    @SerializedName(value = "InvoiceDate",alternate = "cInvoiceDate")
    public String invoiceDate;

    @SerializedName(value = "InvoiceId",alternate = "cInvoiceId")
    public int invoiceId;

    /**
     * Transient, so boxNo and cartonNo never appear in Gson output and keep their constructor
     * values after parsing.
     */
    public transient int boxNo;
    public transient String cartonNo;
    @SerializedName("sortId")
    public int sortId;
    /**
     * Not transient, so the box list is sent and read along with the order.
     */
    public ArrayList<Struct_Box> boxList;


    @SerializedName("PickStatus")
    public String PickStatus;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;

    @SerializedName("UnitTypeCode")
    public String UnitTypeCode;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    @SerializedName("QtyPickedPicker")
    public double quantityPickedByPicker = 0;

    @SerializedName("WMSPickId")
    public int WMSPickId;

    @SerializedName("TotalItemOnOrder")
    public int TotalItemOnOrder;

    @SerializedName("CustomerNo")
    public String customerNo;

    @SerializedName("StopNo")
    public String stopNo;

    @SerializedName("cLoadTruckId")
    public int cLoadTruckId;

    public transient boolean checkInvoice = false;
    /**
     * isFullFilled is serialized, while checkInvoice above it is transient and stays local.
     */
    public boolean isFullFilled = false;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    public int cWarehouseLocationId;

    public ArrayList<Struct_PickTicket> detailPickTickets;
    public ArrayList<Struct_PickItem> detailPickItems;

    /**
     * Transient, so photos are never sent; the constructor still gives parsed orders an empty
     * list.
     */
    public transient ArrayList<Struct_FileTemp> photos;

    @SerializedName("TotalQty")
    public double totalQty;

    @SerializedName("IsPicking")
    public boolean IsPicking;
    public boolean IsPickingBK;

    @SerializedName("WarehouseName")
    public String WarehouseName;

    @SerializedName("assignedToId")
    public int assignedToId;
    @SerializedName("TotalWeight")
    public String totalWeight;

    public boolean isSelectedToPrint;

    /**
     * Gson calls this no-argument constructor, so lists that are missing from the JSON stay empty
     * instead of null.
     */
    public Struct_Order () {
        boxNo = 0;
        boxList = new ArrayList<>();
        quantityPickedByPicker = 0;
        checkInvoice = false;
        isFullFilled = false;
        detailPickTickets = new ArrayList<>();
        detailPickItems = new ArrayList<>();
        photos = new ArrayList<>();
    }

    @SerializedName("TotalUnits")
    public double totalUnits;

    public double weight;

    @SerializedName("freightAmount")
    public double freightAmount;

    public int totalBoxes;

    @SerializedName("truckBarCode")
    public String truckBarCode;

    /**
     * Drops the fraction of quantityPicked; for example, 3.5 gives 3 cases.
     */
    public int getQtyCases() {
        return (int) quantityPicked ;
    }
    /**
     * Converts the fraction of quantityPicked into units of the given pack. For example, 2.25 with
     * a pack size of 12 gives round(0.25 × 12) = 3 units; Math.round absorbs small floating errors
     * such as 0.2499.
     */
    public int getQtyUnits(int packsize) {

        return (int) Math.round((quantityPicked - (int) quantityPicked ) * packsize);

    }

}
