/*
 * Immutable Wire message carrying a STRING RequestId (tag 1) and an INT32 ClubId (tag 2), built
 * through QuitClub$Builder; equals and hashCode use both fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuitClub extends Message {

	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;

	QuitClub(QuitClub$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof QuitClub))
			return false;
		QuitClub thisObj = (QuitClub) o;
		return equals(RequestId, thisObj.RequestId) && equals(ClubId, thisObj.ClubId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: RequestId null and ClubId 5 give 0*37+5 = 5; a ClubId of 0 with no
			// RequestId hashes to 0, so it is recomputed on every call.
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
