/*
 * Runnable that asks the sticker catalog to check for updates, then has the buddy cache load its
 * service list, passing null as the follow-up.
 */
package com.veltenex.media;

import com.veltenex.imageloader.buddy.BuddyCache;

final class CacheClearTask implements Runnable {
    
    final PostLoginTask outer;
    
    CacheClearTask(PostLoginTask _outer) {
        this.outer = _outer;
    }

    @Override
    public final void run() {
        StickerCatalog.getInstance().checkUpdates();
        BuddyCache.getInstance().loadServiceListThen(null);
    }
}
