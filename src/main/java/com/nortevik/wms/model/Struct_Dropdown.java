/*
 * One dropdown option: a numeric ValueID and its Description text.
 */
package com.nortevik.wms.model;

public class Struct_Dropdown {

    public int ValueID;
    public String Description;
}
