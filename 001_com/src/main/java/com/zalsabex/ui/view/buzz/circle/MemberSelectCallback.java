/*
 * Takes the member picker's result and adds the chosen ids to the member grid of
 * BTBuzzCircleInfoView.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

final class MemberSelectCallback implements ActivityResultCallback {
        final BTBuzzCircleInfoView owner;

        MemberSelectCallback(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void run(int resultCode, Object data) {
            // Results other than RESULT_OK leave the grid unchanged. The "member_list" ids are
            // filtered in place by the same rule as setMembers: an id is kept only if it is a
            // buddy and not the current user. So [4, 8], with 8 not a buddy, adds just [4].
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = (Intent) data;
                ArrayList<Integer> selections = intent.getIntegerArrayListExtra("member_list");
                Iterator<Integer> itUid = selections.iterator();
                while (itUid.hasNext()) {
                    int uid = itUid.next();
                    if (BuddyCache.getInstance().isBuddy(uid) && !MyUserInfoManager.getInstance().isMe(uid)) {

                    } else {
                        itUid.remove();
                    }
                }
                owner.memberGrid.addUsers(selections);
            }
        }
    }
