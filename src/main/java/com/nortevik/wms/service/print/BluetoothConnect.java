/*
 * Wraps the device's default Bluetooth adapter to check support and enabled state, and lists
 * paired devices as Struct_Device entries marked as Bluetooth connections. The Activity passed to
 * the constructor is used to launch the enable request and to show warning dialogs.
 */
package com.nortevik.wms.service.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.service.print.models.Struct_Device;

import java.util.ArrayList;
import java.util.Set;

public class BluetoothConnect {
    Activity activity;
    BluetoothAdapter bluetoothAdapter;
    Context context;

    public BluetoothConnect(Activity act) {
        this.activity = act;
        this.context = act.getApplicationContext();
        // Returns null on hardware without Bluetooth, which isDeviceSupportBluetooth reports as
        // false.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isDeviceSupportBluetooth() {
        return bluetoothAdapter != null;
    }

    public boolean checkBluetoothEnable() {
        return (isDeviceSupportBluetooth() && bluetoothAdapter.isEnabled());
    }

    /**
     * Returns one entry per bonded device with its address and name, or an empty list. When
     * Bluetooth is off, it launches the system enable request with request code 100, whose result
     * goes to the activity's onActivityResult. When there are no paired devices, no adapter, or an
     * exception, it shows a warning dialog with the matching message.
     */
    public ArrayList<Struct_Device> getBluetoothDevices() {
        ArrayList<Struct_Device> listDevices = new ArrayList<>();
        boolean getPairedDevices = false;
        String statusMessage = "";

        try {

            if (isDeviceSupportBluetooth()) {

                if (checkBluetoothEnable()) {

                    Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                    if (bondedDevices.size() > 0) {
                        getPairedDevices = true;
                        for (BluetoothDevice itemDevice : bondedDevices) {
                            Struct_Device strDevice = new Struct_Device();
                            strDevice.bluetoothAddress = itemDevice.getAddress();
                            strDevice.model = itemDevice.getName();
                            strDevice.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH;
                            listDevices.add(strDevice);
                        }
                    } else {
                        statusMessage = "No connected devices found";
                    }

                } else {

                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(intent, 100);
                    // Set here only so the warning dialog is skipped; the returned list is still
                    // empty.
                    getPairedDevices = true;
                }

            } else {
                statusMessage = "Device doesn't support Bluetooth";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            statusMessage = "An error has occurred. Please check your Bluetooth connection";
        }

        if (!getPairedDevices) {
            AppMgr.renderNewDialogOk(this.activity, "", "", statusMessage, "WARNING").show();
        }

        return listDevices;
    }

}
