package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable, unsynchronized builder for Club; setters return this for chaining and accept null to
 * clear a field.
 */
public final class Club$Builder extends Message.Builder<Club> {

	public Integer active_days;
	public Integer adminmax;
	public String audit_comments;
	public Integer addtime;
	public Integer buzzversion;
	public Integer clubid;
	public Integer membermax;
	public Integer memberversion;
	public Long poiid;
	public Integer opt;
	public Integer ownerid;
	public Integer status;
	public Integer version;
	public Double latitude;
	public Double longitude;
	public ByteString name;
	public ByteString noauditprotoinfo;
	public ByteString protoinfo;

	public Club$Builder() {
	}

	/**
	 * Passing null yields an empty builder, the same as the no-argument constructor.
	 */
	public Club$Builder(Club message) {
		// The superclass copies state kept outside the declared fields, such as unknown fields
		// carried from decoding.
		super(message);
		if (message != null) {
			this.clubid = message.clubid;
			this.poiid = message.poiid;
			this.addtime = message.addtime;
			this.ownerid = message.ownerid;
			this.name = message.name;
			this.protoinfo = message.protoinfo;
			this.version = message.version;
			this.memberversion = message.memberversion;
			this.buzzversion = message.buzzversion;
			this.opt = message.opt;
			this.status = message.status;
			this.membermax = message.membermax;
			this.adminmax = message.adminmax;
			this.audit_comments = message.audit_comments;
			this.latitude = message.latitude;
			this.longitude = message.longitude;
			this.active_days = message.active_days;
			this.noauditprotoinfo = message.noauditprotoinfo;
		}

	}

	public final Club$Builder active_days(Integer active_days) {
		this.active_days = active_days;
		return this;
	}

	public final Club$Builder adminmax(Integer adminmax) {
		this.adminmax = adminmax;
		return this;
	}

	public final Club$Builder audit_comments(String audit_comments) {
		this.audit_comments = audit_comments;
		return this;
	}

	public final Club$Builder addtime(Integer addtime) {
		this.addtime = addtime;
		return this;
	}

	public final Club$Builder buzzversion(Integer buzzversion) {
		this.buzzversion = buzzversion;
		return this;
	}

	/**
	 * Takes a snapshot of the current fields; later setter calls do not affect messages already
	 * built, and no field is required.
	 */
	@Override
	public final Club build() {
		return new Club(this);
	}

	public final Club$Builder clubid(Integer clubid) {
		this.clubid = clubid;
		return this;
	}

	public final Club$Builder membermax(Integer membermax) {
		this.membermax = membermax;
		return this;
	}

	public final Club$Builder memberversion(Integer memberversion) {
		this.memberversion = memberversion;
		return this;
	}

	public final Club$Builder poiid(Long poiid) {
		this.poiid = poiid;
		return this;
	}

	public final Club$Builder opt(Integer opt) {
		this.opt = opt;
		return this;
	}

	public final Club$Builder ownerid(Integer ownerid) {
		this.ownerid = ownerid;
		return this;
	}

	public final Club$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	public final Club$Builder version(Integer version) {
		this.version = version;
		return this;
	}

	public final Club$Builder latitude(Double latitude) {
		this.latitude = latitude;
		return this;
	}

	public final Club$Builder longitude(Double longitude) {
		this.longitude = longitude;
		return this;
	}

	public final Club$Builder name(ByteString name) {
		this.name = name;
		return this;
	}

	public final Club$Builder noauditprotoinfo(ByteString noauditprotoinfo) {
		this.noauditprotoinfo = noauditprotoinfo;
		return this;
	}

	public final Club$Builder protoinfo(ByteString protoinfo) {
		this.protoinfo = protoinfo;
		return this;
	}
}
