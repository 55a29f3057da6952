/*
 * Extends the post wrapper to list who liked the post's thread. It combines the thread row's
 * stored liked-user ids with the current user's effective like state, which is the stored flag XOR
 * the session toggle. The current user is taken out of the stored list and put first only when
 * that state is liked. isAuthorOnly is a plain flag with no other use here.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.manager.UserSession;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

import java.util.ArrayList;
import java.util.Arrays;

public class BTBarPostLikeInfo extends BTBarPostInfo{

	private boolean isAuthorOnly = false;
	
	public BTBarPostLikeInfo(long postId) {
		super(postId);
	}
	
	/**
	 * Null when no thread row is loaded. For example, stored ids [7, 3] with current user 3 give
	 * [3, 7] when liking and [7] when not.
	 */
	public ArrayList<Integer> getLikedUserIdArrayList(){
		ArrayList<Integer> ret = null;
		if(mDBBarThreadInfo != null){
			Integer[] likedUserIdList =	mDBBarThreadInfo.getLikedUserIdList();
			if(likedUserIdList != null){
				ret = new ArrayList<Integer>(Arrays.asList(likedUserIdList));
			} else {
				ret = new ArrayList<Integer>(1);
			}

			boolean isLikingFromDB = getLocalLiked();
			if(isLikingFromDB){
				ret.remove(UserSession.currentUserId);
				ret.add(0, UserSession.currentUserId);
			} else {
				ret.remove(UserSession.currentUserId);
			}
			
		}
		return ret;
	}

	public ArrayList<BBUserInfo> getLikedUserInfoArrayList(){
		ArrayList<BBUserInfo> result = null;
		if(mDBBarThreadInfo != null){
			Integer[] likedUserIdList =	mDBBarThreadInfo.getLikedUserIdList();
			result = new ArrayList<BBUserInfo>();
			if (likedUserIdList != null) {
				// Skips the current user and banned users; the current user is added back first
				// when liking, without a ban check.
				for (Integer i : likedUserIdList) {
					if (i.intValue() != UserSession.currentUserId.intValue()) {
						BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(i);
						if (!userInfo.isUserBanned()) {
							result.add(userInfo);
						}
					}
				}
			}

			if(getLocalLiked()){
				result.add(0, UserInfoManager.getInstance().getUserInfo(UserSession.currentUserId.intValue()));
			}
		}
		return result;
	}

	private boolean getLocalLiked() {
		return  ((mDBBarThreadInfo != null && mDBBarThreadInfo.getLiked() == DBBarThreadInfo.LIKED) ^
				 	BTBarSessionManager.getInstance().getThreadLikeToggled(getThreadId()));
	}

	public boolean needRequestThreadLikedUserList(){
		// False when no thread row is loaded; otherwise BTBarCache decides from the thread id and
		// stat time.
		return mDBBarThreadInfo != null ? BTBarCache.getInstance().isThreadLikedUserBriefOutDate(
				mDBBarThreadInfo.getThreadId(), mDBBarThreadInfo.getStatTime()): false;
	}

	public boolean isAuthorOnly() {
		return isAuthorOnly;
	}

	public void setIsAuthorOnly(boolean isAuthorOnly) {
		this.isAuthorOnly = isAuthorOnly;
	}

}
