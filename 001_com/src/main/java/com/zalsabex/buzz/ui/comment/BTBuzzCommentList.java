/*
 * Vertical list of comment views separated by one-pixel dividers. setCommentList rebuilds every
 * child from the given list. While collapsed, a list longer than five shows the first five
 * comments and a "more" row counting the rest. While expanded, it shows all comments followed by a
 * row with the collapse image. Both rows use CommentToggleListener, which flips expanded and calls
 * setCommentList again with the stored list.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzColorResources;
import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BTBuzzCommentList extends LinearLayout{

	
	List<BuzzComment> commentItems;
	boolean expanded;
	private CommentActionListener clickCallback;
	private CommentActionListener longClickCallback;
	
	private android.view.View.OnClickListener toggleListener;
	
	public BTBuzzCommentList(Context context) {
		super(context);
		expanded = false;
		toggleListener = new CommentToggleListener(this);
	}
	
	public BTBuzzCommentList(Context context, AttributeSet attrs) {
		super(context,attrs);
		expanded = false;
		toggleListener = new CommentToggleListener(this);
	}
	
	
	public void setCommentList(List<BuzzComment> list){
		commentItems = list;
		// Each call starts from an empty layout, so earlier item views are dropped and new ones
		// are created.
		removeAllViews();
		
		
		int index = 0;
		for(BuzzComment item : list){
			// draw the divider
			if(index>0){
				View perviousSeperator = new View(this.getContext());
				perviousSeperator.setBackgroundColor(ResourceHelper.getColor(BuzzColorResources.map_address_style_color));
				addView(perviousSeperator,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1));
			}
			
			// With 8 comments while collapsed, items 0 to 4 are added, then at index 5 a row reads
			// 8 - 5 = 3 more, and the method returns before the collapse row. Lists of five or
			// fewer never reach this branch.
			if(index==5&&list.size()>5&&!expanded){
				//add the more comment title
				LayoutInflater inflater = LayoutInflater.from(getContext());
				
				View layout  = inflater.inflate(BuzzLayoutIds.bt_buzz_comment_item_more_view, null);
				TextView commentMoreText = (TextView)layout.findViewById(BuzzViewIds.dl_item_comment_title);
				commentMoreText.setText(ResourceHelper.getFormattedString(BuzzStringIds.bt_buzz_num_comment_more, list.size()-index));				
				addView(layout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				layout.setOnClickListener(toggleListener);
				return;
			}
			else{
				// The callbacks held by the list are passed to each new item, so callbacks set
				// before setCommentList reach every item.
				BTBuzzCommentItem commentItem = new BTBuzzCommentItem(getContext()); 
				commentItem.setCommentInfo(item);
				commentItem.setClickCallBack(clickCallback);
				commentItem.setLongClickCallback(longClickCallback);
				addView(commentItem);
			}
			
			index++;				
		}
		//we honor the collapse button
		if(expanded){
			LayoutInflater inflater = LayoutInflater.from(getContext());			
			View layout  = inflater.inflate(BuzzLayoutIds.bt_buzz_comment_item_more_view, null);
			TextView commentMoreText = (TextView)layout.findViewById(BuzzViewIds.dl_item_comment_title);
			ImageView expandMark = (ImageView)layout.findViewById(BuzzViewIds.img_collapse);
			commentMoreText.setVisibility(View.GONE);
			expandMark.setVisibility(View.VISIBLE);
			addView(layout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));			
			layout.setOnClickListener(toggleListener);
		}
		
		
	}
	/**
	 * The items already added are updated too, so it does not matter whether this runs before or
	 * after setCommentList.
	 */
	public void setClickCallback(CommentActionListener callback){
		clickCallback = callback;
		
		for(int i=0; i<getChildCount(); ++i) {
			View child = getChildAt(i);
			if(child instanceof BTBuzzCommentItem) {
				((BTBuzzCommentItem)child).setClickCallBack(callback);
			}
		}
	}
	
	public void setLongClickCallback(CommentActionListener callback){
		longClickCallback = callback;
		
		for(int i=0; i<getChildCount(); ++i) {
			View child = getChildAt(i);
			if(child instanceof BTBuzzCommentItem) {
				((BTBuzzCommentItem)child).setLongClickCallback(callback);
			}
		}
		
	}
	

}
