package com.renvemex.network.file.manager;

import com.renvemex.network.file.transfer.Connection;
import com.renvemex.network.file.transfer.TaskPool;
import com.renvemex.network.file.transfer.Transfer;
import com.renvemex.network.file.transfer.TransferListener;
import com.renvemex.network.file.transfer.UploadTask;
import com.renvemex.network.file.transfer.Uploader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The file client: queues uploads to a file server ("host:port"), runs at most maxQueueSize of
 * them at once on pooled connections, and restarts the running transfers when the network comes
 * back.
 */
public final class TransferManager {
    /** Error given to a listener whose file could not be read; the upload is not retried. */
    public static final int ERROR_NO_DATA = -161;

    private static final TransferManager instance = new TransferManager();

    private final List<Transfer> transfers = new ArrayList<Transfer>();
    private final LinkedList<Pending> queue = new LinkedList<Pending>();
    private final TaskPool pool;
    private int maxQueueSize = 3;
    private int running = 0;
    private boolean networkAvailable = true;

    private TransferManager() {
        pool = new TaskPool(maxQueueSize);
    }

    public static TransferManager getInstance() {
        return instance;
    }

    public synchronized void register(Transfer transfer) {
        transfers.add(transfer);
    }

    public synchronized void unregister(Transfer transfer) {
        transfers.remove(transfer);
    }

    /** Running transfers reconnect when the network is back; queued ones wait while it is down. */
    public void setNetworkAvailable(boolean available) {
        List<Transfer> current;
        synchronized (this) {
            networkAvailable = available;
            current = new ArrayList<Transfer>(transfers);
        }
        if (available) {
            for (Transfer t : current) {
                t.pump();
            }
            startNext();
        }
    }

    public void setMaxQueueSize(int size) {
        synchronized (this) {
            maxQueueSize = size;
            pool.setMaxSize(size);
        }
        startNext();
    }

    /** Uploads data under fileId; no data (a file that could not be read) fails as the path upload does. */
    public void upload(String server, String fileId, byte[] data, String token, TransferListener listener) {
        if (data == null) {
            listener.onPartSent(ERROR_NO_DATA);
            return;
        }
        enqueue(server, new UploadTask(fileId, 0, fileId, data, token, listener), listener);
    }

    /** Uploads the file at path under fileId. */
    public void upload(String server, String fileId, String path, String token, TransferListener listener) {
        UploadTask task = new UploadTask(fileId, 0, fileId, path, token, listener);
        if (!task.loadFile()) {
            listener.onPartSent(ERROR_NO_DATA);
            return;
        }
        enqueue(server, task, listener);
    }

    private void enqueue(String server, UploadTask task, TransferListener listener) {
        synchronized (this) {
            queue.add(new Pending(server, task));
        }
        startNext();
    }

    /** Starts queued tasks while slots and connections are free. */
    void startNext() {
        while (true) {
            Pending next;
            Connection connection;
            synchronized (this) {
                if (!networkAvailable || running >= maxQueueSize || queue.isEmpty()) {
                    return;
                }
                next = queue.getFirst();
                connection = pool.acquire(next.host, next.port);
                if (connection == null) {
                    return;
                }
                queue.removeFirst();
                running++;
                // bound to its uploader before the lock is let go: a start on another thread finds it busy
                new Uploader(connection, new Done()).start(next.task);
            }
        }
    }

    private final class Done implements TransferCallback {
        @Override
        public void onFinished() {
            synchronized (TransferManager.this) {
                running--;
            }
            startNext();
        }
    }

    private static final class Pending {
        final String host;
        final int port;
        final UploadTask task;

        Pending(String server, UploadTask task) {
            int colon = server.lastIndexOf(':');
            this.host = colon < 0 ? server : server.substring(0, colon);
            this.port = colon < 0 ? 80 : Integer.parseInt(server.substring(colon + 1));
            this.task = task;
        }
    }
}
