/*
 * Toggles the thread's bookmark on tap, taking the local bookmark table as the current state. With
 * no bookmark row for the thread it saves, otherwise it deletes; the request id is handed to the
 * matching save or delete subscriber, which reports the outcome.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.UserDeleteSavedThreadRequest;
import com.zalsabex.bars.network.UserSaveThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;

class BTBarPostsView$BookmarkClickListener implements View.OnClickListener
{
    final BTBarPostsView outer;

    BTBarPostsView$BookmarkClickListener(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void onClick(final View view) {
        // A null row means the thread is not bookmarked; the icon changes at once, before the
        // server answers.
        if (DatabaseManager.getInstance().getBarBookmarkThreadDao().get(this.outer.mThreadInfo.getThreadId()) == null) {
            this.outer.mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_down);
            final UserSaveThreadRequest userSaveThreadRequest = new UserSaveThreadRequest(this.outer.mThreadInfo.getThreadId());
            userSaveThreadRequest.start();
            this.outer.onSaveThread.addRequestId(userSaveThreadRequest.getId());
        }
        else {
            this.outer.mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_normal);
            final UserDeleteSavedThreadRequest userDeleteSavedThreadRequest = new UserDeleteSavedThreadRequest(this.outer.mThreadInfo.getThreadId());
            userDeleteSavedThreadRequest.start();
            this.outer.onDeleteSavedThread.addRequestId(userDeleteSavedThreadRequest.getId());
        }
    }
}
