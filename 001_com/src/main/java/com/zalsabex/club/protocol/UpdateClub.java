/*
 * Immutable Wire message carrying a request id, an under-review flag and an embedded Club message,
 * with a nested Builder that produces it. The Builder's chained setters gather the three values,
 * and build() passes the Builder to the package-private constructor, which stores them as given
 * without a required-field check. The public constructor takes the same route with a fresh, empty
 * builder. equals and hashCode use the three fields in tag order, and the nested Club contributes
 * through its own equals and hashCode. The hash is cached in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateClub extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;
    /**
     * With no datatype given, Wire treats tag 3 as an embedded message of the declared Club type.
     */
    @ProtoField(tag = 3)
    public final Club ClubInfo;

    public UpdateClub(String s, Boolean boolean1, Club club) {
        this(new Builder(), s, boolean1, club);
    }

    private UpdateClub(Builder builder, String s, Boolean boolean1, Club club) {
        super(builder);
        RequestId = s;
        UnderReview = boolean1;
        ClubInfo = club;
    }

    UpdateClub(Builder builder)
    {
        this(builder, builder.RequestId, builder.UnderReview, builder.ClubInfo);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof UpdateClub))
            {
                flag = false;
            } else
            {
                UpdateClub updateClub = (UpdateClub)obj;
                // Null-aware comparison through Message's helper; ClubInfo equality goes through
                // Club's own equals.
                if (!equals(RequestId, updateClub.RequestId) || !equals(UnderReview, updateClub.UnderReview) || !equals(ClubInfo, updateClub.ClubInfo))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    public final int hashCode()
    {
        int i = hashCode;
        // A cached 0 means "not computed", so a message hashing to 0, such as one with all fields
        // null, is recomputed each call.
        if (i == 0)
        {
            int k = 0;
            int l;
            if (RequestId != null)
            {
                l = RequestId.hashCode();
            } else
            {
                l = 0;
            }
            int i1 = l * 37;
            int j;
            if (UnderReview != null)
            {
                j = UnderReview.hashCode();
            } else
            {
                j = 0;
            }
            // Example: RequestId null, UnderReview false, ClubInfo null gives (0·37 +
            // Boolean.FALSE's hash 1237)·37 = 45769, and the null ClubInfo adds 0.
            i1 = (i1 + j) * 37;
            if (ClubInfo != null)
            {
                // A non-null ClubInfo contributes Club's own hashCode as the last term.
                k = ClubInfo.hashCode();
            }
            i = k + i1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<UpdateClub>
    {

        public String RequestId;
        public Boolean UnderReview;
        public Club ClubInfo;

        /**
         * No required-field check is made, so a built message may lack ClubInfo or any other
         * field.
         */
        public final UpdateClub build()
        {
            return new UpdateClub(this);
        }

        public final Builder ClubInfo(Club club)
        {
            ClubInfo = club;
            return this;
        }

        public final Builder RequestId(String s)
        {
            RequestId = s;
            return this;
        }

        public final Builder UnderReview(Boolean boolean1)
        {
            UnderReview = boolean1;
            return this;
        }

        public Builder()
        {
        }

        public Builder(UpdateClub updateClub)
        {
            super(updateClub);
            // A null source leaves all three fields null.
            if (updateClub != null)
            {
                RequestId = updateClub.RequestId;
                UnderReview = updateClub.UnderReview;
                ClubInfo = updateClub.ClubInfo;
            }
        }
    }
}
