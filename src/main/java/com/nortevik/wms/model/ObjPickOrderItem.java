/*
 * One line of a warehouse pick order, built from server JSON by fromJson. It copies each key into
 * a public field and parses the nested stock list with Gson.
 */
package com.nortevik.wms.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

public class ObjPickOrderItem {

    public int rowIndex;
    public int cOrderItemXrefId;
    public int cOrderItemStatusId;
    public int cOrderId;
    public int cItemId;
    public String itemCode;
    public String upcCode;
    public String itemName;
    public double grossWeight;
    public double quantity;
    public double qtySent;
    public double unitsInStock;
    public int packSize;
    public int cStatusId;
    public int SyncFlag;
    public int imgItem;
    public String unitTypeCode;
    public String location;
    public int hasLot;
    public int hasSerial;
    public int isRandomW;
    public int isPicking;
    public String lotNumber;
    public String notes;
    public ArrayList<ObjPickWarehouseItem> warehousesInStock;

    /**
     * A line of get_Warehouse_Orders_Items, read as the dashboard's resume and the picking screen
     * both read it.
     */
    public static ObjPickOrderItem fromJson(JSONObject json) throws JSONException {
        ObjPickOrderItem item = new ObjPickOrderItem();
        // The row index comes from the OrderById key. Each getInt, getString, getDouble and
        // getBoolean call throws JSONException when its key is missing or has the wrong type, so
        // one bad key fails the whole line.
        item.rowIndex = json.getInt("OrderById");
        item.cOrderItemXrefId = json.getInt("cOrderItemXrefId");
        item.cOrderItemStatusId = json.getInt("cOrderItemStatusId");
        item.cOrderId = json.getInt("cOrderId");
        item.cItemId = json.getInt("cItemId");
        item.itemCode = json.getString("itemCode");
        item.upcCode = json.getString("upcCode");
        item.itemName = json.getString("itemName");
        item.grossWeight = json.getDouble("grossWeight");
        item.quantity = json.getDouble("quantity");
        // qtySent is not read from the server, so every parsed line starts with nothing sent.
        item.qtySent = 0;
        item.unitsInStock = json.getDouble("unitsInStock");
        item.packSize = json.getInt("packSize");
        item.cStatusId = json.getInt("cStatusId");
        item.SyncFlag = json.getInt("SyncFlag");
        item.imgItem = json.getInt("imgItem");
        item.unitTypeCode = json.getString("unitTypeCode");
        item.location = json.getString("location");
        // The three flags arrive as JSON booleans and are stored as ints through
        // AppMgr.getBooleanInt.
        item.hasLot = AppMgr.getBooleanInt(json.getBoolean("hasLot"));
        item.hasSerial = AppMgr.getBooleanInt(json.getBoolean("hasSerial"));
        item.isRandomW = AppMgr.getBooleanInt(json.getBoolean("isRandomW"));
        // WarehouseInStock arrives as a JSON string holding an array. A
        // parse failure is logged and the item is still added.
        try {
            Gson objectMapper = new GsonBuilder().create();
            // If WarehouseInStock is missing, getString throws here and warehousesInStock stays
            // null.
            String wStockS = json.getString("WarehouseInStock");
            ObjPickWarehouseItem[] warehouseItems = objectMapper.fromJson(wStockS, ObjPickWarehouseItem[].class);
            item.warehousesInStock = new ArrayList<>(Arrays.asList(warehouseItems));
            // For an empty array, get(0) throws; the catch logs it, but the list assigned on the
            // line above is kept.
            System.out.println(item.warehousesInStock.get(0));
        } catch (Exception err) {
            err.printStackTrace();
        }
        // The item is returned even when the stock list failed to parse, so code that reads it
        // must allow a null warehousesInStock.
        return item;
    }
}
