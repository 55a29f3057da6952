/*
 * Read-only accessor set for a post: identifiers, author, raw content bytes and message text,
 * media, likes as IntPair lists, comments, tagged user ids, location, privacy mode and status
 * flags. Subclasses supply every value; the class holds no state or logic of its own. getId
 * returns a String while getPostId returns a long, so callers must pick the identifier they need.
 */
package com.zalsabex.buzz.ui.post2;

import com.zalsabex.buzz.ui.comment.BuzzComment;
import com.zalsabex.buzz.ui.comment.IntPair;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.geo.GeoPoint;

import java.util.List;

/**
 * Abstract Buzz post.
 */
public abstract class BuzzPost {
    public abstract String getId();
    public abstract List<BBDailyMediaInfo> getMediaList();
    public abstract int getUserId();
    public abstract byte[] getContent();
    public abstract int getType();
    public abstract String getMessage();
    public abstract List<IntPair> getLikes();
    public abstract List<BuzzComment> getComments();
    public abstract int getTimestamp();
    public abstract GeoPoint getLocationInfo();
    public abstract List<Integer> getTaggedUsers();
    public abstract int getPrivacyMode();
    public abstract boolean isDeletable();
    public abstract boolean isPublicClubBuzz();
    public abstract String getLabel();
    public abstract boolean isSticky();
    public abstract boolean isFailed();
    public abstract long getPostId();
    public abstract boolean hasChanged();
    public abstract boolean isMemberMe();
    public abstract boolean isAdminPermission();
}
