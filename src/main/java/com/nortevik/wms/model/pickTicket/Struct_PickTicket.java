/*
 * A Gson model for one pick ticket. It holds ids for status, type, priority, picker and warehouse,
 * along with display texts and its orders in detail. Box and line counts arrive as text, and the
 * two getters turn them into ints, falling back to 0. setRefNumber reads detail, so detail must be
 * filled before it is called. Transient fields stay out of Gson output.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Struct_PickTicket {
    @SerializedName("WMSPickId")
    public int WMSPickId;
    @SerializedName("cOrderId")
    public int cOrderId;

    @SerializedName("WMSPickTypeId")
    public int WMSPickTypeId;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName("cPriorityId")
    public int cPriorityId;

    @SerializedName("assignedToId")
    public int assignedToId;

    @SerializedName("refNumber")
    public String refNumber;

    @SerializedName(value = "pickerAssigned", alternate = "PickerAssigned")
    public String pickerAssigned;

    @SerializedName("dateScheduled")
    public String dateScheduled;
    @SerializedName("dateStarted")

    public String dateStarted;
    @SerializedName("PickStatus")
    public String PickStatus;

    @SerializedName("PickType")
    public String PickType;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    public String PickDescription;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    public String accountName = "";

    @SerializedName("cTruckId")
    public int cTruckId;

    public int accountId;
    public int accountRepId;
    public String accountRepName;

    public int sortId = 0;

    @SerializedName("Pallet")
    public String Pallet;

    @SerializedName("WarehouseName")
    public String WarehouseName;

    @SerializedName("Truck")
    public String Truck;

    @SerializedName("ItemStorage")
    public String ItemStorage;

    @SerializedName("PickNote")
    public String PickNote;

    @SerializedName("StopNumber")
    public String StopNumber;

    @SerializedName("UnitWeight")
    public float UnitWeight;

    @SerializedName("TotalLines")
    public int TotalLines;

    @SerializedName("TotalAccount")
    public int TotalAccount;

    @SerializedName("CompletedFlag")
    public String CompletedFlag;

    @SerializedName("NotesOnProducts")
    public int NotesOnProducts = 0;

    @SerializedName("TotalOrder")
    public int TotalOrder;

    @SerializedName("MainPickId")
    public int mainPickId;

    public ArrayList<Struct_FileTemp> pictures = new ArrayList<>();

    /**
     * Read from the "TotalQty" key as a double.
     */
    @SerializedName("TotalQty")
    public double totalItems;

    @SerializedName("TotalItemOnPickTicket")
    public int totalItemOnPickTicket;

    @SerializedName("IsFulfilled")
    public int IsFulfilled;

    /**
     * These counts are text and default to empty strings, which the getters treat as 0.
     */
    @SerializedName("TotalLinesPicked")
    public String totalLinesPicked = "";
    @SerializedName("TotalBoxesPicked")
    public String totalBoxesPicked = "";
    @SerializedName("TotalBoxes")
    public String totalBoxes = "";

    public List<String> detailRefNumbers = new ArrayList<>();
    public List<String> detailOrders = new ArrayList<>();

    public int topNumberBox = 0;
    /**
     * Transient, so it is local to the device and always false after parsing.
     */
    public transient boolean newStarted = false;

    public ArrayList<Struct_Order> detail;

    /**
     * Check the size before the null test, so two or more orders always show "Multiple Orders".
     * With one order or none, a present refNumber is kept, and only a null one becomes "N/A".
     * Throws if detail is null.
     */
    public void setRefNumber() {

        if (detail.size() > 1) {
            this.refNumber = "Multiple Orders";
        }

        if (this.refNumber == null)
            this.refNumber = "N/A";

    }

    // total boxes as a number, 0 if empty or not a number
    public int getTotalBoxes() {
        if (totalBoxes == null || totalBoxes.isEmpty()) {
            return 0;
        }

        try {
            // Plain digits only; for example, "12" gives 12, but "12 boxes" fails, prints the
            // trace and gives 0.
            return Integer.parseInt(totalBoxes);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    // leading number of the total lines picked text, 0 if missing
    public int getTotalLinesPicked() {
        if (totalLinesPicked == null|| totalLinesPicked.isEmpty())
            return 0;

        int value = 0;
        try {
            // Parses only the text before the first space. For example, "5 of 8" gives 5, while a
            // leading space makes the first token empty, so parsing fails and 0 is returned.
            value = Integer.parseInt(totalLinesPicked.split(" ")[0]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Transient and starts empty, so the hierarchy is built on the device and never sent.
     */
    public transient ArrayList<Struct_PickTicket> pickListHierarchy = new ArrayList<>();

}
