/*
 * Stages the profile fields of a BuddyUserInfo: nickname, icon, experience, version and three
 * spend values. Each setter assigns one field and returns the builder so calls chain, and build()
 * runs the required-field check before constructing. Icon, Exp and Version must be non-null for
 * build() to succeed; the other four may stay null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BuddyUserInfo$Builder extends Message.Builder<BuddyUserInfo> {

    public String Nickname;
    /**
     * Icon is a Long because the message encodes it as INT64, unlike the 32-bit Exp.
     */
    public Long Icon;
    public Integer Exp;
    public Integer Version;
    public Integer SpendLevel;
    public Long SpendExp;
    public Long SpendNextExp;

    public BuddyUserInfo$Builder() {
    }

    /**
     * Copies all seven fields, so a caller can adjust one and rebuild. A null message leaves them
     * unset.
     */
    public BuddyUserInfo$Builder(final BuddyUserInfo message) {
        super(message);
        if (message != null) {
            Nickname = message.Nickname;
            Icon = message.Icon;
            Exp = message.Exp;
            Version = message.Version;
            SpendLevel = message.SpendLevel;
            SpendExp = message.SpendExp;
            SpendNextExp = message.SpendNextExp;
        }
    }

    public final BuddyUserInfo$Builder Nickname(final String nickname) {
        Nickname = nickname;
        return this;
    }

    public final BuddyUserInfo$Builder Icon(final Long icon) {
        Icon = icon;
        return this;
    }

    public final BuddyUserInfo$Builder Exp(final Integer exp) {
        Exp = exp;
        return this;
    }

    public final BuddyUserInfo$Builder Version(final Integer version) {
        Version = version;
        return this;
    }

    public final BuddyUserInfo$Builder SpendLevel(final Integer spendLevel) {
        SpendLevel = spendLevel;
        return this;
    }

    public final BuddyUserInfo$Builder SpendExp(final Long spendExp) {
        SpendExp = spendExp;
        return this;
    }

    public final BuddyUserInfo$Builder SpendNextExp(final Long spendNextExp) {
        SpendNextExp = spendNextExp;
        return this;
    }

    @Override
    public final BuddyUserInfo build() {
        checkRequiredFields();
        return new BuddyUserInfo(this);
    }
}
