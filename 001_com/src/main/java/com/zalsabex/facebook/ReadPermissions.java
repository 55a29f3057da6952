/*
 * Exposes DefaultPermissionList as a shared static list.
 */
package com.zalsabex.facebook;

import java.util.List;

public final class ReadPermissions {
	public static final List<String> readPermissions = new DefaultPermissionList();
}
