package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Builder fields stay null until set; build enforces only index.
 */
public final class LookAroundCursor$Builder extends
		Message.Builder<LookAroundCursor> {
	public Integer index;
	public Float Latitude;
	public Float Longitude;
	public Integer Limit;

	public LookAroundCursor$Builder() {
	}

	/**
	 * Copying from null leaves every field null.
	 */
	public LookAroundCursor$Builder(LookAroundCursor cursor) {
		super(cursor);
		if (cursor == null)
			return;

		this.index = cursor.index;
		this.Latitude = cursor.Latitude;
		this.Longitude = cursor.Longitude;
		this.Limit = cursor.Limit;
	}

	public final LookAroundCursor$Builder index(Integer index) {
		this.index = index;
		return this;
	}

	public final LookAroundCursor$Builder Latitude(Float value) {
		this.Latitude = value;
		return this;
	}

	public final LookAroundCursor$Builder Longitude(Float value) {
		this.Longitude = value;
		return this;
	}

	public final LookAroundCursor$Builder Limit(Integer value) {
		this.Limit = value;
		return this;
	}

	@Override
	public final LookAroundCursor build() {
		// Throws when index is still null, so a cursor is never built without it.
		checkRequiredFields();
		return new LookAroundCursor(this);
	}
}
