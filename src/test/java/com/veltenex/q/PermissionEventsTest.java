package com.veltenex.q;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.veltenex.app.AppInitializer;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The system's answer to a permission request reaches the screens as PERMISSION_* bus events. */
@RunWith(RobolectricTestRunner.class)
public class PermissionEventsTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static final class Recorder extends EventSubscriber {
        final List<String> seen = new ArrayList<String>();
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void onEvent(BusEvent e) {
            seen.add(name);
        }
    }

    @Test
    public void grantedDeniedAndNeverAgainArePostedPerPermission() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder granted = new Recorder("location granted");
        Recorder never = new Recorder("storage never");
        Recorder record = new Recorder("record granted");
        EventBus2.getInstance().subscribe("PERMISSION_LOCATION_GRANTED", granted);
        EventBus2.getInstance().subscribe("PERMISSION_STORAGE_NEVER", never);
        EventBus2.getInstance().subscribe("PERMISSION_RECORD_GRANTED", record);

        // a refusal without the system offering a rationale means "don't ask again"
        MessageUtils.onRequestPermissionsResult(activity,
                new String[] { MessageUtils.LOCATION_PERMISSION, MessageUtils.PERMISSION_STORAGE },
                new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED });
        // a permission already held is answered at once, without asking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MessageUtils.PERMISSION_RECORD_AUDIO);
        MessageUtils.requestPermission(activity, MessageUtils.PERMISSION_RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, granted.seen.size());
        assertEquals(1, never.seen.size());
        assertEquals(1, record.seen.size());
    }
}
