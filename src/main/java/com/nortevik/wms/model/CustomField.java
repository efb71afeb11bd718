/*
 * Holds a label and its value as strings, set once by the constructor and only read afterwards.
 */
package com.nortevik.wms.model;

public class CustomField {

    private String label;
    private String value;

    public CustomField(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
