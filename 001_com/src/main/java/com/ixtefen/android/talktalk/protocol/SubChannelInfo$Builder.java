/*
 * Collects the field values of a SubChannelInfo message and turns them into an immutable message.
 * Callers start empty or seed the builder from an existing message. They then set values through
 * the public fields or through the chainable setters, each of which stores its argument and
 * returns the same builder. build() checks the required fields and passes the builder to
 * SubChannelInfo's package-private constructor, which reads every field back out. A field added
 * here must therefore also be read in that constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * The builder is mutable and has no synchronization. One builder can produce several messages, and
 * reassigning a field after build() does not change a message already built, because the message
 * copied the values into its own final fields.
 */
public final class SubChannelInfo$Builder extends Message.Builder<SubChannelInfo> {
    /**
     * Every field is null until it is set, and null means the field is absent. build() keeps null
     * as null and does not fill in SubChannelInfo's DEFAULT_ constants.
     */
    public Integer SubChannelId;
    public String Title;
    public Boolean HasPassword;
    public VoiceModeControl ModeControl;
    public SubChannelControlInfo Control;
    public Integer ParentId;
    public Integer UserLimit;
    public Integer Option;
    public Integer RequestId;
    public Integer EntryMode;
    public Integer VideoMode;
    public Integer Scheme;
    public Integer SchemeAllowed;
    public VoiceCodec VoiceCodec;
    public Integer StreamingMode;
    public MatchMakingSchemeSettings MMSettings;
    public Boolean WebCamInGameStreaming;
    public GameStreamingSettings GameStreamingSettings;
    public Boolean GameStreamingAnySource;
    public Boolean BetSystem;
    
    public SubChannelInfo$Builder() {
    }
    
    /**
     * Seeds a builder for editing a copy of a message. super(message) hands the message to the
     * Wire base builder first, then each field is copied by reference, so nested messages such as
     * Control or MMSettings are shared, not cloned. A null message skips the copy and leaves every
     * field null.
     */
    public SubChannelInfo$Builder(SubChannelInfo message) {
        super(message);
        if(message != null) {
            this.SubChannelId = message.SubChannelId;
            this.Title = message.Title;
            this.HasPassword = message.HasPassword;
            this.ModeControl = message.ModeControl;
            this.Control = message.Control;
            this.ParentId = message.ParentId;
            this.UserLimit = message.UserLimit;
            this.Option = message.Option;
            this.RequestId = message.RequestId;
            this.EntryMode = message.EntryMode;
            this.VideoMode = message.VideoMode;
            this.Scheme = message.Scheme;
            this.SchemeAllowed = message.SchemeAllowed;
            this.VoiceCodec = message.VoiceCodec;
            this.StreamingMode = message.StreamingMode;
            this.MMSettings = message.MMSettings;
            this.WebCamInGameStreaming = message.WebCamInGameStreaming;
            this.GameStreamingSettings = message.GameStreamingSettings;
            this.GameStreamingAnySource = message.GameStreamingAnySource;
            this.BetSystem = message.BetSystem;
        }
    }
    
    /**
     * Each setter stores its argument as given, with no range or value check. Passing null clears
     * the field.
     */
    public final SubChannelInfo$Builder SubChannelId(Integer useridChannel) {
        this.SubChannelId = useridChannel;
        return this;
    }
    
    public final SubChannelInfo$Builder Title(String title) {
        this.Title = title;
        return this;
    }
    
    public final SubChannelInfo$Builder HasPassword(Boolean hasPassword) {
        this.HasPassword = hasPassword;
        return this;
    }
    
    public final SubChannelInfo$Builder ModeControl(VoiceModeControl modeControl) {
        this.ModeControl = modeControl;
        return this;
    }
    
    public final SubChannelInfo$Builder Control(SubChannelControlInfo control) {
        this.Control = control;
        return this;
    }
    
    /**
     * ParentId is the second required field. If it is left null, build() fails even when
     * SubChannelId is set.
     */
    public final SubChannelInfo$Builder ParentId(Integer useridChannel) {
        this.ParentId = useridChannel;
        return this;
    }
    
    public final SubChannelInfo$Builder UserLimit(Integer userLimit) {
        this.UserLimit = userLimit;
        return this;
    }
    
    public final SubChannelInfo$Builder Option(Integer option) {
        this.Option = option;
        return this;
    }
    
    public final SubChannelInfo$Builder RequestId(Integer requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    /**
     * The entry, video, scheme and streaming modes are plain Integers. Any int value is accepted
     * here and sent as is.
     */
    public final SubChannelInfo$Builder EntryMode(Integer num) {
        this.EntryMode = num;
        return this;
    }
    
    public final SubChannelInfo$Builder VideoMode(Integer videoMode) {
        this.VideoMode = videoMode;
        return this;
    }
    
    public final SubChannelInfo$Builder Scheme(Integer scheme) {
        this.Scheme = scheme;
        return this;
    }
    
    public final SubChannelInfo$Builder SchemeAllowed(Integer schemeAllowed) {
        this.SchemeAllowed = schemeAllowed;
        return this;
    }
    
    public final SubChannelInfo$Builder VoiceCodec(VoiceCodec voiceCodec) {
        this.VoiceCodec = voiceCodec;
        return this;
    }
    
    public final SubChannelInfo$Builder StreamingMode(Integer streamingMode) {
        this.StreamingMode = streamingMode;
        return this;
    }
    
    /**
     * The nested settings message is stored by reference, and the built SubChannelInfo will point
     * to the same object.
     */
    public final SubChannelInfo$Builder MMSettings(MatchMakingSchemeSettings maSettings) {
        this.MMSettings = maSettings;
        return this;
    }
    
    public final SubChannelInfo$Builder WebCamInGameStreaming(Boolean webCamInGameStreaming) {
        this.WebCamInGameStreaming = webCamInGameStreaming;
        return this;
    }
    
    public final SubChannelInfo$Builder GameStreamingSettings(GameStreamingSettings gameStreamingSettings) {
        this.GameStreamingSettings = gameStreamingSettings;
        return this;
    }
    
    public final SubChannelInfo$Builder GameStreamingAnySource(Boolean anySource) {
        this.GameStreamingAnySource = anySource;
        return this;
    }
    
    public final SubChannelInfo$Builder BetSystem(Boolean betSystem) {
        this.BetSystem = betSystem;
        return this;
    }
    
    @Override
    public final SubChannelInfo build() {
        // Fails here, before any message is constructed, when SubChannelId or ParentId is still
        // null. These are the two fields marked REQUIRED on SubChannelInfo, and every other field
        // may stay null.
        checkRequiredFields();
        // The package-private constructor copies each builder field into the message's final
        // fields.
        return new SubChannelInfo(this);
    }
}
