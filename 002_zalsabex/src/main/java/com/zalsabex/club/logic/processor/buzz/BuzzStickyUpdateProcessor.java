/*
 * Handles the server's reply to marking or unmarking a club buzz post as sticky. A failed reply
 * shows a toast picked from the error code and the operation type. A successful reply adds or
 * removes the post id in the club's locally stored sticky list. Both paths then post
 * STICKY_UPDATED with the club id so listeners can reload.
 */
package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.ResponseStickyBuzz;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.media.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BuzzStickyUpdateProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = "BuzzStickyUpdateProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseStickyBuzz response = MessageParser.wire.parseFrom(data, offset, length, ResponseStickyBuzz.class);

        // A null response is dropped before the switch, because isValid also fails on null.
        if (!isValid(response)) {
            if (response == null) {
                return;
            }
            // Error code 3 gets its own limit message; every other non-zero code falls to the
            // default branch, which picks the mark or unmark failure text from OpType.
            switch (response.ErrorCode) {
                case 3:
                    HudToast.show(R.string.hud_buzz_club_sticky_limit_fail);
                    break;

                default:
                    boolean isMark = response.OpType == 0;
                    if (isMark) {
                        HudToast.show(R.string.hud_bar_mark_sticky_fail);
                    } else {
                        HudToast.show(R.string.hud_bar_unmark_sticky_fail);
                    }
                    break;
            }
            // This is posted on failure too, so listeners refresh from the stored list, which is
            // left unchanged here.
            EventBus2.getInstance().post("STICKY_UPDATED", new BusEvent(response.Clubid));

        } else {
            List<Long> stickyList = LocalClubStorage.getInstance().getStickyList(response.Clubid);
            // When nothing is stored yet, an empty list is used, and the save below then persists
            // it.
            if (stickyList == null) {
                stickyList = new ArrayList<Long>();
            }
            boolean isMark = response.OpType == 0;
            if (isMark) {
                // The contains check keeps the list free of duplicates when the same mark arrives
                // twice.
                if (!stickyList.contains(response.Buzzid)) {
                    stickyList.add(response.Buzzid);
                }
            } else {
                stickyList.remove(response.Buzzid);
            }
            LocalClubStorage.getInstance().saveStickyList(response.Clubid, stickyList);
            EventBus2.getInstance().post("STICKY_UPDATED", new BusEvent(response.Clubid));
        }
    }

    /**
     * A reply is valid only if it parsed and its ErrorCode is 0; any other code takes the failure
     * branch.
     */
    private boolean isValid(ResponseStickyBuzz response) {
        return response != null && response.ErrorCode == 0;
    }

    public int getCommand() {
        return 46;
    }
}
