/*
 * Declares an empty, package-private final class that holds no fields or methods.
 */
package Auth.C2S;

final class PlaceholderQuebec {
}
