/*
 * Runs one download at a time over a pooled Connection. start binds this object as the
 * connection's listener and starts the sender; onHello then sends the image request, a type 3
 * reply delivers the bytes and a type 2 reply reports an error code. Send failures, status changes
 * and value events all count as retries, and the third one reports error 34 and ends the task.
 * Each instance registers with TransferManager when built and unregisters in finish, which also
 * clears the connection's listener and tells the callback the transfer is over.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.file.manager.TransferCallback;
import com.renvemex.network.file.manager.TransferManager;
import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageDownloadRequest;
import com.renvemex.network.file.protocol.ImageDownloadResult;
import com.renvemex.network.transport.Packet;
import com.renvemex.network.transport.PacketEventHandler;
import com.renvemex.network.transport.PacketSender;
import com.squareup.wire.Wire;

import java.io.IOException;

public final class Downloader implements PacketEventHandler, Transfer {
    private Connection connection;
    private TransferCallback listener;
    private PacketSender network;

    private DownloadTask task;
    private Wire wire = new Wire();
    /**
     * Counts failures for the current task; start resets it to zero.
     */
    private int retryCount = 0;

    public Downloader(Connection conn, TransferCallback callback) {
        connection = conn;
        listener = callback;

        TransferManager.getInstance().register(this);
    }

    @Override
    public void onValue(int userId, int requestId) {
        retryRequest();
    }

    @Override
    public void onPacketSent(Packet packet) {
        retryRequest();
    }

    @Override
    public void onPacketReceived(Packet packet) {
        try {
            if (task == null) {
                return;
            }

            switch (packet.getType()) {
                case 3: {
                    // Wire parses the body as a protobuf message of the given class, throwing
                    // IOException on malformed bytes.
                    ImageDownloadResult image = wire.parseFrom(packet.getBody(), ImageDownloadResult.class);
                    byte[] data = image.Content.toByteArray();
                    String requestId = image.RequestId;

                    if (task != null && task.name.equals(requestId)) {
                        task.deliverData(data);
                    }

                    // task was checked for null above and nothing clears it in between, so finish
                    // runs only when the reply's id equals the task name; replies for any other
                    // name are ignored.
                    if (task == null || task.name.equals(requestId)) {
                        finish(true);
                    }
                    break;
                }
                case 2: {
                    FSGeneralError error = wire.parseFrom(packet.getBody(), FSGeneralError.class);
                    int code = error.ErrorCode;
                    String requestId = error.RequestId;

                    if (task != null && task.name.equals(requestId)) {
                        // Codes 1 and 16 are passed to the callback unchanged, and any other
                        // server code is reported as 272.
                        switch (code) {
                            case 1:
                                task.reportError(1);
                                finish(false);
                                break;
                            case 16:
                                task.reportError(16);
                                finish(false);
                                break;
                            default:
                                task.reportError(272);
                                finish(false);
                        }
                    }

                    break;
                }
            }
        } catch (IOException ex) {
        }
    }

    @Override
    public void onStatus(int status) {
        retryRequest();
    }

    @Override
    public void onHello(int userId) {
        // Once data has been delivered, a late hello after a reconnect sends nothing more.
        if (task == null || task.isDone()) {
            return;
        }

        ImageDownloadRequest img = task.buildRequest();
        Packet p = new Packet(2, img.toByteArray());
        network.enqueue(p);
    }

	/*  transfer api  */

    @Override
    public void pump() {
        // Restarts only while a task is active and the socket is down; start posts a message that
        // makes the network thread open the socket.
        if (network != null && !connection.isConnected() && task != null) {
            network.start();
        }
    }

    public void start(DownloadTask task) {
        // A second start while busy is ignored, and the new task gets no callback at all.
        if (this.task != null) {
            return;
        }

        this.task = task;
        this.retryCount = 0;
        this.network = connection.connect(this);
        this.network.start();
    }

	/*  utility  */

    private void retryRequest() {
        if (task == null) {
            return;
        }

        retryCount++;
        // Example: after start resets the counter, the first and second failures schedule a
        // restart two seconds later, and the third gives up.
        if (3 <= retryCount) {
            // tried max retries, give up
            task.reportError(34);
            finish(false);
        } else {
            // The delayed message leads to onConnected on the network thread, which reconnects or
            // greets again and so resends the request.
            network.startDelayed(2000);
        }
    }

    private void finish(boolean success) {
        // The task is cleared before any callback runs, so events that arrive after finish are
        // ignored.
        this.task = null;
        TransferManager.getInstance().unregister(this);

        // release the connection and notify completion
        connection.clearListener();
        listener.onFinished();
    }
}
