/*
 * Immutable Wire message that carries two bytes payloads under tags 1 and 2. The public
 * constructor and ChangeInfo2$Builder.build() both go through the package-private constructor,
 * which assigns the given ByteString references to the fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Message with two optional bytes fields. A field left unset stays null, and ByteString.EMPTY is the default
 * that callers apply.
 */
public final class ChangeInfo2 extends Message {

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ICONLIST = ByteString.EMPTY;
    public static final ByteString DEFAULT_EXTRAINFO = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString IconList;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString ExtraInfo;

    public ChangeInfo2(ByteString IconList, ByteString ExtraInfo) {
        this(new ChangeInfo2$Builder(), IconList, ExtraInfo);
    }

    ChangeInfo2(ChangeInfo2$Builder builder, ByteString IconList, ByteString ExtraInfo) {
        super(builder);
        this.IconList = IconList;
        this.ExtraInfo = ExtraInfo;
    }

    ChangeInfo2(ChangeInfo2$Builder builder) {
        this(builder, builder.IconList, builder.ExtraInfo);
    }

    /**
     * Two messages are equal when both fields match under ByteString equality, and a null field
     * matches only a null field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ChangeInfo2)) return false;
        ChangeInfo2 o = (ChangeInfo2) obj;
        return equals(IconList, o.IconList)
                && equals(ExtraInfo, o.ExtraInfo);
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with multiplier 37, counting null as 0, and caches the
        // result in the inherited hashCode field. A result of 0 is recomputed on each call; for
        // example, both fields null gives 0*37+0 = 0.
        int result = hashCode;
        if (result == 0) {
            result = IconList != null ? IconList.hashCode() : 0;
            result = result * 37 + (ExtraInfo != null ? ExtraInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
