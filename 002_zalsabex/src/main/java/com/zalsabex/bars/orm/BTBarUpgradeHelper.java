/*
 * Lists the schema changes for the bars database, each as an UpgradeScript of SQL statements, and
 * hands them to BaseUpgradeHelper, whose runAllUpgrades is called from DatabaseHelper.onUpgrade
 * when the version rises. loadScripts fills the inherited scripts list, and the constructor passes
 * the database and the old and new versions to the base class. The second argument of the scripts
 * runs from 2 to 15, matching DATABASE_VERSION in DatabaseHelper.
 */
package com.zalsabex.bars.orm;

import android.database.sqlite.SQLiteDatabase;

import com.veltenex.upgrade.BaseUpgradeHelper;
import com.veltenex.upgrade.UpgradeScript;

public class BTBarUpgradeHelper extends BaseUpgradeHelper {
    public BTBarUpgradeHelper(SQLiteDatabase db, int oldVersion, int newVersion) {
        super(db, oldVersion, newVersion);
    }

    /**
     * Android calls onUpgrade only when DATABASE_VERSION in DatabaseHelper is above the version
     * stored in the file, so a script added here for a new number goes together with raising that
     * constant.
     */
    @Override
    protected void loadScripts() {
        scripts.add(
                new UpgradeScript(0, 2)
                        .addSql("ALTER TABLE 'bb_bar_audit_info' ADD COLUMN 'user_id' INTEGER DEFAULT 0;"));

        // A second script with the same number 2 creates the draft table keyed by draft_id, with
        // separate indexes on bar_id, thread_id and post_id; number 6 likewise has two scripts.
        scripts.add(
                new UpgradeScript(0, 2)
                        .addSql(
                                "CREATE TABLE `bb_bar_draft` (`draft_id` VARCHAR, `bar_id` INTEGER, `thread_id` BIGINT, `post_id` BIGINT, `content_info` VARCHAR, " +
                                        "PRIMARY KEY (`draft_id`) ) ; ")
                        .addSql("CREATE INDEX `bb_bar_draft_bar_id_idx` ON `bb_bar_draft` (`bar_id`) ;")
                        .addSql("CREATE INDEX `bb_bar_draft_thread_id_idx` ON `bb_bar_draft` (`thread_id`) ;")
                        .addSql("CREATE INDEX `bb_bar_draft_post_id_idx` ON `bb_bar_draft` (`post_id`) ;")
        );

        scripts.add(
                new UpgradeScript(0, 3)
                        .addSql("ALTER TABLE `bb_bar_thread_info` ADD COLUMN `last_read_total_floor_num` INTEGER DEFAULT 0;"));

        scripts.add(
                new UpgradeScript(0, 4)
                        .addSql("ALTER TABLE 'bb_bar_category' ADD COLUMN 'rank' INTEGER DEFAULT 0;"));

        scripts.add(
                new UpgradeScript(0, 5)
                        .addSql("ALTER TABLE `bb_bar_thread_info` ADD COLUMN `last_read_floor_num` INTEGER DEFAULT 0;"));

        scripts.add(
                new UpgradeScript(0, 6)
                .addSql("ALTER TABLE `bb_bar_member_info` ADD COLUMN `check_in_score` INTEGER DEFAULT 0;"));

        scripts.add(
            new UpgradeScript(0, 6)
                .addSql("CREATE TABLE `bb_bar_score_info` (`bar_id` INTEGER, `last_display_check_in_score` INTEGER DEFAULT 0, `last_display_like_score` INTEGER DEFAULT 0, PRIMARY KEY (`bar_id`) );")
        );

        // No default is given, so SQLite fills the new column with NULL in existing rows.
        scripts.add(
                new UpgradeScript(0, 7)
                .addSql("ALTER TABLE `bb_bar_thread_info` ADD COLUMN `liked_user_id_list` BLOB;")
        );

        // One string holds two statements: it adds view_count and sets stat_time to 0 in every
        // existing thread row.
        scripts.add(
            new UpgradeScript(0, 8)
            .addSql("ALTER TABLE `bb_bar_thread_info` ADD COLUMN `view_count` LONG DEFAULT 0;" +
                "UPDATE `bb_bar_thread_info` SET `stat_time` = 0;"
            )
        );

        // Also two statements in one string, adding like_count and is_liked, both defaulting to 0.
        scripts.add(
            new UpgradeScript(0, 9)
            .addSql("ALTER TABLE `bb_bar_post` ADD COLUMN `like_count` INTEGER DEFAULT 0;" +
                "ALTER TABLE `bb_bar_post` ADD COLUMN `is_liked` INTEGER DEFAULT 0"
            )
        );


        scripts.add(
                new UpgradeScript(0, 10)
                .addSql("ALTER TABLE `bb_recommended_thread` ADD COLUMN `rank` INTEGER DEFAULT 0;")
        );

        scripts.add(
                new UpgradeScript(0, 11)
                .addSql("ALTER TABLE `bb_bar_info` ADD COLUMN `thread_order` INTEGER DEFAULT 0;")
        );

        scripts.add(
                new UpgradeScript(0, 12)
                .addSql("CREATE TABLE `bb_bar_daily_info` (`daily_id` INTEGER, `bar_id` INTEGER, `thread_id` " +
                        " BIGINT, `post_id` BIGINT, PRIMARY KEY (`daily_id`));")
        );

        scripts.add(
                new UpgradeScript(0, 13)
                .addSql("ALTER TABLE `bb_bar_thread_info` ADD COLUMN `first_post_id` BIGINT DEFAULT 0")
        );

        scripts.add(
                new UpgradeScript(0, 14)
                .addSql("CREATE TABLE `bookmark_thread` (`thread_id` BIGINT, `add_time` INTEGER, PRIMARY KEY (`thread_id`));")
        );

        scripts.add(
                new UpgradeScript(0, 15)
                .addSql("ALTER TABLE `bb_bar_thread_info` ADD COLUMN `author_only` SMALLINT DEFAULT 0")
        );
    }
}
