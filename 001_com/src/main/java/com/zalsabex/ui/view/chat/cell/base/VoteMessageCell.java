/*
 * Chat cell for a vote message, with view type 17. Binding parses the vote id from the message
 * content and reads the stored vote to fill the cover, topic and status on a VoteItemView. When
 * the stored record has no topic, it asks VoteManager to fetch the vote, with VoteRefreshTask as
 * the callback that reruns updateVoteView. A tap opens the vote screen and a long press opens a
 * menu.
 */
package com.zalsabex.ui.view.chat.cell.base;

import Discussion.Vote.VoteChanged;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.media.MessageParser;
import com.veltenex.vote.VoteManager;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.VoteItem;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.TimeUtils;

public class VoteMessageCell extends UpdateMessageCell implements View.OnClickListener {
   VoteItemView voteView;
   /**
    * This stays -1 until a vote id is parsed; onClick passes it on as is.
    */
   private int voteId = -1;
   private CancelableRunnable voteRefresher = new VoteRefreshTask(this);

   @Override
   public void onClick(View view) {
      BTDiscussionVoteActivity.startVote(view.getContext(), ((ChatMessage)this.m_data).getId(), this.voteId);
   }

   @Override
   public void onDestroy() {
      this.voteRefresher.cancelRunnable();
      super.onDestroy();
   }

   @Override
   protected final ChatItem createModel() {
      return new VoteItem((ChatMessage)this.m_data);
   }

   final void updateVoteView() {
      ChatMessage voteMsg = (ChatMessage)this.m_data;
      // The timestamp is set even when the content holds no vote change.
      this.voteView.setTimeStamp(TimeUtils.formatTimeOnly(voteMsg.getTimestamp()));
      VoteChanged changedVote = MessageParser.parseVoteChanged(((ChatMessage)this.m_data).getContent());
      if(changedVote != null) {
         this.voteId = changedVote.VoteId;
         this.voteView.voteId = this.voteId;
         BBVoteInfo voteInfo = UserDatabase.getInstance().voteDao.queryVoteInfo(this.voteId);
         // A missing record or an empty topic counts as needing a refresh; in that case cover,
         // subtext and status keep their earlier values.
         boolean needToRefresh = voteInfo == null || TextUtils.isEmpty(voteInfo.getTopic());
         // This must be set before setVoteStatus, which is where the view attaches the listener.
         this.voteView.setOnClickListener(this);
         if(!needToRefresh) {
            this.voteView.setCoverId(voteInfo.getCoverId());
            this.voteView.setSubtext(voteInfo.getTopic());
            // Voted and editable gives status 3, not voted and editable gives 1, and any
            // non-editable vote gives 2.
            if(voteInfo.isHasVoted() || !voteInfo.isEditable()) {
               if(voteInfo.isHasVoted() && voteInfo.isEditable()) {
                  this.voteView.setVoteStatus(3);
               } else {
                  this.voteView.setVoteStatus(2);
               }
            } else {
               this.voteView.setVoteStatus(1);
            }
         }

         // Only an existing record with an empty topic triggers a fetch; when there is no record,
         // nothing is requested.
         if(needToRefresh && voteInfo != null) {
            VoteManager.getInstance().requestVoteInfo(voteInfo.getVoteId(), this.voteRefresher);
         }
      }

   }

   @Override
   public int getItemViewType() {
      return 17;
   }

   @Override
   public View createUI(Context context) {
      return new VoteItemView(this, context);
   }

   @Override
   public boolean isRightView(View view) {
      return view instanceof VoteItemView;
   }

   @Override
   public void onBindData(View view) {
      this.voteView = (VoteItemView)view;
      this.updateVoteView();
      // Each call replaces bubbleView, so the menu uses the handler built for the cover. Both long
      // presses anchor the popup at the whole row.
      this.bindClickHandlers(this.voteView, view);
      this.bindClickHandlers(this.voteView.getCoverView(), view);
   }

   @Override
   protected final void onMenuShown() {
      this.bubbleView.addMenuItems(2);
      this.bubbleView.addMenuItems(0);
   }

   @Override
   protected final void onMenuItemSelected(Object item) {
      this.bubbleView.handleMenuItem((Integer)item);
   }

   @Override
   protected int _getViewResId() {
      return 0;
   }
}
