/*
 * Common generic base for every row host in the check-in list, so the section and adapter can hold
 * them together.
 */
package com.zalsabex.club.ui.checkin.cell;

import com.veltenex.ui.base.BaseViewHost;

public abstract class BBClubCheckInBaseItemHost<T> extends BaseViewHost<T> {
}
