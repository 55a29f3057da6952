/*
 * Gives pixel values for a fixed set of dp sizes, each converted once through the DisplayUtil
 * singleton when the interface is first initialized, so every later read shares those numbers.
 * Interface fields are implicitly public static final, and the SIZE_ names copy three of them.
 */
package com.veltenex.util;

import com.veltenex.chat3.DisplayUtil;

public interface DimensionConstants
{
    int sizeOne        = DisplayUtil.getInstance().dpToPx(1);
    int sizeTwo        = DisplayUtil.getInstance().dpToPx(2);
    int sizeThree      = DisplayUtil.getInstance().dpToPx(3);
    int sizeFour       = DisplayUtil.getInstance().dpToPx(4);
    int sizeFive       = DisplayUtil.getInstance().dpToPx(5);
    int sizeEight      = DisplayUtil.getInstance().dpToPx(8);
    int sizeTen        = DisplayUtil.getInstance().dpToPx(10);
    int sizeTwelve     = DisplayUtil.getInstance().dpToPx(12);
    int sizeThirteen   = DisplayUtil.getInstance().dpToPx(13);
    int sizeFifteen    = DisplayUtil.getInstance().dpToPx(15);
    int sizeSixteen    = DisplayUtil.getInstance().dpToPx(16);
    int sizeTwenty     = DisplayUtil.getInstance().dpToPx(20);
    int sizeTwentyFour = DisplayUtil.getInstance().dpToPx(24);
    int sizeForty      = DisplayUtil.getInstance().dpToPx(40);

    // The names the profile cells use.
    int SIZE_ONE  = sizeOne;
    int SIZE_FIVE = sizeFive;
    int SIZE_TEN  = sizeTen;
}
