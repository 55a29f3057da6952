/*
 * Empty package-private final class with no fields or methods of its own.
 */
package LocalApp.AuthCache;

final class PlaceholderJuliett {
}
