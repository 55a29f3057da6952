/*
 * Immutable Wire protobuf message with a required int32 index, optional float latitude and
 * longitude, and an optional int32 limit. Builder collects the values, build() checks the required
 * index before constructing, and equals and hashCode cover only these four fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LookAroundCursor extends Message {

	/**
	 * The constructor never applies these defaults, so a field left unset on the builder stays
	 * null in the message.
	 */
	public static final Integer DEFAULT_INDEX = 0;
	public static final Float DEFAULT_LATITUDE = 0.0F;
	public static final Float DEFAULT_LONGITUDE = 0.0F;
	public static final Integer DEFAULT_LIMIT = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer index;

	@ProtoField(tag = 2, type = Message.Datatype.FLOAT)
	public final Float Latitude;

	@ProtoField(tag = 3, type = Message.Datatype.FLOAT)
	public final Float Longitude;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer Limit;

	LookAroundCursor(Builder builder) {
		super(builder);
		this.index = builder.index;
		this.Latitude = builder.Latitude;
		this.Longitude = builder.Longitude;
		this.Limit = builder.Limit;
	}

	@Override
	public boolean equals(Object o) {
		boolean bool = false;
		if (o == this) {
			bool = true;
		} else {
			if (!(o instanceof LookAroundCursor)) {
				return bool;
			}
			LookAroundCursor other = (LookAroundCursor) o;
			
			if (!(equals(this.index, other.index)) || !(equals(
					this.Latitude, other.Latitude))
					|| !(equals(this.Longitude,
							other.Longitude))
					|| !(equals(this.Limit, other.Limit)))
				return bool;
			
			bool = true;
		}
		return bool;
	}

	/**
	 * Float.hashCode works from the float's bit pattern, so 0.0F and -0.0F give different hashes.
	 */
	@Override
	public int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			int j;
			if (this.index != null)
				j = this.index.hashCode();
			else
				j = 0;
			// Example: index 1 with every other field null gives 1·37=37, then 37·37=1369, then
			// 1369·37=50653, and adding the null Limit's 0 leaves 50653; int arithmetic wraps
			// silently on larger values.
			i = (j * 37);
			if (this.Latitude != null)
				j = this.Latitude.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.Longitude != null)
				j = this.Longitude.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.Limit != null)
				j = this.Limit.hashCode();
			else
				j = 0;
			i += j;
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends
			Message.Builder<LookAroundCursor> {
		public Integer index;
		public Float Latitude;
		public Float Longitude;
		public Integer Limit;

		public Builder() {
		}

		public Builder(LookAroundCursor cursor) {
			super(cursor);
			if (cursor == null)
				return;

			this.index = cursor.index;
			this.Latitude = cursor.Latitude;
			this.Longitude = cursor.Longitude;
			this.Limit = cursor.Limit;
		}

		public final Builder index(Integer index) {
			this.index = index;
			return this;
		}

		public final Builder Latitude(Float value) {
			this.Latitude = value;
			return this;
		}

		public final Builder Longitude(Float value) {
			this.Longitude = value;
			return this;
		}

		public final Builder Limit(Integer value) {
			this.Limit = value;
			return this;
		}

		@Override
		public final LookAroundCursor build() {
			// checkRequiredFields rejects a builder whose index is still null, so every built
			// cursor has an index, while Latitude, Longitude and Limit may stay null.
			checkRequiredFields();
			return new LookAroundCursor(this);
		}
	}
}
