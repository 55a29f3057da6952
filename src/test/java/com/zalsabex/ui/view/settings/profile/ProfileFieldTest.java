package com.zalsabex.ui.view.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import Auth.Buddy.C2S.ChangeUserInfo;
import LocalApp.AuthCache.LocalUserExtraInfo;

import com.squareup.wire.Wire;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The own profile's school, company, hobbies and region: an edited one is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFieldTest {

    @Test
    public void anEditedSchoolIsSent() throws Exception {
        TestMainServer server = TestMainServer.signIn(16);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 5)).setup().get();
        home.findViewById(R.id.setting_me).performClick();
        Activity profile = Robolectric.buildActivity(BTSettingProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        profile.findViewById(R.id.profile_school).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.text_content)).setText("Riverside High");
        editor.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ChangeUserInfo sent = server.next(111, ChangeUserInfo.class, 3000);
        assertNotNull("the edit reaches the server", sent);
        assertEquals("Riverside High", new Wire().parseFrom(sent.NewInfo2.ExtraInfo.toByteArray(),
                LocalUserExtraInfo.class).school);
        server.close();
    }
}
