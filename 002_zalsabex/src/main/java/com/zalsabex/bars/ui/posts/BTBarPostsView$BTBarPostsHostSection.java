/*
 * Rebuilds the posts screen's cell hosts from the enclosing BTBarPostsView's post list. reset
 * drops posts by banned authors and stores the filtered list back into the view. It then makes one
 * host per post, adds a like row after the first-floor post, and has the view refresh its like and
 * comment counts.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarPostBaseItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarPostLikeItemHost;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.HostSection;
import com.veltenex.util.Logger;

import java.util.ArrayList;

class BTBarPostsView$BTBarPostsHostSection extends HostSection<BTBarPostBaseItemHost>
{
    final BTBarPostsView postsView;
    
    BTBarPostsView$BTBarPostsHostSection(BTBarPostsView view)
    {
        postsView = view;
    }

    /**
     * The whole rebuild runs only when m_hostList exists; otherwise the post list also stays
     * unfiltered. Example: posts A (first floor), B (banned author) and C give the hosts A, like
     * row, C.
     */
    public void reset()
    {
        super.reset();
        if (m_hostList != null)
        {
            m_hostList.clear();
            ArrayList arrayList = new ArrayList(postsView.mPostList.size());

            // posts by banned authors are left out
            for (BTBarPostInfo postinfo : postsView.mPostList)
            {
                BBUserInfo userInfo = UserInfoManager.getInstance().findUserInfo(postinfo.getAuthorId());
                // Posts whose author has no cached user info are kept.
                if ((userInfo == null) || (!userInfo.isUserBanned()))
                {
                    arrayList.add(postinfo);
                }
            }

            postsView.mPostList = arrayList;
            for (BTBarPostInfo postinfo : postsView.mPostList)
            {
                // A post that yields no host is logged and skipped, but a first-floor post still
                // gets its like row.
                BTBarPostInfoBaseItemHost barPostInfoBaseItemHost = BTBarPostInfoBaseItemHost.generateItemHost(postinfo);
                if (barPostInfoBaseItemHost != null)
                {
                    m_hostList.add(barPostInfoBaseItemHost);
                } else
                {
                    Logger.debug("BarPostView item host is null, likely due to not valid", new Object[0]);
                }
                // the first floor is followed by the like row
                if (postinfo.isFirstFloor())
                {
                    BTBarPostLikeInfo likeinfo = new BTBarPostLikeInfo(postinfo.getPostId());
                    BTBarPostLikeItemHost likehost = new BTBarPostLikeItemHost(likeinfo);
                    likeinfo.setIsAuthorOnly(postsView.mThreadInfo.isAuthorOnly());
                    m_hostList.add(likehost);
                }
            }
            postsView.updateLikeCommentCount();
        }
    }
}
