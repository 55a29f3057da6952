/*
 * Builds and fills a thread list row with one thumbnail, a content preview and a divider. createUI
 * gathers the child views into a Holder stored as the view's tag, and onBindData relies on that
 * tag. It lets the base bind the title, author, time and counts, applies the banner, then chooses
 * the thumbnail source and sets the divider's layout. The divider style is kept in mDividerType,
 * which onBindData reads each time it binds.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.chat3.DisplayUtil;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTBarThreadSingleImageHost extends BTBarThreadsBaseItemHost
{
    /**
     * The half divider starts 122dp in from the left, while the full divider spans the whole
     * width.
     */
    public static final int DIVIDER_TYPE_HALF = 0;
    public static final int DIVIDER_TYPE_FULL = 1;
    /**
     * Read on every bind, so a change from setDividerType takes effect the next time onBindData
     * runs.
     */
    protected int mDividerType = DIVIDER_TYPE_HALF;

    protected static class Holder extends ThreadBaseHolder
    {
        public BTextView mContent;
        public BTBarThreadThumbView mBarThreadThumbView;
        public View mDivider;

    }

    public BTBarThreadSingleImageHost(BTBarThreadInfo threadModel, String highlightWord, boolean showBanner, boolean showAuthor)
    {
        super(threadModel, highlightWord, showBanner, showAuthor);
    }

    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_bar_thread_single_image;
    }

    @Override
    public View createUI(Context context)
    {
        View contentView = super.createUI(context);

        Holder holder = new Holder();
        holder.mTitle = (TextView)contentView.findViewById(R.id.bars_thread_title);
        holder.mAuthorText = (TextView)contentView.findViewById(R.id.bars_thread_author);
        holder.mTimeText = (TextView)contentView.findViewById(R.id.bars_thread_active_time);
        holder.mViewCount = (TextView)contentView.findViewById(R.id.bars_thread_view_count);
        holder.mPostCount = (TextView)contentView.findViewById(R.id.bars_thread_comment_count);
        holder.mBarThreadThumbView = (BTBarThreadThumbView)contentView.findViewById(R.id.thread_overview_image);
        holder.mBanner = (TextView)contentView.findViewById(R.id.thread_banner_text);
        holder.mDivider = contentView.findViewById(R.id.bar_thread_divider);
        holder.mBackgroundView = contentView.findViewById(R.id.bar_thread_background_linearlayout);
        holder.mStickyTagView = contentView.findViewById(R.id.content_sticky_tag);
        holder.mContent = (BTextView)contentView.findViewById(R.id.bar_thread_content);

        contentView.setTag(holder);
        return contentView;
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);
        Holder holder = (Holder)view.getTag();
        // Runs after super.onBindData, so for a full sticky thread the tagged title set here
        // replaces the title the base has just written.
        setBannerType(holder);

        BTBarThreadInfo data = m_data;
        // A raw attachment URL takes priority over the raw image list. When there is such a URL
        // but the thumbnail URL is null or empty, the bar cover is shown as a full image.
        // Otherwise the cover id is set alongside the thumbnail URL to load.
        if (data.getAttachmentRawUrl() != null)
        {
            String thumbUrl = data.getAttachmentThumbUrl();
            if(TextUtils.isEmpty(thumbUrl))
            {
                holder.mBarThreadThumbView.setFullImageWithImageId(data.getBarCoverId());
            }
            else
            {
                holder.mBarThreadThumbView.setBarCoverId(data.getBarCoverId());
                holder.mBarThreadThumbView.setImageUrl(thumbUrl);
            }
        }
        else
        {
            List<AttachmentRawImage> imageList = data.getAttachmentRawImageList();
            // Without a raw URL, only the first listed image is shown, and an empty id is passed
            // when the list is null or empty.
            if (null != imageList && imageList.size() > 0)
            {
                holder.mBarThreadThumbView.setThumbImageWithImageId(imageList.get(0).filename);
            }
            else
            {
                holder.mBarThreadThumbView.setThumbImageWithImageId("");
            }
        }
        holder.mContent.setText(data.getContent());

        // Both branches build a fresh full-width LayoutParams that is 1 pixel high. The half style
        // only adds a left margin of 122dp converted to pixels, and any unknown type falls back to
        // the half style.
        switch (mDividerType)
        {
            case DIVIDER_TYPE_FULL:
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                holder.mDivider.setLayoutParams(params);
                break;
            case DIVIDER_TYPE_HALF:
            default:
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                DisplayUtil.getInstance();
                dividerParams.setMargins(DisplayUtil.dpToPx(122), 0, 0, 0);
                holder.mDivider.setLayoutParams(dividerParams);
                break;
        }

    }

    @Override
    public boolean isRightView(View convertView)
    {
        return true;
    }

    /**
     * Takes DIVIDER_TYPE_HALF or DIVIDER_TYPE_FULL, and onBindData treats any other value as half.
     */
    public void setDividerType(int dividerType)
    {
        mDividerType = dividerType;
    }

    @Override
    public int getItemViewType()
    {
        // Value 1, the plain content view type counted by VIEW_TYPE_COUNT in the base.
        return ITEM_VIEW_TYPE_CONTENT;
    }

}
