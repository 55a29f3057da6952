package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * The fields are public and mutable, and build() copies them into an immutable LevelRule.
 */
public final class LevelRule$Builder extends Message.Builder<LevelRule> {
	public Integer Level;
	public Integer ActiveDays;
	public Integer MemberMax;

	public LevelRule$Builder() {

	}

	/**
	 * A null message leaves every field null, the same as the no-argument constructor.
	 */
	public LevelRule$Builder(LevelRule message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Level = message.Level;
		this.ActiveDays = message.ActiveDays;
		this.MemberMax = message.MemberMax;
	}

	public final LevelRule$Builder Level(Integer value) {
		this.Level = value;
		return this;
	}

	public final LevelRule$Builder ActiveDays(Integer value) {
		this.ActiveDays = value;
		return this;
	}

	public final LevelRule$Builder MemberMax(Integer value) {
		this.MemberMax = value;
		return this;
	}

	/**
	 * All fields are optional, so build() needs no required-field check.
	 */
	public final LevelRule build() {
		return new LevelRule(this);
	}

}
