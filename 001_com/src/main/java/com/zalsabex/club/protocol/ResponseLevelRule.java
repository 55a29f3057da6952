/*
 * Immutable three-field protobuf message: a string at tag 1, an INT32 at tag 2 and a repeated
 * LevelRule list at tag 3. Both constructors end in the private one, which stores the scalars as
 * given and keeps an unmodifiable copy of the list. equals and hashCode cover exactly these three
 * fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseLevelRule extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final List<LevelRule> DEFAULT_RULE = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<LevelRule> Rule;

    ResponseLevelRule(ResponseLevelRule$Builder resBuilder)
    {
        this(resBuilder, resBuilder.RequestId, resBuilder.ErrorCode, resBuilder.Rule);
    }

    public ResponseLevelRule(String requestid, Integer errorcode, List<LevelRule> rule) {
        this(new ResponseLevelRule$Builder(), requestid, errorcode, rule);
    }

    private ResponseLevelRule(ResponseLevelRule$Builder builder, String requestid, Integer errorcode, List<LevelRule> rule) {
        super(builder);
        this.RequestId = requestid;
        this.ErrorCode = errorcode;
        this.Rule = immutableCopyOf(rule);
    }
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ResponseLevelRule)){
            return false;
        }
        ResponseLevelRule res = (ResponseLevelRule)obj;
        return equals(RequestId, res.RequestId) && equals(ErrorCode, res.ErrorCode) &&
                equals(Rule, res.Rule);
    }

    /**
     * Caches its result in the inherited hashCode field. Example: RequestId "" (hash 0), ErrorCode
     * 2 and an empty list (hash 1) give 0, then 0*37+2 = 2, then 2*37+1 = 75. All three null gives
     * 1, because a null list counts as 1.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0) {
        int hashCode = RequestId != null ? RequestId.hashCode() : 0;
        hashCode = hashCode * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
        hashCode = hashCode * 37 + (Rule != null ? Rule.hashCode() : 1);
        result = hashCode;
        this.hashCode = result;
        }
        return result;
    }
}
