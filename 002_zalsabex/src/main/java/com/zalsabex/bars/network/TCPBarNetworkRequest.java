/*
 * Adds reply handling on top of packet sending. An optional Subscriber is registered on the
 * EventBus before the packet goes out, fires with the first event whose request id matches, and
 * receives null if no match arrives within 10000 ms. A static map also lets callers keep one
 * context object per RequestId for the same span, to be taken back with removeContext.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.event.bus.ThreadOption;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TCPBarNetworkRequest extends TCPNetworkRequest {

    Subscriber callback;
    /**
     * Shared by every request on every thread. A background timer removes each entry 10000 ms
     * after it is put, even if no one has read it.
     */
    static ConcurrentHashMap<RequestId, Object> contexts = new ConcurrentHashMap<RequestId, Object>();

    Runnable timeoutCallback;
    AnyThreadSubscriber subscriber;

    protected TCPBarNetworkRequest() {
        this(new RequestId(), null);
    }

    protected TCPBarNetworkRequest(RequestId requestId) {
        this(requestId, null);
    }

    protected TCPBarNetworkRequest(Subscriber callback) {
        this(new RequestId(), callback);
    }

    protected TCPBarNetworkRequest(RequestId requestId, Subscriber callback) {
        super(requestId);
        if(callback != null) {
            this.callback = callback;
        }

    }

    public static void putContext(final RequestId requestId, Object context) {
        if(requestId == null || context == null)
            return;

        contexts.put(requestId, context);

        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public final void run() {
                contexts.remove(requestId);
            }
        }, 10000);
    }

    /**
     * Returns null when the id was never stored, was already taken, or its timer has fired.
     * Otherwise the entry is removed, so a second call for the same id returns null.
     */
    public static Object removeContext(RequestId requestId) {
        final Object obj = contexts.get(requestId);
        if(obj != null)
            contexts.remove(requestId);
        return obj;
    }

    @Override
    protected boolean startRequest() {
        // The subscriber is registered before the packet is sent, so a reply that arrives right
        // after sending still finds it.
        prepareCallback();
        return super.startRequest();
    }

    protected String getResponseEvent() {
        return "";
    }

    protected void prepareCallback() {
        if(callback != null) {
            final TCPBarNetworkRequest self = this;
            this.subscriber = new AnyThreadSubscriber() {
                @Override
                public void onEvent(final BusEvent bevent) {
                    // The bar processors post either kind of network event; both carry the id.
                    final RequestId eventId = bevent instanceof NetworkEvent ? ((NetworkEvent) bevent).mRequestId
                            : bevent instanceof ResponseEvent ? ((ResponseEvent) bevent).mRequestId : null;
                    // Events carrying another request's id are ignored and leave the subscriber
                    // registered; for example, a reply for id B is skipped while this request is
                    // A. An event of neither type yields a null id, which does not match.
                    if(self.getId().equals(eventId)) {
                        if(callback != null) {
                            // ANY_THREAD callbacks run on the background tasks thread and every
                            // other option runs on the main thread. Inside the posted task,
                            // callback is read again and cleared after use, so the event is
                            // dropped if the timeout has already nulled it.
                            if(callback.getOption() == ThreadOption.ANY_THREAD) {
                                BackgroundTasks.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(callback != null) {
                                            callback.onEvent(bevent);
                                            callback = null;
                                        }
                                    }
                                });
                            } else {
                                MainThread.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(callback != null) {
                                            callback.onEvent(bevent);
                                            callback = null;
                                        }
                                    }
                                });
                            }
                        } else {
                            // Reached when callback has already been cleared, for example when the
                            // timeout fired before the reply arrived.
                            ErrorLogger.logWarning("callback is null, event=" + getResponseEvent());
                        }
                        if(timeoutCallback != null) {
                            MainThread.getInstance().cancel(timeoutCallback);
                        }
                        // Unsubscribing after the first match stops a later event with the same id
                        // from reaching this subscriber.
                        EventBus.getInstance().unsubscribe(getResponseEvent(), subscriber);
                    }
                }
            };

            EventBus.getInstance().subscribe(getResponseEvent(), subscriber);
            timeoutCallback = new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().unsubscribe(getResponseEvent(), subscriber);
                    if(callback != null) {
                        // A null event tells the callback that no matching reply arrived within
                        // 10000 ms.
                        callback.onEvent(null);
                    }
                    callback = null;
                }
            };
            MainThread.getInstance().postDelayed(timeoutCallback, 10000);
        }
    }
}
