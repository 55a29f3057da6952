/*
 * Immutable protobuf message on the Wire library's Message base, carrying a request id, club id,
 * censor status and opaque comment bytes under tags 1 to 4. Instances come from the public
 * four-argument constructor, which hands the base a fresh empty CensorClub$Builder, or from
 * CensorClub$Builder.build(). Both routes end in the same package-private constructor that assigns
 * the final fields. equals compares all four fields, and hashCode caches a 37-based combination of
 * them in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CensorClub extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * No constructor here substitutes these DEFAULT_ values, so a field left null in the builder
     * stays null in the message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Integer DEFAULT_CENSORSTATUS = Integer.valueOf(0);
    /**
     * Set in the static block below rather than inline, so it holds whatever ByteString.EMPTY refers to once
     * class ByteString is initialised.
     */
    public static final ByteString DEFAULT_COMMENTS;
    /**
     * Tag numbers identify fields in the encoded bytes, so renumbering one breaks decoding of data
     * written with the old number.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer CensorStatus;
    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString Comments;
    
    public CensorClub(String requestId, Integer clubId, Integer censorStatus, ByteString comments) {
        this(new CensorClub$Builder(), requestId, clubId, censorStatus, comments);
    }

    CensorClub(CensorClub$Builder builder, String requestId, Integer clubId, Integer censorStatus, ByteString comments) {
        super(builder);
        this.RequestId = requestId;
        this.ClubId = clubId;
        this.CensorStatus = censorStatus;
        this.Comments = comments;
    }

    /**
     * Fields are copied first, then super(builder) runs, so the builder's state must be complete
     * before build() is called.
     */
    CensorClub(CensorClub$Builder source) {
        this(source, source.RequestId, source.ClubId, source.CensorStatus, source.Comments);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean i = true;
        // A same-reference argument returns true at once. A null or non-CensorClub argument fails
        // instanceof and returns false. Each later field comparison runs only if the previous one
        // matched.
        if (other != this)
        {
            boolean bool = other instanceof CensorClub;
            i = false;
            if (bool)
            {
                CensorClub that = (CensorClub)other;
                boolean bool2 = equals(this.RequestId, that.RequestId);
                i = false;
                if (bool2)
                {
                    boolean bool3 = equals(this.ClubId, that.ClubId);
                    i = false;
                    if (bool3)
                    {
                        boolean bool4 = equals(this.CensorStatus, that.CensorStatus);
                        i = false;
                        if (bool4)
                        {
                            boolean bool5 = equals(this.Comments, that.Comments);
                            i = false;
                            if (bool5) {
                                i = true;
                            }
                        }
                    }
                }
            }
        }
        return i;
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero doubles as "not yet computed", so a message whose hash really is 0 recomputes it on
        // every call. An example is all four fields null: ((0*37+0)*37+0)*37+0 = 0. With RequestId
        // null, ClubId 1, CensorStatus 2 and Comments null, the steps are i1 = 0, i2 = (1+0)*37 =
        // 37 and i = (2+37)*37+0 = 1443.
        if (i == 0)
        {
            int i1 = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            int i2 = ((this.ClubId != null ? this.ClubId.hashCode() : 0) + i1) * 37;
            i = ((this.CensorStatus != null ? this.CensorStatus.hashCode() : 0) + i2) * 37
                    + (this.Comments != null ? this.Comments.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    static
    {
        // This is the single assignment Java requires for the blank final DEFAULT_COMMENTS; a
        // second one, or none, would not compile.
        DEFAULT_COMMENTS = ByteString.EMPTY;
    }
    
}
