package com.zalsabex.ui.view.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import Auth.Buddy.C2S.ChangeUserInfo;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The own profile's name: the name editor sends a new name to the server, and a blank one is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnNameTest {

    private static void rename(Activity profile, String name) {
        profile.findViewById(R.id.userNameUI).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.text_content)).setText(name);
        editor.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewNameIsSentAndABlankOneIsNot() throws Exception {
        TestMainServer server = TestMainServer.signIn(13);
        Activity profile = Robolectric.buildActivity(BTSettingProfileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        rename(profile, "   ");
        assertNull("a blank name is not sent", server.next(111, ChangeUserInfo.class, 300));

        rename(profile, "Neo");
        ChangeUserInfo sent = server.next(111, ChangeUserInfo.class, 3000);
        assertNotNull("the new name reaches the server", sent);
        assertEquals("Neo", sent.NewInfo.Nickname);
        server.close();
    }
}
