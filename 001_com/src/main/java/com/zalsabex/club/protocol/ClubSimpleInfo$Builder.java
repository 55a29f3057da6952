/*
 * Mutable builder that gathers the nine optional fields of a ClubSimpleInfo message and turns them
 * into an immutable ClubSimpleInfo on build(). Every field starts null. Each chained setter stores
 * its argument as given and returns the same builder. The copy constructor seeds all fields from
 * an existing message, so that message can be changed and rebuilt.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class ClubSimpleInfo$Builder extends Message.Builder<ClubSimpleInfo> {
	public Integer ClubId;
	public Integer Version;
	public Integer MemberVersion;
	public Integer BuzzVersion;
	public Integer Type;
	public Integer Status;
	public Boolean UnderReview;
	public Integer Opt;
	public Integer MemberCount;

	public ClubSimpleInfo$Builder() {
		super();
	}

	public ClubSimpleInfo$Builder(ClubSimpleInfo info) {
		super(info);
		// With a null info the copy is skipped and every field stays null, the same as after the
		// no-argument constructor.
		if(info != null) {
			this.ClubId = info.ClubId;
			this.Version = info.Version;
			this.MemberVersion = info.MemberVersion;
			this.BuzzVersion = info.BuzzVersion;
			this.Type = info.Type;
			this.Status = info.Status;
			this.UnderReview = info.UnderReview;
			this.Opt = info.Opt;
			this.MemberCount = info.MemberCount;
		}
	}

	/**
	 * This setter and the ones below do no checks and accept null, which puts a field back to
	 * unset; each returns this so calls can be chained.
	 */
	public final ClubSimpleInfo$Builder ClubId(Integer clubId) {
		this.ClubId = clubId;
		return this;
	}

	public final ClubSimpleInfo$Builder Version(Integer version) {
		this.Version = version;
		return this;
	}

	public final ClubSimpleInfo$Builder MemberVersion(Integer memberVersion) {
		this.MemberVersion = memberVersion;
		return this;
	}

	public final ClubSimpleInfo$Builder BuzzVersion(Integer buzzVersion) {
		this.BuzzVersion = buzzVersion;
		return this;
	}

	public final ClubSimpleInfo$Builder Type(Integer type) {
		this.Type = type;
		return this;
	}

	public final ClubSimpleInfo$Builder Status(Integer status) {
		this.Status = status;
		return this;
	}

	public final ClubSimpleInfo$Builder UnderReview(Boolean underReview) {
		this.UnderReview = underReview;
		return this;
	}

	public final ClubSimpleInfo$Builder Opt(Integer opt) {
		this.Opt = opt;
		return this;
	}

	public final ClubSimpleInfo$Builder MemberCount(Integer memberCount) {
		this.MemberCount = memberCount;
		return this;
	}

	@Override
	public final ClubSimpleInfo build() {
		// The package-private ClubSimpleInfo constructor reads the builder's field values at this
		// moment, so the builder can be changed and built again without touching the returned
		// message.
		return new ClubSimpleInfo(this);
	}
}
