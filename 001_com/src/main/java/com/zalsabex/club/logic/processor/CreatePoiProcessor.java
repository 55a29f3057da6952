/*
 * Handles command 19, the reply to creating a point of interest. A reply that is null, carries a
 * nonzero error code or has no Poi list is logged as an error and dropped without an event.
 * Otherwise the first Poi is stored locally and posted with POI_CREATED.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Poi;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ResponsePoiList;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.helper.LogHelper;
import com.veltenex.notification.event.data.ResponseData;
import com.veltenex.notification.event.EventCenter;
import com.veltenex.protobuf.WireHelper;

import java.io.IOException;

public class CreatePoiProcessor extends AbstractTCPProcessor{
    public static final String CMD_TAG = ".CREATE_POI";

    @Override
    public int getCommand(){
        return 19; //CREATE_POI
    }

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException{
        ResponsePoiList response = (ResponsePoiList) WireHelper.wire.parseFrom(data, offset, len, ResponsePoiList.class);

        if(response == null || response.ErrorCode.intValue() != 0 || response.PoiInfo == null){
            LogHelper.error("CreatePoiProcessor response error");
            return;
        }

        final PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
        // Only the first Poi is stored and sent with the event; any later entries are ignored.
        Poi poi= response.PoiInfo.get(0);
        poiInfoDao.save(new DBPoiInfo(poi));

        EventCenter.getInstance().post("POI_CREATED",new ResponseData(response.RequestId, response.ErrorCode, poi));
    }
}
