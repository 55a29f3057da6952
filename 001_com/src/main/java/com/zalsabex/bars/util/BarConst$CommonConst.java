/*
 * Shared numeric and string limits for bars, threads, posts and images. Constants built from
 * ResourceUtil screen sizes are computed once, when the interface is first initialized, and keep
 * that value for the life of the process.
 */
package com.zalsabex.bars.util;

import com.veltenex.h.DimenUtil;
import com.veltenex.h.ResourceUtil;

public interface BarConst$CommonConst
{
    /**
     * Equals the latest and oldest counts below added together, 2 + 1.
     */
    public static final int BRIEF_COMMENT_NUM = 3;
    public static final int BRIEF_LATEST_COMMENT_NUM = 2;
    public static final int BRIEF_OLDEST_COMMENT_NUM = 1;
    
    /**
     * Length limits come in maximum and minimum pairs; first posts allow twice a normal post's
     * 1500 maximum.
     */
    public static final int NORMAL_POST_MAX_LENGTH = 1500;
    public static final int NORMAL_POST_MIN_LENGTH = 2;
    public static final int FIRST_POST_MAX_LENGTH = 3000;
    public static final int FIRST_POST_MIN_LENGTH = 2;
    public static final int COMMENT_MAX_LENGTH = 500;
    public static final int COMMENT_MIN_LENGTH = 2;
    public static final int THREAD_TITLE_MAX_LENGTH = 100;
    public static final int THREAD_TITLE_MIN_LENGTH = 2;
    
    /**
     * On a 1080-pixel-wide screen both thumbnail bounds are 1080 / 3 = 360.
     */
    public static final int THREAD_THUMB_VIEW_MAX_WIDTH = ResourceUtil
            .getScreenWidth() / 3;
    public static final int THREAD_THUMB_VIEW_MAX_HEIGHT = ResourceUtil
            .getScreenWidth() / 3;
    
    public static final int THREAD_FULL_IMAGE_VIEW_WIDTH = ResourceUtil.getScreenWidth();
    /**
     * Integer math gives a 16:9 height, for example 1080 * 9 / 16 = 9720 / 16 = 607, with the
     * fraction dropped.
     */
    public static final int THREAD_FULL_IMAGE_VIEW_HEIGHT = ResourceUtil.getScreenWidth() * 9 / 16;
    public static final int HAPPY_IMAGE_SHOW_FULL_MAX_HEIGHT = DimenUtil.MAX_HEIGHT;
    public static final int MAX_NOTIFICATION_COUNT = 99;
    
    public static final int MAX_THUMB_SIZE = 15000;
    public static final int MAX_TRANSFER_SIZE = 5000000;
    
    public static final String THREAD_WEB_URL_PREFIX = "http://forum.example/go/";
    public static final int THREAD_FIRST_FLOOR_INDEX = 1;
    
    public static final String FORUM_FACEBOOK_SHARE_DEFAULT_IMAGE = "http://cdn.example/client/app/images/forum_thread_img_facebook_default.png";

    public static final int POST_FIRST_FLOOR_INDEX = 1;
    public static final int POST_FIRST_FLOOR_CURSOR = 0;
    public static final int POST_JUMP_DIFFERENCE = -3;
    public static final int POST_VIEW_SEEK_BAR_MAX = 1000;
    
    public static final int SCREEN_WIDTH = ResourceUtil.getScreenWidth();
    public static final int SCREEN_HEIGHT = ResourceUtil.getScreenHeight();
    /**
     * The cover minimums are fixed numbers, not scaled to the screen like the values above.
     */
    public static final int MIN_COVER_WIDTH = 720;
    public static final int MIN_COVER_HEIGHT = 184;
    
    public static final int CREATE_BAR_MIN_LENGTH = 2;
    public static final int CREATE_BAR_MAX_LENGTH = 20;
    
    public static final long BEE_HAPPY_DB_DEFAULT_COUNT = 20;

    public static final int HIVE_PAGE_THREAD_COUNT_DEFAULT = 10;
    
    public static final int CREATE_THREAD_MAX_IMAGE_COUNT = 6;
}
