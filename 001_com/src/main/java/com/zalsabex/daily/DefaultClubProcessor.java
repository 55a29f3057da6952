/*
 * Decodes a batch of club buzz entries and stores each new one as a daily-life item keyed by club
 * id and buzz id. Entries already complete in storage, or whose content does not decode, are
 * skipped. An arrival event is posted for each stored entry. Afterwards, info is requested for
 * clubs missing from the club database, and a buzz-items event carrying request id -1 is posted.
 */
package com.zalsabex.daily;

import PBData.bee_club_db.Buzz;

import bee.club.cmd.ResponseBuzz;

import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;

import java.util.ArrayList;

/**
 * this handler is used to handle the ResponseBuzz command.
 * 
 */
public final class DefaultClubProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 48;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        ResponseBuzz responseBuzz = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseBuzz.class);
        RequestId requestId = new RequestId(responseBuzz.RequestId);
        AppLog.debug("BBDLClubItemsResponseProcessor requestid:%s:%s", requestId, responseBuzz);

        // With no buzz entries, only an arrival event goes out, with no club info request and no
        // buzz-items event.
        if (responseBuzz.Buzz == null || responseBuzz.Buzz.size() == 0) {
            EventBus2.getInstance().post("on_daily_item_list_arrival", new BusEvent(requestId));
            return;
        }

        DailyLifeManager dailyLifeManager = DailyLifeManager.getInstance();
        for (Buzz club : responseBuzz.Buzz) {
            // club id in the high 32 bits, buzz id in the low bits
            long id = (long) club.clubid.intValue() << 32 | club.buzzid;
            // For clubid 3 and buzzid 7 the key is 3 << 32 | 7 = 12884901895, and that key is
            // passed to getOrCreate.
            BBDailyLifeItemInfo item = UserDatabase.getInstance().chatMsgOps.getOrCreate(id);

            // item should not be saved twice.
            if (item.getTimeStamp() != 0 && item.getItemType() != -1 && item.isComplete()) {
                continue;
            }

            // ProtoCodec logs a payload that does not decode and gives null.
            LocalDailyClubItem parsedItem = ProtoCodec.CursorCodec.parseFrom(club.content.toByteArray(), LocalDailyClubItem.class);
            if (parsedItem == null) {
                continue;
            }

            // Fields are filled only after the content decodes, so an entry with a bad payload
            // changes nothing in storage.
            item.setCompleteFlag(true);
            item.setUserId(club.userid);
            item.setMediaBytes(club.content.toByteArray());
            item.setItemState(0);
            // A missing creation time is stored as 0, so on a later response that item fails the
            // skip check above and is rewritten.
            item.setTimeStamp(club.ctime == null ? 0 : club.ctime);
            item.setClubId(club.clubid);

            // The first photo's meta tag sets the item type, with "img" used when the tag is
            // absent; content without photos gets item type 0.
            if (parsedItem.photo_info != null && parsedItem.photo_info.size() > 0) {

                PhotoInfo metaInfo = parsedItem.photo_info.get(0);
                DailyLifeManager.applyMetaType(item, metaInfo.meta_tag != null ? metaInfo.meta_tag : "img");

                UserDatabase.getInstance().chatMsgOps.save(item);
            } else {
                item.setItemType(0);
                UserDatabase.getInstance().chatMsgOps.save(item);
            }

            EventBus2.getInstance().post("on_daily_item_list_arrival", new BusEvent(requestId));
        }

        // Every entry is checked here, including those skipped above, so a club id found in
        // several entries is added once per entry.
        ArrayList<Integer> clubsNotExitsInsert = new ArrayList<Integer>();
        for (final Buzz clubItem : responseBuzz.Buzz) {
            if (DatabaseManager.getInstance().getClubInfoDao().get(clubItem.clubid) == null) {
                clubsNotExitsInsert.add(clubItem.clubid);
            }
        }

        if (clubsNotExitsInsert.size() > 0) {
            new ClubGetInfoRequest(clubsNotExitsInsert, false).start();
        }

        BusEvent busEvent = new BusEvent();
        busEvent.data = requestId.getValue();
        EventBus2.getInstance().post("NEIGHOURS_BUZZ_ITEMS", new BusEvent(new RequestId(-1L)));
    }

}
