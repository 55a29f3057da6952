/*
 * Registers a LoadListener for one conversation in the session's tasksByDelay map, keyed by
 * conversation id. The first listener for an id creates the list; later ones are appended in
 * registration order, and duplicates are kept.
 */
package com.veltenex.media;

import java.util.ArrayList;
import java.util.List;

final class ConversationListenerTask implements Runnable {
    final AppStateManager session;
    final Long conversationId;
    final LoadListener listener;

    ConversationListenerTask(AppStateManager session, Long conversationId, LoadListener listener) {
        this.session = session;
        this.conversationId = conversationId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A key mapped to null is handled the same as a missing key and gets a new list.
        if (session.tasksByDelay.get(conversationId) == null) {
            List<LoadListener> listeners = new ArrayList<LoadListener>();
            listeners.add(listener);
            session.tasksByDelay.put(conversationId, listeners);
            return;
        }
        List<LoadListener> listeners = session.tasksByDelay.get(conversationId);
        listeners.add(listener);
    }
}
