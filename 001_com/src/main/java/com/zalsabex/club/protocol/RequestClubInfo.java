/*
 * Immutable Wire protocol message holding a request id string (tag 1), an UnderReview flag (tag 2)
 * and a repeated list of club ids (tag 3). The public constructor and Builder.build both reach the
 * private constructor, which hands the builder to the Message base and stores the id list through
 * immutableCopyOf. DEFAULT_UNDERREVIEW is false and DEFAULT_CLUBIDS is an empty list set in the
 * static block, but neither constructor falls back to them, so unset fields stay null. equals and
 * hashCode compare and mix all three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestClubInfo extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_UNDERREVIEW = false;
    public static final List<Integer> DEFAULT_CLUBIDS;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> ClubIds;
    
    public RequestClubInfo(final String pRequestId, final Boolean pUnderReview, final List<Integer> pClubIds) {
        this(new Builder(), pRequestId, pUnderReview, pClubIds);
    }

    private RequestClubInfo(Builder builder, final String pRequestId, final Boolean pUnderReview, final List<Integer> pClubIds) {
        super(builder);
        this.RequestId = pRequestId;
        this.UnderReview = pUnderReview;
        this.ClubIds = immutableCopyOf(pClubIds);
    }
    
    /**
     * Reads the builder's public fields at build time, so later edits to the builder do not change
     * the scalar fields of a message already built.
     */
    RequestClubInfo(final Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.UnderReview, pBuilder.ClubIds);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        return pObj == this || ((pObj instanceof RequestClubInfo) && this.equals(this.RequestId, ((RequestClubInfo)pObj).RequestId) && this.equals(this.UnderReview, ((RequestClubInfo)pObj).UnderReview) && this.equals(this.ClubIds, ((RequestClubInfo)pObj).ClubIds));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Field order matters, because each earlier partial sum is multiplied by 37, and int
            // overflow simply wraps. Example: RequestId null, UnderReview false (Boolean hash
            // 1237) and ClubIds null give (0 * 37 + 1237) * 37 + 1 = 45770.
            hashCode = ((((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.UnderReview != null) ? this.UnderReview.hashCode() : 0)) * 37 + ((this.ClubIds != null) ? this.ClubIds.hashCode() : 1));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    static {
        DEFAULT_CLUBIDS = Collections.emptyList();
    }

    public static final class Builder extends Message.Builder<RequestClubInfo>
    {
        public String RequestId;
        public Boolean UnderReview;
        public List<Integer> ClubIds;

        public Builder() {
        }

        public Builder(final RequestClubInfo pRequestClubInfo) {
            super(pRequestClubInfo);
            if (pRequestClubInfo == null) {
                return;
            }
            this.RequestId = pRequestClubInfo.RequestId;
            this.UnderReview = pRequestClubInfo.UnderReview;
            this.ClubIds = (pRequestClubInfo.ClubIds == null ? null : new java.util.ArrayList<>(pRequestClubInfo.ClubIds));
        }

        public final Builder RequestId(final String pRequestId) {
            this.RequestId = pRequestId;
            return this;
        }

        public final Builder UnderReview(final Boolean pUnderReview) {
            this.UnderReview = pUnderReview;
            return this;
        }

        public final Builder ClubIds(final List<Integer> pClubIds) {
            // The list passes through the base builder's checkForNulls before it is stored. The
            // field itself is public, so assigning it directly skips that call.
            this.ClubIds = checkForNulls(pClubIds);
            return this;
        }

        @Override
        public final RequestClubInfo build() {
            return new RequestClubInfo(this);
        }
    }
}
