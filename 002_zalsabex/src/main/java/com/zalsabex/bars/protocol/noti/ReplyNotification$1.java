/*
 * An empty package-private class with no fields or methods.
 */
package com.zalsabex.bars.protocol.noti;

class ReplyNotification$1
{

}
