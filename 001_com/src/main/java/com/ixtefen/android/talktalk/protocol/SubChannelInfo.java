/*
 * Immutable Wire protocol buffer message holding one sub-channel record: two required integer ids,
 * a title, flags, several integer mode fields and nested settings messages. Each public field is
 * bound to a proto tag by @ProtoField, and the Wire runtime reads those annotations to encode and
 * decode it. Instances come from SubChannelInfo$Builder.build() or from the public all-argument
 * constructor. Both routes end in the package-private constructor that stores every value. equals
 * and hashCode cover all twenty fields in declaration order, and hashCode caches its result in the
 * hashCode field inherited from Message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubChannelInfo extends Message {
    /**
     * No DEFAULT_ constant is read by the constructors shown, so an unset field reads as null.
     * Code that wants the default value must fall back to these constants itself.
     */
    public static final String DEFAULT_TITLE = "";
    /**
     * Kept at 0 so that serialized instances stay compatible as long as the field layout does not
     * change.
     */
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    public static final Boolean DEFAULT_HASPASSWORD = Boolean.valueOf(false);
    public static final Integer DEFAULT_PARENTID = Integer.valueOf(0);
    public static final Integer DEFAULT_USERLIMIT = Integer.valueOf(0);
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    public static final Integer DEFAULT_ENTRYMODE = Integer.valueOf(0);
    public static final Integer DEFAULT_VIDEOMODE = Integer.valueOf(0);
    public static final Integer DEFAULT_SCHEME = Integer.valueOf(0);
    public static final Integer DEFAULT_SCHEMEALLOWED = Integer.valueOf(0);
    public static final Integer DEFAULT_STREAMINGMODE = Integer.valueOf(0);
    public static final Boolean DEFAULT_WEBCAMINGAMESTREAMING = Boolean.valueOf(false);
    public static final Boolean DEFAULT_GAMESTREAMINGANYSOURCE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_BETSYSTEM = Boolean.valueOf(false);
    /**
     * Tags 1 and 6 are the only REQUIRED fields. build() rejects a builder that lacks either one,
     * but the public constructor never calls checkRequiredFields and accepts null for both.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;
    /**
     * Tag numbers identify fields on the wire, not names or declaration order. Renumbering a tag
     * breaks compatibility with peers that still use the old number.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Title;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean HasPassword;
    /**
     * No type attribute is given, so the Wire type comes from the Java field type, a nested
     * message or enum class.
     */
    @ProtoField(tag = 4)
    public final VoiceModeControl ModeControl;
    @ProtoField(tag = 5)
    public final SubChannelControlInfo Control;
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT32)
    public final Integer ParentId;
    /**
     * INT32 is signed. In protobuf a negative value is encoded as a full ten-byte varint, while
     * small positive limits take one or two bytes.
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer UserLimit;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer Option;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer RequestId;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer EntryMode;
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer VideoMode;
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer Scheme;
    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer SchemeAllowed;
    /**
     * The field shares its name with its type, VoiceCodec. Inside this class, the bare name refers
     * to the field wherever a value is expected.
     */
    @ProtoField(tag = 14)
    public final VoiceCodec VoiceCodec;
    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public final Integer StreamingMode;
    @ProtoField(tag = 16)
    public final MatchMakingSchemeSettings MMSettings;
    @ProtoField(tag = 17, type = Message.Datatype.BOOL)
    public final Boolean WebCamInGameStreaming;
    @ProtoField(tag = 18)
    public final GameStreamingSettings GameStreamingSettings;
    @ProtoField(tag = 19, type = Message.Datatype.BOOL)
    public final Boolean GameStreamingAnySource;
    @ProtoField(tag = 20, type = Message.Datatype.BOOL)
    public final Boolean BetSystem;
    
    /**
     * Builds a message directly from values, using a fresh empty builder for the base class, and
     * performs no required-field check.
     */
    public SubChannelInfo(Integer subChannelId, String title, Boolean hasPassword, VoiceModeControl modeControl, SubChannelControlInfo control, Integer parentId, Integer userLimit, Integer option, Integer requestId, Integer entryMode, Integer videoMode, Integer scheme, Integer schemeAllowed, VoiceCodec voiceCodec, Integer streamingMode, MatchMakingSchemeSettings mmSettings, Boolean webCamInGameStreaming, GameStreamingSettings gameStreamingSettings, Boolean gameStreamingAnySource, Boolean betSystem) {
        this(new SubChannelInfo$Builder(), subChannelId, title, hasPassword, modeControl, control, parentId, userLimit, option, requestId, entryMode, videoMode, scheme, schemeAllowed, voiceCodec, streamingMode, mmSettings, webCamInGameStreaming, gameStreamingSettings, gameStreamingAnySource, betSystem);
    }

    /**
     * Both public creation paths store their values here. Values are assigned by reference, so a
     * nested message passed in is shared with the caller.
     */
    SubChannelInfo(SubChannelInfo$Builder builder, Integer subChannelId, String title, Boolean hasPassword, VoiceModeControl modeControl, SubChannelControlInfo control, Integer parentId, Integer userLimit, Integer option, Integer requestId, Integer entryMode, Integer videoMode, Integer scheme, Integer schemeAllowed, VoiceCodec voiceCodec, Integer streamingMode, MatchMakingSchemeSettings mmSettings, Boolean webCamInGameStreaming, GameStreamingSettings gameStreamingSettings, Boolean gameStreamingAnySource, Boolean betSystem) {
        super(builder);
        this.SubChannelId = subChannelId;
        this.Title = title;
        this.HasPassword = hasPassword;
        this.ModeControl = modeControl;
        this.Control = control;
        this.ParentId = parentId;
        this.UserLimit = userLimit;
        this.Option = option;
        this.RequestId = requestId;
        this.EntryMode = entryMode;
        this.VideoMode = videoMode;
        this.Scheme = scheme;
        this.SchemeAllowed = schemeAllowed;
        this.VoiceCodec = voiceCodec;
        this.StreamingMode = streamingMode;
        this.MMSettings = mmSettings;
        this.WebCamInGameStreaming = webCamInGameStreaming;
        this.GameStreamingSettings = gameStreamingSettings;
        this.GameStreamingAnySource = gameStreamingAnySource;
        this.BetSystem = betSystem;
    }
    
    /**
     * super(builder) runs after all fields are assigned, letting the base class keep the builder's
     * data that has no declared field.
     */
    SubChannelInfo(SubChannelInfo$Builder builder) {
        // The arguments must follow the parameter order of the constructor above. Swapping two
        // Integer arguments still compiles but stores the values in the wrong fields.
        this(builder, builder.SubChannelId, builder.Title, builder.HasPassword, builder.ModeControl, builder.Control, builder.ParentId, builder.UserLimit, builder.Option, builder.RequestId, builder.EntryMode, builder.VideoMode, builder.Scheme, builder.SchemeAllowed, builder.VoiceCodec, builder.StreamingMode, builder.MMSettings, builder.WebCamInGameStreaming, builder.GameStreamingSettings, builder.GameStreamingAnySource, builder.BetSystem);
    }
    
    /**
     * Returns true for the same instance. Otherwise the other object must be a SubChannelInfo, and
     * null fails the instanceof test. All twenty declared fields must then match under Wire's
     * null-safe equals helper, so two nulls match and a null never matches a value.
     */
    @Override
    public final boolean equals(Object other) {
        SubChannelInfo subChannelInfo;
        boolean boolean1 = true;
        if (other != this) {
            if (other instanceof SubChannelInfo) {
                subChannelInfo = (SubChannelInfo) other;
                // The checks run in declaration order and stop at the first mismatch, falling
                // through to the false assignment below.
                if (equals(this.SubChannelId, subChannelInfo.SubChannelId)) {
                    if (equals(this.Title, subChannelInfo.Title)) {
                        if (equals(this.HasPassword, subChannelInfo.HasPassword)) {
                            if (equals(this.ModeControl, subChannelInfo.ModeControl)) {
                                if (equals(this.Control, subChannelInfo.Control)) {
                                    if (equals(this.ParentId, subChannelInfo.ParentId)) {
                                        if (equals(this.UserLimit, subChannelInfo.UserLimit)) {
                                            if (equals(this.Option, subChannelInfo.Option)) {
                                                if (equals(this.RequestId, subChannelInfo.RequestId)) {
                                                    if (equals(this.EntryMode, subChannelInfo.EntryMode)) {
                                                        if (equals(this.VideoMode, subChannelInfo.VideoMode)) {
                                                            if (equals(this.Scheme, subChannelInfo.Scheme)) {
                                                                if (equals(this.SchemeAllowed, subChannelInfo.SchemeAllowed)) {
                                                                    if (equals(this.VoiceCodec, subChannelInfo.VoiceCodec)) {
                                                                        if (equals(this.StreamingMode, subChannelInfo.StreamingMode)) {
                                                                            if (equals(this.MMSettings, subChannelInfo.MMSettings)) {
                                                                                if (equals(this.WebCamInGameStreaming, subChannelInfo.WebCamInGameStreaming)) {
                                                                                    if (equals(this.GameStreamingSettings, subChannelInfo.GameStreamingSettings)) {
                                                                                        if (equals(this.GameStreamingAnySource, subChannelInfo.GameStreamingAnySource)) {
                                                                                            if (equals(this.BetSystem, subChannelInfo.BetSystem)) {
                                                                                                return boolean1;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the other object is a SubChannelInfo but at least one field
                // differs.
                boolean1 = false;
            } else {
                // Reached when the other object is null or not a SubChannelInfo.
                boolean1 = false;
            }
        }
        return boolean1;
    }
    
    /**
     * The hash is computed once and cached in the inherited hashCode field, where 0 means it has
     * not been computed yet. Each step multiplies the running value by 37 and adds the next
     * field's hash, with a null field adding 0. Example: with only BetSystem set to true, every
     * earlier term is 0, so the result is Boolean.TRUE.hashCode(), 1231.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = 0;
        int i2 = this.hashCode;
        // A computed hash of exactly 0 looks the same as an empty cache, so it is recomputed on
        // every call. This happens, for example, when every field is null or every set field is an
        // Integer 0.
        if (i2 == 0) {
            int hashCode2;
            if (this.SubChannelId != null) {
                hashCode = this.SubChannelId.hashCode();
            } else {
                hashCode = 0;
            }
            // The first field seeds the running value without a prior addition. Later
            // multiplications overflow and wrap silently under int arithmetic, which is harmless
            // for hashing.
            i2 = hashCode * 37;
            if (this.Title != null) {
                hashCode2 = this.Title.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.HasPassword != null) {
                hashCode2 = this.HasPassword.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.ModeControl != null) {
                hashCode2 = this.ModeControl.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.Control != null) {
                hashCode2 = this.Control.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.ParentId != null) {
                hashCode2 = this.ParentId.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.UserLimit != null) {
                hashCode2 = this.UserLimit.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.Option != null) {
                hashCode2 = this.Option.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.RequestId != null) {
                hashCode2 = this.RequestId.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.EntryMode != null) {
                hashCode2 = this.EntryMode.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.VideoMode != null) {
                hashCode2 = this.VideoMode.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.Scheme != null) {
                hashCode2 = this.Scheme.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.SchemeAllowed != null) {
                hashCode2 = this.SchemeAllowed.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.VoiceCodec != null) {
                hashCode2 = this.VoiceCodec.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.StreamingMode != null) {
                hashCode2 = this.StreamingMode.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.MMSettings != null) {
                hashCode2 = this.MMSettings.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.WebCamInGameStreaming != null) {
                hashCode2 = this.WebCamInGameStreaming.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.GameStreamingSettings != null) {
                hashCode2 = this.GameStreamingSettings.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.GameStreamingAnySource != null) {
                hashCode2 = this.GameStreamingAnySource.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.BetSystem != null) {
                i = this.BetSystem.hashCode();
            }
            // The last field, BetSystem, is added without a final multiply by 37.
            hashCode = i2 + i;
            // Two threads may both miss the cache and compute the hash, but they write the same
            // value.
            this.hashCode = hashCode;
        } else {
            // Cache hit: the stored value is returned without touching any field.
            hashCode = i2;
        }
        return hashCode;
    }
}
