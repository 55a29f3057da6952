/*
 * Declares an empty final class visible only within package Auth.S2C.
 */
package Auth.S2C;

final class UnusedPlaceholderTwo {}
