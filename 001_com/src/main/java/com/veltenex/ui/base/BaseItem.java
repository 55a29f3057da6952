/*
 * Base list row that holds one data object and inflates its layout from the resource id a subclass
 * supplies; its other hooks do nothing by default.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseItem<T> implements ListItem {
	
	public void setData(T data) {
		this.m_data = data;
	}
	
	public T getData() {
		return this.m_data;
	}
	
	public T m_data;
	
    public View createUI(Context context) {
    	// Inflating with a null parent means the root's XML layout params are not applied against
    	// any container.
    	return LayoutInflater.from(context).inflate(this._getViewResId(), null);
    }
	
    protected abstract int _getViewResId();
    
    @Override
    public void onReuse(View view) {
    	
    }
    
    @Override
    public boolean isRightView(View view) {
    	//by default a recycled view is never reused
        return false;
    }
    
    @Override
    public void onDestroy() {
    }
    
    @Override
    public int getItemViewType() {
    	// Every subclass reports view type 0 unless it overrides this.
    	return 0;
    }
    
    public void onRestore() {
    	
    }
}
