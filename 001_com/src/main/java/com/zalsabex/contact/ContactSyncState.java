/*
 * Phases that ContactManager and the sending queue set during contact sync.
 */
package com.zalsabex.contact;

public enum ContactSyncState {
	importing, updating, silence
}
