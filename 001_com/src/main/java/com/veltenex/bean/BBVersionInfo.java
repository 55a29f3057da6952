/*
 * Stores one version number per tag in table bb_version_info. Callers pick a tag from the
 * constants below, then read or write its version through the accessors.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_version_info")
public class BBVersionInfo {
    public final static int BUDDY_SIGN_VERSION_TAG        = 1;
    public final static int DISCUSSION_LIST_VERSION       = 2;
    public final static int CONTACTS_VERSION              = 3;
    public final static int STICKER_PACKAGE_VERSION       = 4;
    public final static int FLAKE_VERSION                 = 6;
    public final static int BUDDY_LIKE_VERSION            = 7;
    public final static int MOBILE_CONTACTS_SERVER_VERSION = 10;
    public final static int FACEBOOK_CONTACTS_SERVER_VERSION = 11;
    public final static int PUBLIC_ACCOUNT_VERSION = 13;
    
    /**
     * The tag is the primary key, so each tag has at most one row in the table.
     */
    @DatabaseField(id = true)
    private int versiontag;
    
    @DatabaseField
    private int version;
    

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getVersiontag() {
		return versiontag;
	}

	public void setVersiontag(int versiontag) {
		this.versiontag = versiontag;
	}
}
