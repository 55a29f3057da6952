/*
 * Adds an integer profile_images column to bb_user_flip_info. It runs when the database moves from
 * a version below 57 to version 57 or later.
 */
package com.veltenex.dbupgrade;

final class AddFlipProfileImagesScript extends BaseUpgradeScript {
    private static final String ADD_PROFILE_IMGS_COL_TO_USER_FLIP_INFO = "ALTER TABLE `bb_user_flip_info` ADD COLUMN profile_images INT DEFAULT `0`;";
   
    private final static int minVer = 0;
    private final static int maxVer = 57;

    @Override
    public final String getScriptSQL () {
        return ADD_PROFILE_IMGS_COL_TO_USER_FLIP_INFO;
    }

    AddFlipProfileImagesScript() {
      super(minVer, maxVer);
    }
}
