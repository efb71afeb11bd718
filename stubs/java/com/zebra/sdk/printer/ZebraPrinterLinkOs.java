// Stand-in for the Zebra Link-OS SDK interface com.zebra.sdk.printer.ZebraPrinterLinkOs, written
// from the app's calls: the app only reads getCurrentStatus(), which ZebraPrinter already has.
package com.zebra.sdk.printer;

public interface ZebraPrinterLinkOs extends ZebraPrinter {
}
