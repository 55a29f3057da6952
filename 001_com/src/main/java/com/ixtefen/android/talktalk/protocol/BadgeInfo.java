/*
 * Wire protobuf message for a badge: a title, a level, and four more integers named singer,
 * update_time, start and expire. Unlike the other messages, its fields are public and not final,
 * and their annotations give only a tag and a type. Construction goes through the builder-backed
 * constructor, and equals and hashCode cover all six fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BadgeInfo extends Message {

	private static final long serialVersionUID = 0L;
    
	/**
	 * The constructors never assign these defaults; an unset field stays null, and readers
	 * substitute the constants themselves.
	 */
	public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
    public static final Integer DEFAULT_SINGER = Integer.valueOf(0);
    public static final Integer DEFAULT_UPDATE_TIME = Integer.valueOf(0);
    public static final Integer DEFAULT_START = Integer.valueOf(0);
    public static final Integer DEFAULT_EXPIRE = Integer.valueOf(0);
	
    @ProtoField(tag = 1, type = Message.Datatype.STRING) public String title;
    /**
     * All five integers are INT32, so negative values are allowed, and on the wire they are
     * encoded as ten-byte varints.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32) public Integer level;
    @ProtoField(tag = 3, type = Message.Datatype.INT32) public Integer singer;
    @ProtoField(tag = 4, type = Message.Datatype.INT32) public Integer update_time;
    @ProtoField(tag = 5, type = Message.Datatype.INT32) public Integer start;
    @ProtoField(tag = 6, type = Message.Datatype.INT32) public Integer expire;
	
	public BadgeInfo(String title, 
	                 Integer level, 
	                 Integer singer,
	                 Integer update_time,
	                 Integer start,
	                 Integer expire) {
	    // An empty builder is passed, so the new message has no unknown fields.
	    this(new BadgeInfo$Builder(), title, level, singer, update_time, start, expire);
	}

	BadgeInfo(BadgeInfo$Builder builder, String title, 
	                 Integer level, 
	                 Integer singer,
	                 Integer update_time,
	                 Integer start,
	                 Integer expire) {
	    super(builder);
		this.title = title;
		this.level = level;
		this.singer = singer;
		this.update_time = update_time;
		this.start = start;
		this.expire = expire;
	}

	BadgeInfo(BadgeInfo$Builder builder) {
	    this(builder, builder.title, 
		     builder.level, 
		     builder.singer, 
		     builder.update_time, 
		     builder.start, 
		     builder.expire);
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof BadgeInfo)) {
			return false;
		}
		BadgeInfo other = (BadgeInfo) obj;
		// Compares null-safely, field by field, so a missing title and an empty title compare
		// unequal.
		return equals(title,        other.title)
				&& equals(level,        other.level)
				&& equals(singer,        other.singer)
				&& equals(update_time, other.update_time)
				&& equals(start, other.start)
				&& equals(expire, other.expire);
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The result is cached after the first call. Example: title="a", level=3 and the rest
			// null give 97, then 97*37+3=3592, 132904, 4917448, 181945576, and finally 6731986312,
			// which wraps to -1857948280 in int.
			result = title != null ? title.hashCode() : 0;
			result = result * 37 + (level != null ? level.hashCode() : 0);
			result = result * 37 + (singer != null ? singer.hashCode() : 0);
			result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
			result = result * 37 + (start != null ? start.hashCode() : 0);
			result = result * 37 + (expire != null ? expire.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
