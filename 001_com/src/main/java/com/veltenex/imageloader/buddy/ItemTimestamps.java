/*
 * Map from integer keys to timestamps, tied to a BuddyRequestLimiter. toString joins each entry's
 * RateEntry text with commas, and parse reads comma-separated count:timestamp pairs back into the
 * map.
 */
package com.veltenex.imageloader.buddy;

import java.util.HashMap;
import java.util.Map;

final class ItemTimestamps {
    final BuddyRequestLimiter owner;
    public Map<Integer, Long> entries;
    
    ItemTimestamps(BuddyRequestLimiter owner) {
        this.owner = owner;
        entries = new HashMap<Integer, Long>();
    }

    @Override
    public final String toString() {
        // Returns null only if the public entries field has been set to null.
        if (entries == null) {
            return null;
        } else {
            StringBuilder parameters = new StringBuilder();
            boolean first = true;
            for (int itemHash : entries.keySet()) {
                if (!first) {
                    parameters.append(",");
                } else {
                    first = false;
                }
                RateEntry rateEntry = new RateEntry();
                rateEntry.timestamp = entries.get(itemHash);
                // The map key travels in count, which matches parse using the first part of a pair
                // as the key.
                rateEntry.count = itemHash;
                parameters.append(rateEntry.toString());
            }
            return parameters.toString();
        }
    }

    public final void parse(String ts) {
        String[] pairs = ts.split(",");
        for (String pair : pairs) {
            RateEntry rateEntry = new RateEntry();
            String[] parsed = pair.split(":");
            // A pair without exactly one colon keeps RateEntry's initial values. Non-numeric parts
            // throw NumberFormatException.
            if (parsed.length == 2) {
                rateEntry.count = Integer.parseInt(parsed[0]);
                rateEntry.timestamp = Long.parseLong(parsed[1]);
            }
            // Only pairs strictly newer than dayStart are kept. For example, with dayStart 1000,
            // "5:1000" is dropped and "5:1001" is stored under key 5. A repeated key keeps its
            // last pair.
            if (rateEntry.timestamp > owner.dayStart) {
                entries.put(rateEntry.count, rateEntry.timestamp);
            }
        }
    }
}
