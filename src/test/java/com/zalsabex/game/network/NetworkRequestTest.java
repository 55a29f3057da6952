package com.zalsabex.game.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltenex.event.bus.BannerAdapter;
import com.zalsabex.game.data.ResponseCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A game request hears its result through the event its processor fires under the command name. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers as a processor does: fires the payload under the command the request listens to. */
    private static final class FiringRequest extends NetworkRequest<String> {
        private final String command;
        private final Object payload;

        FiringRequest(String command, Object payload) {
            super(command);
            this.command = command;
            this.payload = payload;
        }

        @Override
        protected void startRequest() {
            BannerAdapter.fireEvent(command, payload);
        }
    }

    private static List<Object> start(FiringRequest request) {
        final List<Object> heard = new ArrayList<Object>();
        request.addNetworkRequestListener(new NetworkRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                heard.add(result);
            }

            @Override
            public void onException(ResponseCode code) {
                heard.add(code);
            }
        });
        request.start();
        shadowOf(Looper.getMainLooper()).idle();
        return heard;
    }

    @Test
    public void aFiredResultReachesTheListenerAsSuccess() {
        List<Object> heard = start(new FiringRequest("TEST_LIST_CMD", "games"));
        assertEquals(1, heard.size());
        assertEquals("games", heard.get(0));
    }

    @Test
    public void aRequestStartedAgainHearsEachResultOnce() {
        FiringRequest request = new FiringRequest("TEST_AGAIN_CMD", "games");
        List<Object> heard = start(request);
        request.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
    }

    @Test
    public void aNullPayloadIsALogicError() {
        List<Object> heard = start(new FiringRequest("TEST_FAIL_CMD", null));
        assertEquals(1, heard.size());
        assertEquals(ResponseCode.LOGIC_ERROR, heard.get(0));
    }
}
