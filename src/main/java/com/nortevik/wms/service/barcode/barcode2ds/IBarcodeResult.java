package com.nortevik.wms.service.barcode.barcode2ds;

/**
 * Receives a barcode read by the built-in 2D scan engine.
 */
public interface IBarcodeResult {
    void getBarcode(String barcode);
}
