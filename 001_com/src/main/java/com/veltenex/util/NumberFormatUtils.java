package com.veltenex.util;

/** The short form of a count (see {@link TextUtil#formatCount(Number)}) as the bar screens show it. */
public final class NumberFormatUtils
{
    private NumberFormatUtils()
    {
    }

    public static String format(long count)
    {
        return TextUtil.formatCount(count);
    }
}
