package com.zalsabex.bars.logic.processor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The base of the registered bar processors: a packet that fails in processLogic is logged and dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbstractTCPProcessorTest {

    @Test
    public void aFailingPacketIsDroppedAndTheNextOneIsHandledFromItsOffset() {
        final List<String> handled = new ArrayList<String>();
        AbstractTCPProcessor processor = new AbstractTCPProcessor() {
            @Override
            public int getCommand() {
                return 17;
            }

            @Override
            public void processLogic(byte[] pkt, int offset, int length) {
                if (pkt[offset] == 0) {
                    throw new IllegalStateException("unparsable reply");
                }
                handled.add(pkt[offset] + "/" + length);
            }
        };

        processor.process(new byte[] {17, 0}, 1, 1);
        processor.process(new byte[] {17, 5, 6}, 1, 2);

        assertEquals(Arrays.asList("5/2"), handled);
    }
}
