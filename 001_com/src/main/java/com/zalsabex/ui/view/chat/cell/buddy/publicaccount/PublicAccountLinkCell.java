/*
 * Chat cell for a public-account link message. It parses the message's JSON content into title,
 * caption, image and uri, and pushes them into a PublicAccountLinkItemView. It also offers a
 * delete entry in the long-press menu. The cell stores itself as the view's tag, so the view's
 * click listener can read uri.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicAccountLinkCell extends WhisperCell {
     private String caption;
     private String title;
     private String image;
     String uri;

	 @Override
	 public int getItemViewType() {
		 return 14;
	 }

	 @Override
	 public boolean isRightView(View view) {
		 return view instanceof PublicAccountLinkItemView;
	 }
	 
	 @Override
	 public View createUI(Context context) {
		 return new PublicAccountLinkItemView(context);
	 }

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
    public void onBindData(View view) {
    	 PublicAccountLinkItemView pushLinkView = (PublicAccountLinkItemView)view;
         pushLinkView.setTimeStamp(TimeUtils.formatTimeOnly(((BBChatMsgInfo) m_data).getTimestamp()));
         // Parsing runs only while title is null, so a rebind after a successful parse reuses the
         // stored fields. A JSONException on a missing key leaves that field and the ones after it
         // unassigned.
         if (title == null) {
        	 String content = MessageCodec.toUtf8String(((BBChatMsgInfo) m_data).getContent());
        	 JSONObject json;
		     try {
		    	 json = new JSONObject(content);
		    	 title = json.getString("title");
		    	 caption = json.getString("caption");
		    	 image = json.getString("image");
		    	 uri = json.getString("uri");
		     } catch (JSONException e) {
		    	 e.printStackTrace();
		     }
         }

         pushLinkView.setTitle(title);
         pushLinkView.setCaption(caption);
         pushLinkView.setImage(image);
         // PublicAccountLinkClickListener reads this tag to find uri when the item is tapped.
         pushLinkView.setTag(this);

         View clickableView = pushLinkView.getClickableView();

         setupLongClick(clickableView, view);
	}
	
	private static final Integer deleteMenuId = Integer.valueOf(2);
	@Override
	protected final void onMenuItemSelected(Object menuId) {
		// Only the delete id registered in addMenuItems does anything. The message is removed by
		// its id and user id, then a chat-changed event carries that user id.
		if (deleteMenuId.equals(menuId)) {
			long pushId = ((BBChatMsgInfo) m_data).getMsgid();
			int mas = ((BBChatMsgInfo) m_data).getUserId();
			ChatMessageManager.getInstance().removeMessage(pushId, mas);
			ChatEvents.getInstance().getChatChanged().fire(Integer.valueOf(mas));
		}
	}

	@Override
	protected final void addMenuItems(PopupMenu menu) {
		menu.addItem(R.string.label_delete, R.drawable.default_ptr_drawable, deleteMenuId);
	}
}
