/*
 * Asks for the editor's-choice threads of a bar. objid carries the bar id and, when a start is
 * given, a cursor with that start and page size 20 is added; the message is then tagged with this
 * request's id and framed.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.util.ErrorLogger;

public class GetEditorChoiceThreadsRequest extends TCPBarNetworkRequest {

    private int mBarId;
    private int mCursorStart;

    /**
     * Passing this as the start leaves the cursor out completely, so neither start nor page size
     * is sent.
     */
    public static final int IGNORE_CURSOR_START = -1;

    public GetEditorChoiceThreadsRequest(int barId, int cursorNext) {
        this(barId, cursorNext, (AnyThreadSubscriber) null);
    }

    public GetEditorChoiceThreadsRequest(int barId, int cursorNext, AnyThreadSubscriber subscriber) {
        super(subscriber);
        this.mBarId = barId;
        // The start is stored unchanged, so negative values other than -1 are sent as they are.
        this.mCursorStart = cursorNext;
    }

    @Override
    protected String getResponseEvent() {
        return "get_editor_choice_thread_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectList.Builder b = new RequestObjectList.Builder();

        b.objid((long) mBarId);
        ErrorLogger.debug("barId=" + mBarId + ", start=" + mCursorStart);

        if (mCursorStart != IGNORE_CURSOR_START) {
            CursorInfo.Builder cursor = new CursorInfo.Builder();
            cursor.start(mCursorStart);
            cursor.size(20);
            b.cursor(cursor.build());
        }

        b.requestid(getId().toByteString());

        return new FramedPacket(163, 38, b.build().toByteArray());
    }
}
