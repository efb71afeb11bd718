// Stand-in for the Zebra Link-OS SDK interface com.zebra.sdk.printer.ZebraPrinter, written from the
// app's calls.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.ZebraImageI;

public interface ZebraPrinter {

    PrinterStatus getCurrentStatus();

    PrinterLanguage getPrinterControlLanguage();

    void sendCommand(String command) throws ConnectionException;

    /** A width or height below 1 keeps the image's own size; insideFormat false wraps it in ^XA..^XZ. */
    void printImage(ZebraImageI image, int x, int y, int width, int height, boolean insideFormat) throws ConnectionException;
}
