/*
 * Runs after a load-more request on the chat list. It counts the rows that were added, decides
 * whether the end has been reached, restores the scroll position, hides the loading view and
 * reports the result back.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.discussion.DiscussionChatBuffer;

final class ListRefreshTask implements Runnable {
    final BBRefreshableChatListView list;

    ListRefreshTask(BBRefreshableChatListView list) {
        this.list = list;
    }

    @Override
    public final void run () {
        int oldCount = list.getCount();
        boolean wasAtBottom = list.loadController.loadMore();
        int newCount = list.getCount();
        if (wasAtBottom) {
            // When loadMore returns true, fewer than 10 new rows count as the end; for example, 7
            // added rows set reachedEnd.
            list.reachedEnd = newCount - oldCount < 10;
        } else {
            list.reachedEnd = (newCount - oldCount) < DiscussionChatBuffer.batchSize + 4;
        }
        // keep the previously visible rows in place after the new items were added on top
        list.setSelectionFromTop(newCount - oldCount + 2, list.selectionOffset);
        list.loadingView.setVisibility(View.GONE);
        list.loadController.setReachedEnd(list.reachedEnd);
        list.onViewLoaded(true);
    }
}
