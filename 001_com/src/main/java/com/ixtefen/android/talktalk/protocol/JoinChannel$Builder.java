/*
 * Collects the fields of a JoinChannel request in public mutable fields, lets callers set them
 * through chained setters, and turns them into an immutable JoinChannel with build(). A builder
 * can start empty or as a copy of an existing message, so a request can be altered and rebuilt
 * without touching the original. build() is the only point that enforces the REQUIRED labels
 * declared on JoinChannel. The order of setter calls therefore does not matter, only that Token,
 * ChannelId, Version and ClientType are set before build().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class JoinChannel$Builder extends Message.Builder<JoinChannel> {

    public String Token;
    public Integer ChannelId;
    public Integer Version;
    public Integer ClientType;
    public String Password;
    public Integer ChildId;
    public String Nickname;
    public String MacAddress;
    public Integer Cookie;
    public Integer GppLevel;
    public Integer Options;

    public JoinChannel$Builder() {
        super();
    }

    public JoinChannel$Builder(JoinChannel message) {
        super(message);
        // A null message yields a builder whose fields are all null, the same as with the
        // no-argument constructor.
        if (message == null) return;
        Token = message.Token;
        ChannelId = message.ChannelId;
        Version = message.Version;
        ClientType = message.ClientType;
        Password = message.Password;
        ChildId = message.ChildId;
        Nickname = message.Nickname;
        MacAddress = message.MacAddress;
        Cookie = message.Cookie;
        GppLevel = message.GppLevel;
        Options = message.Options;
    }


    /**
     * Each setter stores its argument as given, null included, and returns this so calls can be
     * chained; nothing is checked until build().
     */
    public final JoinChannel$Builder Token(String Token) {
        this.Token = Token;
        return this;
    }

    public final JoinChannel$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final JoinChannel$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    public final JoinChannel$Builder ClientType(Integer ClientType) {
        this.ClientType = ClientType;
        return this;
    }

    public final JoinChannel$Builder Password(String Password) {
        this.Password = Password;
        return this;
    }

    public final JoinChannel$Builder ChildId(Integer ChildId) {
        this.ChildId = ChildId;
        return this;
    }

    public final JoinChannel$Builder Nickname(String Nickname) {
        this.Nickname = Nickname;
        return this;
    }

    public final JoinChannel$Builder MacAddress(String MacAddress) {
        this.MacAddress = MacAddress;
        return this;
    }

    public final JoinChannel$Builder Cookie(Integer Cookie) {
        this.Cookie = Cookie;
        return this;
    }

    public final JoinChannel$Builder GppLevel(Integer GppLevel) {
        this.GppLevel = GppLevel;
        return this;
    }

    public final JoinChannel$Builder Options(Integer Options) {
        this.Options = Options;
        return this;
    }

    @Override
    public final JoinChannel build() {
        // Fails the build if any field that JoinChannel labels REQUIRED is still null, before the
        // message object is created.
        checkRequiredFields();
        return new JoinChannel(this);
    }
}
