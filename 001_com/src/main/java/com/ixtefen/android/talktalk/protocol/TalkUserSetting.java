/*
 * Immutable Wire message of two optional unsigned 32-bit fields. It is made either by the public
 * two-argument constructor or by TalkUserSetting$Builder.build(), and both routes end in the
 * three-argument constructor, which only stores the values. equals and the cached hash compare the
 * same two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TalkUserSetting extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Neither constructor applies these defaults, so an unset field stays null rather than 0.
     */
    public static final Integer DEFAULT_CHATSETTING = 0;
    public static final Integer DEFAULT_USERID = 0;
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ChatSetting;

    public TalkUserSetting(Integer userId, Integer chatSetting) {
        this(new TalkUserSetting$Builder(), userId, chatSetting);
    }

    TalkUserSetting(TalkUserSetting$Builder builder, Integer userId, Integer chatSetting) {
        super(builder);
        this.UserId = userId;
        this.ChatSetting = chatSetting;
    }

    TalkUserSetting(TalkUserSetting$Builder builder) {
        this(builder, builder.UserId, builder.ChatSetting);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof TalkUserSetting)) {
            result = false;
        } else {
            TalkUserSetting other = (TalkUserSetting) obj;
            result = this.equals(this.UserId, other.UserId) && this.equals(this.ChatSetting, other.ChatSetting);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Zero marks the inherited cache as empty. For UserId 2 and ChatSetting 3 the hash is
        // 2*37+3 = 77, while a pair that truly hashes to 0, such as both null, is recomputed on
        // every call.
        if (hash == 0) {
            hash = (this.UserId != null ? this.UserId.hashCode() : 0) * 37
                    + (this.ChatSetting != null ? this.ChatSetting.hashCode() : 0);
            this.hashCode = hash;
        }

        return hash;
    }
}
