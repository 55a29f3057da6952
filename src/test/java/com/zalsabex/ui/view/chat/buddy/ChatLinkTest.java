package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.util.LinkPreviewRequest;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;

import preview.PreviewServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A web address in a text the buddy sends shows as a link, and its tap opens the web view there; a page
 * that the preview service cannot read keeps the web view's title.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLinkTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    /** Signed in, this buddy sends the text: the link of this address in it is tapped, which starts a screen. */
    private Intent tapLink(int buddy, String name, String text, String address) throws Exception {
        server = ChatLine.signIn();
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, buddy, name);
        BTChatActivity chat = openChat(home, name).get();

        server.send(130, textFrom(buddy, 8498L + buddy, text));
        ListView history = (ListView) chat.findViewById(R.id.buddy_chat_history);
        assertTrue(TestMainServer.await(() -> rowShowing(history, address) >= 0));
        TextView shown = (TextView) find(history.getAdapter().getView(rowShowing(history, address), null, history), address);
        ClickableSpan[] links = ((Spanned) shown.getText()).getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals("the address is a link", 1, links.length);
        links[0].onClick(shown);
        return shadowOf(chat).getNextStartedActivity();
    }

    @Test
    public void aWebAddressInAReceivedTextOpensTheWebView() throws Exception {
        Intent web = tapLink(503, "Cy", "menu at www.example.com/lunch today", "www.example.com/lunch");
        assertEquals(BTWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.example.com/lunch", web.getStringExtra("b.url"));
    }

    /** The preview service cannot read the linked page: its preview fails, and the web view keeps its title. */
    @Test
    public void aPageWithoutAPreviewKeepsItsTitleInTheWebView() throws Exception {
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        site.start();
        PreviewServer preview = new PreviewServer(TestMainServer.port("zalsabex.preview"));
        try {
            String link = "http://127.0.0.1:" + site.getAddress().getPort() + "/lunch";
            BTWebViewActivity screen = Robolectric.buildActivity(BTWebViewActivity.class,
                    tapLink(504, "Di", "menu at " + link + " today", link)).setup().get();
            List<Boolean> failed = new CopyOnWriteArrayList<Boolean>();
            Listener previews = data -> failed.add(((LinkPreviewRequest) data).isError());
            ChatEvents.getInstance().getUrlInfoObtained().addListener(previews);

            // the page has loaded: the web view asks the preview service about it
            WebView page = first(screen.getWindow().getDecorView(), WebView.class);
            shadowOf(page).getWebViewClient().onPageFinished(page, link);
            assertTrue(TestMainServer.await(() -> !failed.isEmpty()));
            assertEquals("the preview failed", Arrays.asList(true), failed);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the title stays", find(screen.getWindow().getDecorView(), screen.getString(R.string.hud_loading)).isShown());
            ChatEvents.getInstance().getUrlInfoObtained().removeListener(previews);
        } finally {
            preview.close();
            site.stop(0);
        }
    }
}
