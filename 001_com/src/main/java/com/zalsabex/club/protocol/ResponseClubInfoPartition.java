/*
 * Immutable protobuf message with eight tagged fields: a string, four INT32 values, two booleans
 * and a repeated list of PoiClubsInfo. Instances come from the builder's build or from the public
 * all-values constructor. Both routes end in the private constructor, which stores scalars as
 * given and freezes the list. equals and hashCode both work over the eight fields in declaration
 * order, and the hash is cached in the hashCode field inherited from Message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseClubInfoPartition extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never substitute these, so a field left unset stays null rather than taking
     * its default.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Boolean DEFAULT_UNDERREVIEW = false;
    public static final List<PoiClubsInfo> DEFAULT_POICLUBS = Collections.emptyList();
    public static final Integer DEFAULT_RETURNNUMBER = 0;
    public static final Integer DEFAULT_TOTALNUMBER = 0;
    public static final Integer DEFAULT_TOTALRECRUITINGNUMBER = 0;
    public static final Boolean DEFAULT_ONLYGETRECRUITINGCLUBS = false;

    /**
     * Tag numbers fix each field's identity on the wire, and peers decode correctly only while
     * both sides agree on them.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;

    /**
     * No datatype is given, so each element is encoded as a nested PoiClubsInfo message.
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<PoiClubsInfo> PoiClubs;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ReturnNumber;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer TotalNumber;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer TotalRecruitingNumber;

    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean OnlyGetRecruitingClubs;

    ResponseClubInfoPartition(ResponseClubInfoPartition$Builder resBuilder)
    {
        this(resBuilder, resBuilder.RequestId, resBuilder.ErrorCode, resBuilder.UnderReview, resBuilder.PoiClubs, resBuilder.ReturnNumber, resBuilder.TotalNumber, resBuilder.TotalRecruitingNumber, resBuilder.OnlyGetRecruitingClubs);
    }

    /**
     * Takes values directly and hands the base class a fresh, empty builder.
     */
    public ResponseClubInfoPartition(String requestid, Integer errorcode, Boolean underreview, List<PoiClubsInfo> poiclubs, Integer returnnumber, Integer totalnumber, Integer totalrecruitingnumber, Boolean onlygetrecruitingclubs) {
        this(new ResponseClubInfoPartition$Builder(), requestid, errorcode, underreview, poiclubs, returnnumber, totalnumber, totalrecruitingnumber, onlygetrecruitingclubs);
    }

    private ResponseClubInfoPartition(ResponseClubInfoPartition$Builder builder, String requestid, Integer errorcode, Boolean underreview, List<PoiClubsInfo> poiclubs, Integer returnnumber, Integer totalnumber, Integer totalrecruitingnumber, Boolean onlygetrecruitingclubs) {
        super(builder);
        this.RequestId = requestid;
        this.ErrorCode = errorcode;
        this.UnderReview = underreview;
        // The list is frozen, so later changes to the builder's list or the caller's list cannot
        // alter this message.
        this.PoiClubs = immutableCopyOf(poiclubs);
        this.ReturnNumber = returnnumber;
        this.TotalNumber = totalnumber;
        this.TotalRecruitingNumber = totalrecruitingnumber;
        this.OnlyGetRecruitingClubs = onlygetrecruitingclubs;
    }
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ResponseClubInfoPartition)){
            return false;
        }
        ResponseClubInfoPartition res = (ResponseClubInfoPartition)obj;
        return equals(RequestId, res.RequestId) && equals(ErrorCode, res.ErrorCode) &&
                equals(UnderReview, res.UnderReview) && equals(PoiClubs, res.PoiClubs) && equals(ReturnNumber, res.ReturnNumber) &&
                equals(TotalNumber, res.TotalNumber) && equals(TotalRecruitingNumber, res.TotalRecruitingNumber) && equals(OnlyGetRecruitingClubs, res.OnlyGetRecruitingClubs);
    }

    /**
     * Folds the fields as h = h*37 + fieldHash, using 0 for a null scalar and 1 for a null list. A
     * cached 0 is read as not yet computed, so a message whose hash is really 0 recomputes on each
     * call.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0) {
        // Example with only UnderReview set to true (Boolean hash 1231): 0, 0, 1231, then the null
        // list gives 1231*37+1 = 45548, then 1685276, 62355212, and 2307142844, which wraps to
        // -1987824452; the last step wraps to -535060692.
        int hashCode = RequestId != null ? RequestId.hashCode() : 0;
        hashCode = hashCode * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
        hashCode = hashCode * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
        hashCode = hashCode * 37 + (PoiClubs != null ? PoiClubs.hashCode() : 1);
        hashCode = hashCode * 37 + (ReturnNumber != null ? ReturnNumber.hashCode() : 0);
        hashCode = hashCode * 37 + (TotalNumber != null ? TotalNumber.hashCode() : 0);
        hashCode = hashCode * 37 + (TotalRecruitingNumber != null ? TotalRecruitingNumber.hashCode() : 0);
        hashCode = hashCode * 37 + (OnlyGetRecruitingClubs != null ? OnlyGetRecruitingClubs.hashCode() : 0);
        result = hashCode;
        this.hashCode = result;
        }
        return result;
    }
}
