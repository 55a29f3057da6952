/*
 * Sets address detail to full street addresses or city and country only. It is passed in intents
 * by ordinal, so reordering the constants changes what stored values mean.
 */
package com.zalsabex.locationservice.location;

public enum GeocodeScope {
    FULL, CITY_COUNTRY
}
