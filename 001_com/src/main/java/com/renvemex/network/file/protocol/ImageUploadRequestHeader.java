package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Opens an upload on the file server (packet type 1): the file's name and request id, the sender's token,
 * its type ("f" for a file), whether it is a thumb, how many parts follow and the timeout.
 * Tags follow the order of the fields named by the file transfer code.
 */
public final class ImageUploadRequestHeader extends Message {
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_TYPE = "";
    public static final Boolean DEFAULT_THUMB = false;
    public static final Integer DEFAULT_TOTALBLOCK = 0;
    public static final Integer DEFAULT_TIMEOUT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Token;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Type;

    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean Thumb;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer TotalBlock;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer Timeout;

    ImageUploadRequestHeader(Builder builder) {
        super(builder);
        this.Name = builder.Name;
        this.RequestId = builder.RequestId;
        this.Token = builder.Token;
        this.Type = builder.Type;
        this.Thumb = builder.Thumb;
        this.TotalBlock = builder.TotalBlock;
        this.Timeout = builder.Timeout;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImageUploadRequestHeader)) {
            return false;
        }
        ImageUploadRequestHeader o = (ImageUploadRequestHeader) other;
        return equals(Name, o.Name)
                && equals(RequestId, o.RequestId)
                && equals(Token, o.Token)
                && equals(Type, o.Type)
                && equals(Thumb, o.Thumb)
                && equals(TotalBlock, o.TotalBlock)
                && equals(Timeout, o.Timeout);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Name != null ? Name.hashCode() : 0;
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (Token != null ? Token.hashCode() : 0);
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            result = result * 37 + (Thumb != null ? Thumb.hashCode() : 0);
            result = result * 37 + (TotalBlock != null ? TotalBlock.hashCode() : 0);
            result = result * 37 + (Timeout != null ? Timeout.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ImageUploadRequestHeader> {
        public String Name;
        public String RequestId;
        public String Token;
        public String Type;
        public Boolean Thumb;
        public Integer TotalBlock;
        public Integer Timeout;

        public Builder() {
        }

        public Builder(ImageUploadRequestHeader message) {
            super(message);
            if (message == null) {
                return;
            }
            this.Name = message.Name;
            this.RequestId = message.RequestId;
            this.Token = message.Token;
            this.Type = message.Type;
            this.Thumb = message.Thumb;
            this.TotalBlock = message.TotalBlock;
            this.Timeout = message.Timeout;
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

        public Builder Type(String Type) {
            this.Type = Type;
            return this;
        }

        public Builder Thumb(Boolean Thumb) {
            this.Thumb = Thumb;
            return this;
        }

        public Builder TotalBlock(Integer TotalBlock) {
            this.TotalBlock = TotalBlock;
            return this;
        }

        public Builder Timeout(Integer Timeout) {
            this.Timeout = Timeout;
            return this;
        }

        @Override
        public ImageUploadRequestHeader build() {
            return new ImageUploadRequestHeader(this);
        }
    }
}
