/*
 * Holds only an empty final class, visible inside this package alone, with no members.
 */
package LocalApp.AuthCache;

final class AuthCacheKey {
}
