/*
 * List adapter that forwards counts, view types and items to the section a subclass supplies. It
 * builds each row by letting the row's item create, reuse and bind its own view.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class DelegatingAdapter extends BaseAdapter {

	protected abstract SectionSource getSection();
    
    protected abstract Context getContext();
    
    public DelegatingAdapter() {
        super();
    }
    
    @Override
    public int getViewTypeCount() {
        return getSection().getViewTypeCount();
    }
    
    @Override
    public int getItemViewType(int position) {
        return getSection().getItemViewType(position);
    }
    
    @Override
    public int getCount() {
        return getSection().getCount();
    }

    @Override
    public Object getItem(int position) {
        return getSection().getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {  
        ListItem item = getSection().getItem(position);
        
        // A recycled view is kept only if the item accepts it; with BaseItem's default of false,
        // every row inflates a new view.
        if (convertView == null || !item.isRightView(convertView)) {
            convertView = item.createUI(getContext());
        } else {
            item.onReuse(convertView);
        }
        
        // Binding runs on new and reused views alike, so onBindData must set everything the row
        // shows.
        item.onBindData(convertView);
        return convertView;
    }
}
