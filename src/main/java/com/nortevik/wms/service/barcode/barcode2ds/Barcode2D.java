package com.nortevik.wms.service.barcode.barcode2ds;

import android.content.Context;

/**
 * Stand-in for the handheld's built-in 2D scan engine (scanner type 2), a device this machine
 * doesn't have: no engine ever reads a code. The same handhelds also deliver reads through
 * BarcodeBroadcast, which works.
 */
public class Barcode2D {

    public void open(Context context, IBarcodeResult barcodeResult) {
    }

    public void stopScan(Context context) {
    }

    public void close(Context context) {
    }
}
