/*
 * Package-private final class whose body declares nothing at all.
 */
package APN;

final class UnusedPlaceholderC {
}
