/*
 * Summary of one pick order: the account, ship-to address, item count, total quantity and
 * warehouse.
 */
package com.nortevik.wms.model;

public class ObjectPickOrder {

    public int cOrderId;
    public int cAccountId;
    public String accountName;
    public String shipToAddress;
    public int numberOfItems;
    public int totalQty;
    public int WarehouseId;
    public String Warehouse;
}
