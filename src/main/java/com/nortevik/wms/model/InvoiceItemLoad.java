/*
 * One item line of an invoice being loaded, kept in public fields: the ordered quantity against
 * quantityLoaded, pack and unit details, weights, and an int loaded flag.
 */
package com.nortevik.wms.model;

public class InvoiceItemLoad {

    public int cInvoiceItemXrefId;
    public int cInvoiceId;
    public int cItemId;
    public String itemCode;
    public String upcCode;
    public int itemLineNumber;
    public String itemName;
    public float quantity;
    public float quantityLoaded;
    public int packSize;
    public String unitTypeCode;
    public float unitWeight;
    public float grossWeight;
    public String measurementCode;
    public int isLoaded;
}
