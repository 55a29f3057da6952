/*
 * Handles the buddy picker's result for the import screen. On RESULT_OK it reads the "member_list"
 * extra, drops ids that are not buddies or are the current user, and adds the rest to the member
 * grid.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

final class GroupResultCallback implements ActivityResultCallback
{
    final BTBuzzGroupImportView view;
    
    GroupResultCallback(final BTBuzzGroupImportView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void run(final int n, final Object o) {
        // A cancelled selection changes nothing.
        if (n == Activity.RESULT_OK) {
            // The result data is an Intent, and its list is edited in place through the iterator,
            // which avoids ConcurrentModificationException.
            final ArrayList<Integer> integerArrayListExtra = ((Intent)o).getIntegerArrayListExtra("member_list");
            final Iterator<Integer> iterator = integerArrayListExtra.iterator();
            while (iterator.hasNext()) {
                final int intValue = iterator.next();
                // For example, with [5, 9, own id] where 9 is not a buddy, only 5 reaches the
                // grid.
                if (!BuddyCache.getInstance().isBuddy(intValue) || MyUserInfoManager.getInstance().isMe(intValue)) {
                    iterator.remove();
                }
            }
            this.view.memberGrid.addUsers(integerArrayListExtra);
        }
    }
}
