/*
 * User profile image control that builds the icon id list from the user's extended info, falls
 * back to the basic avatar, shows or hides loading by the basic info's version check, and opens
 * the image browser.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.ui.view.profile.refactored.browser.BBProfileImageBrowserActivity;
import com.veltenex.app.LongConstants;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.profile.image.BBProfileBaseImageControl;

import java.util.ArrayList;
import java.util.List;

public class BBUserProfileImageControl extends
        BBProfileBaseImageControl {

    public BBUserProfileImageControl(Context context) {
        super(context);
    }

    public BBUserProfileImageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBUserProfileImageControl(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void startBrowsing(Context context, long userId, int selectedIndex) {
        BBProfileImageBrowserActivity.start(context, userId, selectedIndex);
    }
    
    @Override
    protected List<Long> getIconListFromId(long id) {
        List<Long> iconList = null; 
        BBUserExtendedInfo userInfo = UserInfoManager.getInstance().getUserExtendedInfo(id);
        // The basic info is looked up by an int id, so the cast narrows the long id, and an id
        // outside int range wraps.
        BBUserInfo basicUserInfo = UserInfoManager.getInstance().getUserInfo((int)id);
        if (null != userInfo)
        {
            //set the list of icons
            iconList = userInfo.getParsedIconList();
            if (!iconList.isEmpty() && !basicUserInfo.isUserBanned())
            {
                 // If the first parsed icon equals LongConstants.value, the list becomes just the
                 // basic avatar id; an empty list or a banned user keeps the parsed list
                 // unchanged.
                 if (iconList.get(0).equals(LongConstants.value))
                 {
                     iconList = new ArrayList<Long>();
                     iconList.add(basicUserInfo.getAvatar());
                 }
            }
            
        } else {
            // no extended info was found, but still add the basic avatar id
            iconList = new ArrayList<Long>();
            iconList.add(basicUserInfo.getAvatar());
        }
        // Loading shows while the basic info does not have a valid version and is hidden once it
        // does.
        if (basicUserInfo.isValidVersion()) {
            hideLoading();
        } else {
            showLoading();
        }
        return iconList;
        
    }

}
