package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Message with two optional bytes fields. A field left unset stays null, and d.j.b is the default
 * that callers apply.
 */
public final class ChangeInfo2 extends Message {

    private static final long serialVersionUID = 0L;

    public static final d.j DEFAULT_ICONLIST = d.j.b;
    public static final d.j DEFAULT_EXTRAINFO = d.j.b;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final d.j IconList;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final d.j ExtraInfo;

    /**
     * Values are stored as given, so null marks an absent field.
     */
    public ChangeInfo2(d.j IconList, d.j ExtraInfo) {
        this.IconList = IconList;
        this.ExtraInfo = ExtraInfo;
    }

    ChangeInfo2(ChangeInfo2$Builder builder) {
        this(builder.IconList, builder.ExtraInfo);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ChangeInfo2)) return false;
        ChangeInfo2 o = (ChangeInfo2) obj;
        // Equality compares both fields using the field type's own equals.
        return equals(IconList, o.IconList)
                && equals(ExtraInfo, o.ExtraInfo);
    }

    @Override
    public final int hashCode() {
        // 0 marks a hash that has not been computed. If both fields are null the result stays 0
        // and is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = IconList != null ? IconList.hashCode() : 0;
            result = result * 37 + (ExtraInfo != null ? ExtraInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
