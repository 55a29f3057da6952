package com.veltenex.ui.control;

import com.veltenex.bean.BBUserTagInfo;

/**
 * Marks the text of one inserted user tag ("@name") in the chat input and holds the tag.
 */
final class UserTagSpan {

    final BTChatEditText editText;
    final BBUserTagInfo userTag;

    UserTagSpan(BTChatEditText editText, BBUserTagInfo userTag) {
        this.editText = editText;
        this.userTag = userTag;
    }
}
