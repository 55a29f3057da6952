/*
 * Eager singleton registry mapping the share-type codes "0" to "8" onto share item classes, stored
 * in the HOST_MAPPING table inherited from ClassRegistry. The constructor fills the table, so the
 * instance from getInstance is populated from the start. BTShareHelper.isPackageInstalled switches
 * on these same string codes.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.share.BTAppShareAppBaseItem;
import com.zalsabex.club.share.BTAppShareBTFriendsItemApp;
import com.zalsabex.club.share.BTAppShareFacebookFriendItem;
import com.zalsabex.club.share.BTAppShareFacebookPostItem;
import com.zalsabex.club.share.BTAppShareLineFriendItem;
import com.zalsabex.club.share.BTAppShareViberFriendItem;
import com.zalsabex.club.share.BTAppShareWeChatFriendItem;
import com.zalsabex.club.share.BTAppShareWeChatMomentItem;
import com.zalsabex.club.share.BTAppShareWhatsappFriendItem;
import com.zalsabex.club.share.BTAppshareBTBuzzItem;
import com.veltenex.ui.base.ClassRegistry;

public class AppShareMapping extends ClassRegistry<BTAppShareAppBaseItem> {
    
	/**
	 * Created when the class loads, so getInstance needs no null check.
	 */
	private static AppShareMapping _instance = new AppShareMapping();
	
	public static AppShareMapping getInstance(){
		return _instance;
	}
	
    private AppShareMapping() {
        super();
        initShareMap();
	}

	
	// 0: BT好友
	// 1: facebook好友
	// 2: line好友
	// 3: 微信好友
	// 4: 个人动态
	// 5: facebook动态
	// 6: 微信朋友圈
	// 7: 越丙好友
	// 8: whatsapp
	private void initShareMap(){
	    HOST_MAPPING.put("0", BTAppShareBTFriendsItemApp.class);
	    HOST_MAPPING.put("3", BTAppShareWeChatFriendItem.class);
	    HOST_MAPPING.put("6", BTAppShareWeChatMomentItem.class);
		HOST_MAPPING.put("2", BTAppShareLineFriendItem.class);
		HOST_MAPPING.put("1", BTAppShareFacebookFriendItem.class);
		HOST_MAPPING.put("5", BTAppShareFacebookPostItem.class);
		HOST_MAPPING.put("4", BTAppshareBTBuzzItem.class);
		HOST_MAPPING.put("7", BTAppShareViberFriendItem.class);
		HOST_MAPPING.put("8", BTAppShareWhatsappFriendItem.class);
	}

}
