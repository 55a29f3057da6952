/*
 * Describes an image attachment as an immutable Wire protobuf message with a filename and int32
 * width and height. Values come either from the public constructor or from Builder setters
 * followed by build(). Both routes set all three final fields in one constructor, and equals and
 * hashCode are derived from those fields alone.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AttachmentRawImage extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_FILENAME = "";
	public static final Integer DEFAULT_WIDTH = 0;
	public static final Integer DEFAULT_HEIGHT = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String filename;

	/**
	 * Boxed Integer, so an unset width stays null in the built message; this code does not
	 * substitute DEFAULT_WIDTH.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer width;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer height;

	public AttachmentRawImage(String filename, Integer width, Integer height) {
	    this(new Builder(), filename, width, height);
	}

	AttachmentRawImage(Builder builder, String filename, Integer width, Integer height) {
	    super(builder);
		this.filename = filename;
		this.width = width;
		this.height = height;
	}

	AttachmentRawImage(Builder builder) {
	    this(builder, builder.filename, builder.width, builder.height);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof AttachmentRawImage))
			return false;
		AttachmentRawImage o = (AttachmentRawImage) other;
		// A null width equals only another null width, not 0.
		return equals(filename, o.filename) && equals(width, o.width) && equals(height, o.height);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0)
			return result;
		// Worked example: filename null, width 2, height 3 gives 0, then 0*37 + 2 = 2, then 2*37 +
		// 3 = 77, and 77 is cached for later calls.
		result = filename != null ? filename.hashCode() : 0;
		result = result * 37 + (width != null ? width.hashCode() : 0);
		result = result * 37 + (height != null ? height.hashCode() : 0);
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<AttachmentRawImage> {

	  public String filename;

	  public Integer width;

	  public Integer height;

	  public Builder() {
	    super();
	  }

	  public Builder(AttachmentRawImage message) {
	    super(message);
	    // With a null message the builder starts empty, as with the no-argument constructor.
	    if (message == null) {
	      return;
	    }
	    this.filename = message.filename;
	    this.width = message.width;
	    this.height = message.height;
	  }

	  public final Builder filename(String filename) {
	    this.filename = filename;
	    return this;
	  }

	  /**
	   * Each setter returns this, so calls chain, for example new
	   * Builder().filename(f).width(w).height(h).build().
	   */
	  public final Builder width(Integer width) {
	    this.width = width;
	    return this;
	  }

	  public final Builder height(Integer height) {
	    this.height = height;
	    return this;
	  }

	  @Override
	  public final AttachmentRawImage build() {
	    return new AttachmentRawImage(this);
	  }
	}
}
