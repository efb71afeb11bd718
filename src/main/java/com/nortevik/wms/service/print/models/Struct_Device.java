/*
 * Holds one printer's connection and layout settings, and getAddress returns the Wi-Fi IP or
 * Bluetooth address that matches typeConnection.
 */
package com.nortevik.wms.service.print.models;

public class Struct_Device {

    public final static String TYPE_CONNECTION_WIFI = "WIFI";
    public final static String TYPE_CONNECTION_BLUETOOTH = "BLUETOOTH";

    public String model="";
    public String bluetoothAddress="";
    public String ipWifiAddress="";

    public String typeConnection="";
    /**
     * TCP port used when typeConnection is WIFI.
     */
    public int portNumber=6101;
    /**
     * ZebraPrint centers printed images against this width.
     */
    public int widthLabel=0;
    public int positionHomeX =0;
    public int positionHomeY =0;
    public int marginLeft=0;
    public int iCPL=0;
    public float inch=0;
    public double dopByMillimeter=0;
    public double widthMillimeters=0;
    public boolean isZPL;

    public String typeLabel;

    /**
     * typeConnection must match one of the two constants exactly; any other value, including the
     * empty default, gives an empty address.
     */
    public String getAddress(){
        switch (typeConnection){
            case TYPE_CONNECTION_WIFI:return ipWifiAddress;
            case TYPE_CONNECTION_BLUETOOTH:return bluetoothAddress;
            default:
                return "";
        }
    }

    @Override
    public String toString() {
        return model;
    }
}
