package com.zalsabex.ui.view.chat;

import android.view.MotionEvent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

/**
 * Drives hold-to-talk recording on the voice button: press starts, movement toggles the
 * inside/outside hint, release sends or cancels.
 */
final class VoiceTouchListener implements View.OnTouchListener {
    final BTChatView chatView;
    
    /**
     * Set only by the result of startVoiceRecording on press and cleared on release; the gating
     * below uses chatView.voiceTouching instead.
     */
    private boolean recording;
    
    VoiceTouchListener(BTChatView chatView) {
        this.chatView = chatView;
        this.recording = false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Refreshed on every event so the hit test uses the button's current screen position even
        // if the layout moved since the last touch.
        this.chatView.voiceHoldButton.getLocationOnScreen(this.chatView.screenLocation);
        AppLog.d("BBChatView=> Action recieved :" + event.getAction());
        
        // Masked so pointer actions on a second finger map to ACTION_POINTER_UP rather than a
        // value carrying the pointer index.
        int action = event.getActionMasked();
        
        int btnWidth = this.chatView.voiceHoldButton.getWidth();
        int btnHeight = this.chatView.voiceHoldButton.getHeight();
        
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.chatView.voiceHoldButton.setSelected(true);
                // If recording could not start, the button stays selected but no recording state
                // is set, so move and release do nothing beyond clearing selection.
                this.recording = this.chatView.startVoiceRecord();
                if (!this.recording) {
                    return true;
                }
                
                this.chatView.voiceHoldButton.setText(this.chatView.getResources().getString(R.string.bt_recording));
                // FLAG_SECURE is set both as flag and mask, so only that bit changes; it is not
                // cleared anywhere in this listener.
                this.chatView.getActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_SECURE,
                        android.view.WindowManager.LayoutParams.FLAG_SECURE);
                
                this.chatView.voiceTouching = true;
                return true;

            case MotionEvent.ACTION_MOVE:
                if (this.chatView.voiceTouching) {
                    AppLog.d("Action Move", "");
                    // Moves arrive through the chat view's dispatchTouchEvent, so the raw screen
                    // position minus the button's screen position gives the offset on the button.
                    int xUpMove = Math.round(event.getRawX()) - this.chatView.screenLocation[0];
                    int yUpMove = Math.round(event.getRawY()) - this.chatView.screenLocation[1];
                    
                    AppLog.d(
                        "identify width: %d  height: %d  xUpMove: %d  yUpMove:%d  view: %s posX : %d posY: %d"
                        , btnWidth, btnHeight
                        , xUpMove ,yUpMove
                        , v
                        , this.chatView.screenLocation[0], this.chatView.screenLocation[1]
                    );

                    // The hit box is the button grown by voiceTouchSlop on every side; for a
                    // 100x40 button and slop 10, x in [-10,110] and y in [-10,50] count as inside.
                    if (  xUpMove >= -this.chatView.thirtyPx 
                       && xUpMove <= (btnWidth + this.chatView.thirtyPx) 
                       && yUpMove >= -this.chatView.thirtyPx 
                       && yUpMove <= (btnHeight + this.chatView.thirtyPx)) {
                        this.chatView.activateVoiceRecord();
                    } else {
                        this.chatView.deactivateVoiceRecord();
                    }
                }
                return true;
                
            // Any other action is consumed without ending the recording.
            default:
                AppLog.d("action %d", action);
                return true;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // only the first pointer going up ends the recording
                if (event.getActionIndex() != 0) {
                    return true;
                }
                break;
        }

        // ACTION_UP, ACTION_CANCEL, or the first pointer went up
        AppLog.d("Action Up");
        // Selection is always cleared on release, even when no recording had started.
        this.recording = false;
        this.chatView.voiceHoldButton.setSelected(false);
        // Checking and clearing voiceRecording first makes a second release event a no-op, so a
        // note is never finished or cancelled twice.
        if (this.chatView.voiceTouching) {
            this.chatView.voiceTouching = false;
            
            int xUpMove = Math.round(event.getRawX()) - this.chatView.screenLocation[0];
            int yUpMove = Math.round(event.getRawY()) - this.chatView.screenLocation[1];
            
            AppLog.d("identify %d %d %d %d %s", btnWidth, btnHeight, xUpMove, yUpMove, v);
            // Same slop-expanded box as during movement: lifting inside sends the note, lifting
            // outside or a cancelled gesture cancels it and shows a toast.
            if (  action != MotionEvent.ACTION_CANCEL
               && xUpMove >= -this.chatView.thirtyPx 
               && xUpMove <= (btnWidth + this.chatView.thirtyPx) 
               && yUpMove >= -this.chatView.thirtyPx 
               && yUpMove <= (btnHeight + this.chatView.thirtyPx)) {
                this.chatView.finishVoiceRecord();
            } else {
                this.chatView.cancelVoicePress();
                ToastManager.getInstance().showToastRes(R.string.hud_voice_cancelled);
            }

            this.chatView.voiceHoldButton.setText(this.chatView.getResources().getString(R.string.bt_hold_to_talk));
        }
        return true;
    }
    
}
