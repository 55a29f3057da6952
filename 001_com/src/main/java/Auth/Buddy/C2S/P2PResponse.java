/*
 * Immutable Wire message holding the same user ID, action, parameter, token and address fields as
 * P2PRequest, plus an optional NeedAck flag. Builder gathers the six values, build() enforces the
 * required UserId and Action, and equals and hashCode use all six fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class P2PResponse extends Message {
	public static final String DEFAULT_ACTION = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_TOKEN = "";
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;
	/**
	 * NeedAck defaults to false, but an unset NeedAck stays null in the built message, so it
	 * hashes as 0 rather than the 1237 of an explicit false.
	 */
	public static final Boolean DEFAULT_NEEDACK = Boolean.valueOf(false);

	@ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT32)
	public final Integer UserId;

	@ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
	public final String Action;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString Parameter;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String Token;

	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public final Boolean NeedAck;

	/**
	 * Address is tag 6 here and tag 5 is the Boolean NeedAck, whereas P2PRequest puts its string
	 * Address at tag 5, so the two messages do not line up tag for tag.
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String Address;

	P2PResponse(Builder builder) {
		super(builder);
		this.UserId = builder.UserId;
		this.Action = builder.Action;
		this.Parameter = builder.Parameter;
		this.Token = builder.Token;
		this.NeedAck = builder.NeedAck;
		this.Address = builder.Address;
	}

	@Override
	public boolean equals(Object o) {
		boolean bool = false;
		if (o == this) {
			bool = true;
		} else {
			if (!(o instanceof P2PResponse)) {
				return bool;
			}
			P2PResponse other = (P2PResponse) o;
			
			if (!(equals(this.UserId, other.UserId)) || !(equals(
					this.Action, other.Action))
					|| !(equals(this.Parameter, other.Parameter))
					|| !(equals(this.Token, other.Token))
					|| !(equals(this.NeedAck, other.NeedAck)) || !(equals(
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
			// Example: UserId 1, Action "a" (97), NeedAck true (1231), rest null: 37,
			// (37+97)·37=4958, 4958·37=183446, 183446·37=6787502, (6787502+1231)·37=251183121, and
			// adding 0 for Address leaves 251183121.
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
			if (this.NeedAck != null)
				j = this.NeedAck.hashCode();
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
			Message.Builder<P2PResponse> {
		public Integer UserId;
		public String Action;
		public ByteString Parameter;
		public String Token;
		public Boolean NeedAck;
		public String Address;

		public Builder() {
		}

		/**
		 * A null source gives an empty builder; otherwise all six references are copied so the
		 * builder can edit a copy of the response.
		 */
		public Builder(P2PResponse response) {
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

		public final Builder NeedAck(Boolean value) {
			this.NeedAck = value;
			return this;
		}

		public final Builder Address(String value) {
			this.Address = value;
			return this;
		}

		@Override
		public final P2PResponse build() {
			// checkRequiredFields rejects a null UserId or Action; Parameter, Token, NeedAck and
			// Address may still be null after build.
			checkRequiredFields();
			return new P2PResponse(this);
		}
	}
}
