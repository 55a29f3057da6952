/*
 * ORMLite entity keyed by user id that holds a version and two serialized blobs, an icon list and
 * extra info. Both blobs are decoded through ProtoCodec.CursorCodec.parseFrom. setExtraInfo checks
 * that the bytes decode before it keeps them, and parseProtoInfo decodes them again on demand. On
 * decode failure both send a corrupted_extra_info report tagged with the user id and log the
 * exception. getParsedIconList decodes the icon ids and falls back to the avatar held by
 * UserInfoManager.
 */
package com.veltenex.bean;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserIconList;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;
import com.veltenex.util.ReportScheduler;
import com.veltenex.media.UserInfoManager;
import com.veltenex.chat3.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;

@DatabaseTable(tableName = "bb_user_info_extensive")
public class BBUserExtendedInfo {

	@DatabaseField(columnName = "userid", id = true)
	private Integer userId;

	@DatabaseField(columnName = "version", defaultValue = "0")
	private long version;

	@DatabaseField(columnName = "icon_list", dataType = DataType.BYTE_ARRAY)
	private byte[] iconList; // a serialized LocalUserIconList object

	@DatabaseField(columnName = "extra_info", dataType = DataType.BYTE_ARRAY)
	private byte[] extraInfo; // a serialized LocalUserExtraInfo object

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public byte[] getIconList() {
		return iconList;
	}

	public void setIconList(byte[] iconList) {
		this.iconList = iconList;
	}

	public byte[] getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(byte[] extraInfo) {
		// A null argument leaves the stored bytes unchanged rather than clearing them. Bytes that
		// fail to decode are also dropped, so the field keeps its previous value.
		if (extraInfo != null) {
			try {
				// the codec gives null for bytes that do not decode
				if (ProtoCodec.CursorCodec.parseFrom(extraInfo, LocalUserExtraInfo.class) == null) {
					throw new IllegalArgumentException("extra info does not decode");
				}
				this.extraInfo = extraInfo;
			} catch (Exception e) {
				ReportScheduler.sendReport(AppInitializer.getApplication(), String.valueOf(userId), "corrupted_extra_info");
				AppLog.logException(e);
			}
		}
	}

	/**
	 * Returns null when no extra info is stored or when decoding fails; a failure is also reported
	 * and logged.
	 */
	public LocalUserExtraInfo parseProtoInfo() {
		LocalUserExtraInfo info = null;
		if (extraInfo == null) {
			return info;
		}
		try {
			info = ProtoCodec.CursorCodec.parseFrom(extraInfo, LocalUserExtraInfo.class);
			if (info == null) {
				throw new IllegalArgumentException("extra info does not decode");
			}
		} catch (Exception e) {
			ReportScheduler.sendReport(AppInitializer.getApplication(), String.valueOf(userId), "corrupted_extra_info");
			AppLog.logException(e);
		}
		return info;
	}

	/**
	 * Never returns null: it returns an empty list when no icon list is stored, the decoded ids on
	 * success, and otherwise a single entry holding the user's avatar value.
	 */
	public ArrayList<Long> getParsedIconList() {
		ArrayList<Long> parsedIconList = new ArrayList<Long>();
		if (iconList != null) {
			try {
				LocalUserIconList list = ProtoCodec.CursorCodec.parseFrom(iconList, LocalUserIconList.class);
				// If parseFrom returns null, reading iconId throws, and the catch below supplies
				// the avatar fallback.
				parsedIconList = new ArrayList<Long>(list.iconId);
			} catch (Exception e) {
				parsedIconList.add(UserInfoManager.getInstance().getUserInfo(userId).getAvatar());
				AppLog.logException(e);
			}
		}
		return parsedIconList;
	}
}
