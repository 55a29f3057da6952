package com.zalsabex.ui.view.contact.item;

/**
 * data model for contact view controller.
 */
public abstract class ContactItem {
	
	/**
	 * gets the type of the contact.
	 * @return contact type
	 */
	public abstract String getType();
}
