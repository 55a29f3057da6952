/*
 * Stores full comment contents returned by the server and then refreshes each affected post. Every
 * returned comment becomes a row, all rows are written with one updateCommentsList call, and
 * BuzzPostVersionUpdateProcessor.process runs once per distinct buzz id. Replies with a nonzero
 * ErrorCode or a null comment list are ignored, and an empty list writes nothing.
 */
package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.BuzzComment;

import com.zalsabex.club.logic.processor.buzz.custom.BuzzPostVersionUpdateProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.protocol.ResponseBuzzComment;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BuzzCommentGetInfoProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzCommentGetContentProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzzComment response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzzComment.class);

        if (!isValid(response))
        {
            return;
        }

        // A set, so three returned comments on buzz 1001 still cause only one version update for
        // that buzz.
        Set<Long> buzzIds = new HashSet<Long>();
        List<DBClubBuzzCommentInfo> listInfo = new ArrayList<DBClubBuzzCommentInfo>();
        
        for (BuzzComment bc : response.BuzzComment)
        {
            listInfo.add(new DBClubBuzzCommentInfo(bc));
            buzzIds.add(bc.buzzid);
            
        }
        
        if (listInfo.size() > 0)
        {
            DatabaseManager.getInstance().getClubBuzzCommentDao().updateCommentsList(listInfo);
            // The club id comes from the first comment and is used for every buzz id, so each
            // reply is treated as belonging to one club.
            int clubId = response.BuzzComment.get(0).clubid.intValue();
            for(Long id: buzzIds)
            {
                BuzzPostVersionUpdateProcessor.process(clubId, id);
            }
        }

    }

    private boolean isValid(ResponseBuzzComment response)
    {
        // Both conditions must hold. An empty list passes this check and is stopped by the size
        // test in processLogic.
        return response.ErrorCode == 0 && response.BuzzComment != null;
    }

    @Override
    public int getCommand()
    {
        return 27;
    }
}
