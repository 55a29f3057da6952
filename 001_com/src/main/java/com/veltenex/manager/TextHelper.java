package com.veltenex.manager;

/** The text checks of StringUtils under the name the club title settings import. */
public final class TextHelper extends com.veltenex.util.StringUtils
{
}
