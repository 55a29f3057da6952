/*
 * Base for a horizontal row with two hooks: initChildren builds the cells, and bindChildren resets
 * them when GalleryRowAdapter reuses the view.
 */
package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BBGalleryBaseItemRowView extends LinearLayout
{
    
    public BBGalleryBaseItemRowView(Context context)
    {
        super(context);
    }
    
    protected abstract void initChildren(Context context);
    
    protected abstract void bindChildren();
}
