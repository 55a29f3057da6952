/*
 * Binds a post's comment area: a like list fed by CommentLikeAdapter and a text container whose
 * rows come from CommentTextAdapter, both reading one shared CommentDataSet. bindViews must run
 * before setComments or refresh, and unbind drops the view and data references afterwards. The
 * root view is held weakly and is hidden when there are no comments.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.Collection;

public final class CommentSectionView {
	BBNoScrollListView likeList;
	LinearLayout textContainer;
	private ListDataSource likeAdapter;
	private CommentTextAdapter textAdapter;
	CommentDataSet dataSet;
	private WeakReference<View> viewRef;
	public CommentSectionView(CommentDataSet dataSet) {
		likeAdapter = new CommentLikeAdapter(this);
		this.dataSet = dataSet;
		textAdapter = new CommentTextAdapter(this);
	}
	public final void bindViews(View view) {
		likeList = (BBNoScrollListView)view.findViewById(R.id.dl_item_comments_like);
		likeList.setAdapter(likeAdapter);
		textContainer = (LinearLayout)view.findViewById(R.id.dl_item_comments_text);
		this.viewRef = new WeakReference<View>(view);
	}
	/**
	 * Null or empty input only hides the root view, leaving the data set and the container's
	 * children as they were.
	 */
	public final void setComments(Collection<BBDailyCommentInfo> comments) {
		if( comments == null || comments.isEmpty() ) {
			View view = viewRef.get();
			if( view != null ) view.setVisibility(View.GONE);
			return;
		}
		dataSet.setComments(comments);
		likeList.populateViews();
		refresh();
		viewRef.get().setVisibility(View.VISIBLE);
	}

	public final void refresh() {
		textAdapter.notifyDataSetChanged();
		// The container keeps two children per row: a one-pixel split line at an even index and
		// the row view at the next odd index.
		int dataCount = textAdapter.getCount() * 2;
		if( dataCount == 0 ) {
			textContainer.setVisibility(View.GONE);
		}
		else {
			int viewCount =  textContainer.getChildCount();
			// Example: 3 rows need 6 children; with 8 present, indices 7 and then 6 are removed,
			// working from the end so lower indices stay in place.
			if( viewCount > dataCount ) {
				for( int i = viewCount - 1 ; i > dataCount - 1; i-- )
					textContainer.removeViewAt(i);
				viewCount = textContainer.getChildCount();
			}
			for( int i = 0 ; i < dataCount; i+= 2 ) {
				if( i < viewCount ) {
					// The existing row view is passed as convertView and detached first, so the
					// adapter's result, whether new or the same view, goes back at the same index.
					View view = textContainer.getChildAt(i+1);
					textContainer.removeViewAt(i+1);
					view = textAdapter.getView(i/2,view,null);
					textContainer.addView(view, i+1);
				}
				else {
					// not enough view to hold all the data, let's add some more
					View splitLine = new View(textContainer.getContext());
					splitLine.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_main_bg));
					// Full width; the height is one pixel.
					textContainer.addView(splitLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
					textContainer.addView(textAdapter.getView(i/2,null,null));
				}
			}
			// Child 0 is the first split line, which shows only when a like row sits above the
			// text rows.
			if(likeAdapter.getCount() > 0) {
				textContainer.getChildAt(0).setVisibility(View.VISIBLE);
			}
			else {
				textContainer.getChildAt(0).setVisibility(View.GONE);
			}
			textContainer.setVisibility(View.VISIBLE);
		}
	}
	public final void unbind() {
		likeList = null;
		textContainer = null;
		dataSet = null;
		viewRef = null;
	}
}
