/*
 * Declares a final, package-private class whose body is empty, with no members.
 */
package LocalApp.AuthCache;

final class AuthCacheRecord {
}
