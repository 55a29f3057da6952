/*
 * Item view for a shared forum post. setData takes the item's first media entry and decodes its
 * memo into a fresh ForumShareInfo. bind then shows the thread thumbnail, title, content and
 * label, and sets a click listener on the attachment area that opens the thread.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class ForumShareItemView extends BBDLBaseDailyItemView
{
    ForumShareInfo shareInfo;
    private TextView titleView;
    private TextView contentView;
    private TextView labelView2;
    private View attachmentView;
    private BTBarThreadExternalImageView thumbView;

    public ForumShareItemView(Context context)
    {
        // 11 matches the view type that ForumShareCellFactory reports.
        super(context, 11);
        titleView = (TextView)findViewById(R.id.bar_url_title);
        contentView = (TextView)findViewById(R.id.bar_url_content);
        labelView2 = (TextView)findViewById(R.id.dl_item_label);
        attachmentView = findViewById(R.id.forum_attachment_view);
        thumbView = (BTBarThreadExternalImageView)findViewById(R.id.forum_thread_thumb);
    }

    @Override
    public final void bind()
    {
        super.bind();
        // shareInfo is null only before the first setData that got past the media lookup; in that
        // case bind leaves the forum widgets untouched.
        if(shareInfo != null)
        {
            thumbView.setImageWithWithForumShareInfo(shareInfo);
            titleView.setText(shareInfo.getTitle());
            contentView.setText(shareInfo.getContent());
            labelView2.setText(ResourceHelper.getString(R.string.label_shared_a_forum_post));
            attachmentView.setOnClickListener(new ForumPostClickListener(this));
        }
    }

    @Override
    public final void setData(BBDailyLifeItemInfo dailyLifeItemInfo)
    {
        super.setData(dailyLifeItemInfo);
        BBDailyMediaInfo dailyMediaInfo = null;
        try
        {
            // An empty or null media list leaves shareInfo as an empty ForumShareInfo.
            if(itemInfo.getReadonlyMediaList() != null && itemInfo.getReadonlyMediaList().size() > 0)
                dailyMediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
        }
        catch(IllegalStateException e)
        {
            AppLog.logException(e);
            return;
        }
        // A new ForumShareInfo is made each time, so data from an item this view showed earlier
        // does not carry into the next one.
        shareInfo = new ForumShareInfo();
        if(dailyMediaInfo != null)
            shareInfo.fromTransferString(dailyMediaInfo.getMemo());
    }
}
