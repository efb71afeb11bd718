/*
 * Holds the ID string of one carton.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_Box {
    public String cartonID;
}
