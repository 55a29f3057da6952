/*
 * Lets the current user pick one of three like reactions for a buzz item and records it as a
 * comment with action "like". showLikePanel must run first: it stores the item id that the click
 * handler reads and places the panel above the anchor, or flipped below it when there is too
 * little room. A click either updates the user's existing like comment or creates a new one, saves
 * it to the database, posts it on the event bus and queues it for sending.
 */
package com.zalsabex.buzz.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentSendingQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.StringUtils;
import com.veltenex.manager.AccountManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.chat3.DisplayUtil;

public class BTBuzzLikePopup extends BasePopup
{
    private long mItemId;
    
    /**
     * Order matters: an icon's position plus one becomes its tag and so the stored reaction value,
     * unhappy 1, smile 2, heart 3.
     */
    int[] resourceIdArray = new int[] 
            {
            R.id.dl_like_item_unhappy,
            R.id.dl_like_item_smile,
            R.id.dl_like_item_heart,
            };
       

    public BTBuzzLikePopup(Context context)
    {
        super(context);
        
        __init();
    }
    
    private void __init()
    {
        setContentViewFromLayout(R.layout.bt_buzz_like_popup);
        
        for (int i = 0; i < resourceIdArray.length; i++) {
            View iconView = contentView.findViewById(resourceIdArray[i]);
            iconView.setTag(i + 1);
            iconView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    __like(v);
                }
            });
        }
    }
    
    final void __like(View v)
    {
        // The reaction is stored as the text "0" followed by the tag, so the heart icon with tag 3
        // gives "03".
        Integer count = (Integer) v.getTag();
        int userId = AccountManager.getInstance().getUserId();
        BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getOrCreate(mItemId);
        BBBuzzCommentInfo commentInfo = null;
        
        Iterable<BBBuzzCommentInfo> commentsInfo = itemInfo.getReadonlyCommentList();
        // Only the first like comment by the current user is reused, so a user keeps a single like
        // per item.
        for (BBBuzzCommentInfo comment : commentsInfo) {
            
            if (comment.getUserId() == userId) {
                if (comment.getAction().equals("like")) {
                    commentInfo = comment;
                    break;
                }
            }
        }
        // A fresh request id is made on every click; a new comment also takes it as its comment
        // id, while an existing comment keeps its own id but is still queued under this new one.
        RequestId uuid = new RequestId();
        boolean isNew = false;
        long commentId = uuid.toLong();
        if (commentInfo == null) {
            commentInfo = new BBBuzzCommentInfo();
            commentInfo.setCommentId(commentId);

            isNew = true;
        } else {
            String comment = StringUtils.decodeBytes(commentInfo.getComment());
            // Picking the reaction already stored changes nothing, so the panel just closes.
            if (("0" + count.toString()).equals(comment)) {
                dismiss();
                return ;
            }
            
        }
        
        commentInfo.setAction("like");
        commentInfo.setTimestamp(TimeUtil.now());
        commentInfo.setComment(("0" + count.toString()).getBytes());
        commentInfo.setUserId(AccountManager.getInstance().getUserId());
        commentInfo.setState(1);
        
        // A new comment is linked to the item and created, then the item is refreshed in the
        // manager; an existing one only needs saving.
        if (isNew)
        {
            commentInfo.setItemInfo(itemInfo);
            DatabaseManager.getBuzzCommentDao().justCreate(commentInfo);
            BBBuzzItemManager.getInstance().refresh(itemInfo);
            
        } else {
            DatabaseManager.getBuzzCommentDao().justSave(commentInfo);
        }
        EventBus2.getInstance().post("on_comment_posting", new BusEvent(commentInfo));
        BBBuzzCommentSendingQueue.getInstance().push(uuid, commentInfo);
        
        dismiss();
    }
    
    @TargetApi(11)
    public void rotatePanel()
    {
        // Each child and the group both turn 180 degrees, so the children end upright after two
        // half turns while the panel as a whole is flipped.
        ViewGroup group = (ViewGroup) contentView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i ++) {
            View childView = group.getChildAt(i);
            childView.setRotation(180);
        }
        group.setRotation(180);
    }
    
    public void showLikePanel(View anchorView, long itemId)
    {
        mItemId = itemId;
        
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorViewWidth = anchorView.getMeasuredWidth();
        int anchorViewHeight = anchorView.getMeasuredHeight();
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int likePanelHeight = contentView.getMeasuredHeight();
        // Centres the panel over the anchor: an anchor at x 100 with width 60 and a 200 px wide
        // panel gives x = 100 + 30 - 100 = 30; y puts the panel's bottom edge at the anchor's top.
        int x = location[0] +anchorViewWidth / 2 - contentView.getMeasuredWidth()/ 2;
        int y = location[1] - likePanelHeight;
        
        // Not enough room above the anchor: flip the panel below it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // With less than 75 dp above, the panel is placed just under the anchor's bottom edge;
            // below API 11 it always stays above, since rotatePanel relies on setRotation.
            if (y < DisplayUtil.dpToPx(75)) {
                rotatePanel();
                y = location[1] + anchorViewHeight ;
            }
        }
        showAt(anchorView, x, y);
    }
}
