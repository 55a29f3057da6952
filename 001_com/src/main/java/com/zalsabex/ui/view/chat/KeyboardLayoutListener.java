/*
 * Receives input panel events for the chat view. setPanelHeight forwards the height to
 * chatInputPanel, and dismissPanel recomputes the open menu panel's bottom margin.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.app.mm.R;

/**
 * Resizes the input panel and, when it closes, keeps the open media menu above the bottom bar and the emoticon
 * helper.
 */
final class KeyboardLayoutListener implements InputPanelListener {
    final BTChatView chatView;
    KeyboardLayoutListener(BTChatView view) {
        this.chatView = view;
    }
    
    @Override
    public final void setPanelHeight(int panelHeight) {
        chatView.chatInputPanel.onKeyboardHeightChanged(panelHeight);
    }
    @Override
    public final void dismissPanel() {
        if(chatView.menuPanel != null && chatView.menuPanel.isShowing()) {
            // Example: a 120 px send panel plus a visible 80 px emoticon helper gives a 200 px
            // margin; a helper that is not visible adds nothing.
            int margin = chatView.sendPanel.getHeight();
            if(chatView.emoticonHelperView == null) {
                // Looked up once, then cached on the chat view for later calls.
                chatView.emoticonHelperView = chatView.findViewById(R.id.emoticon_helper);
            }
            if(chatView.emoticonHelperView.getVisibility() == View.VISIBLE) {
                margin += chatView.emoticonHelperView.getMeasuredHeight();
            }
            
            // The menu panel's params must be FrameLayout.LayoutParams; when it has none, the
            // margin is left unchanged.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) chatView.menuPanel.getLayoutParams();
            if(params != null)
                params.bottomMargin = margin; 
        }
    }
}
