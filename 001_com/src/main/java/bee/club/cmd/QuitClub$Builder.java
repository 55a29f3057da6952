/*
 * Builder for QuitClub holding a request id and a club id; setters chain, nothing is validated,
 * and build() passes the builder to the QuitClub constructor, so unset fields arrive as null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class QuitClub$Builder extends Message.Builder<QuitClub> {

	public String RequestId;

	public Integer ClubId;

	public QuitClub$Builder() {
		super();
	}

	public QuitClub$Builder(final QuitClub message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.ClubId = message.ClubId;
		}
	}

	public final QuitClub$Builder RequestId(final String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final QuitClub$Builder ClubId(final Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	@Override
	public final QuitClub build() {
		return new QuitClub(this);
	}
}
