/*
 * A file record for a transaction: ids, a type, a file name, a sync flag, an item and a selected
 * flag.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_FileTemp {
    public int cPicId;
    public int transactionId;
    public int cTypeId;
    public String cFileName;
    public int syncFlag;
    public int itemId;
    public boolean selected;
}
