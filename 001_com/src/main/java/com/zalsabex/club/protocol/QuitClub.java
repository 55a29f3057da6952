/*
 * Immutable Wire protocol message holding a request id string (tag 1) and a club id integer (tag
 * 2). It is made either with the public two-argument constructor or by filling the nested Builder
 * and calling build, which goes through the package-private constructor that reads the builder.
 * The fields are final and stay null when not set, because no constructor here falls back to the
 * DEFAULT_ constants. Equality and hashing both cover the two fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuitClub extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    
    /**
     * Creates a fresh, empty Builder only to satisfy the base constructor; the field values come
     * from the arguments.
     */
    public QuitClub(final String pRequestId, final Integer pClubId) {
        this(new Builder(), pRequestId, pClubId);
    }

    private QuitClub(Builder builder, final String pRequestId, final Integer pClubId) {
        super(builder);
        this.RequestId = pRequestId;
        this.ClubId = pClubId;
    }
    
    QuitClub(final Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.ClubId);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        return pObj == this || ((pObj instanceof QuitClub) && this.equals(this.RequestId, ((QuitClub)pObj).RequestId) && this.equals(this.ClubId, ((QuitClub)pObj).ClubId));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // The inherited hashCode field caches the result, and 0 there means not yet computed.
            // A message whose hash works out to 0, such as one with both fields null, is therefore
            // recomputed on every call. Example: RequestId null and ClubId 7 give 0 * 37 + 7 = 7.
            hashCode = ((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.ClubId != null) ? this.ClubId.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<QuitClub>
    {
        public String RequestId;
        public Integer ClubId;

        public Builder() {
        }

        public Builder(final QuitClub pQuitClub) {
            super(pQuitClub);
            if (pQuitClub == null) {
                return;
            }
            this.RequestId = pQuitClub.RequestId;
            this.ClubId = pQuitClub.ClubId;
        }

        public final Builder RequestId(final String pRequestId) {
            this.RequestId = pRequestId;
            return this;
        }

        public final Builder ClubId(final Integer pClubId) {
            this.ClubId = pClubId;
            return this;
        }

        @Override
        public final QuitClub build() {
            return new QuitClub(this);
        }
    }
}
