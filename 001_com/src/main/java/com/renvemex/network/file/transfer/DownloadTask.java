/*
 * Holds one image download: it builds the protocol request from the stored name and token, and
 * passes either the result bytes or an error code to its callback. Downloader checks isDone before
 * resending the request, and deliverData sets that flag; both methods are synchronized on the
 * task, so a reader never sees the flag half-way through delivery.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.file.protocol.ImageDownloadRequest;

public final class DownloadTask implements Task {
    private DownloadCallback callback;
    private boolean done;
    protected String name;
    protected String token;
    protected String requestId;
    private int priority;

    public DownloadTask(String requestId, int priority, String name, String token, DownloadCallback listener) {
        this.done = Boolean.FALSE;
        this.name = name;
        this.token = token;
        this.callback = listener;
        this.requestId = requestId;
        this.priority = priority;
    }

    protected final synchronized boolean isDone() {
        return done;
    }

    protected final ImageDownloadRequest buildRequest() {
        ImageDownloadRequest.Builder dstream = new ImageDownloadRequest.Builder();
        dstream.Name = name;
        // The request id sent to the server is the name, not requestId, and Downloader matches
        // replies on name, so these two must stay in step.
        dstream.RequestId = name;
        dstream.Token = token;
        dstream.Thumb(false);
        return dstream.build();
    }

    public final String getRequestId() {
        return requestId;
    }

    public final int getPriority() {
        return priority;
    }

    @Override
    public final int getType() {
        return 2;
    }

    protected final void reportError(int error) {
        callback.onError(error);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DownloadTask)) {
            return false;
        }

        DownloadTask otherTask = (DownloadTask) other;
        // Equality compares requestId, priority, callback and name; the token plays no part.
        return (otherTask.requestId.equals(this.requestId) &&
                otherTask.priority == this.priority &&
                this.callback.equals(otherTask.callback) &&
                this.name.equals(otherTask.name)
        );
    }

    protected final synchronized void deliverData(byte[] bytes) {
        callback.onData(bytes);
        // done is set only after the callback returns, so a callback that throws leaves the task
        // not done.
        done = true;
    }
}
