/*
 * Replaces the whole local category table with the categories in a ResponseCategory reply and
 * records the request time in LocalStorage. It then acks and posts get_category_received. A
 * timed-out RequestObjectList request is reported under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCategory;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetCategoryProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        ResponseCategory resp = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, ResponseCategory.class);
        // An error leaves both the stored categories and the recorded request time unchanged, and
        // sends no ack.
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            return;
        }

        // The time is recorded before the table is rewritten, so it is already set if a later step
        // throws.
        LocalStorage.getInstance().updateCategoryRequestTime();
        List<DBBarCategory> categories = new ArrayList<>();
        for (CategoryInfo categoryInfo : resp.infos) {
            DBBarCategory categoryModel = new DBBarCategory();
            categoryModel.init(categoryInfo);
            categories.add(categoryModel);
        }
        DatabaseManager.getInstance().getBarCategoryDao().deleteAll(); // clean the Category before save
        // Because the table was emptied first, categories missing from this reply do not survive,
        // and a reply with an empty list leaves the table empty.
        DatabaseManager.getInstance().getBarCategoryDao().createOrUpdate(categories);
        ack(resp.requestid);
        EventBus2.getInstance().post("get_category_received",
                                        new NetworkEvent(resp.requestid));
    }

    @Override
    public int getCommand() {
        return 7;
    }

    @Override
    public void handleTimeout(byte[] bytes, int offset) throws IOException {
        RequestObjectList req = ProtoCodec.CursorCodec.parseFrom(bytes, 0, offset, RequestObjectList.class);
        fireNetworkErrorEvent("get_category_received",
                                new RequestId(req.requestid));
    }
}
