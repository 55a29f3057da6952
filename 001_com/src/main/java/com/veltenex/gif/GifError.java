package com.veltenex.gif;

import java.util.Locale;

/**
 * The reasons a GIF can fail to load, with the code a GifIOException carries.
 */
public enum GifError {
    OPEN_FAILED(101, "Failed to open given input"),
    NOT_GIF_FILE(103, "Data is not in GIF format"),
    UNKNOWN(1000, "Unknown error");

    public final int errorCode;
    public final String description;

    GifError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    static GifError fromCode(int code) {
        for (GifError error : values()) {
            if (error.errorCode == code) {
                return error;
            }
        }
        return UNKNOWN;
    }

    String getFormattedDescription() {
        return String.format(Locale.ENGLISH, "GifError %d: %s", errorCode, description);
    }
}
