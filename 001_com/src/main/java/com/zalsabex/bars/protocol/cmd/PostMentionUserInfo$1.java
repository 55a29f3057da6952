/*
 * Declares an empty package-private class with no members of its own.
 */
package com.zalsabex.bars.protocol.cmd;

class PostMentionUserInfo$1
{
}
