/*
 * Binds a thread list row that shows three thumbnail images beside the title, author, counts, time
 * and banner fields shared by thread rows. createUI takes the base class's view, finds each child
 * once and stores them in a Holder set as the view's tag. onBindData reads that tag back, so it
 * works only on a view built by createUI. The first three raw image filenames of the thread fill
 * the three thumbnails in order.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.util.Logger;

import java.util.List;

public class BTBarThreadMultiImageHost extends BTBarThreadsBaseItemHost{

	/**
	 * Passes a null country; the two-argument form then sets both show and isDisplayFromTop to
	 * true.
	 */
	public BTBarThreadMultiImageHost(BTBarThreadInfo data) {
		this(data, null);
	}
	public BTBarThreadMultiImageHost(BTBarThreadInfo data, String country) {
		this(data, country, true, true);
	}
	public BTBarThreadMultiImageHost(BTBarThreadInfo data, String country, boolean show, boolean isDisplayFromTop) {
		super(data, country, show, isDisplayFromTop);
	}

	@Override
	protected int _getViewResId() {
		return R.layout.bt_bar_thread_multiple_images;
	}

	@Override
	public View createUI(Context context){
		View view = super.createUI(context);
		Holder h = new Holder();
		h.mTitle = (TextView)view.findViewById(R.id.bars_thread_title);
		h.mAuthorText = (TextView)view.findViewById(R.id.bars_thread_author);
		h.mViewCount = (TextView)view.findViewById(R.id.bars_thread_view_count);
		h.mPostCount = (TextView)view.findViewById(R.id.bars_thread_comment_count);
		h.mBanner = (TextView)view.findViewById(R.id.thread_banner_text);
		h.mThumbOne = (BTBarThreadThumbView)view.findViewById(R.id.thread_overview_image1);
		h.mThumbTwo = (BTBarThreadThumbView)view.findViewById(R.id.thread_overview_image2);
		h.mThumbThree = (BTBarThreadThumbView)view.findViewById(R.id.thread_overview_image3);
		h.mTimeText = (TextView)view.findViewById(R.id.bar_thread_multi_date);
		h.mBackgroundView = view.findViewById(R.id.bar_thread_background_linearlayout);
		h.mStickyTagView = view.findViewById(R.id.content_sticky_tag);
		view.setTag(h);
		return view;
	}

	@Override
	public int getItemViewType() {
		// Type 2, distinct from the sticky host's 0 and the single-image host's 1.
		return 2;
	}

	public boolean isRightView(View v) {
		return true;
	}

	@Override
	public void onBindData(View v) {
		super.onBindData(v);
		Holder h = (Holder)v.getTag();
		setBannerType(h);
		List<AttachmentRawImage> images = m_data.getAttachmentRawImageList();
		// Three or more images fill the thumbnails from indexes 0 to 2 and ignore the rest. A null
		// list or fewer than three images sets no thumbnail and only writes a log line.
		if (images != null && images.size() >= 3){
			h.mThumbOne.setThumbImageWithImageId(images.get(0).filename);
			h.mThumbTwo.setThumbImageWithImageId(images.get(1).filename);
			h.mThumbThree.setThumbImageWithImageId(images.get(2).filename);
		}else {
			Logger.log("Wrong item host, BTBarThreadMultiImageHost used", new Object[0]);
		}

	}

	public static class Holder extends BTBarThreadsBaseItemHost.ThreadBaseHolder{
		BTBarThreadThumbView mThumbOne;
		BTBarThreadThumbView mThumbTwo;
		BTBarThreadThumbView mThumbThree;
	}
}
