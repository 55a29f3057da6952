/*
 * Handles a system message that a club buzz post was deleted. It drops the post from the database
 * and from BTClubBuzzManager, takes its id out of the club's stored sticky list, and posts
 * POST_DELETE with the post bean. Unlike the comment processors, it also does this for the current
 * user's own deletions. The message id is then deleted from the club chat session.
 */
package com.zalsabex.club.logic.processor.buzz.sysmessage;

import com.zalsabex.club.manager.BTClubBuzzManager;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

import java.util.List;

public class BuzzPostDeleteProcessor extends BaseBuzzMessageProcessor {

    @Override
    protected void generateBuzzContent(ClubBuzzSysMsg message) {
        DBClubBuzzPost post = new DBClubBuzzPost(message);
        DatabaseManager.getInstance().getClubBuzzPostDao().remove(post);
        BTClubBuzzManager.getInstance().deletePost(post.getClubId(), post.getBuzzId());
        
        List<Long> stickyList = LocalClubStorage.getInstance().getStickyList(post.getClubId());
        if (stickyList != null && !stickyList.isEmpty() && stickyList.contains(post.getBuzzId())) {
            // Long.valueOf selects remove(Object), so the id is removed by value rather than used
            // as a list index.
            stickyList.remove(Long.valueOf(post.getBuzzId()));
            LocalClubStorage.getInstance().saveStickyList(post.getClubId(), stickyList);
        }
        
        EventBus2.getInstance().post("POST_DELETE", new BusEvent(post));
    }

    @Override
    protected void generateChat(ChatSession store, ClubBuzzSysMsg message) {

    }

    @Override
    protected void deleteChat(ChatSession store, ClubBuzzSysMsg message) {
        store.delete(message.MsgId);
    }

}
