package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder; UserId and Action must be set before build.
 */
public final class P2PResponse$Builder extends
		Message.Builder<P2PResponse> {
	public Integer UserId;
	public String Action;
	public ByteString Parameter;
	public String Token;
	public Boolean NeedAck;
	public String Address;

	public P2PResponse$Builder() {
	}

	/**
	 * A null source response yields an empty builder.
	 */
	public P2PResponse$Builder(P2PResponse response) {
		super(response);
		if (response == null)
			return;

		this.UserId = response.UserId;
		this.Action = response.Action;
		this.Parameter = response.Parameter;
		this.Token = response.Token;
		this.NeedAck = response.NeedAck;
		this.Address = response.Address;
	}

	public final P2PResponse$Builder UserId(Integer value) {
		this.UserId = value;
		return this;
	}

	public final P2PResponse$Builder Action(String value) {
		this.Action = value;
		return this;
	}

	public final P2PResponse$Builder Parameter(ByteString byteString) {
		this.Parameter = byteString;
		return this;
	}

	public final P2PResponse$Builder Token(String value) {
		this.Token = value;
		return this;
	}

	/**
	 * Leaving this null means the field is not sent.
	 */
	public final P2PResponse$Builder NeedAck(Boolean value) {
		this.NeedAck = value;
		return this;
	}

	public final P2PResponse$Builder Address(String value) {
		this.Address = value;
		return this;
	}

	@Override
	public final P2PResponse build() {
		// Throws if UserId or Action is still null, so no response is built without them.
		checkRequiredFields();
		return new P2PResponse(this);
	}
}
