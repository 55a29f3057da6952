package com.zalsabex.ui.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.veltenex.bridge.BTPluginActivity;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat's media menu item YouTube opens the plugin screen on the page of the plugins' server. */
@RunWith(RobolectricTestRunner.class)
public class PluginScreenTest {

    private TestMainServer server;

    @Before
    public void signIn() throws Exception {
        server = TestMainServer.signIn(25);
    }

    @After
    public void signOut() throws Exception {
        server.close();
    }

    @Test
    public void theYoutubeItemOpensThePluginPageOfTheServerSetting() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class);
        Bundle extras = new Bundle();
        extras.putLong("userid", 42);
        extras.putInt("chat_type", 1);
        intent.putExtras(extras);
        BTChatActivity chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the media button opens the menu; a tap on its YouTube item
        chat.findViewById(R.id.buddy_chat_media).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View youtube = chat.chatView.menuPanel.findViewWithTag(BTChatView.youtubeType);
        assertNotNull("the menu shows the YouTube item", youtube);
        youtube.performClick();

        Intent started = shadowOf(chat).getNextStartedActivity();
        assertNotNull("the plugin screen is started", started);
        assertEquals(BTPluginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(System.getProperty("zalsabex.plugins"), started.getStringExtra("plugin_url"));

        BTPluginActivity plugin = Robolectric.buildActivity(BTPluginActivity.class, started).setup().get();
        FrameLayout content = (FrameLayout) plugin.findViewById(R.id.main_content);
        WebView page = (WebView) content.getChildAt(0);
        assertEquals(System.getProperty("zalsabex.plugins"), shadowOf(page).getLastLoadedUrl());
    }
}
