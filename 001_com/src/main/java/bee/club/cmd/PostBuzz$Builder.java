/*
 * Builder for PostBuzz, collecting a request id, the Buzz sub-message, a public flag and a
 * latitude/longitude pair, then handing itself to the PostBuzz constructor in build(). Setters
 * accept any value, null included, and return this so calls chain.
 */
package bee.club.cmd;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

public final class PostBuzz$Builder extends Message.Builder<PostBuzz> {

	public String RequestId;

	public Buzz Buzz;

	public Boolean IsPublicBuzz;

	public Double Latitude;

	public Double Longitude;

	public PostBuzz$Builder() {
		super();
	}

	/**
	 * With a non-null message all five fields are copied by reference; with null the builder
	 * starts empty.
	 */
	public PostBuzz$Builder(final PostBuzz message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.Buzz = message.Buzz;
			this.IsPublicBuzz = message.IsPublicBuzz;
			this.Latitude = message.Latitude;
			this.Longitude = message.Longitude;
		}
	}

	public final PostBuzz$Builder RequestId(final String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final PostBuzz$Builder Buzz(final Buzz Buzz) {
		this.Buzz = Buzz;
		return this;
	}

	public final PostBuzz$Builder IsPublicBuzz(final Boolean IsPublicBuzz) {
		this.IsPublicBuzz = IsPublicBuzz;
		return this;
	}

	public final PostBuzz$Builder Latitude(final Double Latitude) {
		this.Latitude = Latitude;
		return this;
	}

	public final PostBuzz$Builder Longitude(final Double Longitude) {
		this.Longitude = Longitude;
		return this;
	}

	@Override
	public final PostBuzz build() {
		return new PostBuzz(this);
	}
}
