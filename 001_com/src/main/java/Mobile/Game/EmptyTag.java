/*
 * Declares an empty package-private final class with no members at all.
 */
package Mobile.Game;

final class EmptyTag
{

}
