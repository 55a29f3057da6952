/*
 * Defines an empty final class, package-private, that has no state or behavior.
 */
package LocalApp.AuthCache;

final class AuthCacheLock {
}
