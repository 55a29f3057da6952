/*
 * Handles a choice from the chat's media menu by first toggling the menu and setting send mode 0,
 * then matching the value against the type constants on BTChatView to pick what to open. Camera,
 * album, doodle, location, contact and vote each start a picker or activity, and location and vote
 * are checked first against settings and chat state. A YouTube choice registers a
 * PluginResultCallback under the plugin request code before launching the plugin, so the text the
 * plugin returns can be sent.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.buzz.post.BTDoodleActivity;
import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ValueCallback;
import com.veltenex.util.ResourceHelper;

final class ChatMenuListener implements ValueCallback {
    final BTChatView chatView;
    
    private ChatMenuListener(BTChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * The byte argument is not read; this constructor only forwards to the private one.
     */
    ChatMenuListener(BTChatView chatView, byte unused) {
        this(chatView);
    }
    
    @Override
    public final void onValue(Object value) {
        // Toggled for every value, matching or not, before any picker is started.
        this.chatView.toggleMediaMenu();
        this.chatView.setSendMode(0);
        
        // Because equals is called on the constant, a null value matches no branch instead of
        // throwing.
        if (BTChatView.cameraType.equals(value)) {
            GalleryPicker.getInstance().openCamera(this.chatView.getActivity());
            
        } else if (BTChatView.albumType.equals(value)) {
            GalleryPicker.getInstance().pickMultipleImages(this.chatView.getActivity());
            
        } else if (BTChatView.doodleType.equals(value)) {
            BTDoodleActivity.startForResult(this.chatView.getActivity(), 1201);
            
        } else if (BTChatView.locationType.equals(value)) {
            // The map opens only when device location is on and the privacy preference, which
            // counts as true when unset, allows it; otherwise the chat view shows its request to
            // enable location.
            if (DeviceLocator.getInstance().isLocationEnabled() && PrivacyPrefs.getInstance()._getBoolean("location", true)) {
                BBMapLocationActivity.start(this.chatView.getActivity());
            } else {
                this.chatView.showLocationUpdateRequest();
            }
            
        } else if (BTChatView.contactType.equals(value)) {
            String message = ResourceHelper.getString(R.string.text_select_contacts_for_sharing);
            BTBuddySelectActivity.start(this.chatView.getActivity(), message, 1);
            
        } else if (BTChatView.voteType.equals(value)) {
            // Whisper mode 1 blocks votes; otherwise a new vote is created only when the
            // discussion has no active one.
            if (this.chatView.whisperMode == 1) {
                ToastManager.getInstance().showToastRes(R.string.hud_vote_whisper_mode_error);
            } else {
                BBVoteInfo info = DiscussionInfoManager.getInstance().getItem(this.chatView.chatId).getVoteInfo();
                if (info != null && info.isActive()) {
                    ToastManager.getInstance().showToastRes(R.string.hud_vote_active_error);
                } else {
                    BTDiscussionVoteActivity.startCreate(this.chatView.getContext(), this.chatView.chatId);
                }
            }
        }
        
        // This test sits outside the chain above, and the callback is registered before launch so
        // that the result for PLUGIN_REQUEST finds it.
        if (BTChatView.youtubeType.equals(value)) {
            this.chatView.registerActivityForResultCallback(BTPluginActivity.PLUGIN_REQUEST, new PluginResultCallback(this));
            BTPluginActivity.launch(this.chatView.m_context.get(), "youtube", BTPluginActivity.PLUGIN_REQUEST);
        }
    }
    
}
