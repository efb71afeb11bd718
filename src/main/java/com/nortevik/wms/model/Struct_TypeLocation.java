/*
 * Id and name pair for a location type, both set by the constructor.
 */
package com.nortevik.wms.model;

public class Struct_TypeLocation {

    public int id;
    public String name;

    public Struct_TypeLocation(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
