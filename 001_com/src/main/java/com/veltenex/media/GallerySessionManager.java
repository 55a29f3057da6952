/*
 * Keeps one ConversationImageCache per id in a map; getSession creates each cache on first
 * request, and logout empties the map. openSession instead builds a new cache that is not kept in
 * the map on every call and loads its images if they are not loaded yet. saveGalleryRecord writes
 * straight to galleryDao. The instance is created eagerly when the class loads and registers for
 * logout.
 */
package com.veltenex.media;

import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.util.HashMap;
import java.util.Map;

final public class GallerySessionManager implements LogoutListener
{
    private Map<String, ConversationImageCache> sessions;
    private static GallerySessionManager       instance = new GallerySessionManager();

    public static GallerySessionManager getInstance()
    {
        return instance;
    }

    private GallerySessionManager()
    {
        sessions = new HashMap<String, ConversationImageCache>();
        LogoutController.getInstance().addListener(this);
    }

    /*-----------------------------------------------------------------------------/
    /								Public Methods
    /-----------------------------------------------------------------------------*/
    public static void saveGalleryRecord(String sessionId, String path, String thumb, long time, String imageId)
    {
        UserDatabase.getInstance().galleryDao.saveRecord(sessionId, path, thumb, time, imageId);
    }

    public static ConversationImageCache openSession(String sessionId)
    {
        ConversationImageCache session = new ConversationImageCache(sessionId);
        if (session.isNotLoaded())
        {
            session.loadImages();
        }
        return session;
    }

    /**
     * Repeated calls with the same id return the same cache until logout; HashMap also accepts a
     * null id as a key.
     */
    public final ConversationImageCache getSession(String fileId)
    {
        ConversationImageCache session = sessions.get(fileId);
        if (session == null)
        {
            AppLog.debug("image- create new session %s", fileId);
            session = new ConversationImageCache(fileId);
            sessions.put(fileId, session);
        }
        return session;
    }

    @Override
    public final void logout()
    {
        AppLog.debug("Gallery Manager clearing the gallery session by session....");
        // Only the map is cleared; unlike BuddyManager's logout, the instance itself is kept.
        sessions.clear();
    }
}
