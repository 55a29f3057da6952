package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder with UserId and Action required at build time.
 */
public final class P2PRequest$Builder extends
		Message.Builder<P2PRequest> {
	public Integer UserId;
	public String Action;
	public ByteString Parameter;
	public String Token;
	public String Address;

	public P2PRequest$Builder() {
	}

	/**
	 * A null source request leaves every field null.
	 */
	public P2PRequest$Builder(P2PRequest request) {
		super(request);
		if (request == null)
			return;

		this.UserId = request.UserId;
		this.Action = request.Action;
		this.Parameter = request.Parameter;
		this.Token = request.Token;
		this.Address = request.Address;
	}

	public final P2PRequest$Builder UserId(Integer value) {
		this.UserId = value;
		return this;
	}

	public final P2PRequest$Builder Action(String value) {
		this.Action = value;
		return this;
	}

	public final P2PRequest$Builder Parameter(ByteString byteString) {
		this.Parameter = byteString;
		return this;
	}

	public final P2PRequest$Builder Token(String value) {
		this.Token = value;
		return this;
	}

	public final P2PRequest$Builder Address(String value) {
		this.Address = value;
		return this;
	}

	@Override
	public final P2PRequest build() {
		// Rejects the build when UserId or Action is null.
		checkRequiredFields();
		return new P2PRequest(this);
	}
}
