/*
 * Contains one empty final class, reachable only from this package.
 */
package LocalApp.AuthCache;

final class AuthCacheSlot {
}
