/*
 * Groups one RequestId string (tag 1) with a repeated list of int64 MsgIds (tag 2) in an immutable
 * Wire message. The nested Builder collects the values, copying a list taken from an existing
 * message into a fresh ArrayList. build hands the builder to the package-private constructor,
 * which stores RequestId and passes MsgIds through immutableCopyOf. The public constructor reaches
 * the same constructor with a new empty Builder. equals and hashCode use only the two declared
 * fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageAckBatch extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * DEFAULT_REQUESTID is not applied by any constructor, so an unset RequestId stays null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final List<Long> DEFAULT_MSGIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT64)
    public final List<Long> MsgIds;

    public MessageAckBatch(String RequestId, List<Long> MsgIds) {
        this(new Builder(), RequestId, MsgIds);
    }

    MessageAckBatch(Builder builder, String RequestId, List<Long> MsgIds) {
        super(builder);
        this.RequestId = RequestId;
        this.MsgIds = immutableCopyOf(MsgIds);
    }

    /**
     * super(builder) keeps the unknown fields the builder collected.
     */
    MessageAckBatch(Builder builder) {
        this(builder, builder.RequestId, builder.MsgIds);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.zalsabex.club.protocol.MessageAckBatch)) return false;
        MessageAckBatch o = (MessageAckBatch)other;
        return equals(RequestId, o.RequestId) && equals(MsgIds, o.MsgIds);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            // A null MsgIds adds 1, matching an empty list. Example: RequestId null and MsgIds [2]
            // give a list hash of 31*1+2 = 33, so result = 0*37+33 = 33.
            result = result * 37 + (MsgIds != null ? MsgIds.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageAckBatch> {
    	public String RequestId;
    	public List<Long> MsgIds;

    	public Builder() {

    	}

    	public Builder(MessageAckBatch message) {
    		super(message);
    		if (message == null) {
    			return;
    		}
    		this.RequestId = message.RequestId;
    		// Copying into a new ArrayList keeps later edits through this builder from touching
    		// the message's list.
    		this.MsgIds = (message.MsgIds == null ? null : new java.util.ArrayList<>(message.MsgIds));
    	}

    	public final Builder RequestId(String value) {
    		this.RequestId = value;
    		return this;
    	}

    	public final Builder MsgIds(List<Long> value) {
    		this.MsgIds = checkForNulls(value);
    		return this;
    	}

    	public final MessageAckBatch build() {
    		return new MessageAckBatch(this);
    	}

    }
}
