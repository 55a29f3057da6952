/*
 * Assembles one named file entry with optional byte content for MultiFileDataItemFormat; setters
 * chain and return the same builder, and build() goes on only once the required name is present.
 */
package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class MultiFileDataItemFormat$Builder extends Message.Builder<MultiFileDataItemFormat>
{
    public ByteString Content;
    public String Name;

    public MultiFileDataItemFormat$Builder() {
    }

    /**
     * A null message leaves both fields null, giving an empty builder.
     */
    public MultiFileDataItemFormat$Builder(final MultiFileDataItemFormat multiFileDataItemFormat) {
        super(multiFileDataItemFormat);
        if (multiFileDataItemFormat != null) {
            this.Name = multiFileDataItemFormat.Name;
            this.Content = multiFileDataItemFormat.Content;
        }
    }

    public final MultiFileDataItemFormat$Builder Name(final String name) {
        this.Name = name;
        return this;
    }

    public final MultiFileDataItemFormat$Builder Content(final ByteString content) {
        this.Content = content;
        return this;
    }

    @Override
    public final MultiFileDataItemFormat build() {
        // Throws if Name is still null; Content may be left unset.
        this.checkRequiredFields();
        return new MultiFileDataItemFormat(this);
    }
}
