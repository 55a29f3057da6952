/*
 * Declares an empty package-private class that holds no state or behaviour.
 */
package com.zalsabex.club.protocol;

class UpdateClub$1 {

}
