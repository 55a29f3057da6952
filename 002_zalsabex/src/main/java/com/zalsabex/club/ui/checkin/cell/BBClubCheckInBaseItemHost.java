/*
 * Common abstract BaseItem parent for the check-in cells below; it adds no members of its own.
 */
package com.zalsabex.club.ui.checkin.cell;

import com.veltenex.ui.base.BaseItem;

public abstract class BBClubCheckInBaseItemHost<T> extends BaseItem<T> {
}
