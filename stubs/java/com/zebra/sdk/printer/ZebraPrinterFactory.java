// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.printer.ZebraPrinterFactory, written from
// the app's calls. The printer it gives is a plain ZPL printer without Link-OS.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.ZebraImageI;

public class ZebraPrinterFactory {

    private ZebraPrinterFactory() {
    }

    public static ZebraPrinter getInstance(Connection connection) throws ConnectionException, ZebraPrinterLanguageUnknownException {
        if (!connection.isConnected()) {
            throw new ConnectionException("The connection is not open");
        }
        return new ZplPrinter(connection);
    }

    /** Null, as for any printer without Link-OS. */
    public static ZebraPrinterLinkOs createLinkOsPrinter(ZebraPrinter printer) {
        return null;
    }

    private static final class ZplPrinter implements ZebraPrinter {

        private final Connection connection;

        ZplPrinter(Connection connection) {
            this.connection = connection;
        }

        @Override
        public PrinterStatus getCurrentStatus() {
            // Sends nothing to the printer: readiness here comes only from whether the connection
            // is open. The real SDK queries the printer over the connection for its status.
            return new PrinterStatus(connection);
        }

        @Override
        public PrinterLanguage getPrinterControlLanguage() {
            return PrinterLanguage.ZPL;
        }

        @Override
        public void sendCommand(String command) throws ConnectionException {
            connection.write(command.getBytes());
        }

        @Override
        public void printImage(ZebraImageI image, int x, int y, int width, int height, boolean insideFormat) throws ConnectionException {
            StringBuilder zpl = new StringBuilder();
            if (!insideFormat) {
                zpl.append("^XA");
            }
            zpl.append("^FO").append(x).append(',').append(y)
                    .append(image.getGraphicField(width, height))
                    .append("^FS");
            if (!insideFormat) {
                zpl.append("^XZ");
            }
            connection.write(zpl.toString().getBytes());
        }
    }
}
