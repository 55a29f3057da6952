/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalsabex;

public final class ResourceMarker {
}
