/*
 * Indexed item source with view types and ids, from which SourceArrayAdapter reads its rows.
 */
package com.veltenex.ui.base;

public interface ItemSource<T> {

	  public int getViewTypeCount(); 
	    
	  public int getItemViewType(int index);
	    
	  public int getCount();

	  public long getItemId(int position) ;
	  public T getRawItem(int position);
}
