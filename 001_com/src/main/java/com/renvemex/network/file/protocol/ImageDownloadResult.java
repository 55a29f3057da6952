package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A downloaded file's bytes, by the request id of its download.
 * Tags follow the order of the fields named by the file transfer code.
 */
public final class ImageDownloadResult extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Content;

    ImageDownloadResult(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Content = builder.Content;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImageDownloadResult)) {
            return false;
        }
        ImageDownloadResult o = (ImageDownloadResult) other;
        return equals(RequestId, o.RequestId)
                && equals(Content, o.Content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (Content != null ? Content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ImageDownloadResult> {
        public String RequestId;
        public ByteString Content;

        public Builder() {
        }

        public Builder(ImageDownloadResult message) {
            super(message);
            if (message == null) {
                return;
            }
            this.RequestId = message.RequestId;
            this.Content = message.Content;
        }

        public Builder RequestId(String RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public Builder Content(ByteString Content) {
            this.Content = Content;
            return this;
        }

        @Override
        public ImageDownloadResult build() {
            return new ImageDownloadResult(this);
        }
    }
}
