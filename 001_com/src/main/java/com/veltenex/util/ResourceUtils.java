package com.veltenex.util;

/** The resource getters as the callers of another version name {@link ResourceHelper}. */
public final class ResourceUtils extends ResourceHelper
{
    private ResourceUtils()
    {
    }
}
