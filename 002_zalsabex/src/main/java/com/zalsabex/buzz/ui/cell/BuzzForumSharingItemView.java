/*
 * Feed row for a shared forum thread. setData reads the item's first media entry and parses its
 * memo into a new ForumShareInfo. bindData then shows the thread thumbnail, title and content, and
 * makes the attachment area open that post. setData must come before bindData; until a
 * ForumShareInfo exists, bindData leaves the views untouched.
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
import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.Logger;

class BuzzForumSharingItemView extends BBBuzzBaseItemView {
    private TextView mTitle;
    private TextView mContent;
    
    private View mAttachmentView;
    private BTBarThreadExternalImageView mThreadThumbView;
    
    ForumShareInfo mForumShareInfo;

    public BuzzForumSharingItemView(Context context) {
        // The view type is fixed to the forum host's type, matching BBBuzzForumSharingHost.
        super(context, BBBuzzForumSharingHost.ITEM_VIEW_TYPE);
        mTitle = (TextView) findViewById(R.id.bar_url_title);
        mContent = (TextView) findViewById(R.id.bar_url_content);       
        
        mAttachmentView = findViewById(R.id.forum_attachment_view);
        mThreadThumbView = (BTBarThreadExternalImageView)findViewById(R.id.forum_thread_thumb);
    }

    @Override
    public void setData(BBBuzzItemInfo data) {
        super.setData(data);

        BBBuzzMediaInfo mediaInfo = null;
        try{
        if(itemInfo.getReadonlyMediaList()!=null && itemInfo.getReadonlyMediaList().size()>0){
            mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
            }    
        }catch (IllegalStateException e) {
            Logger.logException(e);
            return;
        }
                
        // A fresh object is made even without media, so the row then shows the blank object's
        // values rather than the previous thread. Only an IllegalStateException keeps the old one.
        mForumShareInfo = new ForumShareInfo();
        
        if (mediaInfo!=null){
            String memo = mediaInfo.getMemo();
            mForumShareInfo.fromTransferString(memo);
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        setInfo();
    }

    private void setInfo() {
        if(mForumShareInfo != null) {
            mThreadThumbView.setImageWithWithForumShareInfo(mForumShareInfo);

            mTitle.setText(mForumShareInfo.getTitle());
            mContent.setText(mForumShareInfo.getContent());
            // The listener reads the share info only when tapped, passing its bar id, thread id
            // and country code along with the bar-enabled flag.
            mAttachmentView.setOnClickListener(new View.OnClickListener() {             
                public void onClick(View v) {
                    BarAPI.navigatePostView(v, mForumShareInfo.getBarId(), mForumShareInfo.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), mForumShareInfo.getCountryCode());
                }
            });
        }
    }
}
