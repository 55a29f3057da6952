/*
 * Immutable Wire message for a location query: a STRING RequestId (tag 1), a UserCoordinate
 * sub-message Location (tag 2) and a STRING Country (tag 3). It is constructed from
 * QueryPoi$Builder, and equals and hashCode cover the three fields in declaration order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryPoi extends Message {

	/**
	 * Empty-string defaults; the constructor leaves unset strings null instead.
	 */
	public static final String DEFAULT_REQUESTID = "";
	public static final String DEFAULT_COUNTRY = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2)
	public final UserCoordinate Location;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String Country;

	QueryPoi(QueryPoi$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.Location = builder.Location;
		this.Country = builder.Country;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof QueryPoi))
			return false;
		QueryPoi thisObj = (QueryPoi) o;
		return equals(RequestId, thisObj.RequestId) && equals(Location, thisObj.Location)
				&& equals(Country, thisObj.Country);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			// Location's share of the hash comes from UserCoordinate's own hashCode.
			result = result * 37 + (Location != null ? Location.hashCode() : 0);
			result = result * 37 + (Country != null ? Country.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
