/*
 * Sends prepared label data to a Zebra printer over TCP or Bluetooth while a modal dialog shows
 * progress. startPrint shows the dialog, copies the device settings into fields and hands the rest
 * to a worker thread. On that thread, connect opens the link and gets a ZebraPrinter, sendLabel
 * checks the printer status and writes each byte array, optionally with a logo before it and a
 * signature image after it, and disconnect closes the link and dismisses the dialog. Every step
 * reports through setStatus, which updates the dialog on the UI thread and then pauses the worker.
 */
package com.nortevik.wms.service.print.zebra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.DialogPrintBinding;
import com.nortevik.wms.service.print.main.SleeperPrint;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.utils.ImageConvert;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.TcpConnection;
import com.zebra.sdk.graphics.ZebraImageFactory;
import com.zebra.sdk.graphics.ZebraImageI;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.SGD;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;
import com.zebra.sdk.printer.ZebraPrinterLinkOs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ZebraPrint {

    /**
     * Dialog indicator colors, read once from resources in the constructor.
     */
    int colorRed;
    int colorGreen;

    private final Context context;
    private final Activity activity;

    private int widthLabel;
    private Connection connection;
    private ZebraPrinter printer;
    private String address;
    private boolean isDocument = false;
    private String signature;
    private Dialog dialog;
    private int portNumber;
    private String typeConnection;

    /**
     * Pause in milliseconds after each status message, so a job with many status steps takes
     * several seconds.
     */
    int timeSleep = 500;

    public ZebraPrint(Activity activity) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

        colorGreen = this.context.getResources().getColor(R.color.mainGreenDarkNortevik);
        colorRed = this.context.getResources().getColor(R.color.mainRedNortevik);
    }

    /**
     * Has to be called on the UI thread, since showDialog creates and shows the dialog directly.
     * isLogo turns on the logo and signature images around every byte array, and the fields set
     * here hold one job's settings at a time.
     */
    public void startPrint(Struct_Device dev, ArrayList<byte[]> listByteData, boolean isLogo, String signature) {

        showDialog();

        address = dev.getAddress();
        portNumber = dev.portNumber;
        typeConnection = dev.typeConnection;
        widthLabel = dev.widthLabel;
        isDocument = isLogo;
        this.signature = signature;

        Runnable r = () -> {
            // prepare gives the worker its own Looper; quitSafely is called before loop, so loop
            // returns at once and the thread ends after doConnection.
            Looper.prepare();
            doConnection(listByteData);
            Looper.myLooper().quitSafely();
            Looper.loop();
        };
        new Thread(r).start();
    }

    /**
     * A null printer means connect failed. The dialog may already be gone by then, in which case
     * setStatus changes nothing and disconnect calls close on the connection again.
     */
    private void doConnection(ArrayList<byte[]> listByteData) {
        printer = connect(address);
        if (printer != null) {
            sendLabel(listByteData);
        } else {
            setStatus("Unknown Printer", colorRed);
            disconnect();
        }
    }

    private ZebraPrinter connect(String address) {

        setStatus(context.getString(R.string.connecting), colorGreen);
        connection = null;

        // Any typeConnection other than the two constants ends here without creating a connection.
        switch (typeConnection) {
            case Struct_Device.TYPE_CONNECTION_WIFI:
                connection = new TcpConnection(address, portNumber);
                break;
            case Struct_Device.TYPE_CONNECTION_BLUETOOTH:
                connection = new BluetoothConnection(address);
                break;
            default:
                setStatus(context.getString(R.string.failedConnection), colorRed);
                SleeperPrint.sleep(1000);
                disconnect();
                return null;
        }

        try {
            connection.open();
            setStatus(context.getString(R.string.connected), colorGreen);
        } catch (ConnectionException e) {
            // After a failed open, the isConnected check below is false, so null is returned and
            // doConnection reports it.
            setStatus(context.getString(R.string.failedConnection), colorRed);
            SleeperPrint.sleep(1000);
            disconnect();
        }

        ZebraPrinter printer = null;
        if (connection.isConnected()) {
            try {
                printer = ZebraPrinterFactory.getInstance(connection);
                setStatus(context.getString(R.string.determiningPrinterLanguage), colorGreen);
                // The reported languages are only shown; the switch to ZPL happens in sendLabel.
                String pl = SGD.GET("device.languages", connection);
                setStatus("Printer Language " + pl, colorGreen);
            } catch (ConnectionException | ZebraPrinterLanguageUnknownException e) {
                printer = null;
                setStatus(context.getString(R.string.unknownPrinterLanguage), colorRed);
                SleeperPrint.sleep(1000);
                disconnect();
            }
        }

        return printer;
    }

    /**
     * Runs on every path out of a job, so the dialog is dismissed whether printing worked or not;
     * the connection field stays assigned after close.
     */
    private void disconnect() {
        try {
            setStatus(context.getString(R.string.disconnecting), colorRed);
            if (connection != null) {
                connection.close();
            }
            setStatus(context.getString(R.string.notConnected), colorRed);
        } catch (ConnectionException e) {
            setStatus(context.getString(R.string.failedConnection), colorRed);
        } finally {
            hideDialog();
        }
    }

    private void setStatus(final String statusMessage, final int color) {

        Log.d("Printer", String.format(Locale.getDefault(), "statusMessage: %s ", statusMessage));

        // The dialog is read when the update runs, so a dialog dismissed in the meantime is
        // skipped.
        activity.runOnUiThread(() -> {
            final Dialog current = dialog;
            if (current != null) {
                TextView txtMessage = current.findViewById(R.id.status);
                txtMessage.setText(statusMessage);
                LinearProgressIndicator progBar = current.findViewById(R.id.progressBar);
                progBar.setIndicatorColor(color);
            }
        });

        // The sleep runs on the calling thread, normally the worker, and keeps each message on
        // screen for timeSleep ms.
        SleeperPrint.sleep(timeSleep);
    }

    private void sendLabel(ArrayList<byte[]> listByteData) {

        try {

            // Uses the Link-OS status when the printer supports it, otherwise the basic status.
            ZebraPrinterLinkOs linkOsPrinter = ZebraPrinterFactory.createLinkOsPrinter(printer);

            PrinterStatus printerStatus = (linkOsPrinter != null) ? linkOsPrinter.getCurrentStatus() : printer.getCurrentStatus();

            boolean isReadyPrint = true;
            // Only an open head or missing media stop printing; paused, head temperature, buffer,
            // ribbon and any other states are reported, and the data is still sent.
            if (!printerStatus.isReadyToPrint) {
                if (printerStatus.isHeadOpen) {
                    isReadyPrint = false;
                    setStatus(context.getString(R.string.printerHeadOpen), colorRed);
                } else if (printerStatus.isPaused) {
                    setStatus(context.getString(R.string.printerIsPaused), Color.GRAY);
                } else if (printerStatus.isPaperOut) {
                    isReadyPrint = false;
                    setStatus(context.getString(R.string.printerMediaOut), colorRed);
                } else if (printerStatus.isHeadCold) {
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
            } else {
                setStatus("Printer is Ready", colorGreen);
            }

            if (isReadyPrint) {
                PrinterLanguage printerLanguage = printer.getPrinterControlLanguage();
                // Switches the printer to ZPL before any data is written.
                SGD.SET("device.languages", "zpl", connection);
                String printerLanguageName = "Printer Language Name: " + printerLanguage.name();
                setStatus(printerLanguageName, colorGreen);

                // Written once per connection, ahead of all label data.
                connection.write("! U1 JOURNAL\r\n! U1 SETFF 50 2\r\n".getBytes());

                int i = 0;
                int count = listByteData.size();
                if (count > 0) {
                    for (; i < count; i++) {

                        //PRINT LOGO
                        if (isDocument) {
                            // With isDocument each byte array is framed as logo, data, signature,
                            // so two arrays print as logo, data 1, signature, logo, data 2,
                            // signature. The logo is skipped when printerLogo.jpg is missing from
                            // AppMgr.catalogPath.
                            File imgFile = new File(AppMgr.catalogPath, "printerLogo.jpg");
                            if (imgFile.exists()) {
                                Bitmap logo = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                sendImage(logo, "/zebraLogo.PNG", false, 0);
                            }
                        }

                        byte[] dataByte = listByteData.get(i);

                        connection.write(dataByte);

                        //PRINT SIGNATURE
                        if (isDocument) {
                            if (signature != null && !signature.isEmpty()) {
                                // The signature string is turned into a bitmap and printed
                                // resized, with 50 dots of space below it.
                                Bitmap bitmapSignature = ImageConvert.convert(signature);
                                sendImage(bitmapSignature, "/zebraSignature.PNG", true, 50);
                            }
                        }
                    }
                }

                setStatus(context.getString(R.string.sendingData), colorGreen);
            }
            // Waits 1.5 s after the last write before the finally block closes the link.
            SleeperPrint.sleep(1500);

            if (connection instanceof BluetoothConnection) {
                String friendlyName = ((BluetoothConnection) connection).getFriendlyName();
                setStatus(friendlyName, colorGreen);
                SleeperPrint.sleep(500);
            }

        } catch (ConnectionException e) {
            // A connection error during sending shows its message, and the finally block still
            // disconnects.
            setStatus(e.getMessage(), colorRed);
        } finally {
            disconnect();
        }
    }

    /**
     * Saves the bitmap as a PNG, loads it as a Zebra image, sends a format that sets the label
     * length to the image height plus marginBottom, then prints the image centered horizontally.
     * Failures are only logged, so sendLabel goes on with the next data.
     */
    private void sendImage(Bitmap sourceBitmap, String fileName, boolean isResize, int marginBottom) {
        try {

            ZebraImageI zebraImage;

            if (isResize) {
                // Scales the image to fit within 400 by 200 while keeping its aspect ratio.
                Bitmap resizeBitmap = ImageConvert.resizeKeepAspect(sourceBitmap, 400, 200);
                String pathImage = saveImagePrintLogo(resizeBitmap, fileName);
                zebraImage = ZebraImageFactory.getImage(pathImage);
            } else {
                String pathImage = saveImagePrintLogo(sourceBitmap, fileName);
                zebraImage = ZebraImageFactory.getImage(pathImage);
            }

            String configuration = String.format(Locale.getDefault(), "^XA^MNN^POI^LL%d^LH 10,10^ADN,18,10^FD^FS^LH0,0^XZ", zebraImage.getHeight() + marginBottom);
            // Centers the image: widthLabel 576 and an image width of 400 give x 88; an image
            // wider than widthLabel gives a negative x.
            int x = (widthLabel - zebraImage.getWidth()) / 2;
            printer.sendCommand(configuration);
            // Passing -1 for width and height keeps the image's own size.
            printer.printImage(zebraImage, x, 0, -1, -1, false);
        } catch (IOException | ConnectionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the bitmap onto a white background so transparent pixels print as white, writes it
     * to the app's external files directory and returns the path. The source bitmap is recycled,
     * so the caller must not use it afterwards. fileName has to start with a slash, because the
     * returned path is built by plain concatenation.
     */
    public String saveImagePrintLogo(Bitmap bitmap, String fileName) {
        // Create a new Bitmap with the same dimensions as the original, but with a white background
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        newBitmap.eraseColor(Color.WHITE); // Fill with white color
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        bitmap.recycle();

        FileOutputStream fos;

        String pathImage = this.context.getExternalFilesDir(null).getAbsolutePath();

        try {
            File f = new File(pathImage, fileName);
            fos = new FileOutputStream(f);
            // PNG is lossless, so the quality argument 0 does not lower the output quality.
            newBitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            // A write failure is only logged, and the path is still returned.
            e.printStackTrace();
        }

        return pathImage + fileName;
    }

    private void showDialog() {
        // Dismisses any dialog left over from an earlier job before building a new one.
        hideDialog();
        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DialogPrintBinding view = DialogPrintBinding.inflate(inflater, null, false);
        TextView textView = view.status;
        textView.setText(this.context.getText(R.string.loading));
        dialog.setContentView(view.getRoot());
        // The user cannot close the dialog; only hideDialog removes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void hideDialog() {
        // The field is cleared only when the dialog was showing, so a dialog that is not showing
        // stays referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
