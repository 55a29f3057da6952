/*
 * Represents a link attachment as an immutable Wire protobuf message with five string fields: url,
 * title, description, thumbUrl and type, tags 1 to 5. Data reaches the final fields through either
 * the public constructor or a Builder. The Builder collects values through chained setters or
 * direct assignment to its public fields, and build() passes itself to the constructor that reads
 * those fields. equals and hashCode use all five fields in tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AttachmentRawUrl extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_URL = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_DESCRIPTION = "";
	public static final String DEFAULT_THUMBURL = "";
	public static final String DEFAULT_TYPE = "";

	/**
	 * Field tags 1 to 5 fix the wire encoding, so renumbering or reusing a tag breaks
	 * compatibility with data already written.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String url;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String description;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String thumbUrl;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String type;

	public AttachmentRawUrl(String url, String title, String description, String thumbUrl, String type) {
	    this(new Builder(), url, title, description, thumbUrl, type);
	}

	AttachmentRawUrl(Builder builder, String url, String title, String description, String thumbUrl, String type) {
	    super(builder);
		this.url = url;
		this.title = title;
		this.description = description;
		this.thumbUrl = thumbUrl;
		this.type = type;
	}

	AttachmentRawUrl(Builder builder) {
	    this(builder, builder.url, builder.title, builder.description, builder.thumbUrl, builder.type);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof AttachmentRawUrl))
			return false;
		AttachmentRawUrl o = (AttachmentRawUrl) other;
		// Equality needs all five fields to match; comparison stops at the first difference, and
		// null matches only null.
		return equals(url, o.url) && equals(title, o.title) && equals(description, o.description)
				&& equals(thumbUrl, o.thumbUrl) && equals(type, o.type);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0)
			return result;
		// Nulls contribute 0, so leading null fields leave the running value at 0. With only type
		// set to "x" (hash 120): 0, 0, 0, 0, then 0*37 + 120 = 120.
		result = url != null ? url.hashCode() : 0;
		result = result * 37 + (title != null ? title.hashCode() : 0);
		result = result * 37 + (description != null ? description.hashCode() : 0);
		result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
		result = result * 37 + (type != null ? type.hashCode() : 0);
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<AttachmentRawUrl> {

	  public String url;

	  public String title;

	  public String description;

	  public String thumbUrl;

	  public String type;

	  public Builder() {
	    super();
	  }

	  /**
	   * Copies all five references from the message so it can be edited and rebuilt into a new
	   * message; a null message leaves every field null.
	   */
	  public Builder(AttachmentRawUrl message) {
	    super(message);
	    if (message == null) {
	      return;
	    }
	    this.url = message.url;
	    this.title = message.title;
	    this.description = message.description;
	    this.thumbUrl = message.thumbUrl;
	    this.type = message.type;
	  }

	  public final Builder url(String url) {
	    this.url = url;
	    return this;
	  }

	  public final Builder title(String title) {
	    this.title = title;
	    return this;
	  }

	  public final Builder description(String description) {
	    this.description = description;
	    return this;
	  }

	  public final Builder thumbUrl(String thumbUrl) {
	    this.thumbUrl = thumbUrl;
	    return this;
	  }

	  public final Builder type(String type) {
	    this.type = type;
	    return this;
	  }

	  /**
	   * Each call builds a new message from the builder's current fields, so one builder can
	   * produce several messages.
	   */
	  @Override
	  public final AttachmentRawUrl build() {
	    return new AttachmentRawUrl(this);
	  }
	}
}
