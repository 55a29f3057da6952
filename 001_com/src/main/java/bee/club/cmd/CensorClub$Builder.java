/*
 * Collects the four fields of a CensorClub message as mutable public fields. Each setter stores
 * its argument and returns the builder so calls can be chained, and build() hands the builder to
 * the message constructor, which reads every field once.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class CensorClub$Builder extends Message.Builder<CensorClub> {

	public String RequestId;
	public Integer ClubId;
	public Integer CensorStatus;
	public ByteString Comments;

	public CensorClub$Builder() {
	}

	/**
	 * A null message returns early and leaves every field null, the same as the no-argument
	 * constructor.
	 */
	public CensorClub$Builder(CensorClub message) {
		super(message);
		if (message == null) return;
		this.RequestId = message.RequestId;
		this.ClubId = message.ClubId;
		this.CensorStatus = message.CensorStatus;
		this.Comments = message.Comments;
	}

	/**
	 * request id
	 */
	public final CensorClub$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	/**
	 * club id
	 */
	public final CensorClub$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	/**
	 * 审核状态
	 */
	public final CensorClub$Builder CensorStatus(Integer CensorStatus) {
		this.CensorStatus = CensorStatus;
		return this;
	}

	public final CensorClub$Builder Comments(ByteString Comments) {
		this.Comments = Comments;
		return this;
	}

	/**
	 * Nothing is checked or defaulted here, so any field never set reaches the message as null.
	 */
	@Override
	public final CensorClub build() {
		return new CensorClub(this);
	}
}
