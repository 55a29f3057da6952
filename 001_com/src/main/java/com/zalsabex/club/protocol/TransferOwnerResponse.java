/*
 * Immutable Wire response message carrying a request id, an error code, a club id and a user id,
 * created through TransferOwnerResponse$Builder or the public four-argument constructor. Both
 * routes reach the private constructor, which stores the values unchanged, nulls included. equals
 * and hashCode use the four fields in tag order, with the hash cached in the inherited hashCode
 * field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TransferOwnerResponse extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * Gives the superclass a fresh, empty builder and stores the explicit values as given.
     */
    public TransferOwnerResponse(String s, Integer integer, Integer integer1, Integer integer2) {
        this(new TransferOwnerResponse$Builder(), s, integer, integer1, integer2);
    }

    private TransferOwnerResponse(TransferOwnerResponse$Builder builder, String s, Integer integer, Integer integer1, Integer integer2) {
        super(builder);
        RequestId = s;
        ErrorCode = integer;
        ClubId = integer1;
        UserId = integer2;
    }

    TransferOwnerResponse(TransferOwnerResponse$Builder builder)
    {
        this(builder, builder.RequestId, builder.ErrorCode, builder.ClubId, builder.UserId);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof TransferOwnerResponse))
            {
                flag = false;
            } else
            {
                TransferOwnerResponse transferOwnerResponse = (TransferOwnerResponse)obj;
                // Null-aware comparison through Message's helper; the first field that differs
                // returns false.
                if (!equals(RequestId, transferOwnerResponse.RequestId) || !equals(ErrorCode, transferOwnerResponse.ErrorCode) || !equals(ClubId, transferOwnerResponse.ClubId) || !equals(UserId, transferOwnerResponse.UserId))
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
        // A cached 0 counts as "not computed", so a hash of exactly 0, for instance with all
        // fields null, is redone on each call.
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
            int i1;
            if (ErrorCode != null)
            {
                i1 = ErrorCode.hashCode();
            } else
            {
                i1 = 0;
            }
            int j1;
            if (ClubId != null)
            {
                j1 = ClubId.hashCode();
            } else
            {
                j1 = 0;
            }
            // Adding ErrorCode's hash to RequestId's hash times 37 is the same tag-order fold used
            // elsewhere. Example: RequestId null, ErrorCode 1, ClubId 2, UserId 3 gives
            // ((1+0·37)·37+2)·37 = 1443, and adding UserId's hash 3 yields 1446.
            i1 = ((i1 + l * 37) * 37 + j1) * 37;
            if (UserId != null)
            {
                k = UserId.hashCode();
            }
            i = i1 + k;
            hashCode = i;
        }
        return i;
    }
}
