/*
 * Builds a MultiFileDataFormat from a list of file items; the copy constructor takes a fresh list,
 * so later edits in the builder do not reach the source message.
 */
package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MultiFileDataFormat$Builder extends Message.Builder<MultiFileDataFormat>
{
    public List<MultiFileDataItemFormat> Files;

    public MultiFileDataFormat$Builder() {
    }

    public MultiFileDataFormat$Builder(final MultiFileDataFormat multiFileDataFormat) {
        super(multiFileDataFormat);
        if (multiFileDataFormat != null) {
            this.Files = (multiFileDataFormat.Files == null ? null : new java.util.ArrayList<>(multiFileDataFormat.Files));
        }
    }

    public final MultiFileDataFormat$Builder Files(final List<MultiFileDataItemFormat> files) {
        this.Files = files;
        return this;
    }

    /**
     * The message has no required fields, so no check runs before building.
     */
    @Override
    public final MultiFileDataFormat build() {
        return new MultiFileDataFormat(this);
    }
}
