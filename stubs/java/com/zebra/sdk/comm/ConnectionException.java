// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.comm.ConnectionException, written from the
// app's calls: the checked error of every connection and printer call.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }
}
