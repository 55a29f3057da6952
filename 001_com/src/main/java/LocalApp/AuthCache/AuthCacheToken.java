/*
 * Defines a package-private final class that has no fields or methods at all.
 */
package LocalApp.AuthCache;

final class AuthCacheToken {
}
