package Auth.Buddy.S2C;

import com.squareup.wire.Message;

/**
 * Builder for one crypto location entry; only UserId is required by build().
 */
public final class MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder extends Message.Builder<MobileUserLocationResponse$MobileUserLocationCryptoInfo> {
    public Integer UserId;
    public Long Latitude;
    public Long Longitude;
    public Integer TimeInterval;

    public MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder() {
    }

    /**
     * Copies the fields of an existing entry; a null message gives an empty builder.
     */
    public MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder(MobileUserLocationResponse$MobileUserLocationCryptoInfo message) {
        super(message);
        if(message != null) {
            this.UserId = message.UserId;
            this.Latitude = message.Latitude;
            this.Longitude = message.Longitude;
            this.TimeInterval = message.TimeInterval;
        }

    }

    public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    /**
     * Latitude and Longitude are sent as uint64, so a negative Long goes out as a large unsigned
     * value.
     */
    public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder Latitude(Long Latitude) {
        this.Latitude = Latitude;
        return this;
    }

    public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder Longitude(Long Longitude) {
        this.Longitude = Longitude;
        return this;
    }

    public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder TimeInterval(Integer TimeInterval) {
        this.TimeInterval = TimeInterval;
        return this;
    }

    @Override
    public final MobileUserLocationResponse$MobileUserLocationCryptoInfo build() {
        // Fails when UserId, the only required field, is unset.
        this.checkRequiredFields();
        return new MobileUserLocationResponse$MobileUserLocationCryptoInfo(this);
    }
}
