/*
 * Streams an FLV file or live stream over HTTP on a dedicated handler thread and passes the raw
 * bytes to TXRtmpApi for parsing, with a retry policy on top of the TXMediaPlayer base. start only
 * validates the URL and play type. The download begins when TXRtmpApi calls onRecvConnectNofity,
 * which builds the worker thread and posts a seek to time 0. Each network step then runs as a
 * message on that one thread: a seek becomes a byte offset, the offset becomes a connect (with an
 * HTTP Range for on-demand play), and a successful connect starts a read loop that reposts itself.
 * Most connect and read failures schedule a delayed reconnect that spends one unit of the retry
 * budget, while pause, cache events and stop drop the connection through the same queue.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.rtmp.player.TXMediaPlayer;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class TXFlvPlayer extends TXMediaPlayer implements TXRtmpApi.ITXFLVConnectListener{
    private static final String TAG = "TXFlvPlayer";
    private final int FLV_HEAD_SIZE = 9; 

    private static final int VOD_SEEK_READY          = 6101; 
    private static final int VOD_CACHE_FULL_TO_PAUSE = 6102;
    private static final int VOD_CACHE_EMPTY_TO_RESUME = 6103;

    /**
     * Upper bound of 1 MiB on a frame size reported by the parser; anything larger is treated as
     * corrupt data and triggers a reconnect.
     */
    private final int MAX_FRAME_SIZE             = 1024*1024;

    /**
     * Message codes for the worker handler; each network action is one of these, so they run in
     * order on the single FlvThread.
     */
    private final int MSG_CONNECT    = 100;
    private final int MSG_RECV_DATA  = 101;
    private final int MSG_DISCONNECT = 102;
    private final int MSG_RECONNECT  = 103;
    private final int MSG_SEEK       = 104;
    private final int MSG_RESUME     = 105; //触发resume事件的时候，需要重连的消息

    /**
     * Milliseconds, used for both the connect and the read timeout, so a stalled read raises
     * SocketTimeoutException after 8 s and enters the reconnect path.
     */
    private final int CONNECT_TIMEOUT = 8000;
    private final int READ_STREAM_SIZE = 1388; //读取数据时，每次读取的长度
    private final int MAX_CONNECT_RETRY_COUNT = 10;      //最大重试次数
    private final int DEFAULT_CONNECT_RETRY_COUNT = 3;   //默认重试次数
    private final int MIN_CONNECT_RETRY_COUNT = 1;       //最小重试次数
    private final int MAX_CONNECT_RETRY_INTERVAL_S = 30;   //最大重试间隔时间
    private final int MIN_CONNECT_RETRY_INTERVAL_S = 3;    //最小重试间隔时间
    

    private HandlerThread mFlvThread = null;
    /**
     * Null before startInternal and after stop; every sender checks it, which is how posts made
     * after stop are dropped.
     */
    Handler               mFlvHandler = null;

    InputStream           mInputStream = null;
    HttpURLConnection     mConnection = null;
    byte[]                mPacketBytes = null;
    /**
     * Becomes true once bytes arrive after a connect; it decides whether a not-found answer means
     * the end of an on-demand file or a missing stream.
     */
    boolean               mRecvData = false;


    /**
     * Retry budget: mConnectRetryCount is the configured size and mConnectRetryLeftCount what
     * remains. The remainder is refilled on start and after every read that does not throw, so
     * only consecutive failures exhaust it.
     */
    int mConnectRetryCount = DEFAULT_CONNECT_RETRY_COUNT;
    int mConnectRetryLeftCount  = DEFAULT_CONNECT_RETRY_COUNT;
    /**
     * Seconds to wait between a failure and the reconnect attempt.
     */
    private int mConnectRetryInterval = MIN_CONNECT_RETRY_INTERVAL_S;

    public TXFlvPlayer(Context context) {
        super(context);
        // Registers for onRecvConnectNofity, which is what actually starts the download.
        TXRtmpApi.setTXFlvConnectListener(this);
    }

    public void setConnectRetryCount(int count){
        // Accepts 1 to 10; anything else, e.g. 0 or 11, falls back to 3 with an error log. The new
        // value only takes effect when the remainder is next refilled.
        if (!(count <= MAX_CONNECT_RETRY_COUNT && count > 0)) {
            Log.e(TAG,"rtmpsdk flv set ConnectRetryCount out of range! set cout is "+count);
            count = DEFAULT_CONNECT_RETRY_COUNT;
        }

        mConnectRetryCount = count ;

    }

    public void setConnectRetryInterval(int interval) {
        // Accepts 3 to 30 seconds; out-of-range values, e.g. 2 or 60, become 3.
        if (!(interval <= MAX_CONNECT_RETRY_INTERVAL_S && interval >= MIN_CONNECT_RETRY_INTERVAL_S)) {
            Log.e(TAG,"rtmpsdk flv set ConnectRetryInterval out of range! set interval is "+interval);
            interval = MIN_CONNECT_RETRY_INTERVAL_S;
        }

        mConnectRetryInterval = interval;
    }


    @Override
    public int start(String url) {
        int nResult = -1; 
        do
        {
            // Any URL containing ".flv" anywhere passes, including inside the query string.
            if (TextUtils.isEmpty(url) || !url.contains(".flv")) {
                Log.d(TAG, "flv url is invalid :" + url);
                break;
            }

            // 1: 直播流, 2: 点播流
            if (mPlayType != 1 &&
                     mPlayType != 2) {
                Log.d(TAG, "flv play type  is invalid : " + mPlayType);
                break;
            }

            // From here start reports success, yet no network work happens until
            // onRecvConnectNofity runs startInternal.
            nResult = 0;
            Log.d(TAG, "flv play start play");
            super.start(url);
            mConnectRetryLeftCount = mConnectRetryCount;
            this.mPlayUrl = url;
        } while(false);
        return nResult;
    }



    @Override
    public void stop() {
        super.stop();

        Log.d(TAG, "flv play stop play");
        if (null != mFlvHandler) {
            // Drops queued reads, seeks and delayed reconnects before posting the disconnect, so
            // the disconnect is the last queued message. quitSafely below still delivers it
            // because it is already due.
            mFlvHandler.removeCallbacksAndMessages(null);
            mFlvHandler.sendEmptyMessage(MSG_DISCONNECT);
            mFlvHandler = null;
        }

        // Zeroes the budget so a reconnect already running on the worker takes the give-up branch.
        mConnectRetryLeftCount = 0;

        if (null != mFlvThread) {
            mFlvThread.quitSafely();
            mFlvThread = null;
        }
    }
    
    @Override
    public void pause() {
        TXRtmpApi.pause();
        if (null != mFlvHandler) {
            Log.w(TAG, "flv play pause");
            // Only closes the HTTP connection; resume reopens it from the parser's current file
            // offset.
            mFlvHandler.sendEmptyMessage(MSG_DISCONNECT);
        }
    }


    @Override
    public void resume() {
        TXRtmpApi.resume();
        if (null != mFlvHandler) {
            Log.w(TAG, "flv play resume");
            mFlvHandler.sendEmptyMessage(MSG_RESUME);
        }
    }


    @Override
    public void seek(long pos) {
        if (null != mFlvHandler) {
            Log.d(TAG, "flv play seek");
            Message msg = new Message();
            msg.what = MSG_SEEK;
            // The long position is narrowed to int to fit the message argument. The worker passes
            // it to TXRtmpApi.seek as a time, not a byte offset.
            msg.arg1 = (int) pos;
            mFlvHandler.sendMessage(msg);
        }
    }

    
    @Override
    public void onPlayEvent(final int event, final Bundle param) {
        // Handling is posted to mNotifyHandler rather than done on the calling thread.
        mNotifyHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cache-full and cache-empty events throttle downloading by dropping and reopening
                // the connection. These two events and the seek-ready event are consumed here and
                // never reach mListener.
                if (event == VOD_CACHE_FULL_TO_PAUSE) {
                    if (null != mFlvHandler) {
                        Log.w(TAG, "flv play pause");
                        mFlvHandler.sendEmptyMessage(MSG_DISCONNECT);
                    }
                } else if (event == VOD_CACHE_EMPTY_TO_RESUME) {
                    if (null != mFlvHandler) {
                        Log.w(TAG, "flv play resume");
                        mFlvHandler.sendEmptyMessage(MSG_RESUME);
                    }
                } else if (event != VOD_SEEK_READY){
                    if (null != mListener)
                        mListener.onPlayEvent(event, param);
                }
            }
        });


    }

    /**
     * Creates the worker thread and handler only if they are missing, then posts seek(0), so the
     * first connect takes the same seek-to-offset path as later seeks and reconnects.
     */
    private void startInternal() {
        if (null == mFlvThread) {
            Log.d(TAG, "FlvThread start");
            mFlvThread = new HandlerThread("FlvThread");
            mFlvThread.start();
        }

        if (null == mFlvHandler) {
            Log.d(TAG, "FlvHandler start");
            mFlvHandler = new Handler(mFlvThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_CONNECT) {
                        try {
                            // Closes any leftover connection first, so a repeated connect does not
                            // leave the previous stream open.
                            if (null != mConnection ) {
                                mConnection.disconnect();
                                mConnection = null;
                            }

                            URL urlHttp = new URL(mPlayUrl);
                            mConnection = (HttpURLConnection) urlHttp.openConnection();
                            mConnection.setConnectTimeout(CONNECT_TIMEOUT);
                            mConnection.setReadTimeout(CONNECT_TIMEOUT);
                            // Asks for an uncompressed body, so the bytes and any Range offset
                            // refer to the FLV file itself.
                            mConnection.setRequestProperty("Accept-Encoding", "identity");

                            if (mPlayType == 2){
                                // On-demand play resumes from arg1, e.g. offset 40960 sends
                                // "Range: bytes=40960-". Live play sends no Range and reads the
                                // response from its start.
                                mConnection.setRequestProperty("Range", "bytes=" + msg.arg1 + "-");
                            }

                            mConnection.setInstanceFollowRedirects(true);
                            mConnection.connect();
                            mInputStream = mConnection.getInputStream();

                            // A fresh buffer is made for each connect, and every read in the loop
                            // reuses it.
                            mPacketBytes = new byte[READ_STREAM_SIZE];
                            mRecvData  = false;
                            TXRtmpApi.setLoadFinished(false);

                            // A blocking DNS lookup, done here on the worker thread; the resolved
                            // address is reported along with event 2001.
                            String serverIP = InetAddress.getByName(mConnection.getURL().getHost()).getHostAddress();
                            Bundle bundle = new Bundle();
                            bundle.putString("EVT_DESCRIPTION", "step1：已连接服务器");
                            TXRtmpApi.onPushEvent(2001, bundle);
                            TXRtmpApi.notifyConnectedServerIP(serverIP);
                            Log.d(TAG, "flv play start connect at offset[" + msg.arg1 + "] serverIP:"+serverIP);
                        } catch (SocketTimeoutException ex) {
                            asyncReconnect();
                            return;

                        } catch (FileNotFoundException e) {
                            if ((!mRecvData && mPlayType == 2) ||
                                    mPlayType == 1) {
                                stopConnect("该流地址无视频");
                            } else {
                                TXRtmpApi.setLoadFinished(true);
                                if (null != mFlvHandler)
                                    mFlvHandler.sendEmptyMessage(MSG_DISCONNECT);
                            }
                            return;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            asyncReconnect();
                            return;
                        }

                        // Only a successful connect starts the read loop.
                        if (null != mFlvHandler)
                            mFlvHandler.sendEmptyMessage(MSG_RECV_DATA);
                    } else if (msg.what == MSG_RECV_DATA) {
                        // A disconnect or failed connect leaves the stream null, which ends the
                        // loop: the queued read returns here without reposting.
                        if (null == mInputStream)
                            return;

                        try {
                            // Blocks for up to the 8 s read timeout and returns at most 1388
                            // bytes.
                            int size = mInputStream.read(mPacketBytes, 0, READ_STREAM_SIZE);
                            if (size > 0) {
                                if (!mRecvData) {
                                    Log.w(TAG, "flv play receive first packet");
                                        mRecvData = true;
                                }

                                int oneFrameSize = TXRtmpApi.parseStreamData(mPacketBytes, size);
                                // A parsed frame over 1 MiB is treated as a corrupt stream, so the
                                // player reconnects instead of continuing.
                                if (oneFrameSize > MAX_FRAME_SIZE) {
                                    Log.e(TAG, "flv play parse frame: " + oneFrameSize + ",sart recoonect");
                                    asyncReconnect();
                                    return;
                                }
                            } else if (size < 0) {
                                TXRtmpApi.setLoadFinished(true);
                                if (null != mFlvHandler)
                                    mFlvHandler.sendEmptyMessage(MSG_DISCONNECT);
                            }
                            // Any read that did not throw, including a zero-byte one, refills the
                            // retry budget.
                            mConnectRetryLeftCount = mConnectRetryCount;
                            if (null != mFlvHandler) {
                                mFlvHandler.sendEmptyMessage(MSG_RECV_DATA);
                            }
                        } catch (SocketTimeoutException | SocketException ex) {
                            asyncReconnect();
                            return;

                        } catch (Exception e){
                            // Any other error drops the references without closing them, then
                            // retries.
                            mInputStream = null;
                            mConnection = null;
                            e.printStackTrace();
                            asyncReconnect();
                        }
                    } else if (msg.what == MSG_DISCONNECT) {
                        // Skipped when already disconnected, so repeated pause or cache-full
                        // events do nothing extra.
                        if (null != mConnection) {
                            try {
                                Log.d(TAG, "fly play disconnect");
                                mConnection.disconnect();
                                mConnection = null;
                                if (null != mInputStream) {
                                    mInputStream.close();
                                    mInputStream = null;
                                }
                            } catch (Exception ex) {
                                Log.e(TAG, "disconnect http error");
                                ex.printStackTrace();
                            }
                        }
                    } else if (msg.what == MSG_RECONNECT) {
                        reconnect();
                    } else if (msg.what == MSG_SEEK) {
                        // arg1 is a time. TXRtmpApi maps it to the byte offset the next connect
                        // starts from, and it also becomes the current playback time.
                        int seekTime = msg.arg1;
                        mCurrentPlaybackTime = msg.arg1;
                        int offset = TXRtmpApi.seek(seekTime);
                        connectFrom(offset);
                    } else if  (msg.what == MSG_RESUME) {
                        if (null != mConnection) return; //播放没有中断则无需resume
                        Log.w(TAG, "flv play resume");
                        // Reconnects at the parser's file offset, so the download continues where
                        // the paused one stopped.
                        int offset = TXRtmpApi.getFileOffset();
                        connectFrom(offset);
                    }
                }
            };
        }

        seek(0);
    }

    /**
     * The delay is the interval in seconds times 1000, e.g. 3 s becomes 3000 ms. Nothing is
     * scheduled after stop because the handler is null.
     */
    final void asyncReconnect() {
        if (null != mFlvHandler) {
            mFlvHandler.sendEmptyMessageDelayed(MSG_RECONNECT, mConnectRetryInterval*1000); // 隔重试间隔时间后触发重连事件
        }
    }

    /**
     * Runs on the worker after the delay. With the default count of 3, three failures in a row
     * give attempts that leave 2, 1 and 0 retries; a fourth failure emits -2301 and stops
     * retrying. Each attempt is a seek, so the actual connect happens on a later message.
     */
    final void reconnect() {
        if (mConnectRetryLeftCount > 0) {
            if (mPlayType == 2) {

                //点播流的重连采用seek来实现
                seek(-1);
            } else if (mPlayType == 1) {
                
                //直播流的重连
                seek(0);
            }
            mConnectRetryLeftCount--;
            Log.w(TAG, "flv play reconnect " + mConnectRetryLeftCount);
            Bundle bundle = new Bundle() ;
            bundle.putString("EVT_DESCRIPTION", "step1：网络断连, 已启动自动重连!");
            TXRtmpApi.onPushEvent(2103, bundle);
        } else {
            mInputStream = null;
            if (null != mConnection)
                mConnection.disconnect();
            stopConnect("网络断连, 且经多次抢救无效, 可以放弃治疗!");
        }
    }

    /**
     * Reports a final failure as event -2301. It does not stop the worker thread; that is left to
     * stop.
     */
    final void stopConnect(String msg) {
        Log.w(TAG, "flv play final stop");
        Bundle bundle = new Bundle() ;
        bundle.putString("EVT_DESCRIPTION", "step1：" + msg);
        TXRtmpApi.onPushEvent(-2301, bundle);
    }

    /**
     * Closes the current connection before queueing MSG_CONNECT, so reads already queued for the
     * old stream hit the null check and end.
     */
    final void  connectFrom(int offset) {
        mInputStream = null;
        if (null != mConnection) {
            mConnection.disconnect();
            mConnection = null;
        }

        Message msg = new Message();
        msg.what = MSG_CONNECT;
         TXRtmpApi.setLoadFinished(false);
        msg.arg1 = offset;
        if (null != mFlvHandler) {
            mFlvHandler.sendMessage(msg);
        }
    }

    @Override
    public void onRecvConnectNofity() {
        // Called by TXRtmpApi through the listener registered in the constructor. This is where
        // the worker is created and the first connect is requested.
        startInternal();
    }


}
