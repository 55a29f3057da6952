/*
 * Immutable Wire message carrying optional bool flags CanVoice (tag 1) and CanTextChat (tag 2) and
 * required int32 ids SubChannelId (tag 3) and UserId (tag 4). Its fields match AllowUserC2SAction,
 * but with the flags first, so the tags differ between the two. Values come in through the builder
 * or the public constructor and are stored unchanged. equals covers all four fields, and hashCode
 * is cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AllowUserS2CAction extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors don't apply these defaults, so an unset flag stays null.
     */
    public static final Boolean DEFAULT_CANVOICE = false;
    public static final Boolean DEFAULT_CANTEXTCHAT = false;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean CanVoice;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean CanTextChat;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * No required-field check runs on this path, unlike build().
     */
    public AllowUserS2CAction(Boolean CanVoice, Boolean CanTextChat, Integer SubChannelId, Integer UserId) {
        this(new AllowUserS2CAction$Builder(), CanVoice, CanTextChat, SubChannelId, UserId);
    }

    AllowUserS2CAction(AllowUserS2CAction$Builder builder, Boolean CanVoice, Boolean CanTextChat, Integer SubChannelId, Integer UserId) {
        super(builder);
        this.CanVoice = CanVoice;
        this.CanTextChat = CanTextChat;
        this.SubChannelId = SubChannelId;
        this.UserId = UserId;
    }

    AllowUserS2CAction(AllowUserS2CAction$Builder builder) {
        this(builder, builder.CanVoice, builder.CanTextChat, builder.SubChannelId, builder.UserId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AllowUserS2CAction)) return false;
        AllowUserS2CAction o2 = (AllowUserS2CAction)o;
        return equals(CanVoice, o2.CanVoice) && equals(CanTextChat, o2.CanTextChat) && equals(SubChannelId, o2.SubChannelId) && equals(UserId, o2.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = CanVoice != null ? CanVoice.hashCode() : 0;
            result = result * 37 + (CanTextChat != null ? CanTextChat.hashCode() : 0);
            result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            // Hashing starts from the flags. Example: CanVoice false, CanTextChat true,
            // SubChannelId 1 and UserId 2 give 1237, then 1237*37+1231 = 47000, then 1739001, then
            // 64343039.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
