/*
 * Shows a buzz item that shares a forum post. The host's onBindData hands the item to its own
 * view, and the view's setData parses the first media entry's memo into a ForumShareInfo. The
 * view's bindData then fills the thumbnail, title and content from that info. The host skips
 * rebinding unless it is dirty or the view holds another item, and a click on the attachment opens
 * the post through BarAPI.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.AppConstants;
import com.veltenex.content.share.ForumShareInfo;
import com.veltenex.helper.Logger;

public class BBBuzzForumSharingHost extends BBBuzzBaseItemHost {

    /**
     * View type 11, distinct from the club (10) and content (8) sharing hosts.
     */
    public final static int ITEM_VIEW_TYPE = 11;
    static class BuzzForumSharingItemView extends BBBuzzBaseItemView {
        private TextView mTitle;
        private TextView mContent;
        private View mAttachmentView;
        ForumShareInfo mForumShareInfo;

        private BTBarThreadExternalImageView mThreadThumbView;

        public BuzzForumSharingItemView(Context ctx) {
            super(ctx, ITEM_VIEW_TYPE);
            mTitle = (TextView) findViewById(R.id.bar_url_title);
            mContent = (TextView) findViewById(R.id.bar_url_content);
            mAttachmentView = findViewById(R.id.forum_attachment_view);
            mThreadThumbView = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
        }

        /**
         * Only the first media entry is read. If the list is empty, a fresh ForumShareInfo is kept
         * without parsing. An IllegalStateException is logged and the method returns, leaving the
         * previous info in place.
         */
        @Override
        public void setData(BBBuzzItemInfo data) {
            super.setData(data);
            BBBuzzMediaInfo media = null;
            try {
                if (itemInfo.getReadonlyMediaList() != null && itemInfo.getReadonlyMediaList().size() > 0) {
                    media = itemInfo.getReadonlyMediaList().iterator().next();
                }
            }catch (IllegalStateException e) {
                Logger.log(e);
                return;
            }

            mForumShareInfo = new ForumShareInfo();
            if (media != null) {
                mForumShareInfo.fromTransferString(media.getMemo());
            }
        }

        @Override
        public void bindData() {
            super.bindData();
            setInfo();
        }

        private void setInfo() {
            // This is null only until a setData call has got past the media lookup.
            if (mForumShareInfo == null) {
                return;
            }
            mThreadThumbView.setImageWithWithForumShareInfo(mForumShareInfo);
            mTitle.setText(mForumShareInfo.getTitle());
            mContent.setText(mForumShareInfo.getContent());
            // The listener reads mForumShareInfo when clicked, so it follows whatever info the
            // view holds at that time.
            mAttachmentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BarAPI.navigatePostView(v, mForumShareInfo.getForumId(), mForumShareInfo.getThreadId(),
                            AppConstants.POST_VIEW_OPTION, mForumShareInfo.getPostId());
                }
            });
        }
    }

    @Override
    public long getItemId() {
        return m_data.getItemId();
    }

    @Override
    public void onBindData(View view) {
        BuzzForumSharingItemView v = (BuzzForumSharingItemView) view;
        // The view is rebound when the host is marked dirty or when a recycled view shows another
        // item. For example, a view with id 5 reused for item 7 is rebound even if isDirty is
        // false.
        if (isDirty || v.getViewId() != m_data.getItemId()) {
            v.setData(m_data);
            v.bindData();
            v.setFromSource(fromSource);
            isDirty = false;
        }
    }

    /**
     * No resource id is given because createUI builds the view in code.
     */
    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BuzzForumSharingItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return (view instanceof BuzzForumSharingItemView);
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}
