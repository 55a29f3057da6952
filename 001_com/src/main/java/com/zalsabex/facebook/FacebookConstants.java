/*
 * An empty holder class with no fields or methods.
 */
package com.zalsabex.facebook;

public final class FacebookConstants {
}
