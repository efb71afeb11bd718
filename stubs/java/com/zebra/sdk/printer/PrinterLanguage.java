// Stand-in for the Zebra Link-OS SDK enum com.zebra.sdk.printer.PrinterLanguage, written from the
// app's calls. The stand-in printer speaks ZPL only.
package com.zebra.sdk.printer;

public enum PrinterLanguage {
    ZPL
}
