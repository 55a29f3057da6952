/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.zalsabex.bars.protocol.cmd;

 class DelExtraInfo$1
{
}
