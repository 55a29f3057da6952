/*
 * Session provider for the "club" key. It builds a BTClubSession from the requested id, and the
 * int cast keeps only the low 32 bits of the long.
 */
package com.zalsabex.flip;

import com.zalsabex.club.data.BTClubSession;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionProvider;

final class ClubSessionFactory implements SessionProvider {
    final ClubInitializer owner;

    ClubSessionFactory(final ClubInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final ChatSession getSession(final long id) {
        return new BTClubSession((int)id);
    }
}
