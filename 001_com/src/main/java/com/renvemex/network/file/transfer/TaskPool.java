/*
 * Keeps a bounded list of Connections keyed by address and port. acquire reuses a matching
 * connection that has no listener bound; otherwise it evicts idle connections and adds a new one,
 * returning null when the pool is still full. Eviction walks back from the newest entry, releasing
 * idle connections until the count drops below the limit.
 */
package com.renvemex.network.file.transfer;

import java.util.ArrayList;
import java.util.List;

public final class TaskPool {
    private int maxSize;
    private List<Connection> entries;

	/*  constructor */

    public TaskPool(int size) {
        maxSize = size;
        entries = new ArrayList<Connection>(size);
    }

    public final Connection acquire(String ip, int port) {
        Connection conn = null;
        for (Connection c : entries) {
            // A connection whose listener is still bound counts as busy and is skipped.
            if (c.matches(ip, port) && !c.hasListener()) {
                return c;
            }
        }

        // check and release connection if over limit
        evictIdle();
        // Only idle connections are evicted, so when every entry is busy the pool stays full and
        // the caller gets null.
        if (entries.size() >= maxSize) {
            return null;
        }

        conn = new Connection(ip, port);
        entries.add(conn);

        return conn;
    }

    public final void setMaxSize(int limit) {
        maxSize = limit;
        // Lowering the limit evicts idle connections right away.
        evictIdle(); // cleaned up connections that no longer in use
    }

	/*  release abandoned connection */

    private void evictIdle() {
        List<Connection> hits = new ArrayList<Connection>();

        if (entries.size() >= maxSize) {
            // Example: with maxSize 3 and four entries, idle entries are marked from the end until
            // four minus the marked count is below 3, which takes two.
            for (int i = entries.size() - 1; i >= 0; i--) {
                Connection c = entries.get(i);
                if (!c.hasListener()) {
                    hits.add(c);
                }

                if (entries.size() - hits.size() < maxSize) {
                    break;
                }
            }
        }

        if (!hits.isEmpty()) {
            for (Connection c : hits) {
                c.release();
            }

            entries.removeAll(hits);
        }
    }
}
