/*
 * Collects the two string fields of an ImageUploadResult through chained setters and turns them
 * into the immutable message; the copy constructor seeds a builder from an existing message.
 */
package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;

public final class ImageUploadResult$Builder extends Message.Builder<ImageUploadResult>
{
    public String Name;
    public String RequestId;

    public ImageUploadResult$Builder() {
    }

    public ImageUploadResult$Builder(final ImageUploadResult imageUploadResult) {
        super(imageUploadResult);
        if (imageUploadResult != null) {
            this.Name = imageUploadResult.Name;
            this.RequestId = imageUploadResult.RequestId;
        }
    }

    public final ImageUploadResult$Builder Name(final String name) {
        this.Name = name;
        return this;
    }

    public final ImageUploadResult$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }

    @Override
    public final ImageUploadResult build() {
        // Throws when the required Name is still null, so no message is ever built without it.
        this.checkRequiredFields();
        return new ImageUploadResult(this);
    }
}
