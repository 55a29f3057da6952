/*
 * Grid of like avatars laid out as table rows of perRow cells, with perRow sized from the screen
 * width. setLikes stores the list and calls refreshLayout. A list that fits in two rows is shown
 * in full. A longer list starts collapsed as two rows, the second ending in a "more" text that
 * spans two cells, and tapping that text expands to every row plus a collapse row. Avatar views
 * and rows are kept in avatarViews and rowViews and reused across calls, and surplus avatars are
 * hidden.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzColorResources;
import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.DrawableResources;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzLikeList extends TableLayout implements View.OnClickListener{


	
	  private List<IntPair> likes;
	  private boolean collapsible;	  
	  private TableRow collapseRow ;  
	  private TextView moreText;
	  /**
	   * This list only grows. Index i holds the avatar for likes index i, which belongs in row i /
	   * perRow.
	   */
	  private List<BBLikeImageView> avatarViews ;
	  private List<TableRow> rowViews;
	  private int rowCount;
	  boolean expanded;
	  
	  public static final String moreLabel = ResourceHelper.getString(BuzzStringIds.label_more);
	  /**
	   * Screen width minus eight sizeTen margins.
	   */
	  private static final int rowWidth = ResourceHelper.getScreenWidth() - DimensionConstants.sizeTen*5 - DimensionConstants.sizeTen*3;
	  private static final int avatarSize;
	  private static final int avatarSpacing;
	  private static final int cellSize;
	  private static final int perRow;
	  private static final int slotWidth;
	  private static final int extraSpace;
	  private final int defaultWidth;
	  private final int defaultHeight;
	  

	 
	
	  static{
		  DisplayUtil.getInstance();
		  avatarSize = DisplayUtil.dpToPx(36);
		  avatarSpacing = DimensionConstants.sizeOne;
		  cellSize = avatarSize+avatarSpacing*2;
		  // For example, rowWidth 300 and cellSize 38 give perRow 7, slotWidth 42 and extraSpace
		  // 4. That leftover space goes on each avatar's left margin so the cells fill the row.
		  perRow = (rowWidth / (cellSize));
		  slotWidth = rowWidth/perRow;
		  extraSpace = slotWidth - cellSize ;
	  }
	  
	  
	  
 	public BTBuzzLikeList(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultWidth = LayoutParams.WRAP_CONTENT;
	    defaultHeight = LayoutParams.FILL_PARENT;
		init();
	}

	public BTBuzzLikeList(Context context) {
		super(context);
		defaultWidth = LayoutParams.WRAP_CONTENT;
		defaultHeight = LayoutParams.FILL_PARENT;
		init();
	}

	
	private void init(){
		this.rowCount = 0;
		avatarViews = new ArrayList<BBLikeImageView>();
		rowViews = new ArrayList<TableRow>();
	}
	
	public void setLikes(List<IntPair> likes){
		if(likes==null||likes.size()==0){
			setVisibility(View.GONE);
			return;
		}
		setVisibility(View.VISIBLE);
		this.likes = likes;		
		// Collapsing is offered only when the likes need more than two full rows, and every new
		// list starts collapsed.
		collapsible = (this.likes.size()>perRow*2);
		expanded = false;		
		refreshLayout();
		
	}
	
	void refreshLayout(){
		
		if(collapsible){
			if(expanded){
				removeExpandButton();
				// This is a ceiling division: 17 likes with perRow 7 need (17 + 6) / 7 = 3 rows.
				this.rowCount = (likes.size()+perRow-1)/perRow; 
				populateLikes(likes);
				//if clicked add the collapse button at the last row
				this.addView(getCollapseButton());
				
			}
			else{
				// collapsed: show two rows and put the more button at the end of the second one
				this.rowCount = 2;
				
				// Taking perRow*2-2 likes leaves two free cells in the second row for the more
				// text, so perRow 7 shows 12 likes. collapsible guarantees the list is longer than
				// this.
				List<IntPair> displayList = likes.subList(0, perRow*2-2);
				populateLikes(displayList);
				TextView addExpand = getExpandButton(likes);
				TableRow currentRow = this.rowViews.get(1);
				
				// The more text is added only while it is detached, so repeated refreshes do not
				// add it twice.
				if(addExpand.getParent()==null){
					
					TableRow.LayoutParams extraTextParam = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					
					extraTextParam.setMargins(avatarSpacing+extraSpace,avatarSpacing, avatarSpacing+DimensionConstants.sizeFive, avatarSpacing);
					
						extraTextParam.span = 2;
					
						//there should be only one more button at rowViews.get(1)
					
						int extraViews = perRow-2;
						// Avatars left in the second row by an earlier expanded layout are trimmed
						// so that only perRow-2 remain before the more text. The removed views are
						// detached, so layoutRows can place them again later.
						if(currentRow.getChildCount()>extraViews){
							int remove = currentRow.getChildCount()-extraViews;
							for(int i=0;i<remove;++i){
								currentRow.removeViewAt(currentRow.getChildCount()-1);
							}
						}
						
						currentRow.addView(addExpand,extraTextParam);						
				}
				
				
				removeCollapseRow();
			}
		}
		else{
			// Short lists show neither button. Both are detached in case an earlier list on this
			// view was collapsible.
			removeExpandButton();
			this.rowCount = (likes.size()+perRow-1)/perRow;
			populateLikes(likes);
			removeCollapseRow();
		}
		
	}
	
	private void removeExpandButton(){
		if(this.moreText!=null){
			if(this.moreText.getParent()!=null){
				TableRow tableRow = (TableRow)(this.moreText.getParent());
				tableRow.removeView(this.moreText);
			}
		}
	}
	private TextView getExpandButton(List<IntPair> likes){
	
		// Created once and reused. Its click goes to this view's onClick, which expands the list.
		if(moreText==null){
			moreText = new TextView(getContext());
			moreText.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableResources.zalsabex_common_buzz_transparent_bg));
			moreText.setTextColor(ResourceHelper.getColor(BuzzColorResources.text_highlight));
			moreText.setGravity(Gravity.CENTER);
			// The collapse icon, rotated 180 degrees, serves as the expand arrow.
			Drawable icon =  DiskCache.getRotatedDrawable(DrawableResources.collapse_btn, 180);
			moreText.setCompoundDrawablesWithIntrinsicBounds(null,null,icon,null);
			moreText.setCompoundDrawablePadding(DimensionConstants.sizeThree);
			moreText.setOnClickListener(this);
		}
		// The label is set for every list, so the reused button counts the likes this list hides.
		moreText.setText((likes.size() -(perRow*2-2))+" "+moreLabel);
		return moreText;
	}
	
	private void removeCollapseRow(){
		if(this.collapseRow!=null){
			if(this.collapseRow.getParent()!=null){
				TableLayout tableRow = (TableLayout)(this.collapseRow.getParent());
				tableRow.removeView(this.collapseRow);	
			}			
		}
	}
	
	private View getCollapseButton(){		
		
		// Built once. It spans perRow cells to centre the collapse icon, and its click runs
		// LikeListRefreshListener.
		if(collapseRow==null){
		   collapseRow = new TableRow(getContext());
		   ImageView collapseButton = new ImageView(getContext());
		   collapseButton.setPadding(0,DimensionConstants.sizeFive,0,DimensionConstants.sizeThree);
		   collapseButton.setImageDrawable(ResourceHelper.getDrawable(DrawableResources.collapse_btn));
		   TableRow.LayoutParams collapseLayoutParam = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, avatarSize);
		   collapseLayoutParam.span = perRow;
		   collapseLayoutParam.gravity = Gravity.CENTER;
		   collapseRow.addView(collapseButton,collapseLayoutParam);
		   collapseRow.setClickable(true);
		   collapseRow.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableResources.zalsabex_common_buzz_transparent_bg));
		   collapseRow.setOnClickListener(new LikeListRefreshListener(this));
		}
		return collapseRow;
	}
	 
	 
	 /**
	  * Reuses avatars by index. Each of the first likes.size() views is rebound with
	  * setUserLikeLevel(second, first), so an IntPair holds the level first and the user id
	  * second. When there are enough views, the extras are hidden. Missing views are created and
	  * missing rows appended before layoutRows places them.
	  */
	 private void populateLikes(List<IntPair> likes){
		 
		 int avatarCreated = avatarViews.size();
		 int totalToShow = likes.size();
		 int index = 0;
		 IntPair itemDescription; 
		 BBLikeImageView imageView;
		 
		 
		 //if the size is enough
		 if(totalToShow<=avatarCreated){
			 
			 for(;index<totalToShow;++index){
				 itemDescription = likes.get(index);
				 imageView = avatarViews.get(index);
				 imageView.setUserLikeLevel(itemDescription.getSecond(), itemDescription.getFirst());					
				 imageView.setVisibility(View.VISIBLE);
			 }
			 
			 for(;index<avatarCreated;++index){
				 imageView = avatarViews.get(index);
				 imageView.setVisibility(View.GONE);
			 }
			 
			
		 }
		 else{
			 
			 for(;index<avatarCreated;++index){
				 itemDescription = likes.get(index);
				 imageView = avatarViews.get(index);
				 imageView.setUserLikeLevel(itemDescription.getSecond(), itemDescription.getFirst());					
				 imageView.setVisibility(View.VISIBLE);
				 
			 }
			 // The new views are not attached yet; layoutRows adds them to their rows.
			 for(;index<totalToShow;++index){
				 itemDescription = likes.get(index);
				 imageView  = new BBLikeImageView(getContext());
				 imageView.setUserLikeLevel(itemDescription.getSecond(), itemDescription.getFirst());		
				 avatarViews.add(imageView);
			 }
			
		 }
		 
		 //make sure there are enough rows
		 if(rowViews.size()<rowCount){
			 int sizeShort = rowCount - rowViews.size(); 
			 for(int i=0;i<sizeShort;++i){
				TableRow row = new TableRow(getContext());
				rowViews.add(row);
				
				TableLayout.LayoutParams rowParam = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				addView(row,rowParam);			
			 }
		 }
		
		 layoutRows(likes);
 }
	
	private void layoutRows(List<IntPair> likes){
		
		
		for(int i=0;i<rowCount;++i){
			TableRow row = rowViews.get(i);
			int begin = perRow*i;
			int end = begin + perRow;
			for(int j=begin;j<end&&j<likes.size();++j){
				 
				
				 View likeView = avatarViews.get(j);
				 // Only detached avatars are added, so a view stays in the row where it was first
				 // placed. Avatar j goes to row j / perRow, so j = 9 with perRow 7 lands in row 1.
				 if(likeView.getParent()==null){
					 TableRow.LayoutParams param = new TableRow.LayoutParams(avatarSize, avatarSize);
					 param.setMargins(avatarSpacing+extraSpace, avatarSpacing,avatarSpacing,avatarSpacing);
					 row.addView(likeView,param);
				 }
				
			}
		}
 }
	
	

	/**
	 * Handles a click on the more text by switching to expanded and rebuilding.
	 */
	@Override
	public void onClick(View view) {
		expanded = true;
		refreshLayout();
	}
	

    /**
     * Immutable pair of a like type and a user id.
     */
    public static class LikeInfo
    {
        private final int mType;
        private final int mUserId;

        public LikeInfo(int type, int userId)
        {
            mType = type;
            mUserId = userId;
        }

        public int getType()
        {
            return mType;
        }

        public int getUserId()
        {
            return mUserId;
        }
    }
}
