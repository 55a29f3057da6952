/*
 * Orders MessageTag values by descending Offset and reports equal offsets as 0. parseText uses it
 * to replace mentions from the end of the text backwards. Any object that is not a MessageTag
 * throws ClassCastException.
 */
package com.veltenex.chat;

import com.sellevel.discussion.local.MessageTag;

import java.util.Comparator;

final class TagOffsetDescComparator implements Comparator {
    final MessageContentParser parser;

    TagOffsetDescComparator(MessageContentParser messageContentParser) {
        parser = messageContentParser;
    }

    public final int compare(Object obj1, Object obj2) {
        MessageTag messageTag1 = (MessageTag) obj1;
        MessageTag messageTag2 = (MessageTag) obj2;
        if (messageTag1.Offset.intValue() < messageTag2.Offset.intValue()) {
            return 1;
        }
        if (messageTag1.Offset.intValue() > messageTag2.Offset.intValue()) {
            return -1;
        }
        return 0;
    }
}
