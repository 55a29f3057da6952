/*
 * Records a tap on a reaction icon in LikePopupView as a "like" comment on the popup's post. The
 * user's first existing like is reused; otherwise a new comment is created with the request id as
 * its id. Choosing the reaction already stored only closes the popup. Otherwise the comment is
 * stored, announced on EventBus2 as on_comment_posting, and queued to send under the same request
 * id.
 */
package com.zalsabex.ui.view.buzz;

import android.view.View;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.CommentSendQueue;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtils;

import java.util.Collection;

final class LikeClickListener implements View.OnClickListener
{
    LikeClickListener(LikePopupView likePopupView)
    {
        popup = likePopupView;
    }

    @Override
    public final void onClick(View view)
    {
        // The tag is 1, 2 or 3, set by LikePopupView from the icon's position.
        Integer tag = (Integer) view.getTag();

        int userId = MyUserInfoManager.getInstance().getUserId();

        DailyLifeManager.getInstance();
        BBDailyLifeItemInfo bbDailyLifeItemInfo = DailyLifeManager.getItemById(popup.postId);

        Collection<BBDailyCommentInfo> clist = bbDailyLifeItemInfo.getReadonlyCommentList();
        BBDailyCommentInfo result = null;
        // Only the first comment by this user with action "like" is taken.
        for(BBDailyCommentInfo item : clist)
        {
            if(item.getUserId() == userId)
            {
                String action = item.getAction();
                if(action.equals("like"))
                {
                    result = item;
                    break;
                }
            }
        }

        // A new RequestId is made on every tap; for a new like its value also becomes the comment
        // id.
        RequestId id = new RequestId();
        long rid = id.getValue();

        boolean newlike = false;

        if(result == null)
        {
            result = new BBDailyCommentInfo();
            result.setCommentId(rid);
            newlike = true;
        }
        else
        {
            String comment = StringUtils.decodeBytes(result.getComment());
            // Reactions are stored as "0" plus the tag, so tag 2 gives "02"; tapping the stored
            // reaction again changes nothing.
            String pre = "0" + tag.toString();
            if(pre.equals(comment)) // if the like is the same then just dismiss
            {
                popup.dismiss();
                return;
            }
        }

        result.setAction("like");
        result.setTimestamp(TimeUtils.getCurrentSeconds());
        result.setComment(("0" + tag.toString()).getBytes());
        result.setUserId(MyUserInfoManager.getInstance().getUserId());
        result.setState(1);

        // Only a new like is linked to its item, added through addComment, and its item passed to
        // updateItem; an existing one is just saved.
        if(newlike)
        {
            result.setItemInfo(bbDailyLifeItemInfo);
            UserDatabase.getInstance().commentDao.addComment(result);
            DailyLifeManager.getInstance();
            DailyLifeManager.updateItem(bbDailyLifeItemInfo);
        }
        else
        {
            UserDatabase.getInstance().commentDao.saveComments(java.util.Collections.singletonList(result));
        }

        EventBus2.getInstance().post("on_comment_posting", new BusEvent(result));

        CommentSendQueue.getInstance().postComment(id, result);

        popup.dismiss();
    }

    final LikePopupView popup;
}
