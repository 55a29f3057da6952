/*
 * Lays out menu items in one horizontal row of equally weighted cells. Items are collected with
 * addItem, and populate turns each one into a view through a GridMenuItemView.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BBGridMenu extends LinearLayout {
	@SuppressWarnings("unused")
    protected Context context;
	private List<GridMenuItem> items = new ArrayList<GridMenuItem>();
	private boolean empty;
    
	public BBGridMenu(Context context) {
		super(context);
		this.context = context;
		empty = true;
        inflater = LayoutInflater.from(context);
	}
	
	/**
	 * With a weight sum of n and each cell weighted 1, every cell takes 1/n of the row, so fewer
	 * than n items leave empty space.
	 */
	public void setRowCellCount(int value) {
	    setWeightSum(value);
	}
	
	OnClickListener clickProxy;
	public void setClickProxy(OnClickListener proxy) {
	    clickProxy = proxy;
	}
    
	public final void addItem(GridMenuItem option) {
		items.add(option);
		empty = false;
	}
    
    LayoutInflater inflater;
	public final void populate() {
		// Does nothing until at least one item has been added.
		if(empty==true)
			return;
        
		for(GridMenuItem s : items) {
		    GridMenuItemView itemView = new GridMenuItemView(this);
		    itemView.bind(s);
		    LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		    lp.weight = 1;
		    lp.gravity = Gravity.CENTER_VERTICAL;
		    this.addView(itemView.getView(), lp);
		}
	}
}
