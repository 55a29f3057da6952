/*
 * Assembles a reply holding a list of user profiles and an opaque context, then builds the
 * immutable GameUserInfoReply. build() calls the constructor directly because the message has no
 * REQUIRED fields for checkRequiredFields to enforce.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class GameUserInfoReply$Builder extends Message.Builder<GameUserInfoReply>
{
    public List<GameUserInfo> users;
    public ByteString context;
    
    public GameUserInfoReply$Builder() {
    }
    
    public GameUserInfoReply$Builder(final GameUserInfoReply gameUserInfoReply) {
        super(gameUserInfoReply);
        if (gameUserInfoReply != null) {
            // Copied into a new ArrayList so the builder's list can change without touching the
            // message.
            users = (gameUserInfoReply.users == null ? null : new java.util.ArrayList<>(gameUserInfoReply.users));
            context = gameUserInfoReply.context;
        }
    }
    
    public final GameUserInfoReply$Builder users(final List<GameUserInfo> list) {
        users = checkForNulls(list);
        return this;
    }
    
    public final GameUserInfoReply$Builder context(final ByteString context) {
        this.context = context;
        return this;
    }
    
    @Override
    public final GameUserInfoReply build() {
        return new GameUserInfoReply(this);
    }
}
