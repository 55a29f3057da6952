/*
 * Immutable Wire protobuf message that pairs a request id, an integer error code and a country
 * code with a repeated list of MemberTitleTemplate entries. The public four-argument constructor
 * and Builder.build() both end in the private constructor, which stores the list through
 * immutableCopyOf and the other values as given. equals and hashCode cover the same four fields.
 * hashCode stores its result in the field inherited from Message. Builder(message) loads an
 * existing message into a builder so that an edited copy can be built.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberTitle extends Message
{

    /**
     * No constructor here applies these defaults, so an unset field stays null and readers must
     * fall back to these constants themselves.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final List<MemberTitleTemplate> DEFAULT_MEMBERTITLE = Collections.emptyList();
    public static final String DEFAULT_COUNTRYCODE = "";
    /**
     * Fields are identified on the wire by their tag numbers, not by name or declaration order.
     * Tags must match the peer's schema, and renumbering one breaks decoding of messages already
     * exchanged.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String CountryCode;
    /**
     * The repeated field has no Datatype, so each MemberTitleTemplate element is encoded as an
     * embedded message.
     */
    @ProtoField(tag=4, label=Message.Label.REPEATED)
    public final List<MemberTitleTemplate> MemberTitle;
    private static final long serialVersionUID = 0L;

    public ResponseMemberTitle(String requestId, Integer errorCode, String countryCode, List<MemberTitleTemplate> memberTitle) {
        // A fresh Builder is passed on, so the new message carries no state from an earlier
        // builder.
        this(new Builder(), requestId, errorCode, countryCode, memberTitle);
    }

    private ResponseMemberTitle(Builder builder, String requestId, Integer errorCode, String countryCode, List<MemberTitleTemplate> memberTitle) {
        super(builder);
        RequestId = requestId;
        ErrorCode = errorCode;
        CountryCode = countryCode;
        // Only the list needs immutableCopyOf; String and Integer values are immutable, so storing
        // them as given keeps the message unchangeable.
        MemberTitle = ResponseMemberTitle.immutableCopyOf(memberTitle);
    }

    ResponseMemberTitle(Builder builder)
    {
        this(builder, builder.RequestId, builder.ErrorCode, builder.CountryCode, builder.MemberTitle);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
        {
            flag = true;
        } else
        if(!(obj instanceof ResponseMemberTitle))
        {
            flag = false;
        } else
        {
            ResponseMemberTitle other = (ResponseMemberTitle)obj;
            // The same four fields feed hashCode, so equal messages hash alike. The list
            // comparison relies on MemberTitleTemplate's own equals.
            if(equals(RequestId, other.RequestId) && equals(ErrorCode, other.ErrorCode) && equals(CountryCode, other.CountryCode) && equals(MemberTitle, other.MemberTitle))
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
        // Zero means "not computed yet", so a message whose hash really is 0 recomputes it on
        // every call. The value stays the same and only time is lost.
        if(result == 0)
        {
            int requestIdHash;
            int afterRequestId;
            int errorCodeHash;
            int afterErrorCode;
            if(RequestId != null)
                requestIdHash = RequestId.hashCode();
            else
                requestIdHash = 0;
            // Fields are folded as h = h * 37 + fieldHash in declaration order. This multiply is
            // the first step done early, which is why ErrorCode is added without another 37.
            // Example: RequestId null, ErrorCode 1, CountryCode null and an empty list give 0,
            // then 1, then 0 + 1*37 = 37, then 1 + 37*37 = 1370.
            afterRequestId = requestIdHash * 37;
            if(ErrorCode != null)
                errorCodeHash = ErrorCode.hashCode();
            else
                errorCodeHash = 0;
            afterErrorCode = errorCodeHash + afterRequestId;
            int countryCodeHash;
            int afterCountryCode;
            int memberTitleHash;
            if(CountryCode != null)
                countryCodeHash = CountryCode.hashCode();
            else
                countryCodeHash = 0;
            afterCountryCode = countryCodeHash + afterErrorCode * 37;
            // A null list hashes as 1, the same value an empty List has under the List contract,
            // so null and empty hash alike.
            if(MemberTitle != null)
                memberTitleHash = MemberTitle.hashCode();
            else
                memberTitleHash = 1;
            result = memberTitleHash + afterCountryCode * 37;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseMemberTitle>
    {

        public String RequestId;
        public Integer ErrorCode;
        public String CountryCode;
        public List<MemberTitleTemplate> MemberTitle;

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

        public final Builder CountryCode(String countryCode)
        {
            CountryCode = countryCode;
            return this;
        }

        public final Builder MemberTitle(List<MemberTitleTemplate> memberTitle)
        {
            // The list passes through the inherited checkForNulls before it is kept. The builder
            // holds this reference until build hands it to immutableCopyOf.
            MemberTitle = checkForNulls(memberTitle);
            return this;
        }

        @Override
        public final ResponseMemberTitle build()
        {
            // build only reads the builder's current fields and does not reset them, so the same
            // builder can be edited and built again.
            return new ResponseMemberTitle(this);
        }

        public Builder()
        {
        }

        public Builder(ResponseMemberTitle message)
        {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if(message != null)
            {
                RequestId = message.RequestId;
                ErrorCode = message.ErrorCode;
                CountryCode = message.CountryCode;
                // The list goes through copyOf, while the scalar fields are shared references to
                // immutable objects.
                MemberTitle = ResponseMemberTitle.copyOf(message.MemberTitle);
            }
        }
    }
}
