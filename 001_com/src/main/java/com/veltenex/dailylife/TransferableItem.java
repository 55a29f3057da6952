/*
 * Turns a title, timestamp, content and count into a semicolon-separated transfer string and back,
 * with tag 11. Text fields are URL-encoded, so a semicolon inside them cannot split the record. An
 * empty or null text is sent as an encoded single space, which decodes back to empty. The extra
 * field is not transferred.
 */
package com.veltenex.dailylife;

import android.text.TextUtils;

import com.veltenex.config.BBITransferable;

import java.net.URLDecoder;
import java.net.URLEncoder;

public final class TransferableItem implements BBITransferable {
    private String title;
    private long timestamp;
    private String content;

    private int count;
    private String extra;

    public final String getTitle() {
        return title;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /** A shared club's icon, which stands in the timestamp. */
    public final long getAvatarId() {
        return getTimestamp();
    }

    public final String getContent() {
        return content;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Unboxes timestamp and count, so a null for either throws NullPointerException.
     */
    public TransferableItem(String title, Long timestamp, String content,
                            Integer count) {
        this.title = title;
        this.timestamp = timestamp;
        this.content = content;
        this.count = count;
    }

    public TransferableItem() {
    }

    @Override
    public final String toTransferString() {
        // For example, title a;b, timestamp 12, no content and count 3 give a%3Bb;12;+;3.
        return String.format("%s;%d;%s;%d", encodeField(title), timestamp,
                encodeField(content), count);
    }

    @Override
    public final void fromTransferString(String s) {
        String[] res = s.split(";");
        // A string with fewer than four fields leaves the object unchanged; a non-numeric
        // timestamp or count throws NumberFormatException.
        if (res.length >= 4) {
            title = decodeField(res[0]);
            timestamp = Long.parseLong(res[1]);
            content = decodeField(res[2]);
            count = Integer.parseInt(res[3]);
        }

    }

    @Override
    public final int getTag() {
        return 11;
    }

    private static String encodeField(String field) {
        String encodedfield = null;

        if (!TextUtils.isEmpty(field)) {
            encodedfield = URLEncoder.encode(field);
        } else {
            encodedfield = URLEncoder.encode(" ");
        }

        return encodedfield;

    }

    /**
     * A real one-space title also comes back empty, because it encodes the same as an empty one.
     */
    private static String decodeField(String field) {
        String rt = URLDecoder.decode(field);
        if (rt.equals(" ")) {
            rt = "";
        }
        return rt;
    }


    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getExtra() {
        return extra;
    }


}
