/*
 * Immutable Wire protobuf message that holds a request id, an integer error code, a repeated list
 * of ClubSimpleInfo entries, join-limit and user-id integers, and a HideMyClub boolean. Messages
 * come from the public six-argument constructor or from Builder.build(). Both end in the private
 * constructor, which stores the list through immutableCopyOf and the other values as given. equals
 * and hashCode cover all six fields, and hashCode caches its result in the field inherited from
 * Message. Builder(message) seeds a builder from an existing message so an altered copy can be
 * produced.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseSimpleClub extends Message
{

    /**
     * No constructor uses these defaults; an unset field stays null, and readers must substitute
     * these values themselves.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final List<ClubSimpleInfo> DEFAULT_CLUBSIMPLEINFO = Collections.emptyList();
    public static final Integer DEFAULT_JOINLIMIT = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_HIDEMYCLUB = Boolean.valueOf(false);
    /**
     * Tags 1 to 6, not field names, identify the fields on the wire. Changing a tag or a Datatype
     * breaks compatibility with the peer's schema.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;
    /**
     * This field has the same simple name as its element type. In an expression such as
     * ClubSimpleInfo.x, Java resolves the name to this field, so code that needs the type there
     * must use its qualified name.
     */
    @ProtoField(tag=3, label=Message.Label.REPEATED)
    public final List<ClubSimpleInfo> ClubSimpleInfo;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer JoinLimit;
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer Userid;
    /**
     * An unset HideMyClub stays null, which is not the same as false. hashCode gives 0 for null
     * but 1237 for false.
     */
    @ProtoField(tag=6, type=Message.Datatype.BOOL)
    public final Boolean HideMyClub;
    private static final long serialVersionUID = 0L;

    public ResponseSimpleClub(String requestId, Integer errorCode, List<ClubSimpleInfo> clubSimpleInfo, Integer joinLimit, Integer userid, Boolean hideMyClub) {
        // A fresh Builder is passed on, so the message starts without any earlier builder state.
        this(new Builder(), requestId, errorCode, clubSimpleInfo, joinLimit, userid, hideMyClub);
    }

    private ResponseSimpleClub(Builder builder, String requestId, Integer errorCode, List<ClubSimpleInfo> clubSimpleInfo, Integer joinLimit, Integer userid, Boolean hideMyClub) {
        super(builder);
        RequestId = requestId;
        ErrorCode = errorCode;
        // Only the list needs immutableCopyOf; the Integer, String and Boolean values are
        // immutable already.
        ClubSimpleInfo = ResponseSimpleClub.immutableCopyOf(clubSimpleInfo);
        JoinLimit = joinLimit;
        Userid = userid;
        HideMyClub = hideMyClub;
    }

    ResponseSimpleClub(Builder builder)
    {
        this(builder, builder.RequestId, builder.ErrorCode, builder.ClubSimpleInfo, builder.JoinLimit, builder.Userid, builder.HideMyClub);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
        {
            flag = true;
        } else
        if(!(obj instanceof ResponseSimpleClub))
        {
            flag = false;
        } else
        {
            ResponseSimpleClub other = (ResponseSimpleClub)obj;
            // The same six fields feed hashCode, keeping equal messages at equal hashes. List
            // equality is ordered and uses ClubSimpleInfo's equals.
            if(equals(RequestId, other.RequestId) && equals(ErrorCode, other.ErrorCode) && equals(ClubSimpleInfo, other.ClubSimpleInfo) && equals(JoinLimit, other.JoinLimit) && equals(Userid, other.Userid) && equals(HideMyClub, other.HideMyClub))
                flag = true;
            else
                flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // Computed once and cached in the inherited hashCode field
        int result = hashCode;
        // Zero means "not computed yet", so a message whose hash is truly 0 recomputes it each
        // time, with the same result.
        if(result == 0)
        {
            int requestIdHash;
            int afterRequestId;
            int errorCodeHash;
            int afterErrorCode;
            int clubSimpleInfoHash;
            int afterClubSimpleInfo;
            int joinLimitHash;
            int afterJoinLimit;
            int useridHash;
            int afterUserid;
            int hideMyClubHash;
            int combined;
            if(RequestId != null)
                requestIdHash = RequestId.hashCode();
            else
                requestIdHash = 0;
            afterRequestId = requestIdHash * 37;
            if(ErrorCode != null)
                errorCodeHash = ErrorCode.hashCode();
            else
                errorCodeHash = 0;
            afterErrorCode = errorCodeHash + afterRequestId;
            // A null list hashes as 1, matching an empty List, so both cases contribute the same
            // value.
            if(ClubSimpleInfo != null)
                clubSimpleInfoHash = ClubSimpleInfo.hashCode();
            else
                clubSimpleInfoHash = 1;
            // After ErrorCode, each field is folded in as previous * 37 + fieldHash. RequestId's
            // multiply was done early, at its own step.
            afterClubSimpleInfo = clubSimpleInfoHash + afterErrorCode * 37;
            if(JoinLimit != null)
                joinLimitHash = JoinLimit.hashCode();
            else
                joinLimitHash = 0;
            afterJoinLimit = joinLimitHash + afterClubSimpleInfo * 37;
            if(Userid != null)
                useridHash = Userid.hashCode();
            else
                useridHash = 0;
            afterUserid = useridHash + afterJoinLimit * 37;
            if(HideMyClub != null)
                hideMyClubHash = HideMyClub.hashCode();
            else
                hideMyClubHash = 0;
            // Example: RequestId null, ErrorCode 0, an empty list, JoinLimit 0, Userid 7 and
            // HideMyClub false give 0, 0, 1, 37, then 7 + 37*37 = 1376, then 1237 + 1376*37 =
            // 52149. Larger values wrap around in int arithmetic.
            combined = hideMyClubHash + afterUserid * 37;
            result = combined;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseSimpleClub>
    {

        public String RequestId;
        public Integer ErrorCode;
        public List<ClubSimpleInfo> ClubSimpleInfo;
        public Integer JoinLimit;
        public Integer Userid;
        public Boolean HideMyClub;

        public final Builder RequestId(String requestId)
        {
            RequestId = requestId;
            return this;
        }

        public final Builder ErrorCode(Integer errorCode)
        {
            ErrorCode = errorCode;
            return this;
        }

        public final Builder ClubSimpleInfo(List<ClubSimpleInfo> clubSimpleInfo)
        {
            // The list goes through checkForNulls and stays a shared reference until build hands
            // it to immutableCopyOf.
            ClubSimpleInfo = checkForNulls(clubSimpleInfo);
            return this;
        }

        public final Builder JoinLimit(Integer joinLimit)
        {
            JoinLimit = joinLimit;
            return this;
        }

        public final Builder Userid(Integer userid)
        {
            Userid = userid;
            return this;
        }

        public final Builder HideMyClub(Boolean hideMyClub)
        {
            HideMyClub = hideMyClub;
            return this;
        }

        @Override
        public final ResponseSimpleClub build()
        {
            // build only reads the current builder fields and does not clear them, so the builder
            // can be reused.
            return new ResponseSimpleClub(this);
        }

        public Builder()
        {
        }

        public Builder(ResponseSimpleClub message)
        {
            super(message);
            // A null message leaves every field null, just as the no-argument constructor does.
            if(message != null)
            {
                RequestId = message.RequestId;
                ErrorCode = message.ErrorCode;
                // The list is taken through copyOf, while the other five fields share the
                // message's immutable values.
                ClubSimpleInfo = ResponseSimpleClub.copyOf(message.ClubSimpleInfo);
                JoinLimit = message.JoinLimit;
                Userid = message.Userid;
                HideMyClub = message.HideMyClub;
            }
        }
    }
}
