/*
 * Immutable Wire message for one outcome of a topic. It holds the topic and result ids, a Valid
 * flag, the winning event id and the result time as a string, under tags 1 to 5. It is built
 * through BetSystemResult$Builder or the public five-argument constructor. Both reach the
 * package-private constructor that copies the values in. equals compares all five fields, and
 * hashCode caches its value in the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BetSystemResult extends Message
{
    private static final long serialVersionUID = 0L;
    
    public static final Integer DEFAULT_TOPICID = Integer.valueOf(0);
    public static final Integer DEFAULT_RESULTID = Integer.valueOf(0);
    /**
     * Valid defaults to false here, but a result built without it holds null, not false, because
     * the constructors do not apply these defaults.
     */
    public static final Boolean DEFAULT_VALID = Boolean.valueOf(false);
    public static final Integer DEFAULT_WINEVENTID = Integer.valueOf(0);
    public static final String DEFAULT_UTC8TIMERESULT = "";
    
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer TopicId;
    
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ResultId;
    
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean Valid;
    
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer WinEventId;
    
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String UTC8TimeResult;
    
    /**
     * Copies the builder's fields and keeps its unknown fields through super(builder).
     */
    BetSystemResult(BetSystemResult$Builder builder) {
        this(builder, builder.TopicId, builder.ResultId, builder.Valid, builder.WinEventId, builder.UTC8TimeResult);
    }
    
    /**
     * Uses a fresh empty builder, so the message carries no unknown fields.
     */
    public BetSystemResult(Integer TopicId, Integer ResultId, Boolean Valid, Integer WinEventId, String UTC8TimeResult) {
        this(new BetSystemResult$Builder(), TopicId, ResultId, Valid, WinEventId, UTC8TimeResult);
    }

    BetSystemResult(BetSystemResult$Builder builder, Integer TopicId, Integer ResultId, Boolean Valid, Integer WinEventId, String UTC8TimeResult) {
        super(builder);
        this.TopicId = TopicId;
        this.ResultId = ResultId;
        this.Valid = Valid;
        this.WinEventId = WinEventId;
        this.UTC8TimeResult = UTC8TimeResult;
    }
    
    @Override
    public final boolean equals(Object o)
    {
        if (o == (this)) return true;
        if (!(o instanceof BetSystemResult)) return false;
        BetSystemResult other = (BetSystemResult) o;
        return equals(TopicId, other.TopicId) &&
                equals(ResultId, other.ResultId) &&
                equals(Valid, other.Valid) &&
                equals(WinEventId, other.WinEventId) &&
                equals(UTC8TimeResult, other.UTC8TimeResult);
    }
    
    @Override
    public final int hashCode()
    {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
        // Example: with only TopicId = 1 set, the value goes 1, 37, 1369, 50653, 1874161. With
        // only Valid = TRUE set, the result is 1231 * 37 * 37 = 1685239, since Boolean.TRUE hashes
        // to 1231.
        int result = hashCode;
        if (result == 0)
        {
            result = TopicId != null ? TopicId.hashCode() : 0;
            result = result * 37 + (ResultId != null ? ResultId.hashCode() : 0);
            result = result * 37 + (Valid != null ? Valid.hashCode() : 0);
            result = result * 37 + (WinEventId != null ? WinEventId.hashCode() : 0);
            result = result * 37 + (UTC8TimeResult != null ? UTC8TimeResult.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
