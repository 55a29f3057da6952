/*
 * Immutable protobuf message holding an id and a start and end time, all optional unsigned 32-bit
 * values. Both the builder and the public constructor feed the private constructor. equals and
 * hashCode work over the three fields, and the hash is cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BubbleInfo extends Message {

    /**
     * Fields stay null when unset; these constants give the value to use in that case.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_START_TIME = 0;
    public static final Integer DEFAULT_END_TIME = 0;
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer id;
    /**
     * Nothing here checks that start_time is at most end_time, so any pair of values is stored as
     * given.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer start_time;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer end_time;

    public BubbleInfo(final Integer id, final Integer start_time,
                      final Integer end_time) {
        this(new BubbleInfo$Builder(), id, start_time, end_time);
    }

    private BubbleInfo(BubbleInfo$Builder builder, final Integer id, final Integer start_time,
                      final Integer end_time) {
        super(builder);
        this.id = id;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    BubbleInfo(final BubbleInfo$Builder builder) {
        this(builder, builder.id, builder.start_time, builder.end_time);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            if (!(obj instanceof BubbleInfo)) {
                result = false;
            } else {
                final BubbleInfo other = (BubbleInfo) obj;
                result = equals(id, other.id) && equals(start_time, other.start_time) && equals(end_time, other.end_time);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Worked example: id 1, start 2 and end 3 give (1*37+2)*37+3 = 1446.
        int hash = hashCode;
        if (hash == 0) {
            hash = (id != null) ? id.hashCode() : 0;
            hash = hash * 37 + ((start_time != null) ? start_time.hashCode() : 0);
            hash = hash * 37 + ((end_time != null) ? end_time.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    private static final long serialVersionUID = 0L;
}
