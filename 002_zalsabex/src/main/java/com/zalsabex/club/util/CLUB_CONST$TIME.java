/*
 * Time spans in milliseconds. ONE_DAY is 86,400,000, which still fits in an int.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$TIME {

	public static final int ONE_DAY = 60 * 60 * 24 * 1000;
	public static final int SEC10 = 10 * 1000;
	public static final int SEC8 = 8 * 1000;
	public static final int SEC60 = 60 * 1000;
}
