/*
 * Runs on the main thread after DailyLifeShareManager.sendItem. Posting picks a status update, a
 * link or an image upload by item type, passing the option as the link data or the image caption.
 */
package com.zalsabex.dailylife.share;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbshare.FacebookPoster;

// Posts the item if a session is open, then drops it from the pending items
final class ItemRemovalTask implements Runnable {
    final DailyLifeShareItem item;

    ItemRemovalTask(DailyLifeShareItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        if (item != null) {
            // When no session is open nothing is posted, yet the item is still removed below.
            if (SessionManager.getInstance().checkSession(true))
                switch (item.getType()) {
                    case TEXT:
                        FacebookPoster.postStatusUpdate(item.getContent(), 0);
                        break;
                    case URL:
                        FacebookPoster.postLink(item.getContent(), item.getOption(), 0);
                        break;
                    case IMG:
                        FacebookPoster.uploadImage(item.getContent(), item.getOption(), 0);
                        break;
                }
            DailyLifeShareManager.items.remove(item.getId());
        }
    }
}
