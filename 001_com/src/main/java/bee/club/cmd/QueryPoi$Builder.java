/*
 * Builder for QueryPoi holding a request id, a UserCoordinate location and a country string; each
 * setter stores its argument and returns this, and build() passes the builder to the QueryPoi
 * constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class QueryPoi$Builder extends Message.Builder<QueryPoi> {

	public String RequestId;

	public UserCoordinate Location;

	public String Country;

	public QueryPoi$Builder() {
		super();
	}

	/**
	 * A null message gives an empty builder.
	 */
	public QueryPoi$Builder(final QueryPoi message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.Location = message.Location;
			this.Country = message.Country;
		}
	}

	public final QueryPoi$Builder RequestId(final String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final QueryPoi$Builder Location(final UserCoordinate Location) {
		this.Location = Location;
		return this;
	}

	public final QueryPoi$Builder Country(final String Country) {
		this.Country = Country;
		return this;
	}

	@Override
	public final QueryPoi build() {
		return new QueryPoi(this);
	}
}
