/*
 * Empty package-private final class with no fields, methods or behavior of its own.
 */
package Auth.Buddy.C2S;

final class BuddyEmptyHolder01 {}
