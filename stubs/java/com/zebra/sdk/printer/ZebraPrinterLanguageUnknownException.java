// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException,
// written from the app's calls: the error of ZebraPrinterFactory.getInstance when the printer's
// language can't be told. The stand-in printer is always ZPL, so it is only declared.
package com.zebra.sdk.printer;

public class ZebraPrinterLanguageUnknownException extends Exception {
}
