/*
 * Immutable Wire message with two required int32 ids, SubChannelId (tag 1) and UserId (tag 4), and
 * two optional bool flags, CanVoice (tag 2) and CanTextChat (tag 3). AllowUserS2CAction holds the
 * same four fields under a different tag order, so the two are not interchangeable on the wire.
 * equals compares all four fields, and hashCode caches its result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AllowUserC2SAction extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * The constructors don't substitute these defaults, so an unset flag stays null.
     */
    public static final Boolean DEFAULT_CANVOICE = false;
    public static final Boolean DEFAULT_CANTEXTCHAT = false;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean CanVoice;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean CanTextChat;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * This public constructor skips the required-field check that build() performs.
     */
    public AllowUserC2SAction(Integer SubChannelId, Boolean CanVoice, Boolean CanTextChat, Integer UserId) {
        this(new AllowUserC2SAction$Builder(), SubChannelId, CanVoice, CanTextChat, UserId);
    }

    AllowUserC2SAction(AllowUserC2SAction$Builder builder, Integer SubChannelId, Boolean CanVoice, Boolean CanTextChat, Integer UserId) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.CanVoice = CanVoice;
        this.CanTextChat = CanTextChat;
        this.UserId = UserId;
    }

    AllowUserC2SAction(AllowUserC2SAction$Builder builder) {
        this(builder, builder.SubChannelId, builder.CanVoice, builder.CanTextChat, builder.UserId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AllowUserC2SAction)) return false;
        AllowUserC2SAction o2 = (AllowUserC2SAction)o;
        return equals(SubChannelId, o2.SubChannelId) && equals(CanVoice, o2.CanVoice) && equals(CanTextChat, o2.CanTextChat) && equals(UserId, o2.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            result = result * 37 + (CanVoice != null ? CanVoice.hashCode() : 0);
            result = result * 37 + (CanTextChat != null ? CanTextChat.hashCode() : 0);
            // Boolean hashes are 1231 for true and 1237 for false. Example: SubChannelId 1,
            // CanVoice true, CanTextChat null and UserId 2 give 1268, then 46916, then 1735894.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
