/*
 * Builder for UserLogoffTime with three optional fields: a user id, a timestamp and a byte-string
 * request id. Setters chain, and the copy constructor seeds the fields from an existing message.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UserLogoffTime$Builder extends
		Message.Builder<UserLogoffTime> {

	public Integer UserId;
	public Integer TimeStamp;
	public ByteString RequestId;

	public UserLogoffTime$Builder() {
		
	}

	public UserLogoffTime$Builder(UserLogoffTime message) {
		super(message);
		if (message == null)
			return;
		this.UserId = message.UserId;
		this.TimeStamp = message.TimeStamp;
		this.RequestId = message.RequestId;
	}

	public final UserLogoffTime$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final UserLogoffTime$Builder TimeStamp(Integer TimeStamp) {
		this.TimeStamp = TimeStamp;
		return this;
	}

	public final UserLogoffTime$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final UserLogoffTime build() {
		return new UserLogoffTime(this);
	}
}
