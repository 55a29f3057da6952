/*
 * Queues daily-life items for sharing in a static map keyed by item id. Each item is converted
 * from its type code into a DailyLifeShareItem. sendItem posts an ItemRemovalTask to the main
 * thread, which posts the item and then removes it from the map. The singleton registers for
 * logout so the queue is emptied when the user logs out; getInstance must have run for that to
 * happen. runWithLogin clears pending session tasks and starts a login that runs the given task.
 */
package com.zalsabex.dailylife.share;

import android.app.Activity;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbshare.SessionTasks;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DailyLifeShareManager implements LogoutListener {
    /**
     * Compared with BBDailyLifeItemInfo.getItemType(); type codes not listed here are skipped.
     */
    private static final int ITEM_TYPE_TEXT = 0;
    private static final int ITEM_TYPE_IMAGE = 1;
    private static final int ITEM_TYPE_URL = 5;

    private static DailyLifeShareManager instance;
    /**
     * Public so that ItemRemovalTask can remove a sent item directly by id.
     */
    public static HashMap<Long, DailyLifeShareItem> items = new HashMap<Long, DailyLifeShareItem>();

    public static DailyLifeShareManager getInstance() {
        if (instance == null) {
            instance = new DailyLifeShareManager();
        }
        return instance;
    }

    private DailyLifeShareManager() {
        LogoutController.getInstance().addListener(this);
    }

    private static synchronized void clearItems() {
        items.clear();
    }

    public static synchronized void addItem(final BBDailyLifeItemInfo dailyLifeItemInfo) {
        final DailyLifeShareItem item;

        // A null item is ignored.
        if (dailyLifeItemInfo == null) return;
        switch (dailyLifeItemInfo.getItemType()) {
            case ITEM_TYPE_TEXT:
                item = new DailyLifeShareItem(ItemType.TEXT, dailyLifeItemInfo.getMemo(), dailyLifeItemInfo.getItemId());
                break;
            case ITEM_TYPE_IMAGE:
                // Copies the read-only media list. An image item with no media is not queued, and
                // only the first media file is shared.
                List<BBDailyMediaInfo> medias = new ArrayList<BBDailyMediaInfo>(dailyLifeItemInfo.getReadonlyMediaList());
                if (medias.size() == 0) return;
                BBDailyMediaInfo media = medias.get(0);
                String path = StoragePaths.getInstance().getImagePath(media.getFileId());
                item = new DailyLifeShareItem(ItemType.IMG, path, dailyLifeItemInfo.getItemId());
                item.setOption(dailyLifeItemInfo.getMemo());
                break;
            case ITEM_TYPE_URL:
                item = new DailyLifeShareItem(ItemType.URL, dailyLifeItemInfo.getMemo(), dailyLifeItemInfo.getItemId());
                item.setOption(dailyLifeItemInfo.getOption());
                break;
            default:
                return;
        }
        // Putting an id that is already queued replaces the earlier entry.
        items.put(dailyLifeItemInfo.getItemId(), item);
    }

    public static synchronized void sendItem(long id) {
        if (items.containsKey(id)) {
            final DailyLifeShareItem item = items.get(id);
            // Posting happens on the main thread, so the item stays in the map until that task
            // runs.
            if (item != null) MainThread.getInstance().post(new ItemRemovalTask(item));
        }
    }

    public static void runWithLogin(Activity activity, Runnable task) {
        // Pending session tasks are cleared first, so only this task runs after the login
        // finishes.
        SessionTasks.clearPending();
        SessionManager.getInstance().login(activity, true, task);
    }

    public static synchronized void removeItem(long id) {
        items.remove(id);
    }

    @Override
    public final void logout() {
        clearItems();
    }
}
