/*
 * Image cell for a buzz post: it keeps the media info it was bound to and, when tapped, fires the
 * display-post-image event with a DailyMediaEntry labelled by that info's file id. Loading and
 * drawing are left to the timeline image view it extends.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.DailyMediaEntry;

public class BBBuzzItemImageView extends BBBuzzTimeLineImageView implements View.OnClickListener {

    protected BBDailyMediaInfo mPhotoInfo;

    public BBBuzzItemImageView(Context context) {
        super(context);
        initView();
    }

    public BBBuzzItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BBBuzzItemImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The view is its own click listener; a later setOnClickListener call, as in the
        // multi-image grid, replaces it.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Until setPhotoInfo has run, taps do nothing.
        if (this.mPhotoInfo != null) {
            DailyMediaEntry entry = new DailyMediaEntry();
            entry.label = this.mPhotoInfo.getFileId();
            entry.mediaInfo = mPhotoInfo;
            BuzzEvents.getInstance().getDisplayPostImage().fire(entry);
        }
    }

    @Override
    public void setPhotoInfo(BBDailyMediaInfo info) {
        this.mPhotoInfo = info;
        super.setPhotoInfo(info);
    }
}
