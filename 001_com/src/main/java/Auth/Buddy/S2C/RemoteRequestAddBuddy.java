/*
 * Holds one add-buddy message as an immutable protobuf value: a sender FromId, a text Message, a
 * NickName, Type and SubType numbers and an opaque Info byte string. Outside code creates
 * instances through the builder, whose fields the constructor copies one to one. equals and
 * hashCode compare and combine the same six fields in tag order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteRequestAddBuddy
        extends Message {

    /**
     * The constructor does not apply these defaults, so a field left unset stays null on the
     * message and readers must fall back to these values themselves.
     */
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final Integer DEFAULT_FROMID = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_INFO = ByteString.EMPTY;
    public static final Integer DEFAULT_SUBTYPE = Integer.valueOf(0);
    /**
     * Tag numbers fix each field's identity in the protobuf encoding, so renumbering or reusing
     * one breaks compatibility with already encoded data.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.INT32, tag = 1)
    public final Integer FromId;
    @ProtoField(type = com.squareup.wire.Message.Datatype.STRING, tag = 2)
    public final String Message;
    @ProtoField(type = com.squareup.wire.Message.Datatype.STRING, tag = 3)
    public final String NickName;
    @ProtoField(type = com.squareup.wire.Message.Datatype.INT32, tag = 4)
    public final Integer Type;
    @ProtoField(type = com.squareup.wire.Message.Datatype.BYTES, tag = 5)
    public final ByteString Info;
    @ProtoField(type = com.squareup.wire.Message.Datatype.INT32, tag = 6)
    public final Integer SubType;

    /**
     * Package-private, so code outside Auth.Buddy.S2C must go through the builder and its
     * required-field check.
     */
    RemoteRequestAddBuddy(RemoteRequestAddBuddy$Builder builder) {
        super(builder);
        this.FromId = builder.FromId;
        this.Message = builder.Message;
        this.NickName = builder.NickName;
        this.Type = builder.Type;
        this.Info = builder.Info;
        this.SubType = builder.SubType;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RemoteRequestAddBuddy)) {
            return false;
        }
        RemoteRequestAddBuddy other = (RemoteRequestAddBuddy) object;
        return equals(this.FromId, other.FromId) &&
                equals(this.Message, other.Message) &&
                equals(this.NickName, other.NickName) &&
                equals(this.Type, other.Type) &&
                equals(this.Info, other.Info) &&
                equals(this.SubType, other.SubType);
    }

    @Override
    public final int hashCode() {
        // A stored zero means the hash has not been computed yet, so a message whose real hash is
        // zero, such as one with every field null, is recomputed on each call. For example, FromId
        // 1 with the rest null gives 1 multiplied by 37 five times, 69343957.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.FromId != null ? this.FromId.hashCode() : 0;
        result = result * 37 + (this.Message != null ? this.Message.hashCode() : 0);
        result = result * 37 + (this.NickName != null ? this.NickName.hashCode() : 0);
        result = result * 37 + (this.Type != null ? this.Type.hashCode() : 0);
        result = result * 37 + (this.Info != null ? this.Info.hashCode() : 0);
        result = result * 37 + (this.SubType != null ? this.SubType.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
