package com.zalsabex.buzz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sellevel.dailylife.OperationState;
import com.sellevel.dailylife.OperationState$Builder;
import com.sellevel.dailylife.PostComment;
import com.sellevel.dailylife.PostDailyItem;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoginState;
import com.veltenex.media.MessageParser;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.Message;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.processor.BBBuzzPacketRouter;
import com.zalsabex.ui.view.TestMainServer;

import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Posting to buzz: a stored post (buzz command 161, sub-command 1) and a like (sub-command 2) go to
 * the server through their sending queues, and take the server's ids when its answer comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzPostSendTest {

    private ServerSocket server;
    private Socket peer;
    private DataInputStream in;

    @Before
    public void signInOverALineToThisMachine() throws IOException, InterruptedException {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        MyUserInfoManager.getInstance().updateFromLogin(new LoginUserInfo.Builder()
                .MyInfo(new UserInfo.Builder().UserId(79).Name("me").Icon(0L).build()).build());
        // the buzz store opens afresh (an earlier test in this JVM may have left another one cached)
        DatabaseManager.getInstance().clearCache();
        server = new ServerSocket(TestMainServer.port("zalsabex.server"), 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
        TcpManager.getInstance().connect();
        peer = server.accept();
        peer.setSoTimeout(3000);
        in = new DataInputStream(peer.getInputStream());
        // the application's connect handler takes the connection where another test registered it; else it is taken here
        if (!TestMainServer.await(() -> TcpManager.getInstance().isConnected())) {
            TcpManager.getInstance().onConnectResult(true);
        }
        LoginState.getInstance().setLoggedIn(true);
        // the send queues start empty, as in a fresh app (they are kept across tests in this JVM)
        BBBuzzSendingQueue.getInstance().m_sendingList.clear();
        BBBuzzSendingQueue.getInstance().restart();
        BBBuzzCommentSendingQueue.getInstance().m_sendingList.clear();
        BBBuzzCommentSendingQueue.getInstance().restart();
    }

    @After
    public void close() throws IOException {
        DatabaseManager.getInstance().clearCache();
        TcpManager.getInstance().releaseClient();
        LoginState.getInstance().setLoggedIn(false);
        peer.close();
        server.close();
    }

    /** The next buzz command (161) of this sub-command on the line, or null if none comes in time. */
    private <M extends Message> M next(int sub, Class<M> type) throws IOException {
        while (true) {
            byte[] frame;
            try {
                byte[] len = new byte[4];
                in.readFully(len);
                frame = new byte[(len[0] & 0xFF) | (len[1] & 0xFF) << 8 | (len[2] & 0xFF) << 16 | (len[3] & 0xFF) << 24];
                in.readFully(frame);
            } catch (SocketTimeoutException e) {
                return null;
            }
            if ((frame[0] & 0xFF) == 161 && frame[1] == sub) {
                return MessageParser.parser.parseFrom(frame, 2, frame.length - 2, type);
            }
        }
    }

    /** The server's operation-state answer (sub-command 1), handed to the buzz packet router. */
    private static void answer(OperationState state) {
        byte[] body = state.toByteArray();
        byte[] packet = new byte[body.length + 1];
        packet[0] = 1;
        System.arraycopy(body, 0, packet, 1, body.length);
        new BBBuzzPacketRouter().receive(packet, packet.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aQueuedPostIsSentAndTakesTheServersIdFromTheAnswer() throws IOException {
        // a text post as the post screens store and queue it: the request id is its id until the
        // server answers
        RequestId requestId = new RequestId();
        BBBuzzItemInfo item = new BBBuzzItemInfo(requestId.getValue());
        item.setItemId(requestId.getValue());
        item.setMemo("hello buzz");
        item.setTimeStamp(TimeUtil.getTimestamp());
        item.setItemState(1);
        item.setUserId(79);
        item.setItemType(0);
        BBBuzzItemManager.getInstance().save(item);
        BBBuzzSendingQueue.getInstance().push(requestId, item);
        shadowOf(Looper.getMainLooper()).idle();

        PostDailyItem sent = next(1, PostDailyItem.class);
        assertNotNull("the post went to the server", sent);
        assertEquals("hello buzz", sent.item.memo);
        assertEquals(requestId.getValue(), new RequestId(sent.request_id.toByteArray()).getValue());

        answer(new OperationState$Builder().request_id(sent.request_id).item_id(5555L).build());

        BBBuzzItemInfo posted = BBBuzzItemManager.getInstance().getItem(5555L);
        assertEquals("hello buzz", posted.getMemo());
        assertEquals("sent", 0, posted.getItemState());
        assertNull("no longer under the request id", BBBuzzItemManager.getInstance().getItem(requestId.getValue()));
        assertNull("nothing is sent again", next(1, PostDailyItem.class));
    }

    @Test
    public void aLikeGoesOutAsACommentAndTakesTheServersCommentId() throws IOException {
        BBBuzzItemManager.getInstance().getOrCreate(6600L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        BTBuzzLikePopup popup = new BTBuzzLikePopup(activity);
        popup.showLikePanel(anchor, 6600L);
        popup.findViewById(com.zalsabex.buzz.R.id.dl_like_item_heart).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PostComment sent = next(2, PostComment.class);
        assertNotNull("the like went to the server", sent);
        assertEquals(6600L, sent.item_id.longValue());
        assertEquals("like", sent.comment.action);
        assertEquals("03", new String(sent.comment.content.toByteArray()));

        answer(new OperationState$Builder().request_id(sent.request_id).comment_id(8800L).build());

        BBBuzzCommentInfo like = DatabaseManager.getBuzzCommentDao().get(8800L);
        assertNotNull("stored under the server's comment id", like);
        assertEquals("sent", 0, like.getState());
        assertNull("nothing is sent again", next(2, PostComment.class));
    }
}
