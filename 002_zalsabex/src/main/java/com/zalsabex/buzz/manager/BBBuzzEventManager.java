/*
 * Starts buzz work after authentication and turns UI share requests into outgoing buzz items. The
 * private constructor subscribes onPost to the "buzz_ui_post" bus event on the UI thread, so
 * getInstance must be called before any such event is published. onAuth reuses or creates a stored
 * recent-list request id, requests the recent list and the item ids, checks failed items, and
 * later syncs circles if still online. onPost builds a new item from the share data, saves it,
 * posts a posting notification and queues the item for sending.
 */
package com.zalsabex.buzz.manager;

import android.location.Location;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.bus.event.data.ShareRequestData;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.SessionStatus;
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

public class BBBuzzEventManager {

    private static BBBuzzEventManager __instance = null;

    public static BBBuzzEventManager getInstance() {
        if (__instance == null) {
            __instance = new BBBuzzEventManager();
        }
        return __instance;
    }

    private BBBuzzEventManager() {
        EventBus2.register("buzz_ui_post",
                onPost, ChatEvents.UI_THREAD);
    }

    public void onAuth() {
        try {
            BBBuzzNetworkAction networkAction = BBBuzzNetworkAction.getInstance();
            AccountManager accountManager = AccountManager.getInstance();
            // reuse the last stored request id, or start a new one
            long recentId = accountManager._getLong("recent_requestid", 0L);
            RequestId recentRequestId;
            if (recentId != 0L) {
                recentRequestId = new RequestId(recentId);
            } else {
                recentRequestId = new RequestId();
            }
            // Saving the id back means the next onAuth finds a non-zero value and reuses it; 0
            // marks that no id is stored.
            accountManager._setLong("recent_requestid", recentRequestId.toLong());
            networkAction.requestRecentList(recentRequestId);
            
            BBBuzzItemManager.getInstance().requestIDList();
            BBBuzzItemManager.getInstance().checkFailedItems();	
            
            // The circle sync is deferred by 3000 and checks the online status only when it fires,
            // so a connection lost in between skips the sync.
            EventLoop.getInstance().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (SessionStatus.getInstance().isOnline()) {
                            RequestId requestId = new RequestId();
                            BBBuzzNetworkAction.getInstance().syncCircle(requestId);
                        }
                    }
                },
            3000);	
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    private final BusEventListener onPost = new BusEventListener() {

        @Override
        public void onEvent(BusEvent event) {
            // Events of any other type are logged and ignored.
            if (!(event instanceof ShareRequestData)) {
                Logger.error("Invalid event");
                return;
            }
            
            ShareRequestData data = (ShareRequestData) event;
            // One request id serves as both the item id and the sending-queue request, so the
            // local item and its send share one id.
            final RequestId request = new RequestId();
            final long id = request.toLong();
            final BBBuzzItemInfo gItem = new BBBuzzItemInfo(id);
            gItem.setItemId(id);
            gItem.setTimeStamp(TimeUtil.now());
            gItem.setItemState(1);
            gItem.setUserId(UserSession.getInstance().getUserId());
            gItem.setShareMode(3);
            gItem.setItemType(data.type);
            
            BBBuzzMediaInfo mediaGroupInfo = new BBBuzzMediaInfo();
            mediaGroupInfo.setMemo(data.memo);
            mediaGroupInfo.setMetaTag(data.metaTag);
            mediaGroupInfo.setItemInfo(gItem);
            
            // The memo and meta tag are stored on a media record attached to the item, not on the
            // item itself.
            gItem.addMediaInfo(mediaGroupInfo);
            BBBuzzItemManager.getInstance().refresh(gItem);
            
            Location loc = DeviceLocator.getInstance().getLastLocation();
            // Coordinates are set only when the locator has a last known location.
            if (loc != null) {
                gItem.setLongitude(loc.getLongitude());
                gItem.setLatitude(loc.getLatitude());
            }
            BBBuzzItemManager.getInstance().save(gItem);
            EventLoop.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    BBUIDLNotificationManager.getInstance().onItemPosting().post(gItem.getItemId());
                }} );
            // Queueing comes after save, so the item is already stored locally before it is handed
            // to the sending queue.
            BBBuzzSendingQueue.getInstance().push(request, gItem);
        }

    };
}
