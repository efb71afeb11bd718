/*
 * Pairs a display name with an integer value, both set once by the constructor.
 */
package com.nortevik.wms.model;

public class Struct_Reason {

    public String reasonName;
    public int reasonValue;

    public Struct_Reason(String reasonName, int reasonValue) {
        this.reasonName = reasonName;
        this.reasonValue = reasonValue;
    }
}
