/*
 * Starts a username search when the search button is pressed: it checks the text, arms a timeout,
 * sends a UserInfoRequest and shows a wait indicator. The reply arrives in UserInfoArriveHandler
 * or RequestErrorHandler, which check it against view.requestData.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.chat3.UserInfoRequest;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ResourceHelper;

final class SearchClickListener implements View.OnClickListener {
    
    final BTBuddyAddPublicAccountView view;

    SearchClickListener(BTBuddyAddPublicAccountView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Any earlier timeout is cancelled first, so repeated taps leave at most one of them
        // armed.
        if (this.view.timeoutTask != null) {
            MainThread.getInstance().cancel(this.view.timeoutTask);
        }

        EditText et = (EditText)this.view.findViewById(R.id.search_field);
        String userName = et.getText().toString().trim();
        if (!TextUtils.isEmpty(userName)) {
            // Accepts 2 to 20 ASCII letters or digits: ab12 passes, while a or ab_c only bring up
            // the invalid-ID toast. Empty or all-blank input does nothing.
            if (userName.matches("[a-zA-Z0-9]{2,20}")) {
                this.view.timeoutTask = new NetworkErrorTask(this.view);
                // If no reply cancels it within 10000 ms, the NetworkErrorTask runs on the main
                // thread.
                MainThread.getInstance().postDelayed(this.view.timeoutTask, 10000);
                this.view.requestData = new UserInfoRequest();
                UserInfoManager.getInstance();
                UserInfoManager.requestUserInfoByUsername(userName, this.view.requestData);
                this.view._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
            } else {
                ToastManager.getInstance().showToastWithLogRes(R.string.hud_zalsabex_id_invalid);
            }
        }
    }
}
