/*
 * Turns one externally shared post into a daily-life item and passes it to local storage and the
 * send queue. onSend builds an item keyed by a fresh request id and fills it by result type: 8 for
 * an image, 0 for plain text, 9 for a link, 11 for a club item. It then updates the item, adds the
 * last known location, saves it, fires the posting event, enqueues it on DailyLifeSender under the
 * same request id, stores share mode 3 and shows a toast.
 */
package com.zalsabex.ui.view.chat.selection;

import android.location.Location;
import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.LabelValueItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

final class PostShareSendListener implements ChatSendListener {
	final PostShareRunnable runnable;
	PostShareSendListener(PostShareRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void onSend(Object shareObject, final int resultType) {
		// The single request id is the constructor key, the item id and the enqueue key, so the
		// stored item and the queued request stay tied together.
		final RequestId requestId = new RequestId();

		final BBDailyLifeItemInfo buzzItem = new BBDailyLifeItemInfo(requestId.getValue());
		buzzItem.setItemId(requestId.getValue());
		buzzItem.setTimeStamp(TimeUtils.getCurrentSeconds());
		buzzItem.setItemState(1);
		buzzItem.setUserId(MyUserInfoManager.getInstance().getUserId());
		buzzItem.setShareMode(3);

		switch (resultType) {
		case 8:
		{
			// Type 8 must arrive with a LabelValueItem: its note becomes the post text and its
			// value becomes the media file id.
			LabelValueItem info = (LabelValueItem) shareObject;
			
			buzzItem.setMemo(info.getNote());
            
            BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();
			mediaInfo.setFileId(info.getValue());
			mediaInfo.setMetaTag("img");
            mediaInfo.setSubMetaTag("img");

            // When a copied label exists, it is reported under "share_buzz_img_from_partner_app"
            // and stored as the item's app id; a null or empty label skips both steps.
            if(!TextUtils.isEmpty(ClipboardHelper.getInstance().getCopiedLabel())) {
                ReportScheduler.sendReport(AppInitializer.getApplication().getApplicationContext(), ClipboardHelper.getInstance().getCopiedLabel(), "share_buzz_img_from_partner_app");
                buzzItem.setAppId(ClipboardHelper.getInstance().getCopiedLabel());
            }
            
            mediaInfo.setItemInfo(buzzItem);
            buzzItem.setItemType(1);
            buzzItem.addMediaInfo(mediaInfo);
			break;
        }
		case 0:
		{
			buzzItem.setMemo((String) shareObject);
			buzzItem.setItemType(0);

			break;
        }
        case 9:
        {
            LinkItem shareItem = (LinkItem) shareObject;

            String extra = shareItem.getExtraInfo();
            // Caps the post text at 1000 characters; for example, an extra info of 1200 characters
            // keeps only its first 1000.
            if(extra.length()>1000) {
                extra = extra.substring(0,1000);
            }
            buzzItem.setMemo(extra);
            buzzItem.setItemType(5);
            
            BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();
            // The media memo is a new LinkItem built from five fields, leaving out the extra info,
            // and serialized by toTransferString.
            mediaInfo.setMemo(new LinkItem(
                shareItem.getTitle(),
                shareItem.getThumbUrl(),
                shareItem.getCaption(),
                shareItem.getUrl(),
                shareItem.getServiceId()).toTransferString());
            mediaInfo.setMetaTag("url");
            // Only video links get the "video" sub-tag; other links leave it unset.
            if(shareItem.isVideo()) {
                mediaInfo.setSubMetaTag("video");
            }
            mediaInfo.setItemInfo(buzzItem);

            buzzItem.addMediaInfo(mediaInfo);
            break;
        }

        case 11:
        {
            // Type 11 serializes the whole TransferableItem into the media memo under the "club"
            // tag and uses its extra as the post text.
            TransferableItem shareItem = (TransferableItem) shareObject;

            buzzItem.setMemo(shareItem.getExtra());
            buzzItem.setItemType(7);
            
            BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();

            mediaInfo.setMemo(shareItem.toTransferString());
            mediaInfo.setMetaTag("club");
            mediaInfo.setItemInfo(buzzItem);

            buzzItem.addMediaInfo(mediaInfo);
            break;
        }
		// Unknown result types add nothing, yet the bare item is still saved and enqueued.
		default:
			break;
		}
		DailyLifeManager.getInstance().updateItem(buzzItem);

        // Coordinates are added after updateItem and before saveItem; when there is no last known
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
