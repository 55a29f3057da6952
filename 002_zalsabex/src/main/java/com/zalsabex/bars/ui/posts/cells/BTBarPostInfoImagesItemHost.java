/*
 * Builds the list cell for image posts. The host reports the image view type and creates a view
 * that adds a thumbnail grid to the base view's attachment area when it is created. On each bind
 * the view passes the post to the base view, then fills the grid from the post's image list or
 * hides the grid.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.ui.widgets.BTBarPostGridThumbView;

import java.util.List;

public class BTBarPostInfoImagesItemHost extends BTBarPostInfoBaseItemHost {

	public BTBarPostInfoImagesItemHost(BTBarPostInfo data) {
		super(data);
	}

	@Override
	public BTBarPostInfoBaseItemView createUI(Context context) {
		return new BTBarPostInfoImagesItemView(context);
	}

    @Override
    public int getItemViewType()
    {
        return POST_ITEM_VIEW_TYPE_IMAGE;
    }
    
	static class BTBarPostInfoImagesItemView extends BTBarPostInfoBaseItemView{
        private BTBarPostGridThumbView mGridThumbView;

		public BTBarPostInfoImagesItemView(Context context) {
			super(context);
		}
		
		 public BTBarPostInfoImagesItemView(Context context, AttributeSet attrs)
	        {
	            super(context, attrs);
	        }
		 
		 @Override
	        protected void initView(Context context)
	        {		 
			 super.initView(context);
	        	mGridThumbView = new BTBarPostGridThumbView(context);
	        	mGridThumbView.initView();
	        	mAttachments.addView(mGridThumbView);
	        }
		 
		    @Override
	        public void setData(BTBarPostInfo data)
	        {
		    	super.setData(data);
	            List<ImageDetail> imageInfos = data.getImageDetail();
	            // A null or empty image list hides the grid with GONE, so the cell takes no space
	            // for it.
	            if(imageInfos != null && imageInfos.size() > 0) {
	            	int barId = data.getBarId();
	            	long threadId = data.getThreadId();
	            	long postId = data.getPostId();
	            	// The grid gets the post's bar, thread and post ids as one ObjectId before the
	            	// images.
	            	ObjectId extraInfo = new ObjectId(barId, threadId, postId);
	            	mGridThumbView.setExtraIdInfo(extraInfo);
	            	// The grid's initView runs again before add on every bind, not only at
	            	// creation.
	            	mGridThumbView.initView();
	            	mGridThumbView.add(imageInfos);
	            	
	            	mGridThumbView.setVisibility(VISIBLE);
	            }else {
	            	mGridThumbView.setVisibility(GONE);
	            }
	        }
	}
}
