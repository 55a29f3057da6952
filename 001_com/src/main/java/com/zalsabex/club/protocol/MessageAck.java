/*
 * Holds a RequestId string (tag 1), an int64 MsgId (tag 2) and an int32 FromUserId (tag 3), all
 * optional, as an immutable Wire message. Values reach the package-private constructor by one of
 * two routes. The public constructor supplies a fresh empty Builder, or the nested Builder's build
 * passes itself. equals compares the three fields through the inherited equals helper, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageAck extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied on construction, so a field that is never set stays null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_FROMUSERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long MsgId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer FromUserId;

    public MessageAck(String RequestId, Long MsgId, Integer FromUserId) {
        this(new Builder(), RequestId, MsgId, FromUserId);
    }

    MessageAck(Builder builder, String RequestId, Long MsgId, Integer FromUserId) {
        super(builder);
        this.RequestId = RequestId;
        this.MsgId = MsgId;
        this.FromUserId = FromUserId;
    }

    MessageAck(Builder builder) {
        this(builder, builder.RequestId, builder.MsgId, builder.FromUserId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.zalsabex.club.protocol.MessageAck)) return false;
        MessageAck o = (MessageAck)other;
        return equals(RequestId, o.RequestId) && equals(MsgId, o.MsgId) && equals(FromUserId, o.FromUserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A stored 0 marks an uncomputed hash. Example: RequestId null, MsgId 5 and FromUserId 7
        // give 0, then 0*37+5 = 5, then 5*37+7 = 192.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            result = result * 37 + (FromUserId != null ? FromUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageAck> {
    	public String RequestId;
    	public Long MsgId;
    	public Integer FromUserId;

    	public Builder() {

    	}

    	/**
    	 * Seeds a builder from an existing message so single fields can be changed before build.
    	 * Passing null yields a builder with every field null.
    	 */
    	public Builder(MessageAck message) {
    		super(message);
    		if (message == null) {
    			return;
    		}
    		this.RequestId = message.RequestId;
    		this.MsgId = message.MsgId;
    		this.FromUserId = message.FromUserId;
    	}

    	public final Builder RequestId(String value) {
    		this.RequestId = value;
    		return this;
    	}

    	public final Builder MsgId(Long value) {
    		this.MsgId = value;
    		return this;
    	}

    	public final Builder FromUserId(Integer value) {
    		this.FromUserId = value;
    		return this;
    	}

    	public final MessageAck build() {
    		return new MessageAck(this);
    	}

    }
}
