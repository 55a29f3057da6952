/*
 * Maps item type tags to the cell classes that draw them, through one instance built when the
 * class loads; MultiSelectBuddyHost asks it for a cell for each list item.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.zalsabex.ui.view.buddy.mselection.cell.SelectableBuddyItem;
import com.zalsabex.ui.view.buddy.selection.item.BaseSelectCell;
import com.zalsabex.ui.view.buddy.selection.item.LetterHeaderCell;
import com.zalsabex.ui.view.contact.item.IndexItem;
import com.veltenex.ui.base.ClassRegistry;

public final class BuddyHostRegistry extends ClassRegistry<BaseSelectCell>{

	private static BuddyHostRegistry instance;
	 
	public static BuddyHostRegistry getInstance(){
		return instance;
	}
	
	static{
		instance = new BuddyHostRegistry();
	}
	
	private BuddyHostRegistry(){
		// MultiSelectBuddyHost casts cells made for this tag to SelectableBuddyItem.
		HOST_MAPPING.put("buddy_i", SelectableBuddyItem.class);
		HOST_MAPPING.put(IndexItem.typeName, LetterHeaderCell.class);
	}
	
}
