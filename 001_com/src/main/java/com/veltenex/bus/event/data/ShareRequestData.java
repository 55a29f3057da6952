package com.veltenex.bus.event.data;

import com.veltenex.event.bus.BusEvent;

/**
 * A request to post shared content to buzz ("buzz_ui_post"): the item type, the content's meta
 * tag and its transfer string.
 */
public class ShareRequestData extends BusEvent {
    public final int type;
    public final String metaTag;
    public final String memo;

    public ShareRequestData(int type, String metaTag, String memo) {
        this.type = type;
        this.metaTag = metaTag;
        this.memo = memo;
    }
}
