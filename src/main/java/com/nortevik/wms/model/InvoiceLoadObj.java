/*
 * One invoice as a load list shows it: the account, ship-to address, invoice number, stop, truck
 * and ship date.
 */
package com.nortevik.wms.model;

public class InvoiceLoadObj {

    public int cInvoiceId;
    public int cAccountId;
    public String accountName;
    public String shipToAddress;
    public String invoiceNo;
    public String stopNumber;
    public String truckName;
    public String shipDate;
}
