/*
 * Mutable record of an item to send: key, path, timestamp, status, a secure flag, a pending flag
 * and extra text. It converts itself to and from a semicolon-separated transfer string of key,
 * path, secure, status and extra; timestamp and pending are not written to that string.
 * getLocalUrl and getRemoteUrl resolve path and key through StoragePaths.
 */
package com.veltenex.model;

import com.veltenex.config.BBITransferable;
import com.veltenex.media.StoragePaths;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

public final class SendItem implements BBITransferable {

    private long timestamp;
    private boolean secure;
    private String key;
    private int status;
    private String path;
    private boolean pending = false;

    private String extra = "";

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setStatus(final int status) {
        this.status = status;
    }

    /**
     * Status values 1, 2 and 6 are the only ones that make an item non-retryable; every other
     * value, 0 included, counts as retryable.
     */
    public final boolean isRetryable() {
        return status != 6 &&
                status != 2 &&
                status != 1;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(final String key) {
        this.key = key;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(final String path) {
        this.path = path;
    }

    public final String getLocalUrl() {
        return StoragePaths.getInstance().getImagePath(path);
    }

    public final String getRemoteUrl() {
        return StoragePaths.getInstance().getThumbPath(key);
    }

    @Override
    public final boolean equals(final Object obj) {

        if (obj instanceof SendItem) {
            final SendItem o = (SendItem) obj;
            // Only key, path and timestamp decide equality; status, secure, extra and pending do
            // not.
            return o.key.equals(key) && o.path.equals(path) && o.timestamp == timestamp;
        }

        return false;
    }

    public final boolean isSecure() {
        return secure;
    }

    public final void setSecure(final boolean secure) {
        this.secure = secure;
    }

    public final int getTag() {
        return 1;
    }

    public final String getExtra() {
        return extra;
    }

    public final void setExtra(final String extra) {
        this.extra = extra;
    }

    /**
     * Each text field is URL-encoded, so a ";" inside it becomes %3B and cannot split the record;
     * the one-argument URLEncoder.encode uses the platform default charset. e.g. key "a;b", path
     * "p", secure false, status 3 and extra "" give "a%3Bb;p;false;3;". A null extra is first
     * replaced by "" on the object itself.
     */
    public final String toTransferString() {
        if (extra == null) {
            extra = "";
        }
        return String.format(Locale.US, "%s;%s;%s;%s;%s",
                URLEncoder.encode(key),
                URLEncoder.encode(path),
                String.valueOf(secure),
                String.valueOf(status),
                URLEncoder.encode(extra));
    }

    public final void fromTransferString(final String dbStr) {
        final String[] params = dbStr.split(";");
        // With fewer than 4 parts, no field is changed.
        if (params.length >= 4) {
            this.key = URLDecoder.decode(params[0]);
            this.path = URLDecoder.decode(params[1]);
            this.secure = Boolean.parseBoolean(params[2]);
            this.status = Integer.parseInt(params[3]);
        }
        // String.split drops trailing empty strings, so "k;p;false;3;" yields 4 parts, and extra
        // keeps its current value instead of being cleared.
        if (params.length == 5) {
            this.extra = URLDecoder.decode(params[4]);
        }
    }

    public final boolean isPending() {
        return pending;
    }

    public final void setPending(final boolean pending) {
        this.pending = pending;
    }
}
