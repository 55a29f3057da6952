/*
 * Holds a shared location as a final GeoPoint read from a buddy or group message. It re-encodes
 * that point as a buddy location message and forwards the GeoPoint itself through the clipboard.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalLocationRawInfo;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.core.event.ChatEvents;

public final class LocationItem extends ChatItem {

    final private GeoPoint location;

    public LocationItem(BBChatMsgInfo msg) {
        super(0, msg);

        LocalLocationRawInfo locationInfo = MessageCodec.parseLocationInfo(msg.getContent());
        // The boxed coordinates are narrowed to float, which can lose precision. The title becomes
        // the point's title, and the fourth argument is an empty string.
        this.location = new GeoPoint(locationInfo.Latitude.floatValue(), locationInfo.Longitude.floatValue(), locationInfo.Title, "");
    }

    public LocationItem(ChatMessage msg) {
        super(1, msg);
        this.location = msg.getContentParser().parseLocation(msg.getContent());
    }

    public String getAddress() {
        return location.title;
    }

    public GeoPoint getLocation() {
        return location;
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        // A new id is taken on each call; title, latitude and longitude come straight from the
        // GeoPoint.
        return MessageCodec.createLocationMsg(MessageIdGenerator.getInstance().nextId(), location.title, location.latitude, location.longitude);
    }

    @Override
    public void forwardItem() {
        ClipboardHelper.getInstance().setCopiedTransferable(location);
        ChatEvents.getInstance().getForwardCommandRepeat().execute(null);
    }

}
