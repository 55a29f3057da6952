/*
 * Mutable builder for RemoteP2PRequest. It holds an int FromId, a string Action, raw-bytes
 * Parameter, and string Token and Address, filled by chained setters or copied from an existing
 * request. build validates the builder and then passes it to the message constructor, which copies
 * each field reference.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RemoteP2PRequest$Builder extends Message.Builder<RemoteP2PRequest> {
    public Integer FromId;
    public String Action;
    public ByteString Parameter;
    public String Token;
    public String Address;

    public RemoteP2PRequest$Builder() {}

    public RemoteP2PRequest$Builder(RemoteP2PRequest message) {
        super(message);
        if (message != null) {
            this.FromId = message.FromId;
            this.Action = message.Action;
            this.Parameter = message.Parameter;
            this.Token = message.Token;
            this.Address = message.Address;
        }
    }

    public final RemoteP2PRequest$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public final RemoteP2PRequest$Builder Action(String Action) {
        this.Action = Action;
        return this;
    }

    public final RemoteP2PRequest$Builder Parameter(ByteString Parameter) {
        this.Parameter = Parameter;
        return this;
    }

    public final RemoteP2PRequest$Builder Token(String Token) {
        this.Token = Token;
        return this;
    }

    public final RemoteP2PRequest$Builder Address(String Address) {
        this.Address = Address;
        return this;
    }

    @Override
    public final RemoteP2PRequest build() {
        // FromId and Action are REQUIRED in RemoteP2PRequest, so build fails if either is null;
        // Parameter, Token and Address may stay null.
        checkRequiredFields();
        return new RemoteP2PRequest(this);
    }
}
