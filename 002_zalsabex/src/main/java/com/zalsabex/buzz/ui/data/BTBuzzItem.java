/*
 * Declares the read-only view of a buzz post that subclasses must supply: its ids, owner and
 * privacy mode, text, media, label and raw content bytes, location and tagged users, likes and
 * comments, timestamp, and flags such as sticky, failed, changed, deletable and admin permission.
 * It holds no state or logic of its own.
 */
package com.zalsabex.buzz.ui.data;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.veltenex.geo.GeoPoint;

import java.util.List;

public abstract class BTBuzzItem {
    
    public abstract List<Integer> getTaggedUsers();
    public abstract String getId();
    public abstract int getPrivacyMode();
    public abstract GeoPoint getLocationInfo();
    public abstract long getPostId();
    public abstract int getType();
    public abstract String getMessage();
    public abstract List<BBBuzzMediaInfo> getMediaList();
    public abstract String getLabel();
    public abstract boolean isSticky();
    public abstract List<BTBuzzLikeList.LikeInfo> getLikes();
    public abstract boolean isMemberMe();
    public abstract List<BTBuzzCommentItem.CommentInfo> getComments();
    public abstract byte[] getContent();
    public abstract int getTimestamp();
    public abstract boolean hasChanged();
    public abstract boolean isFailed();
    public abstract int getUserId();
    public abstract boolean isDeletable();
    public abstract boolean isAdminPermission();
    public abstract boolean isPublicClubBuzz();
	
}
