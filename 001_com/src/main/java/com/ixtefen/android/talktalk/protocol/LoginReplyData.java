/*
 * Immutable Wire message that nests a LoginTokenInfo under tag 1 and a LoginUserInfo under tag 2,
 * both optional. @ProtoField gives no type, so Wire treats each field as an embedded message of
 * its declared class. Unlike the scalar messages, this class defines no DEFAULT_ constants.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginReplyData extends Message {
	private static final long serialVersionUID = 0;

    @ProtoField(tag = 1)
    public final LoginTokenInfo TokenInfo;

    @ProtoField(tag = 2)
    public final LoginUserInfo UserInfo;

    public LoginReplyData(LoginTokenInfo TokenInfo, LoginUserInfo UserInfo) {
        this(new LoginReplyData$Builder(), TokenInfo, UserInfo);
    }

    LoginReplyData(LoginReplyData$Builder builder, LoginTokenInfo TokenInfo, LoginUserInfo UserInfo) {
        super(builder);
        this.TokenInfo = TokenInfo;
        this.UserInfo = UserInfo;
    }

    /**
     * super(builder) keeps any unknown fields the builder held.
     */
    LoginReplyData(LoginReplyData$Builder builder) {
        this(builder, builder.TokenInfo, builder.UserInfo);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginReplyData)) return false;
        LoginReplyData o = (LoginReplyData) other;
        // The comparison delegates to the nested messages' own equals.
        return equals(TokenInfo, o.TokenInfo)
                && equals(UserInfo, o.UserInfo);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Combines the nested hashes as TokenInfo*37 + UserInfo, with nulls as 0, and caches
            // the result; each nested message supplies its own hash.
            result = TokenInfo != null ? TokenInfo.hashCode() : 0;
            result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
