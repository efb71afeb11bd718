package com.nortevik.wms.model;

import java.util.ArrayList;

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
}
