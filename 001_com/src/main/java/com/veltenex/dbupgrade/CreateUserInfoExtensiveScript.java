/*
 * For upgrades that cross version 49, adds birthday and relationship columns to bb_user_info and
 * creates bb_user_info_extensive. That new table is keyed by userid and holds blob data plus a
 * version defaulting to 0.
 */
package com.veltenex.dbupgrade;

final class CreateUserInfoExtensiveScript extends BaseUpgradeScript {
    private final static int minVer = 0;
    private final static int maxVer = 49;

    private static final String ADD_ATTRIBUTE_BIRTHDAY_TO_USER_INFO = "ALTER TABLE 'bb_user_info' ADD COLUMN birthday VARCHAR DEFAULT '';"; 
    private static final String ADD_ATTRIBUTE_RELATIONSHIP_TO_USER_INFO = "ALTER TABLE 'bb_user_info' ADD COLUMN relationship int DEFAULT '0';"; 
    private static final String CREATE_EXTENSIVE_INFO_TABLE = "CREATE TABLE 'bb_user_info_extensive' ('extra_info' BLOB, 'icon_list' BLOB, 'userid' INTEGER, 'version' BIGINT DEFAULT 0, PRIMARY KEY('userid'));";
    
    @Override
    public final String getScriptSQL () {
        StringBuilder sb = new StringBuilder("");

        sb.append(ADD_ATTRIBUTE_BIRTHDAY_TO_USER_INFO);
        sb.append(ADD_ATTRIBUTE_RELATIONSHIP_TO_USER_INFO);
        // The two ALTERs and the CREATE are independent, so their order does not matter.
        sb.append(CREATE_EXTENSIVE_INFO_TABLE);
        return sb.toString();
    }

    CreateUserInfoExtensiveScript() {
      super(minVer, maxVer);
    }
}
