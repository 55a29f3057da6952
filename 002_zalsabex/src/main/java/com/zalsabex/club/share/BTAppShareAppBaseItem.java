/*
 * Base for share targets: callers must set the activity and club id before calling onShare, which
 * each subclass implements.
 */
package com.zalsabex.club.share;

import android.app.Activity;

import com.zalsabex.club.util.ClubIdUtil;

public abstract class BTAppShareAppBaseItem {
    private Activity activity;
    private int clubId;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity a) {
        activity = a;
    }

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int target) {
        this.clubId = target;
    }

    abstract public void onShare();

    public String getEncryptedUrl() {
        // The link is built from ClubIdUtil's form of the club id, so setClubId must come first.
        return "http://club.example/#!/" + ClubIdUtil.encryptIdForSharing(getClubId());
    }
}
