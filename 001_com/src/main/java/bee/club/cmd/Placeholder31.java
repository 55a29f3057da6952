/*
 * Declares an empty package-private final class with no fields or methods.
 */
package bee.club.cmd;

final class Placeholder31 {
}
