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

import java.lang.reflect.Field;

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

        // a tap on the media menu's YouTube item: the panel's click listener gets the item's view, tagged with its type
        Field proxy = chat.chatView.menuPanel.getClass().getDeclaredField("clickProxy");
        proxy.setAccessible(true);
        View item = new View(chat);
        item.setTag(BTChatView.youtubeType);
        ((View.OnClickListener) proxy.get(chat.chatView.menuPanel)).onClick(item);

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
