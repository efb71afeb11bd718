/*
 * Holds one tracking line of an item as Gson reads and writes it: @SerializedName maps JSON keys,
 * and transient fields stay in memory only. Besides ids and location codes it carries a quantity
 * and a picked quantity. Its helper methods split picked amounts into whole cases and leftover
 * units, using a case size passed in by the caller.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.Struct_UM;

import java.util.ArrayList;
import java.util.Locale;

public class Struct_TagTracking {
    @SerializedName("cTagTrackingId")
    public int cTagTrackingId;
    @SerializedName("cTagTrackingXrefId")
    public int cTagTrackingXrefId;
    @SerializedName("cItemId")
    public int cItemId;
    @SerializedName("cItemUMId")
    public int cItemUMId;
    transient public int cOrderId;
    @SerializedName("cOrderTrackingXrefId")
    public int cOrderTrackingXrefId;
    @SerializedName("cWarehouseId")
    public int cWarehouseId;
    @SerializedName("cWarehouseLocationId")
    public int cWarehouseLocationId;
    @SerializedName("LocationCode")
    public String cWarehouseLocation = "";
    @SerializedName("cTagTypeId")
    public int cTagTypeId;
    @SerializedName("cImpOrderItemXrefId")
    public int cImpOrderItemXrefId;
    @SerializedName("TrackingValues")
    public ArrayList<Struct_TagTracking_Type> trackingValues = new ArrayList<>();
    /**
     * Starts true; the adapter sets it false when a saved line is deleted.
     */
    @SerializedName("active")
    public boolean active = true;
    @SerializedName("pickLocation")
    public String pickLocation = "";
    @SerializedName("quantityPicked")
    public double quantityPicked;
    /**
     * The adapter treats a nonzero value as a line already saved, which is deactivated rather than
     * removed.
     */
    @SerializedName("WMSPickBoxNumberId")
    public int WMSPickBoxNumberId;
    /**
     * Read from either "quantity" or "Qty"; written as "quantity".
     */
    @SerializedName(value = "quantity", alternate = "Qty")
    public double quantity;
    @SerializedName("LineNumber")
    public int lineNumber;
    @SerializedName("pkId")
    public int pkId;
    transient public boolean isPicked;

    transient public String cItemUM;
    @SerializedName("UnitType")
    public String unitType;
    @SerializedName("UnitTypeCode")
    public String unitTypeCode;
    @SerializedName("cWarehouseLocationIdTo")
    public int cWarehouseLocationIdTo;
    @SerializedName("LocationCodeTo")
    public String cWarehouseLocationTo = "";
    @SerializedName("note")
    public String note = "";
    @SerializedName("manualInventoryStatusId")
    public int manualInventoryStatusId = 0;
    @SerializedName("manualInventoryStatus")
    public String manualInventoryStatus = "";
    transient public Struct_UM um = new Struct_UM();
    transient public String expirationDate = "";
    /**
     * Has no annotation and no transient, so Gson uses the field name itself as the key.
     */
    public int inventoried;
    transient public boolean isNew = false;
    transient public boolean isWithTracking = true;
    transient public boolean checkTagValue;

    @SerializedName("Approved")
    public boolean approved;

    transient public String lotNumber;

    public double quantityTo;

    /**
     * Positive when more was picked than quantity, negative when less.
     */
    public double getDiffQtyPicked() {
        return (quantityPicked - quantity);
    }

    /**
     * Example with qtyPerCase 12: a diff of 2.5 gives cases 2 and units round(0.5*12)=6, so "2
     * [6U]". A diff of -0.25 truncates to 0 cases and 3 units; the explicit "-" keeps the sign,
     * giving "-0 [3U]". A diff of -1.25 gives "-1 [3U]" with no extra prefix. When the units round
     * to 0, only the case count is returned.
     */
    public String getDiffQtyFromTrackingLine(int qtyPerCase) {

        int qtyCases = (int) getDiffQtyPicked();
        int qtyUnit = (int) Math.round((Math.abs(getDiffQtyPicked()) - Math.abs(qtyCases)) * qtyPerCase);
        String qty;
        if (qtyUnit > 0) {
            qty = String.format(Locale.getDefault(), "%s%d [%dU]", (qtyCases == 0 && getDiffQtyPicked() < 0) ? "-" : "", qtyCases, qtyUnit);
        } else {
            qty = String.valueOf(qtyCases);
        }

        return qty;
    }

    public int getQtyCases() {
        return (int) quantityPicked;
    }

    public int getQtyUnits(int qtyPerCase) {
        // Fractional part times case size, rounded: 2.5 picked with 12 per case gives 6 units,
        // alongside getQtyCases of 2.
        return (int) Math.round((quantityPicked - (int) quantityPicked) * qtyPerCase);
    }
}
