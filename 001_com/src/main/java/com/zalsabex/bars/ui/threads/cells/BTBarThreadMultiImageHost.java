/*
 * Builds and fills a thread list row that shows a title, author, counts, a banner and three
 * thumbnail images. createUI takes the view produced by the base class, looks up each child view
 * once and stores them in a Holder that becomes the view's tag. onBindData reads that tag, lets
 * the base bind the shared text fields, applies the banner and then loads the first three attached
 * images. createUI must therefore have run on a view before onBindData binds it.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.helper.Logger;

import java.util.List;

public class BTBarThreadMultiImageHost extends BTBarThreadsBaseItemHost
{
    /**
     * Adds the three thumbnail slots to the shared fields that the base class binds.
     */
    protected static class Holder extends ThreadBaseHolder
    {
        public BTBarThreadThumbView mThumbOne;
        public BTBarThreadThumbView mThumbTwo;
        public BTBarThreadThumbView mThumbThree;
    }

    /**
     * Passes no highlight word, so the title is shown without search highlighting, and both banner
     * and author are shown.
     */
    public BTBarThreadMultiImageHost(BTBarThreadInfo threadModel)
    {
        this(threadModel, null);
    }

    public BTBarThreadMultiImageHost(BTBarThreadInfo threadModel, String highlightWord)
    {
        this(threadModel, highlightWord, true, true);
    }

    public BTBarThreadMultiImageHost(BTBarThreadInfo threadModel, String highlightWord, boolean showBanner, boolean showAuthor)
    {
        super(threadModel, highlightWord, showBanner, showAuthor);
    }

    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_bar_thread_multiple_images;
    }

    @Override
    public View createUI(Context context)
    {
        View contentView = super.createUI(context);

        Holder holder = new Holder();
        holder.mTitle = (TextView)contentView.findViewById(R.id.bars_thread_title);
        holder.mAuthorText = (TextView)contentView.findViewById(R.id.bars_thread_author);
        holder.mViewCount = (TextView)contentView.findViewById(R.id.bars_thread_view_count);
        holder.mPostCount = (TextView)contentView.findViewById(R.id.bars_thread_comment_count);
        holder.mBanner = (TextView)contentView.findViewById(R.id.thread_banner_text);
        holder.mThumbOne = (BTBarThreadThumbView)contentView.findViewById(R.id.thread_overview_image1);
        holder.mThumbTwo = (BTBarThreadThumbView)contentView.findViewById(R.id.thread_overview_image2);
        holder.mThumbThree = (BTBarThreadThumbView)contentView.findViewById(R.id.thread_overview_image3);
        holder.mTimeText = (TextView)contentView.findViewById(R.id.bar_thread_multi_date);
        holder.mBackgroundView = contentView.findViewById(R.id.bar_thread_background_linearlayout);
        holder.mStickyTagView = contentView.findViewById(R.id.content_sticky_tag);

        // Storing the holder as the tag is what lets onBindData, here and in the base, reach the
        // child views without looking them up again.
        contentView.setTag(holder);
        return contentView;
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);

        Holder holder = (Holder)view.getTag();
        setBannerType(holder);

        BTBarThreadInfo data = m_data;
        List<AttachmentRawImage> imageList = data.getAttachmentRawImageList();

        // Only the first three images are used. For example, a list of five shows entries 0, 1 and
        // 2. With fewer than three images, or a null list, nothing is loaded and the three
        // thumbnails are left untouched.
        if (null != imageList && imageList.size() >= 3)
        {
            holder.mThumbOne.setThumbImageWithImageId(imageList.get(0).filename);
            holder.mThumbTwo.setThumbImageWithImageId(imageList.get(1).filename);
            holder.mThumbThree.setThumbImageWithImageId(imageList.get(2).filename);
        }
        else
        {
            Logger.log("Wrong item host, BTBarThreadMultiImageHost used");
        }

    }

    @Override
    public boolean isRightView(View convertView)
    {
       return true;
    }

    @Override
    public int getItemViewType()
    {
        // Value 2, one of the three view types counted by VIEW_TYPE_COUNT in the base.
        return ITEM_VIEW_TYPE_CONTENT_MULTIPLE;
    }

}
