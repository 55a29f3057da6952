/*
 * Immutable protobuf message that the Wire runtime serializes through the @ProtoField tags and
 * datatypes on its thirteen fields. Instances come from the public all-arguments constructor or
 * from ChannelChildBasicInfoTab$Builder.build(). Both paths end in the package-private
 * constructor, which passes the builder to the Message base class and assigns the values. equals
 * and hashCode look only at the declared fields, and hashCode caches its result in the base
 * class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelChildBasicInfoTab extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * No constructor here applies these constants, so an unset field stays null. They give the
     * value to assume when a field is null, for example 100 for MaxUserNum.
     */
    public static final Integer DEFAULT_CHILDID = Integer.valueOf(0);
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_MODE = Integer.valueOf(0);
    public static final String DEFAULT_PASSWORD = "";
    public static final Integer DEFAULT_PARENTID = Integer.valueOf(0);
    public static final Integer DEFAULT_MAXUSERNUM = Integer.valueOf(100);
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    public static final Integer DEFAULT_MICTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_ENTRYMODE = Integer.valueOf(0);
    public static final Integer DEFAULT_VIDEOMODE = Integer.valueOf(0);
    public static final Integer DEFAULT_SCHEME = Integer.valueOf(0);
    public static final Integer DEFAULT_SCHEMEALLOWED = Integer.valueOf(0);
    public static final Long DEFAULT_AVATAR = Long.valueOf(0L);

    @ProtoField(type = Message.Datatype.INT32, tag = 1)
    public final Integer ChildId;

    @ProtoField(type = Message.Datatype.STRING, tag = 2)
    public final String Title;

    @ProtoField(type = Message.Datatype.INT32, tag = 3)
    public final Integer Mode;

    @ProtoField(type = Message.Datatype.STRING, tag = 4)
    public final String Password;

    @ProtoField(type = Message.Datatype.INT32, tag = 5)
    public final Integer ParentId;

    @ProtoField(type = Message.Datatype.INT32, tag = 6)
    public final Integer MaxUserNum;

    @ProtoField(type = Message.Datatype.INT32, tag = 7)
    public final Integer Option;

    @ProtoField(type = Message.Datatype.INT32, tag = 8)
    public final Integer MicTime;

    @ProtoField(type = Message.Datatype.INT32, tag = 9)
    public final Integer EntryMode;

    @ProtoField(type = Message.Datatype.INT32, tag = 10)
    public final Integer VideoMode;

    /**
     * UINT32 is held in a signed Integer, so a wire value above Integer.MAX_VALUE reads back as
     * negative; 4294967295 arrives as -1. SchemeAllowed below works the same way.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 11)
    public final Integer Scheme;

    @ProtoField(type = Message.Datatype.UINT32, tag = 12)
    public final Integer SchemeAllowed;

    /**
     * UINT64 likewise sits in a signed Long, so values of 2^63 and above appear negative.
     */
    @ProtoField(type = Message.Datatype.UINT64, tag = 13)
    public final Long Avatar;

    /**
     * Bypasses the builder API and creates a fresh empty builder only so the base class has one.
     * The new message therefore carries no unknown fields.
     */
    public ChannelChildBasicInfoTab(Integer ChildId, String Title, Integer Mode, String Password, Integer ParentId, Integer MaxUserNum, Integer Option, Integer MicTime, Integer EntryMode, Integer VideoMode, Integer Scheme, Integer SchemeAllowed, Long Avatar) {
        this(new ChannelChildBasicInfoTab$Builder(), ChildId, Title, Mode, Password, ParentId, MaxUserNum, Option, MicTime, EntryMode, VideoMode, Scheme, SchemeAllowed, Avatar);
    }

    /**
     * super(builder) runs first, as Java requires, and takes the unknown fields from the builder.
     * The thirteen values are then assigned exactly as given, nulls included.
     */
    ChannelChildBasicInfoTab(ChannelChildBasicInfoTab$Builder builder, Integer ChildId, String Title, Integer Mode, String Password, Integer ParentId, Integer MaxUserNum, Integer Option, Integer MicTime, Integer EntryMode, Integer VideoMode, Integer Scheme, Integer SchemeAllowed, Long Avatar) {
        super(builder);
        this.ChildId =           ChildId;
        this.Title =             Title;
        this.Mode =              Mode;
        this.Password =          Password;
        this.ParentId =          ParentId;
        this.MaxUserNum =        MaxUserNum;
        this.Option =            Option;
        this.MicTime =           MicTime;
        this.EntryMode =         EntryMode;
        this.VideoMode =         VideoMode;
        this.Scheme =            Scheme;
        this.SchemeAllowed =     SchemeAllowed;
        this.Avatar =            Avatar;
    }

    /**
     * super(builder) lets the base class pick up whatever the builder carries beyond the declared
     * fields, so it must run after the field assignments.
     */
    ChannelChildBasicInfoTab(ChannelChildBasicInfoTab$Builder builder) {
        // Reads every value off the builder by position. The order must match the other
        // constructor's parameter order, because swapping two Integer fields such as Mode and
        // ParentId would still compile.
        this(builder, builder.ChildId, builder.Title, builder.Mode, builder.Password, builder.ParentId, builder.MaxUserNum, builder.Option, builder.MicTime, builder.EntryMode, builder.VideoMode, builder.Scheme, builder.SchemeAllowed, builder.Avatar);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity short-cut comes first, then a type check that also rejects null. The
        // equals(a, b) helper matches null only with null, so an unset field never equals one set
        // to its default, e.g. null against 0.
        if (obj == this) return true;
        if (!(obj instanceof ChannelChildBasicInfoTab)) return false;
        ChannelChildBasicInfoTab o = (ChannelChildBasicInfoTab) obj;
        return equals(ChildId, o.ChildId)
                && equals(Title, o.Title)
                && equals(Mode, o.Mode)
                && equals(Password, o.Password)
                && equals(ParentId, o.ParentId)
                && equals(MaxUserNum, o.MaxUserNum)
                && equals(Option, o.Option)
                && equals(MicTime, o.MicTime)
                && equals(EntryMode, o.EntryMode)
                && equals(VideoMode, o.VideoMode)
                && equals(Scheme, o.Scheme)
                && equals(SchemeAllowed, o.SchemeAllowed)
                && equals(Avatar, o.Avatar);
    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash is not yet computed. The hash is then folded as result*37 +
        // field hash, using 0 for null. With only Avatar set to 7, twelve steps give 0 and the
        // last gives 0*37 + 7 = 7. A message whose fields are all null hashes to 0, so it is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = ChildId != null ? ChildId.hashCode() : 0;
            result = result * 37 + (Title != null ? Title.hashCode() : 0);
            result = result * 37 + (Mode != null ? Mode.hashCode() : 0);
            result = result * 37 + (Password != null ? Password.hashCode() : 0);
            result = result * 37 + (ParentId != null ? ParentId.hashCode() : 0);
            result = result * 37 + (MaxUserNum != null ? MaxUserNum.hashCode() : 0);
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            result = result * 37 + (MicTime != null ? MicTime.hashCode() : 0);
            result = result * 37 + (EntryMode != null ? EntryMode.hashCode() : 0);
            result = result * 37 + (VideoMode != null ? VideoMode.hashCode() : 0);
            result = result * 37 + (Scheme != null ? Scheme.hashCode() : 0);
            result = result * 37 + (SchemeAllowed != null ? SchemeAllowed.hashCode() : 0);
            result = result * 37 + (Avatar != null ? Avatar.hashCode() : 0);
            // The cached value stays valid because every field is final. Overflow in the
            // multiplications simply wraps, as Java defines for int.
            hashCode = result;
        }
        return result;
    }
}
