/*
 * Declares an empty public class with no fields or methods, only Java's implicit no-argument
 * constructor.
 */
package com.zalsabex.bars.data;

public class BTBarSearchInfo {
}
