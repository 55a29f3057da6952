package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import AccountBinding.Buddy$Builder;
import AccountBinding.ContactUpdateRequest;
import AccountBinding.ContactUpdateResponse$Builder;

import com.veltenex.ui.control.BBSearchView;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * The phone's contacts as a user finds friends among them: Allow sends the numbers to the server,
 * the number the server matches to a user can be added, the other one stays to invite.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {

    /** The phone's address book: Ann and Bob, one number each. */
    public static final class Phone extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[] {"1".equals(args[0]) ? "+65 9123 4567" : "+65 8123 4567"});
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(projection);
            contacts.addRow(new Object[] {"1", "Ann", "1"});
            contacts.addRow(new Object[] {"2", "Bob", "1"});
            return contacts;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    private Activity menu;

    /** The phone contacts screen, opened from the add-friends menu, after Allow and the server's match of Ann. */
    private Activity allowed(int me) throws Exception {
        Robolectric.setupContentProvider(Phone.class, ContactsContract.AUTHORITY);
        server = TestMainServer.signIn(me);
        menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        ListView options = (ListView) menu.findViewById(R.id.options_panel);
        options.performItemClick(options.getAdapter().getView(4, null, options), 4, 4);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(BTBuddyMobileContactActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BTBuddyMobileContactActivity.class, next).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.user_list);

        screen.findViewById(R.id.bb_mobile_contact_button).performClick();
        ContactUpdateRequest sent = server.next(65, ContactUpdateRequest.class, 3000);
        assertNotNull("Allow sends the phone's numbers", sent);
        assertEquals(new HashSet<>(Arrays.asList("6591234567", "6581234567")),
                new HashSet<>(Arrays.asList(sent.added_contacts.get(0).account, sent.added_contacts.get(1).account)));
        assertTrue(TestMainServer.await(() -> FriendRequestsTest.row(list, "Ann") != null && FriendRequestsTest.row(list, "Bob") != null));

        server.send(65, new ContactUpdateResponse$Builder().request_id(sent.request_id).version(1)
                .buddy_recommendation(Collections.singletonList(new Buddy$Builder().userId(701).account("6591234567").provider("mobile").build()))
                .build());
        String add = screen.getString(R.string.label_recommend_for_add);
        assertTrue("the matched contact can be added", TestMainServer.await(() -> FriendRequestsTest.shows(FriendRequestsTest.row(list, "Ann"), add)));
        assertTrue("the other is to invite", FriendRequestsTest.shows(FriendRequestsTest.row(list, "Bob"), screen.getString(R.string.bt_invite)));
        assertNull("the numbers are not sent again", server.next(65, ContactUpdateRequest.class, 500));
        return screen;
    }

    @Test
    public void aMatchedPhoneContactCanBeAddedAndTheOtherInvited() throws Exception {
        Activity screen = allowed(41);
        ListView list = (ListView) screen.findViewById(R.id.user_list);
        View ann = FriendRequestsTest.row(list, "Ann");
        int at = (Integer) list.getTag();
        list.performItemClick(ann, at, at);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(BTUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(701, profile.getIntExtra("userid", 0));
        screen.finish();
        menu.finish();
    }

    @Test
    public void aContactFoundBySearchOpensItsOwnProfile() throws Exception {
        Activity screen = allowed(42);
        ListView list = (ListView) screen.findViewById(R.id.user_list);
        EditText search = FriendRequestsTest.find(FriendRequestsTest.find(screen.getWindow().getDecorView(), BBSearchView.class), EditText.class);
        search.performClick();
        search.setText("ann");
        assertEquals("the search leaves Ann alone", 1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertNotNull("a tap on Ann opens a profile", profile);
        assertEquals("Ann's", 701, profile.getIntExtra("userid", 0));
        screen.finish();
        menu.finish();
    }
}
