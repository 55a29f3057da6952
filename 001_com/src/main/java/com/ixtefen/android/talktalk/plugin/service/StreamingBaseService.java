/*
 * Runs a channel session as an Android service. On creation it takes shared components from
 * AppComponents and registers an event listener. After that it turns server packets into
 * participant-list changes and EventBus2 events: user lists, joins, leaves, VIP updates, chats,
 * gift responses and follow notices. Chat parsing and gift handling run in the background through
 * AsyncLoader, while participant notifications go to the main-thread executor with copied lists.
 * The static helpers take the service as a parameter so listener and task classes can drive its
 * package-private gift state. That state (sendingGift, lastComboTimes, giftTimestamp) gates
 * sendGift and is cleared by resetGiftState after a combo timeout.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import async.AsyncLoader;
import com.veltenex.logging.Logger;
import com.ixtefen.android.event.Event2;
import com.ixtefen.android.event.EventListener;
import com.ixtefen.android.talktalk.plugin.core.AppComponents;
import com.ixtefen.android.talktalk.plugin.core.ChatService;
import com.ixtefen.android.talktalk.plugin.core.ClientConfig;
import com.ixtefen.android.talktalk.plugin.core.ClientConstants;
import com.ixtefen.android.talktalk.plugin.core.PushButtonHelper;
import com.ixtefen.android.talktalk.plugin.core.UserControlManager;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.ChatMessageBuilder;
import com.ixtefen.android.talktalk.plugin.data.GiftData2;
import com.ixtefen.android.talktalk.plugin.data.GiftItem;
import com.ixtefen.android.talktalk.plugin.data.GiftQueue;
import com.ixtefen.android.talktalk.plugin.data.JoinState;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.ParticipantList;
import com.ixtefen.android.talktalk.plugin.data.ServerEndpoint;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.network.ChannelConnection;
import com.ixtefen.android.talktalk.plugin.network.ProtocolParser;
import com.ixtefen.android.talktalk.plugin.network.request.channel.JoinChannelRequest;
import com.ixtefen.android.talktalk.plugin.network.request.channel.SendGiftRequest;
import com.ixtefen.android.talktalk.plugin.network.response.event.GiftErrorEvent;
import com.ixtefen.android.talktalk.plugin.util.EmojiUtil;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ListUtil;
import com.ixtefen.android.talktalk.plugin.util.TextUtil;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatItem;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatList;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class StreamingBaseService extends Service {
    /**
     * Registered in onCreate and removed in onDestroy; a subclass can hold its own listener
     * alongside this one.
     */
    private EventListener eventListener = new ServiceEventListener(this);
    protected ChannelConnection connection;
    protected PushButtonHelper sessionStore;
    protected UserControlManager userControl;
    protected EventBus2 eventBus;
    protected ClientConfig clientConfig;
    protected ChatService tokenProvider;
    protected UserSession account;

    protected int channelId;
    /**
     * -1 means no sub-channel is known: joinChannel then omits ChildId, and the user handlers
     * compare incoming packets against this value.
     */
    protected int subChannelId = -1;
    protected ParticipantList participants;
    protected ServerEndpoint endpoint;
    /**
     * Counted down once, on the first server connection; every later connection takes the rejoin
     * or re-initialize path in onChannelServerConnected.
     */
    protected CountDownLatch channelConnectedLatch = new CountDownLatch(1);

    protected JoinState joinState = new JoinState();
    private PhoneCallBroadcastReceiver phoneCallReceiver;

    /**
     * Created lazily by sendGift and then reused, so removeCallbacks with this same instance
     * cancels every pending timeout post.
     */
    Runnable comboTimeoutTask;

    GiftQueue giftQueue = new GiftQueue();
    GiftData2 giftInfo;
    /**
     * Seconds since the epoch, set when a new gift run starts and reused on every combo packet of
     * that run; resetGiftState sets it to -1.
     */
    int giftTimestamp;
    /**
     * Set while a gift packet is outstanding; sendGift ignores calls until clearSendingFlag or
     * resetGiftState clears it.
     */
    boolean sendingGift = false;
    /**
     * The comboTotal of the last packet sent in the current run, or -1 when no run is active.
     */
    private int lastComboTimes = -1;

    /**
     * Main-looper handler for the combo timeout; onDestroy removes everything posted to it.
     */
    Handler mainHandler;

    /**
     * Cancels any pending combo timeout, then clears the in-flight flag, the last combo count and
     * the timestamp so the next gift starts a fresh run.
     */
    static void stopComboTimer(StreamingBaseService service, int comboTimes) {
        if (service.comboTimeoutTask != null) {
            service.mainHandler.removeCallbacks(service.comboTimeoutTask);
        }
        service.resetGiftState();
    }

    /**
     * With gift info already cached, this sends on the caller's thread. Otherwise it loads the
     * info in the background and sends from the continuation on the background executor.
     */
    static void sendCurrentGift(StreamingBaseService service, int combo, int comboTotal) {
        if (service.giftInfo == null) {
            // gift info is loaded first, then the gift is sent
            AsyncLoader.runInBackground(new LoadGiftInfoTask(service)).continueWith(
                    new SendLoadedGiftCallback(service, combo, comboTotal), AsyncLoader.BACKGROUND_EXECUTOR, null);
        } else {
            service.sendGift(service.giftInfo, combo, comboTotal);
        }
    }

    /**
     * The queue entry is added before GiftQueuedEvent is posted, so a listener reacting to the
     * event already sees the gift.
     */
    static void enqueueGift(StreamingBaseService service, GiftItem gift) {
        service.giftQueue.add(gift);
        EventBus2.post(GiftQueuedEvent.create());
    }

    static void sendGiftWithInfo(StreamingBaseService service, GiftData2 gift, int combo, int comboTotal) {
        service.sendGift(gift, combo, comboTotal);
    }

    /**
     * Clears the in-flight flag so the next sendGift call goes out; it returns false whatever the
     * argument is.
     */
    static boolean clearSendingFlag(StreamingBaseService service, boolean sending) {
        service.sendingGift = false;
        return false;
    }

    /**
     * Builds the JoinChannel packet from the version code, token, channel ids, nickname and Wi-Fi
     * MAC, and sends it with sendAndWait. It sleeps between attempts, so it belongs on a
     * background thread.
     */
    static void joinChannel(StreamingBaseService service) throws InterruptedException {
        Logger.info("try to join Channel");
        int version = service.clientConfig.getVersionInfo().getVersionCode();
        JoinChannel.Builder builder = new JoinChannel.Builder();
        builder.Token(service.tokenProvider.getToken());
        builder.ChannelId(service.channelId);
        builder.Version(version);
        builder.ClientType(ClientConstants.CLIENT_TYPE);
        // ChildId is sent only when a sub-channel is known (>= 0).
        if (service.subChannelId >= 0) {
            builder.ChildId(service.subChannelId);
        }
        // The nickname is left out when it is null or empty.
        if (!TextUtils.isEmpty(service.account.getNickname())) {
            builder.Nickname(service.account.getNickname());
        }
        builder.MacAddress(((WifiManager) AppComponents.getInstance().getContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress());
        JoinChannelResult result = null;
        JoinChannel joinChannel = builder.build();
        JoinChannelRequest request = new JoinChannelRequest(joinChannel);
        // up to two attempts, one second apart
        for (int attempts = 2; result == null && attempts > 0; attempts--) {
            Logger.info("request join channel %d", service.channelId);
            result = request.sendAndWait();
            if (result == null) {
                Logger.error("unable to join channel due to timeout");
                Thread.sleep(1000L);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The base service cannot be bound; WatchStreamingService overrides this to return a
        // binder.
        return null;
    }

    @Override
    public void onCreate() {
        // Fills every shared field before any handler can run, because the handlers dereference
        // them without null checks.
        super.onCreate();
        Logger.debug("streaming service created");
        sessionStore = AppComponents.getInstance().getPushButtonHelper();
        eventBus = AppComponents.getInstance().getEventBus();
        connection = AppComponents.getInstance().getChannelConnection();
        userControl = AppComponents.getInstance().getUserControlManager();
        clientConfig = AppComponents.getInstance().getClientConfig();
        participants = new ParticipantList();
        tokenProvider = AppComponents.getInstance().getChatService();
        account = AppComponents.getInstance().getUserSession();
        mainHandler = new Handler(Looper.getMainLooper());
        // Registration comes last, so events delivered right away see fully initialized fields.
        EventBus2.register(eventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(eventListener);
        // Passing null removes all pending callbacks and messages, including queued combo
        // timeouts, so none fires on a destroyed service.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Decodes chat.Message as a MultiFormatChatList and walks its items in order. Text is
     * appended, and icons are recorded as (offset in the text so far, emoji id). Example: items
     * text "hi", eicon, text "!" give "hi!" with one emoji pair (2, id). Hidden state, VIP info
     * and attributes come from the current participant list.
     */
    protected final ChatMessage parseChatMessage(String displayName, RecvPublicChat chat, int level)
            throws IOException {
        byte[] bytes = chat.Message.toByteArray();
        MultiFormatChatList chatList = ProtocolParser.wire.parseFrom(bytes, 0, bytes.length,
                MultiFormatChatList.class);
        String text = "";
        List<Pair<Integer, Integer>> emojis = new ArrayList<>();
        for (MultiFormatChatItem item : chatList.ChatItems) {
            if (item.Format.equals("text")) {
                text = text + TextUtil.decode(item.Content);
                continue;
            }
            if (item.Format.equals("eicon")) {
                int emojiId = EmojiUtil.getEmojiId(TextUtil.decode(item.Content));
                // An icon that EmojiUtil cannot resolve (-1) is dropped and adds nothing to the
                // text.
                if (emojiId != -1) {
                    // emoji position in the text and its id
                    emojis.add(new Pair<>(Integer.valueOf(text.length()), Integer.valueOf(emojiId)));
                }
                continue;
            }
            // other formats are shown as "{format}"
            text = text + "{" + item.Format + "}";
        }
        return new ChatMessageBuilder().text(text).emojis(emojis).hidden(participants.isHidden(chat.UserId.intValue()))
                .vipInfo(participants.getVipInfo(chat.UserId)).attributes(participants.getUserAttributes(chat.UserId))
                .build(chat.UserId.intValue(), displayName, level);
    }

    protected final void handleFollowNotify(FollowNotify notify) {
        // Only notices about the host update the stored follow status and follower count; the UI
        // event carries the pair (status, follower count).
        if (notify.FollowUserId.intValue() == participants.getHostUserId()) {
            participants.setFollowStatus(notify.FollowUserId.intValue(), notify.Status);
            participants.setFollowerCount(notify.FollowUserId.intValue(), notify.FollowerNum.intValue());
            Pair data = new Pair<>(notify.Status, notify.FollowerNum);
            Event2 event = new Event2("FollowSingerResponseEvent");
            event.put("data", data);
            EventBus2.post(event);
        }
    }

    protected final void refreshParticipants() {
        // Broadcasts with updateSender false, then sends a change notification only if the list is
        // marked dirty.
        broadcastParticipants(false);

        notifyParticipantsChanged();
    }

    protected final void handleUserList(ArrayList<Participant> participants) {
        Logger.debug("receive user list in service %d", channelId);
        // An empty or null list is ignored. Otherwise only the first entry's channel and
        // sub-channel are checked against this service's before the whole list is stored.
        if (participants == null || participants.isEmpty()) {
            return;
        }
        int channelId = participants.get(0).channelId;
        int subChannelId = participants.get(0).subChannelId;
        if (channelId != this.channelId || subChannelId != this.subChannelId) {
            return;
        }
        this.participants.setParticipants(participants);
        broadcastParticipants(true);
        notifyParticipantsChanged();
    }

    protected final void handleUserJoin(Participant participant) {
        // Joins for another channel or sub-channel are dropped entirely, including the UI event.
        if (participant.channelId != channelId || participant.subChannelId != subChannelId) {
            return;
        }

        // canChat is computed only when addParticipant reports a new entry. UiJoinEvent is still
        // posted for every matching join, even a repeated one.
        if (this.participants.addParticipant(participant.channelId, participant.subChannelId, participant)) {
            participant.canChat = userControl.canChat(participant.channelId, participant.userId);
            notifyParticipantsChanged();
        }
        Event2 event = new Event2("UiJoinEvent");
        event.put("data", participant);
        EventBus2.post(event);
    }

    protected final void handleUserLeave(LeaveChannelResult leave) {
        int channelId = leave.ChannelId.intValue();
        int subChannelId = leave.SubChannelId.intValue();
        // Leaves for other channels or sub-channels are ignored.
        if (channelId == this.channelId && subChannelId == this.subChannelId) {
            Logger.debug("receive user leave event in service %d", this.channelId);
            participants.removeParticipant(leave.ChannelId.intValue(), leave.SubChannelId.intValue(),
                    leave.UserId.intValue());
            notifyParticipantsChanged();
        }
    }

    protected final void handleVipUpdate(UpdateVIP vipUpdate) {
        // The VIP update is applied without any channel check.
        participants.updateVip(vipUpdate);
        notifyParticipantsChanged();
    }


    protected void requestEndpoint() {
        // The base version always throws; a subclass must override it before anything calls it.
        throw new RuntimeException();
    }

    protected final void onChannelServerConnected() {
        Logger.debug("xxx-streaming-service channel server connected %d", channelId);
        // The first connection only releases waiters on the latch. A reconnect rejoins in the
        // background when the endpoint is known; otherwise the whole setup starts again.
        if (channelConnectedLatch != null && channelConnectedLatch.getCount() > 0L) {
            channelConnectedLatch.countDown();
        } else if (endpoint != null) {
            Logger.info("rejoin channel %d server %s", channelId, endpoint.getAddress());
            AsyncLoader.runInBackground(new RejoinChannelTask(this));
        } else {
            Logger.error("the channel information is not available, try to initialize again");
            initializeChannel();
        }
        // The keepalive broadcast is sent on every connection, whichever branch ran.
        sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.channel.keepalive"));
    }

    protected final void initializeChannel() {
        Logger.info("initialize channel connection");
        // Channel setup runs in the background each time. The phone-state receiver is registered
        // only once, while the field is null.
        AsyncLoader.runInBackground(new InitChannelTask(this));
        if (phoneCallReceiver == null) {
            phoneCallReceiver = new PhoneCallBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            registerReceiver(phoneCallReceiver, intentFilter);
        }
    }

    protected final void unregisterPhoneReceiver() {
        // The field is cleared only after a successful unregister; on IllegalArgumentException it
        // is logged and the reference kept.
        if (phoneCallReceiver != null) {
            try {
                unregisterReceiver(phoneCallReceiver);
                phoneCallReceiver = null;
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
        }
    }

    protected final void handlePublicChat(RecvPublicChat chat) {
        Logger.info("receive public chat message");
        Participant participant = participants.getParticipant(chat.UserId.intValue());
        String fromDisplayName;
        int fromLevel;

        // The sender must be in the participant list and have a non-empty display name, or the
        // chat is dropped before any parsing.
        if (participant == null) {
            Logger.error("unable to find user info about the sender");
            return;
        } else {
            fromDisplayName = participant.displayName;
            fromLevel = participant.spendLevel;
        }

        if (TextUtils.isEmpty(fromDisplayName)) {
            Logger.error("unable to find user info about the sender");
            return;
        }

        // Parsing runs in the background, and ChatParseDoneCallback receives the result on the
        // background executor.
        AsyncLoader.runInBackground(new ChatParseTask(this,
                fromDisplayName,
                chat,
                fromLevel)).continueWith(new ChatParseDoneCallback(this),
                AsyncLoader.BACKGROUND_EXECUTOR, null);

    }

    protected final void handleGiftResponse(SendGiftResponse response) {
        Participant from = participants.getParticipant(response.FromUser.intValue());
        Participant to = participants.getParticipant(response.ToUser.intValue());

        // Both sender and receiver must be in the participant list; if either is missing the
        // response is logged and dropped.
        if (from == null) {
            Logger.error("sender id %d cannot be found", response.FromUser);
            return;
        }
        if (to == null) {
            Logger.error("receiver id %d cannot be found", response.ToUser);
            return;
        }

        Logger.info("gift response " + response);
        AsyncLoader.runInBackground(new GiftResponseTask(this, response, from)).continueWith(new GiftResponseDoneCallback(this, response, from, to), AsyncLoader.BACKGROUND_EXECUTOR, null);
    }

    /**
     * -1 marks "no run" for both combo count and timestamp, and sendGift checks lastComboTimes
     * against it.
     */
    final void resetGiftState() {
        sendingGift = false;
        lastComboTimes = -1;
        giftTimestamp = -1;
    }

    /**
     * Affordability uses combo, not the adjusted quantity. Example: price 10, combo 3 gives 30,
     * and a balance of 25 posts NotEnoughSilverCoins. While a packet is outstanding the call is
     * silently ignored.
     */
    private void sendGift(GiftData2 gift, int combo, int comboTotal) {
        int quantity = combo;

        long giftTotalPrice = gift.price * combo;
        long balance = account.getSilverBalance();
        if (giftTotalPrice > balance) {
            EventBus2.post(GiftErrorEvent.create(SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins));
        } else if (!sendingGift) {
            // quantity == comboTotal starts a new run with a new timestamp. Otherwise only the
            // increment is sent: with lastComboTimes 5 and comboTotal 8, quantity becomes 3. With
            // lastComboTimes -1, quantity stays combo.
            if (quantity == comboTotal) {
                giftTimestamp = (int) (System.currentTimeMillis() / 1000);
            } else {
                // is combo
                if (lastComboTimes != -1) {
                    quantity = comboTotal - lastComboTimes;
                }
            }
            sendingGift = true;

            SendGift.Builder p = new SendGift.Builder();
            p.ToUserId(participants.getHostUserId());
            // GiftId is fixed to GIFT_DUMMY and the real gift goes in NewGiftId; the recipient is
            // always the host.
            p.GiftId(GiftType.GIFT_DUMMY);
            p.Quantity(quantity);
            p.ComboTimes(comboTotal);
            p.Currency(CurrencyType.CURRENCY_SILVER);
            p.NewGiftId(gift.giftId);
            p.Timestamp(giftTimestamp);

            SendGift packet = p.build();
            new SendGiftRequest(packet).send();
            // Recorded right after sending, so the next combo call computes its increment from
            // this total.
            lastComboTimes = comboTotal;

            if (comboTimeoutTask == null) {
                comboTimeoutTask = new ComboTimeoutTask(this);
            }
            // Every send posts the same task again for 12 seconds later; stopComboTimer removes
            // all pending posts of it at once.
            mainHandler.postDelayed(comboTimeoutTask, 12000L);
        }
    }

    private void notifyParticipantsChanged() {
        // Nothing is posted unless the list is dirty. The copy gives the main-thread task a
        // snapshot that later background changes cannot alter.
        if (participants.isDirty()) {
            participants.clearDirty();
            List<Participant> clone = new ArrayList<>();
            clone.addAll(participants.getAll());

            AsyncLoader.runOn(new NotifyParticipantsTask(this, clone), AsyncLoader.MAIN_THREAD_EXECUTOR);
        }
    }

    private void broadcastParticipants(boolean updateSender) {
        List<Participant> list = new ArrayList<>();
        // With no hidden users the whole list is copied; otherwise hidden users are filtered out
        // one by one.
        if (!ListUtil.isNotEmpty(participants.getHiddenUserIds())) {
            list.addAll(participants.getParticipants());
        } else {
            for (Participant p : participants.getParticipants()) {
                if (!participants.isHidden(p.userId)) {
                    list.add(p);
                }
            }
        }

        AsyncLoader.runOn(new BroadcastParticipantsTask(this, list, updateSender), AsyncLoader.MAIN_THREAD_EXECUTOR);
    }
}
