package com.veltenex.media;

/**
 * Fetches the server info when it has expired.
 **/
final class ConnectionCheckRunner implements Runnable {
    /**
     * The parent.
     */
    final AppSessionManager owner;

    /**
     * Ctor.
     *
     * @param owner Parent.
     */
    ConnectionCheckRunner(final AppSessionManager owner) {
        // The parent is kept but not used by run.
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Asks for fresh server info only when the cached copy has expired.
        ServerInfoManager.getInstance().fetchServerInfoIfExpired();
    }
}
