/*
 * Collects the thirteen fields of a ChannelChildBasicInfoTab message in mutable form and turns
 * them into an immutable instance. A caller starts with an empty builder or one seeded from an
 * existing message, changes fields through the chained setters, and then calls build(). build()
 * hands the builder to the message's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelChildBasicInfoTab$Builder extends Message.Builder<ChannelChildBasicInfoTab> {

    /**
     * Every field starts null. An unset field stays null in the built message and does not take
     * the DEFAULT_ value declared on the message class, so readers must supply the default
     * themselves.
     */
    public Integer ChildId;
    public String Title;
    public Integer Mode;
    public String Password;
    public Integer ParentId;
    public Integer MaxUserNum;
    public Integer Option;
    public Integer MicTime;
    public Integer EntryMode;
    public Integer VideoMode;
    public Integer Scheme;
    public Integer SchemeAllowed;
    public Long Avatar;

    public ChannelChildBasicInfoTab$Builder() {
    }

    /**
     * super(message) carries over the source message's unknown fields. A null message returns
     * early and leaves every field null, exactly like the no-argument constructor. Values are
     * taken by reference, not copied.
     */
    public ChannelChildBasicInfoTab$Builder(ChannelChildBasicInfoTab message) {
        super(message);
        if(message == null) {
            return;
        }
        this.ChildId =       message.ChildId;
        this.Title =         message.Title;
        this.Mode =          message.Mode;
        this.Password =      message.Password;
        this.ParentId =      message.ParentId;
        this.MaxUserNum =    message.MaxUserNum;
        this.Option =        message.Option;
        this.MicTime =       message.MicTime;
        this.EntryMode =     message.EntryMode;
        this.VideoMode =     message.VideoMode;
        this.Scheme =        message.Scheme;
        this.SchemeAllowed = message.SchemeAllowed;
        this.Avatar =        message.Avatar;
    }

    /**
     * Each setter stores its argument as is, null included, and returns this for chaining, e.g.
     * new ChannelChildBasicInfoTab$Builder().ChildId(3).Title("a").build().
     */
    public final ChannelChildBasicInfoTab$Builder ChildId(Integer ChildId) {
        this.ChildId = ChildId;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder Title(String Title) {
        this.Title = Title;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder Mode(Integer Mode) {
        this.Mode = Mode;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder Password(String Password) {
        this.Password = Password;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder ParentId(Integer ParentId) {
        this.ParentId = ParentId;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder MaxUserNum(Integer MaxUserNum) {
        this.MaxUserNum = MaxUserNum;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder MicTime(Integer MicTime) {
        this.MicTime = MicTime;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder EntryMode(Integer EntryMode) {
        this.EntryMode = EntryMode;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder VideoMode(Integer VideoMode) {
        this.VideoMode = VideoMode;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder Scheme(Integer Scheme) {
        this.Scheme = Scheme;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder SchemeAllowed(Integer SchemeAllowed) {
        this.SchemeAllowed = SchemeAllowed;
        return this;
    }

    public final ChannelChildBasicInfoTab$Builder Avatar(Long Avatar) {
        this.Avatar = Avatar;
        return this;
    }

    /**
     * No field of this message is marked required, so build() calls no required-field check and
     * succeeds even on an empty builder.
     */
    @Override
    public final ChannelChildBasicInfoTab build() {
        return new ChannelChildBasicInfoTab(this);
    }
}
