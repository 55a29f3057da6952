/*
 * Supplies the rows of a list with the non-buddy messages exchanged with one user, building a new
 * emoji text view for each row. Messages are read from NonBuddyChatManager when the adapter is
 * made and again on reload. Each row is prefixed with its sender: the other user's display name,
 * or the local label for me.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.NonBuddyChatManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;

import java.util.List;

final class NonBuddyChatAdapter implements ListDataSource {
   final BBProfileNonBuddyChatItemView view;
   int userId;
   List<BBNonBuddyChatMsgInfo> messages;


   private NonBuddyChatAdapter(BBProfileNonBuddyChatItemView view, int userId) {
      this.view = view;
      this.userId = userId;
      NonBuddyChatManager.getInstance();
      this.messages = NonBuddyChatManager.getNonBuddyMessages(userId);
   }

   /**
    * The byte argument is ignored; this constructor only routes to the private one.
    */
   NonBuddyChatAdapter(BBProfileNonBuddyChatItemView view, int userId, byte unused) {
      this(view, userId);
   }

   /**
    * Reads the user's non-buddy messages again, as the event listener does when new ones arrive.
    */
   static void loadMessages(NonBuddyChatAdapter adapter) {
      NonBuddyChatManager.getInstance();
      adapter.messages = NonBuddyChatManager.getNonBuddyMessages(adapter.userId);
   }

   public final int getCount() {
      // The count comes from the list read at the last load, so it stays the same until a reload.
      return this.messages.size();
   }

   /**
    * A new text view is created on every call. With 3 messages, position 0 shows index 2 and
    * position 2 shows index 0.
    */
   public final View getView(int position) {
      BTEmojiTextView textView = new BTEmojiTextView(this.view.getContext());
      textView.setTextAppearance(this.view.getContext(), R.style.bb_non_buddy_message_text);
      // Messages are shown newest last, so index from the end of the list
      BBNonBuddyChatMsgInfo info = this.messages.get(this.messages.size() - position - 1);
      // A message whose sender id is this user gets their display name as its prefix; any other
      // sender is shown as the local user.
      if(info.getFromId() == this.userId) {
         String text = UserInfoManager.getInstance().getUserInfo(this.userId).getDisplayName() + ": " + MessageCodec.extractChatText(info.getContent());
         textView.setEmojiText(text);
      } else {
         String text = ResourceHelper.getString(R.string.label_me) + ": " + MessageCodec.extractChatText(info.getContent());
         textView.setEmojiText(text);
      }

      return textView;
   }
}
