/*
 * An empty package-private class with no members or code.
 */
package com.zalsabex.club.protocol;

class ResponseClubInfoPartition$1 {
}
