// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.comm.BluetoothConnection, written from the
// app's calls. The stand-in has no Bluetooth transport, so it never finds a printer: open() fails.
package com.zebra.sdk.comm;

public class BluetoothConnection implements Connection {

    private final String macAddress;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public void open() throws ConnectionException {
        throw new ConnectionException("No Bluetooth printer found at " + macAddress
                + ": the Zebra SDK stand-in has no Bluetooth support");
    }

    @Override
    public void close() {
        // Never opened, so nothing to release.
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        throw new ConnectionException("The Bluetooth connection to " + macAddress + " is not open");
    }

    /** The real SDK reads the name from the printer when the connection opens; this one never opens. */
    public String getFriendlyName() {
        return null;
    }
}
