package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web address in a text the buddy sends shows as a link, and its tap opens the web view there. */
@RunWith(RobolectricTestRunner.class)
public class ChatLinkTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aWebAddressInAReceivedTextOpensTheWebView() throws Exception {
        server = ChatLine.signIn();
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, 503, "Cy");
        BTChatActivity chat = openChat(home, "Cy").get();

        server.send(130, textFrom(503, 9001L, "menu at www.example.com/lunch today"));
        ListView history = (ListView) chat.findViewById(R.id.buddy_chat_history);
        assertTrue(TestMainServer.await(() -> rowShowing(history, "www.example.com/lunch") >= 0));
        TextView text = (TextView) find(history.getAdapter().getView(rowShowing(history, "www.example.com/lunch"), null, history),
                "www.example.com/lunch");
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("the address is a link", 1, links.length);
        links[0].onClick(text);
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(BTWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.example.com/lunch", web.getStringExtra("b.url"));
    }
}
