/*
 * Declares an empty package-private final class with no members.
 */
package Discussion.Vote;

final class EmptyMarkerA {
}
