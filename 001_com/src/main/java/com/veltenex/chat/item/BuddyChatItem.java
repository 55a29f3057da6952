/*
 * Abstract item over a buddy message; the constructor always passes chat type 0.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;

public abstract class BuddyChatItem extends ChatItem {
  public BuddyChatItem(int chatType, BBChatMsgInfo data) {
    super(0, data);
  }
}
