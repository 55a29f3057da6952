package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltenex.chat3.ViewCleaner;

/**
 * <p>An {@link android.widget.ListAdapter} for working with the {@link Section} model, generically.</p>
 * 
 * <p>An object is on-boarded with a UI via the {@link ListItem#onBindData(View)} method. To override the building of an
 * UI for an Item, implement the {@link ListItem#createUI(Context)} method.</p>
 *
 */
public abstract class SectionAdapter<T extends ListItem> extends BaseAdapter {

    protected abstract Section<T> _getSection();
    
    protected abstract Context _getContext();
    
    public SectionAdapter() {
        super();
    }
    
    /**
     * The inherited count of one view type is kept even though getItemViewType forwards the item's
     * own type.
     */
    @Override
    public int getViewTypeCount() {   	
        return super.getViewTypeCount();
    }
    
    @Override
    public int getItemViewType(int position) {
        ListItem item = _getSection().getItem(position);
        return item.getItemViewType();
    }
    
    @Override
    public int getCount() {
        return _getSection().getCount();
    }

    @Override
    public Object getItem(int position) {
        return _getSection().getItem(position);
    }

    /**
     * Every row reports id 0, so stable ids cannot be used with this adapter.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {  
        ListItem item = _getSection().getItem(position);

        // A recycled view is reused only when the item accepts it; otherwise it is released before
        // a new one is built.
        if (convertView == null) {
            convertView = item.createUI(_getContext());
        } else {
        	if (!item.isRightView(convertView)) {
	            _freeItemUIView(convertView);
	            convertView = item.createUI(_getContext());
            } else {
	            item.onReuse(convertView);
            }
        }
        
        // Data is bound on every call, whether the view is new or reused.
        item.onBindData(convertView);
        
        return convertView;
    }
    
    protected void _freeItemUIView(View view) {
    	ViewCleaner.release(view);
    }

}
