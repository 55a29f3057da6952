/*
 * Parses an ID-list response for subcommand 3. An absent or empty ID list is reported at once as
 * an arrival event. Otherwise a load-state payload is built, and the rest of the work goes to a
 * DailyItemListTask on the background tasks loop.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.LifeItemLoadState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.model.RequestId;
import com.sellevel.dailylife.IDListResponse;

/**
 * To process the Daily CommandHandler
 *
 */
public final class DailyItemListProcessor extends AbstractResponseProcessor
{

    /**
     * Daily Life: response of request id list
     */
    @Override
    public final void handle(byte[] data, final int start, final int length)
    {
        final IDListResponse response = ProtoCodec.CursorCodec.parseFrom(data, start, length, IDListResponse.class);
        final RequestId requestId = new RequestId(response.request_id.toByteArray());
        // Null and empty lists both take this early exit, so listeners still hear of the request
        // and no task is queued.
        if (response.ids == null || response.ids.isEmpty()) {
            EventBus2.getInstance().post("on_daily_item_list_arrival", new BusEvent(requestId));

            return;
        }
        final LifeItemLoadState payload = new LifeItemLoadState();
        payload.setCursor(response.cursor_info);
        // Position is the count of IDs received, e.g. 20 for a 20-ID page.
        payload.setPosition(response.ids.size());
        payload.setIds(response.ids);
        payload.setRequest(requestId);

        BackgroundTasks.getInstance().post(new DailyItemListTask(this, response, requestId, payload));
    }

    @Override
    public final int getCommand()
    {
        return 3;
    }

}
