/*
 * ORMLite entity for one sticker package, stored in table bb_sticker_pkg_info. Besides icon names,
 * directory, name, version, position and an installed flag, it packs two separate states into the
 * single int column package_state: a download state and an update state. The private static
 * setters write one bit group and keep the other, the getters decode each group back to its enum,
 * and the instance setters route through them. convertNewStatusFromOld turns a legacy one-value
 * state code into this packed form.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_sticker_pkg_info")
public class BBStickerPackageInfo {

	/**
	 * Legacy state codes; in the shown code they are read only as inputs to
	 * convertNewStatusFromOld.
	 */
	private final static int STATE_TO_BE_INSTALLED_FROM_INIT = -1;
	private final static int STATE_TO_BE_INSTALLED_FROM_UPDATE = 0;
	private final static int STATE_PRE_INSTALLED = 1;
	private final static int STATE_INSTALLING = 2;
	private final static int STATE_INSTALLED = 3;
	private final static int STATE_TO_BE_UPDATED = 4;

	@DatabaseField(columnName = "normal_icon")
	private String normalIconName;

	@DatabaseField(columnName = "disabled_icon")
	private String disabledIconName;

	@DatabaseField(columnName = "sample_icon")
	private String sampleIcon;

	@DatabaseField(columnName = "description")
	private String description;

	@DatabaseField(columnName = "directory")
	private String directory;

	/**
	 * Primary key that the caller must set, because generatedId is false, so two packages with the
	 * same id map to one row.
	 */
	@DatabaseField(columnName = "package_id", id = true, generatedId = false)
	private int packageId;

	@DatabaseField(columnName = "package_name")
	private String packageName;

    /**
     * countries and compulsory have no DatabaseField annotation, so ORMLite neither stores nor
     * loads them and they start empty on every object read from the table.
     */
    public String countries;

    public boolean compulsory;

	/**
	 * Kept in its own column; neither setInstalled nor the state setters change the other, so this
	 * flag and the packed download state can disagree.
	 */
	@DatabaseField(columnName = "is_installed", defaultValue = "false")
	private boolean installed;

	@DatabaseField(columnName = "version", defaultValue = "0")
	private int version;

	// bits 0-1 hold the download state, bits 2-4 the update state
	@DatabaseField(columnName = "package_state", defaultValue = "0")
	private int state;

	/**
	 * Column names exposed for building queries; they must match the columnName values above.
	 */
	public final static String FIELD_NAME_IS_INSTALLED = "is_installed";
	public final static String FIELD_NAME_PACKAGE_NAME = "package_name";

	/**
	 * Update-state codes as they sit in bits 2-4 after shifting.
	 */
	private final static int NOT_INSTALLED_BEFORE_INT = 0;
	private final static int NEED_UPDATE_INT = 1;
	private final static int UPDATED_INT = 2;

	/**
	 * Download-state codes as they sit in bits 0-1.
	 */
	private final static int NOT_DOWNLOADED_INT = 0;
	private final static int DOWNLOADING_INT = 1;
	private final static int DOWNLOADED_INT = 2;

	@DatabaseField(columnName = "position", defaultValue = "0")
	private int position;

	/**
	 * Maps a legacy package state to the packed download/update state.
	 * 
	 * @param old
	 */
	public static int convertNewStatusFromOld(int old) {
		// Each branch starts from 0, so any other bits are dropped. For example STATE_INSTALLED
		// (3) gives download 2 plus update 2 shifted left by 2 (8), so 10; STATE_TO_BE_UPDATED (4)
		// gives 2 + 4 = 6; the codes -1 to 2 and any unknown code give 0.
		switch (old) {
		case STATE_TO_BE_INSTALLED_FROM_INIT:
		case STATE_TO_BE_INSTALLED_FROM_UPDATE:
		case STATE_PRE_INSTALLED:
		case STATE_INSTALLING:
			return setUpdateStatus(setDownloadState(0, DownloadStatus.NOT_DOWNLOADED),
					UpdateStatus.NOT_INSTALLED_BEFORE);
		case STATE_INSTALLED:
			return setUpdateStatus(setDownloadState(0, DownloadStatus.DOWNLOADED), UpdateStatus.UPDATED);
		case STATE_TO_BE_UPDATED:
			return setUpdateStatus(setDownloadState(0, DownloadStatus.DOWNLOADED), UpdateStatus.NEED_UPDATE);
		default:
			return setUpdateStatus(setDownloadState(0, DownloadStatus.NOT_DOWNLOADED),
					UpdateStatus.NOT_INSTALLED_BEFORE);
        }
	}

	/**
	 * Turned into stored codes by explicit switch cases, not by ordinal, so reordering the
	 * constants does not change values already saved.
	 */
	public static enum DownloadStatus {
		NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED
	}

	public static enum UpdateStatus {
		NOT_INSTALLED_BEFORE, NEED_UPDATE, UPDATED
	}

    /**
     * Replaces only bits 0-1 of the stored state and leaves the update bits as they were.
     */
    public void setDownloadState(DownloadStatus status) {
        state = setDownloadState(state, status);
    }

    public void setUpdateStatus(UpdateStatus status) {
        state = setUpdateStatus(state, status);
    }

	/**
	 * Clears bits 0-1 and puts the code there. For example state 10 with DOWNLOADING becomes 10 &
	 * 0xfffffffc = 8, then 8 | 1 = 9.
	 */
	private static int setDownloadState(int state, DownloadStatus status) {
		int downloadStateInt = NOT_DOWNLOADED_INT;
		switch (status) {
		case DOWNLOADED:
			downloadStateInt = DOWNLOADED_INT;
			break;
		case DOWNLOADING:
			downloadStateInt = DOWNLOADING_INT;
			break;
		case NOT_DOWNLOADED:
			downloadStateInt = NOT_DOWNLOADED_INT;
			break;
		}
		// Masks the code to two bits so it cannot spill into the update bits.
		downloadStateInt &= 0x3;
		state &= 0xfffffffc;
		state |= downloadStateInt;
		return state;
	}

	/**
	 * Writes the update code into bits 2-4 and keeps every other bit, the download state included.
	 */
	private static int setUpdateStatus(int state, UpdateStatus newStatus) {
		int updateStatusInt = NOT_INSTALLED_BEFORE_INT;
		switch (newStatus) {
		case NOT_INSTALLED_BEFORE:
			updateStatusInt = NOT_INSTALLED_BEFORE_INT;
			break;
		case UPDATED:
			updateStatusInt = UPDATED_INT;
			break;
		case NEED_UPDATE:
			updateStatusInt = NEED_UPDATE_INT;
			break;
		}

		// Masks the code to three bits, then shifts it to bit 2.
		updateStatusInt &= 0x7;
		updateStatusInt <<= 2;
		// 0xffffffe3 clears only bits 2-4. For example state 9 with NEED_UPDATE: 9 & 0xffffffe3 =
		// 1, then 1 | (1 << 2) = 5.
		state &= 0xffffffe3;
		state |= updateStatusInt;
		return state;
	}

	/**
	 * Value 3 in bits 0-1 is never written by the setter, and it matches no case, so it reads as
	 * NOT_DOWNLOADED.
	 */
	public DownloadStatus getDownloadState() {
		int downloadStateInt = (state & 0x3);
		DownloadStatus s = DownloadStatus.NOT_DOWNLOADED;
		switch (downloadStateInt) {
		case NOT_DOWNLOADED_INT:
			s = DownloadStatus.NOT_DOWNLOADED;
			break;
		case DOWNLOADED_INT:
			s = DownloadStatus.DOWNLOADED;
			break;
		case DOWNLOADING_INT:
			s = DownloadStatus.DOWNLOADING;
			break;
		}
		return s;
	}

	public UpdateStatus getUpdateStatus() {
		// The shift binds tighter than &, so this reads bits 2-4. State 10 gives 2, which is
		// UPDATED; codes 3 to 7 match no case and fall back to NOT_INSTALLED_BEFORE.
		int updateStatusInt = (state >>2 & 0x7);
		UpdateStatus s = UpdateStatus.NOT_INSTALLED_BEFORE;
		switch (updateStatusInt) {
		case NOT_INSTALLED_BEFORE_INT:
			s = UpdateStatus.NOT_INSTALLED_BEFORE;
			break;
		case NEED_UPDATE_INT:
			s= UpdateStatus.NEED_UPDATE;
			break;
		case UPDATED_INT:
			s = UpdateStatus.UPDATED;
			break;
		}
		return s;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getDisabledIconName() {
		return disabledIconName;
	}

	public void setDisabledIconName(String disabledIconName) {
		this.disabledIconName = disabledIconName;
	}

	public String getNormalIconName() {
		return normalIconName;
	}

	public void setNormalIconName(String normalIconName) {
		this.normalIconName = normalIconName;
	}

	public int getPackageId() {
		return packageId;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String name) {
		this.packageName = name;
	}

	public boolean isInstalled() {
		return installed;
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getSampleIcon() {
		return sampleIcon;
	}

	public void setSampleIcon(String sampleIcon) {
		this.sampleIcon = sampleIcon;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
