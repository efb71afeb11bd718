// Stand-in for the Zebra Link-OS SDK interface com.zebra.sdk.comm.Connection, written from the app's
// calls: a link to one printer that is opened, written to and closed.
package com.zebra.sdk.comm;

public interface Connection {

    void open() throws ConnectionException;

    void close() throws ConnectionException;

    boolean isConnected();

    void write(byte[] data) throws ConnectionException;
}
