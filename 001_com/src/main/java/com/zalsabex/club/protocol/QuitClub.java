package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable Wire message with two optional fields. Either field may be null when unset, and
 * DEFAULT_* constants are not applied here.
 */
public final class QuitClub extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    
    public QuitClub(final String pRequestId, final Integer pClubId) {
        this(new QuitClub$Builder(), pRequestId, pClubId);
    }

    private QuitClub(QuitClub$Builder builder, final String pRequestId, final Integer pClubId) {
        super(builder);
        this.RequestId = pRequestId;
        this.ClubId = pClubId;
    }
    
    QuitClub(final QuitClub$Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.ClubId);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        // Two messages are equal only when both fields match. A null field equals only another
        // null field.
        return pObj == this || ((pObj instanceof QuitClub) && this.equals(this.RequestId, ((QuitClub)pObj).RequestId) && this.equals(this.ClubId, ((QuitClub)pObj).ClubId));
    }
    
    @Override
    public final int hashCode()
    {
        // Zero means not yet computed. A message whose real hash is zero recomputes on each call,
        // which is harmless because the fields are final.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Null fields count as 0. For example, RequestId null with ClubId 5 gives 0 * 37 + 5 =
            // 5.
            hashCode = ((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.ClubId != null) ? this.ClubId.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
