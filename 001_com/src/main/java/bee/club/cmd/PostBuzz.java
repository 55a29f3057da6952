/*
 * Immutable Wire message for posting a Buzz: a STRING RequestId (tag 1), the Buzz sub-message (tag
 * 2), a BOOL IsPublicBuzz (tag 3) and two DOUBLE coordinates (tags 4 and 5). Instances come from
 * PostBuzz$Builder.build(), and equals and hashCode run over the same five fields in one order.
 */
package bee.club.cmd;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostBuzz extends Message {

	public static final String DEFAULT_REQUESTID = "";
	/**
	 * The constructor does not apply these; an unset IsPublicBuzz or coordinate stays null, which
	 * is distinct from false or 0.0.
	 */
	public static final Boolean DEFAULT_ISPUBLICBUZZ = false;
	public static final Double DEFAULT_LATITUDE = 0.0D;
	public static final Double DEFAULT_LONGITUDE = 0.0D;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2)
	public final Buzz Buzz;

	@ProtoField(tag = 3, type = Message.Datatype.BOOL)
	public final Boolean IsPublicBuzz;

	@ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
	public final Double Latitude;

	@ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
	public final Double Longitude;

	PostBuzz(PostBuzz$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.Buzz = builder.Buzz;
		this.IsPublicBuzz = builder.IsPublicBuzz;
		this.Latitude = builder.Latitude;
		this.Longitude = builder.Longitude;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PostBuzz))
			return false;
		PostBuzz thisObj = (PostBuzz) o;
		return equals(RequestId, thisObj.RequestId) && equals(Buzz, thisObj.Buzz)
				&& equals(IsPublicBuzz, thisObj.IsPublicBuzz) && equals(Latitude, thisObj.Latitude)
				&& equals(Longitude, thisObj.Longitude);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Wrapper hashes feed the 37-multiplier chain: with only IsPublicBuzz = true (Boolean
			// hash 1231), the result is 1231*37*37 = 1685239, cached in hashCode.
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Buzz != null ? Buzz.hashCode() : 0);
			result = result * 37 + (IsPublicBuzz != null ? IsPublicBuzz.hashCode() : 0);
			result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
			result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
