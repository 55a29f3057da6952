/*
 * Owns one TCP socket on a dedicated looper thread, where NetworkHandler messages arrive as calls
 * to onConnected, onPacket and onDisconnected. onConnected opens the socket if needed, starts a
 * read loop on a single-thread executor and passes the session id to a dispatcher built on this
 * thread's looper, or reports a status code if the connect fails. Writes go straight to the socket
 * from the looper thread; a write that fails, or finds the socket closed, is reported through the
 * dispatcher's onPacketSent. shutdown stops the executor and quits the looper, after which the
 * handler's messages are no longer processed.
 */
package com.renvemex.network.handler;

import android.os.HandlerThread;
import android.os.Looper;

import com.renvemex.network.error.ConnectFailedException;
import com.renvemex.network.error.SendException;
import com.renvemex.network.transport.ConnectionListener;
import com.renvemex.network.transport.MainThreadDispatcher;
import com.renvemex.network.transport.Packet;
import com.renvemex.network.transport.PacketEventHandler;
import com.renvemex.network.transport.PacketReader;
import com.renvemex.network.transport.PacketSender;
import com.renvemex.network.transport.ReadLoop;
import com.renvemex.network.transport.TcpSocket;

import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class NetworkThread extends HandlerThread implements ConnectionListener {
    private final PacketEventHandler listener;

    private TcpSocket request;
    private MainThreadDispatcher responder;
    private NetworkHandler handler;
    /**
     * A single thread, so at most one read loop runs at a time.
     */
    private final ExecutorService executor;


    public NetworkThread(TcpSocket session, PacketEventHandler response) {
        super("NETWORK_THREAD");
        this.request = session;
        this.listener = response;
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected final void onLooperPrepared() {
        super.onLooperPrepared();
        // onLooperPrepared runs before the looper handles any message, so responder is set before
        // onConnected can be called.
        responder = new MainThreadDispatcher(getLooper(), listener);
    }

    @Override
    public final void onConnected() {
        if (request.isConnected()) {
            // request is already connected, we need to let responder know
            // about the connection
            responder.onHello(request.getSessionId());
        } else {
            try {
                request.connect();

                boolean submitted = false;
                // Once shutdown has run, no new read loop is started.
                if (!executor.isShutdown() && !executor.isTerminated()) {
                    PacketReader reader = new PacketReader(request.getInput());
                    // The read loop reports to the listener directly, not through the dispatcher.
                    ReadLoop readLoop = new ReadLoop(request, reader, listener);
                    executor.submit(readLoop);
                    submitted = true;
                }

                if (submitted) {
                    responder.onHello(request.getSessionId());
                } else {
                    // The freshly opened socket is closed and neither hello nor status is sent.
                    request.close();
                }
            } catch (ConnectFailedException ex) {
                int errorCode;
                // Status 1 means an unknown host, 2 any other connect failure, and 3 that the
                // executor refused the read loop.
                if (ex.getCause() instanceof UnknownHostException) {
                    errorCode = 1;
                } else {
                    errorCode = 2;
                }

                responder.onStatus(errorCode);
            } catch (RejectedExecutionException ex) {
                // cannot submit, the executor is perhaps shut down
                responder.onStatus(3);
            }
        }
    }

    @Override
    public final void onPacket(Packet p) {
        try {
            if (request.isConnected()) {
                // The write happens on the looper thread, so a slow socket delays the other queued
                // messages.
                request.write(p.toBytes());
            } else {
                responder.onPacketSent(p);
            }
        } catch (SendException ex) {
            // not much we can do
            responder.onPacketSent(p);
            return;
        }
    }

    public final PacketSender getHandler() {
        // getLooper waits for the looper to be ready and returns null if the thread is not
        // running; in that case no handler is made and null is returned.
        Looper l = getLooper();
        if (handler == null && l != null) {
            // Made once and reused, so every caller posts to the same queue.
            handler = new NetworkHandler(l, this);
        }
        return handler;
    }

    @Override
    public final void onDisconnected() {
        request.close();
    }

    public final void shutdown() {
        // shutdownNow interrupts the read loop's thread, and quit stops the looper, dropping any
        // messages still queued.
        executor.shutdownNow();
        quit();
    }

}
