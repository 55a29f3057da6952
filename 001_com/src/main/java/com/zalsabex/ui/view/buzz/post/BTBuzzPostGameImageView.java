/*
 * Posts a game screenshot to the feed as a type 10 view. The image data comes packed in the intent
 * extra "buzz_post_game_image". onViewInit unpacks it into a GameImageItem, shows a wait message
 * while a GameImageSaveTask runs on the background task queue, and previews the thumbnail stored
 * under the image path plus "_tn". onPreparePost builds a type 4 item whose media record uses the
 * image path as its file id and the packed GameImageItem as its memo. The item is then saved,
 * announced and queued like the other post views.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.image.BBTagImageView;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.ImageStore;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public class BTBuzzPostGameImageView extends BBBuzzPostView {
	
	/**
	 * Created in onViewInit and never null after that; an empty extra leaves it unfilled, but it
	 * still exists.
	 */
	GameImageItem gameImageInfo;

	public BTBuzzPostGameImageView(Context context) {
		super(context);
	}
	
	public BTBuzzPostGameImageView(Context context, int group) {
		super(context, 10, group);
	}
	
	@Override
	protected int _getContentViewId(){
		return R.layout.bt_buzz_post_image;
	}
	
	@Override
	public void onViewInit(){
		super.onViewInit();
		
		String pGameInfo = getActivity().getIntent().getStringExtra("buzz_post_game_image");
		
		gameImageInfo = new GameImageItem();
		// An empty or missing extra skips unpacking, so the item keeps whatever a new
		// GameImageItem holds.
		if (!TextUtils.isEmpty(pGameInfo)) {
			gameImageInfo.fromTransferString(pGameInfo);
		}
		
		// gameImageInfo was assigned just above, so this branch is always taken: the wait message
		// shows and the save task is posted on every init.
		if (gameImageInfo != null) {
			
			_displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
			
			BackgroundTasks.getInstance().post(new GameImageSaveTask(this) );
		}
		
		findViewById(R.id.dlp_item_images).setVisibility(View.GONE);
		
		String poPath = gameImageInfo.getImageUrl();
		BBTagImageView imgPreview = (BBTagImageView)findViewById(R.id.dl_image_preview);
		imgPreview.setVisibility(View.VISIBLE);
		// The preview loads the stored thumbnail, whose key is the path plus "_tn", and only when
		// a path exists; for "p/1" it reads "p/1_tn".
		if (!TextUtils.isEmpty(poPath))
			imgPreview.setImageBitmap(ImageStore.getInstance().loadBitmap(poPath + "_tn"));
		
		findViewById(R.id.facebook_control).setVisibility(View.GONE);
	}
	
	@Override
	protected final void onPreparePost(){
		super.onPreparePost();
		
		InputMethodUtil.hideSoftInput(messageInput);
		String str = messageInput.getText().toString().trim();
		// Caps the memo at 1000 characters; longer input keeps its first 1000.
		if(str.length()>1000)
			str = str.substring(0, 1000);
		
		RequestId pRid = new RequestId();
		
		long itemId = pRid.getValue();
		
		BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(itemId);
		item.setItemId(itemId);
		item.setMemo(str);
		item.setTimeStamp(TimeUtils.getCurrentSeconds());
		item.setItemState(1);
		item.setUserId(MyUserInfoManager.getInstance().getUserId());
		item.setShareMode(shareMode);
		
		if (taggedIds != null && taggedIds.size() > 0) {
			item.setMentionUserIds(taggedIds);
		}
		
		// Share mode 2 limits the item to the selected circles
		if(shareMode == 2){

			// Chosen circles are saved one by one and stored as the default list. Otherwise the
			// stored default is used.
			if(circleIds != null){
				for(Integer id : circleIds){
					BBDailyItemCircleInfo itemCircle = new BBDailyItemCircleInfo();
					itemCircle.setItem(item);
					itemCircle.setCircle(CircleCache.getInstance().getCircle(id));
					UserDatabase.getInstance().itemCircleDao.save(itemCircle);
				}
				
				item.setCircleIds(circleIds);
				DailyLifeConfig.getInstance()._setString("circle", item.getStringCircleIds());
			}else{
				item.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
			}
			
		}
		
		item.setItemType(4);
		
		BBDailyMediaInfo media = new BBDailyMediaInfo();
		
		// The file id is the image path itself, and the memo repeats the whole item as a transfer
		// string.
		media.setFileId(gameImageInfo.getImageUrl());
		
		media.setMetaTag("game.image");
		media.setSubMetaTag("game.image");
		media.setItemInfo(item);
		media.setMemo(gameImageInfo.toTransferString());
		
		item.addMediaInfo(media);
		
		DailyLifeManager.getInstance().updateItem(item);
		
		// A chosen location is attached only when it is not the current-location option; the
		// device's last fix, if any, then sets longitude and latitude.
		if (location != null && !useCurrentLocation) {
			item.setLocationInfo(location);
		}
		
		Location pLocation = DeviceLocator.getInstance().getLastLocation();
		
		if (pLocation != null) {
			item.setLongitude(pLocation.getLongitude());
			item.setLatitude(pLocation.getLatitude());
		}
		
		DailyLifeManager.getInstance().saveItem(item);
		
		BuzzEvents.getInstance().getItemPosting().fire(Long.valueOf(item.getItemId()));
		
		// The same RequestId that gave the item id is the queue key here.
		DailyLifeSender.getInstance().enqueue(pRid, item);
		
		DailyLifeConfig.getInstance()._setInt("share_mode", shareMode);
		
		this.finishActivity();
	}
	
	@Override
	protected final boolean hasContent() {
		// An image path alone counts as content, so an empty message can still be posted.
		return !TextUtils.isEmpty(gameImageInfo.getImageUrl()) || super.hasContent();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	protected final void saveState(Bundle outState){
		// Adds nothing to the bundle beyond what the base class stores.
		super.saveState(outState);
	}
	
	@Override
	protected final void restoreState(Bundle savedState) {
		super.restoreState(savedState);
	}
}
