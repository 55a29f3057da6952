package com.zalsabex.ui.view.contact.item;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * A buddy contact item.
 */
public class BuddyItem extends ContactItem {
	/**
	 * Subclasses may keep their own copy, but this field is the one getBuddyInfo returns here.
	 */
	private BBBuddyIdInfo buddyInfo;
	
	/**
	 * Creates a new buddy item.
	 * @param buddyInfo contact info
	 */
	public BuddyItem(BBBuddyIdInfo buddyInfo)
	{
		super();
		this.buddyInfo = buddyInfo;
	}
	
	/**
	 * Gets the buddy info.
	 * @return buddy info
	 */
	public BBBuddyIdInfo getBuddyInfo()
	{
		return buddyInfo;
	}
	
	@Override
	public String getType() {
		// ContactActionListener matches this exact string to treat the item as a buddy.
		return "buddy_i";
	}
	
	@Override
	public String toString()
	{
		return buddyInfo.toString();
	}
}
