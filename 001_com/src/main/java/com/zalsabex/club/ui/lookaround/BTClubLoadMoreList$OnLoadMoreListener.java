/*
 * Callback that BTClubLoadMoreList invokes with its item count when scrolled to the end.
 */
package com.zalsabex.club.ui.lookaround;

public interface BTClubLoadMoreList$OnLoadMoreListener {
    
    public void onLoadMore(int pagetoload);
    
}
