/*
 * Declares an empty package-private class that has no declared fields or methods.
 */
package com.zalsabex.club.protocol;

class GetLevelRule$1
{
}
