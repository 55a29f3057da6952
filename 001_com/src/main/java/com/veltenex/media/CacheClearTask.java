package com.veltenex.media;

import com.veltenex.service.ServiceManager;

/**
 * Background work that checks for sticker updates and refreshes the service list. The outer
 * reference is not used here.
 */
final class CacheClearTask implements Runnable {
    
    final PostLoginTask outer;
    
    CacheClearTask(PostLoginTask _outer) {
        this.outer = _outer;
    }

    @Override
    public final void run() {
        StickerManager2.getInstance().checkUpdates();
        ServiceManager.getInstance().refresh();
    }
}
