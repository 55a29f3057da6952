/*
 * Lays out a post's photos as a grid of square thumbnails of fixed size, three per row, using
 * table rows inside this table layout. setPhotoInfo releases and removes the old thumbnails, then
 * builds new rows of BBBuzzItemImageView children. releaseImage walks the same structure, row by
 * row and child by child, handing each thumbnail to the image recycler. setOnImageClickListener
 * reaches only the thumbnails that exist when it is called, so it must come after setPhotoInfo.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.display.BBImageRecycler;
import com.veltenex.display.BBScreenUtil;
import com.veltenex.manager.BBMirrorManager;
import com.veltenex.platform.BBPlatformInfo;

import java.util.Collection;

public class BBBuzzItemMultiImageDisplayView extends TableLayout {

	private static final int COMMON_MARGIN;
	private static final int GRID_IMAGE_WIDTH_PIXEL;
	private static final int GRID_IMAGE_ITEMS_PER_ROW = 3;

	static {
		BBScreenUtil.getInstance();
		// Sizes are converted from dp once, when the class loads: a 2 dp gap and 75 dp square
		// thumbnails.
		COMMON_MARGIN = BBScreenUtil.dpToPx(2);
		BBScreenUtil.getInstance();
		GRID_IMAGE_WIDTH_PIXEL = BBScreenUtil.dpToPx(75);
	}
	
	public BBBuzzItemMultiImageDisplayView(Context context) {
		super(context);
		initView(context);
	}
	
	public BBBuzzItemMultiImageDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		setLayoutParams(params);
	}
	
	
	public void setPhotoInfo(Collection<BBBuzzMediaInfo> photoInfoList) {
		releaseImage();
		removeAllViews();
		
		if (photoInfoList != null && !photoInfoList.isEmpty()) {
			TableRow currentRow = null;
			
			// Every thumbnail in the grid shares this one params object, so each gets the same
			// size and the same right-margin gap.
			TableRow.LayoutParams imageLayoutParams = new TableRow.LayoutParams(GRID_IMAGE_WIDTH_PIXEL, GRID_IMAGE_WIDTH_PIXEL);
			imageLayoutParams.rightMargin = COMMON_MARGIN;
			
			int currentItem = 0;
			for (BBBuzzMediaInfo photo : photoInfoList)
			{
				// The post-increment starts a new row before items 0, 3, 6 and so on. With five
				// photos this gives two rows, one of three thumbnails and one of two.
				if ((currentItem++) % GRID_IMAGE_ITEMS_PER_ROW == 0) {
					TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
					rowParams.bottomMargin = COMMON_MARGIN;
					currentRow = new TableRow(getContext());
					addView(currentRow, rowParams);
				}

				if (currentRow != null)
				{
					BBBuzzItemImageView imageView = new BBBuzzItemImageView(getContext());
					imageView.setPhotoInfo(photo);
					imageView.setScaleType( ImageView.ScaleType.CENTER_CROP);
					
					if (BBMirrorManager.isMirrorEnabled() && BBPlatformInfo.supportsViewScale()) {
						imageView.setScaleX(-1);
					}
					
					currentRow.addView(imageView, imageLayoutParams);
				}
			}
		}
	}
	
	/**
	 * For each thumbnail now in the grid, this replaces the click handler that BBBuzzItemImageView
	 * set at construction, which opens the photo.
	 */
	public void setOnImageClickListener(OnClickListener listener) {
		int n = getChildCount();
		for(int i = 0; i < n; i ++){
			View currentChild = getChildAt(i);
			if(currentChild instanceof TableRow){
				int m = ((TableRow) currentChild).getChildCount();
				for(int j=0; j<m; j++){
					View grandChild = ((TableRow) currentChild).getChildAt(j);
					grandChild.setOnClickListener(listener);
				}
			}
		}
	}
	
	public void onDestroy() {
		releaseImage();
	}
	
	protected void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	}
	
	public void releaseImage()
	{
		int n = getChildCount();
		for (int i=0; i<n; i++)
		{
			// The cast expects every child to be a TableRow, which holds for the rows that
			// setPhotoInfo adds.
			TableRow row = (TableRow) getChildAt(i);
			if (row != null)
			{
				int m = row.getChildCount();
				for (int j=0; j<m; j++) {
					BBImageRecycler.release(row.getChildAt(j));
				}
			}
		}
		removeAllViews();
	}
}
