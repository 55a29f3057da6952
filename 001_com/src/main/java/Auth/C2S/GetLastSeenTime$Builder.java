package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for GetLastSeenTime. Its setters store the reference they are given and return this.
 */
public final class GetLastSeenTime$Builder extends Message.Builder<GetLastSeenTime> {
	public Integer targetid;
	public ByteString RequestId;

	public GetLastSeenTime$Builder() {
	}

	/**
	 * A null source message leaves both fields null.
	 */
	public GetLastSeenTime$Builder(GetLastSeenTime time) {
		super(time);
		if (time != null) {
			this.targetid = time.targetid;
			this.RequestId = time.RequestId;
		}
	}

	public final GetLastSeenTime$Builder targetid(Integer targetid) {
		this.targetid = targetid;
		return this;
	}

	public final GetLastSeenTime$Builder RequestId(ByteString requestId) {
		this.RequestId = requestId;
		return this;
	}

	@Override
	public final GetLastSeenTime build() {
		// No required fields, so build() never throws for missing values.
		return new GetLastSeenTime(this);
	}
}
