/*
 * Builder for NeedFinishReg holding one nullable UserId.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class NeedFinishReg$Builder extends
		Message.Builder<NeedFinishReg> {

	/**
	 * 用户ID
	 */
	public Integer UserId;

	public NeedFinishReg$Builder() {
		
	}

	public NeedFinishReg$Builder(NeedFinishReg message) {
		super(message);
		if (message == null)
			return;
		this.UserId = message.UserId;
	}

	/**
	 * 用户ID
	 */
	public final NeedFinishReg$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final NeedFinishReg build() {
		// UserId is required, so building fails here while it is still null.
		checkRequiredFields();
		return new NeedFinishReg(this);
	}
}
