/*
 * Lists how the viewer relates to a shown profile; lists of these values in VisibleStates decide
 * which profile cells appear.
 */
package com.zalsabex.ui.view.profile.refactored;

public enum UserRelation
{
	ME, BUDDY_USER, BUDDY_PENDING_REQUEST_SENT, BUDDY_PENDING_REQUEST_RECEIVED, NON_BUDDY_USER,
	NON_BUDDY_SHAKE, NON_BUDDY_FLIP, BLACKLISTED, PUBLIC_ACCOUNT_FOLLOWED, PUBLIC_ACCOUNT_NOT_FOLLOWED, BANNED;
}
