/*
 * Holds a thread's stored like status and like count, loaded from BTBarThreadInfo, plus a local
 * flag that flips the shown state without changing the stored values. The local getters work out
 * the shown liked flag and count from the stored values and that flag, and forceReload reloads the
 * stored values and clears any pending local toggle.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.util.TextUtil;

public class BTBarPostsView$LikeStatus {

    private int mLikeStatus;
    private int realLikeCount;
    // true while the local like state differs from the stored one
    private boolean localtoggled;

    private boolean getRealLiked() {
        return mLikeStatus == DBBarThreadInfo.LIKED;
    }

    private int getRealLikeCount() {
        return realLikeCount;
    }

    public boolean needRequestGetLikeStatus() {
        return mLikeStatus == DBBarThreadInfo.LIKE_DEFAULT;
    }

    public boolean getLocalLiked() {
        boolean flag;
        if (localtoggled) {
            flag = !getRealLiked();
        } else {
            flag = getRealLiked();
        }
        return flag;
    }

    public int getLocalCount() {
        int i = 0;
        if (localtoggled) {
            // A local toggle moves the count one step away from the stored state: stored liked
            // with count 10 shows 9, and stored not liked with count 10 shows 11.
            i = getRealLiked() ? -1 : 1;
        }
        return i + getRealLikeCount();
    }

    public String getLocalCountHumanReadable() {
        return TextUtil.formatCount(Integer.valueOf(getLocalCount()));
    }

    /**
     * Returns the new local liked state, and two calls in a row cancel out and bring back the
     * stored state.
     */
    public boolean toggleLocalLike() {
        boolean flag = !localtoggled;
        localtoggled = flag;
        if (flag) {
            flag =  !getRealLiked();
        } else {
            flag = getRealLiked();
        }
        return flag;
    }

    public void forceReload(long l) {
        BTBarThreadInfo barThreadInfo = new BTBarThreadInfo(l);
        mLikeStatus = barThreadInfo.getLiked();
        realLikeCount = barThreadInfo.getLikeCount();
        localtoggled = false;
    }

    public BTBarPostsView$LikeStatus(long l) {
        forceReload(l);
    }
}
