package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One block of an upload (packet type 4), numbered from 0.
 * Tags follow the order of the fields named by the file transfer code.
 */
public final class ImageUploadRequestPart extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_PARTID = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer PartId;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Content;

    ImageUploadRequestPart(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.PartId = builder.PartId;
        this.Content = builder.Content;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImageUploadRequestPart)) {
            return false;
        }
        ImageUploadRequestPart o = (ImageUploadRequestPart) other;
        return equals(RequestId, o.RequestId)
                && equals(PartId, o.PartId)
                && equals(Content, o.Content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (PartId != null ? PartId.hashCode() : 0);
            result = result * 37 + (Content != null ? Content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ImageUploadRequestPart> {
        public String RequestId;
        public Integer PartId;
        public ByteString Content;

        public Builder() {
        }

        public Builder(ImageUploadRequestPart message) {
            super(message);
            if (message == null) {
                return;
            }
            this.RequestId = message.RequestId;
            this.PartId = message.PartId;
            this.Content = message.Content;
        }

        public Builder RequestId(String RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public Builder PartId(Integer PartId) {
            this.PartId = PartId;
            return this;
        }

        public Builder Content(ByteString Content) {
            this.Content = Content;
            return this;
        }

        @Override
        public ImageUploadRequestPart build() {
            return new ImageUploadRequestPart(this);
        }
    }
}
