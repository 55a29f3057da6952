package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.ui.base.BaseItem;

/**
 * Base list cell for contact rows. The click and menu hooks do nothing here, so subclasses
 * override only what they need.
 */
public abstract class ContactCell extends BaseItem<ContactItem>{
	
	@Override
	protected int _getViewResId() {
		// Zero means no layout resource; subclasses build their views in code instead.
		return 0;
	}
	
	/**
	 * Method that is called when the view corresponding to this cell is clicked.
	 * For example, when a contact is clicked, the contact info view is displayed.
	 */
	public void onClick(Context context) {}
    
    /**
     * Display the menu for this particular cell.
     * @param anchor
     * @param context
     */
	public void showMenu(View anchor, Context context){}
	
	/**
	 * Counterpart of showMenu; by default there is no menu to hide.
	 */
	public void hideMenu(View anchor){}
	
	/*
	 * Additional context menu items.
	 */
	public void showContextMenu(Context context, View anchor){
		
	}
}
