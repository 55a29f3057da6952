/*
 * Runs one upload at a time over a pooled Connection. On hello it sends the header as packet type
 * 3, or resumes from the part recorded before the pause. A header ack either ends the task at once
 * when the server already has the file or starts part 0, and each part ack sends the next part
 * until buildPart returns null. Type 2 replies carry error codes: 130 resends the header, and any
 * other code ends the task. Send failures, status changes and value events count toward a retry
 * limit of 6 or 8 set per task; finish unregisters from TransferManager, clears the connection's
 * listener and notifies the callback.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.file.manager.TransferCallback;
import com.renvemex.network.file.manager.TransferManager;
import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck;
import com.renvemex.network.transport.Packet;
import com.renvemex.network.transport.PacketEventHandler;
import com.renvemex.network.transport.PacketSender;
import com.squareup.wire.Wire;

import java.io.IOException;

public final class Uploader implements PacketEventHandler, Transfer {
    private Connection connection;
    private TransferCallback listener;
    private PacketSender network;

    private UploadTask task;
    /**
     * Overwritten in start from the task's block count.
     */
    private int maxRetries = 8;
    /**
     * Static, so every uploader shares one parser.
     */
    private static Wire wire = new Wire();
    private int retryCount = 0;

    public Uploader(Connection conn, TransferCallback callback) {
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
    public void onStatus(int status) {
        retryRequest();
    }

    @Override
    public void onPacketReceived(Packet packet) {
        try {
            // ignore packets when no task is active
            if (task == null) {
                return;
            }

            switch (packet.getType()) {
                // Type 5 is the reply to the header.
                case 5: {
                    ImageUploadRequestHeaderAck ack = wire.parseFrom(packet.getBody(), ImageUploadRequestHeaderAck.class);
                    // Exists means the server already holds the file: buildPart with the largest
                    // int reports full progress and onFinished, and then the task ends.
                    if (ack.Exists) {
                        task.buildPart(Integer.MAX_VALUE);
                        finish(true);
                    } else {
                        // The header's Name is the requestId, so this checks that the ack belongs
                        // to the current task.
                        if (task.requestId.equals(ack.Name)) {
                            sendPart(0);
                        }
                    }
                    break;
                }
                case 4: {
                    ImageUploadRequestPartAck part = wire.parseFrom(packet.getBody(), ImageUploadRequestPartAck.class);
                    if (part.RequestId.equals(task.requestId)) {
                        // Example: an ack for part 0 sends part 1, and an ack for the last part
                        // asks for one past the end, which returns null and finishes.
                        int nextPart = part.PartId + 1;
                        sendPart(nextPart);
                    }
                    break;
                }
                case 2: {
                    FSGeneralError error = wire.parseFrom(packet.getBody(), FSGeneralError.class);
                    int code = error.ErrorCode;
                    String requestId = error.RequestId;
                    if (task != null && task.requestId.equals(requestId)) {
                        switch (code) {
                            // Codes 1, 16 and 129 are passed on unchanged, 130 resends the header
                            // and keeps the task, and any other code is reported as 272.
                            case 1:
                                task.notifyPartSent(1);
                                finish(false);
                                break;
                            case 16:
                                task.notifyPartSent(16);
                                finish(false);
                                break;
                            case 129:
                                task.notifyPartSent(129);
                                finish(false);
                                break;
                            case 130:
                                sendHeader();
                                break;
                            default:
                                task.notifyPartSent(272);
                                finish(false);
                                break;
                        }
                    }
                    break;
                }
            }
        } catch (IOException ex) {
        }
    }

    @Override
    public void onHello(int userId) {
        if (task == null) {
            return;
        }

        // -1 means no part has been built yet, so the server has not seen the header.
        if (task.getCurrentPart() == -1) {
            sendHeader();
        } else {
            // resume from where we paused last time.
            int nextPart = task.getCurrentPart() + 1;
            // currentPart is one less than the last part built, so this resends that part, which
            // was never acknowledged.
            sendPart(nextPart);
        }
    }

	/*  transfer api  */

    @Override
    public void pump() {
        // Restarts only while a task is active and the socket is down.
        if (network != null && !connection.isConnected() && task != null) {
            network.start();
        }
    }

    public void start(UploadTask task) {
        // A second start while busy is ignored, and the new task gets no callback.
        if (this.task != null) {
            return;
        }

        int totalParts = task.getTotalBlocks();
        // Example: a task of 11 or more blocks gets 8 tries, and one of 10 or fewer gets 6.
        maxRetries = (totalParts > 10) ? 8 : 6;
        this.task = task;
        this.retryCount = 0;
        this.network = connection.connect(this);
        this.network.start();
    }

	/*  utility  */

    private void sendHeader() {
        ImageUploadRequestHeader header = task.buildHeader();
        // Header packets are type 3 and part packets type 4.
        Packet p = new Packet(3, header.toByteArray());
        network.enqueue(p);
    }

    private void sendPart(int partId) {
        ImageUploadRequestPart part = task.buildPart(partId);
        // null means the part id was past the last block, and buildPart has already called
        // onFinished.
        if (part == null) {
            finish(true);
        } else {
            Packet p = new Packet(4, part.toByteArray());
            network.enqueue(p);
        }
    }

    private void retryRequest() {
        if (task == null) {
            return;
        }

        retryCount++;
        // Example: with a limit of 6, failures one to five schedule a restart two seconds later
        // and the sixth reports error 34.
        if (maxRetries <= retryCount) {
            // tried max retries, give up
            task.notifyPartSent(34);
            finish(false);
        } else {
            network.startDelayed(2000);
        }
    }

    private void finish(boolean success) {
        // The task is cleared first so that events arriving after finish are ignored.
        task = null;
        TransferManager.getInstance().unregister(this);

        // release the connection and notify completion
        connection.clearListener();
        listener.onFinished();
    }
}
