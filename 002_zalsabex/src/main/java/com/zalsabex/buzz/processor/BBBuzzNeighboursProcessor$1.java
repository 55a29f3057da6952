/*
 * Declares an empty package-private class with no members.
 */
package com.zalsabex.buzz.processor;

class BBBuzzNeighboursProcessor$1
{
}
