/*
 * Holds one attachment as an immutable Wire protobuf message: a string tag, a string metaInfo and
 * raw info bytes, in fields 1 to 3. It follows the same shape as the other message classes here:
 * the public constructor and Builder.build() both go through the constructor that takes a Builder,
 * and equals and hashCode cover exactly the three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class Attachment extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_TAG = "";
	public static final String DEFAULT_METAINFO = "";
	public static final ByteString DEFAULT_INFO = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String tag;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String metaInfo;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString info;

	public Attachment(String tag, String metaInfo, ByteString info) {
	    this(new Builder(), tag, metaInfo, info);
	}

	Attachment(Builder builder, String tag, String metaInfo, ByteString info) {
	    super(builder);
		this.tag = tag;
		this.metaInfo = metaInfo;
		this.info = info;
	}

	Attachment(Builder builder) {
	    this(builder, builder.tag, builder.metaInfo, builder.info);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof Attachment))
			return false;
		Attachment o = (Attachment) other;
		// Fields are compared in tag order and the check stops at the first mismatch; two null
		// fields count as equal.
		return equals(tag, o.tag) && equals(metaInfo, o.metaInfo) && equals(info, o.info);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0)
			return result;
		// Each field is folded in as result * 37 + fieldHash, with null counted as 0. For tag "a"
		// (hash 97) and the other two null: 97, then 97*37 = 3589, then 3589*37 = 132793.
		result = tag != null ? tag.hashCode() : 0;
		result = result * 37 + (metaInfo != null ? metaInfo.hashCode() : 0);
		result = result * 37 + (info != null ? info.hashCode() : 0);
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<Attachment> {

	  public String tag;

	  public String metaInfo;

	  public ByteString info;

	  public Builder() {
	    super();
	  }

	  /**
	   * The copy keeps the message's own String and ByteString references; a null message leaves
	   * every field null.
	   */
	  public Builder(Attachment message) {
	    super(message);
	    if (message == null) {
	      return;
	    }
	    this.tag = message.tag;
	    this.metaInfo = message.metaInfo;
	    this.info = message.info;
	  }

	  public final Builder tag(String tag) {
	    this.tag = tag;
	    return this;
	  }

	  public final Builder metaInfo(String metaInfo) {
	    this.metaInfo = metaInfo;
	    return this;
	  }

	  public final Builder info(ByteString info) {
	    this.info = info;
	    return this;
	  }

	  @Override
	  public final Attachment build() {
	    return new Attachment(this);
	  }
	}
}
