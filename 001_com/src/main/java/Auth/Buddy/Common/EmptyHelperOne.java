/*
 * Declares an empty package-private final class with no fields or methods.
 */
package Auth.Buddy.Common;

final class EmptyHelperOne
{
}
