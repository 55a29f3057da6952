/*
 * Background job posted by GroupAvatarManager.generateAvatarAsync to build a group avatar. It
 * takes the group's first four members and uses each cached mini avatar. A missing avatar is
 * replaced by the placeholder avatar 1, and a download or a user-info request is started for it.
 * The bitmaps go to composeAvatar, with a flag that says whether every image was real. A flag of
 * false makes the result expire instead of being written to disk.
 */
package com.veltenex.media;

import android.graphics.Bitmap;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.loop.MainThread;

import java.util.ArrayList;
import java.util.List;

final class AvatarGenerateTask implements Runnable {

    /**
     * The parent.
     */
    final GroupAvatarManager owner;

    /**
     * The group.
     */
    final long groupId;

    /**
     * Run after finished.
     */
    final Runnable callback;

    /**
     * Ctor.
     *
     * @param owner  Parent.
     * @param groupId The group id.
     * @param callback Run on the main thread when done, may be null.
     */
    AvatarGenerateTask(final GroupAvatarManager owner, final long groupId, final Runnable callback) {
        this.owner = owner;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DiscussionHolder holder = DiscussionInfoManager.getInstance().getItem(groupId);
        List<BBDiscussionMemberInfo> allMembers = new ArrayList<BBDiscussionMemberInfo>(holder.getMembers());
        // Returning here skips composeAvatar and the callback, so the callback never runs for a
        // group with no members.
        if (allMembers.size() == 0) {
            return;
        }

        // At most four tiles fit in the composed image; for example, seven members give the first
        // four.
        List<BBDiscussionMemberInfo> members = allMembers.subList(0,
                allMembers.size() <= 4 ? allMembers.size() : 4);
        boolean allLoaded = true;
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (final BBDiscussionMemberInfo memberId : members) {
            BBUserInfo user = ContactManager.getInstance().getUserInfo(memberId.getMemberid());
            Bitmap bm = null;
            // A cached avatar is looked up only when the user info has a version above zero.
            if (user.getVersion() > 0) {
                bm = AvatarManager.getInstance().getMiniAvatar(user.getAvatar());
            }

            if (bm == null) {
                if (user.getVersion() > 0) {
                    // Only avatar ids above 1 are downloaded; the placeholder id 1 is not.
                    if (user.getAvatar() > 1) {
                        AvatarManager.getInstance().downloadAvatarThumb(user.getAvatar(), new AvatarLoadCallback(this));
                    }
                } else {
                    // With no user info yet, the info is requested and the tile keeps the
                    // placeholder.
                    ContactManager.getInstance().requestUserInfo(user.getUserId(), null);
                }
                bm = AvatarManager.getInstance().getMiniAvatar(1L);
                allLoaded = false;
            }

            bitmaps.add(bm);
        }

        // Invalid member info also marks the avatar as incomplete, so it expires instead of being
        // saved.
        allLoaded = holder.getDiscussionInfo().isMemberValid() && allLoaded;
        owner.composeAvatar(bitmaps, groupId, allLoaded);
        if (callback != null) {
            // The callback is posted to the main thread after the composed bitmap is in
            // ImageCache.
            MainThread.getInstance().post(callback);
        }
    }
}
