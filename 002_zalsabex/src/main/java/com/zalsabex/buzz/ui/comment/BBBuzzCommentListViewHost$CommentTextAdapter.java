/*
 * Supplies comment row views for the list host. The count is the section's rows minus the like
 * row, and the adapter builds or reuses one view for each position.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemLoadMoreHost;
import com.veltenex.ui.base.ItemHost;
import com.veltenex.ui.control.BTEmojiTextView;

class BBBuzzCommentListViewHost$CommentTextAdapter extends BaseAdapter
{

	final BBBuzzCommentListViewHost host;

	BBBuzzCommentListViewHost$CommentTextAdapter(BBBuzzCommentListViewHost host)
	{
		super();
		this.host = host;
	}

	@Override
	public int getCount()
	{
		return host.m_commentSection.getCommentCount();
	}

	@Override
	public BBBuzzCommentInfo getItem(int index)
	{
		return null;
	}

	@Override
	public long getItemId(int pos)
	{
		return getItem(pos).getCommentId();
	}

	@Override
	public View getView(int pos, View oldview, ViewGroup arg2)
	{
		// The like row, when present, sits at index 0 of the section.
		ItemHost data = host.m_commentSection.getItem(pos + (host.m_commentSection.getLikeCount() <= 0 ? 0 : 1));
		View v = null;
		// Reuse rule: an old emoji text view is kept only for a text comment, and any other old
		// view is kept only for a non-text row such as load-more. Otherwise a fresh view is made.
		if (oldview == null)
			v = data.createUI(host.m_viewText.getContext());
		else
		if (oldview instanceof BTEmojiTextView)
		{
			if (data instanceof BBBuzzCommentItemHost)
				v = oldview;
			else
				v = data.createUI(host.m_viewText.getContext());
		} else
		if (data instanceof BBBuzzCommentItemHost)
			v = data.createUI(host.m_viewText.getContext());
		else
			v = oldview;
		data.onBindData(v);
		// Each rebinding of the load-more row sets a new listener, replacing the previous one.
		if (data instanceof BBBuzzCommentItemLoadMoreHost)
			v.setOnClickListener(new BBBuzzCommentListViewHost$CommentTextAdapter$LoadMoreClickListener(this));
		return v;
	}

}
