/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zalsabex.buzz;

public final class BuzzEmptyResources {
}
