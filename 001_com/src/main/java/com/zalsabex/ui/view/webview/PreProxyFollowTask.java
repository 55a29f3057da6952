/*
 * Moves from the pre-proxy view to the web view activity. It stops any pending timeout and hides
 * the HUD. It then reads the cached user info for the bundle's "b.paid" and writes the avatar,
 * name and custom id into that same bundle. Finally it starts BTWebViewActivity with the bundle as
 * extras and finishes the current activity.
 */
package com.zalsabex.ui.view.webview;

import android.content.Intent;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.CancelableRunnable;

final class PreProxyFollowTask extends CancelableRunnable {

    final BTWebPreProxyView view;

    PreProxyFollowTask(final BTWebPreProxyView actionview) {
        view = actionview;
    }

    @Override
    protected final void start() {
        if (view.timeoutTask != null) {
            view.timeoutTask.cancelRunnable();
            view.timeoutTask = null;
        }
        view._hideOp();
        // getUserInfo must return non-null for this id, since its fields are read at once.
        final BBUserInfo info = UserInfoManager.getInstance().getUserInfo(view.bundle.getInt("b.paid"));
        view.bundle.putLong("b.avatar.id", info.getAvatar());
        view.bundle.putString("b.pa.name", info.getName());
        view.bundle.putString("b.pa.id", info.getCustomizedId());
        Intent intent = new Intent();
        intent.setClass(view.getActivity(), BTWebViewActivity.class);
        intent.putExtras(view.bundle);
        view.getActivity().startActivity(intent);
        view.getActivity().finish();
    }
}
