/*
 * Decodes stored chat payloads into app values. Each payload is a ChatItemInfo envelope whose
 * content bytes hold one message type. Every parse method first unwraps the envelope with
 * getByteContent and then parses the inner bytes with the shared Wire instance into the matching
 * type. The results are mention-expanded text with tag positions, an image SendItem, a GeoPoint, a
 * contact id, or a sticker, voice, game or share record. A failed parse is caught and returns
 * null, or 0 for contacts, and is sometimes logged. parseText uses the two offset comparators to
 * rewrite mentions.
 */
package com.veltenex.chat;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalStickerRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalWebRawInfo;

import android.util.Pair;

import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.SendItem;
import com.veltenex.util.AppLog;
import com.squareup.wire.Wire;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ContactInfo;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.local.LocationInfo;
import com.sellevel.discussion.local.MessageTag;
import com.sellevel.discussion.local.TextInfo;
import com.sellevel.discussion.local.VoiceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageContentParser implements MessageContentParserContract {
  /**
   * One Wire instance is shared by all parse methods and all instances of this class.
   */
  private static Wire WIRE = new Wire();

  public Pair<String, List<BBUserTagInfo>> parseText(byte[] textBuf) {
    String text = null;
    TextInfo textInfo = null;

    try {
      textInfo = WIRE.parseFrom(getByteContent(textBuf), TextInfo.class);
    } catch (IOException e) {
      // An envelope without content, or undecodable bytes, returns null rather than a pair with
      // empty text.
      return null;
    }

    text = textInfo.Content;

    List<BBUserTagInfo> messageTags = new ArrayList<BBUserTagInfo>();
    if (textInfo.Tags != null) {
      // Sorts a copy, so the parsed message's own tag list keeps its order.
      List<MessageTag> tags = new ArrayList<MessageTag>(textInfo.Tags);
      Collections.sort(tags, new TagOffsetAscComparator(this));

      Map<Integer, Integer> offsetMap = new HashMap<Integer, Integer>();

      // lengthModify holds how far earlier replacements shift later text. Example: for "hi @a and
      // @b" with tags at 3 and 10 (length 2), names "Alice" and "Bob" give shifts of 4 and then 6,
      // so the recorded offsets are 3 and 14.
      int lengthModify = 0;
      for (int i = 0; i < tags.size(); i++) {
        MessageTag tag = tags.get(i);
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(tag.Id.intValue());
        // offsetMap maps ascending position i to the tag's offset in the rewritten text.
        offsetMap.put(i, tag.Offset + lengthModify);
        // Each mention becomes "@" plus the display name, so its length changes by name length + 1
        // - original length.
        lengthModify = lengthModify + userInfo.getDisplayName().length() + 1 - tag.Length;
      }

      // reverse order, replace @user with format text
      Collections.sort(tags, new TagOffsetDescComparator(this));
      // Rewrites from the last tag to the first, so the original offsets of tags not yet handled
      // still point at the right characters.
      for (int i = 0; i < tags.size(); i++) {
        MessageTag tag = tags.get(i);
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(tag.Id.intValue());
        try {
          // For the example, "hi @a and @b" becomes "hi @Alice and @Bob".
          text = text.substring(0, tag.Offset) + "@" + userInfo.getDisplayName()
                  + text.substring(tag.Offset + tag.Length);

          // Descending index i is the same tag as ascending index size-1-i, so this looks up its
          // shifted offset; the stored length includes the "@".
          messageTags.add(new BBUserTagInfo(tag.Id.intValue(), offsetMap.get(tags.size() - 1 - i), userInfo.getDisplayName().length() + 1));
        } catch (IndexOutOfBoundsException e) {
          // A tag whose range lies outside the text is logged and skipped; the text keeps that
          // part unchanged and no tag is added for it.
          AppLog.logException(e);
          BuildSwitches.showDebugMessage(e.getMessage());
        }
      }
    }

    Pair<String, List<BBUserTagInfo>> pair = new Pair<String, List<BBUserTagInfo>>(text, messageTags);

    return pair;
  }

  @Override
  public SendItem parseImage(byte[] buff, String content) {
    SendItem sendItem = null;
    try {
      ImageInfo parsedImage = WIRE.parseFrom(getByteContent(buff), ImageInfo.class);

      sendItem = new SendItem();
      // The full image URL goes into the path and the thumbnail URL into the key; content is
      // passed through unchanged as extra.
      sendItem.setPath(parsedImage.ImageUrl);
      sendItem.setKey(parsedImage.ThumbUrl);
      sendItem.setExtra(content);
    } catch (Exception e) {
      AppLog.logException(e);
      return null;
    }
    return sendItem;
  }

  public GeoPoint parseLocation(byte[] buff) {
    GeoPoint geoPoint = null;

    try {
      LocationInfo locationInfo = WIRE.parseFrom(getByteContent(buff), LocationInfo.class);

      // The coordinates are converted with floatValue; Memo becomes the third GeoPoint argument
      // and the fourth is an empty string.
      geoPoint = new GeoPoint(locationInfo.Latitude.floatValue(), locationInfo.Longitude.floatValue(), locationInfo.Memo, "");
    } catch (IOException e) {
      e.printStackTrace();
    }

    return geoPoint;
  }

  public int parseContact(byte[] buff) {
    // Stays 0 when parsing fails, so callers cannot tell a failure from a user id of 0.
    int contactIt = 0;

    try {
      ContactInfo contactInfo = WIRE.parseFrom(getByteContent(buff), ContactInfo.class);

      contactIt = contactInfo.userid;
    } catch (IOException e) {
      e.printStackTrace();
    }

    return contactIt;
  }

  public String parseSticker(byte[] buff) {
    String parsedItem = null;
    try {
      LocalStickerRawInfo stickerInfo = WIRE.parseFrom(getByteContent(buff), LocalStickerRawInfo.class);
      parsedItem = stickerInfo.stickerURL;
    }
    catch (IOException e) {
      e.printStackTrace();
      AppLog.logException(e);
    }

    return parsedItem;
  }

  // Parse voice note id
  public String parseVoiceNoteId(byte[] itemBuf) {
    String parsedVoiceNote = null;

    try {
      VoiceInfo voiceUrl = WIRE.parseFrom(getByteContent(itemBuf), VoiceInfo.class);

      parsedVoiceNote = voiceUrl.VoiceUrl;

    } catch (IOException e) {
      e.printStackTrace();
    }
    return parsedVoiceNote;
  }

  @Override
  public String parseVoiceNote(byte[] contentBuf, StringBuffer voiceUrl, StringBuffer voiceLength) {
    VoiceInfo voiceInfo = null;

    try {

      voiceInfo = WIRE.parseFrom(getByteContent(contentBuf), VoiceInfo.class);

    } catch (IOException e) {
      e.printStackTrace();
      AppLog.logException(e);

      return null;
    }
    int useTimeLength = voiceInfo.TimeLength;

    AppLog.d("Voice Length:%d id:%s", useTimeLength, voiceInfo.VoiceUrl);

    // Appends to the caller's buffers without clearing them, so pass empty ones; on failure they
    // are left as they were.
    voiceUrl.append(voiceInfo.VoiceUrl);
    voiceLength.append(useTimeLength);

    return voiceInfo.VoiceUrl;
  }

    @Override
    public LocalWebRawInfo parseRichContentItem(byte[] contentBuf) {
        LocalWebRawInfo parsedItem = null;
        try {
            parsedItem = WIRE.parseFrom(getByteContent(contentBuf), LocalWebRawInfo.class);
        } catch (IOException e) {
            AppLog.logException(e);
            e.printStackTrace();
        }

        return parsedItem;
    }

    public LocalGameImageRawInfo parseGameImageInfo(byte[] gameImageBytes) {
        LocalGameImageRawInfo gameImageRawInfo = null;
        try {
            gameImageRawInfo = WIRE.parseFrom(getByteContent(gameImageBytes), LocalGameImageRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Square Failed to parse Content LocalLocationRawInfo");
            e.printStackTrace();
        }
        return gameImageRawInfo;
    }

    public LocalGameFormattedRawInfo parseGameMessageInfo(byte[] gameMessageBytes) {

        LocalGameFormattedRawInfo gameMessageRawInfo = null;
        try {
            gameMessageRawInfo = WIRE.parseFrom(getByteContent(gameMessageBytes), LocalGameFormattedRawInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logException(e);
        }

        return gameMessageRawInfo;
    }

    public LocalGameURLRawInfo parseGameUrlSharingInfo(byte[] contentBuf) {

        LocalGameURLRawInfo parsedItem = null;

        try {
            parsedItem = WIRE.parseFrom(getByteContent(contentBuf), LocalGameURLRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Wire Failed to parse Content LocalRawInfo");
            e.printStackTrace();
        }

        return parsedItem;
    }

    public LocalURLRawInfo parseContentSharingInfo(byte[] contentBuf) {

        LocalURLRawInfo parsedItem = null;

        try {
            parsedItem = WIRE.parseFrom(getByteContent(contentBuf), LocalURLRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Square Failed to parse Content LocalRawInfo");
            e.printStackTrace();
        }

        return parsedItem;
    }

    @Override
    public LocalForumShareInfo parseForumSharingInfo(byte[] buff) {

        LocalForumShareInfo parsedItem = null;

        try {
            parsedItem = WIRE.parseFrom(getByteContent(buff), LocalForumShareInfo.class);
        } catch (IOException e) {
            // Logs only a message, without the exception, and returns null.
            AppLog.error("Square failed to parse LocalForumShareInfo in BTGroupContentParser");
        }

        return parsedItem;
    }

    /**
     * Unwraps the ChatItemInfo envelope. Throws IOException when it does not parse or has no
     * content.
     */
    public byte[] getByteContent(byte[] contentBuf) throws IOException {
        ChatItemInfo chatItemInfo = WIRE.parseFrom(contentBuf, ChatItemInfo.class);
        if (chatItemInfo.content == null) {
            throw new IOException("ChatItemInfo has no content");
        }
        // All parse methods feed their input through here, so their input is always the envelope
        // bytes, not the inner message.
        return chatItemInfo.content.toByteArray();
    }
}
