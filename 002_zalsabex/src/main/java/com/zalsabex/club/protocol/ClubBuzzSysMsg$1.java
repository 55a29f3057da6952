/*
 * Declares an empty package-private class with no declared members.
 */
package com.zalsabex.club.protocol;

class ClubBuzzSysMsg$1 {
}
