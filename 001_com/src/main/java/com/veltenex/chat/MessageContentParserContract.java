/*
 * Declares the decoding operations for each stored chat payload type. The text parse returns the
 * rewritten text together with the user tags and their positions. The other methods return an
 * image SendItem, a location, a contact id, a sticker or voice id, or a rich, game or share
 * record. MessageContentParser implements them all.
 */
package com.veltenex.chat;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalWebRawInfo;

import android.util.Pair;

import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.geo.GeoPoint;
import com.veltenex.model.SendItem;

import java.util.List;

public interface MessageContentParserContract {
    public abstract Pair<String, List<BBUserTagInfo>> parseText(byte[] textBuf);
    public abstract SendItem parseImage(byte[] buff, String content);
    public abstract GeoPoint parseLocation(byte[] buff);
    /**
     * MessageContentParser returns 0 when the payload cannot be parsed.
     */
    public abstract int parseContact(byte[] buff);
    public abstract String parseSticker(byte[] buff);
    public abstract String parseVoiceNoteId(byte[] itemBuf);
    /**
     * voiceUrl and voiceLength are output buffers the implementation appends to; the return value
     * is the voice URL, or null on failure.
     */
    public abstract String parseVoiceNote(byte[] contentBuf, StringBuffer voiceUrl, StringBuffer voiceLength);
    public abstract LocalWebRawInfo parseRichContentItem(byte[] contentBuf);
    public abstract LocalGameImageRawInfo parseGameImageInfo(byte[] itemBuff);
    public abstract LocalGameFormattedRawInfo parseGameMessageInfo(byte[] itemBuff);
    public abstract LocalGameURLRawInfo parseGameUrlSharingInfo(byte[] contentBuf);
    public abstract LocalURLRawInfo parseContentSharingInfo(byte[] contentBuf);
    public abstract LocalForumShareInfo parseForumSharingInfo(byte[] buff);
}
