/*
 * Turns one shared game payload into a daily-life post and passes it to local storage and the send
 * queue. onSend builds an item keyed by a fresh request id and fills its text and media according
 * to the result type: 7 for an image, 0 for plain text, 10 for a URL. It then updates the item,
 * adds the last known location, saves it, fires the posting event with the item id, enqueues it on
 * DailyLifeSender under the same request id, stores share mode 3 and shows a toast.
 */
package com.zalsabex.ui.view.chat.selection;

import android.location.Location;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

final class GameShareSendListener implements ChatSendListener {
	final GameShareRunnable runnable;
	GameShareSendListener(GameShareRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void onSend(Object shareObject, final int resultType) {
		// One request id is used as the constructor key, the item id and the enqueue key, so the
		// stored item and the queued request stay matched.
		final RequestId requestId = new RequestId();

		final BBDailyLifeItemInfo buzzItem = new BBDailyLifeItemInfo(requestId.getValue());
		buzzItem.setItemId(requestId.getValue());
		buzzItem.setTimeStamp(TimeUtils.getCurrentSeconds());
		buzzItem.setItemState(1);
		buzzItem.setUserId(MyUserInfoManager.getInstance().getUserId());
		buzzItem.setShareMode(3);
		
		switch (resultType) {
		case 7:
		{
            // The cast relies on type 7 always arriving with a GameImageItem; any other object
            // throws ClassCastException.
            GameImageItem info = (GameImageItem) shareObject;
            
			buzzItem.setMemo(info.getExtraData());
			
			BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();
			mediaInfo.setFileId(info.getImageUrl());
			mediaInfo.setMetaTag("game.image");
            mediaInfo.setSubMetaTag("game.image");
			mediaInfo.setItemInfo(buzzItem);
			mediaInfo.setMemo(info.toTransferString());
			
			buzzItem.setItemType(4);
			buzzItem.addMediaInfo(mediaInfo);

			break;
        }
		case 0:
		{
			buzzItem.setMemo((String) shareObject);
			buzzItem.setItemType(0);

			break;
        }
        case 10:
        {
            GameUrlShareItem shareItem = (GameUrlShareItem) shareObject;

            String extra = shareItem.getExtraText();
            // Caps the post text at 1000 characters; for example, an extra text of 1500 characters
            // keeps only its first 1000.
            if(extra.length()>1000) {
                extra = extra.substring(0,1000);
            }
            buzzItem.setMemo(extra);
            buzzItem.setItemType(6);
            
            BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();
            // The media memo is a new GameUrlShareItem built from six fields, leaving out the
            // extra text, and serialized with toTransferString.
            mediaInfo.setMemo(new GameUrlShareItem(
                shareItem.getTitle(),
                shareItem.getThumbUrl(),
                shareItem.getCaption(),
                shareItem.getUrl(),
                shareItem.getServiceId(),
                shareItem.getGameInfo()).toTransferString());
            mediaInfo.setMetaTag("game.url");
            mediaInfo.setItemInfo(buzzItem);

            buzzItem.addMediaInfo(mediaInfo);
            break;
        }
		// An unknown result type adds no memo, type or media, but the bare item is still saved and
		// enqueued.
		default:
			break;
		}
		DailyLifeManager.getInstance().updateItem(buzzItem);

        // Coordinates are set after updateItem and before saveItem; when there is no last known
        // location they stay unset.
        Location location = DeviceLocator.getInstance().getLastLocation();
        if (location != null) {
            buzzItem.setLongitude(location.getLongitude());
            buzzItem.setLatitude(location.getLatitude());
        }

		DailyLifeManager.getInstance().saveItem(buzzItem);
		BuzzEvents.getInstance().getItemPosting().fire(buzzItem.getItemId());
	    DailyLifeSender.getInstance().enqueue(requestId, buzzItem);
	    DailyLifeConfig.getInstance()._setInt("share_mode", 3);

		ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_post_words));
		
	}

}
