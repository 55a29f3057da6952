/*
 * Holds the fixed list of Facebook read permission names that ReadPermissions exposes as its
 * default set.
 */
package com.zalsabex.facebook;

import java.util.ArrayList;

final class DefaultPermissionList extends ArrayList<String>
{
	/**
	 * Adds the entries in a fixed order; the list stays modifiable, since it is a plain ArrayList.
	 */
	DefaultPermissionList()
	{
		add("user_photos");
		add("user_about_me");
		add("user_interests");
		add("user_relationships");
		add("user_relationship_details");
		add("user_education_history");
		add("user_status");
		add("user_birthday");
		add("user_work_history");
		add("user_location");
		add("user_friends");
	}
}
