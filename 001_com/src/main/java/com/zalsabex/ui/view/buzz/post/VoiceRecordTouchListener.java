/*
 * Turns press, drag and release on the talk button into recording control. A press starts
 * recording and moves the button under the finger, and a drag makes the button follow the finger,
 * turning it red over the deletion area. A release cancels the recording when it ends over that
 * area and stops it otherwise. isCanceled and isEnabled together mark a gesture in progress, while
 * lastAmplitude and touchOffset hold the last raw X and Y used for drag deltas.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class VoiceRecordTouchListener implements View.OnTouchListener
{

    BTBuzzVoiceNoteRecordUIView view;

    VoiceRecordTouchListener(BTBuzzVoiceNoteRecordUIView v)
    {
        view = v;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                {
                    // The raw screen position is stored on every press, even when no new gesture
                    // starts, so later moves measure from here.
                    view.lastAmplitude = Math.round(event.getRawX());
                    view.touchOffset = Math.round(event.getRawY());
                    // A new gesture starts only when none is active; flipping the flags stops a
                    // second press from starting another recording before release resets them.
                    if (!view.isCanceled && view.isEnabled)
                    {
                        view.isCanceled = true;
                        view.isEnabled = false;
                        view.clearStopping(false);
                        AppLog.debug("Starting Dragging Mode ----");
                        // isTouching keeps whatever beginRecording returns.
                        view.isTouching = view.beginRecording();
                        view.talkButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.talk_btn_blue));
                        view.talkButton.setText("");
                        LinearLayout amplitudeLayer = (LinearLayout) view.findViewById(R.id.amplitude_layout);
                        int savedMargin = ((android.widget.RelativeLayout.LayoutParams) amplitudeLayer.getLayoutParams()).bottomMargin;
                        android.widget.RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) view.talkButton.getLayoutParams();
                        // The button shifts by the distance from its left edge to the touch plus a
                        // quarter of its width; for a touch at raw X 300, left 200 and width 80,
                        // leftMargin grows by 100 + 20 = 120.
                        param.leftMargin += (view.lastAmplitude - view.talkButton.getLeft()) + view.talkButton.getWidth() / 4;
                        // rightMargin is set to the negative of leftMargin, matching how later
                        // moves update the margins.
                        param.rightMargin = -param.leftMargin;
                        // CENTER_HORIZONTAL is removed so the left margin takes effect instead of
                        // horizontal centring.
                        param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                        view.talkButton.setLayoutParams(param);
                        android.widget.RelativeLayout.LayoutParams param2 = (android.widget.RelativeLayout.LayoutParams) amplitudeLayer.getLayoutParams();
                        param2.bottomMargin = savedMargin;
                        // The amplitude layer keeps its bottom margin and gets the negative of it
                        // as its top margin.
                        param2.topMargin = -param2.bottomMargin;
                        amplitudeLayer.setLayoutParams(param2);
                    }
                    AppLog.info("Voice Recorder ACTION_DOWN: X:%s Y:%s", new Object[] {
		                    Integer.valueOf(view.lastAmplitude), Integer.valueOf(view.touchOffset)
	                    });
                }
                break;

            case MotionEvent.ACTION_UP:
                {
                    if (view.isTouching)
                    {
                        view.isTouching = false;
                    }
                    // The cancel-or-stop decision runs only for an active gesture, and not while
                    // the view is already stopping.
                    if (!view.isEnabled && view.isCanceled && !view.isStopping)
                    {
                        // Cancelling needs both a visible deletion area and the release point
                        // inside it; otherwise the recording is stopped.
                        if (view.deletionArea.getVisibility() == View.VISIBLE && view.isPointInView(view.deletionArea, (int) event.getRawX(), (int) event.getRawY()))
                        {
                            view.cancelRecording();
                            ToastManager.getInstance().showToastRes(R.string.hud_voice_cancelled);
                        }
                        else
                        {
                            view.stopRecording();
                        }
                    }
                    // Both flags reset on every release, ending the gesture so the next press can
                    // start a new one.
                    view.isEnabled = true;
                    view.isCanceled = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless a gesture is active.
                if (view.isCanceled)
                {
                    if (view.deletionArea.getVisibility() != View.VISIBLE)
                    {
                        view.deletionArea.setVisibility(View.VISIBLE);
                    }
                    int currentX = Math.round(event.getRawX());
                    int currentY = Math.round(event.getRawY());
                    // Coordinates beyond the screen are clamped to its width and height before the
                    // deltas are taken.
                    if (currentX > view.screenWidth)
                    {
                        currentX = view.screenWidth;
                    }
                    if (currentY > view.screenHeight)
                    {
                        currentY = view.screenHeight;
                    }
                    // Deltas are measured from the last accepted position; moving from X 300 to
                    // 320 adds 20 to leftMargin.
                    int dragX = currentX - view.lastAmplitude;
                    int dragY = currentY - view.touchOffset;
                    android.widget.RelativeLayout.LayoutParams btnParam = (android.widget.RelativeLayout.LayoutParams) view.talkButton.getLayoutParams();
                    // Margins change only while the raw point lies inside the screen, from 0 up to
                    // but not including its width and height; outside that range the last position
                    // is kept.
                    if (!(event.getRawX() < 0.0F) && !(event.getRawX() >= (float) view.screenWidth) && !(event.getRawY() < 0.0F) && !(event.getRawY() >= (float) view.screenHeight))
                    {
                        btnParam.leftMargin = btnParam.leftMargin + dragX;
                        btnParam.topMargin = btnParam.topMargin + dragY;
                        // Right and bottom margins mirror left and top, as on press.
                        btnParam.rightMargin = -btnParam.leftMargin;
                        btnParam.bottomMargin = -btnParam.topMargin;
                        view.lastAmplitude = currentX;
                        view.touchOffset = currentY;
                        // Over the deletion area the cancel hint shows and the button turns red;
                        // elsewhere the hint hides and the button is blue.
                        if (view.isPointInView(view.deletionArea, currentX, currentY))
                        {
                            view.showCancelHint(true);
                            view.talkButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.talk_btn_red));
                        }
                        else
                        {
                            view.showCancelHint(false);
                            view.talkButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.talk_btn_blue));
                        }
                        view.talkButton.setLayoutParams(btnParam);
                    }
                }
                break;

            default:
                break;
        }
        // Returning true consumes every event, so this listener keeps receiving the move and up
        // events of the gesture.
        return true;
    }
}
