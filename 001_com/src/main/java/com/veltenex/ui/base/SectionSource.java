/*
 * Item source to which DelegatingAdapter forwards its counts, view types and rows.
 */
package com.veltenex.ui.base;

public interface SectionSource
{
    public int getViewTypeCount();
    
    public int getItemViewType(int index);
    
    public int getCount();
    
    public ListItem getItem(int position);
}
