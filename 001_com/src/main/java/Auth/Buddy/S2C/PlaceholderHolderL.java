/*
 * Declares an empty package-private final class with no fields or methods.
 */
package Auth.Buddy.S2C;

final class PlaceholderHolderL { }
