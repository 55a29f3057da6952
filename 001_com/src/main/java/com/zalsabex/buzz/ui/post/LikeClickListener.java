/*
 * Receives the like type picked in LikePopup, which is the tapped item's view id.
 */
package com.zalsabex.buzz.ui.post;

public interface LikeClickListener {
    void onLikeClick(int likeType);
}
