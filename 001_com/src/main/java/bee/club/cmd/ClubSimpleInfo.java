/*
 * Immutable Wire protobuf message with nine optional club fields, all int32 except the boolean
 * UnderReview. Values go into the nested Builder through chained setters, and build() hands that
 * builder to the package-private constructor, which copies each field. The resulting object is
 * then read through its public final fields. equals and hashCode cover the same nine fields, and
 * hashCode caches its result in the inherited hashCode field.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubSimpleInfo extends Message
{

    /**
     * The DEFAULT_ constants hold zero or false, but the constructor copies builder fields as they
     * are, so a field never set on the builder is null in the message rather than its default.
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
    /**
     * The tag numbers, not the names or the order of declaration, identify each field on the wire,
     * so renumbering one breaks exchange with peers using the same schema.
     */
    @ProtoField(tag=1, type=Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer Version;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer MemberVersion;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer BuzzVersion;
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(tag=6, type=Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag=7, type=Message.Datatype.BOOL)
    public final Boolean UnderReview;
    @ProtoField(tag=8, type=Message.Datatype.INT32)
    public final Integer Opt;
    @ProtoField(tag=9, type=Message.Datatype.INT32)
    public final Integer MemberCount;

    /**
     * Instances come only from Builder.build(). super(builder) gives the builder to the Wire base
     * class first, and no field is checked for null or range.
     */
    ClubSimpleInfo(Builder builder)
    {
        super(builder);
        ClubId = builder.ClubId;
        Version = builder.Version;
        MemberVersion = builder.MemberVersion;
        BuzzVersion = builder.BuzzVersion;
        Type = builder.Type;
        Status = builder.Status;
        UnderReview = builder.UnderReview;
        Opt = builder.Opt;
        MemberCount = builder.MemberCount;
    }

    public final boolean equals(Object obj)
    {
        if(obj != this)
        {
            if(!(obj instanceof ClubSimpleInfo))
                return false;
            ClubSimpleInfo clubSimpleInfo = (ClubSimpleInfo)obj;
            // Each field is compared with the base class's two-argument equals helper. A field
            // added to the message must also be added here, in hashCode and in the Builder copy
            // constructor, or equal messages could hash differently and copies would drop it.
            if(!equals(ClubId, clubSimpleInfo.ClubId) || !equals(Version, clubSimpleInfo.Version) || !equals(MemberVersion, clubSimpleInfo.MemberVersion) || !equals(BuzzVersion, clubSimpleInfo.BuzzVersion) || !equals(Type, clubSimpleInfo.Type) || !equals(Status, clubSimpleInfo.Status) || !equals(UnderReview, clubSimpleInfo.UnderReview) || !equals(Opt, clubSimpleInfo.Opt) || !equals(MemberCount, clubSimpleInfo.MemberCount))
                return false;
        }
        return true;
    }

    public final int hashCode()
    {
        int i = hashCode;
        // Zero means "not yet computed", so a message whose hash really is 0, such as one with
        // every field null, is recomputed on each call.
        if(i == 0)
        {
            int j = 0;
            int k;
            if(ClubId != null)
                k = ClubId.hashCode();
            else
                k = 0;
            // '%' is 37, the multiplier. The result is h1*37^8 + h2*37^7 + ... + h9 in wrapping
            // int arithmetic, with a null field adding 0. For example, only Opt = 2 set gives 2*37
            // = 74, and only MemberCount = 7 set gives 7.
            char c = '%';
            int l = k * c;
            int i1;
            if(Version != null)
                i1 = Version.hashCode();
            else
                i1 = 0;
            int j1 = c * (l + i1);
            int k1;
            if(MemberVersion != null)
                k1 = MemberVersion.hashCode();
            else
                k1 = 0;
            int l1 = c * (j1 + k1);
            int i2;
            if(BuzzVersion != null)
                i2 = BuzzVersion.hashCode();
            else
                i2 = 0;
            int j2 = c * (l1 + i2);
            int k2;
            if(Type != null)
                k2 = Type.hashCode();
            else
                k2 = 0;
            int l2 = c * (j2 + k2);
            int i3;
            if(Status != null)
                i3 = Status.hashCode();
            else
                i3 = 0;
            int j3 = c * (l2 + i3);
            int k3;
            if(UnderReview != null)
                k3 = UnderReview.hashCode();
            else
                k3 = 0;
            int l3 = c * (j3 + k3);
            int i4;
            if(Opt != null)
                i4 = Opt.hashCode();
            else
                i4 = 0;
            int j4 = c * (l3 + i4);
            if(MemberCount != null)
                j = MemberCount.hashCode();
            i = j4 + j;
            hashCode = i;
        }
        return i;
    }

    /**
     * Mutable builder with public fields; each setter assigns one field and returns this for
     * chaining. build() may be called repeatedly, each time making a new message from the current
     * values.
     */
    public static final class Builder extends Message.Builder<ClubSimpleInfo>
    {
        public Integer ClubId;
        public Integer Version;
        public Integer MemberVersion;
        public Integer BuzzVersion;
        public Integer Type;
        public Integer Status;
        public Boolean UnderReview;
        public Integer Opt;
        public Integer MemberCount;

        public Builder ClubId(Integer integer)
        {
            ClubId = integer;
            return this;
        }

        public ClubSimpleInfo build()
        {
            return new ClubSimpleInfo(this);
        }

        public Builder MemberCount(Integer integer)
        {
            MemberCount = integer;
            return this;
        }

        public Builder MemberVersion(Integer integer)
        {
            MemberVersion = integer;
            return this;
        }

        public Builder Opt(Integer integer)
        {
            Opt = integer;
            return this;
        }

        public Builder Status(Integer integer)
        {
            Status = integer;
            return this;
        }

        public Builder Type(Integer integer)
        {
            Type = integer;
            return this;
        }

        public Builder UnderReview(Boolean boolean1)
        {
            UnderReview = boolean1;
            return this;
        }

        public Builder Version(Integer integer)
        {
            Version = integer;
            return this;
        }

        public Builder BuzzVersion(Integer integer)
        {
            BuzzVersion = integer;
            return this;
        }


        public Builder()
        {
        }

        /**
         * Seeds a builder from an existing message so that a copy with a few fields changed can be
         * built. A null argument leaves every field null.
         */
        public Builder(ClubSimpleInfo clubSimpleInfo)
        {
            super(clubSimpleInfo);
            if(clubSimpleInfo != null)
            {
                ClubId = clubSimpleInfo.ClubId;
                Version = clubSimpleInfo.Version;
                MemberVersion = clubSimpleInfo.MemberVersion;
                BuzzVersion = clubSimpleInfo.BuzzVersion;
                Type = clubSimpleInfo.Type;
                Status = clubSimpleInfo.Status;
                UnderReview = clubSimpleInfo.UnderReview;
                Opt = clubSimpleInfo.Opt;
                MemberCount = clubSimpleInfo.MemberCount;
            }
        }
    }

}
