/*
 * Grid sizing from the screen width, computed once when the class loads. updateSizes refits
 * columns and rows so no cell exceeds eighteen times sizeTen.
 */
package com.veltenex.ui.gallery.base;

import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public final class GalleryLayout
{
    private static final int maxColumnSize;
    private static final int halfScreenSize;
    public static int columnSize;
    public static int columnCount;

    private static final int maxRowSize;
    private static final int thirdScreenSize;
    public static int rowSize;
    public static int rowCount;

    static
    {
        maxColumnSize = DimensionConstants.sizeTen * 18;
        halfScreenSize = ResourceHelper.getScreenWidth() / 2;
        columnSize = halfScreenSize;
        columnCount = ResourceHelper.getScreenWidth() / columnSize;

        maxRowSize = DimensionConstants.sizeTen * 18;
        // Needs a screen width of at least 3, or rowSize becomes zero and the division below
        // fails.
        thirdScreenSize = ResourceHelper.getScreenWidth() / 3;
        // rowSize is a third of the width, capped at eighteen times sizeTen; a width of 1080 with
        // a cap of 180 gives rowSize 180 and rowCount 6.
        rowSize = thirdScreenSize > maxRowSize ? maxRowSize : thirdScreenSize;
        rowCount = ResourceHelper.getScreenWidth() / rowSize;
    }

    public static void updateSizes()
    {
        if (halfScreenSize > maxColumnSize)
        {
            columnCount = (ResourceHelper.getScreenWidth() / maxColumnSize) + 1;
            columnSize = ResourceHelper.getScreenWidth() / columnCount;
        }

        // In the same example, rowCount becomes 1080/180+1 = 7 and rowSize becomes 1080/7 = 154.
        // Only final fields are read, so repeated calls give the same result.
        if (thirdScreenSize > maxRowSize)
        {
            rowCount = (ResourceHelper.getScreenWidth() / maxRowSize) + 1;
            rowSize = ResourceHelper.getScreenWidth() / rowCount;
        }
    }
}
