package com.veltenex.event.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The bus selectors under which the feature screens register and post their events, and the named event registry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BusSelectorTest {

    private static final class Recorder extends EventSubscriber {
        final List<BusEvent> events = new ArrayList<BusEvent>();

        @Override
        public void onEvent(BusEvent event) {
            events.add(event);
        }
    }

    @Test
    public void selectorsOfOneEventReachTheSameBusAndNotTheOther() {
        // A bars post cell listens under SECONDARY for what the post's data class posts under DEFAULT.
        Recorder cell = new Recorder();
        EventBus2.register("like_post_click_received", cell, ChatEvents.SECONDARY);
        EventBus2.post("like_post_click_received", new BusEvent(), ChatEvents.DEFAULT);

        // A profile item listens under LOCAL for what the profile screen posts on the UI bus.
        Recorder item = new Recorder();
        EventBus2.register("refresh_profile_item", item, ChatEvents.LOCAL);
        EventBus2.post("refresh_profile_item", new BusEvent(), BusType.UI_BUS);
        EventBus2.post("refresh_profile_item", new BusEvent(), ChatEvents.NETWORK);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cell.events.size());
        assertEquals("only the UI bus post arrives", 1, item.events.size());
    }

    @Test
    public void aNamedEventReachesTheCallbacksRegisteredUnderItsName() {
        final List<Object> shown = new ArrayList<Object>();
        com.veltenex.event.BusEventCallback detail = new com.veltenex.event.BusEventCallback() {
            @Override
            public void fire(Object param) {
                shown.add(param);
            }
        };
        // The game detail view waits for the tab's full image request; a request registered
        // just before it is sent must get a reply fired right after.
        BannerAdapter.register("DISPLAY_FULL_IMAGE", detail);
        BannerAdapter.fireEvent("DISPLAY_FULL_IMAGE", 2);
        BannerAdapter.fireEvent("LoadEvent", 5);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shown.size());
        assertEquals(2, shown.get(0));
    }
}
