package com.nortevik.wms.service.barcode.barcodeBroadcast;

/**
 * Receives a barcode read by the device's scanner through the DataWedge broadcast.
 */
public interface BarcodeResult {
    void getBarcodeBroadcast(String barcode);
}
