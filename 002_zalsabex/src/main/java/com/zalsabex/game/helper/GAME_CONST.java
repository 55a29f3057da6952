/*
 * Groups app-wide constants in non-instantiable nested holders: refresh cool-downs and
 * notification keys.
 */
package com.zalsabex.game.helper;

public final class GAME_CONST {
    private GAME_CONST() {}

    /**
     * Cool-downs are in milliseconds: 4*60*60*1000 = 14,400,000.
     */
    public static final class REFRESH {
        /** 4 hour cool down */
        public static final int GAME_LIST = 4 * 60 * 60 * 1000;
        /** 4 hour cool down */
        public static final int GAME_INFO = 4 * 60 * 60 * 1000;
    }

    public static final class NOTIFICATION {
        public static final String DISPLAY_FULL_IMAGE = "DISPLAY_FULL_IMAGE";
    }
}
