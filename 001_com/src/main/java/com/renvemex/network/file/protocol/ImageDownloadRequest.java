package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks the file server for a file by name, with the sender's token; Thumb asks for the thumb.
 * Tags follow the order of the fields named by the file transfer code.
 */
public final class ImageDownloadRequest extends Message {
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_TOKEN = "";
    public static final Boolean DEFAULT_THUMB = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Token;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean Thumb;

    ImageDownloadRequest(Builder builder) {
        super(builder);
        this.Name = builder.Name;
        this.RequestId = builder.RequestId;
        this.Token = builder.Token;
        this.Thumb = builder.Thumb;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImageDownloadRequest)) {
            return false;
        }
        ImageDownloadRequest o = (ImageDownloadRequest) other;
        return equals(Name, o.Name)
                && equals(RequestId, o.RequestId)
                && equals(Token, o.Token)
                && equals(Thumb, o.Thumb);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Name != null ? Name.hashCode() : 0;
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (Token != null ? Token.hashCode() : 0);
            result = result * 37 + (Thumb != null ? Thumb.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ImageDownloadRequest> {
        public String Name;
        public String RequestId;
        public String Token;
        public Boolean Thumb;

        public Builder() {
        }

        public Builder(ImageDownloadRequest message) {
            super(message);
            if (message == null) {
                return;
            }
            this.Name = message.Name;
            this.RequestId = message.RequestId;
            this.Token = message.Token;
            this.Thumb = message.Thumb;
        }

        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder RequestId(String RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public Builder Token(String Token) {
            this.Token = Token;
            return this;
        }

        public Builder Thumb(Boolean Thumb) {
            this.Thumb = Thumb;
            return this;
        }

        @Override
        public ImageDownloadRequest build() {
            return new ImageDownloadRequest(this);
        }
    }
}
