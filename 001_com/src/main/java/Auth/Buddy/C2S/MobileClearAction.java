/*
 * Immutable Wire message with two optional Boolean flags, built only through
 * MobileClearAction$Builder; equals and hashCode use both flags.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileClearAction extends Message {
	/**
	 * The defaults are false, but the constructor takes the builder's values as they are, so an
	 * unset flag stays null.
	 */
	public static final Boolean DEFAULT_LOCATION = Boolean.valueOf(false);
	public static final Boolean DEFAULT_LOGINTYPE = Boolean.valueOf(false);

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public final Boolean Location;

	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean LoginType;

	MobileClearAction(MobileClearAction$Builder builder) {
		super(builder);
		this.Location = builder.Location;
		this.LoginType = builder.LoginType;
	}

	@Override
	public boolean equals(Object o) {
		boolean bool = false;
		if (o == this) {
			bool = true;
		} else {
			if (!(o instanceof MobileClearAction)) {
				return bool;
			}
			MobileClearAction other = (MobileClearAction) o;
			
			if (!(equals(this.Location, other.Location))
					|| !(equals(this.LoginType, other.LoginType)))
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
			if (this.Location != null)
				j = this.Location.hashCode();
			else
				j = 0;
			// Example: both flags false gives 1237·37+1237=47006, and Location true alone gives
			// 1231·37=45547. Both null gives 0, which leaves the cache at 0, so the hash is
			// computed again on each call.
			i = (j * 37);
			if (this.LoginType != null)
				j = this.LoginType.hashCode();
			else
				j = 0;
			i += j;
			this.hashCode = i;
		}
		return i;
	}
}
