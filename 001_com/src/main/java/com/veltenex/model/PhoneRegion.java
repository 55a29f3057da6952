/*
 * Pairs a region code and region name with a country calling code. The three-argument constructor
 * stores the code it is given; the two-argument one stores -1, and getCountryCode then looks the
 * code up once through libphonenumber's PhoneNumberUtil.
 */
package com.veltenex.model;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class PhoneRegion {

    private String regionName;
    private String regionCode;
    private int countryCode;

    public PhoneRegion(final String regionCode, final String regionName, final int countryCode) {
        this.regionCode = regionCode;
        this.regionName = regionName;
        this.countryCode = countryCode;
    }

    public PhoneRegion(final String regionCode, final String regionName) {
        this.regionCode = regionCode;
        this.regionName = regionName;
        countryCode = -1;
    }

    public final String getRegionCode() {
        return regionCode;
    }

    public final int getCountryCode() {
        // -1 means not resolved yet; getCountryCodeForRegion returns 0 for an unknown region, and
        // that 0 is stored, so the lookup is not repeated.
        if (countryCode == -1) {
            countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode);
        }
        return countryCode;
    }

    public final String getRegionName() {
        return regionName;
    }
}
