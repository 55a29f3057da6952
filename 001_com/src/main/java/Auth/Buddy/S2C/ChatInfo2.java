/*
 * Immutable chat message with ten fields. Three are required: the sender id (tag 1), the payload
 * bytes (tag 3) and a 64-bit message id (tag 5). The optional fields are the meta tag and sub meta
 * tag strings, a parameter string, a timestamp, the type and flags integers, and an options byte
 * string. The constructor copies all ten fields unchanged from ChatInfo2$Builder, whose build()
 * enforces the required three. equals and hashCode both walk the fields in tag order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ChatInfo2 extends Message {

    /**
     * The constructor applies none of these defaults. A field left unset on the builder is null
     * here, so readers must handle null as well as the default value.
     */
    public static final String DEFAULT_METATAG = "";
    public static final String DEFAULT_PARAMETER = "";
    public static final String DEFAULT_SUBMETATAG = "";
    public static final Integer DEFAULT_FROMID = 0;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;
    public static final Integer DEFAULT_FLAGS = 0;

    @ProtoField(label = REQUIRED, tag = 1, type = INT32)
    public final Integer FromId;

    @ProtoField(tag = 2, type = STRING)
    public final String MetaTag;

    /**
     * Tag 3 holds the required payload as raw bytes, while tag 2 holds MetaTag as a string.
     */
    @ProtoField(label = REQUIRED, tag = 3, type = BYTES)
    public final ByteString Message;

    @ProtoField(tag = 4, type = INT32)
    public final Integer Timestamp;

    /**
     * Unlike ChatInfo, this message identifies itself with a required INT64 id.
     */
    @ProtoField(label = REQUIRED, tag = 5, type = INT64)
    public final Long MsgId;

    @ProtoField(tag = 6, type = STRING)
    public final String Parameter;

    @ProtoField(tag = 7, type = INT32)
    public final Integer type;

    /**
     * Options is a separate, optional byte string, distinct from the required Message payload.
     */
    @ProtoField(tag = 8, type = BYTES)
    public final ByteString Options;

    @ProtoField(tag = 9, type = STRING)
    public final String SubMetaTag;

    @ProtoField(tag = 10, type = INT32)
    public final Integer flags;

    /**
     * The constructor is package-private, so code outside the package can create instances only
     * through the builder, whose build() has already verified the required fields.
     */
    ChatInfo2(ChatInfo2$Builder builder) {
        super(builder);
        this.FromId = builder.FromId;
        this.MetaTag = builder.MetaTag;
        this.Message = builder.Message;
        this.Timestamp = builder.Timestamp;
        this.MsgId = builder.MsgId;
        this.Parameter = builder.Parameter;
        this.type = builder.type;
        this.Options = builder.Options;
        this.SubMetaTag = builder.SubMetaTag;
        this.flags = builder.flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatInfo2)) return false;
        ChatInfo2 o = (ChatInfo2) other;
        // The && chain stops at the first field that differs. Each pairwise equals treats two
        // nulls as equal and a null against a value as unequal.
        return equals(FromId, o.FromId)
                && equals(MetaTag, o.MetaTag)
                && equals(Message, o.Message)
                && equals(Timestamp, o.Timestamp)
                && equals(MsgId, o.MsgId)
                && equals(Parameter, o.Parameter)
                && equals(type, o.type)
                && equals(Options, o.Options)
                && equals(SubMetaTag, o.SubMetaTag)
                && equals(flags, o.flags);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Messages are immutable, so the cached value stays valid.
        int result = hashCode;
        if (result == 0) {
            result = FromId != null ? FromId.hashCode() : 0;
            result = result * 37 + (MetaTag != null ? MetaTag.hashCode() : 0);
            result = result * 37 + (Message != null ? Message.hashCode() : 0);
            result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (Options != null ? Options.hashCode() : 0);
            result = result * 37 + (SubMetaTag != null ? SubMetaTag.hashCode() : 0);
            // Ten rounds of multiplying by 37 overflow int freely. Example: with every field null
            // except flags = 4, each round stays 0 until the last adds 4, so the hash is 4. With
            // flags 0 as well, the hash is 0 and is recomputed on every call.
            result = result * 37 + (flags != null ? flags.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
