/*
 * Handles a club buzz click: if the current user is a member of this club, it opens the detail
 * screen for the post id carried by the event; otherwise it shows a modal popup saying strangers
 * cannot view the buzz, with a confirm button that dismisses it.
 */
package com.zalsabex.ui.view.club;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.buzz.BTClubBuzzDetailActivity;
import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

final class BuzzClickListener implements EventListener
{
    final BTClubChatView chatView;
    
	BuzzClickListener(BTClubChatView view)
	{
	    this.chatView = view;
	}

    public final void onEvent(BuzzEvent event)
    {
        // Membership is looked up anew on each event from the chat id narrowed to int.
        BTClubInfo clubInfo = new BTClubInfo(((int)this.chatView.chatId));
        if(clubInfo.isMemberMe()) {
            // event.data must be a String; any other type throws ClassCastException.
            String postId = (String)event.data;
            BTClubBuzzDetailActivity.showPost(this.chatView.getContext(), postId);
        }
        else {
            Activity activity = this.chatView.getActivity();
            ViewGroup viewGroup = (ViewGroup)activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
            TextView label = (TextView)viewGroup.findViewById(R.id.error_message_text);
            label.setText(ResourceHelper.getString(R.string.label_stranger_to_view_buzz));
            // The message is at least about two thirds of the screen wide: a 1080-pixel screen
            // gives 720.
            label.setMinWidth(((int)(0.666666686534882f * ResourceHelper.getScreenWidth())));
            final ModalPopup dialog = new ModalPopup(activity, viewGroup);
            dialog.show();
            // The confirm handler is wired after show and gets the popup it must dismiss.
            ViewHelper.setOnClick(viewGroup, R.id.confirm_btn, new DialogDismissListener(this.chatView, dialog));
        }
    }
}
