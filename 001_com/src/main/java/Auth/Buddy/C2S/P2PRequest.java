/*
 * Immutable Wire message with a required int32 user ID and a required action string, plus an
 * optional byte-string parameter and optional token and address strings. Builder gathers the five
 * values, build() enforces both required fields before constructing, and equals and hashCode use
 * all five fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class P2PRequest extends Message {
	public static final String DEFAULT_ACTION = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_TOKEN = "";
	/**
	 * None of these defaults is written into a field by the constructor, so unset optional fields
	 * stay null.
	 */
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

	@ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT32)
	public final Integer UserId;

	@ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
	public final String Action;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString Parameter;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String Token;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String Address;

	P2PRequest(Builder builder) {
		super(builder);
		this.UserId = builder.UserId;
		this.Action = builder.Action;
		this.Parameter = builder.Parameter;
		this.Token = builder.Token;
		this.Address = builder.Address;
	}

	@Override
	public boolean equals(Object o) {
		boolean bool = false;
		if (o == this) {
			bool = true;
		} else {
			if (!(o instanceof P2PRequest)) {
				return bool;
			}
			P2PRequest other = (P2PRequest) o;
			
			if (!(equals(this.UserId, other.UserId)) || !(equals(
					this.Action, other.Action))
					|| !(equals(this.Parameter, other.Parameter))
					|| !(equals(this.Token, other.Token)) || !(equals(
					this.Address, other.Address)))
				return bool;
			
			bool = true;
		}
		return bool;
	}

	@Override
	public int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			int j;
			if (this.UserId != null)
				j = this.UserId.hashCode();
			else
				j = 0;
			// Example: UserId 7, Action "a" (hash 97), rest null: 7·37=259, (259+97)·37=13172,
			// 13172·37=487364, 487364·37=18032468, and adding 0 for Address leaves 18032468.
			i = (j * 37);
			if (this.Action != null)
				j = this.Action.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.Parameter != null)
				j = this.Parameter.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.Token != null)
				j = this.Token.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.Address != null)
				j = this.Address.hashCode();
			else
				j = 0;
			i += j;
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends
			Message.Builder<P2PRequest> {
		public Integer UserId;
		public String Action;
		public ByteString Parameter;
		public String Token;
		public String Address;

		public Builder() {
		}

		/**
		 * A null source gives an empty builder; otherwise every field reference is copied, so the
		 * builder starts as an exact replica of the request.
		 */
		public Builder(P2PRequest request) {
			super(request);
			if (request == null)
				return;

			this.UserId = request.UserId;
			this.Action = request.Action;
			this.Parameter = request.Parameter;
			this.Token = request.Token;
			this.Address = request.Address;
		}

		public final Builder UserId(Integer value) {
			this.UserId = value;
			return this;
		}

		public final Builder Action(String value) {
			this.Action = value;
			return this;
		}

		public final Builder Parameter(ByteString byteString) {
			this.Parameter = byteString;
			return this;
		}

		public final Builder Token(String value) {
			this.Token = value;
			return this;
		}

		public final Builder Address(String value) {
			this.Address = value;
			return this;
		}

		@Override
		public final P2PRequest build() {
			// checkRequiredFields fails when UserId or Action is null, so every built request has
			// both, while Parameter, Token and Address may be null.
			checkRequiredFields();
			return new P2PRequest(this);
		}
	}
}
