// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.printer.SGD, written from the app's calls:
// Set-Get-Do commands sent in the printer's "! U1" syntax.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.util.Locale;

public class SGD {

    private SGD() {
    }

    public static void SET(String setting, String value, Connection connection) throws ConnectionException {
        connection.write(("! U1 setvar \"" + setting + "\" \"" + value + "\"\r\n").getBytes());
    }

    /**
     * Answers as the stand-in's plain ZPL printer: its language for "device.languages", and "?"
     * (a Zebra printer's reply to a setting it doesn't have) for anything else.
     */
    public static String GET(String setting, Connection connection) throws ConnectionException {
        if (!connection.isConnected()) {
            throw new ConnectionException("The connection is not open");
        }
        if (setting.equals("device.languages")) {
            return PrinterLanguage.ZPL.name().toLowerCase(Locale.ROOT);
        }
        return "?";
    }
}
