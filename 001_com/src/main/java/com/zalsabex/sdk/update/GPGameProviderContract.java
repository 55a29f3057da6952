/*
 * Constants for reaching a content provider's update path: the authority, the column names, and
 * the integer codes the STATUS column can hold.
 */
package com.zalsabex.sdk.update;

public interface GPGameProviderContract {

    public static final String AUTHORITY = "com.ixtefen.gamecenter.GPGameProvider";

    interface Column {

        String APP_ID = "app_id";

        String VERSION_CODE = "version_code";

        String STATUS = "status";
    }

    interface Path {

        String UPDATE = "update";
    }

    interface UpdateStatus {

        int UNAVAILABLE = 0;

        int DOWNLOADING = 1;

        int DOWNLOAD_COMPLETE = 2;
    }
}
