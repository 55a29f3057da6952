/*
 * Immutable Wire protocol message holding a request id string (tag 1), an error code integer (tag
 * 2) and a repeated list of Buzz values (tag 3). Its builder is the separate ResponseBuzz$Builder
 * class. Both the three-argument constructor and that builder's build reach the private
 * constructor, which stores the list through immutableCopyOf. equals and hashCode cover all three
 * fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzz extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final List<Buzz> DEFAULT_BUZZ;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;
    /**
     * No type is given here, so the annotation's default datatype applies to the Buzz elements.
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<Buzz> Buzz;
    
    public ResponseBuzz(final String pRequestId, final Integer pErrorCode, final List<Buzz> pBuzz) {
        this(new ResponseBuzz$Builder(), pRequestId, pErrorCode, pBuzz);
    }

    private ResponseBuzz(ResponseBuzz$Builder builder, final String pRequestId, final Integer pErrorCode, final List<Buzz> pBuzz) {
        super(builder);
        this.RequestId = pRequestId;
        this.ErrorCode = pErrorCode;
        this.Buzz = immutableCopyOf(pBuzz);
    }
    
    ResponseBuzz(final ResponseBuzz$Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.ErrorCode, pBuilder.Buzz);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        return pObj == this || ((pObj instanceof ResponseBuzz) && this.equals(this.RequestId, ((ResponseBuzz)pObj).RequestId) && this.equals(this.ErrorCode, ((ResponseBuzz)pObj).ErrorCode) && this.equals(this.Buzz, ((ResponseBuzz)pObj).Buzz));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: RequestId null, ErrorCode 1 and Buzz null give (0 * 37 + 1) * 37 + 1 = 38.
            // A null list adds 1, while null scalars add 0.
            hashCode = ((((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.ErrorCode != null) ? this.ErrorCode.hashCode() : 0)) * 37 + ((this.Buzz != null) ? this.Buzz.hashCode() : 1));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    static {
        DEFAULT_BUZZ = Collections.emptyList();
    }
}
