/*
 * Mutable builder for RemoteP2PResponse, with the same five fields as the request builder: int
 * FromId, string Action, byte Parameter, and string Token and Address. Each setter returns this
 * for chaining. The copy constructor seeds every field from an existing response, and build checks
 * the fields before constructing the message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RemoteP2PResponse$Builder extends Message.Builder<RemoteP2PResponse> {
    public Integer FromId;
    public String Action;
    public ByteString Parameter;
    public String Token;
    public String Address;

    public RemoteP2PResponse$Builder() {}

    public RemoteP2PResponse$Builder(RemoteP2PResponse message) {
        super(message);
        if (message != null) {
            this.FromId = message.FromId;
            this.Action = message.Action;
            this.Parameter = message.Parameter;
            this.Token = message.Token;
            this.Address = message.Address;
        }
    }

    public final RemoteP2PResponse$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public final RemoteP2PResponse$Builder Action(String Action) {
        this.Action = Action;
        return this;
    }

    public final RemoteP2PResponse$Builder Parameter(ByteString Parameter) {
        this.Parameter = Parameter;
        return this;
    }

    public final RemoteP2PResponse$Builder Token(String Token) {
        this.Token = Token;
        return this;
    }

    public final RemoteP2PResponse$Builder Address(String Address) {
        this.Address = Address;
        return this;
    }

    @Override
    public final RemoteP2PResponse build() {
        // Rejects the build when FromId or Action, the two REQUIRED fields, is null; the three
        // optional fields may be left unset.
        checkRequiredFields();
        return new RemoteP2PResponse(this);
    }
}
