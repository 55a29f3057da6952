/*
 * Declares an empty package-private final class that holds no state.
 */
package com.sellevel.discussion.S2C;

final class DiscussionNotifier {
}
