/*
 * Binds a thread list row with one thumbnail, a content preview and a divider, on top of the
 * shared thread row fields. createUI finds the child views once and stores them in a Holder tag
 * that onBindData reads back. onBindData picks the thumbnail source from the thread's attachment
 * data, sets the content text, then sizes the divider according to mDividerType.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.chat3.DisplayUtil;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTBarThreadSingleImageHost extends BTBarThreadsBaseItemHost{
	public static final int DIVIDER_TYPE_HALF = 0;
	public static final int DIVIDER_TYPE_FULL = 1;
	/**
	 * Read only in onBindData, so a change made through setDividerType shows on the next bind. Any
	 * value other than DIVIDER_TYPE_FULL is laid out as the half divider.
	 */
	protected int mDividerType = DIVIDER_TYPE_HALF;
	public BTBarThreadSingleImageHost(BTBarThreadInfo data, String country, boolean show, boolean isDisplayFromTop) {
		super(data, country, show, isDisplayFromTop);
	}
	static public final class Holder extends BTBarThreadsBaseItemHost.ThreadBaseHolder{
		BTBarThreadThumbView mBarThreadThumbView;
		BTextView mContent;
		View mDivider;
	}
	@Override
	public int getItemViewType(){
		return 1;
	}
	@Override
	public View createUI(Context context) {
		View view = super.createUI(context);

		Holder h = new Holder();
		h.mTitle = (TextView)view.findViewById(R.id.bars_thread_title);
		h.mAuthorText = (TextView)view.findViewById(R.id.bars_thread_author);
		h.mTimeText = (TextView)view.findViewById(R.id.bars_thread_active_time);
		h.mViewCount = (TextView)view.findViewById(R.id.bars_thread_view_count);
		h.mPostCount = (TextView)view.findViewById(R.id.bars_thread_comment_count);
		h.mBarThreadThumbView = (BTBarThreadThumbView)view.findViewById(R.id.thread_overview_image);
		h.mBanner = (TextView)view.findViewById(R.id.thread_banner_text);
		h.mDivider = (View)view.findViewById(R.id.bar_thread_divider);
		h.mBackgroundView = (View)view.findViewById(R.id.bar_thread_background_linearlayout);
		h.mStickyTagView = (View)view.findViewById(R.id.content_sticky_tag);
		h.mContent = (BTextView)view.findViewById(R.id.bar_thread_content);
		view.setTag(h);

		return view;
	}
	@Override
	protected int _getViewResId() {
		return R.layout.bt_bar_thread_single_image;
	}
	@Override
	public void onBindData(View v) {
		super.onBindData(v);
		Holder holder = (Holder) v.getTag();
		setBannerType(holder);
		// A non-null raw URL takes precedence over the raw image list. With an empty thumb URL the
		// thumbnail shows the bar cover id as a full image; otherwise the cover id is set first
		// and then the thumb URL is loaded.
		if (((BTBarThreadInfo)m_data).getAttachmentRawUrl() != null) {
			String thumbUrl = ((BTBarThreadInfo)m_data).getAttachmentThumbUrl();
			if (TextUtils.isEmpty(thumbUrl)){
				holder.mBarThreadThumbView.setFullImageWithImageId(((BTBarThreadInfo)m_data).getBarCoverId());
			}else{
				holder.mBarThreadThumbView.setBarCoverId(((BTBarThreadInfo)m_data).getBarCoverId());
				holder.mBarThreadThumbView.setImageUrl(thumbUrl);
			}
		}else {
			// Without a raw URL the first listed image is used. A null or empty list passes an
			// empty string as the id.
			List<AttachmentRawImage> images = ((BTBarThreadInfo)m_data).getAttachmentRawImageList();
			if (images != null && images.size() > 0){
				holder.mBarThreadThumbView.setThumbImageWithImageId(images.get(0).filename);
			}else{
				holder.mBarThreadThumbView.setThumbImageWithImageId("");
			}
		}
		holder.mContent.setText(((BTBarThreadInfo) m_data).getContent());
		switch (mDividerType) {
		case DIVIDER_TYPE_FULL:
			// The full divider is one pixel high, spans the full width and has no margin.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			holder.mDivider.setLayoutParams(params);
			break;
		case DIVIDER_TYPE_HALF:
		default:
			// half divider is indented past the thumbnail
			int dp122 = DisplayUtil.getInstance().dpToPx(122);
			params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			params.setMargins(dp122, 0, 0, 0);
			holder.mDivider.setLayoutParams(params);
		}
	}
	public boolean isRightView(View v) {
		return true;
	}
	public void setDividerType(int type) {
		mDividerType = type;
	}
}
