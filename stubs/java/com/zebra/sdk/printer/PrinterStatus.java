// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.printer.PrinterStatus, written from the
// app's calls. A printer reached over TCP reports no fault, so it is ready while its connection is
// open; the stand-in has no sensors, so every fault flag stays false.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;

public class PrinterStatus {

    public final boolean isReadyToPrint;
    public final boolean isHeadOpen = false;
    public final boolean isPaused = false;
    public final boolean isPaperOut = false;
    public final boolean isHeadCold = false;
    public final boolean isHeadTooHot = false;
    public final boolean isPartialFormatInProgress = false;
    public final boolean isReceiveBufferFull = false;
    public final boolean isRibbonOut = false;

    PrinterStatus(Connection connection) {
        isReadyToPrint = connection.isConnected();
    }
}
