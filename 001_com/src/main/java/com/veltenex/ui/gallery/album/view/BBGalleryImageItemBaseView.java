/*
 * Base cell for one image in a row. It builds a full-size, centre-cropped image view whose clicks
 * go to onItemClick. setImageInfo loads the item's path, flags GIFs and applies the stored
 * selection. Subclasses supply click handling and the selection display.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltenex.ui.gallery.BBGalleryImageView;
import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;

public abstract class BBGalleryImageItemBaseView extends BBPickImageItemBaseView<BBGalleryImageView, ImageItem>
{
    
    public BBGalleryImageItemBaseView(Context context)
    {
        super(context, ImageItem.class);
        
        // Runs inside the constructor, so a subclass override of initViews runs before that
        // subclass's field initializers; fields it assigns must have no initializer.
        initViews(context);
    }
    
    protected void initViews(Context context)
    {
        //init image view
        this.imageView = new BBGalleryImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        //init onClick listener
        imageView.setOnClickListener(new ItemClickListener(this));
        
        addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }
    
    @Override
    public void setImageInfo(ImageItem imageInfo)
    {
        this.imageInfo = imageInfo;
        this.imageView.setImage(this.imageInfo.getPath());
        
        // The extension check ignores case, so "a.GIF" counts as a GIF.
        if (this.imageInfo.getPath().toLowerCase().endsWith(".gif"))
        {
            this.imageView.setGif(true);
        }
        else
        {
            this.imageView.setGif(false);
        }
        
        // Pushes the item's saved selection into the view. This is a no-op here and is overridden
        // by the multiple-selection cell.
        this.setSelected(this.imageInfo.isSelected());
    }
    
    @Override
    public void setSelected(boolean selected)
    {
    }
    
    protected void onItemClick()
    {
        
    }
    
    @Override
    public final void cancelLoading()
    {
        imageView.cancelLoading();
    }

}
