/*
 * An avatar view bound to a user id. setUserId shows the avatar from UserInfoManager's cached info
 * at once. When that info's version is not valid, it also requests fresh info, and the
 * AvatarLoadTask then calls onUserInfoLoaded. The view is not clickable.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

public class BBUserAvatarBasicControl extends BBAvatarControl2{
	

	public BBUserAvatarBasicControl(Context context) {
		super(context);
		this.setClickable(false);
	}
	public BBUserAvatarBasicControl(Context context, AttributeSet attr) {
		super(context, attr);
		this.setClickable(false);
	}
	public BBUserAvatarBasicControl(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		this.setClickable(false);
	}

	protected int userId = 0;

	// Applies the fetched avatar only if this control still shows that user
	void onUserInfoLoaded(int loadedUserId) {
	    // The id check drops a result that arrives after the control has been switched to another
	    // user.
	    if (userId == loadedUserId) {
	        setAvatarId(UserInfoManager.getInstance().getUserInfo(loadedUserId).getAvatar());
	    }
	}

	public void setUserId(int pUserId) {
	    userId = pUserId;
	    BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
	    if(userInfo.isValidVersion()){
            setAvatarId(userInfo.getAvatar());
	    }else{
	        setAvatarId(userInfo.getAvatar());
	        UserInfoManager.getInstance().requestUserInfo(pUserId, new AvatarLoadTask(BBUserAvatarBasicControl.this,userId));
	    }
	}
	
	public void setUserInfoWithoutFetchServer(BBUserInfo userInfo) {
            // Shows the given user's avatar without a request and without changing userId; null
            // falls back to avatar id 1.
            if(userInfo != null)
              setAvatarId(userInfo.getAvatar());
            else
              setAvatarId(1L);
        }
	
	public int getUserId() {
	    return userId;
	}

}
