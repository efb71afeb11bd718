// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.comm.TcpConnection, written from the app's
// calls: a plain socket to the printer's host and port (9100 on a Zebra printer), so whatever listens
// there receives the label bytes.
package com.zebra.sdk.comm;

import java.io.IOException;
import java.net.Socket;

public class TcpConnection implements Connection {

    private final String address;
    private final int port;
    private Socket socket;

    public TcpConnection(String address, int port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public void open() throws ConnectionException {
        try {
            socket = new Socket(address, port);
        } catch (IOException e) {
            throw new ConnectionException("Could not connect to " + address + ":" + port + ": " + e.getMessage());
        }
    }

    @Override
    public void close() throws ConnectionException {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            throw new ConnectionException("Could not close " + address + ":" + port + ": " + e.getMessage());
        }
    }

    @Override
    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        if (!isConnected()) {
            throw new ConnectionException("The connection to " + address + ":" + port + " is not open");
        }
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            throw new ConnectionException("Could not write to " + address + ":" + port + ": " + e.getMessage());
        }
    }
}
