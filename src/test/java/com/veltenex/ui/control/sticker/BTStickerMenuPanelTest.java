package com.veltenex.ui.control.sticker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sticker menu (the stickers above, the package tabs along the bottom) cleared and shown again. */
@RunWith(RobolectricTestRunner.class)
public class BTStickerMenuPanelTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    @Test
    public void aClearedMenuShowsOneSetOfViewsAgain() throws Exception {
        server = TestMainServer.signIn(9);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BTStickerMenuPanel panel = new BTStickerMenuPanel(screen);
        screen.setContentView(panel);
        panel.show();
        assertEquals("the stickers and the tab bar", 2, panel.getChildCount());

        panel.clearTabs();
        panel.show();
        assertEquals("the stickers and the tab bar, once", 2, panel.getChildCount());
    }
}
