package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The file server's answer to an upload header: the name it was opened under and whether the file
 * already exists there (then no part is sent).
 * Tags follow the order of the fields named by the file transfer code.
 */
public final class ImageUploadRequestHeaderAck extends Message {
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_EXISTS = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Name;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean Exists;

    ImageUploadRequestHeaderAck(Builder builder) {
        super(builder);
        this.Name = builder.Name;
        this.Exists = builder.Exists;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImageUploadRequestHeaderAck)) {
            return false;
        }
        ImageUploadRequestHeaderAck o = (ImageUploadRequestHeaderAck) other;
        return equals(Name, o.Name)
                && equals(Exists, o.Exists);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Name != null ? Name.hashCode() : 0;
            result = result * 37 + (Exists != null ? Exists.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ImageUploadRequestHeaderAck> {
        public String Name;
        public Boolean Exists;

        public Builder() {
        }

        public Builder(ImageUploadRequestHeaderAck message) {
            super(message);
            if (message == null) {
                return;
            }
            this.Name = message.Name;
            this.Exists = message.Exists;
        }

        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder Exists(Boolean Exists) {
            this.Exists = Exists;
            return this;
        }

        @Override
        public ImageUploadRequestHeaderAck build() {
            return new ImageUploadRequestHeaderAck(this);
        }
    }
}
