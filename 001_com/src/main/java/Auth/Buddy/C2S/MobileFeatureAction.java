package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Action is required; every other field may stay null.
 */
public final class MobileFeatureAction extends Message {
	public static final String DEFAULT_ACTION = "";
	public static final String DEFAULT_REQUESTID = "";
	public static final Float DEFAULT_LATITUDE = 0.0F;
	public static final Float DEFAULT_LONGITUDE = 0.0F;
	public static final ByteString DEFAULT_PARAM = ByteString.EMPTY;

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
	 * Tag 6 has no datatype, so Wire treats it as a nested message of type Filters.
	 */
	@ProtoField(tag = 6)
	public final Filters FilterInfo;

	/**
	 * FilterInfo is shared by reference with the builder, not copied.
	 */
	MobileFeatureAction(MobileFeatureAction$Builder builder) {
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
			
			// Nested FilterInfo is compared through its own equals.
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
		// Cache marker is zero; a real zero hash is recomputed each call.
		int i = this.hashCode;
		if (i == 0) {
			int j;
			if (this.Action != null)
				j = this.Action.hashCode();
			else
				j = 0;
			// Six fields folded with multiplier 37 in declaration order, so Param is hashed before
			// RequestId even though RequestId has tag 5.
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
}
