/*
 * Shared club limits and the drawables used for club levels and badges.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.R;

public interface CLUB_CONST {
    public static final int NORMAL_CLUB_MEMBER_LIMIT = 100;
    /**
     * The array has eleven entries, so a level from 1 to 10 indexes it directly, and index 0
     * reuses the level-1 image.
     */
    public static final int[] LevelResId = new int[]{R.drawable.club_lv_1, R.drawable.club_lv_1, R.drawable.club_lv_2, R.drawable.club_lv_3, R.drawable.club_lv_4, R.drawable.club_lv_5, R.drawable.club_lv_6, R.drawable.club_lv_7, R.drawable.club_lv_8, R.drawable.club_lv_9, R.drawable.club_lv_10};
    /**
     * Uses the same indexing as LevelResId: indexes 0 and 1 both give the level-1 badge.
     */
    public static final int[] LevelBadgeResId = new int[]{R.drawable.badge_lv_1, R.drawable.badge_lv_1, R.drawable.badge_lv_2, R.drawable.badge_lv_3, R.drawable.badge_lv_4, R.drawable.badge_lv_5, R.drawable.badge_lv_6, R.drawable.badge_lv_7, R.drawable.badge_lv_8, R.drawable.badge_lv_9, R.drawable.badge_lv_10};
    public static final int LevelBageStar = R.drawable.badge_lv_star;
    /**
     * Thirty days in seconds (2,592,000), unlike the millisecond values in CLUB_CONST$TIME.
     */
    public static final int CHECK_IN_CRITERION = 30 * 24 * 60 * 60;
}
