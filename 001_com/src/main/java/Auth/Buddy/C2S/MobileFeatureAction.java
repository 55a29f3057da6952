/*
 * Immutable Wire message carrying a required action string plus optional coordinates, a
 * byte-string parameter, a request ID string and a nested Filters message. Builder gathers the six
 * values, build() checks the required Action and constructs the message, and equals and hashCode
 * combine all six fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileFeatureAction extends Message {
	public static final String DEFAULT_ACTION = "";
	public static final String DEFAULT_REQUESTID = "";
	public static final Float DEFAULT_LATITUDE = 0.0F;
	public static final Float DEFAULT_LONGITUDE = 0.0F;
	public static final ByteString DEFAULT_PARAM = ByteString.EMPTY;

	/**
	 * Tags, not declaration order or names, identify each field in the encoding: Param is tag 4
	 * and RequestId is tag 5, even though the DEFAULT_ constants list RequestId second.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String Action;

	@ProtoField(tag = 2, type = Message.Datatype.FLOAT)
	public final Float Latitude;

	@ProtoField(tag = 3, type = Message.Datatype.FLOAT)
	public final Float Longitude;

	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString Param;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String RequestId;
	
	/**
	 * Unlike the scalar fields, no datatype is given here; FilterInfo's share of equals and
	 * hashCode comes from Filters' own methods.
	 */
	@ProtoField(tag = 6)
	public final Filters FilterInfo;

	MobileFeatureAction(Builder builder) {
		super(builder);
		this.Action = builder.Action;
		this.Latitude = builder.Latitude;
		this.Longitude = builder.Longitude;
		this.Param = builder.Param;
		this.RequestId = builder.RequestId;
		this.FilterInfo = builder.FilterInfo;
	}

	@Override
	public boolean equals(Object o) {
		boolean bool = false;
		if (o == this) {
			bool = true;
		} else {
			if (!(o instanceof MobileFeatureAction)) {
				return bool;
			}
			MobileFeatureAction other = (MobileFeatureAction) o;
			
			if (!(equals(this.Action, other.Action))
					|| !(equals(this.Latitude, other.Latitude))
					|| !(equals(this.Longitude, other.Longitude))
					|| !(equals(this.Param, other.Param))
					|| !(equals(this.RequestId, other.RequestId))
					|| !(equals(this.FilterInfo, other.FilterInfo)))
				return bool;
			
			bool = true;
		}
		return bool;
	}

	@Override
	public int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			int j;
			if (this.Action != null)
				j = this.Action.hashCode();
			else
				j = 0;
			// Six fields mean five multiplications by 37, so the int overflows easily and wraps
			// silently. For example, Action "a" alone is 97·37^5 = 6726363829 before wrapping,
			// which ends up as a negative int.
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
			if (this.Param != null)
				j = this.Param.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.RequestId != null)
				j = this.RequestId.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.FilterInfo != null)
				j = this.FilterInfo.hashCode();
			else
				j = 0;
			i += j;
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends
			Message.Builder<MobileFeatureAction> {
		public String Action;
		public Float Latitude;
		public Float Longitude;
		public ByteString Param;
		public String RequestId;
		public Filters FilterInfo;

		public Builder() {
		}

		/**
		 * Copies all six references from an existing message, so calling one setter and then
		 * build() yields an edited copy; a null source leaves every field null.
		 */
		public Builder(MobileFeatureAction action) {
			super(action);
			if (action == null)
				return;

			this.Action = action.Action;
			this.Latitude = action.Latitude;
			this.Longitude = action.Longitude;
			this.Param = action.Param;
			this.RequestId = action.RequestId;
			this.FilterInfo = action.FilterInfo;
		}

		public final Builder Action(String value) {
			this.Action = value;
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

		public final Builder Param(ByteString byteString) {
			this.Param = byteString;
			return this;
		}

		public final Builder RequestId(String value) {
			this.RequestId = value;
			return this;
		}

		public final Builder FilterInfo(Filters fs) {
			this.FilterInfo = fs;
			return this;
		}

		@Override
		public final MobileFeatureAction build() {
			// checkRequiredFields rejects a null Action, so every built action has one; the
			// coordinates, Param, RequestId and FilterInfo may still be null.
			checkRequiredFields();
			return new MobileFeatureAction(this);
		}
	}
}
