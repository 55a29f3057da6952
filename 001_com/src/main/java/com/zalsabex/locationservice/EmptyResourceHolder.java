/*
 * Declares a final class with no members, so it has only its implicit public constructor.
 */
package com.zalsabex.locationservice;

public final class EmptyResourceHolder {
}
