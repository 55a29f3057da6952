package com.veltenex.util;

/** The text checks of StringUtils under the name the bars, clubs and games code import. */
public final class StringUtil extends StringUtils
{
}
