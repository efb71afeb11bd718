/*
 * One app area's access entry: its id, its name and an access string.
 */
package com.nortevik.wms.model;

public class Struct_Security {

    public int appAreaId;
    public String name;
    public String access;
}
