/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalsabex.bars.protocol.cmd;

class RecommendedInfo$1 {
}
