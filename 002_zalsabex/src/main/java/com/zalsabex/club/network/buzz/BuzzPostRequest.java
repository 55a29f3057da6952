/*
 * Publishes a buzz post stored as a DBClubBuzzPost, under a caller-supplied RequestId. Everything
 * is gathered when start() builds the packet: the club and content come from the stored row, the
 * current user id from UserSession, and the current time becomes the creation time.
 */
package com.zalsabex.club.network.buzz;

import PBData.bee_club_db.Buzz;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.PostBuzz$Builder;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

public class BuzzPostRequest extends TCPNetworkRequest {

    private DBClubBuzzPost mDBPost;

    public BuzzPostRequest(DBClubBuzzPost dbPost, RequestId id) {
        super("BuzzPostProcessor", id);
        this.mDBPost = dbPost;

    }

    @Override
    protected FramedPacket getNetworkPacket() {
        Buzz.Builder b = new Buzz.Builder();
        b.clubid(mDBPost.getClubId());
        b.userid(UserSession.getInstance().getUserId());

        b.content(ByteString.of(mDBPost.getContent()));
        b.ctime(TimeUtil.getCurrentTime());

        PostBuzz$Builder pb = new PostBuzz$Builder();
        pb.RequestId(getId().toDecimalString());
        pb.Buzz(b.build());
        // The post is marked public only when getIsPublic returns 2. A public post also carries
        // the club's latitude and longitude, read from a BTClubInfo for that club and set directly
        // on the builder fields.
        pb.IsPublicBuzz(mDBPost.getIsPublic() == 2);
        if (pb.IsPublicBuzz) {
            BTClubInfo clubinfo = new BTClubInfo(mDBPost.getClubId());
            pb.Longitude = clubinfo.getLongtitude();
            pb.Latitude = clubinfo.getLatitude();
            BTClubBuzzPostCommonInfo.parseBuzzContent(mDBPost.getContent());
        }
        return new FramedPacket(162,
                24, pb.build()
                        .toByteArray());
    }

}
