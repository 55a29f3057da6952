/*
 * Represents one channel user, built either from a protocol ChannelUserInfo record or from plain
 * values, and carried between components as a Parcelable. Badge details arrive packed inside the
 * record's extra data: parseExtraData unpacks them into the badges list and the bubble, and
 * findBadge then searches that list, so parseExtraData must run first for findBadge to find
 * anything. Two participants are equal whenever their userId values match, whatever their other
 * fields hold.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.veltenex.logging.Logger;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.plugin.network.ProtoCodec.ProtocolParser;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;
import com.ixtefen.android.talktalk.protocol.UserExtraInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Participant implements Parcelable {
	public static final Parcelable.Creator<Participant> CREATOR;
	public final String GUEST = "Guest";
	public BubbleInfo bubble;
	public boolean canChat;
	public int channelId;
	public final String displayName;
	private d.j extraData;
	public final String username;
	public boolean isVip;
	public String avatarUrl = null;
	public final String badgeUrl;
	public boolean isGuestAccount;
	List<BadgeInfo> badges;
	public int userType;
	public int userId;
	public int spendLevel;
	public int subChannelId;

	/**
	 * Reads fields in the same order writeToParcel writes them. Fields that writeToParcel does not
	 * write (extraData, bubble, spendLevel) keep their defaults, and badges starts as an empty
	 * list.
	 */
	protected Participant(Parcel in) {
		this.badges = new ArrayList();
		this.displayName = in.readString();
		this.username = in.readString();
		this.isVip = in.readByte() != 0;
		this.avatarUrl = in.readString();
		this.badgeUrl = in.readString();
		this.isGuestAccount = in.readByte() != 0;
		this.userType = in.readInt();
		this.userId = in.readInt();
		this.canChat = in.readByte() != 0;
		this.subChannelId = in.readInt();
		this.channelId = in.readInt();
	}

	public Participant(ChannelUserInfo cui, boolean isSystemAccount) {
		this.badges = new ArrayList();
		this.extraData = cui.ExtraData;
		// The account counts as a guest only when both Name and NickName are non-null and both
		// equal "Guest"; if either one is null, the result is false.
		this.isGuestAccount = cui.Name != null && cui.NickName != null && cui.Name.equals("Guest") && cui.NickName.equals("Guest");

		this.userId = cui.UserId;
		// Falls back to the login name when the nickname is null or empty; for example, NickName
		// "" with Name "bob" gives "bob".
		this.displayName = TextUtils.isEmpty(cui.NickName) ? cui.Name : cui.NickName;
		this.username = cui.Name;
		this.isVip = false;
		this.spendLevel = cui.SpendLevel;
		// UserId is a boxed value: the unboxing above and intValue() here both throw if it is
		// null.
		this.avatarUrl = AvatarUrlBuilder.build(cui.IconUrl, cui.UserId.intValue());
		// A null badge id or an id of 0 means no badge. Any other id is placed into a fixed image
		// path ending in ".jpg", so badge 42 gives a URL ending in "/42.jpg".
		if (cui.Badge == null || cui.Badge.longValue() == 0L) {
			this.badgeUrl = null;
		} else {
			this.badgeUrl = "http://cdn.example/talktalk/Badge/icons/" + cui.Badge + ".jpg";
		}

		this.userType = cui.UserType;
	}

	/**
	 * Builds a participant from plain values; username and badgeUrl are always null here, and
	 * isGuestAccount is always false.
	 */
	public Participant(String nickname, int uid, String avatarUrl, boolean isGuest) {
		this.badges = new ArrayList();
		this.displayName = nickname;
		this.userId = uid;
		this.avatarUrl = avatarUrl;
		this.isGuestAccount = false;
		this.username = null;
		this.badgeUrl = null;
		this.spendLevel = 0;
	}

	public boolean equals(Object o) {
		return o instanceof Participant && ((Participant) o).userId == this.userId;
	}

	public String toString() {
		return "Participant{GUEST=\'Guest\', displayName=\'" + this.displayName + '\'' + ", isVIP=" + this.isVip + ", avatarURL=\'" + this.avatarUrl + '\'' + ", badgeURL=\'" + this.badgeUrl + '\'' + ", isGuestAccount=" + this.isGuestAccount + ", userType=" + this.userType + ", userId=" + this.userId + ", canChat=" + this.canChat + ", subChannelId=" + this.subChannelId + ", channelId=" + this.channelId + '}';
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.displayName);
		dest.writeString(this.username);
		dest.writeByte((byte) (this.isVip ? 1 : 0));
		dest.writeString(this.avatarUrl);
		dest.writeString(this.badgeUrl);
		dest.writeByte((byte) (this.isGuestAccount ? 1 : 0));
		dest.writeInt(this.userType);
		dest.writeInt(this.userId);
		dest.writeByte((byte) (this.canChat ? 1 : 0));
		dest.writeInt(this.subChannelId);
		dest.writeInt(this.channelId);
	}

	/**
	 * Replaces badges and bubble only when the extra data passes the guard and parses to a
	 * non-null UserExtraInfo. On an IOException the error is logged and the earlier badges and
	 * bubble are kept.
	 */
	public final void parseExtraData() {
		if (this.extraData != null && this.extraData.e() > 0) {
			try {
				UserExtraInfo ex = ProtocolParser.parseFrom(this.extraData.f(), UserExtraInfo.class);
				if (ex != null) {
					this.badges.clear();
					this.badges.addAll(ex.badges);
					this.bubble = ex.bubble;
				}
			} catch (IOException e) {
				Logger.exception(e);
			}

		}
	}

	/**
	 * Scans the badges in list order and returns the first one whose singer equals uid; it returns
	 * null when the list is empty or nothing matches.
	 */
	public final BadgeInfo findBadge(int uid) {
		if (this.badges != null && !this.badges.isEmpty()) {
			Iterator<BadgeInfo> iterator = this.badges.iterator();

			while (iterator.hasNext()) {
				BadgeInfo info = iterator.next();
				if (info.singer.intValue() == uid) {
					return info;
				}
			}
		}

		return null;
	}

	static {
		CREATOR = new ParticipantCreator();
	}
}
