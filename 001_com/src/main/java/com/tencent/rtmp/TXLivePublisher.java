/*
 * Drives live stream publishing on Android. It runs camera and microphone capture for the preview,
 * hands a TXLivePushConfig and the stream URL to the static TXRtmpApi layer, and passes that
 * layer's push and network callbacks back to one app listener on the main looper. setConfig,
 * startPreview and stopPreview share mConfig, whose mCustomModeType bits choose between internal
 * capture and external frames from sendCustomYUVData and sendCustomPCMData: bit value 2 covers
 * video and bit value 1 covers audio. Callbacks only flow after setPushListener is given a
 * non-null listener.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.rtmp.audio.TXAudioRecorder;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.video.TXVideoRecorder;

/**
 * <h1>推流流程控制器</h1>
 * 用于推流前的采集控制：即打开摄像头预览、关闭摄像头预览、美颜、滤镜等基本操作<br>
 * 也包括推流的controller，即开始推流、结束推流等<br>
 * 可以通过本类注册观察者来侦听PUSH事件、错误通知等<br>
 */
public class TXLivePublisher implements ITXLivePushListener {
    public final static String TAG = "TXLivePublisher";

    private TXLivePushConfig mConfig;

    /**
     * Bound to the main looper, so both SDK callbacks reach the listener and the preview view on
     * the UI thread.
     */
    private Handler mNotifyHandler;
    private Context mApplicationContext;
    private TXVideoRecorder mVideoRecorder;
    TXAudioRecorder mAudioRecorder;
    ITXLivePushListener mListener;
    TXCloudVideoView mTXCloudVideoView;
    /**
     * Local publish flag. isPublishing only reports true when this flag and
     * TXRtmpApi.isPublishing() both hold.
     */
    boolean mIsPublishing ;
    VcSystemInfo mVcSystemInfo = new VcSystemInfo();

    /**
     * Copy of the four config fields whose change needs a preview restart. The values are copied,
     * so a caller who edits the same config object and passes it again is still detected as a
     * change.
     */
    class ConfigCheck{
        boolean touchFocus;
        int videoResolution;
        int videoFPS;
        int homeOrientation;
    }
    private ConfigCheck mConfigCheck;
    /**
     * 构造函数
     * @param context Activity的上下文信息
     */

    public TXLivePublisher(Context context){
        // With a null context, neither mApplicationContext nor mNotifyHandler is set.
        if (context != null){
            mApplicationContext = context.getApplicationContext();
            mNotifyHandler = new Handler(mApplicationContext.getMainLooper());
        }
        mListener = null;
        mIsPublishing = false;
        TXRtmpApi.setTempPath(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * 设置推流的配置信息
     * @param config 推流配置
     * @see TXLivePushConfig
     */
    public void setConfig(TXLivePushConfig config){
        //判断是否需要重启preview；
        if( mConfigCheck != null && mTXCloudVideoView != null){
            // The first setConfig call never restarts the preview, because mConfigCheck is still
            // null. Later calls restart it only while a preview view is held and one of the four
            // tracked fields differs.
            if( mConfigCheck.homeOrientation != config.mHomeOrientation ||
                    mConfigCheck.videoResolution != config.mVideoResolution ||
                    mConfigCheck.touchFocus != config.mTouchFocus ||
                    mConfigCheck.videoFPS != config.mVideoFPS){

                // Kept in a local because stopPreview clears mTXCloudVideoView before the restart
                // needs the view again.
                TXCloudVideoView videoview = mTXCloudVideoView;
                // The preview is stopped with the old mConfig and restarted with the new config.
                stopPreview();
                mConfig = config;
                startPreview(videoview);
            }
        }

        mConfig = config;
        // The SDK always gets the new config, whether or not the preview was restarted.
        TXRtmpApi.setPublishConfig(mConfig);
        if( mConfigCheck == null){
            mConfigCheck = new ConfigCheck();
        }
        mConfigCheck.homeOrientation = mConfig.mHomeOrientation;
        mConfigCheck.touchFocus = mConfig.mTouchFocus;
        mConfigCheck.videoFPS = mConfig.mVideoFPS;
        mConfigCheck.videoResolution = mConfig.mVideoResolution;
    }

    /**
     * 获取推流的配置信息
     * @return mConfig
     */
    public TXLivePushConfig getConfig(){
        return mConfig;
    }

    /**
     * 设置PUSH事件的回调
     * <p>
     * 通过 {@link ITXLivePushListener} 得到回调通知
     *
     * @param listener PUSH事件的回调
     */
    public void setPushListener(ITXLivePushListener listener){
        mListener = listener;
        if( mListener != null){
            // The publisher registers itself rather than the app listener, so every event goes
            // through onPushEvent and onNetStatus first. A null listener unregisters it from the
            // SDK.
            TXRtmpApi.setPushListener(this);
        }else {
            TXRtmpApi.setPushListener(null);
        }
    }

    /**
     * 启动推流
     *
     * @param url  推流地址
     * @return 0 推流开始，-1 推流地址为空
     */
    public int  startPublish(String url){
        int event_ret = -1;
        // The flag is set before the URL check, and the empty-URL branch resets it before
        // returning -1.
        mIsPublishing = true;
        // TextUtils.isEmpty treats only null and "" as empty. A URL of spaces passes this check
        // and is trimmed to "" before it is sent.
        if(TextUtils.isEmpty(url)  ){
            event_ret = -1;
            mIsPublishing = false;
            return event_ret;
        } else {
            // A default config is created lazily if setConfig was never called.
            if( mConfig == null){
                mConfig = new TXLivePushConfig();
            }

            String trimedRtmpUrl = url.trim();
            // The config, temp path and device info are all pushed before startPublishRtmp, so the
            // SDK starts with current settings.
            TXRtmpApi.setPublishConfig(mConfig);
            TXRtmpApi.setTempPath(Environment.getExternalStorageDirectory().getAbsolutePath());
            TXRtmpApi.setDeviceInfo(mApplicationContext);
            TXLog.d(TAG, "===========================================================================================================================================================");
            TXLog.d(TAG, "===========================================================================================================================================================");
            TXLog.d(TAG, "=====  StartPublish url = "+trimedRtmpUrl + "    ======");
            TXLog.d(TAG, "===========================================================================================================================================================");
            TXLog.d(TAG, "===========================================================================================================================================================");
            TXRtmpApi.startPublishRtmp(trimedRtmpUrl);
        }
        return 0;
    }

    /**
     * 停止推流
     */
    public int stopPublish(){
        TXRtmpApi.stopPublishRtmp();
        mIsPublishing = false;
        if( mTXCloudVideoView != null){
            mTXCloudVideoView.clearLog();
        }
        return 0;
    };

    /**
     * 获取当前是否处于推流状态
     * @return true 推流中, false 未推流
     */
    public boolean isPublishing()
    {
        return mIsPublishing && TXRtmpApi.isPublishing();
    }

    /**
     * 启动相机预览
     * @param videoView 本地预览窗口
     * <p>
     * 摄像头预览和麦克风采集功能可以独立控制
     * 在自定义数据模式下（mCustomModeType），视频和音频可以分别由外部提供
     *
     */
    public void startPreview(TXCloudVideoView videoView) {
        if(mConfig == null){
            mConfig = new TXLivePushConfig();
        }
        // Bit value 2 set means video frames come from sendCustomYUVData. No video recorder is
        // created and the view is not stored.
        if (mConfig != null && (mConfig.mCustomModeType & 2) == 2){
            //由外部填充图像数据时，视频流和音频流外部接入方式被独立开，配置顺序没有要求。
            //仅使用外部音频数据时，需要禁用内部音频采集模块mAudioRecorder。
            //仅使用外部视频数据时，需要禁用内部的mVideoRecorder
        }else {
            //打开视频采集
            mTXCloudVideoView = videoView;
            if (mVideoRecorder == null){
                mVideoRecorder = new TXVideoRecorder(mApplicationContext);
            }
            if (mConfig != null && videoView != null){
                // The rotation comes from mHomeOrientation: 0 gives (360-90)%360 = 270, 1 gives 0,
                // 2 gives 450%360 = 90, and 3 gives 540%360 = 180.
                videoView.setRenderRotation((360 - (90 - mConfig.mHomeOrientation * 90)) % 360);
                mVideoRecorder.startPreview(videoView, mConfig.mVideoResolution, mConfig.mVideoBitrate, mConfig.mTouchFocus, mConfig.mVideoFPS, mConfig.mFrontCamera, mConfig.mHomeOrientation);
            }
        }

        // Bit value 1 clear means the microphone is captured internally. The recorder is set to
        // mConfig.mAudioSample, channel count 1 and 16 bits, and only when it is first created.
        if ( (mConfig.mCustomModeType & 1) != 1){
            //打开音频采集
            if (mAudioRecorder == null){
                mAudioRecorder = new TXAudioRecorder();
                mAudioRecorder.setAudioParam(mConfig.mAudioSample, 1 , 16);
            }
            if (mVideoRecorder != null){
                // When a video recorder exists, the audio start is scheduled through its
                // postDelayed with zero delay. stopPreview schedules its audio stop the same way.
                mVideoRecorder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAudioRecorder.start();
                    }
                }, 0);
            }else {
                mAudioRecorder.start();
            }
        }


    }

    /**
     * 停止预览并且释放SDK的系统资源
     * <p>
     * 通常在整个生命周期对应 startPreview 和 stopPreview 调用
     *
     * @return 始终返回0
     */
    public int stopPreview(){
        // A null config counts as internal video, so any existing video recorder is stopped.
        if ( (mConfig == null || (mConfig.mCustomModeType & 2) != 2) && mVideoRecorder != null){
            mVideoRecorder.stop();
        }
        // The audio stop goes through the video recorder's postDelayed when one exists. Otherwise
        // the else-if branch stops the audio recorder directly.
        if ((mConfig != null && (mConfig.mCustomModeType & 1) != 1) && mVideoRecorder != null){
            mVideoRecorder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAudioRecorder != null){
                        mAudioRecorder.stop();
                    }
                }
            }, 0);
        } else if (mConfig != null && (mConfig.mCustomModeType & 1) != 1 && mAudioRecorder != null){
            mAudioRecorder.stop();
        }
        // Clearing the view turns off later callback log output and tells setConfig that no
        // preview is running.
        mTXCloudVideoView = null;
        return 0;
    }

    /**
     * 切换前置/后置摄像头
     */
    public void switchCamera(){
        if (mVideoRecorder != null){
            mVideoRecorder.switchCamera();
        }
        if (mConfig != null){
            // The config's camera flag is flipped along with the hardware camera, so a preview
            // restart from setConfig reopens the current camera.
            mConfig.setFrontCamera(!mConfig.mFrontCamera);
        }
    }

    /**
     * 打开关闭闪光灯
     */
    public boolean  turnOnFlashLight( boolean bTurnOn){
        // Returns false when no video recorder has been created, for example in custom video mode
        // or before startPreview.
        return mVideoRecorder == null ? false: mVideoRecorder.turnOnFlashLight(bTurnOn);
    }

    /**
     * 静音
     * @param bEnable  true 静音
     */
    public void setMute(boolean bEnable){
        // This has no effect until startPreview has created the audio recorder.
        if (mAudioRecorder != null){
            mAudioRecorder.setMute(bEnable);
        }
    }
    /**
     * 设置美颜风格和级别
     * @param style 美颜风格
     * @param value 美颜级别
     */
    public void setBeautyFilter(int style, int value){
        if( mConfig != null){
            // The setting is stored in the config and also applied through TXRtmpApi at once.
            mConfig.setBeautyFilter(style, value);
        }
        TXRtmpApi.setBeautyFilter(style, value);
    }

    /**
     * PUSH事件回调
     * @param event 事件id
     * @param param 参数
     */
    @Override
    public void onPushEvent(final int event, final Bundle param) {
        mNotifyHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    // Event code -1307 clears mIsPublishing, so isPublishing reports false after
                    // this event.
                    if( event == -1307){
                        mIsPublishing = false;
                    }
                    if (mTXCloudVideoView != null){
                        mTXCloudVideoView.setLogText(null, param, event);
                    }
                    mListener.onPushEvent(event, param);
                }  // IF VALID
            }
        });
    }

    /**
     * 网络连接状态通知
     * @param param 参数
     */
    @Override
    public void onNetStatus(final Bundle param) {
        mNotifyHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    // Before the view and the listener see the caller's bundle, this adds a
                    // CPU_USAGE string to it.
                    param.putString("CPU_USAGE", mVcSystemInfo.getProcessCPURate());
                    if (mTXCloudVideoView != null){
                        mTXCloudVideoView.setLogText(param, null, 0);
                    }
                    mListener.onNetStatus(param);
                }  // IF VALID
            }
        });
    }

    //音视频接入
    /**
     * 接入外部视频帧数据。
     * @param buffer YUV420帧数据
     * @return -1 分辨率无效，-2 数据长度不足，其余为SDK发送结果
     */
    public int sendCustomYUVData(byte[] buffer) {
        int width = 0, height = 0;
        // The frame size comes from mVideoResolution. Codes 0 to 2 are landscape and codes 3 to 5
        // are the same sizes in portrait.
        switch (mConfig.mVideoResolution) {
            case 0:
                height = 360;
                width = 640;
                break;
            case 1:
                height = 540;
                width = 960;
                break;
            case 2:
                height = 720;
                width = 1280;
                break;
            case 3:
                height = 640;
                width = 360;
                break;
            case 4:
                height = 960;
                width = 540;
                break;
            case 5:
                height = 1280;
                width = 720;
                break;
            default:
                TXLog.e(TAG, "sendCustomYUVData: invalid video_resolution");
                return -1;
        }
        //按照标准YUV420计算出帧大小
        if (buffer.length < (height * width * 3 / 2)) {
            TXLog.e(TAG, "sendCustomYUVData: invalid yuvBuffer");
            return -2;
        }
        // Height is passed before width in this call.
        return TXRtmpApi.sendVideoWithYUV(buffer, height, width, true);
    }

    /**
     * 接入外部音频帧数据。
     * @param buffer PCM音频数据
     */
    public void sendCustomPCMData(byte[] buffer) {
        // The PCM buffer is passed through unchecked. Its format is expected to match the audio
        // settings the SDK holds.
        TXRtmpApi.sendAudioWithPCM(buffer, true);
    }

}
