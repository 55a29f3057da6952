/*
 * Builds a fixed lookup from message meta-tag strings to the cell classes that display them. Many
 * tags come in pairs: a plain tag and a ".r" variant that map to different classes, mostly an item
 * cell and its chat-item counterpart. The table is filled once in the constructor and holds raw
 * Class values, so callers must instantiate and cast the result themselves.
 */
package com.zalsabex.ui.view.chat.discussion;

import java.util.HashMap;

import com.zalsabex.ui.view.chat.cell.base.VoiceMessageCell;
import com.zalsabex.ui.view.chat.cell.base.VoteMessageCell;
import com.zalsabex.ui.view.chat.cell.base.WhisperVoiceMessageCell;
import com.zalsabex.ui.view.chat.cell.item.BuzzCell;
import com.zalsabex.ui.view.chat.cell.item.ContactCell;
import com.zalsabex.ui.view.chat.cell.item.ContentSharingCell;
import com.zalsabex.ui.view.chat.cell.item.ForumCell;
import com.zalsabex.ui.view.chat.cell.item.GameImageCell;
import com.zalsabex.ui.view.chat.cell.item.GameMessageCell;
import com.zalsabex.ui.view.chat.cell.item.GameUrlSharingCell;
import com.zalsabex.ui.view.chat.cell.item.GroupInvitationCell;
import com.zalsabex.ui.view.chat.cell.item.ImageCell;
import com.zalsabex.ui.view.chat.cell.item.MapCell;
import com.zalsabex.ui.view.chat.cell.item.QuickCheckInCell;
import com.zalsabex.ui.view.chat.cell.item.RichContentCell;
import com.zalsabex.ui.view.chat.cell.item.StickerCell;
import com.zalsabex.ui.view.chat.cell.item.TextCell;
import com.zalsabex.ui.view.chat.cell.message.BuzzChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.ContactChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.ContentSharingChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.ForumChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.GameImageChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.GameMessageChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.GameUrlSharingChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.GroupInvitationChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.ImageChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.MapChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.RichContentChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.StickerChatItemCell;
import com.zalsabex.ui.view.chat.cell.message.TextChatItemCell;
import com.zalsabex.ui.view.chat.cell.system.DateCell;
import com.zalsabex.ui.view.chat.cell.system.FormattedUpdateCell;
import com.zalsabex.ui.view.chat.cell.system.GroupTopicCell;
import com.zalsabex.ui.view.chat.cell.system.PlainTextUpdateCell;
import com.zalsabex.ui.view.chat.cell.system.UnreadMessageCell;
import com.zalsabex.ui.view.chat.cell.system.UpdateTextCell;

/**
 * Extends HashMap, so a later put with the same key replaces the earlier one, and get on an
 * unknown tag returns null.
 */
final class CellTypeMap extends HashMap<String, Class> {
    CellTypeMap() {
        put("text", TextCell.class);
        put("text.r", TextChatItemCell.class);
        put("img", ImageCell.class);
        put("img.r", ImageChatItemCell.class);
        // The ".r" voice entry maps to WhisperVoiceMessageCell from the base package rather than a
        // chat-item class.
        put("vn", VoiceMessageCell.class);
        put("vn.r", WhisperVoiceMessageCell.class);
        put("loc", MapCell.class);
        put("loc.r", MapChatItemCell.class);
        put("vcard", ContactCell.class);
        put("vcard.r", ContactChatItemCell.class);
        // "update" and "screenshot.r" share UpdateTextCell, so both tags render the same way.
        put("update", UpdateTextCell.class);
        // DiscussionPresenter.clearList passes this exact tag, and "unread_message" below, to
        // CellViewFactory.createCell for its date rows and unread divider.
        put("date", DateCell.class);
        put("sticker", StickerCell.class);
        put("sticker.r", StickerChatItemCell.class);
        put("update_topic", GroupTopicCell.class);
        put("screenshot.r", UpdateTextCell.class);
        put("vote", VoteMessageCell.class);
        put("vote_update", FormattedUpdateCell.class);
        put("unread_message", UnreadMessageCell.class);
        put("web", RichContentCell.class);
        put("web.r", RichContentChatItemCell.class);
        put("game.image", GameImageCell.class);
        put("game.image.r", GameImageChatItemCell.class);
        put("game.formatted", GameMessageCell.class);
        put("game.formatted.r", GameMessageChatItemCell.class);
        put("url", ContentSharingCell.class);
        put("url.r", ContentSharingChatItemCell.class);
        put("game.url", GameUrlSharingCell.class);
        put("game.url.r", GameUrlSharingChatItemCell.class);
        put("club.invite", GroupInvitationCell.class);
        // The key is a constant from GroupInvitationChatItemCell; its text is not written here, so
        // if it matches another key in this table, whichever put runs later wins.
        put(GroupInvitationChatItemCell.clubInviteKey, GroupInvitationChatItemCell.class);
        put("club_update", PlainTextUpdateCell.class);
        put("club.buzz", BuzzCell.class);
        put("club.buzz.r", BuzzChatItemCell.class);
        put("forum.share", ForumCell.class);
        put("forum.share.r", ForumChatItemCell.class);
        // Last entry, keyed by QuickCheckInCell.checkInTag; running last, it replaces any earlier
        // entry with the same key.
        put(QuickCheckInCell.checkInTag, QuickCheckInCell.class);
    }
}
