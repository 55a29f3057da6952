/*
 * Immutable lookup key made of a string, a subscriber and a bus type; keys are equal only when all
 * three parts match, and the hash is built from the same three values.
 */
package com.veltenex.ui.base;

import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.Subscriber;

import java.util.Objects;

final class LookupKey {
    final String key;
    final Subscriber category;
    final BusType provider;

    LookupKey(String key, Subscriber category, BusType provider, byte marker) {
        this(key, category, provider);
    }

    LookupKey(String key, Subscriber category, BusType provider) {
        this.key = key;
        this.category = category;
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LookupKey) {
            LookupKey k = (LookupKey) o;
            // Each part must be non-null, since equals is called on the other key's parts
            // directly.
            return k.key.equals(key) && k.category.equals(category) && k.provider.equals(provider);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, category, provider);
    }
}
