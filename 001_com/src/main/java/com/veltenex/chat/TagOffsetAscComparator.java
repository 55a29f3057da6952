/*
 * Orders MessageTag values by ascending Offset and reports equal offsets as 0. parseText uses it
 * to compute shifted mention offsets from left to right. Any object that is not a MessageTag
 * throws ClassCastException.
 */
package com.veltenex.chat;

import com.sellevel.discussion.local.MessageTag;

import java.util.Comparator;

final class TagOffsetAscComparator implements Comparator {
    final MessageContentParser parser;

    TagOffsetAscComparator(MessageContentParser messageContentParser) {
        parser = messageContentParser;
    }

    public final int compare(Object obj1, Object obj2) {
        MessageTag messageTag1 = (MessageTag) obj1;
        MessageTag messageTag2 = (MessageTag) obj2;
        if (messageTag1.Offset.intValue() < messageTag2.Offset.intValue()) {
            return -1;
        }
        if (messageTag1.Offset.intValue() > messageTag2.Offset.intValue()) {
            return 1;
        }
        return 0;
    }
}
