/*
 * Collects the seven fields of a UserCurrencyReply one at a time and then hands itself to the
 * message constructor in build(). Each setter stores its argument as given, nulls included, and
 * returns the builder so calls can be chained. The copy constructor seeds every field from an
 * existing reply, so a caller can change a few fields and rebuild.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserCurrencyReply$Builder extends Message.Builder<UserCurrencyReply> {

	public Integer UserId;
	public Long Flowers;

	public Integer Experience;

	public Long Silver;

	public Long Gold;

	/**
	 * 游戏直播经验值
	 */
	public Integer GameStreamingExperience;

	/**
	 * 游戏币(贝壳)
	 */
	public Integer Shells;

	public UserCurrencyReply$Builder() {
	}

	/**
	 * A null message leaves every field null, because the null check comes after super(message).
	 */
	public UserCurrencyReply$Builder(UserCurrencyReply message) {
		super(message);
		if (message == null) {
			return;
		}
		this.UserId = message.UserId;
		this.Flowers = message.Flowers;
		this.Experience = message.Experience;
		this.Silver = message.Silver;
		this.Gold = message.Gold;
		this.GameStreamingExperience = message.GameStreamingExperience;
		this.Shells = message.Shells;

	}

	public final UserCurrencyReply$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final UserCurrencyReply$Builder Flowers(Long Flowers) {
		this.Flowers = Flowers;
		return this;
	}

	public final UserCurrencyReply$Builder Experience(Integer Experience) {
		this.Experience = Experience;
		return this;
	}

	public final UserCurrencyReply$Builder Silver(Long Silver) {
		this.Silver = Silver;
		return this;
	}

	public final UserCurrencyReply$Builder Gold(Long Gold) {
		this.Gold = Gold;
		return this;
	}

	/**
	 * 游戏直播经验值
	 */
	public final UserCurrencyReply$Builder GameStreamingExperience(Integer GameStreamingExperience) {
		this.GameStreamingExperience = GameStreamingExperience;
		return this;
	}

	/**
	 * 游戏币(贝壳)
	 */
	public final UserCurrencyReply$Builder Shells(Integer Shells) {
		this.Shells = Shells;
		return this;
	}

	/**
	 * Only UserId is REQUIRED in UserCurrencyReply, so checkRequiredFields() stops the build while
	 * UserId is null; the other six fields may stay null.
	 */
	@Override
	public final UserCurrencyReply build() {
		checkRequiredFields();
		return new UserCurrencyReply(this);
	}
}
