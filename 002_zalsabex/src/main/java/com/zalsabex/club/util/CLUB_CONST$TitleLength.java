/*
 * Title length values by language: 5 for Chinese, 15 for Thai.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$TitleLength {
    public static final int CHINESE = 5;
    public static final int THAILAND = 15;
}
