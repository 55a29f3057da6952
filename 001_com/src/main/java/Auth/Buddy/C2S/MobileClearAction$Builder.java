/*
 * Mutable builder for MobileClearAction with two Boolean flags; setters chain, and build() calls
 * the constructor with no required-field check.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class MobileClearAction$Builder extends
		Message.Builder<MobileClearAction> {
	public Boolean Location;
	public Boolean LoginType;

	public MobileClearAction$Builder() {
	}

	public MobileClearAction$Builder(MobileClearAction action) {
		super(action);
		// A null source gives an empty builder with both flags null.
		if (action == null)
			return;

		this.Location = action.Location;
		this.LoginType = action.LoginType;
	}

	public final MobileClearAction$Builder Location(Boolean value) {
		this.Location = value;
		return this;
	}

	public final MobileClearAction$Builder LoginType(Boolean value) {
		this.LoginType = value;
		return this;
	}

	@Override
	public final MobileClearAction build() {
		return new MobileClearAction(this);
	}
}
