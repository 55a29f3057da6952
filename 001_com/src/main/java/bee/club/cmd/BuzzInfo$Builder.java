/*
 * Mutable builder for BuzzInfo: eight public fields matching the message, each with a chained
 * setter that returns this. build() passes the builder to the message constructor, which takes the
 * values as they are.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class BuzzInfo$Builder extends Message.Builder<BuzzInfo> {
	public Integer infotype;
	public Integer isrelative;
	public ByteString content;
	public Long commentid;
	public Integer commenttype;
	public Integer commentversion;
	public Integer mentioneduid;
	public Integer buzz_status;

	public BuzzInfo$Builder() {
	}

	public BuzzInfo$Builder(BuzzInfo info) {
		super(info);
		// Copying from a null message leaves every field null. Otherwise each value is taken over
		// one to one, and content shares the same ByteString reference.
		if(info != null) {
			this.infotype = info.infotype;
			this.isrelative = info.isrelative;
			this.content = info.content;
			this.commentid = info.commentid;
			this.commenttype = info.commenttype;
			this.commentversion = info.commentversion;
			this.mentioneduid = info.mentioneduid;
			this.buzz_status = info.buzz_status;
		}

	}

	public final BuzzInfo$Builder infotype(Integer infotype) {
		this.infotype = infotype;
		return this;
	}

	public final BuzzInfo$Builder isrelative(Integer isrelative) {
		this.isrelative = isrelative;
		return this;
	}

	public final BuzzInfo$Builder content(ByteString content) {
		this.content = content;
		return this;
	}

	/**
	 * commentid is the only 64-bit field, so it takes a Long.
	 */
	public final BuzzInfo$Builder commentid(Long commentid) {
		this.commentid = commentid;
		return this;
	}

	public final BuzzInfo$Builder commenttype(Integer commenttype) {
		this.commenttype = commenttype;
		return this;
	}

	public final BuzzInfo$Builder commentversion(Integer commentversion) {
		this.commentversion = commentversion;
		return this;
	}

	public final BuzzInfo$Builder mentioneduid(Integer mentioneduid) {
		this.mentioneduid = mentioneduid;
		return this;
	}

	public final BuzzInfo$Builder buzz_status(Integer buzz_status) {
		this.buzz_status = buzz_status;
		return this;
	}

	/**
	 * build() may be called again after more setter calls; each call makes a new message from the
	 * current values.
	 */
	@Override
	public final BuzzInfo build() {
		return new BuzzInfo(this);
	}
}
