/*
 * Gathers the channel type, region bytes, version and client type for a RequestChannelList, each
 * through a setter that returns the builder for chaining. It can start empty or from an existing
 * message, and build checks required fields before handing itself to the message constructor,
 * which reads the four fields back.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestChannelList$Builder extends Message.Builder<RequestChannelList> {

    public RequestChannelList$RequestChannelType Type;

    public ByteString                                Region;

    public Integer                            Version;

    public Integer                            ClientType;

    public RequestChannelList$Builder() {}

    public RequestChannelList$Builder(RequestChannelList message) {
        super(message);
        // A null source leaves every field null; Type then has to be set before build, as it is
        // the one required field.
        if (message == null) {
            return;
        }
        this.Type = message.Type;
        this.Region = message.Region;
        this.Version = message.Version;
        this.ClientType = message.ClientType;
    }

    /*
     * required RequestChannelType Type = 1;
     */
    public final RequestChannelList$Builder Type(RequestChannelList$RequestChannelType Type) {
        this.Type = Type;
        return this;
    }

    /*
     * optional bytes Region = 2;
     */
    public final RequestChannelList$Builder Region(ByteString Region) {
        this.Region = Region;
        return this;
    }

    /*
     * optional uint32 Version = 3;
     */
    public final RequestChannelList$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    /*
     * optional int32 ClientType = 4;
     */
    public final RequestChannelList$Builder ClientType(Integer ClientType) {
        this.ClientType = ClientType;
        return this;
    }

    @Override
    public final RequestChannelList build() {
        checkRequiredFields();
        return new RequestChannelList(this);
    }
}
