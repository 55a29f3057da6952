/*
 * Mutable builder for MonitorPoll. The chainable setters fill id, type and parameter, and build()
 * checks the required id and type before MonitorPoll's package-private constructor copies the
 * values.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class MonitorPoll$Builder extends Message.Builder<MonitorPoll> {
	public Long id;
	public Integer type;
	public ByteString parameter;

	public MonitorPoll$Builder() {
	}

	/**
	 * A null poll leaves all three fields null.
	 */
	public MonitorPoll$Builder(MonitorPoll poll) {
		super(poll);
		if (poll != null) {
			this.id = poll.id;
			this.type = poll.type;
			this.parameter = poll.parameter;
		}
	}

	public final MonitorPoll$Builder id(Long id) {
		this.id = id;
		return this;
	}

	public final MonitorPoll$Builder type(Integer type) {
		this.type = type;
		return this;
	}

	public final MonitorPoll$Builder parameter(ByteString parameter) {
		this.parameter = parameter;
		return this;
	}

	@Override
	public final MonitorPoll build() {
		// Throws if id or type is null; parameter may be left unset.
		checkRequiredFields();
		return new MonitorPoll(this);
	}
}
