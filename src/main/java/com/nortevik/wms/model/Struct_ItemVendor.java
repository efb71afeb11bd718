/*
 * Links an item to a vendor account, with the vendor code, cost, minimum order and an active flag.
 */
package com.nortevik.wms.model;

public class Struct_ItemVendor {

    public int cItemVendorId;
    public int cItemId;
    public int cAccountId;
    public String vendorCode;
    public double costPrice;
    public double minOrderAmt;
    public boolean active;
}
