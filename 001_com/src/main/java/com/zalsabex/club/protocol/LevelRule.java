/*
 * Holds one level rule as an immutable Wire protobuf message with three optional int32 fields:
 * Level (tag 1), ActiveDays (tag 2) and MemberMax (tag 3). There are two ways to make one. The
 * public constructor hands a fresh empty Builder to the package-private storing constructor.
 * Filling the nested Builder and calling build reaches the same constructor. equals and hashCode
 * look only at these three fields, and the hash is cached in the inherited hashCode field after
 * its first computation.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LevelRule extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * No constructor applies these DEFAULT_ values, so a field left unset stays null and readers
     * must fall back to these constants themselves.
     */
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_ACTIVEDAYS = 0;
    public static final Integer DEFAULT_MEMBERMAX = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Level;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ActiveDays;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MemberMax;

    public LevelRule(Integer Level, Integer ActiveDays, Integer MemberMax) {
        this(new Builder(), Level, ActiveDays, MemberMax);
    }

    LevelRule(Builder builder, Integer Level, Integer ActiveDays, Integer MemberMax) {
        super(builder);
        this.Level = Level;
        this.ActiveDays = ActiveDays;
        this.MemberMax = MemberMax;
    }

    /**
     * super(builder) carries over the unknown fields the builder collected, so fields from newer peers
     * survive a round trip.
     */
    LevelRule(Builder builder) {
        this(builder, builder.Level, builder.ActiveDays, builder.MemberMax);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.zalsabex.club.protocol.LevelRule)) return false;
        LevelRule o = (LevelRule)other;
        return equals(Level, o.Level) && equals(ActiveDays, o.ActiveDays) && equals(MemberMax, o.MemberMax);
    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash has not been computed. A message whose hash really is 0, such
        // as one with all three fields null or 0, is therefore recomputed on every call. Example:
        // Level 1, ActiveDays 2, MemberMax 3 gives 1, then 1*37+2 = 39, then 39*37+3 = 1446.
        int result = hashCode;
        if (result == 0) {
            result = Level != null ? Level.hashCode() : 0;
            result = result * 37 + (ActiveDays != null ? ActiveDays.hashCode() : 0);
            result = result * 37 + (MemberMax != null ? MemberMax.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LevelRule> {
    	public Integer Level;
    	public Integer ActiveDays;
    	public Integer MemberMax;

    	public Builder() {

    	}

    	/**
    	 * Seeds the builder from an existing message so single fields can be changed before build.
    	 * A null message leaves every field null after super(message).
    	 */
    	public Builder(LevelRule message) {
    		super(message);
    		if (message == null) {
    			return;
    		}
    		this.Level = message.Level;
    		this.ActiveDays = message.ActiveDays;
    		this.MemberMax = message.MemberMax;
    	}

    	public final Builder Level(Integer value) {
    		this.Level = value;
    		return this;
    	}

    	public final Builder ActiveDays(Integer value) {
    		this.ActiveDays = value;
    		return this;
    	}

    	public final Builder MemberMax(Integer value) {
    		this.MemberMax = value;
    		return this;
    	}

    	public final LevelRule build() {
    		return new LevelRule(this);
    	}

    }
}
