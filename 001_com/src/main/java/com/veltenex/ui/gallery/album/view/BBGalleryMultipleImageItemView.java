/*
 * Image cell with a check mark in its top-right corner. Tapping the image fires the
 * show-full-image event, and tapping the mark fires a select-image event. setSelected swaps the
 * mark's drawable and writes the flag back into the bound ImageItem.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.DrawableIds;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBGalleryMultipleImageItemView extends BBGalleryImageItemBaseView
{
    
    /**
     * Side of the square check mark, three times sizeTen.
     */
    private static final int itemSize = DimensionConstants.sizeTen * 3;
    
    /**
     * Must stay without an initializer: initViews assigns it from inside the super constructor,
     * and an initializer would then reset it to null.
     */
    ImageView                checkView;
    
    public BBGalleryMultipleImageItemView(Context context)
    {
        super(context);
    }
    
    @Override
    protected final void initViews(Context context)
    {
        super.initViews(context);
        LayoutParams checkParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        checkParams.addRule(ALIGN_PARENT_TOP);
        checkParams.addRule(ALIGN_PARENT_RIGHT);
        
        // init check mark
        checkView = new ImageView(context);
        checkView.setScaleType(ImageView.ScaleType.CENTER);
        checkView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.photo_unselected));
        
        // Set Click listener
        checkView.setOnClickListener(new MultipleItemClickListener(this));
        addView(checkView, checkParams);
    }
    
    @Override
    public void setImageInfo(ImageItem imageInfo)
    {
        super.setImageInfo(imageInfo);
        
        // The tag is replaced on every bind, so it always matches the current item's path.
        this.setTag(imageInfo.getPath());
    }
    
    @Override
    protected final void onItemClick()
    {
        ChatEvents.getInstance().getShowFullImage().fire(this.imageInfo.getPath());
    }
    
    @Override
    public void setSelected(boolean selected)
    {
        if (selected)
            this.checkView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.photo_selected));
        else
            this.checkView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.photo_unselected));
            
        // Guards calls made before any item is bound; during setImageInfo this writes back the
        // same value it just read.
        if (this.imageInfo != null)
            this.imageInfo.setSelected(selected);
    }
    
}
