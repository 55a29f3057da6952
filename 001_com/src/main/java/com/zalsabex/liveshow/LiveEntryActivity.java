/*
 * Entry screen that decides on every resume whether to load live content or send the user to
 * login. It listens on EventBus2 and on the EventCenter's authed_event; both listeners are
 * registered from onCreate and removed from onDestroy. loadLive runs LiveEntryLoadTask on
 * LobbyExecutors.EXECUTOR, then chains LiveEntryThenTask and then LiveEntryErrorTask.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.app.ActivityRegistry;
import com.veltenex.manager.LiveSessionManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.util.concurrent.CountDownLatch;

public class LiveEntryActivity extends BBBaseActivity {
    CountDownLatch loadLatch;
    private com.veltenex.event.base.EventSubscriber authListener = new LiveEntryAuthListener(this);
    private com.ixtefen.android.event.EventListener eventListener = new LiveEntryEventListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_entry);
        _onInstallBBNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so a session lost while this screen was in the
        // background sends the user to login.
        if (LiveSessionManager.getInstance().isAuthed()) {
            loadLive();
        } else {
            openLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _onFreeBBNotification();
    }

    @Override
    protected void _onInstallBBNotification() {
        super._onInstallBBNotification();
        EventBus2.register(eventListener);
        com.veltenex.event.base.EventCenter.getInstance().register("authed_event", authListener);
    }

    @Override
    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();
        EventBus2.unregister(eventListener);
        com.veltenex.event.base.EventCenter.getInstance().unregister("authed_event", authListener);
    }

    final void loadLive() {
        a.p.a(new LiveEntryLoadTask(this), LobbyExecutors.EXECUTOR).a(
            new LiveEntryThenTask(this)).a(
            new LiveEntryErrorTask(this), a.p.b, null);
    }

    final void openLogin() {
        startActivity(new Intent(this, ActivityRegistry.getLoginActivity()));
        // Finishing after starting login takes this screen off the back stack, so leaving login
        // does not come back here.
        finish();
    }
}
