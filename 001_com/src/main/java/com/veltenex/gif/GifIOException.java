/*
 * Wraps a GIF read failure as an IOException whose message and public reason field both come from
 * a GifError.
 */
package com.veltenex.gif;

import java.io.IOException;

/**
 * An error reading the GIF data
 */
public class GifIOException extends IOException {

    private static final long serialVersionUID = 13038402904505L;

    /**
     * Turns a raw error code into a GifError through GifError.fromCode.
     */
    GifIOException(int errorCode) {
        this(GifError.fromCode(errorCode));
    }

    private GifIOException(GifError reason) {
        super(reason.getFormattedDescription());
        this.reason = reason;
    }

    public final GifError reason;
}
