package com.zalsabex.ui.view.buddy.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.S2C.ExistenceStatus;
import Auth.Buddy.S2C.RequestUserInfoError$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.veltenex.ui.control.BBGenderAgeLabel;
import com.veltenex.util.TimeUtils;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.Screen;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.beetalkid.BTFindByIdActivity;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.user.service.RequestUserInfoErrorProcessor;
import com.zalsabex.user.service.RequestUserInfoProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a friend by id: the add-friends menu opens the search, the search asks the server for the
 * id, the found user's profile opens, and its Add button sends the friend request with the greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class FindByIdAndAddTest {

    private static Activity openSearch() {
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        ListView options = (ListView) menu.findViewById(R.id.options_panel);
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull("the first row opens the search by id", next);
        assertEquals(BTFindByIdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BTFindByIdActivity.class, next).setup().get();
    }

    private static void search(Activity screen, String id) {
        ((EditText) screen.findViewById(R.id.user_id_edittext)).setText(id);
        screen.findViewById(R.id.search_control).performClick();
    }

    @Test
    public void aFoundIdOpensTheProfileWhoseAddButtonSendsTheRequest() throws Exception {
        TestMainServer server = TestMainServer.signIn(7, new RequestUserInfoProcessor(), new RequestUserInfoErrorProcessor());

        Activity screen = openSearch();
        search(screen, "alice99");
        RequestUserInfo asked = server.next(109, RequestUserInfo.class, 3000);
        assertNotNull("the search reaches the server", asked);
        assertEquals("alice99", asked.UniqueId);

        server.send(112, new RequestUserInfoResult$Builder().UserId(4242).RequestId(asked.RequestId).UniqueId("alice99")
                .UserInfo(new UserInfo$Builder().Nickname("Alice").Icon(0L).Exp(0).Version(1).Gender(1).Birthday(0).Cover(0L).Relationship(0).build())
                .build());
        assertTrue(TestMainServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(BTUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(4242, profile.getIntExtra("userid", 0));
        assertEquals("found by search", 4, profile.getIntExtra("source", -1));

        Activity user = Robolectric.buildActivity(BTUserInfoActivity.class, profile).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button add = (Button) user.findViewById(R.id.zalsabex_profile_add_btn);
        assertEquals(user.getString(R.string.bt_add), add.getText().toString());
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog greeting = ShadowDialog.getLatestDialog();
        ((EditText) greeting.findViewById(R.id.text_content)).setText("hi Alice");
        greeting.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RequestAddBuddy request = server.next(101, RequestAddBuddy.class, 3000);
        assertNotNull("the friend request reaches the server", request);
        assertEquals(4242, (int) request.UserId);
        assertEquals("hi Alice", request.Message);
        assertEquals(4, (int) request.SubType);
        assertFalse("a request is not sent twice", add.isEnabled());
        assertEquals(user.getString(R.string.bt_friend_request_sent), add.getText().toString());
        server.close();
    }

    @Test
    public void aMalformedIdIsNotSearchedAndAnUnknownOneIsReported() throws Exception {
        TestMainServer server = TestMainServer.signIn(8, new RequestUserInfoProcessor(), new RequestUserInfoErrorProcessor());
        Activity screen = openSearch();
        search(screen, "a_b");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.hud_zalsabex_id_invalid)));

        search(screen, "nobody1");
        RequestUserInfo asked = server.next(109, RequestUserInfo.class, 3000);
        assertEquals("only the well-formed id is searched", "nobody1", asked.UniqueId);
        server.send(113, new RequestUserInfoError$Builder().RequestId(asked.RequestId).Error(ExistenceStatus.NOT_EXISTS).build());
        String notFound = String.format(screen.getString(R.string.s_does_not_exists), screen.getString(R.string.label_user_id));
        assertTrue("an unknown id is reported", TestMainServer.await(() -> ShadowToast.showedToast(notFound)));
        assertNull("no profile opens", shadowOf(screen).getNextStartedActivity());
        server.close();
    }

    private static BBGenderAgeLabel ageLabel(View view) {
        if (view instanceof BBGenderAgeLabel) {
            return (BBGenderAgeLabel) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BBGenderAgeLabel found = ageLabel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A found user who gave a birthday but no gender: the profile shows the age. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void theFoundProfileShowsTheAgeOfAUserWithNoGender() throws Exception {
        TestMainServer server = TestMainServer.signIn(9, new RequestUserInfoProcessor(), new RequestUserInfoErrorProcessor());
        Activity screen = openSearch();
        search(screen, "kim1990");
        RequestUserInfo asked = server.next(109, RequestUserInfo.class, 3000);
        server.send(112, new RequestUserInfoResult$Builder().UserId(4343).RequestId(asked.RequestId).UniqueId("kim1990")
                .UserInfo(new UserInfo$Builder().Nickname("Kim").Icon(0L).Exp(0).Version(1).Gender(2).Birthday(19900315).Cover(0L).Relationship(0).build())
                .build());
        assertTrue(TestMainServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Activity user = Robolectric.buildActivity(BTUserInfoActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View root = Screen.draw(user);
        BBGenderAgeLabel age = ageLabel(root);
        assertNotNull("the profile has the gender and age label", age);
        Screen.draw(root);
        assertEquals(String.valueOf(TimeUtils.getAgeYears(19900315)), age.getText().toString());
        Screen.assertShown("the age", root, age);
        server.close();
    }
}
