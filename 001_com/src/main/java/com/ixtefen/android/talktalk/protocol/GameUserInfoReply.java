/*
 * Immutable reply message that carries a repeated list of GameUserInfo records and a bytes
 * context. Both fields are optional, so any combination, including both unset, forms a message.
 * The private constructor wraps the user list as an unmodifiable copy. equals and hashCode cover
 * both fields, and the hash is cached after the first call.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameUserInfoReply extends Message
{
    private static final long serialVersionUID = 0L;
    public static final List<GameUserInfo> DEFAULT_USERS;
    public static final ByteString DEFAULT_CONTEXT;
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<GameUserInfo> users;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString context;
    
    static {
        DEFAULT_USERS = Collections.emptyList();
        DEFAULT_CONTEXT = ByteString.EMPTY;
    }
    
    /**
     * Takes the list directly, so it does not pass through the builder's checkForNulls.
     */
    public GameUserInfoReply(final List<GameUserInfo> users, final ByteString context) {
        this(new GameUserInfoReply$Builder(), users, context);
    }

    private GameUserInfoReply(GameUserInfoReply$Builder builder, final List<GameUserInfo> users, final ByteString context) {
        super(builder);
        this.users = immutableCopyOf(users);
        this.context = context;
    }
    
    GameUserInfoReply(final GameUserInfoReply$Builder builder) {
        this(builder, builder.users, builder.context);
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b;
        if (o == this) {
            b = true;
        }
        else {
            b = (o instanceof GameUserInfoReply && this.equals(users, ((GameUserInfoReply)o).users) && this.equals(context, ((GameUserInfoReply)o).context));
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            // The users hash times 37, plus the context hash. Example: an empty user list (hash 1)
            // and a null context give 37.
            final int n = ((users != null) ? users.hashCode() : 1) * 37;
            hashCode = ((context != null) ? context.hashCode() : 0) + n;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
