/*
 * Declares an empty final class, visible only within this package, with no members.
 */
package LocalApp.AuthCache;

final class AuthTokenCache {
}
