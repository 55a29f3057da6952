/*
 * Stacks comment items vertically with one-pixel dividers, showing only the first five until the
 * list is expanded. setCommentList removes every child and rebuilds from the list it is given.
 * When the list is collapsed and longer than five, a "more" row showing the remaining count takes
 * the sixth place; when expanded, a collapse row is added at the end. Both rows share
 * toggleClicked, which flips isAll and rebuilds from the stored list. The click callbacks are
 * stored, pushed to existing items, and passed to each item built later.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.j.ResourceHelper;
import com.veltenex.o.DeviceCheck;

import java.util.List;

public class BTBuzzCommentList extends LinearLayout {
	private static final int BREIF_COMMENTS_COUNT = 5;
	
	/**
	 * The expanded state. It is not reset by setCommentList, so a new list keeps the previous
	 * mode.
	 */
	boolean isAll = false;
	List<BTBuzzCommentItem.CommentInfo> mCommentList;
	private BTBuzzCommentItem.CommentClickCallback callback;
	private BTBuzzCommentItem.CommentClickCallback longClickCallback;
	
	public BTBuzzCommentList(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * Flips the mode and rebuilds from mCommentList, which therefore must already be set.
	 */
	private OnClickListener toggleClicked = new OnClickListener(){

		@Override
		public void onClick(View v) {
			if (isAll) {
				isAll = false;
			} else isAll = true;
			
			setCommentList(mCommentList);
		}};
	
	public BTBuzzCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		
	}
	
	/**
	 * Example: 8 comments, collapsed. Items 0–4 are added with dividers between them, then at
	 * index 5 a divider and a "more" row for 3 comments (8 − 5), then the loop stops.
	 */
	public void setCommentList(List<BTBuzzCommentItem.CommentInfo> comments) {
		mCommentList = comments;
		removeAllViews();
		int index = 0;
		for (BTBuzzCommentItem.CommentInfo comment : comments) {
			// A divider comes before every entry except the first, including before the "more"
			// row.
			if (index > 0) {
				View divider = new View(getContext());
				divider.setBackgroundColor(ResourceHelper.getColor(R.color.map_address_style_color));
				
				addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
			}
			
			// The list is cut short only when collapsed and longer than five. Exactly five
			// comments are all shown, with no "more" row.
			if (index == BREIF_COMMENTS_COUNT 
					&& comments.size() > BREIF_COMMENTS_COUNT
					&& !isAll) 
			{
				View viewMore = LayoutInflater.from(getContext())
						.inflate(R.layout.bt_buzz_comment_item_more_view,  null);
				
				TextView title = (TextView)viewMore.findViewById(R.id.dl_item_comment_title);
				title.setText(
						ResourceHelper.getString(
								R.string.bt_buzz_num_comment_more,  
								(comments.size() - index)));
				this.addView(viewMore, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				viewMore.setOnClickListener(toggleClicked);
				break;
			}
			else {
				BTBuzzCommentItem commentItem = new BTBuzzCommentItem(getContext());
				commentItem.setCommentInfo(comment);
				commentItem.setClickCallBack(callback);
				commentItem.setLongClickCallback(longClickCallback);
				
                
				// In RTL, each item is added full width with right gravity so its text lines up on
				// the right.
				if (DeviceCheck.isRightToLeft()) {
				    commentItem.setGravity(Gravity.RIGHT);
				    this.addView(commentItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				} else {
				    this.addView(commentItem);
				}
				
				// index counts the items added so far, which is also the position of the next
				// entry.
				index++;
			}
		}		
		
		// Whenever expanded, the same layout is added with its title hidden and the collapse image
		// shown, with no divider before it.
		if (isAll) {
			View viewMore = LayoutInflater.from(getContext())
					.inflate(R.layout.bt_buzz_comment_item_more_view,  null);
			
			TextView title = (TextView)viewMore.findViewById(R.id.dl_item_comment_title);
			ImageView collapseImage = (ImageView)viewMore.findViewById(R.id.img_collapse);
			title.setVisibility(View.GONE);
			collapseImage.setVisibility(View.VISIBLE);
			this.addView(viewMore, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			viewMore.setOnClickListener(toggleClicked);
		}

	}
	
	/**
	 * Updates items already in the list; items created later get the callback from setCommentList.
	 */
	public void setClickCallback(BTBuzzCommentItem.CommentClickCallback cb) {
		this.callback = cb;
		for (int i = 0; i < this.getChildCount(); i++) {
			View child = this.getChildAt(i);
			if (child instanceof BTBuzzCommentItem) {
				((BTBuzzCommentItem) child).setClickCallBack(cb);
			}
		}
	}
	
	/**
	 * Same as setClickCallback, but for long clicks.
	 */
	public void setLongClickCallback(BTBuzzCommentItem.CommentClickCallback cb) {
		this.longClickCallback = cb;
		for (int i = 0; i < this.getChildCount(); i++) {
			View child = this.getChildAt(i);
			if (child instanceof BTBuzzCommentItem) {
				((BTBuzzCommentItem) child).setLongClickCallback(cb);
			}
		}
	}
}
