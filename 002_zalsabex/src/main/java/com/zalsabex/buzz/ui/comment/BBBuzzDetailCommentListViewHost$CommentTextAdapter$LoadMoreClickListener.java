/*
 * Reacts to a tap on the detail list's load-more row by toggling the shared section's cap and then
 * rebuilding the text rows on the detail host.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

class BBBuzzDetailCommentListViewHost$CommentTextAdapter$LoadMoreClickListener implements android.view.View.OnClickListener
{
	
	final BBBuzzDetailCommentListViewHost$CommentTextAdapter adapter;
	
	BBBuzzDetailCommentListViewHost$CommentTextAdapter$LoadMoreClickListener(BBBuzzDetailCommentListViewHost$CommentTextAdapter commentTextAdapter)
	{
		adapter = commentTextAdapter;
		
	}
	
	@Override
	public void onClick(View view)
	{
		adapter.host.m_commentSection.toggle();
		adapter.host.updateComment();
	}
}
