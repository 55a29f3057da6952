/*
 * Immutable pair of a user id and a role number.
 */
package com.zalsabex.bars.data;

public class UserIdRole
{
	public UserIdRole(int id, int user_role)
	{
		mUserId = id;
		mRole = user_role;
	}
	public final int mUserId;
	public final int mRole;
}
