/*
 * Marks a stored buzz post's comments as caught up by copying its server comment version into its
 * local one and saving the post.
 */
package com.zalsabex.club.logic.processor.buzz.custom;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;

public class BuzzPostVersionUpdateProcessor {
    public static void process(int clubId, long buzzId){
        ClubBuzzPostDao dao = DatabaseManager.getInstance().getClubBuzzPostDao();
        DBClubBuzzPost buzz = dao.get(clubId, buzzId);
        // If no post matches the club and buzz ids, nothing is written.
        if (buzz != null){
            buzz.setLocalCommentVersion(buzz.getServerCommentVersion());
            dao.save(buzz);
        }
    }
}
