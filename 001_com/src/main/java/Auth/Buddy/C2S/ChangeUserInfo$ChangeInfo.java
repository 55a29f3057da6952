package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Field order differs from tag order; the tags, not the declaration order, fix the wire layout.
 */
public final class ChangeUserInfo$ChangeInfo extends Message {
    /**
     * Defaults are zero and the empty string; a field stays null when unset.
     */
    public static final Long DEFAULT_COVER = Long.valueOf(0);
    public static final String DEFAULT_DESCRIPTION = "";
    public static final Long DEFAULT_ICON = Long.valueOf(0);
    public static final String DEFAULT_NICKNAME = "";
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long Cover;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String Description;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long Icon;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Nickname;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Option;

    ChangeUserInfo$ChangeInfo(ChangeUserInfo$ChangeInfo$Builder builder) {
        super(builder);
        this.Nickname = builder.Nickname;
        this.Icon = builder.Icon;
        this.Option = builder.Option;
        this.Cover = builder.Cover;
        this.Description = builder.Description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeUserInfo$ChangeInfo)) {
            return false;
        }
        ChangeUserInfo$ChangeInfo changeInfo = (ChangeUserInfo$ChangeInfo) obj;
        // Fields are compared in tag order, Nickname (1) through Description (5).
        if (equals(this.Nickname, changeInfo.Nickname) && equals(this.Icon, changeInfo.Icon) && equals(this.Option, changeInfo.Option) && equals(this.Cover, changeInfo.Cover) && equals(this.Description, changeInfo.Description)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means not cached, so a true hash of zero is recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        // Starts the fold in tag order: (Nickname * 37 + Icon) * 37, with null counted as 0.
        int hashCode = (((this.Nickname != null ? this.Nickname.hashCode() : 0) * 37) + (this.Icon != null ? this.Icon.hashCode() : 0)) * 37;
        if (this.Option != null) {
            i2 = this.Option.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.Cover != null) {
            hashCode = this.Cover.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i2 + hashCode) * 37;
        if (this.Description != null) {
            i = this.Description.hashCode();
        }
        // Description is added last, with no final multiply.
        i = hashCode + i;
        this.hashCode = i;
        return i;
    }
}
