/*
 * Handles a reply carrying full comment contents. Every returned comment is converted and written
 * to the comment store in one bulk update. Afterwards, each distinct buzz those comments belong to
 * is passed once to BuzzPostVersionUpdateProcessor.
 */
package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.BuzzComment;

import com.zalsabex.club.logic.processor.buzz.custom.BuzzPostVersionUpdateProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.protocol.ResponseBuzzComment;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BuzzCommentGetInfoProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = "BuzzCommentGetContentProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzzComment response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzzComment.class);
        if (isValid(response)) {
            // save into db
            Set<Long> updateIds = new HashSet<Long>();
            List<DBClubBuzzCommentInfo> commentList = new ArrayList<DBClubBuzzCommentInfo>();
            for (BuzzComment comment : response.BuzzComment) {
                commentList.add(new DBClubBuzzCommentInfo(comment));
                updateIds.add(comment.buzzid);
            }
            // An empty comment list skips both the store write and the version updates.
            if (commentList.size() > 0) {
            	DatabaseManager.getInstance().getClubBuzzCommentDao().updateCommentsList(commentList);
            	// The club id is read from the first comment and used for every buzz id in the
            	// set.
            	int clubId = response.BuzzComment.get(0).clubid;
            	for (Long buzzId:updateIds) {
            	    BuzzPostVersionUpdateProcessor.process(clubId, buzzId);
            	}
            }
        }
    }

    /**
     * A reply counts only with error code 0 and a non-null comment list.
     */
    private boolean isValid(ResponseBuzzComment response) {
        return response.ErrorCode.intValue() == 0 && response.BuzzComment != null;
    }

    public int getCommand() {
        return 27;
    }

}
