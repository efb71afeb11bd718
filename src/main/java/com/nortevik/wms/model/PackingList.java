/*
 * Pairs an invoice header with its item lines; PdfService prints each pair on its own packing-list
 * page.
 */
package com.nortevik.wms.model;

import com.nortevik.wms.model.pickTicket.Struct_Order;

import java.util.ArrayList;

public class PackingList {

    public Struct_Order invoice;
    public ArrayList<Struct_Item> items;

    public PackingList(Struct_Order invoice, ArrayList<Struct_Item> items) {
        this.invoice = invoice;
        this.items = items;
    }
}
