/*
 * Receives hardware scan results as broadcast intents and passes each decoded string to one
 * BarcodeResult callback; it also configures the scanner profile so scans arrive that way.
 * setupScannerProfile creates the profile, links it to a fixed list of app packages, then sends
 * one plugin config per output type. The INTENT plugin's action has to match the action the
 * receiver filters on. Callers pair registerReceiverZebraScanner and
 * unregisterReceiverZebraScanner with the same Context. Both act only when AppMgr's CurrentScanner
 * is 2.
 */
package com.nortevik.wms.service.barcode.barcodeBroadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.nortevik.wms.MainLogic.AppMgr;

public class BarcodeBroadcast {
    /**
     * Set by a successful register and cleared by unregister. While it is null, scans are dropped
     * and unregister does nothing.
     */
    BarcodeResult barcodeResult = null;

    /**
     * There is one receiver instance per BarcodeBroadcast, so register and unregister must go
     * through the same object.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Matches the intent_action that setupScannerPluginConfig writes for the INTENT
            // plugin; any other action is ignored.
            if (action.equals("nortevik.scan")) {
                try {
                    String barcodeScanResult = intent.getStringExtra("com.symbol.datawedge.data_string");

                    // Drops the scan when no callback is registered or the intent has no data
                    // string.
                    if (barcodeResult != null && barcodeScanResult != null) {
                        System.out.println("ZEBRA SCAN " + barcodeScanResult);
                        barcodeResult.getBarcodeBroadcast(barcodeScanResult);
                    }

                } catch (Exception ex) {

                }

            }
        }
    };

    /**
     * Does nothing unless CurrentScanner is 2. In that case it stores the callback and registers
     * for the scan action with the default category.
     */
    public void registerReceiverZebraScanner(Context context, BarcodeResult barcodeResultObr) {

        if (AppMgr.CommAppMgr().CurrentScanner == 2) {

            barcodeResult = barcodeResultObr;

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            intentFilter.addAction("nortevik.scan");

            context.registerReceiver(myBroadcastReceiver,intentFilter);
        }
    }

    public void unregisterReceiverZebraScanner(Context context) {

        // This check stops a second unregister, or one without a register, from calling
        // unregisterReceiver on a receiver that is not registered, which Android rejects with
        // IllegalArgumentException.
        if (barcodeResult != null) {

            if (AppMgr.CommAppMgr().CurrentScanner == 2) {

                context.unregisterReceiver(myBroadcastReceiver);
                barcodeResult = null;
            }
        }
    }

    /**
     * Sends a create-if-missing config for the profile that covers every activity ("*") of each
     * listed package. It then configures the INTENT, DECODERS and KEYSTROKE plugins in that order,
     * each in a separate broadcast. No reply is read, so success is not confirmed here.
     */
    public void setupScannerProfile(Activity activity) {
        Bundle b;
        String[] packageNames = new String[]{"com.nortevik.wms.tracking", "com.nortevik.wms",
                "com.nortevik.delivery", "com.nortevik.sales", "com.nortevik.saleslite", "com.viasql.classic"};

        b = new Bundle();
        b.putString("PROFILE_NAME", "ProfileNortevik");
        b.putString("PROFILE_ENABLED", "true"); // Seems these are all strings
        b.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");

        // Here we build the AppList with an array of all packageNames
        Bundle[] appBunBundleArray = new Bundle[packageNames.length];

        for (int i = 0; i < packageNames.length; i++) {
            Bundle app1 = new Bundle();
            app1.putString("PACKAGE_NAME", packageNames[i]);
            app1.putStringArray("ACTIVITY_LIST", new String[]{"*"});
            appBunBundleArray[i] = app1;
        }

        // Lets set the big bundle, with multiple apps
        b.putParcelableArray("APP_LIST", appBunBundleArray);

        Intent i = new Intent();
        i.setAction("com.symbol.datawedge.api.ACTION");
        i.putExtra("com.symbol.datawedge.api.SET_CONFIG", b);
        activity.sendBroadcast(i);

        // Bind any plugins we changed above.
        setupScannerPluginConfig(activity, "INTENT");
        setupScannerPluginConfig(activity, "DECODERS");
        setupScannerPluginConfig(activity, "KEYSTROKE");
    }

    /**
     * Builds a profile config with one plugin's settings. An unrecognised plugin name reaches
     * default and returns without sending anything.
     */
    public void setupScannerPluginConfig(Activity activity, String plugin) {
        // Datawedge plugins
        // KEYSTROKE OUTPUT
        // INTENT OUTPUT
        // DATA CAPTURE
        // BARCODE INPUT
        // IMAGE
        // VOICE

        Bundle b = new Bundle();
        b.putString("PROFILE_NAME", "ProfileNortevik");
        b.putString("PROFILE_ENABLED", "true"); // Seems these are all strings
        b.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
        Bundle bMain = new Bundle();

        Bundle bParams = new Bundle();


        switch (plugin)
        {
            case "INTENT":
                bMain.putString("PLUGIN_NAME", "INTENT");
                bMain.putString("RESET_CONFIG", "true");
                bParams.putString("intent_output_enabled", "true");
                bParams.putString("intent_action", "nortevik.scan");
                bParams.putString("intent_category", "");
                bParams.putInt("intent_delivery", 2);
                bMain.putBundle("PARAM_LIST", bParams);
                break;

            case "DECODERS":
                bMain.putString("PLUGIN_NAME", "BARCODE");
                bMain.putString("RESET_CONFIG", "true");

                String[] code = { "decoder_code11", "decoder_code128_enable_plain", "decoder_i2of5" };

                bParams.putString("scanner_selection", "auto");
                bParams.putString("scanner_input_enabled", "true");

                // The bound 3 equals the length of code, so each listed decoder is enabled.
                for (int i = 0; i< 3; i++) {
                    bParams.putString(code[i], "true");
                }

                bMain.putBundle("PARAM_LIST",bParams);
                break;

            case "KEYSTROKE":
                bMain.putString("PLUGIN_NAME", "KEYSTROKE");
                bMain.putString("RESET_CONFIG", "true");
                // With keystroke output off, scans arrive only through the intent and are not also
                // typed into the focused view.
                bParams.putString("keystroke_output_enabled", "false");


                bMain.putBundle("PARAM_LIST",bParams);
                break;
            default:
                return;

        }

        b.putBundle("PLUGIN_CONFIG",bMain);

        Intent i = new Intent();
        i.setAction("com.symbol.datawedge.api.ACTION");
        i.putExtra("com.symbol.datawedge.api.SET_CONFIG", b);
        activity.sendBroadcast(i);

    }



}
