package com.zalsabex.ui.view.buzz.post;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.sellevel.dailylife.OperationState$Builder;
import com.sellevel.dailylife.PostDailyItem;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.BBSpinnerControl;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Image and voice posts from the buzz tab's compose menu: the media goes to the file server first,
 * then the post names it to the buzz server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzMediaPostTest {

    private TestMainServer server;
    private FileServer files;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void close() throws Exception {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        files.close();
        server.close();
    }

    private static <V extends View> V find(View view, Class<V> type, Object tagOrText) {
        if (type.isInstance(view) && (tagOrText == null
                || (view instanceof TextView && tagOrText.equals(((TextView) view).getText().toString()))
                || (tagOrText instanceof Integer && view.getTag() instanceof Badge
                        && ((Badge) view.getTag()).getDrawable() == (Integer) tagOrText))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, tagOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the condition as TestMainServer.await does, for up to five of its turns (the machine may be busy). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            if (TestMainServer.await(condition)) {
                return true;
            }
        }
        return false;
    }

    private <T extends Message> T next(int sub, Class<T> kind) throws Exception {
        List<T> got = new ArrayList<T>();
        await(() -> {
            try {
                T message = server.next(161, sub, kind, 0);
                return message != null && got.add(message);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return got.isEmpty() ? null : got.get(0);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the compose menu of the buzz tab and picks an item: the intent of the screen it starts. */
    private static Intent pick(Activity home, String item) throws Exception {
        View root = home.getWindow().getDecorView();
        assertTrue(await(() -> find(root, View.class, R.drawable.new_post_icon) != null));
        find(root, View.class, R.drawable.new_post_icon).performClick();
        assertNotNull("the compose menu opens", popup());
        find(popup().getContentView(), TextView.class, item).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The screen that a compose menu item of the buzz tab opens. */
    private <A extends Activity> A compose(String item, Class<A> screen) throws Exception {
        ActivityController<BTHomeMenuActivity> home = Robolectric.buildActivity(BTHomeMenuActivity.class,
                new Intent().putExtra("_nav", 3)).setup();
        opened.add(home);
        Intent started = pick(home.get(), item);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(screen, started).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Signed in, with the file server's stand-in where the setting zalsabex.fileserver points. */
    private void signIn(int me) throws Exception {
        server = TestMainServer.signIn(me);
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
    }

    /** Taps the post button, and returns the post that reached the buzz server. */
    private PostDailyItem post(Activity screen) throws Exception {
        find(screen.getWindow().getDecorView(), View.class, R.drawable.post_btn).performClick();
        return next(1, PostDailyItem.class);
    }

    @Test
    public void anImagePostReachesTheServerAfterItsUpload() throws Exception {
        signIn(1902);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.png");
        Bitmap cat = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        cat.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            cat.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        BTBuzzPostActivity post = compose(RuntimeEnvironment.getApplication().getString(R.string.bt_compose_image),
                BTBuzzPostActivity.class);
        // the image screen offers camera or album at once
        assertTrue(await(() -> popup() != null && popup().isShowing()));
        find(popup().getContentView(), TextView.class, post.getString(R.string.label_album)).performClick();
        Intent gallery = shadowOf(post).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(Uri.fromFile(picture).toString());
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_image_list", picked));
        BTBuzzImageGridView grid = (BTBuzzImageGridView) post.findViewById(R.id.dlp_item_images);
        assertTrue("the picture is added", await(() -> grid.getItemCount() == 1));
        ((EditText) post.findViewById(R.id.dlp_item_message)).setText("my cat");

        PostDailyItem sent = post(post);
        assertNotNull("the post is sent", sent);
        assertEquals("my cat", sent.item.memo);
        assertEquals(1, sent.item.photo_info.size());
        String id = new String(sent.item.photo_info.get(0).name.toByteArray(), "UTF-8");
        // the picture and its thumbnail were on the file server before the post went out
        assertNotNull(files.file(id));
        assertNotNull(files.file(id + "_tn"));
        Bitmap uploaded = BitmapFactory.decodeByteArray(files.file(id), 0, files.file(id).length);
        assertEquals(640, uploaded.getWidth());
        answer(sent, 190201L);
    }

    @Test
    public void aVoicePostReachesTheServerAfterItsUpload() throws Exception {
        signIn(1903);
        ActivityController<BTHomeMenuActivity> home = Robolectric.buildActivity(BTHomeMenuActivity.class,
                new Intent().putExtra("_nav", 3)).setup();
        opened.add(home);
        Intent recorder = pick(home.get(), RuntimeEnvironment.getApplication().getString(R.string.bt_compose_voice));
        assertEquals(BTBuzzVoiceNoteRecordActivity.class.getName(), recorder.getComponent().getClassName());
        // the recording (the phone's microphone through the native media engine, not had here) ends
        // as the record screen ends it: the note is saved and the post screen opened with it
        byte[] note = new BBVoiceNoteFormat.Builder().Item(Collections.nCopies(50,
                new BBVoiceNoteFormat.BBVoiceNoteItem.Builder().Ts(0).Content(ByteString.of(new byte[40])).build())).build().toByteArray();
        Intent redirect = recorder.getParcelableExtra("redirect_intent");
        redirect.putExtra("voice_note_id", VoiceNoteManager.getInstance().saveVoiceNoteBytes(note))
                .putExtra("voice_note_length", 2000);
        ActivityController<BTBuzzPostActivity> post = Robolectric.buildActivity(BTBuzzPostActivity.class, redirect).setup();
        opened.add(post);
        ((EditText) post.get().findViewById(R.id.dlp_item_message)).setText("listen");

        PostDailyItem sent = post(post.get());
        assertNotNull("the post is sent", sent);
        assertEquals("listen", sent.item.memo);
        assertEquals("voice", sent.item.photo_info.get(0).meta_tag);
        String id = new String(sent.item.photo_info.get(0).name.toByteArray(), "UTF-8");
        // the note was on the file server before the post went out
        assertArrayEquals(note, files.file(id));
        answer(sent, 190302L);
    }

    @Test
    public void theLocationOfAPostStopsLoadingWhenThePhoneHasNoFix() throws Exception {
        signIn(1904);
        BTBuzzPostActivity post = compose(RuntimeEnvironment.getApplication().getString(R.string.bt_compose_text),
                BTBuzzPostActivity.class);
        View location = post.findViewById(R.id.location_option);
        location.performClick();
        // the phone knows no location: the address is looked up, then once more, and the row stops loading
        View loading = location.findViewById(R.id.progress_bar);
        assertTrue("the location row stops loading", await(() -> loading.getVisibility() != View.VISIBLE));
    }

    @Test
    public void theAudienceChosenBeforeTheScreenIsRecreatedIsTheOneShown() throws Exception {
        signIn(1905);
        compose(RuntimeEnvironment.getApplication().getString(R.string.bt_compose_text), BTBuzzPostActivity.class);
        ActivityController<?> screen = opened.get(opened.size() - 1);
        String onlyMe = RuntimeEnvironment.getApplication().getString(R.string.label_only_me);
        BBSpinnerControl audience = find(((Activity) screen.get()).getWindow().getDecorView(), BBSpinnerControl.class, null);
        audience.getChildAt(0).performClick();
        find(popup().getContentView(), TextView.class, onlyMe).performClick();
        assertEquals(onlyMe, audience.getText().toString());

        // the phone turns: the screen is made anew from its saved state
        screen.recreate();
        Activity post = (Activity) screen.get();
        assertEquals("the audience shown is the one chosen", onlyMe,
                find(post.getWindow().getDecorView(), BBSpinnerControl.class, null).getText().toString());
        ((EditText) post.findViewById(R.id.dlp_item_message)).setText("just me");
        PostDailyItem sent = post(post);
        assertNotNull("the post is sent", sent);
        assertEquals("the post goes to the audience shown", Integer.valueOf(1), sent.item.share_mode);
        answer(sent, 190501L);
    }

    /** The buzz server takes the post under its own id, which ends its sending. */
    private void answer(PostDailyItem sent, long itemId) throws Exception {
        server.send(161, 1, new OperationState$Builder().request_id(sent.request_id).item_id(itemId).build());
        assertTrue("the answer ends the post's sending", await(() -> DailyLifeSender.getInstance().m_sendingList.isEmpty()));
    }
}
