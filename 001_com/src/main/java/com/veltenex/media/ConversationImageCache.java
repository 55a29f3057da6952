/*
 * Mirrors one conversation's image records from the user database into an in-memory list.
 * loadImages fills the list once and remembers the creation time of the last record. clearImages
 * empties the list, resets that state and deletes the conversation's records. saveImage writes
 * only to the database and does not touch the in-memory list.
 */
package com.veltenex.media;

import com.veltenex.bean.BBCommunicationImageInfo;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ConversationImageCache
{
    public void clearImages()
    {
        if (images != null)
        {
            images.clear();
        }

        notLoaded = false;
        lastCreateTime = 0;

        // only clear the communication info
        UserDatabase.getInstance().imageInfoDao.deleteImages(conversationId);
    }

    /**
     * Load the images from the database into memory cache
     */
    public void loadImages()
    {
        // The field notLoaded becomes true once the list is filled, so this block runs only on the
        // first call after construction or clearImages; a null database result leaves it false and
        // the next call tries again.
        if (!notLoaded)
        {
            List<BBCommunicationImageInfo> imageList = UserDatabase.getInstance().imageInfoDao.getImages(conversationId);
            if (imageList != null)
            {
                this.images.addAll(imageList);
                if (imageList.size() > 0)
                {
                    // Takes the creation time of the last record in the order the database
                    // returned them.
                    lastCreateTime = imageList.get(imageList.size() - 1).getCreateTime();
                }

                notLoaded = true;
            }
        }
    }

    public void saveImage(String messageId, String path, long createTime)
    {

        UserDatabase.getInstance().imageInfoDao.addImage(conversationId, path, messageId, createTime);
    }

    public boolean isNotLoaded()
    {
        // Returns the inverse of the field, so it is true while the list has not yet been filled.
        return !notLoaded;
    }

    public List<BBCommunicationImageInfo> getImages()
    {
        return this.images;
    }

    private String conversationId;
    private boolean notLoaded;
    private List<BBCommunicationImageInfo> images = new ArrayList<BBCommunicationImageInfo>();
    private long lastCreateTime = 0;

    public ConversationImageCache(String conversationId)
    {
        this.conversationId = conversationId;
        notLoaded = false;
    }
}
