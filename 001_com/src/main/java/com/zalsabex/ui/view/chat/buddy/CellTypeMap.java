/*
 * Maps each message tag to the BuddyCell class that draws it. ChatCellFactory looks tags up here,
 * instantiates the class and binds the message, and it falls back to UnsupportedCell for tags
 * missing from the map. Tags ending in .r mostly map to classes from the content, publicaccount
 * and notice packages, while their plain twins mostly map to the local package. The factory
 * reports the number of keys as its type count, so a class registered under two tags counts twice.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.notice.DateCell;
import com.zalsabex.ui.view.chat.cell.buddy.notice.NotFriendCell;
import com.zalsabex.ui.view.chat.cell.buddy.notice.ScreenshotUpdateCell;
import com.zalsabex.ui.view.chat.cell.buddy.notice.TaggedUpdateTextCell;
import com.zalsabex.ui.view.chat.cell.buddy.notice.UnreadMessageCell;
import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalCallItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.CallInviteItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.ContactItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.ContentSharingItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.ForumItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.GameImageItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.GameMessageItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.GameServerMsgItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.GameUrlSharingItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.GroupInvitationItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.ImageItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.MapItemCell;
import com.zalsabex.ui.view.chat.cell.buddy.local.RichContentItemCell;
import com.zalsabex.ui.view.chat.cell.buddy.local.StickerItemCell;
import com.zalsabex.ui.view.chat.cell.buddy.local.TextItemCell;
import com.zalsabex.ui.view.chat.cell.buddy.local.VoiceItemCell;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.BBChatPARemoteImageItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.PublicAccountHighlightCell;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.PublicAccountLinkCell;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.PublicAccountVoiceCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.CallInviteCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.CallStatusCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.ContactCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.ContentSharingCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.ForumCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.GameImageCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.GameMessageCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.GameServerMsgCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.GameUrlSharingCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.GroupInvitationCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.ImageCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.InviteTextCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.MapCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.RichContentCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.StickerCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.TextCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.VoiceCell;

import java.util.HashMap;

final class CellTypeMap extends HashMap<String, Class> {
	/**
	 * Every class added here needs an accessible no-argument constructor, because the factory uses
	 * Class.newInstance and falls back to UnsupportedCell when that throws. Registering a tag
	 * again replaces its earlier class, since put overwrites.
	 */
	CellTypeMap() {
		// Plain text and its .r twin use different classes, and text.u.r shares TextCell with
		// text.r.
		put("text", TextItemCell.class);
		put("text.r", TextCell.class);
		put("text.u.r", TextCell.class);
		put("img.r", ImageCell.class);
		put("img", ImageItemHost.class);
		put("vn.r", VoiceCell.class);
		put("vn", VoiceItemCell.class);
		put("loc.r", MapCell.class);
		put("loc", MapItemCell.class);
		put("vcard.r", ContactCell.class);
		put("vcard", ContactItemHost.class);
		// The host requests date, reminder and unread_message itself when it builds separator,
		// not-a-friend and unread-divider rows.
		put("date", DateCell.class);
		put("vcinvite", CallInviteItemHost.class);
		put("vcinvite.r", CallInviteCell.class);
		put("ex.sm.r", PublicAccountLinkCell.class);
		put("ex.li.r", PublicAccountHighlightCell.class);
		// text.u and screenshot.r both map to ScreenshotUpdateCell.
		put("text.u", ScreenshotUpdateCell.class);
		put("reminder", NotFriendCell.class);
		put("ex.img.r", BBChatPARemoteImageItemHost.class);
		put("sticker.r", StickerCell.class);
		put("sticker", StickerItemCell.class);

		// call
		put("vcall", BBChatLocalCallItemHost.class);
		put("vcall.r", CallStatusCell.class);

		// notice
		put("screenshot.r", ScreenshotUpdateCell.class);
		put("unread_message", UnreadMessageCell.class);

		// audio for public account
		put("ex.audio.r", PublicAccountVoiceCell.class);

		// web url
		put("web", RichContentItemCell.class);
		put("web.r", RichContentCell.class);

		// club invitation
		put("club.invite", GroupInvitationItemHost.class);
		put("club.invite.r", GroupInvitationCell.class);

		// game message
		put("game.formatted", GameMessageItemHost.class);
		put("game.formatted.r", GameMessageCell.class);

		// game server message
		put("ex.request.r", GameServerMsgCell.class);
		put("ex.request", GameServerMsgItemHost.class);

		//content sharing
		put("url", ContentSharingItemHost.class);
		put("url.r", ContentSharingCell.class);

		// v1.text.u.r uses InviteTextCell, not the TextCell that text.r uses.
		put("v1.text.u", TaggedUpdateTextCell.class);
		put("v1.text.u.r", InviteTextCell.class);

		//game url sharing
		put("game.url", GameUrlSharingItemHost.class);
		put("game.url.r", GameUrlSharingCell.class);

		//game image host
		put("game.image", GameImageItemHost.class);
		put("game.image.r", GameImageCell.class);

		//forum share
		put("forum.share", ForumItemHost.class);
		put("forum.share.r", ForumCell.class);

	}

}
