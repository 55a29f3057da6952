/*
 * A named HashSet of Integer values that adds no members of its own.
 */
package com.zalsabex.session;

import java.util.HashSet;

final class IntegerSet extends HashSet<Integer> {
}
