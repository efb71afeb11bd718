/*
 * Sends a list of raw label byte buffers to a Zebra printer over Bluetooth or TCP, showing
 * progress in a modal dialog on the calling activity. startPrint records the target, opens the
 * dialog and runs doConnection on a new thread. On that thread, connect opens the link and builds
 * a ZebraPrinter, sendLabel checks printer status and writes the buffers, and disconnect closes
 * the link and hides the dialog. The connection, printer and dialog fields are shared between the
 * UI thread and that worker, so they hold state for one job at a time. Each setStatus call blocks
 * its caller for a second, so even a successful job takes several seconds.
 */
package com.nortevik.wms.service.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortevik.wms.R;
import com.nortevik.wms.databinding.DialogPrintBinding;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.TcpConnection;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.SGD;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;
import com.zebra.sdk.printer.ZebraPrinterLinkOs;

import java.util.ArrayList;
import java.util.Locale;

public class ZebraPrint {

        /**
         * Opened by connect, written by sendLabel and closed by disconnect, all on the worker
         * thread.
         */
        private Connection connection;
        Activity activity;
        Context context;
        /**
         * Set by doConnection from connect's result; sendLabel reads it for status and the control
         * language.
         */
        private ZebraPrinter printer;
        /**
         * connect accepts only "BLUETOOTH" and "WIFI"; any other value fails the job before
         * anything is opened.
         */
        String typeConnection;
        String address;
        /**
         * Used only for the TCP ("WIFI") connection.
         */
        int portNumber;
        /**
         * Non-null from showDialog until hideDialog dismisses it; setStatus skips its UI update
         * once this is null.
         */
        Dialog dialog;
        DialogPrintBinding modal;


        /**
         * The application context is used for string lookups from the worker thread, and the
         * activity for dialog and UI-thread work.
         */
        public ZebraPrint(Activity _activity) {
                activity = _activity;
            context = _activity.getApplicationContext();
        }

        /**
         * showDialog creates and shows a Dialog on the calling thread, so this must be called from
         * the UI thread.
         */
        public void startPrint(String dir, int port, String type, ArrayList<byte[]> ZPL) {
                showDialog();

                address = dir;
                portNumber = port;
                typeConnection = type;

                Thread tPriner = new Thread(() -> {
                        Looper.prepare();
                        doConnection(ZPL);
                        // Quitting before loop() makes loop() return at once, so the thread ends
                        // right after doConnection.
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                }); tPriner.start();
        }

        public ZebraPrinter connect(String address) {
            setStatus(context.getString(R.string.connecting) , Color.GRAY);
            // Reset so that the default branch returns with no connection left from an earlier
            // job.
            connection = null;

            switch (typeConnection) {
                case  "BLUETOOTH":
                        connection = new BluetoothConnection(address);
                        break;
                case  "WIFI":
                        connection = new TcpConnection(address, portNumber);
                        break;
                default:
                        setStatus(context.getString(R.string.failedConnection) , Color.RED);
                        SleeperPrint.sleep(1000);
                        disconnect();
                        // On null, doConnection reports "Unknown Printer" and calls disconnect a
                        // second time, which only updates status and hides the dialog.
                        return null;
            }

            try {
                connection.open();
                setStatus(context.getString(R.string.connected) , Color.GREEN);
            } catch (ConnectionException e) {
                setStatus(context.getString(R.string.failedConnection) , Color.RED);
                SleeperPrint.sleep(1000);
                disconnect();
            }

            ZebraPrinter printer = null;
            if (connection.isConnected()) {
                try {
                    ZebraPrinter instance = ZebraPrinterFactory.getInstance(connection);
                    setStatus(context.getString(R.string.determiningPrinterLanguage) , Color.GREEN);
                    // The language is read only to display it; the printer instance comes from the
                    // factory call above.
                    String pl = SGD.GET("device.languages", connection);
                    setStatus("Printer Language " + pl, Color.GREEN);
                    printer = instance;

                } catch (ConnectionException | ZebraPrinterLanguageUnknownException e) {
                    setStatus(context.getString(R.string.unknownPrinterLanguage) , Color.RED);
                    SleeperPrint.sleep(1000);
                    disconnect();
                }
            }

            // A null result means a failure path has already called disconnect.
            return printer;
        }

        /**
         * Can run more than once per job; with a null connection it only posts status and hides
         * the dialog.
         */
        public void disconnect() {
            try {
                setStatus(context.getString(R.string.disconnecting) , Color.RED);
                if (connection != null) {
                    connection.close();
                }
                setStatus(context.getString(R.string.notConnected) , Color.RED);
            } catch (ConnectionException e) {
                setStatus(context.getString(R.string.failedConnection) , Color.RED);
            } finally {
                hideDialog();
            }
        }

    @SuppressLint("DefaultLocale")
    private void setStatus(final String statusMessage, final int color) {
        Log.d("PRINT NORTEVIK", String.format(Locale.getDefault(), "statusMessage: %s ", statusMessage));

        activity.runOnUiThread(() -> {
            // Copied to a local so that a concurrent hideDialog cannot null the field between the
            // check and the view lookups.
            final Dialog current = dialog;
            if (current != null){
                TextView status = current.findViewById(R.id.status);
                status.setText(statusMessage);

                final ProgressBar progressBar = current.findViewById(R.id.progressBar);
                Drawable d = progressBar.getIndeterminateDrawable();
                d.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }

        });
        // Runs on the caller's thread, which keeps each message visible for at least a second.
        SleeperPrint.sleep(1000);
    }

    private void sendLabel(ArrayList<byte[]> ZPL) {
        try {
            // The factory returns null for printers without Link-OS, and the basic printer's
            // status is used instead.
            ZebraPrinterLinkOs linkOsPrinter = ZebraPrinterFactory.createLinkOsPrinter(printer);

            PrinterStatus printerStatus = (linkOsPrinter != null) ? linkOsPrinter.getCurrentStatus() : printer.getCurrentStatus();

            // Only an open head or missing media stops the print job
            boolean canPrint = true;
            // The first matching flag wins. For example, a printer that is both paused and out of
            // paper takes the paused branch and still prints.
            if (printerStatus.isReadyToPrint) {
                setStatus("Printer is Ready", Color.GREEN);
            } else if (printerStatus.isHeadOpen) {
                setStatus(context.getString(R.string.printerHeadOpen), Color.RED);
                canPrint = false;
            } else if (printerStatus.isPaused) {
                setStatus(context.getString(R.string.printerIsPaused), Color.GRAY);
            } else if (printerStatus.isPaperOut) {
                setStatus(context.getString(R.string.printerMediaOut), Color.RED);
                canPrint = false;
            } else {
                if (printerStatus.isHeadCold) {
                    setStatus("Printer Head Cold", Color.GRAY);
                } else if (printerStatus.isHeadTooHot) {
                    setStatus("Printer Head Too Hot", Color.GRAY);
                } else if (printerStatus.isPartialFormatInProgress) {
                    setStatus("Printer Partial Format In Progress", Color.GRAY);
                } else if (printerStatus.isReceiveBufferFull) {
                    setStatus("Printer Receive Buffer Full", Color.GRAY);
                } else if (printerStatus.isRibbonOut) {
                    setStatus("Printer Ribbon Out", Color.GRAY);
                } else {
                    setStatus("Unknown Status", Color.GRAY);
                }
            }

            if (canPrint) {
                printer.getPrinterControlLanguage();

                // Switches the printer to ZPL before anything is written. The two command lines
                // below are then sent ahead of the label data on the same connection.
                SGD.SET("device.languages", "zpl", connection);
                String setFF = "! U1 JOURNAL\r\n" +"! U1 SETFF 50 2\r\n";
                connection.write(setFF.getBytes());

                int iTm = ZPL.size();

                // An empty list sends only the setup commands, yet still reports sending data.
                if(iTm > 0){
                    for (int i = 0; i < iTm; i++) {
                        byte[] data = ZPL.get(i);
                        connection.write(data);
                    }
                }
                setStatus(context.getString(R.string.sendingData) , Color.GREEN);
            }

            SleeperPrint.sleep(1500);
            // Only Bluetooth connections expose a friendly name to show before closing.
            if (connection instanceof BluetoothConnection) {
                String friendlyName = ((BluetoothConnection) connection).getFriendlyName();
                setStatus(friendlyName, Color.GREEN);
                SleeperPrint.sleep(500);
            }
        } catch (ConnectionException e) {
            // The exception message is shown as the status. The finally block then closes the
            // connection and hides the dialog on every path.
            setStatus(e.getMessage(), Color.RED);
        } finally {
            disconnect();
        }
    }

    /**
     * Blocks for the whole job, so callers other than startPrint's worker thread must keep it off
     * the UI thread.
     */
    public void doConnection(ArrayList<byte[]> ZPL) {
        printer = connect(address);
        if (printer != null) {
            sendLabel(ZPL);
        } else {
            setStatus("Unknown Printer", Color.RED);
            disconnect();
        }
    }

    public void showDialog() {
        // Drops any dialog still showing, so only one is on screen.
        hideDialog();
        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // setStatus later finds this layout's status view through R.id.status.
        modal = DialogPrintBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, false);
        modal.status.setText(context.getText(R.string.loading));
        dialog.setContentView(modal.getRoot());
        dialog.show();
    }

    public void hideDialog() {
        if (dialog!=null) {
            // A dialog that is no longer showing keeps its reference, so setStatus can still
            // update it.
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
