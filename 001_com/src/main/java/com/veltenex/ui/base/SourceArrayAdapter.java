/*
 * ArrayAdapter whose rows come from an ItemSource that the subclass supplies, not from the array
 * it extends. Each row item builds, reuses and binds its own view.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public abstract class SourceArrayAdapter<T extends ListItem> extends
		ArrayAdapter {
	protected abstract ItemSource<T> getSource();
	
	private Context context;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public SourceArrayAdapter(Context context) {
		// Resource id 0 is passed because getView never uses the superclass's resource-based row
		// building.
		super(context, 0);
		this.context = context;
	}

	@Override
	public int getViewTypeCount() {   	
		return getSource().getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return getSource().getItemViewType(position);
	}

	@Override
	public int getCount() {
	    return getSource().getCount();
	}

	private T getItemAt(int position) {
		// A position at or past the count returns null without reaching the source; negative
		// positions are passed on to it.
		if (position >= getCount()) {
			return null;
		}
		return getSource().getRawItem(position);
	}

	@Override
	public long getItemId(int position) {
		return getSource().getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    T item = getItemAt(position);
		if (item == null) {
			return null;
		} 
		
        if (convertView == null || !item.isRightView(convertView)) {
            convertView = item.createUI(context);
        } else {
            item.onReuse(convertView);
        }
        
        item.onBindData(convertView);
        return convertView;
	}
}
