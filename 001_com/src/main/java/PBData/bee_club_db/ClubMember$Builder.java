/*
 * Builds ClubMember messages. Callers set the six fields through chained setters or directly, then
 * build copies them into a new ClubMember, whose constructor reads these public fields.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

public final class ClubMember$Builder extends Message.Builder<ClubMember> {

	public Integer addtime;
	public Integer clubid;
	public Integer opt;
	public Integer status;
	public Integer type;
	public Integer userid;

	public ClubMember$Builder() {
	}

	/**
	 * Copies the six field references from an existing message so a few can be changed before
	 * building again; a null message leaves all fields null.
	 */
	public ClubMember$Builder(ClubMember message) {
		super(message);
		if (message != null) {
			this.clubid = message.clubid;
			this.userid = message.userid;
			this.addtime = message.addtime;
			this.type = message.type;
			this.opt = message.opt;
			this.status = message.status;
		}

	}

	public final ClubMember$Builder addtime(Integer addtime) {
		this.addtime = addtime;
		return this;
	}

	/**
	 * Creates a fresh ClubMember on each call with no checks, so unset fields stay null.
	 */
	@Override
	public final ClubMember build() {
		return new ClubMember(this);
	}

	public final ClubMember$Builder clubid(Integer clubid) {
		this.clubid = clubid;
		return this;
	}

	public final ClubMember$Builder opt(Integer opt) {
		this.opt = opt;
		return this;
	}

	public final ClubMember$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	public final ClubMember$Builder type(Integer type) {
		this.type = type;
		return this;
	}

	public final ClubMember$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}
}
