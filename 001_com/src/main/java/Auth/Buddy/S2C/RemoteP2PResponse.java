/*
 * Immutable Wire message that mirrors RemoteP2PRequest field for field, with required FromId and
 * Action and optional Parameter, Token and Address, built only by RemoteP2PResponse$Builder.
 * Equality is field-wise, and the hash is cached once it is nonzero.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteP2PResponse extends Message {
    /**
     * The constructor never applies these defaults, so a field left unset in the builder remains
     * null in the message.
     */
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_TOKEN = "";
    public static final Integer DEFAULT_FROMID = Integer.valueOf(0);
    public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer FromId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Action;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Parameter;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Token;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String Address;

    RemoteP2PResponse(RemoteP2PResponse$Builder builder) {
        // Field references come straight from the builder, whose build has already checked FromId
        // and Action; the Parameter ByteString is shared, not duplicated.
        super(builder);
        this.FromId = builder.FromId;
        this.Action = builder.Action;
        this.Parameter = builder.Parameter;
        this.Token = builder.Token;
        this.Address = builder.Address;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof RemoteP2PResponse)) {
            return false;
        }
        RemoteP2PResponse o = (RemoteP2PResponse) other;
        // A RemoteP2PRequest with the same field values is still unequal, because the instanceof
        // check requires a RemoteP2PResponse.
        if (!(equals(this.FromId, o.FromId) && equals(this.Action, o.Action) && equals(this.Parameter, o.Parameter) && equals(this.Token, o.Token) && equals(this.Address, o.Address))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int fieldHash;
        // Uses the same fold as the request, (((FromId*37 + Action)*37 + Parameter)*37 + Token)*37
        // + Address, with nulls as 0; e.g. FromId 1 with the others null gives 37^4 = 1874161.
        int result = ((this.FromId != null ? this.FromId.hashCode() : 0) * 37) + (this.Action != null ? this.Action.hashCode() : 0);
        int partial = ((result * 37) + (this.Parameter != null ? this.Parameter.hashCode() : 0)) * 37;
        if (this.Token != null) {
            fieldHash = this.Token.hashCode();
        } else {
            fieldHash = 0;
        }
        result = partial + fieldHash;
        partial = result * 37;
        if (this.Address != null) {
            fieldHash = this.Address.hashCode();
        } else {
            fieldHash = 0;
        }
        result = partial + fieldHash;
        this.hashCode = result;
        return result;
    }
}
