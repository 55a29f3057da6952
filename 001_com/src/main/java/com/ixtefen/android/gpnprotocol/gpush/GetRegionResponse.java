package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The push server's answer to the region request (packet type 20): the address of the regional
 * server, empty when the server gave none.
 */
public final class GetRegionResponse extends Message {
    public static final String DEFAULT_REGION = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Region;

    GetRegionResponse(Builder builder) {
        super(builder);
        this.Region = builder.Region;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof GetRegionResponse && equals(Region, ((GetRegionResponse) other).Region);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = Region != null ? Region.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetRegionResponse> {
        public String Region;

        public Builder() {
        }

        public Builder(GetRegionResponse message) {
            super(message);
            if (message != null) {
                this.Region = message.Region;
            }
        }

        public Builder Region(String Region) {
            this.Region = Region;
            return this;
        }

        @Override
        public GetRegionResponse build() {
            return new GetRegionResponse(this);
        }
    }
}
