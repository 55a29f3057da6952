/*
 * Drives the look-around list's paging and pauses avatar loading while the list is flung. onScroll
 * records whether the list has rows, nothing is loading and the last row is visible; when
 * scrolling then comes to rest with that flag set, onScrollStateChanged first requests info for
 * users whose info version is unset, and calls loadMoreData only if there are none.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.widget.AbsListView;

import com.veltenex.media.AvatarManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

import java.util.List;

/**
 * Callback class for List View scroll state changed event
 */
final class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
    /**
     * Recomputed on every onScroll and consumed once when scrolling goes idle, so one rest
     * triggers at most one load.
     */
    private boolean pendingLoad;
    final BTBuddyLookAroundView view;

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Avatar loading pauses during flings and resumes otherwise.
        if (scrollState == SCROLL_STATE_FLING) {
            AvatarManager.getInstance();
            AvatarManager.setPaused(true);
        }
        else {
            AvatarManager.getInstance();
            AvatarManager.setPaused(false);
            if (scrollState == SCROLL_STATE_IDLE && pendingLoad) {
                pendingLoad = false;
                // loading is set before either branch so further scrolls cannot queue another load
                // in the meantime.
                this.view.loading = true;
                List<Integer> useridList = this.view.getInvalidUserIdList();
                if (useridList.isEmpty() == false) {
                    this.view.lastRequest = new RequestId();
                    this.view.requestMap.put("KEY_REQUEST_ID_APPENDDATA", this.view.lastRequest);
                    this.view.requestUserInfo(useridList, this.view.lastRequest);
                }
                else {
                    AppLog.debug("modifying lookaround host!!!! scrollStateChanged");
                    this.view.loadMoreData();
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // For example, with first visible 10, 5 visible and 15 total, 10 + 5 == 15, so the last
        // row, including the footer, is on screen.
        pendingLoad = ((this.view.adapter != null) && this.view.adapter.getItemCount() > 0 && !this.view.loading && (firstVisibleItem + visibleItemCount == totalItemCount));
    }


    ListScrollListener(BTBuddyLookAroundView lookAroundView) {
        this.view = lookAroundView;
        pendingLoad = false;
    }
}
