/*
 * Mutable builder for RemoteP2PResponseAck, holding Action, Parameter bytes and Token. The fields
 * are set by chained setters or copied from an existing ack, and build checks them and then
 * creates the immutable message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RemoteP2PResponseAck$Builder extends Message.Builder<RemoteP2PResponseAck> {
    public String Action;
    public ByteString Parameter;
    public String Token;

    public RemoteP2PResponseAck$Builder() {}

    public RemoteP2PResponseAck$Builder(RemoteP2PResponseAck message) {
        super(message);
        if (message != null) {
            this.Action = message.Action;
            this.Parameter = message.Parameter;
            this.Token = message.Token;
        }
    }

    public final RemoteP2PResponseAck$Builder Action(String Action) {
        this.Action = Action;
        return this;
    }

    public final RemoteP2PResponseAck$Builder Parameter(ByteString Parameter) {
        this.Parameter = Parameter;
        return this;
    }

    public final RemoteP2PResponseAck$Builder Token(String Token) {
        this.Token = Token;
        return this;
    }

    @Override
    public final RemoteP2PResponseAck build() {
        // Action is the only REQUIRED field, so build fails when it is null; Parameter and Token
        // may be absent.
        checkRequiredFields();
        return new RemoteP2PResponseAck(this);
    }
}
