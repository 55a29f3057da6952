/*
 * Session provider for the "discussion" key. It builds a DiscussionSession directly from the
 * requested long id and does no conversion or lookup.
 */
package com.zalsabex.flip;

import com.veltenex.chat.ChatSession;
import com.veltenex.chat.DiscussionSession;
import com.veltenex.chat.SessionProvider;

final class DiscussionSessionFactory implements SessionProvider {
    final ClubInitializer owner;

    DiscussionSessionFactory(final ClubInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final ChatSession getSession(final long id) {
        return new DiscussionSession(id);
    }
}
