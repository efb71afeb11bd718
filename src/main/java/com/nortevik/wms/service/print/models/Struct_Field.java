/*
 * A label and value pair, both set by the constructor.
 */
package com.nortevik.wms.service.print.models;

public class Struct_Field {

    public String label;
    public String value;

    public Struct_Field(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
