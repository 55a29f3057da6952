package com.zalsabex.club.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltenex.media.AppStateManager;
import com.veltenex.media.MessageParser;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.ui.control.BBSearchView;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.CreateClub;
import com.zalsabex.club.protocol.QueryPoi;
import com.zalsabex.club.protocol.RequestMyLimit;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.club.protocol.ResponseLimit$Builder;
import com.zalsabex.club.protocol.ResponsePoiList;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationActivity;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.home.myclub.BTMyClubsTabView;
import com.zalsabex.ui.view.TestMainServer;

import LocalApp.AuthCache.LocalClubExtraInfo;
import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Creating a club as a user does: the place picked from the places near me, a name, a description
 * and a picture, which goes to the file server; the submitted club waits for review and my club
 * list shows it so.
 */
// BTApplication runs (its routes open the gallery): in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubCreateTest {

    private ClubLine line;
    private FileServer files;

    @Before
    public void signIn() throws Exception {
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        line = ClubLine.open();
        // the session the login starts (the place picker is a fragment screen, which needs it)
        AppStateManager.getInstance().lock();
        PrivacyPrefs.getInstance()._setBoolean("contact", true);
        // the phone knows where it is
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.3);
        here.setLongitude(103.8);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    @After
    public void signOut() throws Exception {
        AppStateManager.getInstance().unlock();
        line.close();
        files.close();
    }

    private static void next(Activity create) {
        create.findViewById(R.id.club_next_btn).performClick();
        ClubLine.idle();
    }

    /** A tap on the picture grid's add button. */
    private static void tapAddPicture(Activity create) {
        BBDraggableGridViewWithAdd grid = ClubLine.find(create.getWindow().getDecorView(), BBDraggableGridViewWithAdd.class);
        View add = grid.getChildAt(grid.getChildCount() - 1);
        grid.onTouch(grid, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, add.getLeft() + add.getWidth() / 2f,
                add.getTop() + add.getHeight() / 2f, 0));
        grid.performClick();
        ClubLine.idle();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown menu's entry of this text. */
    private static void tapMenu(int text) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = withText(menu.getContentView(), RuntimeEnvironment.getApplication().getString(text));
        assertNotNull("the menu offers " + RuntimeEnvironment.getApplication().getString(text), item);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        ClubLine.idle();
    }

    @Test
    public void aClubWithPlaceAndPictureIsSubmittedAndListedUnderReview() throws Exception {
        BTClubCreateActivity create = line.show(BTClubCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTClubCreateActivity.class));
        RequestMyLimit limits = line.next(15, RequestMyLimit.class);
        line.answer(15, new ResponseLimit$Builder().RequestId(limits.RequestId).ErrorCode(0).UserFlag(1)
                .CreateLimit(2).CreateUsed(0).JoinLimit(5).JoinUsed(0).MemberMax(50).build());
        create.findViewById(R.id.club_create_btn).performClick();

        // the place: picked from the places the server knows near me
        create.findViewById(R.id.club_location_setting).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        Activity places = line.show(BTClubCreateLocationActivity.class, pick.intent);
        QueryPoi nearMe = line.next(18, QueryPoi.class);
        line.answer(18, new ResponsePoiList.Builder().RequestId(nearMe.RequestId).ErrorCode(0)
                .PoiInfo(Collections.singletonList(new Poi.Builder().poiid(880L).name("Riverside Park")
                        .latitude(1.31).longitude(103.81).build())).build());
        ListView list = (ListView) places.findViewById(R.id.list_address_result);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(places.isFinishing());
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("Riverside Park",
                ((TextView) create.findViewById(R.id.club_location_setting_value)).getText().toString());
        next(create);

        ((EditText) create.findViewById(R.id.club_name_tb)).setText("River Runners");
        next(create);
        ((EditText) create.findViewById(R.id.club_name_tb)).setText("We run along the river every Sunday morning.");
        next(create);
        assertTrue(create.mCurrentView instanceof BTClubCreateStep5View);

        // the picture: the album's pick, uploaded to the file server
        assertFalse(create.findViewById(R.id.club_btn_submit).isEnabled());
        tapAddPicture(create);
        System.gc(); // the menu keeps its listener through a collection
        tapMenu(R.string.label_album);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "river.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult gallery = shadowOf(create).getNextStartedActivityForResult();
        assertNotNull("the album opens the gallery", gallery);
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_image_item", Uri.fromFile(picture).toString()));
        // the file server's answers come on the network's threads
        BTClubCreateStep5View step5 = (BTClubCreateStep5View) create.mCurrentView;
        BooleanSupplier uploaded = () -> step5.getDataBundle().getLongArray("CLUB_PICTURES") != null;
        for (int i = 0; i < 5 && !TestMainServer.await(uploaded); i++) {
            // up to ten seconds on a slow machine
        }
        assertTrue("the picture is uploaded", uploaded.getAsBoolean());
        assertTrue(create.findViewById(R.id.club_btn_submit).isEnabled());
        long[] pictures = step5.getDataBundle().getLongArray("CLUB_PICTURES");
        assertEquals(1, pictures.length);
        assertNotNull("the picture reached the file server", files.file(String.valueOf(pictures[0])));

        create.findViewById(R.id.club_btn_submit).performClick();
        CreateClub asked = line.next(1, CreateClub.class);
        assertEquals("River Runners", new String(asked.ClubInfo.name.toByteArray(), StandardCharsets.UTF_8));
        assertEquals(880L, (long) asked.ClubInfo.poiid);
        LocalClubExtraInfo extra = MessageParser.parser.parseFrom(asked.ClubInfo.protoinfo.toByteArray(), LocalClubExtraInfo.class);
        assertEquals(Collections.singletonList(pictures[0]), extra.IconId);
        Club created = new Club.Builder(asked.ClubInfo).clubid(1501).addtime(1).ownerid(ClubLine.MY_ID).version(1)
                .memberversion(1).buzzversion(1).status(0).membermax(50).adminmax(2).build();
        line.answer(1, new ResponseClubInfo$Builder().RequestId(asked.RequestId).ErrorCode(0).UnderReview(true)
                .Clubs(Collections.singletonList(new ClubInfo$Builder().Club(created).ClubLevel(1).build())).build());

        // "submitted": its Ok goes on to my clubs
        PopupWindow submitted = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(create.getString(R.string.alert_club_create_submitted),
                ((TextView) submitted.getContentView().findViewById(R.id.error_message_text)).getText().toString());
        submitted.getContentView().findViewById(R.id.confirm_btn).performClick();
        ClubLine.idle();
        assertFalse(submitted.isShowing());
        Intent home = shadowOf(create).getNextStartedActivity();
        assertEquals(BTClubHomeActivity.class.getName(), home.getComponent().getClassName());
        BTClubHomeActivity clubs = line.show(BTClubHomeActivity.class, home);
        // it opens on the activities tab; my clubs are the other tab's
        ListView mine = (ListView) ClubLine.find(clubs.getWindow().getDecorView(), BTMyClubsTabView.class)
                .findViewById(R.id.listView);
        assertEquals(1, mine.getAdapter().getCount());
        View row = mine.getAdapter().getView(0, null, mine);
        assertEquals("River Runners", ((TextView) row.findViewById(R.id.club_title)).getText().toString());
        assertEquals(create.getString(R.string.label_club_under_review),
                ((TextView) row.findViewById(R.id.member_type)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNoPlaceThenClearedListsThePlacesAgain() throws Exception {
        BTClubCreateActivity create = line.show(BTClubCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTClubCreateActivity.class));
        RequestMyLimit limits = line.next(15, RequestMyLimit.class);
        line.answer(15, new ResponseLimit$Builder().RequestId(limits.RequestId).ErrorCode(0).UserFlag(1)
                .CreateLimit(2).CreateUsed(0).JoinLimit(5).JoinUsed(0).MemberMax(50).build());
        create.findViewById(R.id.club_create_btn).performClick();
        create.findViewById(R.id.club_location_setting).performClick();
        Activity places = line.show(BTClubCreateLocationActivity.class, shadowOf(create).getNextStartedActivityForResult().intent);
        QueryPoi nearMe = line.next(18, QueryPoi.class);
        line.answer(18, new ResponsePoiList.Builder().RequestId(nearMe.RequestId).ErrorCode(0)
                .PoiInfo(Collections.singletonList(new Poi.Builder().poiid(880L).name("Riverside Park")
                        .latitude(1.31).longitude(103.81).build())).build());

        EditText search = ClubLine.find(ClubLine.find(places.getWindow().getDecorView(), BBSearchView.class), EditText.class);
        search.performClick();
        search.setText("harbour");
        ClubLine.idle();
        ListView list = (ListView) places.findViewById(R.id.list_address_result);
        assertEquals(places.getString(R.string.label_no_result_found), ((TextView) list.getChildAt(0)).getText().toString());
        // the query deleted: the place's row takes the place of the "no result" row
        search.setText("");
        ClubLine.idle();
        assertEquals("Riverside Park", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount()); // the place, then "create new location" once
    }
}
