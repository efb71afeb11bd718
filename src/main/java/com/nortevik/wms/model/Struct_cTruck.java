/*
 * Truck bean with an id, name, barcode, sort id and code behind accessors, plus public totals for
 * weight and invoice count; toString gives the name.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_cTruck {

    private int cTruckId;
    private String name;
    /**
     * Gson reads and writes this field under the key barCode, not barcode.
     */
    @SerializedName("barCode")
    private String barcode;
    /**
     * sortId is a String, so sorting on it compares text, and "10" comes before "9".
     */
    private String sortId;
    private String code;

    public String totalWeight;
    public int totalInvoices;

    public int getcTruckId() {
        return cTruckId;
    }

    public void setcTruckId(int cTruckId) {
        this.cTruckId = cTruckId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
