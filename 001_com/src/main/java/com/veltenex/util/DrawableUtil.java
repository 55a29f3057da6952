package com.veltenex.util;

/** The resource lookups under the name the bars and clubs screens import. */
public final class DrawableUtil extends ResourceHelper
{
}
