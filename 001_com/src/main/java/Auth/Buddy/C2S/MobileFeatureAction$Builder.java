package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder; values are stored by reference without copying.
 */
public final class MobileFeatureAction$Builder extends
		Message.Builder<MobileFeatureAction> {
	public String Action;
	public Float Latitude;
	public Float Longitude;
	public ByteString Param;
	public String RequestId;
	public Filters FilterInfo;

	public MobileFeatureAction$Builder() {
	}

	/**
	 * A null source gives an empty builder; the nested FilterInfo is shared with the source rather
	 * than copied.
	 */
	public MobileFeatureAction$Builder(MobileFeatureAction action) {
		super(action);
		if (action == null)
			return;

		this.Action = action.Action;
		this.Latitude = action.Latitude;
		this.Longitude = action.Longitude;
		this.Param = action.Param;
		this.RequestId = action.RequestId;
		this.FilterInfo = action.FilterInfo;
	}

	public final MobileFeatureAction$Builder Action(String value) {
		this.Action = value;
		return this;
	}

	public final MobileFeatureAction$Builder Latitude(Float value) {
		this.Latitude = value;
		return this;
	}

	public final MobileFeatureAction$Builder Longitude(Float value) {
		this.Longitude = value;
		return this;
	}

	public final MobileFeatureAction$Builder Param(ByteString byteString) {
		this.Param = byteString;
		return this;
	}

	public final MobileFeatureAction$Builder RequestId(String value) {
		this.RequestId = value;
		return this;
	}
	
	public final MobileFeatureAction$Builder FilterInfo(Filters fs) {
		this.FilterInfo = fs;
		return this;
	}

	@Override
	public final MobileFeatureAction build() {
		// Fails when Action is null, before any message is created.
		checkRequiredFields();
		return new MobileFeatureAction(this);
	}
}
