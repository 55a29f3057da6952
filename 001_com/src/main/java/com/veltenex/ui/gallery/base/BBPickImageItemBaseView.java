/*
 * Generic cell that pairs an image view type V with an info type D; imageInfoClass lets rows check
 * an item's class before binding it.
 */
package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.widget.RelativeLayout;

import com.veltenex.image.BBLocalImageView2;

public abstract class BBPickImageItemBaseView<V extends BBLocalImageView2, D> extends RelativeLayout
{

    public D imageInfo;
    protected V imageView;
    private final Class<? extends D> imageInfoClass;

    public BBPickImageItemBaseView(Context context, Class<? extends D> imageInfoClass)
    {
        super(context);
        this.imageInfoClass = imageInfoClass;
    }

    public abstract void setImageInfo(D imageInfo);

    /**
     * Empty, so framework selection changes leave the cell unchanged unless a subclass overrides
     * this method.
     */
    @Override
    public void setSelected(boolean selected)
    {
    }

    public void cancelLoading()
    {
        // The subclass must have created imageView before this is called.
        imageView.cancelLoading();
    }

    public Class getImageInfoClass()
    {
        return imageInfoClass;
    }
}
