/*
 * Pairs one unit type id with a UPC code for an item.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_AltUPC {
    public int cUnitTypeId;
    public String upcCode;
}
