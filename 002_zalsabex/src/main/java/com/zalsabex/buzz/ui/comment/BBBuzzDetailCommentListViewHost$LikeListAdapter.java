/*
 * Feeds the detail host's like list with at most one row: the section's folded like row, which
 * setData always puts at index 0. Each request builds and binds a new view.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

import com.veltenex.ui.base.ItemHost;
import com.veltenex.ui.control.ListDataSource;

class BBBuzzDetailCommentListViewHost$LikeListAdapter implements ListDataSource
{
	
	final BBBuzzDetailCommentListViewHost host;
	
	BBBuzzDetailCommentListViewHost$LikeListAdapter(BBBuzzDetailCommentListViewHost detailcommentlistviewhost)
	{
		host = detailcommentlistviewhost;
		
	}
	
	@Override
	public int getCount()
	{
		return host.m_commentSection.getLikeCount() <= 0 ? 0 : 1;
	}
	
	public View getView(int index)
	{
		ItemHost data = host.m_commentSection.getItem(index);
		View v = data.createUI(host.m_viewLike.getContext());
		data.onBindData(v);
		return v;
	}
}
