/*
 * A Gson model for one item on a pick ticket. It holds quantities, locations, UPC codes, random
 * weight entries and the orders in detail that share the item. The random weight list is turned
 * into org.json arrays, either all at once or filtered by order, and new entries get the next line
 * number. getOrderIdToAssignWeight uses getQtyMinimumAssign to choose which order receives the
 * next weight. detail must be set before those two methods are called, because it has no default.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_DetailRandomWeight;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Struct_PickItem {

    @SerializedName("ItemCode")
    public String ItemCode;

    @SerializedName("UPCCode")
    public String UPCCode;

    @SerializedName("UPCCodeAlternative")
    public String UPCCodeAlternative;

    @SerializedName("ItemName")
    public String ItemName;


    @SerializedName("UnitTypeCode")
    public String UnitTypeCode;

    @SerializedName(value = "packSize",alternate = "PackSize")
    public int packSize = 1;

    @SerializedName("ItemStorage")
    public String ItemStorage;

    @SerializedName("Qty")
    public double Qty;

    @SerializedName("pickLocation")
    public String pickLocation;

    @SerializedName("QtyCommitted")
    public float QtyCommitted;

    @SerializedName("QtyOnHand")
    public float QtyOnHand;

    @SerializedName("QtyPicked")
    public double QtyPicked;

    @SerializedName("ItemNote")
    public String ItemNote;

    @SerializedName("LocationCode")
    public String LocationCode;

    @SerializedName("LocationName")
    public String LocationName;

    public int cWarehouseId;

    public int cWarehouseLocationId;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;

    @SerializedName("isRandomW")
    public boolean isRandomW = false;

    @SerializedName("Weight")
    public double Weight = 0;

    @SerializedName("NameFile")
    public String NameFile;

    @SerializedName("UnitTypeFormat")
    public String unitTypeFormat = "";

    @SerializedName("QtyPickedPicker")
    public double QtyPickedByPicker;

    @SerializedName("Temperature")
    public String Temperature;

    @SerializedName("unitWeight")
    public float unitWeight;

    @SerializedName("cItemStorageId")
    public int cItemStorageId;

    @SerializedName("miscText1")
    public String miscText1;

    /**
     * Holds the orders that share this item, each with its own quantity and quantityPicked;
     * nothing here initializes it.
     */
    public ArrayList<Struct_Order> detail;

    /**
     * Starts at -1 unless the JSON supplies a value.
     */
    public float QtyRemaining = -1;
    public boolean IsPicking = false;
    public boolean IsPickingBK = false;

    public transient boolean isReviewed = false;

    public boolean isAdded = false;

    /**
     * Transient and set to -1 here, so it never leaves the device and starts at -1 on every item.
     */
    public transient int cUnitTypeScanned = -1;

    /**
     * These lists are serialized and start empty when the JSON omits them.
     */
    public ArrayList<Struct_DetailRandomWeight> detailRandomWeight = new ArrayList<>();
    public ArrayList<String> upcCodes = new ArrayList<>();
    public ArrayList<CustomField> customFields = new ArrayList<>();


    // UPC types for this item
    public transient ArrayList<Struct_AltUPC> upcs = new ArrayList<>();

    /**
     * Builds one JSON object per random weight entry in list order, with Weight, Label, IsActive
     * and lineNumber.
     */
    public JSONArray getDetailRandomWeight() {

        JSONArray detail = new JSONArray();

        try {

            for (Struct_DetailRandomWeight w :
                    detailRandomWeight) {
                JSONObject obj = new JSONObject();

                obj.put("Weight", w.Weight);

                // An empty Label is replaced by extraData, so the object always carries some text
                // for the label.
                obj.put("Label", w.Label.isEmpty() ? w.extraData : w.Label);
                obj.put("IsActive", w.isActive);
                obj.put("lineNumber", w.lineNumber);
                detail.put(obj);
            }

        } catch (Exception ex) {
            // Any failure stops the loop; the entries built so far are still returned.
            ex.printStackTrace();
        }
        return detail;

    }

    /**
     * Same as getDetailRandomWeight, but keeps only entries for the given order and adds cOrderId
     * to each object; an order with no entries gives an empty array.
     */
    public JSONArray getDetailRandomWeightByOrderId(int cOrderId) {

        JSONArray detail = new JSONArray();

        try {

            for (Struct_DetailRandomWeight w :
                    detailRandomWeight) {
                if (w.cOrderId == cOrderId) {
                    JSONObject obj = new JSONObject();

                    obj.put("Weight", w.Weight);

                    obj.put("Label", w.Label.isEmpty() ? w.extraData : w.Label);
                    obj.put("IsActive", w.isActive);
                    obj.put("lineNumber", w.lineNumber);
                    obj.put("cOrderId", w.cOrderId);
                    detail.put(obj);
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return detail;

    }

    public int getNewLineNumberRandomWeight() {

        int counter = 0;

        for (Struct_DetailRandomWeight w :
                detailRandomWeight) {
            if (w.lineNumber > counter)
                counter = w.lineNumber;
        }

        counter++;
        return counter;
    }

    /**
     * Picks the order that should receive the next weight and returns 0 when none qualifies.
     * Because QtyPicked and Qty belong to the item, each order goes through the same branch.
     */
    public int getOrderIdToAssignWeight() {

        // Always computed, but it is only used while the item is not fully picked.
        double _minQtyCases = getQtyMinimumAssign();
        double finalValue = -1;
        int cOrderIdToReturn = 0;

        // Iterating over detail requires it to be non-null.
        for (Struct_Order d : detail) {

            if (QtyPicked < Qty) { // item not fully picked: first open order with the minimum picked qty

                if (d.quantityPicked < d.quantity) {
                    // Returns the first open order whose picked quantity equals the lowest one.
                    // For example, orders picked 2 of 5 and 1 of 3 give a minimum of 1, so the
                    // second order wins.
                    if (d.quantityPicked == _minQtyCases)
                    {
                        cOrderIdToReturn = d.cOrderId;
                        break;
                    }
                    continue;
                }
                else {
                    continue;
                }

            }

            // Once the item is fully picked, each order is ranked by its picked share. For
            // example, 4 of 4 gives 1.0 and 3 of 6 gives 0.5, so the second order wins; on a tie,
            // the earlier order is kept.
            double d1 = d.quantityPicked / d.quantity;

            if (finalValue == -1) {
                finalValue = d1;
                cOrderIdToReturn = d.cOrderId;
            }
            else {
                if (d1 < finalValue) {

                    finalValue = d1;
                    cOrderIdToReturn = d.cOrderId;

                }
            }
        }

        return cOrderIdToReturn;
    }

    /**
     * Replaces upcs with the types loaded from the local database for cItemId; because upcs is
     * transient, the result is never serialized.
     */
    public void getAltUPCTypes() {

        upcs = AppMgr.MainDBHelper.getAllUPCTypesForItem(cItemId);

    }

    /**
     * Returns the lowest quantityPicked among orders not exactly complete. For example, 2 of 5, 1
     * of 3 and 4 of 4 give 1. It returns -1 when detail is empty or each order is complete.
     */
    public double getQtyMinimumAssign() {
        double _d = -1;

        for (Struct_Order dt : detail) {
            // Only exact equality counts as complete, so an order picked beyond its quantity still
            // takes part.
            if (dt.quantityPicked == dt.quantity)
                continue;
            if (_d == -1) {
                _d = dt.quantityPicked;
            } else {
                if (dt.quantityPicked < _d) {
                    _d = dt.quantityPicked;
                }
            }
        }

        return _d;
    }

    public int getQtyCases() {
        // Drops the fraction; for example, 3.25 gives 3.
        return (int) QtyPicked ;
    }
    /**
     * Uses this item's packSize field; for example, 3.25 with packSize 8 gives round(0.25 × 8) = 2
     * units.
     */
    public int getQtyUnits() {
        return (int) Math.round((QtyPicked - (int) QtyPicked ) * packSize );
    }
}
