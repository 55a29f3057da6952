/*
 * Immutable Wire protobuf message with five optional fields: two strings, two int64 values and one
 * int32. Instances come either from the public field constructor, which pairs the values with a
 * fresh empty builder, or from ChangeInfo$Builder.build(). Both paths end in the private
 * constructor that stores the values. Equality and hashing compare all five fields, with null
 * counted as a value.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are never assigned to the fields here; an unset field stays null, and
     * these are the values callers substitute for it.
     */
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_OPTION = 0;
    public static final Long DEFAULT_COVER = 0L;
    public static final String DEFAULT_DESCRIPTION = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Nickname;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long Icon;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Option;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long Cover;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String Description;

    public ChangeInfo(String Nickname, Long Icon, Integer Option, Long Cover, String Description) {
        this(new ChangeInfo$Builder(), Nickname, Icon, Option, Cover, Description);
    }

    private ChangeInfo(ChangeInfo$Builder builder, String Nickname, Long Icon, Integer Option, Long Cover, String Description) {
        super(builder);
        this.Nickname = Nickname;
        this.Icon = Icon;
        this.Option = Option;
        this.Cover = Cover;
        this.Description = Description;
    }

    ChangeInfo(ChangeInfo$Builder builder) {
        this(builder, builder.Nickname, builder.Icon, builder.Option, builder.Cover, builder.Description);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ChangeInfo)) return false;
        ChangeInfo o = (ChangeInfo)obj;
        return equals(Nickname, o.Nickname)
                && equals(Icon, o.Icon)
                && equals(Option, o.Option)
                && equals(Cover, o.Cover)
                && equals(Description, o.Description);
    }

    @Override
    public final int hashCode() {
        // hashCode is a cache field inherited from Message, and 0 means not yet computed. A
        // message whose fields all hash to 0, for example all null, therefore recomputes on every
        // call but still returns 0.
        int result = hashCode;
        if (result == 0) {
            result = Nickname != null ? Nickname.hashCode() : 0;
            result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
            result = result * 37 + (Description != null ? Description.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
