/*
 * Immutable Wire message built by RemoteP2PResponseAck$Builder, carrying a required string Action
 * and optional Parameter bytes and Token. Its tags run from 2 to 4, with no field for tag 1.
 * equals and hashCode cover the three fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteP2PResponseAck extends Message {
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_TOKEN = "";
    public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;
    /**
     * Tag numbers identify fields in the encoded bytes, so changing 2, 3 or 4 breaks compatibility
     * with peers that use the same schema.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Action;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Parameter;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Token;

    RemoteP2PResponseAck(RemoteP2PResponseAck$Builder builder) {
        super(builder);
        this.Action = builder.Action;
        this.Parameter = builder.Parameter;
        this.Token = builder.Token;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof RemoteP2PResponseAck)) {
            return false;
        }
        RemoteP2PResponseAck o = (RemoteP2PResponseAck) other;
        if (!(equals(this.Action, o.Action) && equals(this.Parameter, o.Parameter) && equals(this.Token, o.Token))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Computes (Action*37 + Parameter)*37 + Token with nulls as 0, wrapping on overflow; when
        // all three fields are null the result is 0, which is never cached, so it is recomputed on
        // each call.
        int result = ((this.Action != null ? this.Action.hashCode() : 0) * 37) + (this.Parameter != null ? this.Parameter.hashCode() : 0);
        hash = result * 37;
        int fieldHash = this.Token != null ? this.Token.hashCode() : 0;
        result = hash + fieldHash;
        this.hashCode = result;
        return result;
    }
}
