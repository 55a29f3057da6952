package com.ixtefen.android.gpns.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixtefen.android.gpns.BaseService;
import com.ixtefen.android.gpns.bus.MessageListener;
import com.ixtefen.android.gpns.bus.event.Message;
import com.ixtefen.android.gpns.net.CallbackHandler;
import com.ixtefen.android.gpns.net.CallbackListener;
import com.ixtefen.android.gpns.net.ConnectionFactory;
import com.ixtefen.android.gpns.net.PacketReader;
import com.ixtefen.android.gpns.net.PacketReaderTask;
import com.ixtefen.android.gpns.net.PacketRegistry;
import com.ixtefen.android.gpns.net.error.ConnectFailedException;
import com.ixtefen.android.gpns.net.error.SendException;
import com.ixtefen.android.gpns.net.socket.Packet;
import com.ixtefen.android.gpns.net.socket.TcpSocket;
import com.ixtefen.android.gpns.prefs.ConnectionInfo;
import com.ixtefen.android.gpns.prefs.PrefStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the push service's one connection (ConnectionFactory's types: 2 the region server, 0 the
 * regional authentication server, 1 the notification server). It starts at the furthest server the
 * stored state allows; the handlers move it on through the service's bus
 * (CONNECT_AUTHENTICATION_SERVER, CONNECT_NOTIFICATION_SERVER) and hand it the packets to send
 * (ACK_PUSH_MSG). Packets read go to PacketRegistry on the main thread. A connection that fails or
 * closes is opened again after a pause: a failed one a step back (1 to 0, 0 to 2).
 */
public final class PushLogic implements CallbackListener {
    private static final long RECONNECT_DELAY_MS = 30000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CallbackHandler callback = new CallbackHandler(Looper.getMainLooper(), this);
    private ExecutorService worker;
    private volatile TcpSocket socket;
    private volatile int connectionType;
    private Thread reader;
    private boolean running;

    public PushLogic(Context context) {
    }

    public final void start() {
        if (running) {
            return;
        }
        running = true;
        worker = Executors.newSingleThreadExecutor();
        BaseService.getSettings().subscribe("CONNECT_AUTHENTICATION_SERVER", new MessageListener() {
            @Override
            public void onMessage(Message message) {
                connect(0);
            }
        });
        BaseService.getSettings().subscribe("CONNECT_NOTIFICATION_SERVER", new MessageListener() {
            @Override
            public void onMessage(Message message) {
                connect(1);
            }
        });
        BaseService.getSettings().subscribe("ACK_PUSH_MSG", new MessageListener() {
            @Override
            public void onMessage(Message message) {
                send((Packet) message.payload);
            }
        });
        connect(firstConnectionType());
    }

    public final void stop() {
        if (!running) {
            return;
        }
        running = false;
        mainHandler.removeCallbacksAndMessages(null);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
        worker.shutdown();
    }

    /**
     * 1 once a connection id and its server are stored, 0 once the region is known, else 2.
     */
    static int firstConnectionType() {
        if (ConnectionInfo.getConnectionId() != -1L
                && !TextUtils.isEmpty(PrefStore.getInstance().getString(ConnectionInfo.CONNECTION_ADDRESS, ""))) {
            return 1;
        }
        if (PrefStore.getInstance().getLong(ConnectionInfo.LAST_REGION_REFRESH_TIME, 0L) != 0L) {
            return 0;
        }
        return 2;
    }

    private void connect(final int type) {
        if (!running) {
            return;
        }
        connectionType = type;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                close();
                TcpSocket connection = ConnectionFactory.create(type);
                try {
                    connection.connect();
                } catch (ConnectFailedException e) {
                    reconnectLater(type == 1 ? 0 : 2);
                    return;
                }
                socket = connection;
                reader = new Thread(new PacketReaderTask(type, new PacketReader(connection.getInputStream()), callback));
                reader.start();
            }
        });
    }

    private void send(final Packet packet) {
        if (!running) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                TcpSocket connection = socket;
                if (connection == null || connection.isClosed()) {
                    return;
                }
                byte[] bytes = packet.toBytes();
                try {
                    connection.send(bytes, 0, bytes.length);
                } catch (SendException e) {
                    // The socket closed itself; its reader reports the close.
                }
            }
        });
    }

    private void close() {
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
        if (socket != null) {
            socket.close();
        }
    }

    private void reconnectLater(final int type) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connect(type);
            }
        }, RECONNECT_DELAY_MS);
    }

    @Override
    public final void onPacket(Packet packet) {
        PacketRegistry.dispatch(packet);
    }

    /**
     * A connection closed: the current one is opened again; one already replaced is let go.
     */
    @Override
    public final void onStatus(int type) {
        TcpSocket connection = socket;
        if (running && type == connectionType && (connection == null || connection.isClosed())) {
            reconnectLater(type);
        }
    }
}
