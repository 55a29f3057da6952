/*
 * Runs the viewer side of a stream. A caller binds with a channel id, an avatar URL and,
 * optionally, a known endpoint and sub-channel. requestEndpoint looks up the endpoint when none
 * was given. The join result rebuilds an empty participant list, works out stream and video-cast
 * addresses, and starts the MediaEngine only when every value is known. It then schedules a
 * ReconnectTask 5 seconds later. Channel config and text-block actions for the current user become
 * UI events, and onDestroy disconnects the shared connection.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.veltenex.logging.Logger;
import com.ixtefen.android.event.Event2;
import com.ixtefen.android.event.EventListener;
import com.ixtefen.android.talktalk.media.av.MediaDefaults;
import com.ixtefen.android.talktalk.media.av.MediaEngine;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.ParticipantList;
import com.ixtefen.android.talktalk.plugin.data.ServerEndpoint;
import com.ixtefen.android.talktalk.plugin.network.request.lookup.RequestEndpointRequest;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

public class WatchStreamingService extends StreamingBaseService {
    /**
     * A second listener, registered on top of the one the base class registers.
     */
    private EventListener eventListener = new WatchEventListener(this);
    private String avatarUrl;

    /**
     * -1 means unknown; the media engine starts only after applyStreamConfig has set all four.
     */
    private int streamIp = -1;
    private int streamPort = -1;
    private int videoCastIp = -1;
    private int videoCastPort = -1;
    private Runnable reconnectTask;

    MediaEngine mediaEngine;
    Handler handler;
    Participant hostParticipant = null;

    /**
     * Carries no endpoint, so requestEndpoint must look one up later.
     */
    public static Intent newStartIntent(Context context, int channelId, String avatarUrl) {
        Intent serviceIntent = new Intent(context, WatchStreamingService.class);
        serviceIntent.putExtra("channel_id", channelId);
        serviceIntent.putExtra("avatar_url", avatarUrl);
        return serviceIntent;
    }

    /**
     * Carries endpoint and sub-channel, which onBind reads so no lookup is needed.
     */
    public static Intent newEndpointIntent(Context context, int channelId, int subChannelId,
                                           String endpointIp, int endpointPort, String avatarUrl) {
        Intent serviceIntent = new Intent(context, WatchStreamingService.class);
        serviceIntent.putExtra("channel_id", channelId);
        serviceIntent.putExtra("sub_channel_id", subChannelId);
        serviceIntent.putExtra("channel_endpoint_ip", endpointIp);
        serviceIntent.putExtra("channel_endpoint_port", endpointPort);
        serviceIntent.putExtra("avatar_url", avatarUrl);
        return serviceIntent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the "stop_media" action has an effect, posting StopMediaEvent; the service is
        // always returned as sticky.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("stop_media")) {
            EventBus2.post(new Event2("StopMediaEvent"));
        }
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needs account, which super.onCreate sets, so this order must stay.
        mediaEngine = new MediaEngine(account.getUserId());
        handler = new Handler(Looper.getMainLooper());


        Logger.info("WatchStreamingService onCreate %s", this);
        EventBus2.register(eventListener);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Channel data comes from the bind intent rather than the start intent; the channel id
        // defaults to 0 when missing.
        channelId = intent.getIntExtra("channel_id", 0);
        avatarUrl = intent.getStringExtra("avatar_url");

        if (intent.hasExtra("channel_endpoint_ip")) {
            String endpointIp = intent.getStringExtra("channel_endpoint_ip");
            int endpointPort = intent.getIntExtra("channel_endpoint_port", 0);
            this.endpoint = new ServerEndpoint(endpointIp, endpointPort);
            // The sub-channel is read only together with endpoint extras; otherwise it stays as it
            // was.
            subChannelId = intent.getIntExtra("sub_channel_id", -1);
        }
        return new StreamingBinder(this);
    }

    @Override
    protected final void requestEndpoint() {
        // Looks up the endpoint only when none is set. On failure it stays null, and a later
        // connection then re-initializes instead of rejoining.
        if (endpoint == null) {
            RequestChannelEndPoint.Builder builder = new RequestChannelEndPoint.Builder();
            builder.ChannelId(channelId);
            builder.NeedExtra(false);
            ChannelEndPointInfo endpointInfo = new RequestEndpointRequest(builder.build()).sendAndWait();
            if (endpointInfo != null) {
                endpoint = new ServerEndpoint(endpointInfo.TcpIP, endpointInfo.TcpPort);
                Logger.info("get channel Endpoint %s", endpoint.getAddress());
            } else {
                Logger.error("fail to get channel Endpoint can not find channel server");
            }
        }
    }

    public final void handleJoinResult(JoinChannelResult joinChannelResult) {
        Logger.info("mobile stream joined");
        subChannelId = joinChannelResult.JoinSubChannelResult.SubChannelId;
        Logger.debug("streaming-service find sub channel Id %d", subChannelId);
        // create empty participant list
        participants = new ParticipantList();
        participants.init(channelId, subChannelId, null, null);
        applyStreamConfig(joinChannelResult.IP, joinChannelResult.Port, joinChannelResult.videoCastServIp, joinChannelResult.videoCastServPort);
        if (!mediaEngine.isStarted() &&
                channelId != -1 &&
                subChannelId != -1 &&
                streamIp != -1 &&
                streamPort != -1 &&
                videoCastIp != -1 &&
                videoCastPort != -1) {
            // Requires endpoint to be set, as applyStreamConfig reads it too.
            mediaEngine.start(channelId, subChannelId, endpoint.getIp(), endpoint.getPort(),
                    streamIp, streamPort, videoCastIp, videoCastPort, joinChannelResult.UdpToken);
        } else {
            Logger.info("Cannot init, " + mediaEngine.isStarted() + " " + channelId + " " + subChannelId + " " + streamIp + " " + streamPort + " " + videoCastIp + " " + videoCastPort);
        }
        // The same task is reused; removing it before posting leaves a single pending reconnect
        // per join result.
        if (reconnectTask == null) {
            reconnectTask = new ReconnectTask(this);
        }
        if (handler != null) {
            handler.removeCallbacks(reconnectTask);
            handler.postDelayed(reconnectTask, 5 * 1000);
        }
        Event2 event = new Event2("UiJoinChannelResultEvent");
        event.put("data", joinChannelResult);
        EventBus2.post(event);

    }

    public final void handleChannelInfo(ChannelAllInfo channelAllInfo) {
        Logger.info("mobile stream channel config %s", channelAllInfo);
        if (channelAllInfo != null) {
            // The full channel info is stored, and the text-input config is posted only when the
            // list yields one.
            participants.setChannelInfo(channelAllInfo);
            ChannelTextControlInfo info = participants.getTextControlInfo();
            if (info != null) {
                Event2 event = new Event2("UiReceiveInputConfigEvent");
                event.put("data", info);
                EventBus2.post(event);
            }
        }
    }

    public final void handleBlockAction(AllowUserS2CAction action) {
        // Acts only on actions for the logged-in user. A null CanTextChat counts as a block.
        if (action != null && action.UserId != null && action.UserId.intValue() == account.getUserId()) {
            if (action.CanTextChat != null && action.CanTextChat) {
                userControl.unblockUser(channelId, action.UserId);
                EventBus2.post(UiTipEvent.create(getString(StringRes.tt_tip_unblock)));
            } else {
                userControl.blockUser(channelId, action.UserId);
                EventBus2.post(UiTipEvent.create(getString(StringRes.tt_tip_blocked)));
            }
        } else {
            Logger.error("not the current user ignore " + action);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disconnects the shared connection only if it is connected, after the base cleanup.
        if (connection.isConnected()) {
            connection.disconnect();
        }
        Logger.debug("WatchStreamingService onDestroy %s", this);
        EventBus2.unregister(eventListener);
    }

    private void applyStreamConfig(Integer streamIp, Integer streamPort, Integer videoCastIp, Integer videoCastPort) {
        // init ip;
        int intStreamIP = 0;

        try {
            // packs the dotted endpoint IP into a single int
            String endPointIP = this.endpoint.getIp();
            int net1 = 0;
            int net2 = 0;
            for (int idx = 0; idx < endPointIP.length(); idx++) {
                int n = endPointIP.charAt(idx) - '0';
                if (n < 0 || n > 9) {
                    if (endPointIP.charAt(idx) == '.') {
                        net1 = net1 * 256 + net2;
                        net2 = 0;
                    } else {
                        throw new NumberFormatException();
                    }
                } else {
                    net2 = net2 * 10 + n;
                }
            }
            intStreamIP = net1 * 256 + net2;
        } catch (NumberFormatException e) {
            Logger.error("Cannot convert Ip string to int: %s", this.endpoint.getIp());
        }

        // Server-supplied values win; a null falls back to the packed endpoint IP or the
        // MediaDefaults ports.
        this.streamIp = streamIp == null ? intStreamIP : streamIp;
        this.streamPort = streamPort == null ? MediaDefaults.DEFAULT_STREAM_PORT : streamPort;
        this.videoCastIp = videoCastIp == null ? intStreamIP : videoCastIp;
        this.videoCastPort = videoCastPort == null ? MediaDefaults.DEFAULT_VIDEO_CAST_PORT : videoCastPort;
    }
}
