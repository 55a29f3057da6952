/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.zalsabex.club.protocol;

class ResponseLimit$1 {
}
