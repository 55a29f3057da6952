/*
 * Process-wide registry that turns a session key such as "discussion.42" into a ChatSession and
 * caches it. Providers register under a key prefix. resolveSession asks the matching provider on
 * the first request for a key and reuses that session afterwards. The manager also tracks which
 * single session key is active and holds a shared RetrySendQueue reference.
 */
package com.veltenex.chat;

import com.veltenex.sendqueue.RetrySendQueue;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionManager {
    private static SessionManager instance = new SessionManager();
    private RetrySendQueue listener;
    private String activeKey = null;
    /**
     * Both maps are concurrent, so lookups and registrations may come from different threads.
     */
    private Map<String, ChatSession> sessionCache = new ConcurrentHashMap();
    private Map<String, SessionProvider> providers = new ConcurrentHashMap();

    private SessionManager() {
    }

    public final void registerProvider(String str, SessionProvider sessionProvider) {
        providers.put(str, sessionProvider);
    }

    public final ChatSession getSession(String str) {
        return resolveSession(str);
    }

    public final ChatSession getDiscussionSession(long id) {
        return resolveSession(discussionKey(id));
    }

    public final ChatSession getClubSession(long id) {
        return resolveSession(clubKey(id));
    }

    public static String discussionKey(long id) {
        // Locale.ENGLISH keeps the id in ASCII digits whatever the device locale, so keys match
        // across calls.
        return String.format(Locale.ENGLISH, "discussion.%d", new Object[]{
                Long.valueOf(id)});
    }

    public static String clubKey(long id) {
        return String.format(Locale.ENGLISH, "club.%d", new Object[]{
                Long.valueOf(id)});
    }

    // Keys have the form "<provider>.<id>"
    private ChatSession resolveSession(String str) {
        // Example: "discussion.42" selects the "discussion" provider with id 42. An unregistered
        // prefix throws NullPointerException, a key without a dot throws
        // ArrayIndexOutOfBoundsException, and a non-numeric id throws NumberFormatException.
        ChatSession chatSession = sessionCache.get(str);
        if (chatSession == null) {
            chatSession = providers.get(str.split("\\.")[0]).getSession(Long.parseLong(str.split("\\.")[1]));
            sessionCache.put(str, chatSession);
        }
        return chatSession;
    }

    public final void setActiveKey(String str) {
        activeKey = str;
    }

    public final void clearActiveKey(String str) {
        // Clears only when the given key is the active one, so a late clear from a closed session
        // does not wipe a newer active key.
        if (activeKey != null && activeKey.equals(str)) {
            activeKey = null;
        }
    }

    public final boolean isActiveKey(String str) {
        return activeKey != null && activeKey.equals(str);
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public final void setListener(RetrySendQueue queue) {
        listener = queue;
    }

    public final RetrySendQueue getListener() {
        return listener;
    }
}
