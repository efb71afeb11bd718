/*
 * Result of reading a barcode: the raw text, a GTIN and a weight in pounds; toString lists all
 * three.
 */
package com.nortevik.wms.model;

import java.util.Locale;

public class UpcData {

    private String barcodeOrigin;
    /**
     * GTIN starts empty rather than null, so callers get text even before setGTIN is called.
     */
    private String GTIN = "";
    private double pounds;

    public void setBarcodeOrigin(String barcodeOrigin) {
        this.barcodeOrigin = barcodeOrigin;
    }

    public String getGTIN() {
        return GTIN;
    }

    public void setGTIN(String GTIN) {
        this.GTIN = GTIN;
    }

    public double getPounds() {
        return pounds;
    }

    public void setPounds(double pounds) {
        this.pounds = pounds;
    }

    @Override
    public String toString() {
        // %s formats pounds with Double.toString, so the default locale does not change its
        // decimal point.
        return String.format(Locale.getDefault(), "barcodeOrigin=%s, GTIN=%s, pounds=%s", barcodeOrigin, GTIN, pounds);
    }
}
