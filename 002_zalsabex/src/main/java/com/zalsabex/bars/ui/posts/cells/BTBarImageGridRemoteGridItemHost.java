/*
 * Wraps one remote image, given by id, size and a meta string, as an element-grid item that builds
 * its own cell view. Each getView call creates a new cell holding a centre-cropped thumbnail, and
 * the host keeps only the latest cell. enterDeleteMode and leaveDeleteMode therefore act on that
 * one cell, and do nothing before getView has run. The delete listener is read when delete mode
 * starts, not when it is set.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarPostImageThumbView;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.elementgrid.ElementGridItem;
import com.veltenex.chat3.DisplayUtil;

public class BTBarImageGridRemoteGridItemHost implements ElementGridItem {
    
    /**
     * These fields are package-private so the inner views can read them while building and drawing
     * the thumbnail; mMetaInfo decides whether the gif label is drawn.
     */
    String mImageId;
    /**
     * Holds the last view returned by getView; the host can no longer reach any view it built
     * earlier.
     */
    private BTBarImageGridRemoteItemView mItemView;
    private int mWidth;
    private int mHeight;
    String mMetaInfo;
    View.OnClickListener deleteMemberCallback;
    
    public BTBarImageGridRemoteGridItemHost(String imageId, int width, int height, String meta)
    {
        mImageId = imageId;
        mWidth = width;
        mHeight = height;
        mMetaInfo = meta;
    }
    
    public int getWidth() {
        return mWidth;
    }
    public int getHeight() {
        return mHeight;
    }
    
    public String getImageId() {
        return mImageId;
    }
    
    public String getMetaInfo() {
        return mMetaInfo;
    }
    
    public View getView(Context context) {
        mItemView = new BTBarImageGridRemoteItemView(context);
        return mItemView;
    }
    
    public void enterDeleteMode()
    {
        if (mItemView != null)
        {
            mItemView.enterDeleteMode();
        }
    }
    
    public void leaveDeleteMode()
    {
        if (mItemView != null)
        {
            mItemView.leaveDeleteMode();
        }
    }
    
    /**
     * Only buttons built by later enterDeleteMode calls pick up this listener; a button already on
     * screen keeps the one it was given.
     */
    public void setDeleteMemberCallback(View.OnClickListener cb)
    {
        deleteMemberCallback = cb;
    }
    
    class BTBarImageGridRemoteItemView extends RelativeLayout
    {

        private ImageButton mDeleteButton;
        
        BTBarImageGridRemoteItemView(Context context)
        {
            super(context);
            this.__init(context);
        }

        private void __init(Context context)
        {
            GridImageView imageView = new GridImageView(context);
            imageView.setThumbImageWithImageId(mImageId);
            this.addView(imageView);
        }
        
        /**
         * Builds a new transparent button on each call and centres it in the cell; because it is
         * added after the thumbnail, it is drawn on top of the image.
         */
        public void enterDeleteMode()
        {
            mDeleteButton = new ImageButton(this.getContext());
            mDeleteButton.setBackgroundColor(Color.TRANSPARENT);
            mDeleteButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_delete_btn_small));
            if (deleteMemberCallback != null)
                mDeleteButton.setOnClickListener(deleteMemberCallback);
            RelativeLayout.LayoutParams deleteBtnLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            deleteBtnLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.addView(mDeleteButton, deleteBtnLayout);
        }
        
        /**
         * Clearing the field means a second call finds it null and does nothing.
         */
        public void leaveDeleteMode()
        {
            if (mDeleteButton != null)
            {
                this.removeView(mDeleteButton);
                mDeleteButton = null;
            }
        }
    }

    class GridImageView
    extends BTBarPostImageThumbView
    {
        private Bitmap tagBitmap;

        public GridImageView(Context context)
        {
            super(context);
            setScaleType(ImageView.ScaleType.CENTER_CROP);
            DisplayUtil.getInstance();
            // Width equals height, so the thumbnail is a square capped at 60dp in both directions
            // and centred in the cell.
            int h = DisplayUtil.dpToPx(60);
            int w = h;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,h);
            this.setMaxHeight(h);
            this.setMaxWidth(w);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            setLayoutParams(params);
            // The label bitmap is loaded once here; onDraw reloads it only if the field has become
            // null.
            tagBitmap = ((BitmapDrawable)ResourceHelper.getDrawable(R.drawable.gif_label)).getBitmap();
        }
        
        @Override
        protected void onDraw(Canvas canvas) {
            try
            {
                super.onDraw(canvas);
                
                // overlay the gif label in the bottom-right corner
                if("gif".equals(mMetaInfo))
                {
                    if(tagBitmap == null)
                    {
                        tagBitmap = ((BitmapDrawable)ResourceHelper.getDrawable(R.drawable.gif_label)).getBitmap();
                    }
                    // Example: in a view 180px wide with a label 40px wide, the label's left edge
                    // is 180 - 40 - 4 = 136, leaving a 4px right margin; the top edge is found the
                    // same way from the heights.
                    canvas.drawBitmap(tagBitmap, this.getWidth() - tagBitmap.getWidth() - 4, this.getHeight() - tagBitmap.getHeight() - 4, null);
                }
            }
            catch (Exception e1) {
                Logger.log("cannot draw recycled image in buzz img - illegal argument", new Object[0]);
            }
        }
        
    }
    
}
