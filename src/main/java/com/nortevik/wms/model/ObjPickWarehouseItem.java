package com.nortevik.wms.model;

// Gson target for an order line's "WarehouseInStock" array; no field of it is read yet.
public class ObjPickWarehouseItem {
}
