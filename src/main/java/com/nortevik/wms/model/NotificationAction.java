/*
 * Read-only holder of the device, to and typeValue strings; the class has no setter or constructor
 * that takes them.
 */
package com.nortevik.wms.model;

public class NotificationAction {

    private String device;
    private String to;
    private String typeValue;

    public String getDevice() {
        return device;
    }

    public String getTo() {
        return to;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
