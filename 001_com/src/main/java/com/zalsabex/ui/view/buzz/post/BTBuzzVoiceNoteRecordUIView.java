/*
 * Runs the hold-to-talk screen for recording a voice note. The talk button's touch listener drives
 * beginRecording and stopRecording, and an amplitude meter task is scheduled on the main thread. A
 * stop within one second of the start cancels the recording and finishes the activity; later stops
 * hand off to upload or capture runnables. isStopping guards stopRecording and onHideView against
 * running their stop logic twice. A restored non-empty voiceNoteId makes onShowView post the
 * result-submit runnable.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public class BTBuzzVoiceNoteRecordUIView extends BBBaseActivityView {

    ImageView amplitudeView;
    Button talkButton;
    TextView deletionArea;
    
    String voiceNoteId;
    int voiceNoteLength;

    /**
     * isStopping is set by either stop path and reset only through clearStopping.
     */
    boolean isCanceled = false;
    boolean isEnabled = true;

    boolean isStopping = false;
    
    int screenWidth;
    int screenHeight;
    private WindowManager windowManager;
    
    int touchOffset;
    int lastAmplitude;
    boolean isTouching;
    long recordStartTime;
    
    private VoiceMagnitudeMeterRunnable amplitudeTask;

    boolean resultRequired;
    
    Intent redirectIntent;
    
    public BTBuzzVoiceNoteRecordUIView(Context context) {
        super(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
    }

    // Hit area starts 60px above the view and is 20px taller than it
    boolean isPointInView(View target, int x, int y) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1] - 60;
        int width = target.getWidth();
        int height = target.getHeight() + 20;
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }

    /**
     * Stamps the start time used by the one-second check, then posts the start runnable; it always
     * returns true.
     */
    boolean beginRecording() {
        this.recordStartTime = TimeUtils.getCurrentMillis();
        MainThread.getInstance().post(new VoiceRecordStartRunnable(this));
        return true;
    }

    /**
     * Ignores its argument, clears isStopping and always returns false.
     */
    boolean clearStopping(boolean stopping) {
        this.isStopping = false;
        return false;
    }

    void showCancelHint(boolean releaseToCancel) {
        if (releaseToCancel) {
            deletionArea.setText(R.string.bt_release_to_cancel);
            deletionArea.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourceHelper.getDrawable(R.drawable.talk_delete_open_btn), null, null);
        } else {
            deletionArea.setText(R.string.label_voice_buzz_drag_to_cancel);
            deletionArea.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourceHelper.getDrawable(R.drawable.talk_delete_btn), null, null);
        }
    }

    /**
     * Example: a start at time 0 and a stop at 800 ms gives 0 + 1000 > 800, so the recording is
     * cancelled; a stop at 1500 ms posts the upload 200 ms later.
     */
    void stopRecording() {
        // to prevent re-enter
        if(!this.isStopping) {
            this.isStopping = true;
            if(this.recordStartTime + 1000 > TimeUtils.getCurrentMillis()) {
                cancelRecording();

                ToastManager.getInstance().showToastRes(R.string.hud_voice_too_short);
                this.recordStartTime = TimeUtils.getCurrentMillis();
            } else {
                MainThread.getInstance().postDelayed(new VoiceUploadRunnable(this), 200);
            }
        }
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.buzz_voicenote_record_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        amplitudeView = (ImageView) findViewById(R.id.voice_amplitude);
        talkButton = (Button) findViewById(R.id.hold_to_talk_btn);
        deletionArea = (TextView) findViewById(R.id.deletion_area);
        
        screenWidth = this.windowManager.getDefaultDisplay().getWidth();
        screenHeight = this.windowManager.getDefaultDisplay().getHeight();

        talkButton.setOnTouchListener(new VoiceRecordTouchListener(this));
        // The meter first runs 300 ms after init and is cancelled in onHideView.
        this.amplitudeTask = new VoiceMagnitudeMeterRunnable(this, (byte) 0);
        MainThread.getInstance().postDelayed(amplitudeTask, 300);
    }

    public void setRedirectIntent(Intent intent) {
        this.redirectIntent = intent;
    }
    
    /**
     * When called from a stop path, isStopping is already true, so the onHideView call below only
     * cancels the amplitude task.
     */
    final void cancelRecording() {
        MainThread.getInstance().post(new VoiceRecordStopRunnable(this));
        this.recordStartTime = TimeUtils.getCurrentMillis();
        this.onHideView();
        
        finishActivity();
    }
    
    @Override
    public void onHideView() {
        // Repeats the stop logic for a hide during a touch, but posts the capture runnable at once
        // instead of the delayed upload.
        if(this.isTouching) {
            // to prevent re-enter
            if(!this.isStopping) {
                this.isStopping = true;
                if(this.recordStartTime + 1000 > TimeUtils.getCurrentMillis()) {
                    cancelRecording();
                    
                    ToastManager.getInstance().showToastRes(R.string.hud_voice_too_short);
                    this.recordStartTime = TimeUtils.getCurrentMillis();
                } else {
                    MainThread.getInstance().post(new VoiceDataCaptureRunnable(this));
                }
            }
        }
        MainThread.getInstance().cancel(amplitudeTask);
    }
    
    final void startRecording() {
        MainThread.getInstance().post(new VoiceResultSubmitRunnable(this));
    }
    
    public final void saveState(Bundle outState) {
        // Uses the same keys that restoreState reads.
        outState.putString("voice_note_id", this.voiceNoteId);
        outState.putInt("voice_note_length", this.voiceNoteLength);
        AppLog.debug("onSaveState Bundle %s", outState.toString());
    }

    public final void restoreState(Bundle inState) {
        this.voiceNoteId = inState.getString("voice_note_id");
        this.voiceNoteLength = inState.getInt("voice_note_length");
    }
    
    @Override
    public void onShowView() {
        // Only a restored, non-empty id leads to startRecording.
        if(this.voiceNoteId != null && !this.voiceNoteId.equals("")) {
            AppLog.debug("Voice Record View onShow: %s %s", this.voiceNoteId, this.voiceNoteLength);
            this.startRecording();
        }
    }

    public void setResultRequired(boolean r) {
        this.resultRequired = r;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are cleared after the base destroy runs.
        this.amplitudeView = null;
        this.talkButton = null;
        this.deletionArea = null;
    }
}
