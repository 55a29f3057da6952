/*
 * Immutable Wire protobuf message with nine optional club fields: eight INT32 and one BOOL, on
 * tags 1 to 9 as given by each @ProtoField. Instances come from ClubSimpleInfo$Builder.build()
 * through the package-private builder constructor, or from the public all-fields constructor. Both
 * paths end in the private constructor, which assigns the fields. equals and hashCode cover all
 * nine fields in declaration order, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubSimpleInfo extends Message
{
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Version;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MemberVersion;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer BuzzVersion;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer Opt;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer MemberCount;
    /**
     * No constructor here applies these defaults: an unset field stays null in the message. Code
     * that needs the protobuf default value must substitute the matching constant itself.
     */
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_MEMBERVERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_BUZZVERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    public static final Integer DEFAULT_OPT = Integer.valueOf(0);
    public static final Integer DEFAULT_MEMBERCOUNT = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;

    /**
     * Passes a fresh, empty builder to the superclass so the message gets only the given values.
     * Any argument may be null, meaning unset.
     */
    public ClubSimpleInfo(Integer clubId, Integer version, Integer memberVersion, Integer buzzVersion, Integer type, Integer status, Boolean underReview, Integer opt, Integer memberCount) {
        this(new ClubSimpleInfo$Builder(), clubId, version, memberVersion, buzzVersion, type, status, underReview, opt, memberCount);
    }

    /**
     * Single point of assignment for both creation paths. Values are stored exactly as passed,
     * with no fallback to the DEFAULT_ constants.
     */
    private ClubSimpleInfo(ClubSimpleInfo$Builder builder, Integer clubId, Integer version, Integer memberVersion, Integer buzzVersion, Integer type, Integer status, Boolean underReview, Integer opt, Integer memberCount) {
        super(builder);
        this.ClubId = clubId;
        this.Version = version;
        this.MemberVersion = memberVersion;
        this.BuzzVersion = buzzVersion;
        this.Type = type;
        this.Status = status;
        this.UnderReview = underReview;
        this.Opt = opt;
        this.MemberCount = memberCount;
    }

    ClubSimpleInfo(ClubSimpleInfo$Builder builder)
    {
        // Pulls each field straight from the builder in tag order; the builder itself also goes to
        // the superclass constructor.
        this(builder, builder.ClubId, builder.Version, builder.MemberVersion, builder.BuzzVersion, builder.Type, builder.Status, builder.UnderReview, builder.Opt, builder.MemberCount);
    }

    @Override
    public final boolean equals(Object other)
    {
        // Starts as true, so comparing an instance with itself skips every field check.
        boolean equal = true;
        if(other != this) {
            // instanceof is also false for null, so equals(null) returns false.
            if(!(other instanceof ClubSimpleInfo)) {
                equal = false;
            }
            else if((this.equals(this.ClubId, ((ClubSimpleInfo)other).ClubId)) && (this.equals(this.Version, ((ClubSimpleInfo)other).Version)) && (this.equals(this.MemberVersion, ((ClubSimpleInfo)other).MemberVersion)) && (this.equals(this.BuzzVersion, ((ClubSimpleInfo)other).BuzzVersion)) && (this.equals(this.Type, ((ClubSimpleInfo)other).Type)) && (this.equals(this.Status, ((ClubSimpleInfo)other).Status)) && (this.equals(this.UnderReview, ((ClubSimpleInfo)other).UnderReview)) && (this.equals(this.Opt, ((ClubSimpleInfo)other).Opt)) && (this.equals(this.MemberCount, ((ClubSimpleInfo)other).MemberCount))) {
            }
            else {
                // Reached when the inherited two-argument equals helper finds any of the nine
                // field pairs different, checked in declaration order.
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode()
    {
        // The inherited hashCode field holds 0 until the first computation. A message whose fields
        // all hash to 0, such as one with every field null, gives 0 again, so its hash is
        // recomputed on each call with the same result.
        int result = this.hashCode;
        if(result == 0) {
            // Folds the fields left to right, multiplying by 37 before adding each next term, with
            // null as 0 and int overflow simply wrapping. Example: Opt 1 and MemberCount 2 with
            // all else null gives 1*37 + 2 = 39. UnderReview false adds Boolean's hash of 1237,
            // not 0, so an explicit false hashes unlike an unset field.
            result = ((((((((this.ClubId == null ? 0 : this.ClubId.hashCode()) * 37 + (this.Version == null ? 0 : this.Version.hashCode())) * 37 + (this.MemberVersion == null ? 0 : this.MemberVersion.hashCode())) * 37 + (this.BuzzVersion == null ? 0 : this.BuzzVersion.hashCode())) * 37 + (this.Type == null ? 0 : this.Type.hashCode())) * 37 + (this.Status == null ? 0 : this.Status.hashCode())) * 37 + (this.UnderReview == null ? 0 : this.UnderReview.hashCode())) * 37 + (this.Opt == null ? 0 : this.Opt.hashCode())) * 37 + (this.MemberCount == null ? 0 : this.MemberCount.hashCode());
            this.hashCode = result;
        }

        return result;
    }
}
