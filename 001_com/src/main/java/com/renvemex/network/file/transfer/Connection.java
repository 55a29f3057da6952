package com.renvemex.network.file.transfer;

import com.renvemex.network.handler.NetworkThread;
import com.renvemex.network.transport.Packet;
import com.renvemex.network.transport.PacketEventHandler;
import com.renvemex.network.transport.PacketSender;
import com.renvemex.network.transport.TcpSocket;

/**
 * Wraps one socket and its network thread. Events are forwarded to the current listener, or
 * dropped while there is none.
 */
public final class Connection implements PacketEventHandler {
    private TcpSocket info;
    private PacketEventHandler listener;
    private NetworkThread thread;
    private boolean persistent;

    public Connection(String address, int port) {
        // create an instance of connection. currently it isn't active yet
        info = new TcpSocket(address, port);
        // persistent stays true until release, and after that any status tears the thread down.
        persistent = true;
    }

    public final boolean isConnected() {
        return (info != null && info.isConnected());
    }

    protected final boolean matches(String ip, int port) {
        return info.matches(ip, port);
    }

    public final PacketSender connect(PacketEventHandler listener) {
        if (thread == null) {
            // the thread is created on the first connect only,
            // later calls reuse it
            thread = new NetworkThread(info, this);
            thread.start();
        }

        // when connect is called, rebind the listener
        this.listener = listener;
        // This may be null if the thread's looper is not ready yet.
        return thread.getHandler();
    }

    protected final void clearListener() {
        // when uploader/downloader finishes, it let the connection knows and
        // connection can safely removes the listener
        listener = null;
    }

    protected final boolean hasListener() {
        return (listener != null);
    }

    /*  packet event  */
    @Override
    public void onValue(int userId, int requestId) {
        if (listener != null) {
            listener.onValue(userId, requestId);
        }
    }

    @Override
    public void onPacketSent(Packet packet) {
        if (listener != null) {
            listener.onPacketSent(packet);
        }
    }

    @Override
    public void onPacketReceived(Packet packet) {
        if (listener != null) {
            listener.onPacketReceived(packet);
        }
    }

    @Override
    public void onStatus(int status) {
        if (listener != null) {
            listener.onStatus(status);
        }

        if (!persistent) {
            // Once released, the first status stops the thread and drops the socket, and
            // isConnected then returns false.
            thread.interrupt();
            thread.shutdown();
            info = null;
        }
    }

    @Override
    public void onHello(int userId) {
        if (listener != null) {
            listener.onHello(userId);
        }
    }

    protected final void release() {
        // Releasing a second time does nothing.
        if (!persistent) {
            // already released before, skip
            return;
        }

        persistent = false;

        if (thread != null) {
            // A connected socket is paused, which closes it, instead of stopping the thread.
            if (!info.isConnected()) {
                thread.interrupt();
                thread.shutdown();
            } else {
                // still connected: pause the connection instead of
                // shutting down the thread
                if (thread != null) {
                    thread.getHandler().pause();
                }
            }
        }
    }
}
