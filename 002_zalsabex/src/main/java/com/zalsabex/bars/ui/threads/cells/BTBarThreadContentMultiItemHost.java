/*
 * Binds a thread row that shows three thumbnail images in place of an author line. createUI builds
 * the view through the superclass and caches its title, counts, banner, date and the three
 * thumbnail views in a Holder that is set as the view's tag. onBindData casts that tag back, sets
 * the banner, and fills the thumbnails from the first three raw attachment images. A thread with
 * fewer than three images leaves the thumbnails untouched and writes a log entry.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.util.ErrorLogger;

import java.util.List;

public class BTBarThreadContentMultiItemHost extends BTBarThreadsBaseItemHost {

    public static class Holder extends BTBarThreadsBaseItemHost.Holder {
        TextView mBannerView;
        BTBarThreadThumbView mThumbOne;
        BTBarThreadThumbView mThumbTwo;
        BTBarThreadThumbView mThumbThree;
    }

    public BTBarThreadContentMultiItemHost(BTBarThreadInfo data) {
        // Delegates with a null highlight word so that both constructors share one initialisation
        // path.
        this(data, null);
    }

    public BTBarThreadContentMultiItemHost(BTBarThreadInfo data, String highlightWord) {
        m_data = data;
        this.highlightWord = highlightWord;
    }

    @Override
    public View createUI(Context context) {
        View convertView = super.createUI(context);

        Holder holder = new Holder();

        holder.mTitle = (TextView) convertView.findViewById(R.id.bars_thread_title);
        holder.mViewCount = (TextView) convertView.findViewById(R.id.bars_thread_view_count);
        holder.mPostCount = (TextView) convertView.findViewById(R.id.bars_thread_comment_count);
        holder.mBannerView = (TextView) convertView.findViewById(R.id.thread_banner_text);
        holder.mThumbOne = (BTBarThreadThumbView) convertView.findViewById(R.id.thread_overview_image1);
        holder.mThumbTwo = (BTBarThreadThumbView) convertView.findViewById(R.id.thread_overview_image2);
        holder.mThumbThree = (BTBarThreadThumbView) convertView.findViewById(R.id.thread_overview_image3);
        // The date uses a different view id from the single-image row, but it is still stored in
        // the shared mTimeText field.
        holder.mTimeText = (TextView) convertView.findViewById(R.id.bar_thread_multi_date);

        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_CONTENT_MULTIPLE;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_thread_content_multiple_item;
    }

    /**
     * Accepts any view as a match, with no check of its holder type.
     */
    public boolean isRightView(View view) {
        return true;
    }

    @Override
    public void onBindData(View view) {
        super.onBindData(view);
        // The cast assumes the view came from this class's createUI.
        Holder holder = (Holder)view.getTag();
        setBannerType(holder.mBannerView);

        List<AttachmentRawImage> images = m_data.getAttachmentRawImageList();

        // Images past the third are ignored. With fewer than three, or a null list, the thumbnails
        // keep what a recycled view last showed.
        if (images != null && images.size() >= 3) {
            holder.mThumbOne.setThumbImageWithImageId(images.get(0).filename);
            holder.mThumbTwo.setThumbImageWithImageId(images.get(1).filename);
            holder.mThumbThree.setThumbImageWithImageId(images.get(2).filename);
        } else {
            ErrorLogger.log("Wrong item host, BTBarThreadContentMultiItemHost used", new Object[0]);
        }
    }
}
