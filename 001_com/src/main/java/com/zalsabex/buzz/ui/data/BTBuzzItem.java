/*
 * Declares, with no state or logic, the read-only view of a buzz post that UI code works from:
 * ids, raw content bytes and message, location, media, timestamp, tagged users, label, owner,
 * privacy mode, comments and likes. It also declares flags for deletability, change, failure,
 * ownership, admin permission and public club posts. Each subclass decides how every value is
 * produced.
 */
package com.zalsabex.buzz.ui.data;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem.CommentInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList.LikeInfo;
import com.veltenex.location.GeoLocation;

import java.util.List;

public abstract class BTBuzzItem
{
    public abstract long getPostId();
    public abstract String getId();
    public abstract int getType();
    public abstract byte[] getContent();
    public abstract String getMessage();
    public abstract GeoLocation getLocationInfo();
    public abstract List<BBBuzzMediaInfo> getMediaList();
    public abstract int getTimestamp();
    public abstract boolean isSticky();
    public abstract List<Integer> getTaggedUsers();
    public abstract String getLabel();
    public abstract int getUserId();
    public abstract int getPrivacyMode();
    public abstract List<CommentInfo> getComments();
    public abstract List<LikeInfo> getLikes();
    public abstract boolean isDeletable();
    public abstract boolean hasChanged();
    public abstract boolean isFailed();
    public abstract boolean isMemberMe();
    public abstract boolean isAdminPermission();
    public abstract boolean isPublicClubBuzz();
}
