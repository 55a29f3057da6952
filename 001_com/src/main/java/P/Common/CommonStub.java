/*
 * Declares an empty package-private final class with no members or behavior.
 */
package P.Common;

final class CommonStub {
}
