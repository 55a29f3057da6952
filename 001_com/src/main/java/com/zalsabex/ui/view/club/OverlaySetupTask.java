/*
 * Builds the club controls on the chat view's parent FrameLayout once onContentReady has posted
 * this task. It places the floating button directly under the action bar and the check-in menu
 * lower down, fills the menu with six items, and hides both when the current user is not a member.
 * Nothing is built if the parent or action bar is missing, and a control that already exists is
 * not built again, so a repeated post adds nothing new.
 */
package com.zalsabex.ui.view.club;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.widget.BTClubFloatingButton;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class OverlaySetupTask implements Runnable 
{
    final BTClubChatView chatView;
	OverlaySetupTask(BTClubChatView view) 
	{
	    this.chatView = view;
	}

	// Adds the floating button and the check-in menu below the action bar; both stay hidden for non-members.
	public final void run() 
	{
        // Membership is read once, before any view is built, and only takes effect when the menu
        // is newly created.
        BTClubInfo clubInfo = new BTClubInfo((int)this.chatView.chatId);
        // The cast requires the parent to be a FrameLayout; a detached view has a null parent and
        // nothing is built.
        FrameLayout parent = (FrameLayout)this.chatView.getParent();
        if(parent != null) {
            if(this.chatView.m_actionBar != null) {
                if(this.chatView.floatingButton == null) {
                    FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The measured height is 0 if the action bar has not been measured yet.
                    buttonParams.topMargin = this.chatView.m_actionBar.getMeasuredHeight();
                    // The button sits directly under the action bar.
                    buttonParams.gravity = Gravity.TOP;
                    this.chatView.floatingButton = new BTClubFloatingButton(this.chatView.getContext());
                    this.chatView.floatingButton.setData(this.chatView.chatSession);
                    parent.addView(this.chatView.floatingButton, buttonParams);
                    FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    menuParams.gravity = Gravity.TOP;
                    // The menu starts 2.2 action bar heights down, past the button: a 100-pixel
                    // bar gives a 220-pixel margin, with the product truncated toward zero.
                    menuParams.topMargin = ((int)(((double)this.chatView.m_actionBar.getMeasuredHeight()) * 2.2));
                    if(this.chatView.checkInMenu == null) {
                            this.chatView.checkInMenu = new BTClubCheckInMenu(this.chatView.getActivity(), 0);
                            this.chatView.checkInMenu.setData(((int)this.chatView.chatSession.getId()), false);
                            // Items are added in this order: quick check-in, picture, sticker,
                            // location, text, voice.
                            this.chatView.checkInMenu.addMenuItem(new QuickCheckInMenuItem(this.chatView));
                            this.chatView.checkInMenu.addMenuItem(new PictureMenuItem(this.chatView));
                            this.chatView.checkInMenu.addMenuItem(new StickerMenuItem(this.chatView));
                            this.chatView.checkInMenu.addMenuItem(new LocationMenuItem(this.chatView));
                            this.chatView.checkInMenu.addMenuItem(new TextMenuItem(this.chatView));
                            this.chatView.checkInMenu.addMenuItem(new VoiceMenuItem(this.chatView));
                            // Added after the button, the menu is drawn over it where the two
                            // overlap.
                            parent.addView(this.chatView.checkInMenu, menuParams);
                            // Both views are added before being hidden, so a later membership
                            // event only has to change their visibility.
                            if(!clubInfo.isMemberMe()) {
                                this.chatView.floatingButton.setVisibility(View.GONE);
                                this.chatView.checkInMenu.setVisibility(View.GONE);
                       }
                  }
             }
        }
	}
	}
}
