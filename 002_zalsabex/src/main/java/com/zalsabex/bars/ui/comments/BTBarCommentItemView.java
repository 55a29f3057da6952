/*
 * Shows one comment as a white, full-width row. initView inflates the comment layout into this
 * LinearLayout and keeps its comment text and date views. setData then fills them from a
 * BTBarCommentInfo. The comment text view gets the bar, author and reply ids with the content, and
 * separately the bar, thread, post and comment ids for its own click handling.
 */
package com.zalsabex.bars.ui.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarCommentTextView;
import com.veltenex.util.ResourceHelper;

public class BTBarCommentItemView extends LinearLayout{
	BTBarCommentTextView mCommentTextView;
	private TextView mDateText;
	
	public BTBarCommentItemView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		this.setBackgroundColor(ResourceHelper.getColor(R.color.white));
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with attachToRoot false and added by hand, after its params are set to match
		// the parent's width and wrap its height.
		View view = inflater.inflate(R.layout.bt_bar_comment_item, this, false);
		view.setLayoutParams(params);
		
		mCommentTextView = (BTBarCommentTextView)view.findViewById(R.id.bars_comment_text);
		mDateText = (TextView)view.findViewById(R.id.bars_comment_date);
		addView(view);
	}
	
	/**
	 * The object must be non-null, because its getters are called directly; each call replaces
	 * both row listeners.
	 */
	public void setData(BTBarCommentInfo object){
		String text = object.getContent();
		int userId = object.getUserId();
		int replyUserId = object.getReplyUserId();
		mCommentTextView.setData(object.getBarId(), userId, replyUserId, text);
		mCommentTextView.setOnClick(object.getBarId(), object.getThreadId(), object.getPostId(), object.getCommentId());
		mDateText.setText(object.getTimeString());
		setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				// Returning true marks the long press as handled.
				return true;
			}
		});
	}
}
