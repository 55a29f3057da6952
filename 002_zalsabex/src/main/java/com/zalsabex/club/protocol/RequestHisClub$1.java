/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalsabex.club.protocol;

class RequestHisClub$1 {
}
