package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The push server's answer to the id request (packet type 17): the connection id (GPid, 0 when none
 * was given) and the address of the connection server to use with it. Tags follow the order in which
 * GpidHandler reads the fields.
 */
public final class GetGPidResponse extends Message {
    public static final Long DEFAULT_GPID = 0L;
    public static final String DEFAULT_CONNSERVERADDR = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long GPid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String ConnServerAddr;

    GetGPidResponse(Builder builder) {
        super(builder);
        this.GPid = builder.GPid;
        this.ConnServerAddr = builder.ConnServerAddr;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGPidResponse)) {
            return false;
        }
        GetGPidResponse o = (GetGPidResponse) other;
        return equals(GPid, o.GPid) && equals(ConnServerAddr, o.ConnServerAddr);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = GPid != null ? GPid.hashCode() : 0;
            result = result * 37 + (ConnServerAddr != null ? ConnServerAddr.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGPidResponse> {
        public Long GPid;
        public String ConnServerAddr;

        public Builder() {
        }

        public Builder(GetGPidResponse message) {
            super(message);
            if (message == null) {
                return;
            }
            this.GPid = message.GPid;
            this.ConnServerAddr = message.ConnServerAddr;
        }

        public Builder GPid(Long GPid) {
            this.GPid = GPid;
            return this;
        }

        public Builder ConnServerAddr(String ConnServerAddr) {
            this.ConnServerAddr = ConnServerAddr;
            return this;
        }

        @Override
        public GetGPidResponse build() {
            return new GetGPidResponse(this);
        }
    }
}
