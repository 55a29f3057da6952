/*
 * Holds one image path and its selection flag. The flag starts false and is written back by the
 * multiple-selection cell's setSelected.
 */
package com.veltenex.ui.gallery.album.model;

public class ImageItem
{
    private boolean selected;
    
    private String  path;
    
    public ImageItem(String path)
    {
        this.path = path;
        this.selected = false;
    }
    
    public final String getPath()
    {
        return path;
    }
    
    public final boolean isSelected()
    {
        return selected;
    }
    
    public final void setSelected(boolean selected)
    {
        this.selected = selected;
    }
    
}
