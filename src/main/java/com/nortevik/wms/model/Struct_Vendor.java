/*
 * Vendor account with contact and address fields, the last PO and expected dates kept as strings,
 * and its purchase orders.
 */
package com.nortevik.wms.model;

import java.util.ArrayList;

public class Struct_Vendor {

    public int cAccountId;
    public int accountNumber;
    public String company;
    public String contact;
    public String Phone;
    public String email;
    public String addressLine;
    public String city;
    public String stateCode;
    public String zipCode;
    public String lastPODate;
    public String expectedDate;

    /**
     * The list starts empty rather than null, so callers can add orders without checking it first.
     */
    public ArrayList<Struct_PurchaseOrder> purchaseOrders = new ArrayList<>();

    // Gson uses this constructor, so parsed vendors also start with an empty purchaseOrders list.
    public Struct_Vendor() {
    }

    public Struct_Vendor(int cAccountId, String company) {
        this.cAccountId = cAccountId;
        this.company = company;
    }

    /**
     * Shows the company name, which is null for a vendor built without one.
     */
    @Override
    public String toString() {
        return company;
    }
}
