/*
 * Handles the reply to creating a point of interest. When the error code is 0 and the list is
 * non-null, the first Poi is stored through PoiInfoDao and POI_CREATED is posted with the request
 * id, error code and that Poi. Any other outcome, including a failed parse, only logs an error.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Poi;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ResponsePoiList;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;
import com.veltenex.util.LogUtils;

public class CreatePoiProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".CREATE_POI";

    public int getCommand() {
        return 19;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponsePoiList response = MessageParser.parser.parseFrom(data, offset, length, ResponsePoiList.class);
        if (response != null && response.ErrorCode == 0 && response.PoiInfo != null) {
            final PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
            // Only the first entry is saved and posted; any further entries are ignored.
            Poi poi = response.PoiInfo.get(0);
            poiInfoDao.save(new DBPoiInfo(poi));
            EventBus2.getInstance().post("POI_CREATED", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, poi));
        } else {
            LogUtils.logError("CreatePoiProcessor response error");
        }
    }
}
