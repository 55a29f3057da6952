/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.zalsabex.club.protocol;

class ClubSysMsg$1 {}
