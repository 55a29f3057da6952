package Auth.Buddy.S2C;

import com.squareup.wire.Message;

/**
 * Builder for one plain location entry; only UserId is required by build().
 */
public final class MobileUserLocationResponse$MobileUserLocationInfo$Builder extends Message.Builder<MobileUserLocationResponse$MobileUserLocationInfo> {
    public Integer UserId;
    /**
     * Latitude and Longitude are Float, so they have single precision only.
     */
    public Float Latitude;
    public Float Longitude;
    public Integer TimeInterval;
    public Long Icon;
    public Integer Reason;
    public Integer IconSize;

    public MobileUserLocationResponse$MobileUserLocationInfo$Builder() {
    }

    /**
     * Copies all seven fields of an existing entry; a null message gives an empty builder.
     */
    public MobileUserLocationResponse$MobileUserLocationInfo$Builder(MobileUserLocationResponse$MobileUserLocationInfo message) {
        super(message);
        if(message != null) {
            this.UserId = message.UserId;
            this.Latitude = message.Latitude;
            this.Longitude = message.Longitude;
            this.TimeInterval = message.TimeInterval;
            this.Icon = message.Icon;
            this.Reason = message.Reason;
            this.IconSize = message.IconSize;
        }

    }

    public final MobileUserLocationResponse$MobileUserLocationInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Latitude(Float Latitude) {
        this.Latitude = Latitude;
        return this;
    }

    public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Longitude(Float Longitude) {
        this.Longitude = Longitude;
        return this;
    }

    /**
     * Sent as uint32; a negative Integer goes out as a large unsigned value.
     */
    public final MobileUserLocationResponse$MobileUserLocationInfo$Builder TimeInterval(Integer TimeInterval) {
        this.TimeInterval = TimeInterval;
        return this;
    }

    /**
     * Icon is a signed 64-bit value, unlike the unsigned coordinates of the crypto entry.
     */
    public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Icon(Long Icon) {
        this.Icon = Icon;
        return this;
    }

    public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Reason(Integer Reason) {
        this.Reason = Reason;
        return this;
    }

    public final MobileUserLocationResponse$MobileUserLocationInfo$Builder IconSize(Integer IconSize) {
        this.IconSize = IconSize;
        return this;
    }

    @Override
    public final MobileUserLocationResponse$MobileUserLocationInfo build() {
        // Fails when UserId is unset; the other six fields may stay null.
        this.checkRequiredFields();
        return new MobileUserLocationResponse$MobileUserLocationInfo(this);
    }
}
