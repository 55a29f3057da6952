/*
 * Replaces the stored bar categories with the list in a ResponseCategory reply. A nonzero error is
 * only logged. On success the category request time is updated first. The reply's categories are
 * then turned into DBBarCategory rows, the whole table is cleared and refilled, the request is
 * acked, and get_category_received is fired.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCategory;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetCategoryProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        ResponseCategory getBarCategory = MessageParser.PARSER.parseFrom(packet, offset, endIndex, ResponseCategory.class);

        if (getBarCategory.error != null && getBarCategory.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(getBarCategory.error) + ", code=" + getBarCategory.error);
        } else {
            // we only need to record the last update time if the bar update successfully
            LocalStorage.getInstance().updateCategoryRequestTime();
            List<DBBarCategory> allCats = new ArrayList<DBBarCategory>();
            // A null or empty infos list clears every category.
            if (getBarCategory.infos != null) {
                for (CategoryInfo cat : getBarCategory.infos) {
                    DBBarCategory dbCat = new DBBarCategory();
                    dbCat.init(cat);
                    allCats.add(dbCat);
                }
            }

            // deleteAll must run before createOrUpdate so that categories dropped by the server
            // don't linger. Swapping the order would erase the new rows.
            DatabaseManager.getInstance().getBarCategoryDao().deleteAll();
            DatabaseManager.getInstance().getBarCategoryDao().createOrUpdate(allCats);

            this.ack(getBarCategory.requestid);
            // This NetworkEvent is built from the raw requestid, not from a RequestId object.
            EventBus2.Instance().fire("get_category_received", new NetworkEvent(getBarCategory.requestid));
        }
    }

    @Override
    public int getCommand() {
        return 7;
    }

    @Override
    public void handleTimeout(byte[] packet, int payloadLength) {
        // On timeout the sent RequestObjectList is parsed to recover the request id for the error
        // event.
        RequestObjectList getCategory = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, RequestObjectList.class);
        fireNetworkErrorEvent("get_category_received", new RequestId(getCategory.requestid));
    }
}
